/*
 * Screen for writing a long article around one TweetModel that holds title, cover, body, tags,
 * block and question flag. initView restores that model from a routed bundle or an intent extra
 * and then calls initEditor, which reads it. Text watchers, keyboard buttons and picker results
 * keep writing into the model. Cover and in-body images go up through HttpApi; coverUploading
 * stays set while the cover request runs and blocks re-picking and publishing. The body's spans
 * become HTML through buildHtmlContent and convertImageSpansToHtml, both for a draft saved on exit
 * and before the preview screen opens, and that preview closes this screen when it returns
 * RESULT_PUBLISHED.
 */
package com.renleria.vgtime.activitys.post;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseActivity;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.channel.ItemGameBean;
import com.renleria.vgtime.bean.club.BlockItemBean;
import com.renleria.vgtime.bean.post.PostSelectedBean;
import com.renleria.vgtime.bean.post.UploadPicBean;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.EmotionUtils;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.PanstFilter;
import com.renleria.vgtime.util.SignUtils;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.util.picselector.PicSelectorUtils;
import com.renleria.vgtime.widget.ProgressImageView;
import com.renleria.vgtime.widget.keyboard.emoticons.MyPostKeyBoard;
import com.renleria.vgtime.widget.keyboard.widget.EmoticonsEditText;
import com.renleria.vgtime.widget.keyboard.widget.FuncLayout;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import api.exception.ApiException;
import api.http.HttpApi;
import publish.TweetDraftStore;
import publish.TweetModel;
import app.config.AppConstants;
import app.util.ColorUtils;
import emoticons.EmoticonsKeyboardBuilder;
import listener.OnEmoticonClickListener;
import share.UserNameClickableSpan;
import json.JsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rxhttp.wrapper.entity.Progress;

@Route(path = "/base/path/long_post")
public class PostLongActivity extends BaseActivity implements FuncLayout.FuncStateListener {
    @BindView(R.id.editor_title_layout)
    public View title_editor;

    @BindView(R.id.rl_add_cover)
    public RelativeLayout rl_add_cover;
    @BindView(R.id.rl_cover)
    public RelativeLayout rl_cover;
    @BindView(R.id.iv_cover_reload)
    public ImageView iv_cover_reload;
    @BindView(R.id.iv_cover)
    public ProgressImageView iv_cover;

    /**
     * Body editor; its Editable, with its ImageSpans, is the source for both the plain content and
     * the HTML stored in publishModel.
     */
    @BindView(R.id.et_content)
    public EmoticonsEditText et_content;
    @BindView(R.id.sv_content)
    public ScrollView sv_content;
    @BindView(R.id.et_title)
    public EditText et_title;
    /**
     * Keyboard panel holding the emoticon pages and the picture, mention, tag and question
     * buttons; the selected state of the tag and question buttons is kept equal to the model's
     * tags and question flag.
     */
    @BindView(R.id.ek_bar)
    public MyPostKeyBoard myShortPostKeyBoard;

    @BindView(R.id.tv_block_name) public TextView  tv_block_name;
    @BindView(R.id.tv_block_tip) public TextView  tv_block_tip;
    @BindView(R.id.view_post_block) public View view_game;

    /**
     * Key of the serialized TweetModel, looked up in the routed bundle or, when that is null, in
     * the intent's own extras.
     */
    public static final String PUBLISH_MODEL_EXTRA = "EXTRA_PUBLISH_MODEL";

    public TextView titleView;
    public TextView titleRightView;
    public TextView titleLeftView;

    /**
     * Mutable record of the article being written; watchers, button handlers and activity results
     * all write into it, and the draft store and preview screen are handed it whole.
     */
    public TweetModel publishModel;
    public PanstFilter panstFilter;

    public List<ItemGameBean> gameList = new ArrayList<ItemGameBean>();
    /**
     * Candidate tags for the tag dialog: replaced by the server list in onTagListLoaded, then
     * extended in onAddTagClick with any model tags it lacks.
     */
    public List<PostSelectedBean> selectedTagList = new ArrayList<PostSelectedBean>();

    /**
     * True from uploadCover until onCoverUploadResult or onCoverUploadError runs; while set,
     * tapping the cover shows a toast instead of opening the picker, and publishArticle stops.
     */
    public boolean coverUploading = false;

    @Autowired(name = "bundle")
    public Bundle bundle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_long;
    }

    @Override
    public void initData() {
        // Both requests run asynchronously; their callbacks only fill gameList and
        // selectedTagList, and nothing in initView waits for them.
        new SignUtils(context).sign();
        HttpApi.getUnreadCount(this, this::onGameListLoaded);
        HttpApi.getAllTags(this, this::onTagListLoaded);
    }

    @Override
    public void initView() {
        // The routed bundle wins; only when the injector left it null is the model read from the
        // intent extras.
        if (bundle == null) {
            publishModel = (TweetModel) getIntent().getSerializableExtra(PUBLISH_MODEL_EXTRA);
        } else {
            publishModel = (TweetModel) bundle.getSerializable(PUBLISH_MODEL_EXTRA);
        }

        if (publishModel == null) {
            // With no incoming model a fresh one is made for the current user with publish type 3;
            // the else branch forces the same type on a reused model and restores the screen from
            // it.
            publishModel = new TweetModel(String.valueOf(getUserInfo().getUser_id()), 3);
        } else {
            publishModel.setPublishType(3);
            if (publishModel.getTags() != null && publishModel.getTags().length > 0) {
                myShortPostKeyBoard.getBtnAddTag().setSelected(true);
            } else {
                myShortPostKeyBoard.getBtnAddTag().setSelected(false);
            }

            if (publishModel.isQuestion()) {
                myShortPostKeyBoard.getBtnQuestion().setSelected(true);
            } else {
                myShortPostKeyBoard.getBtnQuestion().setSelected(false);
            }

            if (!TextUtils.isEmpty(publishModel.getTitle())) {
                et_title.setText(publishModel.getTitle());
            }

            // Three cover cases: an uploaded URL (remote image, full progress, no reload button),
            // only a local path (image from disk, progress 0 and the reload button, since it never
            // finished uploading), or neither (the add-cover placeholder).
            if (!TextUtils.isEmpty(publishModel.getCoverUrl())) {
                rl_add_cover.setVisibility(View.GONE);
                rl_cover.setVisibility(View.VISIBLE);
                iv_cover_reload.setVisibility(View.GONE);
                // Cover box is 10/16 of the screen width, truncated by integer division: a 1080 px
                // wide screen gives 1080*10/16 = 675 px.
                int   height = AndroidUtil.getScreenWidth()*10 / 16;
                rl_cover.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                iv_cover.setProgress(100);
                ImageLoaderManager.loadImage(context,publishModel.getCoverUrl(), iv_cover, AndroidUtil.getScreenWidth(), 2);
            } else {
                if (!TextUtils.isEmpty(publishModel.getCoverPath())) {
                    rl_add_cover.setVisibility(View.GONE);
                    rl_cover.setVisibility(View.VISIBLE);
                    iv_cover_reload.setVisibility(View.VISIBLE);
                    int width = AndroidUtil.getScreenWidth();
                    int length = width*10 / 16;
                    rl_cover.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, length));
                    iv_cover.setProgress(0);
                    ImageLoaderManager.loadLocalImage(context,publishModel.getCoverPath(), iv_cover, width ,
                            length,2);
                } else {
                    rl_add_cover.setVisibility(View.VISIBLE);
                    rl_cover.setVisibility(View.GONE);
                    iv_cover_reload.setVisibility(View.GONE);
                }
            }

            // A block counts as chosen only when it exists and has a positive object id; otherwise
            // the tip asking for a block is shown.
            if(publishModel.getBlock() != null && publishModel.getBlock().getObject_id() > 0){
                tv_block_name.setVisibility(View.VISIBLE);
                tv_block_name.setText(publishModel.getBlock().getTitle());
                tv_block_tip.setVisibility(View.GONE);
            }else{
                tv_block_name.setVisibility(View.GONE);
                tv_block_tip.setVisibility(View.VISIBLE);
            }

        }
        titleView = (TextView) title_editor.findViewById(R.id.tv_title);
        titleLeftView = (TextView) title_editor.findViewById(R.id.tv_title_left);
        // With its drawables cleared the left item is plain text, and a tap runs the same exit
        // confirmation as the back key.
        titleLeftView.setCompoundDrawables(null, null, null, null);
        titleLeftView.setText("取消");
        titleLeftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmExit();
            }
        });

        titleRightView = (TextView) title_editor.findViewById(R.id.tv_title_right);
        titleRightView.setText("下一步");
        titleRightView.setVisibility(View.VISIBLE);
        titleRightView.setCompoundDrawables(null, null, null, null);
        titleRightView.setTextColor(ColorUtils.getColor(context, R.color.magic_indicator_text_selected_white));
        // The right item does not publish by itself; publishArticle runs its checks and then opens
        // the preview.
        titleRightView.setOnClickListener(this::onNextStepClick);

        titleView.setText("发布文章");

        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The model keeps the title trimmed on every edit, so a title of only spaces
                // counts as empty in publishArticle and hasUnsavedContent.
                publishModel.setTitle(s.toString().trim());
                // Fires only when the length equals exactly 25, so the toast shows each time the
                // title reaches 25 characters.
                if (s.length() == 25) {
                    Utils.toastShow("标题最多输入25个字符");
                }
            }
        });
        // isEnterKey reports Enter key events as handled, so they go no further in the title
        // field.
        et_title.setOnEditorActionListener((view, actionId, event) -> isEnterKey(view, actionId, event));

        // initEditor reads publishModel, so it must run after the model is resolved above.
        initEditor();
    }



    @Override
    public void onBackPressed() {
        confirmExit();
    }

    public final void confirmExit() {
        if (hasUnsavedContent()) {
            DialogUtils.showConfirmDialog(this, "确认保存为草稿？", this::saveDraftAndExit, this::discardAndExit);
        } else {
            // Calls the superclass directly; this class's own onBackPressed would lead straight
            // back into confirmExit.
            super.onBackPressed();
        }
    }

    private void saveDraftAndExit(MaterialDialog dialog, DialogAction which) {
        // Publish time is stored in whole seconds: 12,345 ms becomes 12.
        publishModel.setPublishTime(new Date().getTime() / 1000);
        // HTML is rebuilt from the editor's current spans, so the draft holds the same markup the
        // preview would get.
        String content = buildHtmlContent(et_content.getText());
        publishModel.setHtml(content);
        // The draft is stored under the model's own draft key together with its user id.
        TweetDraftStore.saveDraft(getApplicationContext(), publishModel.getDraftKey(), publishModel, String.valueOf(publishModel.getUserId()));
        // Besides the stored draft, a flag keyed by DRAFT_KEY_PREFIX plus the user id marks that
        // a draft exists.
        BaseApplication.put(AppConstants.DRAFT_KEY_PREFIX + publishModel.getUserId(), true);
        finish();
    }

    private void discardAndExit(MaterialDialog dialog, DialogAction which) {
        finish();
    }

    /**
     * 触摸内容输入框时使其可获取焦点
     */
    private boolean onContentTouch(View view, MotionEvent motionEvent) {
        // Focus flags are set only when the editor is not focused; returning false lets the
        // EditText still handle the touch itself.
        if (!et_content.isFocused()) {
            et_content.setFocusable(true);
            et_content.setFocusableInTouchMode(true);
        }
        return false;
    }

    /* -------------------------------------- /
     # √ 初始化编辑器
    / -------------------------------------- */
    public final void initEditor() {
        panstFilter = new PanstFilter();
        EmotionUtils.initEmoticonsEditText(et_content, panstFilter);
        if(!TextUtils.isEmpty(publishModel.getContent())){
            et_content.setText(publishModel.getContent());
            et_content.setSelection(et_content.getText().length());
        }

        et_content.setOnTouchListener((view, motionEvent) -> onContentTouch(view, motionEvent));
        // The hint is set only when the hint mode is not NO_HINT_MODE and the hint text is
        // non-empty; otherwise the layout's hint stays.
        if (AppConstants.CONTENT_HINT_MODE != AppConstants.NO_HINT_MODE && !TextUtils.isEmpty(AppConstants.CONTENT_HINT_TEXT)) {
            et_content.setHint(AppConstants.CONTENT_HINT_TEXT);
        }
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Logs.loge("beforeTextChanged", "s=" + s + " start=" + start + " count=" + count + " after=" + after +
                        " gb-start=" + et_content.getSelectionStart() + " gb-end=" + et_content.getSelectionEnd());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logs.loge("onTextChanged", "s=" + s + " start=" + start + " before=" + before + " count=" + count +
                        " gb-start=" + et_content.getSelectionStart() + " gb-end=" + et_content.getSelectionEnd());

            }

            @Override
            public void afterTextChanged(Editable s) {
                Logs.loge("afterTextChanged", "s=" + s + " gb-start=" + et_content.getSelectionStart() +
                        " gb-end=" + et_content.getSelectionEnd());
                // The model keeps the body trimmed while typing; publishArticle later overwrites
                // it with the untrimmed text before its checks.
                publishModel.setContent(et_content.getText().toString().trim());
            }
        });

        // The emoticon pages are built around the shared click listener for et_content and
        // attached to the keyboard, and this activity is registered for its func panel open and
        // close callbacks.
        OnEmoticonClickListener emoticonClickListener = EmotionUtils.getCommonEmoticonClickListener(et_content);
        EmoticonsKeyboardBuilder pageSetEntity = new EmoticonsKeyboardBuilder();
        EmotionUtils.addPanstPageSetEntity(pageSetEntity, this, emoticonClickListener);
        myShortPostKeyBoard.setAdapter(pageSetEntity);
        myShortPostKeyBoard.setFuncStateListener(this);
        // The emoticon, picture and mention handlers refuse to act while the title has focus, so
        // those inserts only reach the body.
        myShortPostKeyBoard.getBtnEmoticon().setOnClickListener(this::onEmoticonClick);
        myShortPostKeyBoard.getBtnPicture().setOnClickListener(this::onPictureClick);
        myShortPostKeyBoard.getBtnMention().setOnClickListener(this::onMentionClick);
        myShortPostKeyBoard.getBtnAddTag().setOnClickListener(this::onAddTagClick);
        myShortPostKeyBoard.getBtnQuestion().setOnClickListener(this::onQuestionClick);
    }

    private void onEmoticonClick(View view) {
        if (et_title.hasFocus()) {
            Utils.toastShow("标题内不能输入潘斯特表情");
        } else {
            // Flips the emoticon button's checked state, then asks the panel to toggle func view
            // 1.
            myShortPostKeyBoard.setEmoticonChecked(!myShortPostKeyBoard.isEmoticonChecked());
            showFuncLayout(1);
        }
    }

    public final void showFuncLayout(int layoutId) {
        // The panel is told whether the soft keyboard is up and is given the body editor to work
        // with.
        myShortPostKeyBoard.getLyKvml().toggleFuncView(layoutId, myShortPostKeyBoard.isSoftKeyboardShown(), et_content);
    }

    private void onPictureClick(View view) {
        if (et_title.hasFocus()) {
            Utils.toastShow("标题内不能插入图片");
        } else {
            PicSelectorUtils.showPubLongSelector(context);
            Logs.loge("getBtnPicture", "showImagePickerActivity =false");
        }
    }

    private void onMentionClick(View view) {
        if (et_title.hasFocus()) {
            Utils.toastShow("标题内不能@他人");
        } else {
            // Request code 1004 is also used for the block picker and the preview;
            // onActivityResult tells them apart by result code, with 3006 meaning a chosen name.
            UIHelper.showSelectFriendsActivity(context, 1004);
        }
    }

    private void onAddTagClick(View view) {
        // The keyboard is hidden before the dialog opens.
        myShortPostKeyBoard.hideKeyboard();

        List<PostSelectedBean> existTagList = new ArrayList<PostSelectedBean>();
        List<PostSelectedBean> newTagList = new ArrayList<PostSelectedBean>();
        // Model tags are merged into the candidate list by id: with model tags [A,B] and
        // candidates [B,C], A is not found and is added, giving [A,B,C].
        if (publishModel.getTags() != null && publishModel.getTags().length > 0) {
            if (selectedTagList != null && selectedTagList.size() > 0) {
                for (int i = 0; i < publishModel.getTags().length; i++) {
                    boolean found = false;
                    for (int j = 0; j < selectedTagList.size(); j++) {
                        if (selectedTagList.get(j).getId() == publishModel.getTags()[i].getId()) {
                            existTagList.add(publishModel.getTags()[i]);
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        newTagList.add(publishModel.getTags()[i]);
                    }
                }
                if (newTagList.size() > 0) {
                    // Missing tags are put at the front, so the model's own tags are listed first
                    // in the dialog.
                    selectedTagList.addAll(0, newTagList);
                }
            } else {
                // With no candidate list, a copy of the model's tags becomes the list.
                selectedTagList = new ArrayList<PostSelectedBean>();
                selectedTagList.addAll(Arrays.asList(publishModel.getTags()));
            }
        }

        // The dialog receives the candidate list and the model's current tags; onTagsSelected
        // applies the choice, and the dismiss callback does nothing.
        DialogUtils.showChooseTagDialog(context, selectedTagList, publishModel.getTags(),
                this::onTagsSelected, PostLongActivity::onTagDialogDismiss);
    }

    public static void onTagDialogDismiss(DialogInterface dialog) {
    }

    private void onTagsSelected(PostSelectedBean[] selectedTags) {
        // An empty or null selection is stored as null, not as an empty array, and the tag button
        // is unselected.
        if (selectedTags != null && selectedTags.length > 0) {
            publishModel.setTags(selectedTags);
            myShortPostKeyBoard.getBtnAddTag().setSelected(true);
        } else {
            publishModel.setTags(null);
            myShortPostKeyBoard.getBtnAddTag().setSelected(false);
        }
    }

    private void onQuestionClick(View view) {
        // Each tap flips the question flag and the button's selected state together and shows a
        // toast for the new state.
        if (publishModel.isQuestion()) {
            publishModel.setQuestion(false);
            myShortPostKeyBoard.getBtnQuestion().setSelected(false);
            Utils.toastShow("取消作为提问发布");
        } else {
            publishModel.setQuestion(true);
            myShortPostKeyBoard.getBtnQuestion().setSelected(true);
            Utils.toastShow("作为提问发布");
        }
    }

    private void onNextStepClick(View view) {
        publishArticle();
    }

    public final boolean hasUnsavedContent() {
        // Any one non-empty field counts; only these five are checked, so a model whose only data
        // is a local cover path, a block or the question flag exits without the draft prompt.
        return !TextUtils.isEmpty(publishModel.getContent())
                || !TextUtils.isEmpty(publishModel.getTitle())
                || !TextUtils.isEmpty(publishModel.getCoverUrl())
                || (publishModel.getGameIds() != null && publishModel.getGameIds().length != 0)
                || (publishModel.getTags() != null && publishModel.getTags().length != 0);
    }

    public static boolean isEnterKey(TextView view, int actionId, KeyEvent keyEvent) {
        // Editor actions sent without a key event, such as IME action buttons, give false; an
        // Enter key event gives true, which marks the action consumed.
        return (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard panel whenever the screen leaves the foreground, including when a
        // picker or the preview opens.
        myShortPostKeyBoard.hideKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onFuncPop(int height) {
        Logs.loge("PostLongActivity","OnFuncPop="+height);
    }

    @Override
    public void onFuncClose() {
        Logs.loge("PostLongActivity","OnFuncClose");
    }

    public final void onGameListLoaded(ServerBaseBean result) {
        // Data is written to a JSON string and parsed back into ItemGameBean objects; any other
        // code leaves gameList as it was.
        if (result.getCode() == 200) {
            gameList = JsonUtils.parseList(JsonUtils.toJsonString(result.getData()), ItemGameBean.class);
        }
    }

    public final void onTagListLoaded(ServerBaseBean result) {
        if (result.getCode() == 200) {
            // Replaces the whole candidate list, dropping any tags onAddTagClick merged in
            // earlier.
            selectedTagList = JsonUtils.parseList(JsonUtils.toJsonString(result.getData()), PostSelectedBean.class);
        }
    }

    @OnClick({R.id.iv_cover_reload, R.id.rl_cover,
            R.id.rl_add_cover,R.id.view_post_block})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cover_reload:
                iv_cover.setProgress(0);
                // Retries with the local path saved when the cover was picked, restarting the
                // progress at 0.
                uploadCover(new File(publishModel.getCoverPath()));
                break;
            case R.id.rl_cover:
            case R.id.rl_add_cover:
                // Tapping the shown cover or the placeholder both open the cover picker, unless an
                // upload is still running.
                if (coverUploading) {
                    Utils.toastShow("正在上传封面");
                } else {
                    PicSelectorUtils.showPubBgSelector(context);
                }
                break;
            case R.id.view_post_block:
                // For this request code, onActivityResult reads a chosen block under result code
                // 3009.
                UIHelper.showSelectClubBlockActivity(context,1004);
                break;
            default:
                break;
        }
    }

    public final void uploadCover(File file) {
        // Set before the request starts so cover taps and publishing are refused until a result or
        // error callback clears it; progress goes straight into iv_cover.
        coverUploading = true;
        HttpApi.uploadImageFile(file, this::onCoverUploaded, this::onCoverUploadProgress,
                apiException -> dispatchCoverUploadError(this, apiException));
    }

    private void onCoverUploaded(ServerBaseBean result) throws Throwable {
        onCoverUploadResult(result);
    }

    private void onCoverUploadProgress(Progress progress) throws Throwable {
        iv_cover.setProgress(progress.getProgress());
    }

    public static void onImageUploadProgress(Progress progress) throws Throwable {
    }

    public static void dispatchCoverUploadError(PostLongActivity activity, ApiException apiException) {
        // Static bridge that lets the checked onCoverUploadError serve as the error callback;
        // anything it throws is rethrown unchanged through sneakyThrow.
        try {
            activity.onCoverUploadError(apiException);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void dispatchImageUploadError(PostLongActivity activity, ApiException apiException) {
        // Same bridge for in-body image uploads, leading to onImageUploadFailed.
        try {
            activity.onImageUploadFailed(apiException);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 不声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // With erasure the cast to T is not checked at runtime, so the original throwable leaves
        // unwrapped; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) throwable;
    }

    private void onCoverUploadError(ApiException error) throws Exception {
        // Sets the same state as the non-200 branch of onCoverUploadResult: reload button visible,
        // progress 0 and the URL cleared, so the cover counts as not uploaded.
        coverUploading = false;
        rl_add_cover.setVisibility(View.GONE);
        rl_cover.setVisibility(View.VISIBLE);
        iv_cover_reload.setVisibility(View.VISIBLE);
        iv_cover.setProgress(0);
        publishModel.setCoverUrl(null);

        // Scrolls the content to its top before the error toast shows.
        sv_content.fullScroll(ScrollView.FOCUS_UP);

        Utils.toastShow(error.getMessage());
    }

    public final void onCoverUploadResult(ServerBaseBean result) {
        coverUploading = false;
        // Success here means retcode 200; on success the URL from the response becomes the model's
        // cover URL.
        if (result.getRetcode() == 200) {
            Utils.toastShow("封面上传成功");
            rl_add_cover.setVisibility(View.GONE);
            rl_cover.setVisibility(View.VISIBLE);
            iv_cover_reload.setVisibility(View.GONE);
            UploadPicBean model = JsonUtils.parseObject(JsonUtils.toJsonString(result.getData()), UploadPicBean.class);
            publishModel.setCoverUrl(model.getUrl());
        } else {
            // On failure the local image stays shown with the reload button, and the URL is
            // cleared so hasUnsavedContent and the preview do not see a cover URL.
            rl_add_cover.setVisibility(View.GONE);
            rl_cover.setVisibility(View.VISIBLE);
            iv_cover_reload.setVisibility(View.VISIBLE);
            iv_cover.setProgress(0);
            publishModel.setCoverUrl(null);

            Utils.toastShow(result.getMessage());
        }

        // Both branches end with the content scrolled to its top.
        sv_content.fullScroll(ScrollView.FOCUS_UP);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs right after finish, so every close, including those from the draft dialog and the
        // preview result, uses the slide-to-bottom exit animation with no enter animation.
        overridePendingTransition(0, R.anim.base_slide_bottom_out);
    }

    private void onImageUploadFailed(ApiException apiException) throws Exception {
        Utils.toastShow("图片上传失败");
        // Closes the loading indicator shown when the in-body upload started in the 1012 branch.
        hideLoading();
    }

    public final void publishArticle() {
        Logs.loge("publish", "editable=" + et_content.getText() + " \nencode=" + TextUtils.htmlEncode(et_content.getText().toString()));
        String content = buildHtmlContent(et_content.getText());
        Logs.loge("publish", "html=" + content + " \nencode=" + TextUtils.htmlEncode(content));
        // Content and HTML are written first, so the model is current even when a check below
        // stops; the content stored here is not trimmed.
        publishModel.setContent(et_content.getText().toString());
        publishModel.setHtml(content);

        // Checks run in order (network, block, title, body, cover upload), and the first failure
        // shows its toast and returns.
        if (!NetUtil.isNetConnected()) {
            Utils.toastShow(context.getString(R.string.noNetWork));
            return;
        }

        if (publishModel.getBlock() == null) {
            Utils.toastShow("请先选择要发布的版块！");
            return;
        }

        if (TextUtils.isEmpty(publishModel.getTitle())) {
            Utils.toastShow("还未填写标题");
            // Focus, keyboard and scroll to the title's top run 100 ms later from the title view's
            // message queue.
            et_title.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int topY = et_title.getTop();
                    et_title.requestFocus();
                    AndroidUtil.showSoftInput(et_title);
                    sv_content.smoothScrollTo(0, topY);
                }
            }, 100);
            return;
        }

        if (TextUtils.isEmpty(publishModel.getContent())) {
            Utils.toastShow("还未填写内容");
            et_content.requestFocus();
            AndroidUtil.showSoftInput(et_content);
            return;
        }
        if (coverUploading) {
            Utils.toastShow("封面还在上传");
            return;
        }
        // Opens the preview with request code 1004; a RESULT_PUBLISHED answer closes this screen.
        UIHelper.showArticlePreviewActivity(context, publishModel, 1004);
    }

    public final String buildHtmlContent(Editable content) {
        // Walks the ImageSpans in the order getSpans returns them, HTML-encoding the plain text
        // between spans and converting the text under each span. For "ab[panst_x]cd" with one span
        // over index 2 to 11: "ab" is encoded, the tag becomes an img, and after the loop the tail
        // "cd" from 11 to 13 is encoded.
        ImageSpan[] spans = content.getSpans(0, content.length(), ImageSpan.class);
        String result = "";
        int preEndIndex = 0;
        for (ImageSpan span : spans) {
            int startIndex = content.getSpanStart(span);
            int endIndex = content.getSpanEnd(span);
            Logs.loge("replaceTags", "startIndex=" + startIndex + " endIndex=" + endIndex + " preEndIndex=" + preEndIndex);

            // A span at index 0 or one directly after the previous span has no gap text; otherwise
            // the gap from preEndIndex to startIndex is encoded first.
            if (startIndex == 0) {
                result += convertImageSpansToHtml(content.subSequence(0, endIndex).toString());
                Logs.loge("replaceTags", "1 html=" + result);
            } else if (preEndIndex == startIndex) {
                result += convertImageSpansToHtml(content.subSequence(startIndex, endIndex).toString());
                Logs.loge("replaceTags", "2 startIndex=" + startIndex + "html=" + result);
            } else {
                try {
                    Logs.loge("replaceTags", "3 subSequence=" + content.subSequence(preEndIndex, startIndex).toString());
                    String text = TextUtils.htmlEncode(content.subSequence(preEndIndex, startIndex).toString());
                    Logs.loge("replaceTags", "3 text=" + text);
                    result += text + convertImageSpansToHtml(content.subSequence(startIndex, endIndex).toString());
                    Logs.loge("replaceTags", "3 html=" + result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            preEndIndex = endIndex;
        }

        // Text after the last span, or the whole text when there are no spans, is encoded here.
        if (preEndIndex != content.length()) {
            Logs.loge("replaceTags", "final preEndIndex=" + preEndIndex + " content.length()=" + content.length());
            Logs.loge("replaceTags", "final content.subSequence(preEndIndex, content.length()).toString()=" + content.subSequence(preEndIndex, content.length()).toString());

            try {
                result += TextUtils.htmlEncode(content.subSequence(preEndIndex, content.length()).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            Logs.loge("replaceTags", "final html=" + result);
        }

        //转义后的br标签先换成占位符，再把换行换成br标签
        result = result.replace("&lt;br&gt;", "vgleft_br_vgright");
        // Each newline form becomes <br>; "\r\n" is replaced before "\r" and "\n", so a Windows
        // line end gives one <br>, not two.
        String mark[] = {"\r\n", "\r", "\n", "\n\r"};
        for (String str : mark) {
            result = result.replaceAll("(" + str + ")", "<br>");
        }

        // The whole body is wrapped in one paragraph, giving "<p>ab<img …>cd</p>" for the example
        // above.
        result = "<p>" + result + "</p>";
        Logs.loge("replaceTags", "finally html=" + result);
        return result;
    }

    public final String convertImageSpansToHtml(String tag) {
        Logs.loge("getHTMLFromImageSpan", "tag=" + tag);
        String result = tag;
        // Both quantifiers are lazy, so each match runs from "[panst_" to the nearest "]":
        // "[panst_a][panst_b]" gives two matches.
        Pattern pattern = Pattern.compile("(\\[panst_[^>]*?.*?])");
        Matcher matcher = pattern.matcher(tag);
        while (matcher.find()) {
            String panstStr = matcher.group();
            try {
                // The brackets are stripped, so "[panst_a]" points to
                // …/resources/img/pst/panst_a.png on IMAGE_HOST.
                panstStr = panstStr.substring(1, panstStr.length() - 1);
                Logs.loge("getHTMLFromImageSpan", "panstStr=" + panstStr);
                // replace swaps every copy of the matched text in result, while the matcher keeps
                // scanning the unchanged tag.
                result = result.replace(matcher.group(), "<img class=\"vgtime_panst_img\" src=\"http://" + AppConstants.IMAGE_HOST + "/resources/img/pst/" + panstStr + ".png\">");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The second pattern scans result, the text left after the panst replacements.
        Pattern pattern2 = Pattern.compile("(\\[vgimg_[^>]*?.*?])");
        Matcher matcher2 = pattern2.matcher(result);
        while (matcher2.find()) {
            String imgStr = matcher2.group();
            try {
                // "-vgline-" is 8 characters, so "[vgimg_P-vgline-U]" yields U; without the marker
                // indexOf gives -1, the start becomes 7, and "[vgimg_abc]" yields "abc".
                int index = imgStr.indexOf("-vgline-");
                imgStr = imgStr.substring(index + 8, imgStr.length() - 1);
                Logs.loge("getHTMLFromImageSpan", "url=" + imgStr);
                result = result.replace(matcher2.group(), "<div class=\"vg_insert_img\"><img src=\"" + imgStr + "\"></div>");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results come back under three request codes: 1004 (mention, preview, block), 1013 (cover
        // picture) and 1012 (in-body picture).
        if (requestCode == 1004) {
            if (data != null && resultCode == 3006) {
                String userName = data.getStringExtra("select_name");
                String userAtName = "@" + userName + " ";
                SpannableStringBuilder nameSpannable = new SpannableStringBuilder(userAtName);
                int index = et_content.getSelectionStart();
                // The exclusive-exclusive span covers only "@name ", so text typed on either side
                // is not added to it.
                nameSpannable.setSpan(new UserNameClickableSpan(false, false), 0, nameSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                Editable editable = et_content.getEditableText();
                // A cursor that is negative or at or past the end appends; otherwise the mention
                // is inserted at the cursor.
                if (index < 0 || index >= et_content.length()) {
                    editable.append(nameSpannable);
                } else {
                    editable.insert(index, nameSpannable);
                }
                et_content.requestFocus();
            } else if (resultCode == ArticlePreviewActivity.RESULT_PUBLISHED) {
                finish();
            }else if (data != null && resultCode == 3009) {
                // A null bean leaves an empty name and a null block, so publishArticle will ask
                // for a block again.
                BlockItemBean itemBean= (BlockItemBean)data.getSerializableExtra("BUNDLE_SELECTED_BLOCK");
                tv_block_name.setVisibility(View.VISIBLE);
                tv_block_name.setText(itemBean==null?"":itemBean.getTitle());
                tv_block_tip.setVisibility(View.GONE);
                publishModel.setBlock(itemBean);
            }
        } else if (requestCode == 1013) {
            if (resultCode == Activity.RESULT_OK) {
                myShortPostKeyBoard.hideKeyboard();
                sv_content.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sv_content.smoothScrollTo(0, 0);
                    }
                }, 100);
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                // Only exactly one picked item is accepted, and its cropped path is used as the
                // cover.
                if (selectList != null && selectList.size() == 1) {
                    publishModel.setCoverPath(selectList.get(0).getCutPath());
                    try {
                        rl_add_cover.setVisibility(View.GONE);
                        rl_cover.setVisibility(View.VISIBLE);
                        iv_cover_reload.setVisibility(View.GONE);
                        int width = AndroidUtil.getScreenWidth();
                        int length = width*10  / 16;
                        rl_cover.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, length));
                        iv_cover.setProgress(0);
                        ImageLoaderManager.loadLocalImage(context,publishModel.getCoverPath(), iv_cover, width,
                                length,2);
                        // The local preview is shown first, then the upload starts; a throw
                        // anywhere in this block shows the processing-failed toast.
                        uploadCover(new File(publishModel.getCoverPath()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.toastShow("图片处理失败");
                    }
                } else {
                    Utils.toastShow("选择图片失败");
                    hideLoading();
                }
            }
        } else if (requestCode == 1012) {
            if (resultCode == Activity.RESULT_OK) {
                myShortPostKeyBoard.hideKeyboard();
                sv_content.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sv_content.smoothScrollTo(0, 0);
                    }
                }, 100);
                final List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                // The in-body image uses the picked item's plain path, and the upload starts only
                // when the network is connected.
                if (selectList != null && selectList.size() == 1) {
                    final String path = selectList.get(0).getPath();
                    if (NetUtil.isNetConnected()) {
                        showLoading("上传中...", true);
                        // On success onContentImageUploaded keeps the local path with the result;
                        // progress is ignored, and errors go through dispatchImageUploadError.
                        HttpApi.uploadImageFile(new File(path), (result) -> onContentImageUploaded(path, result), PostLongActivity::onImageUploadProgress, apiException -> dispatchImageUploadError(this, apiException));
                    } else {
                        Utils.toastShow(getString(R.string.noNetWork));
                        hideLoading();
                    }
                } else {
                    Utils.toastShow("选择图片失败");
                    hideLoading();
                }
            }
        }
    }

    private void onContentImageUploaded(String path, ServerBaseBean result) throws Throwable {
        onContentImageResult(result, path);
    }

    public final void onContentImageResult(ServerBaseBean result, String path) {
        hideLoading();
        // The loading indicator is closed first, so it closes on failure too; success means
        // retcode 200.
        if (result.getRetcode() == 200) {
            UploadPicBean model = JsonUtils.parseObject(JsonUtils.toJsonString(result.getData()), UploadPicBean.class);

            if (!TextUtils.isEmpty(path)) {
                // The marker has the form "[vgimg_" + local path + "-vgline-" + URL + "]", the
                // form convertImageSpansToHtml turns into an img tag that uses only the URL.
                String picStr = "[vgimg_" + path + "-vgline-" + model.getUrl() + "]";
                int cursor = et_content.getSelectionStart();
                Editable editable = et_content.getEditableText();
                Logs.loge("setUploadingImgResult", "index=" + cursor + " et_content.length()=" + et_content.length());
                // The cursor is clamped into 0..length before inserting, so a missing selection
                // (-1) inserts at the start.
                if (cursor < 0) {
                    cursor = 0;
                }
                if (cursor > et_content.length()) {
                    cursor = et_content.length();
                }

                // The marker is inserted with a leading space and a trailing newline, so the text
                // after it starts on a new line.
                editable.insert(cursor, " " + picStr + "\n");
                Logs.loge("handler", "et_content.getEditableText()=" + et_content.getEditableText());

                AndroidUtil.showSoftInput(et_content);
            }
        } else {
            Utils.toastShow(result.getMessage());
        }
    }

}
