/*
 * Static helpers that build and show the app's dialogs, popups and bottom sheets: confirm prompts,
 * loading dialogs, tag picking, tipping, questionnaires, filters, page and title pickers, update
 * prompts and sharing. Most methods inflate a layout, wire click listeners that hand the choice
 * back through a callback and close the window, then set gravity, size and animation before
 * show(). The comment-share path runs getShareCommentFile, which loads images into an off-screen
 * card and renders it to a bitmap. The bitmap goes to showShareImgBottom, which checks storage
 * permission and opens a platform sheet; share compresses the bitmap on a worker thread, and
 * ShareHandler passes the file to the share SDK. State kept between calls lives in static fields:
 * three load flags for the share card, the save toggle, and the single loading dialog behind
 * showProgressDialog and dismissDialog.
 */
package com.renleria.vgtime.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ResultCallback;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.users.BasicInformationActivity;
import com.renleria.vgtime.activitys.users.LoginActivity;
import com.renleria.vgtime.adapter.ArticlePageSelectorAdapter;
import com.renleria.vgtime.adapter.GameTopicFilterAdapter;
import com.renleria.vgtime.adapter.UserTitleSelectorAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.comment.CommentListItemBean;
import com.renleria.vgtime.bean.games.GameTopicListItemBean;
import com.renleria.vgtime.bean.init.AdvertisingBean;
import com.renleria.vgtime.bean.init.UpdateVersionBean;
import com.renleria.vgtime.bean.post.PostSelectedBean;
import com.renleria.vgtime.bean.users.AnswerBean;
import com.renleria.vgtime.bean.users.QuesBean;
import com.renleria.vgtime.bean.users.QuesOptionItemBean;
import com.renleria.vgtime.bean.users.UserTitleItemBean;
import com.renleria.vgtime.services.DownApkServer;
import com.renleria.vgtime.widget.flowlayout.TagAdapter;
import com.renleria.vgtime.widget.flowlayout.TagFlowLayout;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import d7.ChargeCallback;
import d7.CommentMoreListener;
import d7.QuesSubmitCallback;
import callback.StringCallback;
import d7.TagSelectCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import compress.ImageCompressor;
import publish.TweetModel;

import collection.ListUtils;

import app.config.AppConstants;

import app.util.ColorUtils;

import share.ShareDialog;

import flow.FlowTagAdapterItem;

import json.JsonUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import rc.PermissionCallback;
import rc.PermissionGroup;
import rc.PermissionHelper;

import api.http.HttpApi;

import io.reactivex.rxjava3.functions.Consumer;

public class DialogUtils {

    /**
     * Load flags for the share card built by getShareCommentFile. Each is reset to false when a
     * build starts and set once the cover, the avatar or the inline images are handled, either
     * loaded or absent. Because they are static, every call reads and writes the same three flags.
     */
    private static boolean isCoverLoaded = false, isAvatarLoaded = false, isImagesLoaded = false;
    /**
     * Whether the shared image is also kept on the device. It is set to true each time the share
     * sheet opens and toggled by the sheet's save row. Its value is read when a platform is tapped
     * and handed through share to ImageCompressor.compress.
     */
    private static boolean is_save;

    /**
     * Receives the server's data for a newly created tag, as the toString of the response data,
     * from showAddTagDialog.
     */
    public interface AddTagSuccessCallBack {
        void onSuccess(String json);
    }

    /**
     * Dismisses only a dialog that exists and is showing. Any exception thrown by dismiss is
     * printed and swallowed, so the share callbacks can close the progress dialog without checks
     * of their own.
     */
    private static void dismissDialog(MaterialDialog materialDialog) {
        try {
            if (materialDialog != null && materialDialog.isShowing()) {
                materialDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            materialDialog = null;
        }
    }

    /**
     * Returns a MaterialDialog builder whose background, text, button, ripple and link colours are
     * resolved through ColorUtils for the given context. The title is set only when it is
     * non-null, and showTimeLineMoreDialog relies on this for an untitled item list.
     */
    public static MaterialDialog.Builder getDialogBuilder(Context context, String title) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.backgroundColor(ColorUtils.getColor(context, R.color.bg_common_white));
        builder.contentColor(ColorUtils.getColor(context, R.color.text_black_main));
        builder.widgetColor(ColorUtils.getColor(context, R.color.text_blue));
        builder.titleColor(ColorUtils.getColor(context, R.color.text_black_main));
        builder.positiveColor(ColorUtils.getColor(context, R.color.text_blue));
        builder.negativeColor(ColorUtils.getColor(context, R.color.text_black_vice));
        builder.buttonRippleColor(ColorUtils.getColor(context, R.color.text_blue));
        builder.linkColor(ColorUtils.getColor(context, R.color.text_blue));
        if (title != null) {
            builder.title(title);
        }
        return builder;
    }

    /**
     * Builds a picture card for a comment or answer and opens the share sheet for it. The card is
     * inflated without a parent and sized from the screen width. Three sources load independently:
     * the cover, the avatar and the inline images. Each one marks its static flag, and a render to
     * bitmap is started whenever a source finishes while all three flags are set. The render
     * callback checks the flags again before it dismisses materialDialog and calls
     * showShareImgBottom with the comment id, its content as the title, and type 9. A failed cover
     * or avatar load closes the progress dialog and shows a failure toast.
     */
    public static void getShareCommentFile(FragmentActivity activity,
                                           MaterialDialog materialDialog,
                                           String cover_url,
                                           String title,
                                           CommentListItemBean mBean,
                                           boolean isQuestion) {
        View shareHeadView = LayoutInflater.from(activity).inflate(R.layout.view_share_comment, null);
        LinearLayout llShareImgContainer = (LinearLayout) shareHeadView.findViewById(R.id.ll_share_img_container);
        RelativeLayout rlShareCover = (RelativeLayout) shareHeadView.findViewById(R.id.rl_share_cover);
        ImageView ivShareCover = (ImageView) shareHeadView.findViewById(R.id.iv_share_cover);
        TextView tvShareTitle = (TextView) shareHeadView.findViewById(R.id.tv_share_title);
        CircleImageView civShareUserAvatar = (CircleImageView) shareHeadView.findViewById(R.id.civ_share_user_avatar);
        TextView tvShareUserName = (TextView) shareHeadView.findViewById(R.id.tv_share_user_name);
        TextView tvShareUserDesc = (TextView) shareHeadView.findViewById(R.id.tv_share_user_desc);
        TextView tvShareContent = (TextView) shareHeadView.findViewById(R.id.tv_share_content);
        LinearLayout llShareContainer = (LinearLayout) shareHeadView.findViewById(R.id.ll_share_container);

        // The view has no parent to size it, so the outer container is given the screen width
        // explicitly; the rendered picture is as wide as the screen.
        ViewGroup.LayoutParams layoutParams = llShareContainer.getLayoutParams();
        layoutParams.width = AndroidUtil.getScreenWidth();
        llShareContainer.setLayoutParams(layoutParams);

        // The cover area keeps a 5:2 width-to-height ratio. On a 1080 px wide screen it is 1080 *
        // 2 / 5 = 432 px tall, using integer division.
        ViewGroup.LayoutParams layoutParams1 = rlShareCover.getLayoutParams();
        layoutParams1.height = AndroidUtil.getScreenWidth() * 2 / 5;
        rlShareCover.setLayoutParams(layoutParams1);

        tvShareTitle.setText(title);
        tvShareUserName.setText(mBean.getUser_name());
        Utils.showNickNameLevelColor(tvShareUserName, mBean.getUser_level(), R.color.text_black_main);
        // The subtitle shows the answered-question text when isQuestion is set, and the
        // posted-comment text otherwise.
        if (isQuestion) {
            tvShareUserDesc.setText("回答的问题");
        } else {
            tvShareUserDesc.setText("发布的评论");
        }
        // The content text is formatted by StringUtils.getContent against the same TextView before
        // the card is rendered, so the picture shows the formatted text.
        tvShareContent.setText(StringUtils.getContent(activity, mBean.getContent(), tvShareContent, false, true));

        // The flags are cleared before any loader starts. Otherwise flags left over from an
        // earlier card could make isAllImgLoaded true before this card's images are in place.
        isCoverLoaded = false;
        isAvatarLoaded = false;
        isImagesLoaded = false;

        //cover
        if (!TextUtils.isEmpty(cover_url)) {
            // When a cover URL is present, the bitmap is placed in the card, the cover flag is
            // set, and the whole card is rendered if the avatar and images are already done. The
            // render is asynchronous, so its callback tests the flags again before it closes
            // materialDialog and opens the share sheet.
            HttpApi.loadImage(activity, cover_url,
                    (Bitmap bitmap) -> {
                        ivShareCover.setImageBitmap(bitmap);
                        isCoverLoaded = true;
                        if (isAllImgLoaded()) {
                            BitmapManager.convertViewToBitmap(shareHeadView, (Bitmap bitmap1) -> {
                                if (isAllImgLoaded()) {
                                    dismissDialog(materialDialog);
                                    showShareImgBottom(activity, materialDialog, bitmap1, mBean.getObject_id(), mBean.getContent(), null, null, 9);
                                }
                            });
                        }
                    }, e -> {
                        dismissDialog(materialDialog);
                        Utils.toastShow("分享失败");
                    });
        } else {
            // When there is no cover, its flag is set at once. The render runs now only if the
            // avatar and images are already done; otherwise a later loader starts it.
            isCoverLoaded = true;
            if (isAllImgLoaded()) {
                BitmapManager.convertViewToBitmap(shareHeadView, (Bitmap bitmap) -> {
                    if (isAllImgLoaded()) {
                        dismissDialog(materialDialog);
                        showShareImgBottom(activity, materialDialog, bitmap, mBean.getObject_id(), mBean.getContent(), null, null, 9);
                    }
                });
            }
        }

        //avatar
        if (!TextUtils.isEmpty(mBean.getUser_avatar())) {
            // When an avatar URL is present, the bitmap is set and Utils.showAvatarLevelCircle
            // applies the level styling before the flag is set. This means the styling is already
            // in place when the card is rendered.
            HttpApi.loadImage(activity, mBean.getUser_avatar(),
                    (Bitmap bitmap) -> {
                        civShareUserAvatar.setImageBitmap(bitmap);
                        Utils.showAvatarLevelCircle(civShareUserAvatar, mBean.getUser_level());
                        isAvatarLoaded = true;
                        if (isAllImgLoaded()) {
                            BitmapManager.convertViewToBitmap(shareHeadView, (Bitmap bitmap1) -> {
                                if (isAllImgLoaded()) {
                                    dismissDialog(materialDialog);
                                    showShareImgBottom(activity, materialDialog, bitmap1, mBean.getObject_id(), mBean.getContent(), null, null, 9);
                                }
                            });
                        }
                    }, e -> {
                        dismissDialog(materialDialog);
                        Utils.toastShow("分享失败");
                    });
        } else {
            // When there is no avatar, the flag is set at once, following the same rule as the
            // missing cover above.
            isAvatarLoaded = true;
            if (isAllImgLoaded()) {
                BitmapManager.convertViewToBitmap(shareHeadView, (Bitmap bitmap) -> {
                    if (isAllImgLoaded()) {
                        dismissDialog(materialDialog);
                        showShareImgBottom(activity, materialDialog, bitmap, mBean.getObject_id(), mBean.getContent(), null, null, 9);
                    }
                });
            }
        }

        //images
        if (mBean.getImages() != null && !mBean.getImages().equals("")) {
            // The inline images arrive as one URL-encoded, comma-separated string, which is
            // decoded and then split. For example, "a.jpg%2Cb.jpg" decodes to "a.jpg,b.jpg" and
            // gives two entries.
            String[] images = URLDecoder.decode(mBean.getImages()).split(",");
            llShareImgContainer.removeAllViews();
            // The container is emptied and then filled by BitmapManager.loadImgForContainer,
            // starting from index 0. Its callback delivers the bitmap of the card, and only then
            // is the images flag set.
            BitmapManager.loadImgForContainer(activity, images, 0, llShareImgContainer, shareHeadView, (Bitmap bitmap) -> {
                isImagesLoaded = true;
                if (isAllImgLoaded()) {
                    dismissDialog(materialDialog);
                    showShareImgBottom(activity, materialDialog, bitmap, mBean.getObject_id(), mBean.getContent(), null, null, 9);
                }
            });
        } else {
            // When there are no inline images, the card is rendered straight away and the images
            // flag is set inside the render callback. As a result, this callback can be the one
            // that opens the share sheet when the cover and avatar finished first.
            BitmapManager.convertViewToBitmap(shareHeadView, (Bitmap bitmap) -> {
                isImagesLoaded = true;
                if (isAllImgLoaded()) {
                    dismissDialog(materialDialog);
                    showShareImgBottom(activity, materialDialog, bitmap, mBean.getObject_id(), mBean.getContent(), null, null, 9);
                }
            });
        }
    }

    /**
     * True only when the cover, the avatar and the inline images have all been handled for the
     * current card.
     */
    private static boolean isAllImgLoaded() {
        return isCoverLoaded && isAvatarLoaded && isImagesLoaded;
    }

    /**
     * Binds question index of quesList into quesView and reuses the same view and dialog for every
     * step; each button press rebinds the view for index - 1 or index + 1. An out-of-range index
     * or an empty list leaves the view unchanged. Answers are kept in two places. Each option's
     * is_selected flag holds the choice, which is why stepping back shows earlier choices.
     * answerList holds one AnswerBean per question id and is what gets submitted.
     */
    private static void setQuesUI(FragmentActivity activity,
                                  Dialog quesDialog,
                                  View quesView,
                                  int index,
                                  List<QuesBean> quesList,
                                  List<AnswerBean> answerList,
                                  Consumer<ServerBaseBean> quesSubmitCallback) {
        if (index >= 0 && quesList != null && quesList.size() != 0 && (index < quesList.size())) {
            ImageView ivQuesClose = (ImageView) quesView.findViewById(R.id.iv_ques_close);
            TextView tvQuesTitle = (TextView) quesView.findViewById(R.id.tv_ques_title);
            TextView tvQuesContent = (TextView) quesView.findViewById(R.id.tv_ques_content);
            LinearLayout llQuesContainer = (LinearLayout) quesView.findViewById(R.id.ll_ques_container);
            TextView tvQuesLeft = (TextView) quesView.findViewById(R.id.tv_ques_left);
            TextView tvQuesRight = (TextView) quesView.findViewById(R.id.tv_ques_right);

            // The heading shows a 1-based position. For example, index 1 of 5 questions reads
            // 第2/5题.
            tvQuesTitle.setText("第" + (index + 1) + "/" + quesList.size() + "题");
            tvQuesContent.setText(quesList.get(index).getTitle());

            ivQuesClose.setOnClickListener(v -> quesDialog.dismiss());

            // The left button cancels on the first question and goes back on the others. The right
            // button submits on the last question and goes forward on the others. With a single
            // question, the left button cancels and the right button submits.
            if (index == 0) {
                tvQuesLeft.setText("取消");
            } else {
                tvQuesLeft.setText("上一题");
            }

            if (index == quesList.size() - 1) {
                tvQuesRight.setText("提交");
            } else {
                tvQuesRight.setText("下一题");
            }

            tvQuesLeft.setOnClickListener(v -> {
                if (index == 0) {
                    quesDialog.dismiss();
                } else {
                    // Going back first stores the selected option ids of the current question,
                    // even when none is chosen; an empty selection is saved as an empty list.
                    List<Integer> answers = new ArrayList<>();
                    answers.clear();
                    for (QuesOptionItemBean item : quesList.get(index).getOptions()) {
                        if (item.getIs_selected()) {
                            answers.add(item.getObject_id());
                        }
                    }
                    // Upsert into answerList, keyed by question object_id. An existing entry gets
                    // the new answers; otherwise a new AnswerBean is appended. Without the lookup,
                    // moving back and forth would add several entries for one question.
                    boolean is_first_set = false;
                    for (AnswerBean item : answerList) {
                        if (item.getObject_id() == quesList.get(index).getObject_id()) {
                            is_first_set = true;
                            item.setAnswers(answers);
                        }
                    }
                    if (!is_first_set) {
                        answerList.add(new AnswerBean(quesList.get(index).getObject_id(),
                                answers));
                    }
                    setQuesUI(activity, quesDialog, quesView, index - 1, quesList, answerList, quesSubmitCallback);
                }
            });

            tvQuesRight.setOnClickListener(v -> {
                // The right button collects and upserts the answers the same way as the back
                // button, and does so before the check below. An empty choice is therefore still
                // recorded in answerList, even though the user cannot move past it.
                List<Integer> answers = new ArrayList<>();
                answers.clear();
                for (QuesOptionItemBean item : quesList.get(index).getOptions()) {
                    if (item.getIs_selected()) {
                        answers.add(item.getObject_id());
                    }
                }
                boolean is_first_set = false;
                for (AnswerBean item : answerList) {
                    if (item.getObject_id() == quesList.get(index).getObject_id()) {
                        is_first_set = true;
                        item.setAnswers(answers);
                    }
                }
                if (!is_first_set) {
                    answerList.add(new AnswerBean(quesList.get(index).getObject_id(),
                            answers));
                }

                // At least one option must be selected to continue. On the last question, every
                // stored answer is serialised to JSON and sent with HttpApi.submitAnswers. The
                // server result goes to quesSubmitCallback and errors go to
                // DialogErrorHandler.INSTANCE; the dialog is not closed here.
                if (answers.size() > 0) {
                    if (index == quesList.size() - 1) {
                        HttpApi.submitAnswers(activity,
                                JsonUtils.toJson(JsonUtils.toJsonObject(answerList)), quesSubmitCallback,
                                DialogErrorHandler.INSTANCE);
                    } else {
                        setQuesUI(activity, quesDialog, quesView, index + 1, quesList, answerList, quesSubmitCallback);
                    }
                } else {
                    Utils.toastShow("还未做出选择哦");
                }
            });

            // The option rows are rebuilt for each bind, and each row's selected state mirrors its
            // bean. A tap flips the bean's is_selected flag and copies it to the row, so several
            // options can be selected at once.
            llQuesContainer.removeAllViews();
            for (int i = 0; i < quesList.get(index).getOptions().size(); i++) {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_question, null);
                RelativeLayout rlQuesOptionContent = (RelativeLayout) view.findViewById(R.id.rl_ques_option_content);
                rlQuesOptionContent.setSelected(quesList.get(index).getOptions().get(i).getIs_selected());

                TextView tvQuesOptionContent = (TextView) view.findViewById(R.id.tv_ques_option_content);
                // Each option's text is prefixed with StringUtils.getEnglishIndexLetter(i) for its
                // position i.
                tvQuesOptionContent.setText(StringUtils.getEnglishIndexLetter(i) + quesList.get(index).getOptions().get(i).getContent());
                // The click lambda needs an effectively final copy of the loop index.
                int finalI = i;
                rlQuesOptionContent.setOnClickListener(v -> {
                    quesList.get(index).getOptions().get(finalI).setIs_selected(!quesList.get(index).getOptions().get(finalI).getIs_selected());
                    rlQuesOptionContent.setSelected(quesList.get(index).getOptions().get(finalI).getIs_selected());
                });
                llQuesContainer.addView(view);
            }
        }
    }

    /**
     * Sends bitmap to one platform. With a network connection, the image is compressed into a file
     * on a new thread and the file is posted to a ShareHandler, which starts the share on the
     * thread that created the handler. Without a connection, materialDialog is closed and a
     * no-network toast is shown.
     */
    private static void share(Activity context,
                              MaterialDialog materialDialog,
                              Bitmap bitmap,
                              SHARE_MEDIA share_media,
                              UMShareListener listener,
                              boolean is_save) {
        if (NetUtil.isNetConnected()) {
            // The handler is created here, on the calling thread, so handleMessage runs on that
            // thread's looper and not on the worker thread below.
            ShareHandler handler = new ShareHandler(context, share_media, listener);
            new Thread(() -> {
                File file;
                // The compression size limit is 5 * 1024 * 1024 bytes for SINA and 10 * 1024 *
                // 1024 bytes for every other platform. The is_save parameter decides whether the
                // file is also kept.
                if (share_media == SHARE_MEDIA.SINA) {
                    file = ImageCompressor.compress(bitmap, 5 * 1024 * 1024, 50, ScannerUtils.ScannerType.RECEIVER, is_save);
                } else {
                    file = ImageCompressor.compress(bitmap, 10 * 1024 * 1024, 50, ScannerUtils.ScannerType.RECEIVER, is_save);
                }

                // Message.obtain reuses a pooled message. Its obj field carries the compressed
                // File to ShareHandler.handleMessage.
                Message msg = Message.obtain();
                msg.obj = file;
                handler.sendMessage(msg);
            }).start();
        } else {
            dismissDialog(materialDialog);
            Utils.toastShow(context.getResources().getString(R.string.noNetWork));
        }
    }

    /**
     * Bottom sheet that previews bitmap and offers six targets: WEIXIN, WEIXIN_CIRCLE, SINA, QQ,
     * QZONE and MORE. Tapping a target shows a cancelable progress dialog, closes the sheet and
     * calls share with the current static save flag. One listener serves all six targets: it
     * reports the share count and analytics on start, and it closes materialDialog on start,
     * cancel, error and result.
     */
    private static void shareImgBottom(Activity context,
                                       MaterialDialog materialDialog,
                                       Bitmap bitmap,
                                       int object_id,
                                       String shareTitle,
                                       String shareContent,
                                       String shareUrl,
                                       int shareType) {
        Dialog dialog = new Dialog(context, R.style.FullScreenDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_bottom, null);
        RelativeLayout rlShareImagePreview = (RelativeLayout) view.findViewById(R.id.rl_share_image_preview);
        // Tapping the preview area closes the sheet, the same as the cancel text.
        rlShareImagePreview.setOnClickListener(v -> dialog.dismiss());

        // Glide and Dialog.show are used only while the activity is alive. For a finishing or
        // destroyed activity, the dialog built above is never shown.
        if (!context.isDestroyed() && !context.isFinishing()) {
            ImageView ivSharePreview = (ImageView) view.findViewById(R.id.iv_share_image_preview);
            // A Glide error is printed and ignored, so a failed preview does not stop the sheet
            // from appearing.
            try {
                Glide.with(context).load(bitmap).into(ivSharePreview);
            } catch (Exception e) {
                e.printStackTrace();
            }

            LinearLayout llShareSave = (LinearLayout) view.findViewById(R.id.ll_share_save);
            ImageView ivShareSaveSelect = (ImageView) view.findViewById(R.id.iv_share_save);
            // The save row toggles the static is_save flag and swaps the check icon between the
            // normal and the selected mipmap.
            llShareSave.setOnClickListener(v -> {
                if (is_save) {
                    is_save = false;
                    ivShareSaveSelect.setImageDrawable(ColorUtils.getDrawable(context, R.mipmap.vote_item_normal));
                } else {
                    is_save = true;
                    ivShareSaveSelect.setImageDrawable(ColorUtils.getDrawable(context, R.mipmap.vote_item_selected));
                }
            });
            // Each new sheet starts with saving switched on, whatever value the previous sheet
            // left in is_save.
            is_save = true;
            ivShareSaveSelect.setImageDrawable(ColorUtils.getDrawable(context, R.mipmap.vote_item_selected));

            TextView tvShareCancel = (TextView) view.findViewById(R.id.tv_share_cancel);
            tvShareCancel.setOnClickListener(v -> dialog.dismiss());

            UMShareListener umShareListener = new UMShareListener() {
                /**
                 * @descrption 分享开始的回调
                 * @param platform 平台类型
                 */
                @Override
                public void onStart(SHARE_MEDIA platform) {
                    Logs.loge("onStart", "share_media=" + platform);
                    // Each known platform maps to its AppConstants share code for
                    // HttpApi.postShareCount; any other platform, including MORE, is counted as
                    // SHARE_OTHER. The count and the analytics event are sent when the share
                    // starts, not when it succeeds.
                    if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                        HttpApi.postShareCount(object_id, shareType, AppConstants.SHARE_WECHAT, null, true);
                    } else if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                        HttpApi.postShareCount(object_id, shareType, AppConstants.SHARE_WECHAT_CIRCLE, null, true);
                    } else if (platform.equals(SHARE_MEDIA.QQ)) {
                        HttpApi.postShareCount(object_id, shareType, AppConstants.SHARE_QQ, null, true);
                    } else if (platform.equals(SHARE_MEDIA.QZONE)) {
                        HttpApi.postShareCount(object_id, shareType, AppConstants.SHARE_QZONE, null, true);
                    } else if (platform.equals(SHARE_MEDIA.SINA)) {
                        HttpApi.postShareCount(object_id, shareType, AppConstants.SHARE_SINA, null, true);
                    } else {
                        HttpApi.postShareCount(object_id, shareType, AppConstants.SHARE_OTHER, null, true);
                    }
                    Utils.getAnalyticEvent(platform, shareType, shareTitle, shareContent, shareUrl, object_id, true);
                    dismissDialog(materialDialog);
                }

                /**
                 * @descrption 分享取消的回调
                 * @param platform 平台类型
                 */
                @Override
                public void onCancel(SHARE_MEDIA platform) {
                    Logs.loge("onCancel", "share_media=" + platform);
                    dismissDialog(materialDialog);
                    // No cancel toast is shown for QQ or QZONE; every other platform gets one.
                    if (!platform.equals(SHARE_MEDIA.QQ) && !platform.equals(SHARE_MEDIA.QZONE)) {
                        Utils.toastShow("分享取消");
                    }
                }

                /**
                 * @descrption 分享失败的回调
                 * @param platform 平台类型
                 * @param t 错误原因
                 */
                @Override
                public void onError(SHARE_MEDIA platform, Throwable t) {
                    Logs.loge("onError", "share_media=" + platform);
                    dismissDialog(materialDialog);
                    // The throwable's message is appended to the failure toast only when it is
                    // non-empty.
                    Utils.toastShow(TextUtils.isEmpty(t.getMessage()) ? "分享失败" : "分享失败：" + t.getMessage());
                }

                /**
                 * @descrption 分享成功的回调
                 * @param platform 平台类型
                 */
                @Override
                public void onResult(SHARE_MEDIA platform) {
                    dismissDialog(materialDialog);
                    Logs.loge("onResult", "share_media=" + platform);
                }
            };

            RelativeLayout rlShareWechat = (RelativeLayout) view.findViewById(R.id.rl_share_wechat);
            // Each target first shows the progress dialog, then closes the sheet, then starts
            // share with its platform constant.
            rlShareWechat.setOnClickListener(v -> {
                showProgressDialog(context, materialDialog, "", "分享中...", true);
                dialog.dismiss();
                share(context, materialDialog, bitmap, SHARE_MEDIA.WEIXIN, umShareListener, is_save);
            });

            RelativeLayout rlShareCircle = (RelativeLayout) view.findViewById(R.id.rl_share_circle);
            rlShareCircle.setOnClickListener(v -> {
                showProgressDialog(context, materialDialog, "", "分享中...", true);
                dialog.dismiss();
                share(context, materialDialog, bitmap, SHARE_MEDIA.WEIXIN_CIRCLE, umShareListener, is_save);
            });

            RelativeLayout rlShareSina = (RelativeLayout) view.findViewById(R.id.rl_share_sina);
            rlShareSina.setOnClickListener(v -> {
                showProgressDialog(context, materialDialog, "", "分享中...", true);
                dialog.dismiss();
                share(context, materialDialog, bitmap, SHARE_MEDIA.SINA, umShareListener, is_save);
            });

            RelativeLayout rlShareQQ = (RelativeLayout) view.findViewById(R.id.rl_share_qq);
            rlShareQQ.setOnClickListener(v -> {
                showProgressDialog(context, materialDialog, "", "分享中...", true);
                dialog.dismiss();
                share(context, materialDialog, bitmap, SHARE_MEDIA.QQ, umShareListener, is_save);
            });

            RelativeLayout rlShareQzone = (RelativeLayout) view.findViewById(R.id.rl_share_qzone);
            rlShareQzone.setOnClickListener(v -> {
                showProgressDialog(context, materialDialog, "", "分享中...", true);
                dialog.dismiss();
                share(context, materialDialog, bitmap, SHARE_MEDIA.QZONE, umShareListener, is_save);
            });

            RelativeLayout rlShareMore = (RelativeLayout) view.findViewById(R.id.rl_share_more);
            // MORE closes the sheet before it shows the progress dialog, the reverse of the other
            // targets.
            rlShareMore.setOnClickListener(v -> {
                dialog.dismiss();
                showProgressDialog(context, materialDialog, "", "分享中...", true);
                share(context, materialDialog, bitmap, SHARE_MEDIA.MORE, umShareListener, is_save);
            });

            // The window is full width, sized to its content, anchored to the bottom and given no
            // background of its own; it slides in with the bottom animation style.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            dialog.getWindow().setBackgroundDrawable(null);
            dialog.getWindow().setWindowAnimations(R.style.DialogBottomAnimStyle);

            dialog.setContentView(view);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    //添加标签
    public static void showAddTagDialog(FragmentActivity activity,
                                        List<String> sourceList,
                                        Set<Integer> selectSet,
                                        TagAdapter adapter,
                                        AddTagSuccessCallBack failureResponse) {
        // Dialog for typing a tag name; autoDismiss is off, so rejected input leaves the dialog
        // open. Empty input is rejected, and so is input longer than 10 characters counted before
        // trimming: "ab" with ten leading spaces has length 12 and fails. A trimmed name equal to
        // sourceList entry i adds index i to selectSet and refreshes adapter. If i is already in
        // selectSet, a duplicate toast is shown instead. In both cases the dialog closes without a
        // request. Any other name is sent to HttpApi.searchByTitle.
        MaterialDialog.Builder builder = getDialogBuilder(activity, "添加标签");
        builder.customView(R.layout.dialog_add_tag, true)
                .positiveText("确认")
                .autoDismiss(false)
                .onPositive((dialog, which) -> {
                    EditText etAddTag = (EditText) dialog.getCustomView().findViewById(R.id.et_add_tag);
                    if (TextUtils.isEmpty(etAddTag.getText())) {
                        Utils.toastShow("请输入标签内容!");
                    } else if (etAddTag.getText().length() > 10) {
                        Utils.toastShow("请将内容控制在10个字符以内!");
                    } else {
                        // A linear scan over sourceList; the first match decides and returns, so
                        // later entries with the same title are never reached.
                        for (int i = 0; i < sourceList.size(); i++) {
                            if (sourceList.get(i).equals(etAddTag.getText().toString().trim())) {
                                if (selectSet.contains(i)) {
                                    Utils.toastShow("已有同名标签!");
                                    dialog.dismiss();
                                } else {
                                    selectSet.add(i);
                                    adapter.setSelectedList(selectSet);
                                    adapter.notifyDataChanged();
                                    dialog.dismiss();
                                }
                                return;
                            }
                        }
                        HttpApi.searchByTitle(activity, etAddTag.getText().toString().trim(),
                                res -> {
                                    // Codes from 200 to 300 inclusive count as success: the
                                    // response data goes to failureResponse and the dialog closes.
                                    // For any other code, only the server's display message is
                                    // shown and the dialog stays open so the user can try again.
                                    if (res.getCode() >= 200 && res.getCode() <= 300) {
                                        Utils.toastShow(res.getDisplay_message());
                                        failureResponse.onSuccess(res.getData().toString());
                                        dialog.dismiss();
                                    } else {
                                        Utils.toastShow(res.getDisplay_message());
                                    }
                                });
                    }
                })
                .negativeText("取消")
                .onNegative((dialog, which) -> {
                    // Cancel hides the soft keyboard before it dismisses the dialog, because the
                    // keyboard is opened on this field when the dialog appears.
                    EditText etAddTag = (EditText) dialog.getCustomView().findViewById(R.id.et_add_tag);
                    AndroidUtil.hideSoftKeyboard(etAddTag);
                    dialog.dismiss();
                });
        MaterialDialog materialDialog = builder.show();
        // The field is looked up from the shown dialog so the soft keyboard opens on it straight
        // away.
        EditText etAddTag = (EditText) materialDialog.getCustomView().findViewById(R.id.et_add_tag);
        AndroidUtil.showSoftInput(etAddTag);
    }

    public static void showAdvertisingDialog(FragmentActivity activity,
                                             AdvertisingBean advertisingBean) {
        // Shows a cached advertisement image. The image is expected in the file that
        // Utils.getDownloadFile returns for the ad's title. If that file exists and is non-empty,
        // it is shown in a centred dialog and the ad id is stored under KEY_ADVERTISING_ID.
        // Otherwise nothing is shown and the picture is downloaded to that path, where a later
        // call will find it. Nothing happens at all while the activity is finishing or destroyed.
        Dialog dialog = new Dialog(activity, R.style.MyDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_advertising, null);
        RelativeLayout rlAdvertising = (RelativeLayout) view.findViewById(R.id.rl_advertising);
        ImageView ivAdvertising = (ImageView) view.findViewById(R.id.iv_advertising);
        File file = Utils.getDownloadFile(true, advertisingBean.getTitle());
        Logs.loge("showAdvertisingDialog", file.exists() + " - " + file.getAbsolutePath());

        if (!activity.isFinishing() && !activity.isDestroyed()) {
            if (file.exists() && file.length() != 0) {
                // The Glide options follow the stored day mode: optionsUserPic in day mode, which
                // is the default (true), and optionsUserPic_night otherwise.
                Glide.with(activity)
                        .load(file)
                        .apply(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ?
                                ImageLoaderManager.optionsUserPic : ImageLoaderManager.optionsUserPic_night)
                        .into(ivAdvertising);
                BaseApplication.put(AppConstants.KEY_ADVERTISING_ID, advertisingBean.getId());

                // Tapping the image reports the click through HttpApi.requestAd and ignores the
                // response. It then opens the ad URL through UIHelper.getHref and closes the
                // dialog.
                rlAdvertising.setOnClickListener(v -> {
                    HttpApi.requestAd(activity,
                            String.valueOf(advertisingBean.getId()), 2, "0",
                            res -> {
                            });
                    UIHelper.getHref(activity, advertisingBean.getUrl(), true);
                    dialog.dismiss();
                });

                dialog.setContentView(view);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.getWindow().setWindowAnimations(R.style.DialogCenterAnimStyle);
                dialog.getWindow().setGravity(Gravity.CENTER);
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                // The width is in pixels. On a 1080 px screen the dialog is 1000 px wide, and its
                // height stays at the window's default.
                params.width = activity.getResources().getDisplayMetrics().widthPixels - 80; //设置dialog的宽度
                dialog.getWindow().setAttributes(params);
                dialog.show();
            } else {
                HttpApi.downloadFile(activity,
                        advertisingBean.getWebPic(), file.getAbsolutePath(), null, null, null);
            }
        }
    }

    public static void showArticleMoreDialog(Activity activity,
                                             boolean is_top,
                                             boolean showIsTop,
                                             boolean is_excellent,
                                             boolean showIsExcellent,
                                             View.OnClickListener reportListener,
                                             View.OnClickListener topListener,
                                             View.OnClickListener excellentListener) {
        // Popup menu with report, top and excellent entries. Report needs a login: a guest is sent
        // to the login screen, and a logged-in user gets reportListener. The top and excellent
        // entries and their divider lines appear only when showIsTop or showIsExcellent is set.
        // Each label names the action for the current state; for example, is_top set gives 取消置顶.
        // Every entry closes the dialog before its listener runs, and a null listener is skipped.
        Dialog dialog = new Dialog(activity, R.style.MyDialogStyle);
        dialog.setContentView(R.layout.dialog_else);
        TextView report = (TextView) dialog.findViewById(R.id.tv_report);
        report.setOnClickListener(v -> {
            if (BaseApplication.getInstance().isLogin()) {
                dialog.dismiss();
                if (reportListener != null) {
                    reportListener.onClick(v);
                }
            } else {
                dialog.dismiss();
                UIHelper.showLoginActivity(activity);
            }
        });

        TextView setTop = (TextView) dialog.findViewById(R.id.tv_set_top);
        View vSetTopLine = dialog.findViewById(R.id.v_set_top_line);
        if (showIsTop) {
            if (is_top) {
                setTop.setText("取消置顶");
            } else {
                setTop.setText("置顶");
            }
            vSetTopLine.setVisibility(View.VISIBLE);
            setTop.setVisibility(View.VISIBLE);
            setTop.setOnClickListener(v -> {
                dialog.dismiss();
                if (topListener != null) {
                    topListener.onClick(v);
                }
            });
        } else {
            setTop.setVisibility(View.GONE);
            vSetTopLine.setVisibility(View.GONE);
        }

        TextView setExcellent = (TextView) dialog.findViewById(R.id.tv_set_excellent);
        View vSetExcellentLine = dialog.findViewById(R.id.v_set_excellent_line);
        if (showIsExcellent) {
            if (is_excellent) {
                setExcellent.setText("取消加精");
            } else {
                setExcellent.setText("加精");
            }
            vSetExcellentLine.setVisibility(View.VISIBLE);
            setExcellent.setVisibility(View.VISIBLE);
            setExcellent.setOnClickListener(v -> {
                dialog.dismiss();
                if (excellentListener != null) {
                    excellentListener.onClick(v);
                }
            });
        } else {
            vSetExcellentLine.setVisibility(View.GONE);
            setExcellent.setVisibility(View.GONE);
        }

        // With TOP | RIGHT gravity, x and y are offsets from the top-right corner: 12 dp in from
        // the right edge and 52 dp down, converted with Utils.dip2px.
        final Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        attributes.x = Utils.dip2px(12); //xy即为坐标
        attributes.y = Utils.dip2px(52);
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(attributes);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public static void showChargeDialog(Activity activity,
                                        int object_id,
                                        int object_type,
                                        String url,
                                        String authorName,
                                        String initChargeNum,
                                        String initChargeMessage,
                                        ChargeCallback chargeCallback) {
        // Tip dialog for an author. The pay channel is read from KEY_PAY_CHANNEL with a default of
        // 21. The label reads 使用支付宝支付 for 21 and 使用微信支付 for 24, and the user can change the
        // channel through showSelectChargeDialog. On submit the amount is validated, and a valid
        // amount goes to chargeCallback.submit together with the user id, the channel and a
        // description. Whenever the dialog closes, the current amount and message are passed to
        // chargeCallback.saveDraft. The caller can pass them back in as initChargeNum and
        // initChargeMessage to refill the fields.
        Dialog dialog = new Dialog(activity, R.style.MyDialogStyle);
        dialog.setContentView(R.layout.dialog_charge);
        ImageLoaderManager.loadImage(activity, url,
                (CircleImageView) dialog.findViewById(R.id.ci_charge_author_avatar), Utils.dip2px(48), 1);

        TextView change_channel = (TextView) dialog.findViewById(R.id.tv_charge_change);
        TextView tv_charge_channel = (TextView) dialog.findViewById(R.id.tv_charge_channel);

        if (BaseApplication.get(AppConstants.KEY_PAY_CHANNEL, 21) == 21) {
            tv_charge_channel.setText("使用支付宝支付");
        } else if (BaseApplication.get(AppConstants.KEY_PAY_CHANNEL, 21) == 24) {
            tv_charge_channel.setText("使用微信支付");
        }

        // The chosen channel arrives as the string "21" or "24", is stored, and updates the label.
        // Any other value is stored but leaves the label unchanged.
        change_channel.setOnClickListener(v -> {
            showSelectChargeDialog(activity, result -> {
                BaseApplication.put(AppConstants.KEY_PAY_CHANNEL, Integer.valueOf(result));
                if (Integer.valueOf(result) == 24) {
                    tv_charge_channel.setText("使用微信支付");
                } else if (Integer.valueOf(result) == 21) {
                    tv_charge_channel.setText("使用支付宝支付");
                }
            });
        });

        ((TextView) dialog.findViewById(R.id.tv_charge_author_name)).setText(authorName);

        EditText etChargeNum = (EditText) dialog.findViewById(R.id.et_charge_num);
        if (!TextUtils.isEmpty(initChargeNum)) {
            etChargeNum.setText(initChargeNum);
        }
        // Moves the cursor to the end of any prefilled amount.
        etChargeNum.setSelection(etChargeNum.getText().length());

        EditText etChargeMsg = (EditText) dialog.findViewById(R.id.et_charge_msg);
        // When posting is forbidden, the message box is disabled and shows FORBID_TIP as its hint,
        // if one is set. Otherwise it stays enabled and uses CHARGE_MSG_HINT, if one is set. A
        // saved draft message is filled in either way.
        if (AppConstants.POST_STATUS == AppConstants.STATUS_FORBIDDEN) {
            if (!TextUtils.isEmpty(AppConstants.FORBID_TIP)) {
                etChargeMsg.setHint(AppConstants.FORBID_TIP);
            }
            etChargeMsg.setEnabled(false);
        } else {
            if (!TextUtils.isEmpty(AppConstants.CHARGE_MSG_HINT)) {
                etChargeMsg.setHint(AppConstants.CHARGE_MSG_HINT);
            }
            etChargeMsg.setEnabled(true);
        }
        if (!TextUtils.isEmpty(initChargeMessage)) {
            etChargeMsg.setText(initChargeMessage);
        }

        TextView tvChargeSubmit = (TextView) dialog.findViewById(R.id.tv_charge_submit);
        tvChargeSubmit.setOnClickListener(v -> {
            if (TextUtils.isEmpty(etChargeNum.getText())) {
                Utils.toastShow("打赏金额未填写");
            } else {
                // Unparsable text leaves money at 0, so it is reported as a zero amount. The
                // checks run in order: zero, negative, more than two decimal digits as counted by
                // Utils.getNumberDecimalDigits, and above 1000. For example, "12.5" and "1000"
                // pass, "1001" fails the limit, and "abc" fails as zero.
                double money = 0;
                try {
                    money = Double.parseDouble(String.valueOf(etChargeNum.getText()));
                } catch (Exception e) {

                }
                if (money == 0) {
                    Utils.toastShow("打赏金额不能为0");
                } else if (money < 0) {
                    Utils.toastShow("打赏金额不能为负数");

                } else if (Utils.getNumberDecimalDigits(money) > 2) {
                    Utils.toastShow("打赏金额小数点不超过两位");

                } else if (money > 1000) {
                    Utils.toastShow("打赏金额最多不超过1000元");
                } else {
                    // The channel is passed through only when it is 21; any other stored value is
                    // submitted as 24. The description embeds the double's text, so an input of
                    // "10" gives 示例应用打赏_10.0元.
                    chargeCallback.submit(object_id,
                            BaseApplication.getInstance().getUserInfo().getUser_id(),
                            object_type,
                            BaseApplication.get(AppConstants.KEY_PAY_CHANNEL, 21) == 21 ? 21 : 24,
                            19,
                            money,
                            "示例应用打赏_" + money + "元",
                            "示例应用打赏_" + money + "元",
                            String.valueOf(etChargeMsg.getText()));
                    AndroidUtil.hideSoftKeyboard(etChargeMsg);
                    dialog.dismiss();
                }
            }
        });
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.DialogCenterAnimStyle);
        // saveDraft runs on every dismissal, including the one right after a successful submit.
        dialog.setOnDismissListener((DialogInterface di) -> {
            chargeCallback.saveDraft(String.valueOf(etChargeNum.getText()), String.valueOf(etChargeMsg.getText()));
        });
        dialog.show();
    }

    public static void showChooseTagDialog(FragmentActivity activity,
                                           List<PostSelectedBean> tags,
                                           PostSelectedBean[] selectedBeans,
                                           TagSelectCallback tagSelectCallback,
                                           DialogInterface.OnDismissListener dismissListener) {
        // Tag chooser built on TagFlowLayout. getView gives position 0 a separate add-tag layout
        // and shows titles for the other positions. The code maps layout position p to tags.get(p
        // - 1) throughout. Tapping position 0 opens showAddTagDialog unless five or more tags are
        // already selected. Confirm passes the chosen beans to tagSelectCallback as an array. The
        // close icon only dismisses, and dismissListener runs in either case.
        Dialog tag_dialog = new Dialog(activity, R.style.MyDialogStyle);
        tag_dialog.setContentView(R.layout.dialog_choose_tag);
        TagFlowLayout flowlayout_tag = (TagFlowLayout) tag_dialog.findViewById(R.id.flowlayout_tag);

        TagAdapter adapter = new TagAdapter<PostSelectedBean>(tags, true, false) {
            @Override
            public View getView(FlowTagAdapterItem flowTagAdapterItem, int position, PostSelectedBean item) {
                TextView tv;
                // Position 0 uses the add-tag layout and gets no text; every other position shows
                // its item's title.
                if (position == 0) {//第一项添加标签
                    tv = (TextView) activity.getLayoutInflater().inflate(R.layout.item_choose_tag_first,
                            flowlayout_tag, false);
                } else {
                    tv = (TextView) activity.getLayoutInflater().inflate(R.layout.item_choose_tag,
                            flowlayout_tag, false);
                    tv.setText(item.getTitle());
                }
                return tv;
            }
        };
        flowlayout_tag.setAdapter(adapter);

        //集合有值，传入已有标签，需要设置已选中标签
        if (tags != null && tags.size() > 0 && selectedBeans != null && selectedBeans.length > 0) {
            //获取已选标签在集合中的位置
            Set<Integer> selectSet = new LinkedHashSet<>();
            // For each preselected bean, the first tag with the same id is found, and its index
            // plus one becomes its layout position. For example, tags with ids 7, 8 and 9 and a
            // selected bean with id 9 give the set {3}. A bean with no match is skipped.
            for (int i = 0; i < selectedBeans.length; i++) {
                for (int j = 0; j < tags.size(); j++) {
                    if (selectedBeans[i].getId() == tags.get(j).getId()) {
                        // +1 是因为第一项被用来添加标签，以方便维护
                        selectSet.add(j + 1);
                        break;
                    }
                }
            }
            //选中与Set集合中对应位置的标签
            adapter.setSelectedList(selectSet);
        }

        // Titles in tag order. The add-tag dialog uses them to recognise a name that already
        // exists.
        List<String> sourceList = new ArrayList<>();

        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                sourceList.add(tags.get(i).getTitle());
            }
        }

        flowlayout_tag.setOnTagClickListener((l, position, wtf) -> {
            if (position == 0) {
                // The limit of five selections is checked before the add dialog opens; at the
                // limit, only a toast is shown.
                if (flowlayout_tag.getSelectedList().size() >= 5) {
                    Utils.toastShow("最多选择5个");
                    return true;
                } else {
                    showAddTagDialog(activity, sourceList, flowlayout_tag.getSelectedList(), adapter, new AddTagSuccessCallBack() {
                        @Override
                        public void onSuccess(String json) {
                            // A new tag from the server is put at the front of tags, which moves
                            // every existing tag one layout position further. The old selection is
                            // rebuilt with each non-zero position raised by one, and then position
                            // 1 is added for the new tag. For example, the selection {2, 3}
                            // becomes {3, 4, 1}.
                            PostSelectedBean jresult = JsonUtils.fromJson(json, PostSelectedBean.class);
                            ////将新增的标签添加到前端展示的标签列表里
                            tags.add(0, jresult);
                            Set<Integer> newSet = flowlayout_tag.getSelectedList();
                            Set<Integer> selectSet2 = new LinkedHashSet<>();
                            for (Integer i : newSet) {
                                // +1 是因为第一项被用来添加标签  +1以方便维护
                                if (i != 0) selectSet2.add(++i);
                            }
                            selectSet2.add(1);
                            List<PostSelectedBean> selectedtags = new ArrayList<>();
                            for (Integer i : selectSet2) {
                                if (i != 0) selectedtags.add(tags.get(i - 1));
                            }
                            adapter.setSelectedList(selectSet2);
                            adapter.notifyDataChanged();
                        }
                    });
                }
                return false;
            } else {
                return true;
            }
        });

        TextView tv_confirm = (TextView) tag_dialog.findViewById(R.id.tv_confirm);
        // Confirm maps each selected layout position i other than 0 to tags.get(i - 1). With a
        // null or empty tag list, the callback gets an empty array.
        tv_confirm.setOnClickListener(v -> {
            List<PostSelectedBean> selectedtags = new ArrayList<>();
            if (tags != null && tags.size() > 0) {
                for (Integer i : flowlayout_tag.getSelectedList()) {
                    if (i != 0) selectedtags.add(tags.get(i - 1));
                }
            }
            tagSelectCallback.onTagsSelected(ListUtils.toArray(selectedtags, PostSelectedBean.class));
            tag_dialog.dismiss();
        });

        ImageView iv_close = (ImageView) tag_dialog.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> tag_dialog.dismiss());

        tag_dialog.setOnDismissListener(dismissListener);
        tag_dialog.getWindow().setGravity(Gravity.CENTER);
        tag_dialog.setCancelable(true);
        // Outside taps do not close the chooser, but the back key does, because the dialog is
        // cancelable.
        tag_dialog.setCanceledOnTouchOutside(false);
        tag_dialog.getWindow().setWindowAnimations(R.style.DialogCenterAnimStyle);
        tag_dialog.show();
    }

    public static void showCommentMoreDialog(Context context,
                                             CommentListItemBean mBean,
                                             CommentMoreListener best_answer,
                                             CommentMoreListener share,
                                             CommentMoreListener reply,
                                             CommentMoreListener report) {
        // Action sheet for a comment. The report entry and the divider above reply are hidden when
        // the logged-in user wrote the comment; the user ids are compared as ints. The best-answer
        // entry appears only when the bean's show_bestanswer flag is set. The best-answer, share,
        // reply and report entries pass the bean, the clicked view and the dialog to their
        // listener and do not close the dialog, so each listener decides when to dismiss it. Only
        // cancel closes the dialog here, and a null listener makes its entry do nothing.
        Dialog dialog = new Dialog(context, R.style.MyDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_comment_more, null);
        LinearLayout ll_comment_set_bestanswer = (LinearLayout) view.findViewById(R.id.ll_comment_set_bestanswer);
        View view_comment_set_bestanswer = view.findViewById(R.id.view_comment_set_bestanswer);
        LinearLayout ll_comment_share = (LinearLayout) view.findViewById(R.id.ll_comment_share);
        LinearLayout ll_comment_reply = (LinearLayout) view.findViewById(R.id.ll_comment_reply);
        View view_comment_reply = view.findViewById(R.id.view_comment_reply);
        LinearLayout ll_comment_cancel = (LinearLayout) view.findViewById(R.id.ll_comment_cancel);
        LinearLayout ll_comment_report = (LinearLayout) view.findViewById(R.id.ll_comment_report);

        if (BaseApplication.getInstance().isLogin() && mBean.getUser_id().intValue() == BaseApplication.getInstance().getUserInfo().getUser_id()) {
            ll_comment_report.setVisibility(View.GONE);
            view_comment_reply.setVisibility(View.GONE);
        } else {
            ll_comment_report.setVisibility(View.VISIBLE);
            view_comment_reply.setVisibility(View.VISIBLE);
        }

        if (mBean.getShow_bestanswer()) {
            ll_comment_set_bestanswer.setVisibility(View.VISIBLE);
            view_comment_set_bestanswer.setVisibility(View.VISIBLE);
            ll_comment_set_bestanswer.setOnClickListener(v -> {
                if (best_answer != null) {
                    best_answer.onAction(mBean, v, dialog);
                }
            });
        } else {
            ll_comment_set_bestanswer.setVisibility(View.GONE);
            view_comment_set_bestanswer.setVisibility(View.GONE);
        }

        ll_comment_share.setOnClickListener(v -> {
            if (share != null) {
                share.onAction(mBean, v, dialog);
            }
        });

        ll_comment_reply.setOnClickListener(v -> {
            if (reply != null) {
                reply.onAction(mBean, v, dialog);
            }
        });

        ll_comment_report.setOnClickListener(v -> {
            if (report != null) {
                report.onAction(mBean, v, dialog);
            }
        });

        ll_comment_cancel.setOnClickListener(v -> dialog.dismiss());

        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.DialogCenterAnimStyle);
        dialog.show();
    }

    public static void showConfirmDialog(Context context, String msg, MaterialDialog.SingleButtonCallback confirmCallback) {
        // Two-button prompt titled 提示 with fixed confirm and cancel texts and the same colours as
        // getDialogBuilder. Confirm runs confirmCallback; cancel only closes the dialog.
        new MaterialDialog.Builder(context)
                .backgroundColor(ColorUtils.getColor(context, R.color.bg_common_white))
                .contentColor(ColorUtils.getColor(context, R.color.text_black_main))
                .widgetColor(ColorUtils.getColor(context, R.color.text_blue))
                .titleColor(ColorUtils.getColor(context, R.color.text_black_main))
                .positiveColor(ColorUtils.getColor(context, R.color.text_blue))
                .negativeColor(ColorUtils.getColor(context, R.color.text_black_vice))
                .buttonRippleColor(ColorUtils.getColor(context, R.color.text_blue))
                .linkColor(ColorUtils.getColor(context, R.color.text_blue))
                .title("提示")
                .content(msg)
                .positiveText("确认")
                .negativeText("取消")
                .onPositive(confirmCallback)
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    public static void showGameReviewSortTypeDialog(Activity activity,
                                                    View anchor,
                                                    boolean is_fullwindow,
                                                    int order_type,
                                                    int xoffset,
                                                    StringCallback stringCallback,
                                                    PopupWindow.OnDismissListener dismissListener) {
        // Popup for choosing a review order, 100 dp wide. The hotest view returns "1" and the
        // newest view returns "2" through stringCallback, and the popup then closes. order_type
        // marks the current choice; any value other than 1 or 2 leaves both views unselected.
        View sortTypeView = LayoutInflater.from(activity).inflate(R.layout.dialog_gamereview_sort_type, null, false);
        PopupWindow popupWindow = new PopupWindow(sortTypeView, Utils.dip2px(100), LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView tv_gamereview_order_newest = (TextView) sortTypeView.findViewById(R.id.tv_gamereview_order_newest);
        TextView tv_gamereview_order_hotest = (TextView) sortTypeView.findViewById(R.id.tv_gamereview_order_hotest);
        switch (order_type) {
            case 1:
                tv_gamereview_order_hotest.setSelected(true);
                tv_gamereview_order_newest.setSelected(false);
                break;
            case 2:
                tv_gamereview_order_hotest.setSelected(false);
                tv_gamereview_order_newest.setSelected(true);
                break;
        }

        tv_gamereview_order_hotest.setOnClickListener(v -> {
            stringCallback.onResult(String.valueOf(1));
            popupWindow.dismiss();
        });

        tv_gamereview_order_newest.setOnClickListener(v -> {
            stringCallback.onResult(String.valueOf(2));
            popupWindow.dismiss();
        });

        // A transparent background drawable, outside-touchable and focusable together let outside
        // taps and the back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true); //点击外部消失
        popupWindow.setTouchable(true); //设置可点击
        popupWindow.setFocusable(true);

        popupWindow.setOnDismissListener(dismissListener);
        // From SDK 26 up, the activity window is dimmed (alpha 0.6, dimAmount 1.0) while the popup
        // is open. Nothing in this method undoes it, so dismissListener is where the caller
        // restores the window.
        if (AndroidUtil.getAndroidSDKVersion() >= 26) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.6f;
            lp.dimAmount = 1.0f; //遮罩层的透明度
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            activity.getWindow().setAttributes(lp);
        }

        // In full-window mode, the popup is placed xoffset from the left and 92 dp plus the status
        // bar height from the top. For example, if dip2px gives 276 px for 92 dp and the status
        // bar is 72 px, then y is 348 px. Otherwise the popup drops down below anchor.
        if (is_fullwindow) {
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xoffset, Utils.dip2px(46 + 46) + AndroidUtil.getStatusBarHeight());
        } else {
            popupWindow.showAsDropDown(anchor);
        }
    }

    public static void showGameReviewTypeFilterDialog(Activity activity,
                                                      View anchor,
                                                      boolean is_fullwindow,
                                                      int checkedId,
                                                      int xoffset,
                                                      StringCallback stringCallback,
                                                      PopupWindow.OnDismissListener dismissListener) {
        // Popup for filtering reviews by play state. The values returned through stringCallback
        // are 1 for the all view and 2, 4, 5 and 6 for the wantplay, playing, complete and played
        // views. checkedId marks the matching view, and any other id, including 1, marks the all
        // view. Dimming, dismissal and placement work as in showGameReviewSortTypeDialog.
        View filterView = LayoutInflater.from(activity).inflate(R.layout.dialog_gamereview_filter_type, null, false);
        PopupWindow popupWindow = new PopupWindow(filterView, Utils.dip2px(100), LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView tv_gamereview_type_all = (TextView) filterView.findViewById(R.id.tv_gamereview_type_all);
        TextView tv_gamereview_type_wantplay = (TextView) filterView.findViewById(R.id.tv_gamereview_type_wantplay);
        TextView tv_gamereview_type_playing = (TextView) filterView.findViewById(R.id.tv_gamereview_type_playing);
        TextView tv_gamereview_type_complete = (TextView) filterView.findViewById(R.id.tv_gamereview_type_complete);
        TextView tv_gamereview_type_played = (TextView) filterView.findViewById(R.id.tv_gamereview_type_played);

        switch (checkedId) {
            case 2:
                tv_gamereview_type_all.setSelected(false);
                tv_gamereview_type_wantplay.setSelected(true);
                tv_gamereview_type_playing.setSelected(false);
                tv_gamereview_type_complete.setSelected(false);
                tv_gamereview_type_played.setSelected(false);
                break;
            case 4:
                tv_gamereview_type_all.setSelected(false);
                tv_gamereview_type_wantplay.setSelected(false);
                tv_gamereview_type_playing.setSelected(true);
                tv_gamereview_type_complete.setSelected(false);
                tv_gamereview_type_played.setSelected(false);
                break;
            case 5:
                tv_gamereview_type_all.setSelected(false);
                tv_gamereview_type_wantplay.setSelected(false);
                tv_gamereview_type_playing.setSelected(false);
                tv_gamereview_type_complete.setSelected(true);
                tv_gamereview_type_played.setSelected(false);
                break;
            case 6:
                tv_gamereview_type_all.setSelected(false);
                tv_gamereview_type_wantplay.setSelected(false);
                tv_gamereview_type_playing.setSelected(false);
                tv_gamereview_type_complete.setSelected(false);
                tv_gamereview_type_played.setSelected(true);
                break;
            default:
                tv_gamereview_type_all.setSelected(true);
                tv_gamereview_type_wantplay.setSelected(false);
                tv_gamereview_type_playing.setSelected(false);
                tv_gamereview_type_complete.setSelected(false);
                tv_gamereview_type_played.setSelected(false);
                break;
        }

        tv_gamereview_type_all.setOnClickListener(v -> {
            stringCallback.onResult(String.valueOf(1));
            popupWindow.dismiss();
        });

        tv_gamereview_type_wantplay.setOnClickListener(v -> {
            stringCallback.onResult(String.valueOf(2));
            popupWindow.dismiss();
        });

        tv_gamereview_type_playing.setOnClickListener(v -> {
            stringCallback.onResult(String.valueOf(4));
            popupWindow.dismiss();
        });

        tv_gamereview_type_complete.setOnClickListener(v -> {
            stringCallback.onResult(String.valueOf(5));
            popupWindow.dismiss();
        });

        tv_gamereview_type_played.setOnClickListener(v -> {
            stringCallback.onResult(String.valueOf(6));
            popupWindow.dismiss();
        });

        if (AndroidUtil.getAndroidSDKVersion() >= 26) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.6f;
            lp.dimAmount = 1.0f; //遮罩层的透明度
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            activity.getWindow().setAttributes(lp);
        }

        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true); //点击外部消失
        popupWindow.setTouchable(true); //设置可点击
        popupWindow.setFocusable(true);

        popupWindow.setOnDismissListener(dismissListener);
        if (is_fullwindow) {
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xoffset, Utils.dip2px(46 + 46) + AndroidUtil.getStatusBarHeight());
        } else {
            popupWindow.showAsDropDown(anchor);
        }
    }

    public static void showGameTopicFilterDialog(Activity activity,
                                                 View anchor,
                                                 GameTopicListItemBean filterTypes,
                                                 BaseQuickAdapter.OnItemClickListener itemClickListener) {
        View filterView = LayoutInflater.from(activity).inflate(R.layout.dialog_gametopic_filter_type, null, false);
        // Popup list of topic filters, 120 dp wide, backed by GameTopicFilterAdapter over
        // filterTypes. A row tap is forwarded to itemClickListener with its position, and the
        // popup then closes; the cancel text only closes it. Unlike the review popups, this popup
        // restores the activity window itself when it is dismissed.
        PopupWindow popupWindow = new PopupWindow(filterView, Utils.dip2px(120), LinearLayout.LayoutParams.WRAP_CONTENT);
        RecyclerView rv_gametopic_filter = (RecyclerView) filterView.findViewById(R.id.rv_gametopic_filter);
        rv_gametopic_filter.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        GameTopicFilterAdapter adapter = new GameTopicFilterAdapter(filterTypes);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            itemClickListener.onItemClick(adapter1, view, position);
            popupWindow.dismiss();
        });
        rv_gametopic_filter.setAdapter(adapter);

        TextView tv_gametopic_filter_cancel = (TextView) filterView.findViewById(R.id.tv_gametopic_filter_cancel);
        tv_gametopic_filter_cancel.setOnClickListener(v -> popupWindow.dismiss());

        if (AndroidUtil.getAndroidSDKVersion() >= 26) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.6f;
            lp.dimAmount = 1.0f; //遮罩层的透明度
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            activity.getWindow().setAttributes(lp);
        }

        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true); //点击外部消失
        popupWindow.setTouchable(true); //设置可点击
        popupWindow.setFocusable(true); //获取焦点

        // The restore (alpha 1, dimAmount 0) runs on every dismissal, whether by row, cancel,
        // outside tap or back key, and on every SDK level, including those where no dimming was
        // applied.
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = //当PopupWindow消失的时候恢复成原来的透明度
                    activity.getWindow().getAttributes();
            lp.alpha = 1f;
            lp.dimAmount = 0f; //遮罩层的透明度
            activity.getWindow().setAttributes(lp);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        });

        // The popup drops down below anchor, shifted 20 dp to the left.
        popupWindow.showAsDropDown(anchor, -Utils.dip2px(20), 0);
    }

    public static void showImageCodeDialog(FragmentActivity activity,
                                           Bitmap bitmap,
                                           StringCallback stringCallback) {
        // Image-code prompt that shows bitmap. Tapping the image asks HttpApi.getQrCode for a
        // fresh code, which replaces the image on success; a failure shows a toast. Typing is
        // handled by an ImageCodeWatcher, which receives the field, the dialog and stringCallback
        // to act on.
        Dialog imageCodeDialog = new Dialog(activity, R.style.MyInputDialogStyle);
        imageCodeDialog.setContentView(R.layout.dialog_image_code);
        EditText etImageCode = (EditText) imageCodeDialog.findViewById(R.id.et_image_code);
        ImageView iv_image_code = (ImageView) imageCodeDialog.findViewById(R.id.iv_image_code);
        iv_image_code.setOnClickListener(view -> //向服务器重新请求图片验证码
                HttpApi.getQrCode(activity, bitmap1 -> iv_image_code.setImageBitmap(bitmap1),
                        e -> Utils.toastShow("验证码获取失败")));
        iv_image_code.setImageBitmap(bitmap);
        etImageCode.addTextChangedListener(new ImageCodeWatcher(activity, etImageCode, imageCodeDialog, stringCallback));
        imageCodeDialog.getWindow().setGravity(Gravity.CENTER);
        imageCodeDialog.setCancelable(true);
        imageCodeDialog.setCanceledOnTouchOutside(true);
        imageCodeDialog.show();
    }

    public static void showItemsDialog(Context context, String title,
                                       RecyclerView.Adapter adapter,
                                       RecyclerView.LayoutManager layoutManager) {
        // List dialog for any RecyclerView adapter and layout manager. A non-empty title is shown
        // as the dialog's content text rather than its title. Only the background, content and
        // widget colours are themed here.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        if (!StringUtils.isEmpty(title)) {
            builder.content(title);
        }

        builder.backgroundColor(ColorUtils.getColor(context, R.color.bg_common_white));
        builder.contentColor(ColorUtils.getColor(context, R.color.text_black_main));
        builder.widgetColor(ColorUtils.getColor(context, R.color.text_blue));
        builder.adapter(adapter, layoutManager);
        builder.show();
    }

    public static void showMergeDialog(Context context, String headImgUrl, String nickName, String accessToken, int type, String openId, int rangeCode) {
        // Account choice dialog. The new-account button opens the registration settings screen
        // with the type, access token, avatar URL, open id and range code. The merge button opens
        // the register-confirm screen with the nickname, type, token and range code. Both buttons
        // close the dialog first. The width is the screen width minus 80 px.
        Dialog dialog = new Dialog(context, R.style.MyDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_merge_account, null);
        Button newAccountButton = (Button) view.findViewById(R.id.new_account);
        Button mergeAccountButton = (Button) view.findViewById(R.id.merge_account);

        newAccountButton.setOnClickListener(v -> {
            dialog.dismiss();
            UIHelper.showRegisterSettingActivity(context, 2, type, "",
                    accessToken, headImgUrl, openId, 0, rangeCode, "");
        });

        mergeAccountButton.setOnClickListener(v -> {
            dialog.dismiss();
            UIHelper.showRegisterConfirmActivity(context, nickName, type, accessToken, rangeCode);
        });

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.DialogCenterAnimStyle);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = context.getResources().getDisplayMetrics().widthPixels - 80; //设置dialog的宽度
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }

    public static void showPageSelector(Activity activity, int currentPageIndex,
                                        int totalPageNum,
                                        View.OnClickListener firstPageOnClick,
                                        View.OnClickListener lastPageOnClick,
                                        BaseQuickAdapter.OnItemClickListener itemClickListener) {
        // Bottom sheet for jumping to a page; page numbers are 1-based. The first and last buttons
        // are shown as selected and get no listener when the user is already on that page; for
        // example, currentPageIndex 1 leaves the first button inert. A grid cell tap forwards its
        // adapter position to itemClickListener and closes the sheet. The top strip and the close
        // icon only dismiss.
        Dialog dialog = new Dialog(activity, R.style.FullScreenDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_page_selector, null);
        RelativeLayout rl_page_selector_top = (RelativeLayout) view.findViewById(R.id.rl_page_selector_top);
        rl_page_selector_top.setOnClickListener(v -> dialog.dismiss());

        TextView tv_page_selector_first = (TextView) view.findViewById(R.id.tv_page_selector_first);
        if (currentPageIndex == 1) {
            tv_page_selector_first.setSelected(true);
        } else {
            tv_page_selector_first.setSelected(false);
            tv_page_selector_first.setOnClickListener(v -> {
                if (firstPageOnClick != null) {
                    firstPageOnClick.onClick(v);
                }
                dialog.dismiss();
            });
        }

        TextView tv_page_selector_last = (TextView) view.findViewById(R.id.tv_page_selector_last);
        if (currentPageIndex == totalPageNum) {
            tv_page_selector_last.setSelected(true);
        } else {
            tv_page_selector_last.setSelected(false);
            tv_page_selector_last.setOnClickListener(v -> {
                if (lastPageOnClick != null) {
                    lastPageOnClick.onClick(v);
                }
                dialog.dismiss();
            });
        }

        ImageView iv_share_selector_close = (ImageView) view.findViewById(R.id.iv_share_selector_close);
        iv_share_selector_close.setOnClickListener(v -> dialog.dismiss());

        RecyclerView rv_page_selector = (RecyclerView) view.findViewById(R.id.rv_page_selector);
        // GridLayoutManager extends LinearLayoutManager, so the five-column grid fits the declared
        // type.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(activity, 5);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        rv_page_selector.setLayoutManager(linearLayoutManager);
        rv_page_selector.setHasFixedSize(true);
        rv_page_selector.setNestedScrollingEnabled(false);

        // The list holds totalPageNum null strings, so its size sets the number of cells; 12 pages
        // give 12 cells in three rows of five, five and two. A totalPageNum of 0 gives an empty
        // grid, and a negative value throws NegativeArraySizeException.
        BaseQuickAdapter adapter = new ArticlePageSelectorAdapter(currentPageIndex, totalPageNum, Arrays.asList(new String[totalPageNum]));
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(adapter1, view1, position);
            }
            dialog.dismiss();
        });
        rv_page_selector.setAdapter(adapter);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialog.getWindow().setBackgroundDrawable(null);
        dialog.getWindow().setWindowAnimations(R.style.DialogBottomAnimStyle);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Asks a guest to log in before doing action (e.g. 点赞, 收藏); confirming opens the login
     * screen, cancelling only closes the dialog.
     */
    public static void showLoginDialog(Activity activity, String action) {
        showConfirmDialog(activity, "登录后才能" + action + "，现在去登录吗？", "去登录", "取消",
                (dialog, which) -> {
                    dialog.dismiss();
                    UIHelper.showLoginActivity(activity);
                });
    }

    /**
     * Same prompt, but the login screen is started for a result with requestCode, so the caller
     * can go on with the action once the user is back logged in.
     */
    public static void showLoginDialog(Activity activity, String action, int requestCode) {
        showConfirmDialog(activity, "登录后才能" + action + "，现在去登录吗？", "去登录", "取消",
                (dialog, which) -> {
                    dialog.dismiss();
                    activity.startActivityForResult(new Intent(activity, LoginActivity.class), requestCode);
                    // overridePendingTransition is called right after the start call so that the
                    // transition applies to the login screen.
                    activity.overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_stay);
                });
    }

    public static void showPrivacyDialog(Activity activity) {
        // Notice with one confirm button that only closes it; its text comes from the layout.
        Dialog privacyDialog = new Dialog(activity, R.style.MyDialogStyle);
        privacyDialog.setContentView(R.layout.dialog_privacy);
        Button btnPrivacyConfirm = (Button) privacyDialog.findViewById(R.id.btn_privacy_confirm);
        btnPrivacyConfirm.setOnClickListener(v -> privacyDialog.dismiss());
        privacyDialog.getWindow().setGravity(Gravity.CENTER);
        privacyDialog.setCancelable(true);
        privacyDialog.setCanceledOnTouchOutside(true);
        privacyDialog.getWindow().setWindowAnimations(R.style.DialogCenterAnimStyle);
        privacyDialog.show();
    }

    /**
     * Shows materialDialog, or a new progress dialog when materialDialog is null. A new dialog has
     * an indeterminate bar, the title when it is non-empty, and the content text, which defaults
     * to 加载中... when empty. A dialog passed in is reused as it is, so the title and content given
     * here apply only to new dialogs. Cancelability is applied in both cases, and the method
     * returns the dialog that is shown.
     */
    private static MaterialDialog showProgressDialog(Context context, MaterialDialog materialDialog,
                                           final String title,
                                           final String content,
                                           boolean isCancelable) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        if (!StringUtils.isEmpty(title)) {
            builder.title(title);
        }
        builder.content(StringUtils.isEmpty(content) ? "加载中..." : content);
        builder.progress(true, 0);
        builder.cancelable(isCancelable);
        builder.backgroundColor(ColorUtils.getColor(context, R.color.bg_common_white));
        builder.contentColor(ColorUtils.getColor(context, R.color.text_black_main));
        builder.widgetColor(ColorUtils.getColor(context, R.color.text_blue));
        if (materialDialog == null) {
            materialDialog = builder.build();
        }
        materialDialog.setCanceledOnTouchOutside(isCancelable);
        materialDialog.setCancelable(isCancelable);
        materialDialog.show();
        return materialDialog;
    }

    /**
     * The loading dialog shown by showProgressDialog(Context, String, String) until
     * dismissDialog().
     */
    private static MaterialDialog progressDialog;

    /**
     * Shows a cancelable loading dialog while a request runs; dismissDialog() closes it. A loading
     * dialog still open from before is closed first.
     */
    public static void showProgressDialog(Context context, String title, String content) {
        dismissDialog();
        // Passing null always builds a new dialog, so a later call never reshows an old one.
        progressDialog = showProgressDialog(context, null, title, content, true);
    }

    /**
     * Closes the loading dialog of showProgressDialog(Context, String, String), if one is open.
     */
    public static void dismissDialog() {
        dismissDialog(progressDialog);
        // Clearing the field makes a second call do nothing.
        progressDialog = null;
    }

    public static void showPublishForbidDialog(Activity activity, boolean must_answer) {
        // Notice shown when publishing is blocked. With must_answer false, FORBID_TIP replaces the
        // layout's text when it is non-empty; with must_answer true, the layout's own text stays.
        // The button only closes the notice.
        Dialog publishForbidDialog = new Dialog(activity, R.style.MyDialogStyle);
        publishForbidDialog.setContentView(R.layout.dialog_publish_forbid);
        TextView tv_publish_forbid_tip = (TextView) publishForbidDialog.findViewById(R.id.tv_publish_forbid_tip);
        if (!must_answer) {
            if (!TextUtils.isEmpty(AppConstants.FORBID_TIP)) {
                tv_publish_forbid_tip.setText(AppConstants.FORBID_TIP);
            }
        }
        Button btnPrivacyConfirm = (Button) publishForbidDialog.findViewById(R.id.btn_privacy_confirm);
        btnPrivacyConfirm.setOnClickListener(v -> publishForbidDialog.dismiss());
        publishForbidDialog.getWindow().setGravity(Gravity.CENTER);
        publishForbidDialog.setCancelable(true);
        publishForbidDialog.setCanceledOnTouchOutside(true);
        publishForbidDialog.getWindow().setWindowAnimations(R.style.DialogCenterAnimStyle);
        publishForbidDialog.show();
    }

    public static void showQuesDialog(FragmentActivity activity,
                                      List<QuesBean> quesList,
                                      QuesSubmitCallback submitCallback) {
        // A null or empty question list shows nothing.
        if (quesList == null || quesList.size() == 0) {
            return;
        }
        Dialog quesDialog = new Dialog(activity, R.style.MyDialogStyle);
        View quesView = LayoutInflater.from(activity).inflate(R.layout.dialog_question, null);
        // answerList belongs to this one dialog and is filled by setQuesUI as the user moves
        // through the questions. The server result reaches submitCallback together with the
        // dialog, so the caller chooses whether to close it. Outside taps never close the dialog,
        // but the back key does.
        List<AnswerBean> answerList = new ArrayList<>();
        setQuesUI(activity, quesDialog, quesView, 0, quesList, answerList,
                result -> submitCallback.onSubmit(quesDialog, result));
        quesDialog.getWindow().setGravity(Gravity.CENTER);
        quesDialog.setContentView(quesView);
        quesDialog.setCancelable(true);
        quesDialog.setCanceledOnTouchOutside(false);
        quesDialog.getWindow().setWindowAnimations(R.style.DialogCenterAnimStyle);
        quesDialog.show();
    }

    public static void showScanDialog(Context context, String reason, MaterialDialog.SingleButtonCallback onRetryClick) {
        // Single-action notice titled 提示. Confirm runs onRetryClick, and the negative callback
        // only closes the dialog.
        new MaterialDialog.Builder(context)
                .backgroundColor(ColorUtils.getColor(context, R.color.bg_common_white))
                .contentColor(ColorUtils.getColor(context, R.color.text_black_main))
                .widgetColor(ColorUtils.getColor(context, R.color.text_blue))
                .titleColor(ColorUtils.getColor(context, R.color.text_black_main))
                .positiveColor(ColorUtils.getColor(context, R.color.text_blue))
                .negativeColor(ColorUtils.getColor(context, R.color.text_black_vice))
                .buttonRippleColor(ColorUtils.getColor(context, R.color.text_blue))
                .linkColor(ColorUtils.getColor(context, R.color.text_blue))
                .title("提示")
                .content(reason)
                .positiveText("确认")
                .negativeText("")
                .onPositive(onRetryClick)
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    public static void showSelectChargeDialog(Activity activity, StringCallback stringCallback) {
        // Pay-channel picker. The wechat row returns "24" and the alipay row returns "21"; each
        // closes the keyboard and the dialog before it calls stringCallback.
        Dialog dialog = new Dialog(activity, R.style.MyDialogStyle);
        dialog.setContentView(R.layout.dialog_charge_channel);

        LinearLayout ll_charge_channel_wechat = (LinearLayout) dialog.findViewById(R.id.ll_charge_channel_wechat);
        ll_charge_channel_wechat.setOnClickListener(v -> {
            AndroidUtil.closeKeyBox(activity);
            dialog.dismiss();
            stringCallback.onResult(String.valueOf(24));
        });

        LinearLayout ll_charge_channel_alipay = (LinearLayout) dialog.findViewById(R.id.ll_charge_channel_alipay);
        ll_charge_channel_alipay.setOnClickListener(v -> {
            AndroidUtil.closeKeyBox(activity);
            dialog.dismiss();
            stringCallback.onResult(String.valueOf(21));
        });

        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.DialogCenterAnimStyle);
        dialog.show();
    }

    public static void showSelectPostDialog(FragmentActivity context, TweetModel tweetModel) {
        // A forbidden post status takes precedence and shows the general forbid notice. Otherwise,
        // a forbidden question status shows the notice with must_answer set. In both cases no
        // publish menu appears.
        if (AppConstants.POST_STATUS == AppConstants.STATUS_FORBIDDEN) {
            showPublishForbidDialog(context, false);
            return;
        }

        if (AppConstants.QUESTION_STATUS == AppConstants.STATUS_FORBIDDEN) {
            showPublishForbidDialog(context, true);
            return;
        }

        // Publish menu with three entries. Each entry logs a publish_type event and then opens, in
        // order, the short-post screen, the long-post screen, or the short-post screen in question
        // mode. The container animates in once the dialog is shown, and outside taps do not close
        // the menu.
        Dialog dialog = new Dialog(context, R.style.FullScreenDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_post, null);
        LinearLayout ll_post_select_container = (LinearLayout) view.findViewById(R.id.ll_post_select_container);
        ImageView iv_post_select_cancel = (ImageView) view.findViewById(R.id.iv_post_select_cancel);
        iv_post_select_cancel.setOnClickListener(v -> dialog.dismiss());

        TextView tv_post_select_short = (TextView) view.findViewById(R.id.tv_post_select_short);
        tv_post_select_short.setOnClickListener(v -> {
            MobclickAgent.onEvent(context, "publish_type", "随便说说");
            UIHelper.showPostShortActivity(context, tweetModel, false);
            dialog.dismiss();
        });

        TextView tv_post_select_long = (TextView) view.findViewById(R.id.tv_post_select_long);
        tv_post_select_long.setOnClickListener(v -> {
            MobclickAgent.onEvent(context, "publish_type", "发布文章");
            UIHelper.showPostLongActivity(context, tweetModel);
            dialog.dismiss();
        });

        TextView tv_post_select_question = (TextView) view.findViewById(R.id.tv_post_select_question);
        tv_post_select_question.setOnClickListener(v -> {
            MobclickAgent.onEvent(context, "publish_type", "提问");
            UIHelper.showPostShortActivity(context, tweetModel, true);
            dialog.dismiss();
        });

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnShowListener((DialogInterface dialog1) ->
                ll_post_select_container.startAnimation(AnimationUtils.loadAnimation(context, R.anim.post_select_container_in)));
        dialog.show();
    }

    public static void showSexDialog(FragmentActivity activity,
                                     Consumer<ServerBaseBean> callback,
                                     ResultCallback resultCallback) {
        // Sex picker whose three buttons stand for 1, 0 and 2. Only when activity is a
        // BasicInformationActivity is its sex field set and the value posted with key 2 for the
        // current user, with the results going to callback and resultCallback. From any other
        // activity, a tap just closes the dialog.
        Dialog dialog = new Dialog(activity, R.style.MyDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_sex, null);
        Button btnMan = (Button) view.findViewById(R.id.btn_man);
        Button btnWomen = (Button) view.findViewById(R.id.btn_women);
        Button btnUnknow = (Button) view.findViewById(R.id.btn_unknow);

        btnMan.setOnClickListener(v -> {
            if (activity instanceof BasicInformationActivity) {
                ((BasicInformationActivity) activity).sex = 1;
                HttpApi.postUserKeyValue(activity, 2, String.valueOf(1),
                        BaseApplication.getInstance().getUserInfo().getUser_id(), callback, resultCallback);
            }
            dialog.dismiss();
        });

        btnWomen.setOnClickListener(v -> {
            if (activity instanceof BasicInformationActivity) {
                ((BasicInformationActivity) activity).sex = 0;
                HttpApi.postUserKeyValue(activity, 2, String.valueOf(0),
                        BaseApplication.getInstance().getUserInfo().getUser_id(), callback, resultCallback);
            }
            dialog.dismiss();
        });

        btnUnknow.setOnClickListener(v -> {
            if (activity instanceof BasicInformationActivity) {
                ((BasicInformationActivity) activity).sex = 2;
                HttpApi.postUserKeyValue(activity, 2, String.valueOf(2),
                        BaseApplication.getInstance().getUserInfo().getUser_id(), callback, resultCallback);
            }
            dialog.dismiss();
        });

        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = activity.getResources().getDisplayMetrics().widthPixels - 80; //设置dialog的宽度
        dialog.getWindow().setAttributes(params);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.DialogCenterAnimStyle);
        dialog.show();
    }

    public static void showShareImgBottom(Activity activity,
                                          MaterialDialog materialDialog,
                                          Bitmap bitmap,
                                          int shareId,
                                          String shareTitle,
                                          String shareContent,
                                          String shareUrl,
                                          int shareType) {
        // Entry point for the image share sheet. When the storage permissions are already held,
        // the sheet opens at once. Otherwise they are requested and the sheet opens in onGranted,
        // whatever allGranted reports. A denial with never-ask offers a prompt that leads to the
        // permission settings; a plain denial has no further effect here.
        String[] permissions = PermissionGroup.Storage.PERMISSIONS;
        if (PermissionHelper.hasPermissions(activity, permissions)) {
            shareImgBottom(activity, materialDialog, bitmap, shareId, shareTitle, shareContent, shareUrl, shareType);
        } else {
            PermissionHelper.with(activity)
                    .permissions(permissions)
                    .request(new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            shareImgBottom(activity, materialDialog, bitmap, shareId, shareTitle, shareContent, shareUrl, shareType);
                        }

                        @Override
                        public void onDenied(List<String> deniedPermissions, boolean deniedAndNeverAsk) {
                            if (deniedAndNeverAsk) {
                                showConfirmDialog(activity, "请在设置中授予存储权限",
                                        (dialog, which) -> {
                                            dialog.dismiss();
                                            PermissionHelper.openPermissionSettings(activity);
                                        });
                            }
                        }
                    });
        }
    }

    /**
     * "More" menu of a timeline item: collect (or cancel the collect when isFavorited) and share.
     * The choice goes to handler as message collectWhat or shareWhat with arg1 the item position
     * and arg2 its detail type. Collecting needs a login; a guest gets the login prompt instead.
     */
    public static void showTimeLineMoreDialog(Activity activity, int itemPosition, int detailType,
                                              boolean isFavorited, Handler handler,
                                              int collectWhat, int shareWhat) {
        getDialogBuilder(activity, null)
                .items(isFavorited ? "取消收藏" : "收藏", "分享")
                .itemsCallback((dialog, itemView, position, text) -> {
                    dialog.dismiss();
                    if (position == 0) {
                        if (BaseApplication.getInstance().isLogin()) {
                            handler.obtainMessage(collectWhat, itemPosition, detailType).sendToTarget();
                        } else {
                            showLoginDialog(activity, "收藏");
                        }
                    } else {
                        handler.obtainMessage(shareWhat, itemPosition, detailType).sendToTarget();
                    }
                })
                .show();
    }

    public static void showUpdateVersionDialog(Context context, String title, UpdateVersionBean versionBean) {
        // Update prompt. When getComp() is 2 the cancel button is hidden, and since the dialog is
        // neither cancelable nor closed by outside taps, confirm is then the only way out. The
        // title and content replace the layout's defaults only when they are non-empty. Confirm
        // calls openPermission and closes the dialog without waiting for the permission result.
        Dialog dialog = new Dialog(context, R.style.MyDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_version, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);

        if (versionBean.getComp() == 2) {
            btnCancel.setVisibility(View.GONE);
        } else {
            btnCancel.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(versionBean.getContent())) {
            tvContent.setText(versionBean.getContent());
        }

        btnConfirm.setOnClickListener(v -> {
            openPermission(context, versionBean);
            dialog.dismiss();
        });

        btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setWindowAnimations(R.style.DialogCenterAnimStyle);
        dialog.show();
    }

    public static void showUserTitleSelector(Activity activity, List<UserTitleItemBean> origin_item,
                                             BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        // Title picker with an extra hide entry. origin_item is copied, so the caller's list is
        // not modified. A hide-title item is inserted at position 0 and is marked selected when no
        // title in the list is selected. The positions passed to onItemClickListener include that
        // extra item: 0 is the hide entry and k is origin_item.get(k - 1). For example, three
        // titles with none selected show the hide entry selected at 0 and the titles at 1 to 3.
        Dialog dialog = new Dialog(activity, R.style.FullScreenDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_user_title, null);
        view.findViewById(R.id.v_user_title_top).setOnClickListener(v -> dialog.dismiss());
        TextView tv_user_title_cancel = (TextView) view.findViewById(R.id.tv_user_title_cancel);
        tv_user_title_cancel.setOnClickListener(v -> dialog.dismiss());

        RecyclerView rv_user_title = (RecyclerView) view.findViewById(R.id.rv_user_title);
        rv_user_title.setLayoutManager(new LinearLayoutManager(activity));
        rv_user_title.setHasFixedSize(true);
        rv_user_title.setNestedScrollingEnabled(false);

        List<UserTitleItemBean> hide_item = new ArrayList<>(origin_item);
        boolean all_unselect = true;

        for (UserTitleItemBean item : hide_item) {
            if (item.getIs_selected()) {
                all_unselect = false;
                break;
            }
        }
        hide_item.add(0, new UserTitleItemBean(all_unselect, activity.getResources().getString(R.string.user_hide_title), 0));

        BaseQuickAdapter userTitleSelectorAdapter = new UserTitleSelectorAdapter(hide_item);
        userTitleSelectorAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(adapter, view1, position);
            }
            dialog.dismiss();
        });
        rv_user_title.setAdapter(userTitleSelectorAdapter);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialog.getWindow().setBackgroundDrawable(null);
        dialog.getWindow().setWindowAnimations(R.style.DialogBottomAnimStyle);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Opens ShareDialog for a link or an image, with defaults filled in. An empty title becomes
     * the content when type is 1, or 分享 if the content is also empty; for other types it becomes
     * 分享. An empty content and an empty action URL both become DEFAULT_SHARE_URL, and an empty
     * image becomes DEFAULT_SHARE_IMG. Non-empty URLs are URL-decoded.
     */
    public static void share(FragmentActivity activity, String shareTitle,
                             String shareContent,
                             String actionUrl,
                             String shareImg,
                             int shareId,
                             int type,
                             Object shareImgFile) {
        // For example, with an empty title and content "hi", type 1 gives the title "hi" and type
        // 2 gives 分享.
        shareTitle = TextUtils.isEmpty(shareTitle) ? type == 1 ? (TextUtils.isEmpty(shareContent)) ? "分享" : shareContent : "分享" : shareTitle;
        shareContent = TextUtils.isEmpty(shareContent) ? AppConstants.DEFAULT_SHARE_URL : shareContent;
        String shareUrl = TextUtils.isEmpty(actionUrl) ? AppConstants.DEFAULT_SHARE_URL : URLDecoder.decode(actionUrl);
        shareImg = TextUtils.isEmpty(shareImg) ? AppConstants.DEFAULT_SHARE_IMG : URLDecoder.decode(shareImg);

        // The parameters were reassigned above, so final copies are needed for the anonymous
        // listener to capture them.
        String shareTitle1 = shareTitle;
        String shareContent1 = shareContent;
        String shareUrl1 = shareUrl;
        String shareImg1 = shareImg;
        Dialog shareDialog = new ShareDialog(activity, shareTitle1, shareContent1, shareUrl1, shareImg1, type,
                shareId, shareImgFile, new UMShareListener() {
            /**
             * @descrption 分享开始的回调
             * @param platform 平台类型
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Logs.loge("onStart", "share_media=" + platform);
                // Analytics are logged and the share count is posted when the share starts, before
                // its outcome is known.
                Utils.getAnalyticEvent(platform, type, shareTitle1, shareContent1, shareUrl1, shareId, false);
                if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                    // For type 200 the reported link is the image address. Otherwise WEIXIN
                    // reports the defaulted, decoded shareUrl1, while the other platforms report
                    // actionUrl as it was passed in.
                    HttpApi.postShareCount(shareId, type, AppConstants.SHARE_WECHAT, type == 200 ? shareImg1 : shareUrl1, false);
                } else if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    HttpApi.postShareCount(shareId, type, AppConstants.SHARE_WECHAT_CIRCLE, type == 200 ? shareImg1 : actionUrl, false);
                } else if (platform.equals(SHARE_MEDIA.QQ)) {
                    HttpApi.postShareCount(shareId, type, AppConstants.SHARE_QQ, type == 200 ? shareImg1 : actionUrl, false);
                } else if (platform.equals(SHARE_MEDIA.QZONE)) {
                    HttpApi.postShareCount(shareId, type, AppConstants.SHARE_QZONE, type == 200 ? shareImg1 : actionUrl, false);
                } else if (platform.equals(SHARE_MEDIA.SINA)) {
                    HttpApi.postShareCount(shareId, type, AppConstants.SHARE_SINA, type == 200 ? shareImg1 : actionUrl, false);
                } else {
                    HttpApi.postShareCount(shareId, type, AppConstants.SHARE_OTHER, type == 200 ? shareImg1 : actionUrl, false);
                }
            }

            /**
             * @descrption 分享取消的回调
             * @param platform 平台类型
             */
            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Logs.loge("onCancel", "share_media=" + platform);
                if (!platform.equals(SHARE_MEDIA.QQ) && !platform.equals(SHARE_MEDIA.QZONE)) {
                    Utils.toastShow("分享取消");
                }
            }

            /**
             * @descrption 分享失败的回调
             * @param platform 平台类型
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Logs.loge("onError", "share_media=" + platform);
                // Unlike the image sheet, this error toast shows the throwable's message on its
                // own when it has one.
                Utils.toastShow(TextUtils.isEmpty(t.getMessage()) ? "分享失败" : t.getMessage());
            }

            /**
             * @descrption 分享成功的回调
             * @param platform 平台类型
             */
            @Override
            public void onResult(SHARE_MEDIA platform) {
                Logs.loge("onResult", "share_media=" + platform);
                // A MORE result ends without the success toast; every other platform shows it.
                if (platform == SHARE_MEDIA.MORE) {
                    return;
                }
                Utils.toastShow("分享成功！");
            }
        });
        // Outside taps do not close the share dialog.
        shareDialog.setCanceledOnTouchOutside(false);
        shareDialog.show();
    }

    /**
     * Variant with caller-chosen button texts; both showLoginDialog overloads use it. Cancel only
     * closes the dialog.
     */
    public static void showConfirmDialog(Context context, String msg, String confirmText, String cancelText, MaterialDialog.SingleButtonCallback confirmCallback) {
        new MaterialDialog.Builder(context)
                .backgroundColor(ColorUtils.getColor(context, R.color.bg_common_white))
                .contentColor(ColorUtils.getColor(context, R.color.text_black_main))
                .widgetColor(ColorUtils.getColor(context, R.color.text_blue))
                .titleColor(ColorUtils.getColor(context, R.color.text_black_main))
                .positiveColor(ColorUtils.getColor(context, R.color.text_blue))
                .negativeColor(ColorUtils.getColor(context, R.color.text_black_vice))
                .buttonRippleColor(ColorUtils.getColor(context, R.color.text_blue))
                .linkColor(ColorUtils.getColor(context, R.color.text_blue))
                .title("提示")
                .content(msg)
                .positiveText(confirmText)
                .negativeText(cancelText)
                .onPositive(confirmCallback)
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Variant in which the cancel button runs negativeCallback instead of only closing the dialog.
     */
    public static void showConfirmDialog(Context context, String msg,
                                         MaterialDialog.SingleButtonCallback confirmCallback,
                                         MaterialDialog.SingleButtonCallback negativeCallback) {
        new MaterialDialog.Builder(context)
                .backgroundColor(ColorUtils.getColor(context, R.color.bg_common_white))
                .contentColor(ColorUtils.getColor(context, R.color.text_black_main))
                .widgetColor(ColorUtils.getColor(context, R.color.text_blue))
                .titleColor(ColorUtils.getColor(context, R.color.text_black_main))
                .positiveColor(ColorUtils.getColor(context, R.color.text_blue))
                .negativeColor(ColorUtils.getColor(context, R.color.text_black_vice))
                .buttonRippleColor(ColorUtils.getColor(context, R.color.text_blue))
                .linkColor(ColorUtils.getColor(context, R.color.text_blue))
                .title("提示")
                .content(msg)
                .positiveText("确认")
                .negativeText("取消")
                .onPositive(confirmCallback)
                .onNegative(negativeCallback)
                .show();
    }

    /**
     * Requests storage permissions, then downloads the update. When a URL is present and
     * Utils.canDownloadState() is true, DownApkServer is started with a "download" bundle that
     * holds the URL and a title. The title has the form ExampleApp_<version name>_<created time>,
     * and an empty version name gives ExampleApp__<created time>. When that check fails, the URL
     * is opened with ACTION_VIEW for another app to handle. A missing URL or a denial shows the
     * download error toast, and a never-ask denial also offers a prompt that leads to the app
     * settings.
     */
    private static void openPermission(Context context, UpdateVersionBean versionBean) {
        PermissionHelper.with(context)
                .permissions(PermissionGroup.Storage.PERMISSIONS)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (!TextUtils.isEmpty(versionBean.getUrl())) {
                            if (Utils.canDownloadState()) {
                                String title = "ExampleApp_" +
                                        (TextUtils.isEmpty(versionBean.getVersion_name()) ? "" : versionBean.getVersion_name())
                                        + "_" + versionBean.getCreated_time();
                                Logs.loge("UpdateVersion", "DownloadManager 可用");
                                Intent intent = new Intent(context, DownApkServer.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("downloadUrl", versionBean.getUrl());
                                bundle.putString("title", title);
                                intent.putExtra("download", bundle);
                                context.startService(intent);
                            } else {
                                Logs.loge("UpdateVersion", "DownloadManager 不可用");
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(versionBean.getUrl()));
                                context.startActivity(intent);
                            }
                        } else {
                            Utils.toastShow(context.getString(R.string.download_error));
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions, boolean deniedAndNeverAsk) {
                        Utils.toastShow(context.getString(R.string.download_error));
                        if (deniedAndNeverAsk) {
                            showConfirmDialog(context, "请打开写入磁盘权限，以更新应用",
                                    (dialog, which) -> {
                                        dialog.dismiss();
                                        PermissionHelper.openAppSettings(context);
                                    });
                        }
                    }
                });
    }

    /**
     * Handler that starts the share on its looper thread once the worker in share posts the
     * compressed file. The activity is held through a WeakReference, so a pending message does not
     * keep a closed activity alive, and the share is skipped once the activity is gone.
     */
    public static class ShareHandler extends Handler {
        private WeakReference<Activity> weakReference;
        private SHARE_MEDIA platform;
        private UMShareListener umShareListener;

        public ShareHandler(Activity activity, SHARE_MEDIA platform, UMShareListener umShareListener) {
            weakReference = new WeakReference<>(activity);
            this.platform = platform;
            this.umShareListener = umShareListener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity activity = weakReference.get();
            if (activity != null) {
                // msg.obj is the File posted by share. The file serves as the image, compressed by
                // quality, and again as its thumbnail. The stored listener receives the platform
                // callbacks.
                UMImage umImage = new UMImage(activity, (File) msg.obj);
                umImage.compressStyle = UMImage.CompressStyle.QUALITY;
                umImage.setThumb(new UMImage(activity, (File) msg.obj));
                new ShareAction(activity)
                        .setPlatform(platform)
                        .withMedia(umImage)
                        .setCallback(umShareListener)
                        .share();
            }
        }
    }
}
