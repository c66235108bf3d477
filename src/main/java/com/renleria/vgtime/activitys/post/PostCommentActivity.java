/*
 * A screen for writing a new comment on a post or a reply, with text, emoticons, @mentions and up
 * to nine pictures. Sending hands the result to TweetPublishService and closes the screen.
 * publishTask holds the post id, type, comment flag, content and image paths. The picture grid,
 * the image pager, the picker and the send check all read or replace its image array.
 * selectedMedia keeps the picker's LocalMedia list in step with those paths, so reopening the
 * picker shows the same selection. Picker results arrive with request code 2015, and both mention
 * and image-pager results arrive with 1015 in onActivityResult. Leaving with any text or picture
 * asks for confirmation first.
 */
package com.renleria.vgtime.activitys.post;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import app.config.AppConstants;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.image.ImageViewPagerActivity;
import com.renleria.vgtime.adapter.PictureGridAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseActivity;
import com.renleria.vgtime.tweet.service.TweetPublishService;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.EmotionUtils;
import com.renleria.vgtime.util.GlideEngine;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.PanstFilter;
import com.renleria.vgtime.util.SignUtils;
import com.renleria.vgtime.util.SpannableStringUtil;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import share.GridSpaceDecoration;
import share.UserNameClickableSpan;
import com.renleria.vgtime.widget.emoticons.MyKeyBoard;
import com.renleria.vgtime.widget.keyboard.widget.EmoticonsEditText;
import com.renleria.vgtime.widget.keyboard.widget.FuncLayout;
import com.renleria.vgtime.util.picselector.PicSelectorUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import collection.ListUtils;
import publish.TweetModel;
import density.DensityUtil;
import listener.OnEmoticonClickListener;
import emoticons.EmoticonsKeyboardBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 发表评论与回复的界面
 */

public class PostCommentActivity extends BaseActivity implements FuncLayout.FuncStateListener{

    /**
     * Intent extra keys. A missing comment flag reads as true, so the screen defaults to a new
     * comment rather than a reply.
     */
    public static final String isCommentArticleExtra = "EXTRA_IS_COMMENT_ARTICLE";
    public static final String postIdExtra = "EXTRA_POST_ID";
    public static final String postTypeExtra = "EXTRA_POST_TYPE";
    @BindView(R.id.sv_content)
    ScrollView sv_content;
    @BindView(R.id.ek_bar)
    MyKeyBoard myCommentKeyBoard;
    @BindView(R.id.rv_pictures)
    RecyclerView rv_pictures;
    @BindView(R.id.et_content)
    EmoticonsEditText et_content;
    boolean isCommentArticle = true;
    String postId;
    String postType;
    String content;
    TweetModel publishTask;
    @BindView(R.id.tv_editor_tv_count)
    TextView tv_editor_tv_count;
    @BindView(R.id.editor_title_layout)
    View title_editor;
    TypedValue publishNextTextValue;
    TextView titleView;
    TextView cancelView;
    TextView sendView;
    /**
     * The picker's current selection. On API 29 and later each entry is matched by its sandbox
     * path, otherwise by its plain path, against the path strings in publishTask's images.
     */
    List<LocalMedia> selectedMedia = new ArrayList<>();
    TypedValue timelineBgValue;
    TypedValue textViceBlackValue;
    PictureGridAdapter pictureAdapter;
    PanstFilter emoticonFilter;

    @Override
    public void setTheme(int resId) {
        if (BaseApplication.get(AppConstants.DAY_MODE, true))
            super.setTheme(R.style.TransparentActivityStyle_Day);
        else
            super.setTheme(R.style.TransparentActivityStyle_Night);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }


    @Override
    public void initData() {
        // These resolve theme attributes to resource ids. The send button's text colors and the
        // character counter's normal color are then read from them, so both follow the day or
        // night theme.
        timelineBgValue = new TypedValue();
        textViceBlackValue = new TypedValue();
        publishNextTextValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.timeline_bg_white, timelineBgValue, true);
        getTheme().resolveAttribute(R.attr.text_vice_black, textViceBlackValue, true);
        getTheme().resolveAttribute(R.attr.publish_next_text, publishNextTextValue, true);
        SignUtils signUtils = new SignUtils(mContext);
        signUtils.sign();
        isCommentArticle = getIntent().getBooleanExtra(isCommentArticleExtra, true);
        postId = getIntent().getStringExtra(postIdExtra);
        postType = getIntent().getStringExtra(postTypeExtra);
        // The task is built once here and carries the post id, type and comment flag from the
        // Intent. initEmoticons later prefills the editor from its content when that content is
        // non-empty.
        publishTask = new TweetModel(String.valueOf(getUserInfo().getUser_id()), 1);
        publishTask.setPostId(postId);
        publishTask.setType(postType);
        publishTask.setCommentArticle(isCommentArticle);
        publishTask.setContent(content);
    }

    @Override
    public void initView() {
        titleView = title_editor.findViewById(R.id.tv_title);
        cancelView = title_editor.findViewById(R.id.tv_title_left);
        cancelView.setCompoundDrawables(null, null, null, null);
        cancelView.setText("取消");
        cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                confirmExit();
            }
        });
        sendView = title_editor.findViewById(R.id.tv_title_right);
        sendView.setCompoundDrawables(null, null, null, null);
        sendView.setTextColor(getResources().getColorStateList(publishNextTextValue.resourceId));
        // The title reads as a new comment when commenting on an article, and as a reply
        // otherwise.
        if (isCommentArticle) {
            titleView.setText("新评论");
        } else {
            titleView.setText("回复");
        }
        sendView.setText("发送");
        sendView.setVisibility(View.VISIBLE);
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Send is refused only when the trimmed text is empty and no image is attached.
                // For example, "   " with one picture passes and sends empty content with the
                // picture, while "   " with no picture shows the empty-content toast.
                if (et_content.getText() == null) {
                    Utils.toastShow(PostCommentActivity.this, "评论内容为空！");
                    return;
                }
                if (TextUtils.isEmpty(et_content.getText().toString().trim())
                        && (publishTask.getImages() == null || publishTask.getImages().length == 0)) {
                    Utils.toastShow(PostCommentActivity.this, "评论内容为空！");
                    return;
                }
                // The trimmed text is stored just before publishing, so leading and trailing
                // spaces never reach the service.
                publishTask.setContent(et_content.getText().toString().trim());
                publishComment();
            }
        });
        // The grid starts from the task's current images. A null list becomes an empty one so the
        // adapter always has a list.
        ArrayList<String> imageUris = ListUtils.toList(publishTask.getImages());
        if (imageUris == null) imageUris = new ArrayList<>();
        pictureAdapter = new PictureGridAdapter(imageUris, mContext, new PictureGridAdapter.PictureGridListener() {
            @Override
            public void onPictureClick(int position) {
                // Opens the image pager on the tapped picture with request code 1015. Its edited
                // list returns through the RESULT_IMAGES branch of onActivityResult.
                UIHelper.showImagePagerActivity(PostCommentActivity.this, ListUtils.toList(publishTask.getImages()),
                        position, 1015);
            }

            @Override
            public void onAddClick() {
                showImagePicker();
            }
        });
        rv_pictures.setAdapter(pictureAdapter);
        // A three-column grid with matching spacing.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rv_pictures.setLayoutManager(gridLayoutManager);
        rv_pictures.addItemDecoration(new GridSpaceDecoration(3));
        initEmoticons();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For 1015, 3006 means a friend was picked for a mention (SelectFriendsActivity) and
        // RESULT_IMAGES means the image pager returned the remaining image list.
        if (requestCode == 1015) {
            if (resultCode == 3006) {
                String friendName = data.getStringExtra("select_name");
                StringBuilder stringBuilder = new StringBuilder();
                // The trailing space ends the mention, so typing continues as plain text after
                // "@name ".
                stringBuilder.append("@" + friendName + " ");
                SpannableStringBuilder builder = new SpannableStringBuilder(stringBuilder);
                int index = et_content.getSelectionStart();
                UserNameClickableSpan mentionSpan = new UserNameClickableSpan(false, false);
                // The span covers the whole "@name " text. SPAN_EXCLUSIVE_EXCLUSIVE stops
                // characters typed at either edge from joining the mention.
                builder.setSpan(mentionSpan, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                Editable editable = et_content.getEditableText();
                // The mention is inserted at the cursor when the cursor is inside the text.
                // Otherwise it is appended, which also covers a cursor at the very end or no
                // selection (-1).
                if (index >= 0 && index < et_content.length()) {
                    editable.insert(index, builder);
                } else {
                    editable.append(builder);
                }
            } else if (resultCode == ImageViewPagerActivity.RESULT_IMAGES) {
                // The pager returns the images still kept. They replace both the task's array and
                // the grid data.
                ArrayList<String> resultList = data.getStringArrayListExtra("image_urls");
                publishTask.setImages(ListUtils.toArray(resultList, String.class));
                pictureAdapter.setData(resultList);
                pictureAdapter.notifyDataSetChanged();
                // Keeps only the picker entries whose path is still in the returned list, in the
                // order of that list, so the next picker launch shows the removals. For example,
                // selected A, B, C with returned A, C leaves selectedMedia as A, C.
                List<LocalMedia> selectedMediaRemove = new ArrayList<>();
                selectedMediaRemove.clear();
                for (int m = 0; m < (resultList == null ? 0 : resultList.size()); m++) {
                    for (int n = 0; n < selectedMedia.size(); n++) {
                        String imgPath = null;
                        // API 29 (Android Q) entries are read by sandbox path, because the picker
                        // copies each picture into the sandbox there.
                        if (Build.VERSION.SDK_INT >= 29) {
                            imgPath = selectedMedia.get(n).getSandboxPath();
                        } else {
                            imgPath = selectedMedia.get(n).getPath();
                        }
                        if (imgPath.equals(resultList.get(m))) {
                            selectedMediaRemove.add(selectedMedia.get(n));
                            break;
                        }
                    }
                }
                selectedMedia.clear();
                selectedMedia.addAll(selectedMediaRemove);
            }
        } else if (requestCode == 2015 && resultCode == RESULT_OK) {
            // The picker receives the previous selection through setSelectedData, so its result is
            // the full new selection and replaces the old one outright.
            selectedMedia.clear();
            selectedMedia.addAll(PictureSelector.obtainSelectorList(data));
            ArrayList<String> imgUrlList = new ArrayList<>();
            imgUrlList.clear();
            for (int k = 0; k < selectedMedia.size(); k++) {
                String imgPath = null;
                if (Build.VERSION.SDK_INT >= 29) {
                    imgPath = selectedMedia.get(k).getSandboxPath();
                    imgUrlList.add(imgPath);
                } else {
                    imgPath = selectedMedia.get(k).getPath();
                    imgUrlList.add(imgPath);
                }


            }
            // Image paths go into the task and the grid together, so the send check, the
            // nine-picture limit and the grid all see the same images.
            publishTask.setImages(ListUtils.toArray(imgUrlList, String.class));
            pictureAdapter.setData(imgUrlList);
            pictureAdapter.notifyDataSetChanged();
        }
        // After any result, focus returns to the editor and the soft keyboard reopens.
        et_content.requestFocus();
        AndroidUtil.showSoftInput(et_content);

    }

    @Override
    public void onBackPressed() {
        confirmExit();

    }

    private void showImagePicker() {
        // The limit is reached at exactly nine images, matching setMaxSelectNum(9). Below that the
        // picker opens with the current selection.
        if (publishTask.getImages() != null && publishTask.getImages().length == 9) {
            Utils.toastShow(this, "最多选择9张图片");
        } else {
            Logs.loge("showImagePickerActivity", "resultList=" + selectedMedia.size());
            // The result comes back with request code 2015 and is used only when the result is
            // RESULT_OK.
            // No crop and no compress engine: the pictures go as they are. On Android Q and later
            // each one is copied into the app's sandbox, whose path getSandboxPath gives.
            PictureSelector.create(PostCommentActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setSelectorUIStyle(PicSelectorUtils.getSelectorUIStyle())
                    .setSandboxFileEngine((context, srcPath, mineType, call) -> {
                        // The picker passes a callback to receive the sandbox copy path. Without a
                        // callback, no copy is made.
                        if (call != null) {
                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                        }
                    })
                    .setSelectedData(selectedMedia)
                    .setMaxSelectNum(9)
                    .setMinSelectNum(1)
                    .setImageSpanCount(4)
                    .setSelectionMode(2)
                    .isPreviewImage(true)
                    .isPreviewVideo(false)
                    .isDisplayCamera(true)
                    .isSelectZoomAnim(true)
                    .isGif(true)
                    .forResult(2015);
        }

    }

    private void confirmExit() {
        // Any non-blank text or any attached image counts as unsaved work and triggers the discard
        // dialog. Only confirming it closes the screen.
        if (!TextUtils.isEmpty(et_content.getText()
                .toString().trim())
                || (publishTask.getImages() != null && publishTask
                .getImages().length != 0)) {
            DialogUtils.showConfirmDialog(PostCommentActivity.this, "似乎忘了发布，确定放弃发布？",
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            finish();
                        }
                    }, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    });
        } else {
            // This calls the superclass directly, because this class's own onBackPressed calls
            // confirmExit and would loop.
            super.onBackPressed();
        }

    }


    private void publishComment() {
        // Offline sends are refused before the length check, and the editor stays open.
        if (!NetUtil.isNetConnected(this)) {
            Utils.toastShow(this, (mContext.getString(R.string.noNetWork)));
            return;
        }
        // The limit counts the untrimmed editor text, including emoticon text, which is the same
        // length the counter shows. 1000 characters pass and 1001 are refused.
        if (et_content.getText().length() > 1000) {
            Utils.toastShow(this, "请发布1000字以内的评论");
            return;
        }
        // Publishing runs in the service, so the screen closes at once and progress shows in the
        // notification bar.
        TweetPublishService.publish(this, publishTask);
        Utils.toastShow(this, "正在发布, 请留意通知栏...");
        finish();
    }


    private void initEmoticons() {
        emoticonFilter = new PanstFilter();
        EmotionUtils.initEmoticonsEditText(et_content, emoticonFilter);
        // Returning false lets the EditText still handle the touch, so the cursor moves normally
        // after focus is enabled.
        et_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!et_content.isFocused()) {
                    //设置可获取焦点
                    et_content.setFocusable(true);
                    et_content.setFocusableInTouchMode(true);
                }
                return false;
            }
        });
        // The stored content is shown with a trailing space, and the cursor is put at the end.
        if (!TextUtils.isEmpty(publishTask.getContent())) {
            et_content.setText(SpannableStringUtil.getContent(mContext, publishTask.getContent() + " ", et_content, false, false));
            et_content.setSelection(et_content.getText().length());
        }
        // A shared hint is used only when the hint type is not COMMENT_HINT_NONE and the hint text
        // is non-empty.
        if (AppConstants.commentHintType != AppConstants.COMMENT_HINT_NONE
                && !TextUtils.isEmpty(AppConstants.commentHint)) {
            et_content.setHint(AppConstants.commentHint);
        }
        et_content.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                Logs.loge("beforeTextChanged", "s=" + s.toString() + " start=" + start + " count=" + count + " after=" + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                Logs.loge("onTextChanged", "s=" + s.toString() + " start=" + start + " count=" + count + " before=" + before);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the length against 1000 and turns red above it. For example,
                // 1001 characters show "1001/1000" in red, and 1000 show it in the theme's text
                // color.
                tv_editor_tv_count.setText(s.length() + "/1000");
                if (s.length() > 1000) {
                    tv_editor_tv_count.setTextColor(Color.RED);

                } else {
                    tv_editor_tv_count.setTextColor(getResources().getColor(textViceBlackValue.resourceId));
                }

            }
        });
        OnEmoticonClickListener mCommentEmoticonClickListener = EmotionUtils.getCommonEmoticonClickListener(et_content);
        EmoticonsKeyboardBuilder pageSetBuilder = new EmoticonsKeyboardBuilder();
        EmotionUtils.addPanstPageSetEntity(pageSetBuilder, this, mCommentEmoticonClickListener);
        myCommentKeyBoard.setAdapter(pageSetBuilder);
        myCommentKeyBoard.setFuncStateListener(this);
        // This flips the emoticon button state, toggles panel 1 and sets the panel height to
        // 280dp.
        myCommentKeyBoard.getBtnEmoticon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myCommentKeyBoard.setEmoticonChecked(!myCommentKeyBoard.isEmoticonChecked());
                showKeyboardPanel(1);
                setKeyboardHeight(DensityUtil.dp2px(PostCommentActivity.this, 280.0F));
            }
        });
        myCommentKeyBoard.getBtnPicture().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImagePicker();

            }
        });
        // Mention picks use request code 1015, the same as the image pager, and are told apart by
        // result code.
        myCommentKeyBoard.getBtnMention().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses request code 1015. A picked friend comes back with result code 3006.
                UIHelper.showSelectFriendsActivity(PostCommentActivity.this, 1015);
            }
        });
        et_content.requestFocus();
        AndroidUtil.showSoftInput(et_content);
    }

    private void showKeyboardPanel(int type) {
        // The current soft-keyboard state and the editor go to toggleFuncView, which uses them to
        // switch between the keyboard and the panel of the given type.
        myCommentKeyBoard.getLyKvml().toggleFuncView(type, myCommentKeyBoard.isSoftKeyboardShown(), et_content);
    }

    /**
     * The panel is always resized to the given height. The height is saved and the panel switched
     * only when it differs from the keyboard's stored height, so repeated taps with the same
     * height skip both.
     */
    protected void setKeyboardHeight(int keyboardHeight) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) myCommentKeyBoard.getLyKvml().getLayoutParams();
        layoutParams.height = keyboardHeight;
        myCommentKeyBoard.getLyKvml().setLayoutParams(layoutParams);
        if (myCommentKeyBoard.softKeyboardHeight != keyboardHeight) {
            myCommentKeyBoard.softKeyboardHeight = keyboardHeight;
            DensityUtil.saveKeyboardHeight(this, myCommentKeyBoard.softKeyboardHeight);
            myCommentKeyBoard.switchFunc(myCommentKeyBoard.softKeyboardHeight);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard and panel are hidden whenever the screen is paused.
        myCommentKeyBoard.hideKeyboard();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onFuncClose() {

    }

    @Override
    public void onFuncPop(int keyboardHeight) {

    }

}
