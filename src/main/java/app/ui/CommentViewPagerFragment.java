/*
 * Hosts a two-tab pager of comment lists for one post. It reads the post and comment-source
 * settings from its own arguments and passes them unchanged to every CommentListFragment it
 * creates. The tabs differ only in a 1-based page index, and currentPage tracks which tab is
 * showing.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.fragment.BaseViewPagerFragment;

public class CommentViewPagerFragment extends BaseViewPagerFragment {
    public static String POST_ID_KEY = "EXTRA_POST_ID";
    public static String POST_TYPE_KEY = "EXTRA_POST_TYPE";
    public static String COMMENT_SOURCE_JUDGE_TYPE_KEY = "EXTRA_COMMENT_SOURCE_JUDGE_TYPE";
    public static String COMMENT_SOURCE_ID_KEY = "EXTRA_COMMENT_SOURCE_ID";
    public static String COMMENT_SOURCE_TYPE_KEY = "EXTRA_COMMENT_SOURCE_TYPE";
    public static String COMMENT_SOURCE_ALLOW_COMMENT_KEY = "EXTRA_COMMENT_SOURCE_ALLOW_COMMENT";

    public int currentPage;


    @Override
    public Fragment createFragment(int position) {
        // Each argument falls back to a default when no Bundle is set: 0 for ids and types, 1 for
        // the judge type, and true for allowing comments. The third value is position + 1, so
        // position 0 passes 1.
        return CommentListFragment.newInstance(getArguments() == null ? 0 : getArguments().getInt(POST_ID_KEY, 0),
                getArguments() == null ? 0 : getArguments().getInt(POST_TYPE_KEY, 0),
                position + 1,
                getArguments() == null ? 1 : getArguments().getInt(COMMENT_SOURCE_JUDGE_TYPE_KEY, 1),
                getArguments() == null ? 0 : getArguments().getInt(COMMENT_SOURCE_ID_KEY, 0),
                getArguments() == null ? 0 : getArguments().getInt(COMMENT_SOURCE_TYPE_KEY, 0),
                getArguments() == null || getArguments().getBoolean(COMMENT_SOURCE_ALLOW_COMMENT_KEY, true));
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment_viewpage;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Stored after the base handling, so currentPage holds the zero-based index of the visible
        // tab.
        currentPage = position;
    }

    @Override
    public String[] getTitles() {
        // Titles are built once and kept in the inherited field; the first tab sorts by popularity
        // and the second by time.
        if (titles == null || titles.length <= 0) {
            titles = new String[2];
            titles[0] = "按热度";
            titles[1] = "按时间";
        }
        return titles;
    }
}
