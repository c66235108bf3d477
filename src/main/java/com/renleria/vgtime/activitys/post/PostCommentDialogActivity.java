/*
 * A dialog-style screen for writing a short comment or reply with text, emoticons, @mentions and
 * up to nine images, which it then hands to TweetPublishService. initData reads the post id, type,
 * reply target and mode into a TweetModel, taking them from either the routed bundle or plain
 * intent extras; initView then builds the picture grid and keyboard around that model. Picked
 * media are held in selectedMedia, and their paths are mirrored into the model's images, which the
 * grid, the exit check and the nine-image limit all read. Keyboard and panel callbacks keep two
 * flags that decide what a tap on the keyboard bar closes.
 */
package com.renleria.vgtime.activitys.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.image.ImageViewPagerActivity;
import com.renleria.vgtime.adapter.ChoosePicAdapter;
import com.renleria.vgtime.base.activities.BaseActivity;
import com.renleria.vgtime.bean.post.PostPicItemBean;
import com.renleria.vgtime.tweet.service.TweetPublishService;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.EmotionUtils;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.PanstFilter;
import com.renleria.vgtime.util.SignUtils;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.util.picselector.PicSelectorUtils;
import com.renleria.vgtime.widget.keyboard.emoticons.MyCommentKeyBoard;
import com.renleria.vgtime.widget.keyboard.widget.EmoticonsEditText;
import com.renleria.vgtime.widget.keyboard.widget.FuncLayout;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import publish.TweetModel;

import piclist.PicListUtils;
import collection.ListUtils;

import app.config.AppConstants;

import emoticons.EmoticonsKeyboardBuilder;

import listener.OnEmoticonClickListener;

import keyboardutil.KeyboardUtil;

import keyboard.KeyboardCallbacks;

import share.GridSpaceDecoration;
import share.UserNameClickableSpan;

import java.util.ArrayList;
import java.util.List;

/**
 *       短评发布
 */
@Route(path = "/base/path/comment_post")
public class PostCommentDialogActivity extends BaseActivity implements KeyboardCallbacks.SoftKeyboardListener, FuncLayout.FuncStateListener {
    /**
     * Both launch routes use these keys: as intent extras, or as entries in the routed bundle.
     */
    public static final String postIdExtra = "EXTRA_POST_ID";
    public static final String postTypeExtra = "EXTRA_POST_TYPE";
    public static final String commentOriUsernameExtra = "EXTRA_COMMENT_ORI_USERNAME";
    public static final String commentOriContentExtra = "EXTRA_COMMENT_ORI_CONTENT";
    public static final String isCommentArticleExtra = "EXTRA_IS_COMMENT_ARTICLE";

    /**
     * Filled in by ARouter's injector; it is null when the screen was started with plain intent
     * extras.
     */
    @Autowired(name = "bundle")
    public Bundle bundle;

    @BindView(R.id.ek_bar)
    public MyCommentKeyBoard myCommentKeyBoard;

    public ChoosePicAdapter picAdapter;
    public RecyclerView rvPictures;
    public EmoticonsEditText etComment;
    public PanstFilter panstFilter;
    /**
     * The keyboard callbacks below keep this flag and isFuncLayoutShown from both being true, and
     * onClick reads them to decide which layer a tap closes.
     */
    public boolean isSoftKeyboardShown;
    public boolean isFuncLayoutShown;
    public boolean isCommentArticle = true;
    public TweetModel publishParams;

    public String postId;
    public String postType;
    public String commentOriUsername;
    public String commentOriContent;

    /**
     * Media picked on this screen; after each pick or delete, the image paths in publishParams are
     * rebuilt from this list.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_dialog;
    }

    @Override
    public void initData() {
        SignUtils signUtils = new SignUtils(context);
        signUtils.sign();

        // A non-null bundle means the screen was opened through the ARouter route; otherwise the
        // same keys are read from the intent.
        if (bundle == null) {
            isCommentArticle = getIntent().getBooleanExtra(isCommentArticleExtra, true);
            postId = getIntent().getStringExtra(postIdExtra);
            postType = getIntent().getStringExtra(postTypeExtra);
            commentOriUsername = getIntent().getStringExtra(commentOriUsernameExtra);
            commentOriContent = getIntent().getStringExtra(commentOriContentExtra);
            Logs.loge("arouter", "1 isCommentArticle=" + isCommentArticle + " postId=" + postId + " postType=" + postType + " commentOriUsername=" + commentOriUsername + " commentOriContent=" + commentOriContent);
        } else {
            // Unlike the intent branch, a missing flag here gives false, so routed callers must
            // put the flag in the bundle to comment on the article.
            isCommentArticle = bundle.getBoolean(isCommentArticleExtra);
            postId = bundle.getString(postIdExtra);
            postType = bundle.getString(postTypeExtra);
            commentOriUsername = bundle.getString(commentOriUsernameExtra);
            commentOriContent = bundle.getString(commentOriContentExtra);
            Logs.loge("arouter", "2 isCommentArticle=" + isCommentArticle + " postId=" + postId + " postType=" + postType + " commentOriUsername=" + commentOriUsername + " commentOriContent=" + commentOriContent);
        }
        // Needs a logged-in user; getUserInfo() must not return null here.
        publishParams = new TweetModel(String.valueOf(getUserInfo().getUser_id()), 1);
        // The model carries the post id, type and mode through to TweetPublishService at publish
        // time.
        publishParams.setPostId(postId);
        publishParams.setType(postType);
        publishParams.setCommentArticle(isCommentArticle);

        // Must be set before initView, which reads these values through the keyboard.
        myCommentKeyBoard.setCommentArticle(isCommentArticle);
    }

    @Override
    public void initView() {
        myCommentKeyBoard.setSoftKeyboardListener(this);
        myCommentKeyBoard.setFuncStateListener(this);
        rvPictures = myCommentKeyBoard.getRvCommentPictures();
        etComment = myCommentKeyBoard.getEtComment();

        List<PostPicItemBean> itemBeanList= PicListUtils.toPicItems(publishParams.getImages(), true);
        picAdapter = new ChoosePicAdapter(itemBeanList,true);
        // Type 0 items open the image pager at the tapped position with request code 1009, whose
        // result is handled in onActivityResult; type 1 items open the picture picker.
        picAdapter.setOnItemClickListener((adapter, view, position) -> {
            PostPicItemBean item = (PostPicItemBean) adapter.getData().get(position);
            if (item.getItemType() == 0) {
                UIHelper.showImagePagerActivity(context, ListUtils.toList(publishParams.getImages()), position,1009);
            } else if (item.getItemType() == 1) {
                openPicturePicker();
            }
        });
        picAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete_pics) {
                // Removing by adapter position assumes the grid lists selectedMedia in the same
                // order; images are then rebuilt from the remaining paths. For example, media a,
                // b, c with position 1 deleted leaves images [a, c].
                selectedMedia.remove(position);
                //重新赋值
                List<String> paths = new ArrayList<>();
                paths.clear();
                for (int i = 0; i < selectedMedia.size(); i++) {
                    paths.add(selectedMedia.get(i).getPath());
                }
                publishParams.setImages(ListUtils.toArray(paths, String.class));
                picAdapter.remove(position);
            }
        });

        rvPictures.setAdapter(picAdapter);
        // A three-column grid, with GridSpaceDecoration given the same column count.
        rvPictures.setLayoutManager(new GridLayoutManager(context, 3));
        rvPictures.addItemDecoration(new GridSpaceDecoration(3));

        // Runs last because it configures etComment, which is only fetched from the keyboard view
        // a few lines above.
        initKeyboard();
    }

    @Override
    public void onBackPressed() {
        // Back presses go through the same empty check and confirm dialog as the title back
        // button.
        tryExit();
    }

    @Override
    @OnClick(R.id.ek_bar)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ek_bar:
                Logs.loge("onClick", "ek_bar isSoftPop=" + isSoftKeyboardShown + " isFuncPop=" + isFuncLayoutShown);
                // Each tap closes one layer: the soft keyboard first, then the function panel.
                // Only when both are hidden and there is no text and no image does the tap leave
                // the screen.
                if (isSoftKeyboardShown) {
                    KeyboardUtil.closeSoftKeyboard(context);
                } else if (isFuncLayoutShown) {
                    myCommentKeyBoard.hideKeyboard();
                } else if (TextUtils.isEmpty(etComment.getText().toString().trim()) && (publishParams.getImages() == null || publishParams.getImages().length == 0)) {
                    // onBackPressed goes through tryExit, which repeats the empty check and then
                    // exits without a dialog.
                    onBackPressed();
                }
                break;
        }

    }

    public final void tryExit() {
        // The text is trimmed, so a comment of only spaces counts as empty; the images must also
        // be null or of zero length.
        if (TextUtils.isEmpty(etComment.getText().toString().trim()) && (publishParams.getImages() == null || publishParams.getImages().length == 0)) {
            // Calls the superclass directly, because this class's onBackPressed calls tryExit and
            // would loop.
            super.onBackPressed();
        } else {
            // Confirming finishes the screen and drops the draft; cancelling only dismisses the
            // dialog.
            DialogUtils.showConfirmDialog(context, "似乎忘了发布，确定放弃发布？", (materialDialog, dialogAction) -> {
                context.finish();
            }, (materialDialog, dialogAction) -> {
                materialDialog.dismiss();
            });
        }
    }

    public final void initKeyboard() {
        panstFilter = new PanstFilter();
        EmotionUtils.initEmoticonsEditText(etComment, panstFilter);
        // Returns false so the EditText still handles the touch and places the cursor once focus
        // is restored.
        etComment.setOnTouchListener((v, event) -> {//触摸时恢复输入框的可聚焦状态
            if (!etComment.isFocused()) {
                etComment.setFocusable(true);
                etComment.setFocusableInTouchMode(true);
            }
            return false;
        });
        //是否有缓存内容
        if (!TextUtils.isEmpty(publishParams.getContent())) {
            etComment.setText(StringUtils.getContent(context, publishParams.getContent() + " ", etComment, false, false));
            etComment.setSelection(etComment.getText().length());
        }
        // The global hint replaces the layout's hint only when hints are enabled and the hint text
        // is not empty.
        if (AppConstants.hintState != AppConstants.noHintState) {
            if (!TextUtils.isEmpty(AppConstants.commentHint)) {
                etComment.setHint(AppConstants.commentHint);
            }
        }
        //添加表情面版
        OnEmoticonClickListener emoticonClickListener = EmotionUtils.getCommonEmoticonClickListener(etComment);
        EmoticonsKeyboardBuilder emoticonPageSet = new EmoticonsKeyboardBuilder();
        EmotionUtils.addPanstPageSetEntity(emoticonPageSet, this, emoticonClickListener);
        myCommentKeyBoard.setAdapter(emoticonPageSet);
        if (isCommentArticle) {
            myCommentKeyBoard.getTvCommentSection().setText("新评论");
        } else {
            // A reply with no username shows only the reply label; otherwise the header names the
            // target user and adds the original content after " :" when there is any.
            if (TextUtils.isEmpty(commentOriUsername)) {
                myCommentKeyBoard.getTvCommentSection().setText("回复");
            } else {
                String originalContent;
                if (TextUtils.isEmpty(commentOriContent)) {
                    originalContent = "回复@" + commentOriUsername + " ";
                } else {
                    originalContent = "回复@" + commentOriUsername + " :" + commentOriContent;
                }
                myCommentKeyBoard.getTvCommentSection().setText(StringUtils.getContent(context, originalContent, myCommentKeyBoard.getTvCommentSection(), false, true));
            }
        }
        myCommentKeyBoard.getBtnEmoticon().setOnClickListener(v -> {
            // The checked state is flipped before the panel is toggled, with type 1 passed to the
            // function layout.
            myCommentKeyBoard.setEmoticonChecked(!myCommentKeyBoard.isEmoticonChecked());
            switchFuncLayout(1);
        });
        myCommentKeyBoard.getBtnPicture().setOnClickListener(v -> openPicturePicker());
        // The friend picker shares request code 1009 with the image pager; onActivityResult tells
        // them apart by result code.
        myCommentKeyBoard.getBtnMention().setOnClickListener(v -> UIHelper.showSelectFriendsActivity(context, 1009));
        myCommentKeyBoard.getBtnSend().setOnClickListener(v -> {
            // Sending is refused only when the trimmed text is empty and no image is attached, so
            // a comment with images and no text is allowed.
            if (etComment.getText() != null && TextUtils.isEmpty(etComment.getText().toString().trim()) && (publishParams.getImages() == null || publishParams.getImages().length == 0)) {
                Utils.toastShow("评论内容为空！");
            } else {
                // The content is stored trimmed, but the 1000-character check in publishComment
                // measures the untrimmed editor text.
                publishParams.setContent(etComment.getText() == null ? null : etComment.getText().toString().trim());
                publishComment();
            }
        });
        myCommentKeyBoard.getTvTitleBack().setOnClickListener(v -> tryExit());
        // Focus and the soft keyboard are requested on open so the user can type at once.
        etComment.requestFocus();
        AndroidUtil.showSoftInput(etComment);
    }

    @Override
    public void onSoftKeyboardShown(int height) {
        // Showing the soft keyboard clears the panel flag, and onFuncPop does the reverse, so at
        // most one flag reads true.
        isSoftKeyboardShown = true;
        isFuncLayoutShown = false;
    }

    @Override
    public void onSoftKeyboardHidden() {
        isSoftKeyboardShown = false;
    }

    @Override
    public void onFuncPop(int height) {
        isFuncLayoutShown = true;
        isSoftKeyboardShown = false;
    }

    @Override
    public void onFuncClose() {
        isFuncLayoutShown = false;
    }

    public final void switchFuncLayout(int type) {
        // The current soft-keyboard state is read from the keyboard view, not from
        // isSoftKeyboardShown.
        myCommentKeyBoard.getLyKvml().toggleFuncView(type, myCommentKeyBoard.isSoftKeyboardShown(), etComment);
    }

    public final void publishComment() {
        //检测网络
        if (!NetUtil.isNetConnected()) {
            Utils.toastShow(context.getString(R.string.noNetWork));
            return;
        }
        // Text over 1000 characters only shows a toast and keeps the screen open, so the user can
        // shorten it.
        if (etComment.getText().length() > 1000) {
            Utils.toastShow("请发布1000字以内的评论");
        } else {
            // The screen closes right after handing publishParams to the service; progress is
            // meant to be followed in the notification area, as the toast says.
            TweetPublishService.publish(this, publishParams);
            Utils.toastShow("正在发布, 请留意通知栏...");
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applies no enter animation and the comment-hide exit animation on every finish,
        // including the confirm-dialog path.
        overridePendingTransition(0, R.anim.base_comment_hide);
    }

    public final void openPicturePicker() {
        // Exactly nine images blocks the picker; otherwise the current count of picked media is
        // passed to the selector.
        if (publishParams.getImages() != null && publishParams.getImages().length == 9) {
            Utils.toastShow("最多选择9张图片");
        } else {
            Logs.loge("showImagePickerActivity", "resultList=" + selectedMedia.size());
            PicSelectorUtils.showPubShortSelector(context, selectedMedia.size());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logs.loge("onActivityResult", "requestCode=" + requestCode + " resultCode=" + resultCode);
        if (requestCode == 1009) {
            // Result code 3006 carries the friend name chosen on the mention screen.
            if (data != null && resultCode == 3006) {//返回@
                String name = data.getStringExtra("select_name");
                //拼接到输入框
                SpannableStringBuilder builder = new SpannableStringBuilder("@" + name + " ");
                int index = etComment.getSelectionStart();
                // The span covers the whole "@name " text, including the trailing space.
                builder.setSpan(new UserNameClickableSpan(false, false), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                Editable edit = etComment.getEditableText();//获取EditText的文字
                // A negative cursor, or one at the end of the text, appends the mention; any other
                // cursor position inserts it there.
                if (index < 0 || index >= etComment.length()) {
                    edit.append(builder);//追加到末尾
                } else {
                    edit.insert(index, builder);//光标所在位置插入文字
                }
            } else if (data != null && resultCode == ImageViewPagerActivity.RESULT_IMAGES) {//到编辑界面返回
                // The pager returns the images that were kept. selectedMedia is filtered to those
                // paths in the returned order: media a, b, c with returned [c, a] becomes [c, a].
                // A returned path with no matching media stays in images only.
                List<String> imageUrls = data.getStringArrayListExtra("image_urls");
                publishParams.setImages(ListUtils.toArray(imageUrls, String.class));
                List<PostPicItemBean> temp = PicListUtils.toPicItems(publishParams.getImages(), true);
                picAdapter.setNewData(temp);
                List<LocalMedia> keptMedia = new ArrayList<>();
                keptMedia.clear();
                // A null list counts as zero entries, which leaves selectedMedia empty.
                for (int i = 0; i < (imageUrls == null ? 0 : imageUrls.size()); i++) {
                    for (int j = 0; j < selectedMedia.size(); j++) {
                        if (selectedMedia.get(j).getPath().equals(imageUrls.get(i))) {
                            keptMedia.add(selectedMedia.get(j));
                            break;
                        }
                    }
                }
                selectedMedia.clear();
                selectedMedia.addAll(keptMedia);
            }
        } else if (requestCode == 1012) {//选择后回调
            if (resultCode == Activity.RESULT_OK) {
                // New picks are appended after the existing media, and images are rebuilt from
                // every media path, so earlier picks keep their places.
                selectedMedia.addAll(PictureSelector.obtainSelectorList(data));
                List<String> paths = new ArrayList<>();
                paths.clear();
                for (int i = 0; i < selectedMedia.size(); i++) {
                    paths.add(selectedMedia.get(i).getPath());
                }
                publishParams.setImages(ListUtils.toArray(paths, String.class));
                List<PostPicItemBean> temp=PicListUtils.toPicItems(publishParams.getImages(), true);
                picAdapter.setNewData(temp);
            }
        }
        // Runs after every result, including cancelled ones, so the editor gets focus back after
        // any screen returns.
        etComment.requestFocus();
        AndroidUtil.showSoftInput(etComment);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the comment keyboard whenever the screen is paused, for example when the pager or
        // picker opens on top.
        myCommentKeyBoard.hideKeyboard();
    }
}
