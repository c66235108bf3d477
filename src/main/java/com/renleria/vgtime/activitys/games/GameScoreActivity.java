/*
 * Screen where the user records, edits or deletes their status, score and comment for one game,
 * and can share the result. initData reads the game and a type from the intent. initView then
 * picks one of two modes from game.getIs_onsale(): a pager fragment with one page per status, or a
 * single comment box with a spoiler switch. The title-bar submit button collects values from the
 * current page or the box and calls submitScore, which caches them in fields and posts them.
 * handleSubmitResult copies the cached values into the game, optionally shares, sets result 3005
 * with the updated game and closes the screen. Deletion follows the same shape through deleteScore
 * and handleDeleteResult.
 */
package com.renleria.vgtime.activitys.games;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.users.UpdateMobileActivity;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseActivity;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.games.GameActionBean;
import com.renleria.vgtime.bean.games.GameDetailBean;
import com.renleria.vgtime.bean.games.GamePlatformListItemBean;
import com.renleria.vgtime.fragments.GameScoreItemFragment;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.config.AppConstants;

import api.exception.ApiException;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import api.http.HttpApi;

import app.util.ColorUtils;

import app.ui.GameScorePagerFragment;

public class GameScoreActivity extends BaseActivity{
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_title_delete)
    public TextView tv_title_delete;
    @BindView(R.id.iv_share)
    public ImageView iv_share;
    @BindView(R.id.et_gamescore_comment)
    public EditText et_comment;
    @BindView(R.id.iv_gamescore_spoiler)
    public ImageView iv_gamescore_spoiler;
    @BindView(R.id.rl_gamescore_spoiler)
    public RelativeLayout rl_gamescore_spoiler;
    @BindView(R.id.container)
    public FrameLayout container;
    /**
     * Non-null only in on-sale mode, after showScoreFragment has run; handleBack and the submit
     * branch read the visible page through it.
     */
    public GameScorePagerFragment pagerFragment = null;

    /**
     * Used for the incoming extra, for the pager fragment's arguments and for the result intent,
     * so the caller and the fragment must use the same key.
     */
    public static String gameKey = "game";
    public static String typeKey = "type";
    public GameDetailBean game;
    /**
     * Read from the intent and only passed on to the pager fragment's arguments.
     */
    public int type;
    /**
     * Toggled by the spoiler switch and sent as the spoiler flag in comment-only mode; the pager
     * mode takes the flag from the fragment instead.
     */
    public boolean spoilerOn = false;

    /**
     * Fields from here to anonymous are written by submitScore just before posting, because
     * handleSubmitResult copies them into the game once the response arrives instead of reading
     * them from the response.
     */
    public int score ;
    public String content;
    public int actionType;
    public Integer language;
    public Integer duration;
    public List<GamePlatformListItemBean> platforms = new ArrayList<>();
    public boolean anonymous = false;


    @Override
    public void initData() {
        // With no extras, game stays null and initView skips all mode setup.
        Bundle bundle= getIntent().getExtras();
        if(bundle != null){
            game = (GameDetailBean) bundle.getSerializable(gameKey);
            type = bundle.getInt(typeKey);
        }
    }

    @Override
    public void initView() {

        if(game != null) {
            tv_title.setText(game.getTitle());
            // The delete button appears only when the user already has a recorded action for this
            // game.
            if (game.getMy_action() == null) {
                tv_title_delete.setVisibility(View.GONE);
            } else {
                tv_title_delete.setVisibility(View.VISIBLE);
            }

            // On-sale games use the pager fragment and hide the plain comment box and the spoiler
            // row.
            if (game.getIs_onsale()) {
                et_comment.setVisibility(View.GONE);
                rl_gamescore_spoiler.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
                showScoreFragment();
            } else {
                et_comment.setVisibility(View.VISIBLE);

                // When comments are closed the box is disabled. In either state the hint is
                // replaced only if the configured hint text is non-empty; otherwise the layout's
                // own hint stays.
                if(AppConstants.COMMENT_STATUS == AppConstants.COMMENT_STATUS_CLOSED){
                    if(!TextUtils.isEmpty(AppConstants.COMMENT_CLOSED_HINT)){
                        et_comment.setHint(AppConstants.COMMENT_CLOSED_HINT);
                    }
                    et_comment.setEnabled(false);
                }else{
                    if(!TextUtils.isEmpty(AppConstants.COMMENT_HINT)){
                        et_comment.setHint(AppConstants.COMMENT_HINT);
                    }
                    et_comment.setEnabled(true);
                }

                rl_gamescore_spoiler.setVisibility(View.VISIBLE);
                container.setVisibility(View.GONE);
                AndroidUtil.showSoftInput(et_comment);
                // Prefills the user's earlier comment and moves the cursor to its end, so editing
                // continues after the existing text.
                if(game.getMy_action() != null && !TextUtils.isEmpty(game.getMy_action().getContent())){
                    et_comment.setText(game.getMy_action().getContent());
                    et_comment.setSelection(game.getMy_action().getContent().length());
                }
            }
        }

        // The share choice is stored in BaseApplication under this key, so it persists between
        // screens; the icon's selected state mirrors it and is flipped in the rl_bottom_share
        // case.
        if(BaseApplication.get(AppConstants.KEY_SHARE_WEIXIN_CIRCLE,false)){
            iv_share.setSelected(true);
        }else{
            iv_share.setSelected(false);
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Takes the text from the visible pager page in on-sale mode, or the trimmed comment box
     * otherwise. confirmDiscard asks before closing only when that text is non-empty.
     */
    public final void handleBack(){
        if (game.getIs_onsale()) {
            int position = pagerFragment.viewPager.getCurrentItem();
            GameScoreItemFragment fragment = (GameScoreItemFragment) pagerFragment.pagerAdapter.getFragment(position);
            String content = fragment.getContent();
            confirmDiscard(content);
        } else {
            String content = et_comment.getText().toString().trim();
            confirmDiscard(content);
        }
    }


    @Override
    @OnClick({R.id.tv_title_back,R.id.iv_gamescore_spoiler,R.id.tv_title_mail
            ,R.id.rl_bottom_share
            ,R.id.tv_title_delete
    })
    public void onClick(View v){
        // One handler serves the five views bound in GameScoreActivity_ViewBinding.
        switch (v.getId()){
            case R.id.iv_gamescore_spoiler:
            spoilerOn = !spoilerOn;
            if(spoilerOn){
                iv_gamescore_spoiler.setImageDrawable(ColorUtils.getDrawable(mActivity, R.mipmap.switch_on));
            }else{
                iv_gamescore_spoiler.setImageDrawable(ColorUtils.getDrawable(mActivity, R.mipmap.switch_off));
            }
            break;

            case R.id.rl_bottom_share:
                if(BaseApplication.get(AppConstants.KEY_SHARE_WEIXIN_CIRCLE,false)){
                    iv_share.setSelected(false);
                    BaseApplication.put(AppConstants.KEY_SHARE_WEIXIN_CIRCLE,false);
                }else{
                    iv_share.setSelected(true);
                    BaseApplication.put(AppConstants.KEY_SHARE_WEIXIN_CIRCLE,true);
                }
                break;

            case R.id.tv_title_back:
                handleBack();
                break;

            case R.id.tv_title_mail:
                // Page 0 submits status 1 with score 0 and no language, duration or platforms. Any
                // other page must pass three checks before submitting.
                if (game.getIs_onsale()) {
                    int position = pagerFragment.viewPager.getCurrentItem();
                    GameScoreItemFragment fragment = (GameScoreItemFragment) pagerFragment.pagerAdapter.getFragment(position);
                    int score;
                    // 第一页为想玩，不需要评分
                    if (position == 0) {
                        score = 0;
                        String content = fragment.getContent();
                        boolean hideContent = fragment.isSpoiler();
                        submitScore(game.getId(), 1, content, score, null, null, null, hideContent);
                    } else {
                        score = fragment.getScore();
                        // A zero score means no score was picked and is rejected with a toast.
                        if (score == 0) {
                            Utils.toastShow("亲，不能打0分");
                            return;
                        }
                        int type = fragment.getType();
                        // Only statuses 2, 3 and 4 are accepted here; status 1 comes only from
                        // page 0 or the comment-only branch.
                        if (type != 4 && type != 3 && type != 2) {
                            Utils.toastShow("亲，请选择游戏状态");
                            return;
                        }
                        // A platform is required only when the game lists platforms. For example,
                        // a game listing 3 platforms with an empty selection is stopped here,
                        // while a game with no platform list may be submitted with none.
                        if(game != null && game.getPlatform_list() != null && game.getPlatform_list().size() > 0 && (fragment.getPlatforms() == null || fragment.getPlatforms().size() == 0)){
                            Utils.toastShow("亲，请选择游戏平台");
                            return;
                        }

                        String content = fragment.getContent();
                        boolean hideContent = fragment.isSpoiler();
                        Integer language = fragment.getLanguage();
                        Integer duration = fragment.getDuration();
                        List<GamePlatformListItemBean> platforms = fragment.getPlatforms();
                        submitScore(game.getId(), type, content, score, language, duration, platforms, hideContent);
                    }
                } else {
                    // Comment-only mode always submits status 1 with score 0, taking the spoiler
                    // flag from the switch.
                    String content = et_comment.getText().toString().trim();
                    submitScore(game.getId(),1, content, 0, null, null, null, spoilerOn);
                }
                break;

            case R.id.tv_title_delete:
                DialogUtils.showConfirmDialog(mActivity, "确定删除这条评分记录？", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Deletion runs only after the user confirms the dialog.
                        deleteScore(game.getId());
                    }
                });
                break;
        }
    }

    public final void deleteScore(int game_id) {
        // The response goes to handleDeleteResult; a failed request shows only the error message
        // from ApiException.
        HttpApi.deleteGameScore(this,game_id, this::onDeleteResponse, this::toastError);
    }

    private void onDeleteResponse(ServerBaseBean bean) throws Throwable {
        handleDeleteResult(bean);
    }

    private void toastError(ApiException e) throws Exception {
        String error = e.getErrorMessage();
        Utils.toastShow(error);
    }

    /**
     * Non-empty text needs a confirmed dialog before the screen closes; empty text closes at once.
     * Both paths also hide the keyboard.
     */
    public final void confirmDiscard(String content) {
        if(!TextUtils.isEmpty(content)){
            DialogUtils.showConfirmDialog(mActivity, "似乎忘了发布，确定放弃点评？", new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    finish();
                    AndroidUtil.closeKeyBox(mActivity);
                }
            });
        }else{
            finish();
            AndroidUtil.closeKeyBox(mActivity);
        }
    }

    /**
     * Result code 3005 carries the updated game under gameKey so the caller can refresh its copy.
     * It is set before finish in both success paths.
     */
    public void setResultGame(){
        Intent intent=new Intent();
        intent.putExtra(gameKey,game);
        setResult(3005,intent);
    }

    public final void handleDeleteResult(ServerBaseBean bean) {
        // Only retcode 200 counts as success here; any other value just shows the server message
        // and keeps the screen open.
        if(bean.getRetcode() == 200){
            game.setMy_action(null);
            if(game.getHot_user_reviews() != null && game.getHot_user_reviews().size() > 0){
                int position = -1;
                // The loop keeps the last review whose user id matches and removes only that one.
                // For example, with reviews [A, mine, B], position is 1; that entry is removed and
                // the count drops by one, say from 10 to 9.
                for(int i = 0; i < game.getHot_user_reviews().size(); i ++){
                    if(game.getHot_user_reviews().get(i).getUser_id() == getUserInfo().getUser_id()){
                        position = i;
                    }
                }
                if(position != -1){
                    game.getHot_user_reviews().remove(position);
                    game.setRemark_with_content_count(game.getRemark_with_content_count() - 1);
                }
            }

            setResultGame();
            finish();
            AndroidUtil.closeKeyBox(mActivity);
        }

        // Shown after both success and failure.
        Utils.toastShow(bean.getMessage());
    }

    /**
     * Does nothing when the user is not logged in. With no bound mobile number, it offers to open
     * the binding screen and returns without posting.
     */
    public final void submitScore(int id, int type, String userContent,int score, Integer language, Integer duration, List<GamePlatformListItemBean> platforms, boolean spoiler) {
        if(!BaseApplication.getInstance().isLogin()) {
            return;
        }

        if(TextUtils.isEmpty(getUserInfo().getMobile())){
            DialogUtils.showConfirmDialog(mActivity, getString(R.string.bind_mobile_tip), new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    Intent intent = new Intent(mActivity, UpdateMobileActivity.class);
                    intent.putExtra(UpdateMobileActivity.extraIsModify, false);       // 绑定手机号
                    mActivity.startActivity(intent);
                }
            });
            return;
        }

        // These must be stored before the request, since the response handler reads them rather
        // than the response.
        actionType = type;
        this.content = userContent;
        this.score = score;
        this.language = language;
        this.duration = duration;
        this.platforms = platforms;
        anonymous = spoiler;

        // The response goes to handleSubmitResult; errors go to toastError.
        HttpApi.postGameReview(this,type,id,userContent,score,language,duration,platforms,spoiler,this::onSubmitResponse, this::toastError);
    }

    private void onSubmitResponse(ServerBaseBean bean) throws Throwable {
        handleSubmitResult(bean);
    }

    public final void handleSubmitResult(ServerBaseBean bean){
        Utils.toastShow(bean.getDisplay_message());
        // Success here means getCode() in [200, 300), unlike delete, which checks getRetcode() ==
        // 200. Code 220 closes the screen without setting a result. hideLoading runs on
        // every path.
        if(bean.getCode() >= 200 && bean.getCode() < 300 && bean.getCode() != 220){
            // Creates my_action if the user had none, then overwrites every field with the
            // submitted values.
            if(game.getMy_action() == null){
                game.setMy_action(new GameActionBean());
            }
            game.getMy_action().setType(actionType);
            game.getMy_action().setContent(content);
            game.getMy_action().setScore(score);
            game.getMy_action().setDuration(duration);
            game.getMy_action().setLanguage(language);
            game.getMy_action().setPlatforms(platforms);

            if(game.getHot_user_reviews() != null && game.getHot_user_reviews().size() > 0){
                for(int i = 0; i < game.getHot_user_reviews().size(); i ++){
                    // Every hot review with the user's id is updated, not just the first. The
                    // display label is set only for statuses 1, 2, 3 and 4; any other status keeps
                    // the old label.
                    if(game.getHot_user_reviews().get(i).getUser_id() == getUserInfo().getUser_id()){
                        game.getHot_user_reviews().get(i).setType(actionType);
                        game.getHot_user_reviews().get(i).setUser_comment(content);
                        game.getHot_user_reviews().get(i).setUser_score(score);
                        switch (actionType){
                            case 1:
                                game.getHot_user_reviews().get(i).setDisplay_type_string("想玩");
                                break;
                            case 4:
                                game.getHot_user_reviews().get(i).setDisplay_type_string("在玩");
                                break;
                            case 2:
                                game.getHot_user_reviews().get(i).setDisplay_type_string("弃坑");
                                break;
                            case 3:
                                game.getHot_user_reviews().get(i).setDisplay_type_string("通关");
                                break;
                        }
                    }
                }
            }
            if(BaseApplication.get(AppConstants.KEY_SHARE_WEIXIN_CIRCLE,false)){
                // The response data is cast to an Integer and used as the rank number in the share
                // text.
                shareToWeixinCircle(actionType, game.getTitle(), (Integer) bean.getData(), score);
            }
            setResultGame();

            finish();
            AndroidUtil.closeKeyBox(mActivity);
        }else if(bean.getCode() == 220){
            finish();
        }
        hideLoading();
    }


    /**
     * Builds the share text from the status and appends the score only when it is above zero. For
     * example, status 3, score 8 and rank 12 give "我通关「title」8分，这是我在玩家日记记录的第12个游戏". A status other
     * than 1 to 4 leaves the text empty. The share runs only when the network is connected; the
     * share and cover URLs are URL-decoded first, and the text is used as both title and
     * description.
     */
    public final void shareToWeixinCircle(int diary_type, String gameTitle, int rank, int score) {
        String contain = "";

        if (diary_type == 1) {
            contain = "我想玩「" +
                    gameTitle + "」，这是我在玩家日记记录的第" +
                    rank + "个游戏";
        } else if (diary_type == 2) {
            if (score > 0) {
                contain = "我弃坑「" +
                        gameTitle + "」" + score + "分，这是我在玩家日记记录的第" +
                        rank + "个游戏";
            } else {
                contain = "我弃坑「" +
                        gameTitle + "」，这是我在玩家日记记录的第" +
                        rank + "个游戏";
            }
        } else if (diary_type == 3) {
            if (score > 0) {
                contain = "我通关「" +
                        gameTitle + "」" + score + "分，这是我在玩家日记记录的第" +
                        rank + "个游戏";
            } else {
                contain = "我通关「" +
                        gameTitle + "」，这是我在玩家日记记录的第" +
                        rank + "个游戏";
            }
        } else if (diary_type == 4) {
            if (score > 0) {
                contain = "我在玩「" +
                        gameTitle + "」" + score + "分，这是我在玩家日记记录的第" +
                        rank + "个游戏";
            } else {
                contain = "我在玩「" +
                        gameTitle + "」，这是我在玩家日记记录的第" +
                        rank + "个游戏";
            }
        }
        if (NetUtil.isNetConnected()) {
            UMWeb web = new UMWeb(URLDecoder.decode(game.getShare_url()));
            web.setTitle(contain);
            web.setThumb(new UMImage(mActivity, URLDecoder.decode(game.getCover_vgtime())));
            web.setDescription(contain);
            ShareAction shareAction=new ShareAction(mActivity);
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
            shareAction.withMedia(web).setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    Utils.toastShow("分享成功");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    Utils.toastShow("分享失败");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    Utils.toastShow("取消分享");
                }
            }).share();
        } else {
            Utils.toastShow(mActivity.getResources().getString(R.string.noNetWork));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_score;
    }

    /**
     * Removes any existing pager in the same transaction before adding a fresh one, so the
     * container never holds two. The new fragment gets the game and the type as arguments.
     */
    public void showScoreFragment(){
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        if(pagerFragment != null){
            t.remove(pagerFragment);
            pagerFragment = null;
        }
        pagerFragment = new GameScorePagerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(gameKey, game);
        bundle.putInt(typeKey, type);
        pagerFragment.setArguments(bundle);
        t.add(R.id.container,pagerFragment);
        t.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // GameScorePagerFragment.commentText and commentEnabled are static. They are reset only when the
        // pager was created, so the next screen does not start with them carried over.
        if(pagerFragment != null){
            // Only runs when pagerFragment is non-null.
            GameScorePagerFragment.commentText = "";
            GameScorePagerFragment.commentEnabled = false;
        }
    }
}
