/*
 * Builds one review form from the game's details and the user's earlier action on it, and reads
 * the form back for submission. initView reads the arguments and firstPage, hides the rating block
 * on the first page, and otherwise fills score, status, platforms, language and hours from the
 * earlier action; each part is built once there. The comment box, the spoiler switch and the
 * closed-comment state are set up on every page. The getters read the live widgets, so they are
 * only usable after initView has run.
 */
package com.renleria.vgtime.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.games.GameScoreActivity;
import com.renleria.vgtime.base.fragment.BaseFragment;
import com.renleria.vgtime.bean.games.GameActionBean;
import com.renleria.vgtime.bean.games.GameDetailBean;
import com.renleria.vgtime.bean.games.GamePlatformListItemBean;
import com.renleria.vgtime.widget.flowlayout.FlowLayout;
import com.renleria.vgtime.widget.flowlayout.TagAdapter;
import com.renleria.vgtime.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.config.AppConstants;
import app.ui.GameScorePagerFragment;
import app.util.ColorUtils;

/**
 * One page of GameScorePagerFragment. The first page is the want-to-play page: a comment and the
 * spoiler switch only. The other page also takes a score (half stars, 0 to 10), the play status
 * (4 playing, 3 finished, 2 abandoned), the platforms played on, the language and the hours played.
 * GameScoreActivity reads the page's values through the getters when the user submits.
 * <p>
 * The comment is shared by both pages through GameScorePagerFragment.commentText: every edit is
 * written there, and the pager copies it into the page that becomes visible.
 */
public class GameScoreItemFragment extends BaseFragment {

    /**
     * Found in initView and null until then.
     */
    LinearLayout ll_rating;
    RatingBar rb_score;
    TextView tv_score;
    RadioGroup rg_status;
    LinearLayout ll_platforms;
    TagFlowLayout tfl_platforms;
    RadioGroup rg_language;
    EditText et_duration;
    public EditText et_comment;
    ImageView iv_spoiler;

    /**
     * Read from the arguments in initView; null when the fragment got no game, in which case no
     * earlier action is filled in and no platforms show.
     */
    public GameDetailBean gameDetail;
    /**
     * 1 on the want-to-play page; on the other page the chosen status, 0 until one is chosen.
     */
    public int type;
    /**
     * Not kept in the arguments, so it must be set before the view is built, and a recreated
     * fragment falls back to false.
     */
    public boolean firstPage = false;
    /**
     * Starts off on every page and is not filled from the earlier action; each tap on the switch
     * flips it.
     */
    public boolean spoiler = false;

    public static GameScoreItemFragment newInstance(GameDetailBean gameDetail, int type) {
        GameScoreItemFragment fragment = new GameScoreItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(GameScoreActivity.gameKey, gameDetail);
        bundle.putInt(GameScoreActivity.typeKey, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_score_item;
    }

    @Override
    public void initView(View view) {
        ll_rating = (LinearLayout) view.findViewById(R.id.ll_gamescore_item_rating);
        rb_score = (RatingBar) view.findViewById(R.id.rb_gamescore_item_score);
        tv_score = (TextView) view.findViewById(R.id.tv_gamescore_item_score);
        rg_status = (RadioGroup) view.findViewById(R.id.rg_gamescore_item_status);
        ll_platforms = (LinearLayout) view.findViewById(R.id.ll_gamescore_item_platforms);
        tfl_platforms = (TagFlowLayout) view.findViewById(R.id.tfl_gamescore_item_platforms);
        rg_language = (RadioGroup) view.findViewById(R.id.rg_gamescore_item_language);
        et_duration = (EditText) view.findViewById(R.id.et_gamescore_item_duration);
        et_comment = (EditText) view.findViewById(R.id.et_gamescore_item_comment);
        iv_spoiler = (ImageView) view.findViewById(R.id.iv_gamescore_item_spoiler);

        Bundle bundle = getArguments();
        if (bundle != null) {
            gameDetail = (GameDetailBean) bundle.getSerializable(GameScoreActivity.gameKey);
            type = bundle.getInt(GameScoreActivity.typeKey);
        }
        // Null when there is no game or no earlier action; every init step below checks for it.
        GameActionBean myAction = gameDetail == null ? null : gameDetail.getMy_action();

        if (firstPage) {
            ll_rating.setVisibility(View.GONE);
        } else {
            ll_rating.setVisibility(View.VISIBLE);
            initRating(myAction);
            initStatus();
            initPlatforms(myAction);
            initLanguage(myAction);
            // Hours are filled in only when the earlier action has some; otherwise the box stays
            // empty and getDuration returns null.
            if (myAction != null && myAction.getDuration() != null) {
                et_duration.setText(String.valueOf(myAction.getDuration()));
            }
        }

        // An empty shared draft starts from the user's earlier review; the pages built after it
        // take the draft as it is.
        if (TextUtils.isEmpty(GameScorePagerFragment.commentText)) {
            GameScorePagerFragment.commentText = myAction != null && !TextUtils.isEmpty(myAction.getContent()) ? myAction.getContent() : "";
        }
        // Recomputed from the app-wide comment status on each page built, so every page follows
        // the same setting.
        GameScorePagerFragment.commentEnabled = AppConstants.COMMENT_STATUS != AppConstants.COMMENT_STATUS_CLOSED;
        et_comment.setText(GameScorePagerFragment.commentText);
        // Puts the cursor after the restored text.
        et_comment.setSelection(GameScorePagerFragment.commentText.length());
        setCommentEnabled(GameScorePagerFragment.commentEnabled);
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit overwrites the shared draft, so the page edited last decides what the
                // other page will show.
                GameScorePagerFragment.commentText = s.toString();
            }
        });

        iv_spoiler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spoiler = !spoiler;
                showSpoiler();
            }
        });
        // Draws the switch for its starting state before any tap.
        showSpoiler();
    }

    private void initRating(GameActionBean myAction) {
        // The listener is set before the earlier score is restored, so restoring also updates the
        // score text; the call after it covers the case of no earlier score.
        rb_score.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                showScore();
            }
        });
        // Each half star is one point, so an earlier score of 7 shows three and a half stars.
        if (myAction != null && myAction.getScore() != null) {
            rb_score.setRating(myAction.getScore() / 2f);
        }
        showScore();
    }

    private void showScore() {
        int score = getScore();
        // A score of 0 shows the no-score text instead of a number.
        tv_score.setText(score == 0 ? getString(R.string.game_score_item_no_score) : score + "分");
    }

    private void initStatus() {
        // Only types 4, 3 and 2 preselect a button; any other value leaves none checked, and type
        // keeps it until the user picks.
        if (type == 4) {
            rg_status.check(R.id.rb_gamescore_item_playing);
        } else if (type == 3) {
            rg_status.check(R.id.rb_gamescore_item_finished);
        } else if (type == 2) {
            rg_status.check(R.id.rb_gamescore_item_abandoned);
        }
        rg_status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_gamescore_item_playing) {
                    type = 4;
                } else if (checkedId == R.id.rb_gamescore_item_finished) {
                    type = 3;
                } else if (checkedId == R.id.rb_gamescore_item_abandoned) {
                    type = 2;
                }
            }
        });
    }

    private void initPlatforms(GameActionBean myAction) {
        final List<GamePlatformListItemBean> platformList = gameDetail == null ? null : gameDetail.getPlatform_list();
        if (platformList == null || platformList.size() == 0) {
            ll_platforms.setVisibility(View.GONE);
            return;
        }
        ll_platforms.setVisibility(View.VISIBLE);
        TagAdapter<GamePlatformListItemBean> platformAdapter = new TagAdapter<GamePlatformListItemBean>(platformList, false, false) {
            @Override
            public View getView(FlowLayout parent, int position, GamePlatformListItemBean platform) {
                View tagView = layoutInflater.inflate(R.layout.tag_gamedetail_platform_item, tfl_platforms, false);
                TextView tvPlatform = (TextView) tagView.findViewById(R.id.tv_tag_platform);
                tvPlatform.setText(platform.getTitle());
                TextView tvPlatformChinese = (TextView) tagView.findViewById(R.id.tv_tag_platform_chinese);
                // The second label shows only for platforms whose object_type is 2.
                tvPlatformChinese.setVisibility(platform.getObject_type() == 2 ? View.VISIBLE : View.GONE);
                return tagView;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // Both labels take the selected state together so the tag looks selected as a
                // whole.
                view.findViewById(R.id.tv_tag_platform).setSelected(true);
                view.findViewById(R.id.tv_tag_platform_chinese).setSelected(true);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                view.findViewById(R.id.tv_tag_platform).setSelected(false);
                view.findViewById(R.id.tv_tag_platform_chinese).setSelected(false);
            }
        };
        // The platforms of an earlier review start selected, matched by id.
        if (myAction != null && myAction.getPlatforms() != null) {
            Set<Integer> selected = new HashSet<>();
            for (GamePlatformListItemBean mine : myAction.getPlatforms()) {
                for (int i = 0; i < platformList.size(); i++) {
                    // Stores positions in the game's list, not ids: game platforms with ids 5 and
                    // 9 and an earlier choice of 9 give the set {1}.
                    if (platformList.get(i).getObject_id() == mine.getObject_id()) {
                        selected.add(i);
                    }
                }
            }
            platformAdapter.setSelectedList(selected);
        }
        // The adapter is attached after its selection is set, so the tags are drawn already
        // selected.
        tfl_platforms.setAdapter(platformAdapter);
    }

    /**
     * One radio button per language name; the language sent is the button's place in the list,
     * from 1.
     */
    private void initLanguage(GameActionBean myAction) {
        String[] languages = getResources().getStringArray(R.array.game_score_item_languages);
        rg_language.removeAllViews();
        for (int i = 0; i < languages.length; i++) {
            RadioButton button = new RadioButton(activity);
            // A generated id lets check() and getCheckedRadioButtonId find the button; the tag
            // carries the number sent, so the third name has tag 3.
            button.setId(View.generateViewId());
            button.setTag(i + 1);
            button.setText(languages[i]);
            rg_language.addView(button);
            // A null language is checked first, so no button is checked when the earlier action
            // has none.
            if (myAction != null && myAction.getLanguage() != null && myAction.getLanguage() == i + 1) {
                rg_language.check(button.getId());
            }
        }
    }

    private void showSpoiler() {
        iv_spoiler.setImageDrawable(ColorUtils.getDrawable(activity, spoiler ? R.mipmap.switch_on : R.mipmap.switch_off));
    }

    /**
     * While comments are closed the box takes no input and says so in its hint.
     */
    public void setCommentEnabled(boolean enabled) {
        // Disabling also stops typing, not only the hint change.
        et_comment.setEnabled(enabled);
        if (enabled) {
            et_comment.setHint(AppConstants.COMMENT_HINT);
        } else {
            et_comment.setHint(AppConstants.COMMENT_CLOSED_HINT);
        }
    }

    public String getContent() {
        // Spaces around the comment are removed before it is read.
        return et_comment.getText().toString().trim();
    }

    public boolean isSpoiler() {
        return spoiler;
    }

    /**
     * The score on the 0 to 10 scale: two points a star.
     */
    public int getScore() {
        // The rating bar counts stars, so 3.5 stars gives round(7.0) = 7.
        return Math.round(rb_score.getRating() * 2);
    }

    public int getType() {
        return type;
    }

    /**
     * The selected platforms of the game, in the game's order.
     */
    public List<GamePlatformListItemBean> getPlatforms() {
        List<GamePlatformListItemBean> platforms = new ArrayList<>();
        if (gameDetail == null || gameDetail.getPlatform_list() == null) {
            return platforms;
        }
        for (int i = 0; i < gameDetail.getPlatform_list().size(); i++) {
            // The selected set holds positions in the game's platform list, so the beans are
            // returned in that list's order.
            if (tfl_platforms.getSelectedList().contains(i)) {
                platforms.add(gameDetail.getPlatform_list().get(i));
            }
        }
        return platforms;
    }

    /**
     * The chosen language, null when none is chosen.
     */
    public Integer getLanguage() {
        View checked = rg_language.findViewById(rg_language.getCheckedRadioButtonId());
        // With no button checked the id is View.NO_ID, findViewById returns null and so does this.
        return checked == null ? null : (Integer) checked.getTag();
    }

    /**
     * The hours played, null when the box is empty.
     */
    public Integer getDuration() {
        String text = et_duration.getText().toString().trim();
        // The text is trimmed first, so a box of spaces counts as empty.
        return TextUtils.isEmpty(text) ? null : Integer.valueOf(text);
    }
}
