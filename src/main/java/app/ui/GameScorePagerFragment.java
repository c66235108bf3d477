/*
 * Pages between two score item fragments for one game and opens on the page the caller asked for.
 * initView reads the game detail and a type from the arguments and sets initialPage.
 * setupViewPager then applies initialPage after the base pager is built. The static draft fields
 * are copied into a page whenever that page is selected.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renleria.vgtime.activitys.games.GameScoreActivity;
import com.renleria.vgtime.base.fragment.BaseViewPagerFragment;
import com.renleria.vgtime.bean.games.GameDetailBean;
import com.renleria.vgtime.fragments.GameScoreItemFragment;

public class GameScorePagerFragment extends BaseViewPagerFragment {

    public int initialPage;
    public GameDetailBean gameDetail;

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                // Page 0 is always built with type 1 and flagged as the first page.
                GameScoreItemFragment gameScoreItemFragment = GameScoreItemFragment.newInstance(gameDetail, 1);
                gameScoreItemFragment.setFirstPage(true);
                return gameScoreItemFragment;
            case 1:
                // Page 1 takes the user's own action type unless there is no detail, no action, or
                // that type is 1. For example, type 2 gives type 2, while type 1 falls back to 0.
                if (gameDetail != null && gameDetail.getMy_action() != null
                        && gameDetail.getMy_action().getType().intValue() != 1) {
                    return GameScoreItemFragment.newInstance(gameDetail, gameDetail.getMy_action().getType());
                } else {
                    return GameScoreItemFragment.newInstance(gameDetail, 0);
                }
            default:
                return null;
        }
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        gameDetail = (GameDetailBean) (bundle != null ? bundle.getSerializable(GameScoreActivity.gameKey) : null);
        // With no bundle the type defaults to 1 and page 0 opens. A bundle lacking the key yields
        // getInt's 0, so page 1 opens.
        int type = bundle != null ? bundle.getInt(GameScoreActivity.typeKey) : 1;
        if (type == 1) {
            initialPage = 0;
        } else {
            initialPage = 1;
        }
    }

    @Override
    public String[] getTitles() {
        if (titles == null || titles.length <= 0) {
            titles = new String[]{"想玩", "打分与点评"};
        }
        return titles;
    }

    /**
     * Static, so one draft is shared by both pages and outlives any single pager. It must be
     * non-null before a page with an edit field is selected, because its length is read.
     */
    public static String commentText;
    public static boolean commentEnabled;

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        GameScoreItemFragment gameScoreItemFragment = (GameScoreItemFragment) pagerAdapter.getFragment(position);
        // The shared draft is copied only into a page whose edit field already exists (a page the
        // pager has not made yet has neither). The cursor is placed after the last character.
        if (gameScoreItemFragment != null && gameScoreItemFragment.et_comment != null) {
            gameScoreItemFragment.et_comment.setText(commentText);
            gameScoreItemFragment.et_comment.setSelection(commentText.length());
            gameScoreItemFragment.setCommentEnabled(commentEnabled);
        }
    }

    @Override
    public void setupViewPager() {
        super.setupViewPager();
        viewPager.setCurrentItem(initialPage);
    }
}
