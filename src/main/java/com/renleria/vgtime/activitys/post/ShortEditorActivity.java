/*
 * Edits a short post or a comment, collecting text, up to nine images and mentions into one
 * TweetModel. In post mode it also collects one game and a set of tags, and the model is either
 * saved as a draft or handed to TweetPublishService. initData builds or restores the model from
 * the intent and, in post mode, asks GameApi for game and tag lists, whose replies come back
 * through responseHandler. initView then binds every widget to that model and to gameList and
 * tagList, so it depends on initData having run first. The EXTRA_IS_SELECT_TAG extra chooses the
 * mode: true adds a question toggle and a tag panel that slides in before publishing, while false
 * sends the comment directly.
 */
package com.renleria.vgtime.activitys.post;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.image.ImageViewPagerActivity;
import com.renleria.vgtime.adapter.PublishImageAdapter;
import com.renleria.vgtime.api.GameApi;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseActivity;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.post.PostSelectedBean;
import com.renleria.vgtime.tweet.service.TweetPublishService;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.SignUtils;
import com.renleria.vgtime.util.SpannableStringUtil;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.flowlayout.FlowLayout;
import com.renleria.vgtime.widget.flowlayout.TagFlowAdapter;
import com.renleria.vgtime.widget.flowlayout.TagFlowLayout;
import com.renleria.vgtime.util.GlideEngine;
import com.renleria.vgtime.util.picselector.CROP_TYPE;
import com.renleria.vgtime.util.picselector.ImageFileCompressEngine;
import com.renleria.vgtime.util.picselector.PicSelectorUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import collection.ListUtils;
import publish.TweetDraftStore;
import publish.TweetModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * When the activity is opened through this route, the model arrives inside the "bundle" extra that
 * initData reads.
 */
@Route(path = "/base/path/short_post")
public class ShortEditorActivity extends BaseActivity {

    /**
     * Intent keys. EXTRA_POST_ID and EXTRA_TYPE are read on entry and also written into the result
     * intent that carries resultEdited.
     */
    public static final String EXTRA_PUBLISH_MODEL = "extra_publish_model";
    public static final String EXTRA_IS_SELECT_TAG = "extra_is_select_tag";
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_POST_ID = "extra_post_id";

    /**
     * Request codes for the mention picker, the image pager and the game picker, which
     * onActivityResult dispatches on. resultEdited is the result code returned when a comment on
     * postId/postType is sent, or left with content.
     */
    public static int requestMention = 1;
    public static int requestImages = 2;
    public static int requestGame = 3;
    public static int resultEdited = 200;

    /**
     * Holds the theme attribute that supplies the right title button's colour state list; initView
     * resolves it after the theme has been applied.
     */
    TypedValue publishNextTextValue;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.iv_question)
    ImageView iv_question;
    @BindView(R.id.rl_question_tab)
    RelativeLayout rl_question_tab;
    @BindView(R.id.rv_pictures)
    RecyclerView rv_pictures;
    @BindView(R.id.tag_container)
    FrameLayout fl_tags_container;
    @BindView(R.id.tag_title_layout)
    View title_tag;
    @BindView(R.id.editor_title_layout)
    View title_editor;
    @BindView(R.id.flowlayout_game)
    TagFlowLayout container_game;
    @BindView(R.id.flowlayout_tag)
    TagFlowLayout container_tag;

    /**
     * Input field of the add-tag dialog. It is assigned only after the dialog is shown, and the
     * dialog's confirm callback reads it later.
     */
    EditText tagInput;

    /**
     * True means post mode, with the tag panel, drafts and the question toggle; false means
     * comment mode. It defaults to true when the extra is absent.
     */
    boolean isSelectTag = true;

    TextView titleView;
    TextView titleLeft;
    TextView titleRight;

    TextView tagTitleLeft;
    TextView tagTitleRight;

    /**
     * The single model that every control edits and that is passed on to the draft store and the
     * publish service.
     */
    TweetModel publishModel;

    PublishImageAdapter imageAdapter;

    /**
     * Backing lists for the two flow layouts. The click and select listeners treat flow position 0
     * as the add button and position k as list entry k-1.
     */
    List<PostSelectedBean> gameList;
    List<PostSelectedBean> tagList;

    TagFlowAdapter gameFlowAdapter;
    TagFlowAdapter tagFlowAdapter;

    /**
     * Slides the tag panel in from one full width to the right; slideOutAnim moves it back out.
     * The panel's visibility changes only when an animation ends, through listeners set in
     * initView with a 500 ms duration.
     */
    TranslateAnimation slideInAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
    TranslateAnimation slideOutAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
    String postId;
    String postType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editor;
    }


    /**
     * Ignores the requested style id and applies the day or night transparent style according to
     * the stored KEY_IS_DAYMODE flag, which defaults to day.
     */
    @Override
    public void setTheme(int resid) {
        if (BaseApplication.get("KEY_IS_DAYMODE", true)) {
            super.setTheme(R.style.TransparentActivityStyle_Day);
        } else {
            super.setTheme(R.style.TransparentActivityStyle_Night);
        }
    }

    @Override
    public void initData() {
        SignUtils signUtils = new SignUtils(context);
        signUtils.sign();
        signUtils.getVgCurrency();
        gameList = new ArrayList<>();
        tagList = new ArrayList<>();

        // postId and postType stay null unless the caller passed them, and both must be non-null
        // for a result to be returned on finish.
        isSelectTag = getIntent().getBooleanExtra(EXTRA_IS_SELECT_TAG, true);
        postId = getIntent().getStringExtra(EXTRA_POST_ID);
        postType = getIntent().getStringExtra(EXTRA_TYPE);
        // When a route bundle exists, the model read from it replaces one passed as a plain extra,
        // even if the bundle holds none and the read gives null.
        publishModel = (TweetModel) getIntent().getSerializableExtra(EXTRA_PUBLISH_MODEL);
        // UIHelper.showPostShortActivity routes here with the model in the route's "bundle".
        Bundle routeBundle = getIntent().getBundleExtra("bundle");
        if (routeBundle != null) {
            publishModel = (TweetModel) routeBundle.getSerializable("EXTRA_PUBLISH_MODEL");
        }

        // Without a model, a fresh one is created for the logged-in user, passing 2 in post mode
        // and 1 in comment mode.
        if (null == publishModel) {
            publishModel = new TweetModel(String.valueOf(BaseApplication.getInstance().getUserInfo().getUser_id()), isSelectTag ? 2 : 1);
            // a new question asked through the route (the bridge's 提问)
            if (routeBundle != null) {
                publishModel.setQuestion(routeBundle.getBoolean("EXTRA_IS_QUESTION"));
            }
        }
        // Overwrites whatever a restored model held, possibly with null.
        publishModel.setPostId(postId);
        publishModel.setType(postType);
        // A restored game and restored tags seed the lists, so the earlier choices appear at the
        // front and initView can preselect them.
        if (null != publishModel.getGame()) {
            gameList.add(publishModel.getGame());
        }
        if (null != publishModel.getTags()) {
            tagList.clear();
            tagList.addAll(ListUtils.toList(publishModel.getTags()));
        }


        // Only post mode fetches choices. The last argument becomes the msg.what that
        // responseHandler switches on: 1 for games, 2 for tags.
        if (isSelectTag) {
            GameApi.getGameList(BaseApplication.getInstance().getUserInfo().getUser_id(), responseHandler, 1);
            GameApi.getTagList(BaseApplication.getInstance().getUserInfo().getUser_id(), responseHandler, 2);

        }

    }

    @Override
    public void initView() {

        publishNextTextValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.publish_next_text, publishNextTextValue, true);

        titleView = (TextView) title_editor.findViewById(R.id.tv_title);
        titleLeft = (TextView) title_editor.findViewById(R.id.tv_title_left);
        // Clears the title drawables so both side slots show text only.
        titleLeft.setCompoundDrawables(null, null, null, null);
        titleLeft.setText("取消");
        titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });

        titleRight = (TextView) title_editor.findViewById(R.id.tv_title_right);
        titleRight.setCompoundDrawables(null, null, null, null);
        titleRight.setTextColor(getResources().getColorStateList(publishNextTextValue.resourceId));
        if (isSelectTag) {
            titleView.setText("发布");
            titleRight.setText("下一步");
            rl_question_tab.setVisibility(View.VISIBLE);
            // Copies the model's question flag onto the toggle icon, so a restored question draft
            // shows as selected.
            if (publishModel.isQuestion()) {
                publishModel.setQuestion(true);
                iv_question.setSelected(true);
            } else {
                publishModel.setQuestion(false);
                iv_question.setSelected(false);
            }
        } else {
            titleView.setText("发评论");
            titleRight.setText("发送");
            rl_question_tab.setVisibility(View.GONE);
        }
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Publishing needs either non-blank text or at least one image, and the content is
                // stored trimmed. In post mode this button only opens the tag panel; the actual
                // publishing is left to publishPost.
                if (TextUtils.isEmpty(et_content.getText().toString().trim()) &&
                        (null == publishModel.getImages() || publishModel.getImages().length == 0)) {
                    Utils.toastShow(ShortEditorActivity.this, "发布内容为空！");
                } else {
                    publishModel.setContent(et_content.getText().toString().trim());
                    if (isSelectTag) {
                        fl_tags_container.startAnimation(slideInAnim);
                    } else {
                        publishPost();
                    }
                }
            }
        });
        tagTitleLeft = (TextView) title_tag.findViewById(R.id.tv_title_left);
        tagTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fl_tags_container.startAnimation(slideOutAnim);
            }
        });




        // Starts from the model's images, or from an empty list when ListUtils returns null for a
        // missing array. Preview opens the pager with requestImages, so whatever it returns is
        // handled in onActivityResult.
        imageAdapter = new PublishImageAdapter(ListUtils.toList(publishModel.getImages()) == null ? new ArrayList() : ListUtils.toList(publishModel.getImages()), context, imageLoader, new PublishImageAdapter.OnImageActionListener() {
            @Override
            public void onPreview(int position) {
                UIHelper.showImagePagerActivity(ShortEditorActivity.this, ListUtils.toList(publishModel.getImages()), position, null, true, requestImages, -1);
            }

            @Override
            public void onAddImage() {
                openPicturePicker();
            }
        });
        rv_pictures.setAdapter(imageAdapter);
        rv_pictures.setLayoutManager(new GridLayoutManager(context, 3));

        et_content.setText(publishModel.getContent());


        // These watcher callbacks only log; they do not change the model, which takes the text
        // when the user publishes or goes back.
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Logs.loge("onTextChanged", "s=" + s.toString() + " " + "start=" + start + " " + "count=" + count + " " + "after=" + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logs.loge("onTextChanged", "s=" + s.toString() + " " + "start=" + start + " " + "count=" + count + " " + "before=" + before);
                if ((1 == count && "@".equals(s.toString().substring(start)))) {
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                Logs.loge("afterTextChanged", "s=" + s.toString());

            }
        });


        // Position 0 is the add chip, inflated in a disabled style once a game is selected; the
        // other positions show game names.
        gameFlowAdapter = new TagFlowAdapter<PostSelectedBean>(gameList) {
            @Override
            public View getView(FlowLayout parent, int position, PostSelectedBean content) {
                TextView tv;
                if (position == 0) {
                    if (gameFlowAdapter.getSelectedSet().size() == 0) {
                        tv = (TextView) getLayoutInflater().inflate(R.layout.tag_game_item_first, container_game, false);
                    } else {
                        tv = (TextView) getLayoutInflater().inflate(R.layout.tag_game_item_first_disable, container_game, false);
                    }

                } else {
                    tv = (TextView) getLayoutInflater().inflate(R.layout.tag_game_item, container_game, false);
                    tv.setText(content.getName());
                }
                return tv;
            }
        };
        container_game.setAdapter(gameFlowAdapter);


        // A restored game sits at gameList index 0, which the flow addresses as position 1.
        if (null != publishModel.getGame()) {
            gameFlowAdapter.setSelectedPositions(new int[]{1});
            gameFlowAdapter.notifyDataChanged();
        }

        // The add chip opens the game picker only while nothing is selected.
        container_game.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (position == 0) {
                    //添加按钮
                    if (gameFlowAdapter.getSelectedSet().size() == 0) {
                        UIHelper.showSelectGameActivity(ShortEditorActivity.this, requestGame);
                    }
                } else {
                    // Selecting a game collapses the chips to that game alone and makes it the
                    // model's game; deselecting it restores the full list and clears the game.
                    // Example: with the list [A, B, C], tapping position 2 shows only B, selected
                    // at position 1, and sets the model game to B.
                    if (container_game.getSelectedList().contains(position)) {
                        List<PostSelectedBean> tempList = new ArrayList<>();
                        tempList.add(gameList.get(position - 1));
                        gameFlowAdapter.setData(tempList);
                        gameFlowAdapter.setSelectedPositions(new int[]{1});
                        publishModel.setGame(gameList.get(position - 1));
                    } else {
                        gameFlowAdapter.setData(gameList);
                        gameFlowAdapter.setSelectedPositions(new int[0]);
                        publishModel.setGame(null);
                    }
                    gameFlowAdapter.notifyDataChanged();
                }
                return true;
            }
        });

        // Position 0 is the add-tag chip; every other position shows a tag name.
        tagFlowAdapter = new TagFlowAdapter<PostSelectedBean>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, PostSelectedBean content) {
                TextView tv;
                if (position == 0) {
                    tv = (TextView) getLayoutInflater().inflate(R.layout.tag_tag_item_first, container_tag, false);
                } else {
                    tv = (TextView) getLayoutInflater().inflate(R.layout.tag_tag_item, container_tag, false);
                    tv.setText(content.getName());
                }

                return tv;
            }
        };
        container_tag.setAdapter(tagFlowAdapter);
        // Preselects positions 1 to n for n restored tags, matching how initData put them at the
        // front of tagList. Example: 2 tags give {1, 2}.
        if (null != publishModel.getTags() && publishModel.getTags().length != 0) {
            Set<Integer> tempSet = new LinkedHashSet<>();
            for (int i = 0; i < publishModel.getTags().length; i++) {
                tempSet.add(i + 1);
            }
            tagFlowAdapter.setSelectedSet(tempSet);
        }

        container_tag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (position == 0) {
                    //添加按钮
                    MaterialDialog dialog = DialogUtils.getDialogBuilder(ShortEditorActivity.this, "添加标签")
                            .customView(R.layout.dialog_addtag, true)
                            .positiveText("确认").onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Confirming with empty text only shows a toast, and no tag is
                                    // added.
                                    if (TextUtils.isEmpty(tagInput.getText())) {
                                        Utils.toastShow(ShortEditorActivity.this, "请输入标签内容!");
                                    } else {

                                        // The new tag gets id -1 and goes to the front, so every
                                        // existing chip moves one position right. The selection is
                                        // shifted to match, and the new tag is selected too.
                                        // Example: a selection of {1, 3} becomes {2, 4}, then 1 is
                                        // added, so the model's tags become the old first and
                                        // third tags followed by the new one.
                                        tagList.add(0, new PostSelectedBean(-1, tagInput.getText().toString()));
                                        //向后地推一下
                                        Set<Integer> set = container_tag.getSelectedList();
                                        Set<Integer> tempSet = new LinkedHashSet<>();
                                        for (Integer index : set) {
                                            if (0 != index) {
                                                tempSet.add(index + 1);
                                            }
                                        }
                                        tempSet.add(1);
                                        List<PostSelectedBean> tempList = new ArrayList<>();
                                        for (Integer index : tempSet) {
                                            if (0 != index) {
                                                tempList.add(tagList.get(index - 1));
                                            }
                                        }
                                        publishModel.setTags(ListUtils.toArray(tempList, PostSelectedBean.class));
                                        tagFlowAdapter.setSelectedSet(tempSet);
                                        tagFlowAdapter.notifyDataChanged();
                                    }


                                }
                            }).negativeText("取消").onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Hides the keyboard before dismissing, so it does not stay
                                    // open over the editor.
                                    AndroidUtil.hideSoftKeyboard(tagInput);
                                    dialog.dismiss();
                                }
                            }).show();
                    // The custom view exists only after show(), so the field is set here, before
                    // any button in the dialog can be pressed.
                    tagInput = (EditText) dialog.getCustomView().findViewById(R.id.et_add_tag);
                    return false;
                }

                return true;
            }
        });



        // Each selection change rebuilds the model's tags from the selected positions, skipping
        // the add chip at 0, in the set's iteration order.
        container_tag.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                List<PostSelectedBean> tempList = new ArrayList<>();
                for (Integer index : selectPosSet) {
                    if (0 != index) {
                        tempList.add(tagList.get(index - 1));
                    }
                }
                publishModel.setTags(ListUtils.toArray(tempList, PostSelectedBean.class));
            }
        });

        // Both animations close the keyboard when they start. Because visibility flips only at the
        // end, handleBack treats the panel as open only once slide-in has finished.
        slideInAnim.setDuration(500);
        slideInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                AndroidUtil.closeKeyBox(ShortEditorActivity.this);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                fl_tags_container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        slideOutAnim.setDuration(500);
        slideOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                AndroidUtil.closeKeyBox(ShortEditorActivity.this);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                fl_tags_container.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    @OnClick({R.id.rl_question, R.id.ll_content, R.id.ib_picture, R.id.ib_mention, R.id.tv_publish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_content:
                AndroidUtil.upKeyBox(et_content);
                break;
            case R.id.rl_question:

                // Toggles the question flag and the icon together, so the two stay in step.
                if (publishModel.isQuestion()) {
                    publishModel.setQuestion(false);
                    iv_question.setSelected(false);
                } else {
                    publishModel.setQuestion(true);
                    iv_question.setSelected(true);
                }
                break;
            case R.id.ib_picture:
                openPicturePicker();
                break;
            case R.id.ib_mention:
                UIHelper.showSelectFriendsActivity(this, requestMention);
                break;
            case R.id.tv_publish:
                publishPost();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only on its expected result code, so a cancelled picker leaves the
        // model unchanged.
        if (requestCode == requestMention) {
            // SelectFriendsActivity answers 3006 with the picked name
            if (resultCode == 3006) {
                // Appends the "@name " span at the end of the text, not at the cursor.
                SpannableString spannableString = SpannableStringUtil.getContent(this, "@" + data.getStringExtra("select_name") + " ", et_content);
                et_content.append(spannableString);
            }
        } else if (requestCode == requestImages) {
            if (resultCode == ImageViewPagerActivity.RESULT_IMAGES) {
                Logs.loge("onActivityResult", "" + data.getStringArrayListExtra("image_urls"));
                // The pager returns the full remaining image list, which replaces both the model's
                // images and the adapter's list.
                ArrayList<String> resultList = data.getStringArrayListExtra("image_urls");
                publishModel.setImages(ListUtils.toArray(resultList, String.class));
                imageAdapter.setImageList(resultList);
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == requestGame) {
            if (resultCode == RESULT_OK) {
                Logs.loge("onActivityResult", data.getIntExtra("gameId", -1) + "-" + data.getStringExtra("title"));
                // Any game with the same id is removed first, then the picked game goes to the
                // front, becomes the model's game, and the chips collapse to it alone, selected.
                // Example: picking B from [A, B] gives [B, A], with only B shown.
                if (data.getIntExtra("gameId", -1) != -1) {
                    //添加一个游戏
                    PostSelectedBean postSelectedBean = new PostSelectedBean(data.getIntExtra("gameId", -1), data.getStringExtra("title"));
                    if (null != gameList) {
                        if (gameList.size() > 0) {
                            List<PostSelectedBean> tempList = gameList;
                            for (int i = 0; i < gameList.size(); i++) {
                                if (gameList.get(i).getId() == postSelectedBean.getId()) {
                                    tempList.remove(i);
                                }
                            }
                            gameList = tempList;
                        }
                    } else {
                        gameList = new ArrayList<>();

                    }
                    gameList.add(0, postSelectedBean);
                    publishModel.setGame(postSelectedBean);
                    List<PostSelectedBean> showList = new ArrayList<>();
                    showList.add(gameList.get(0));
                    gameFlowAdapter.setData(showList);
                    gameFlowAdapter.setSelectedPositions(new int[]{1});
                    gameFlowAdapter.notifyDataChanged();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Caps the total at nine images. With 4 already attached, the picker allows 5 more, and the
     * selection starts from nothing attached.
     */
    private void openPicturePicker() {
        if (null != publishModel.getImages() && publishModel.getImages().length == 9) {
            Utils.toastShow(this, "最多选择9张图片");
            return;
        }
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage()) // 图片
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectorUIStyle(PicSelectorUtils.getSelectorUIStyle())
                .setCompressEngine(new ImageFileCompressEngine(CROP_TYPE.PUB_IMAGE)) //压缩
                .setMaxSelectNum(null == publishModel.getImages() ? 9 : 9 - publishModel.getImages().length) // 可选择图片的数量 int
                .setSelectionMode(2) // 多选
                .isDisplayCamera(true) // 展示相机
                .isPreviewImage(true)
                .isPreviewVideo(false)
                .setImageSpanCount(4)
                .forResult(pictureSelectCallback);
    }

    /**
     * Created along with the activity, so GameApi replies are handled on the main thread. msg.what
     * 0 means a request failed; 1 and 2 are the request codes passed in initData.
     */
    private Handler responseHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Utils.toastShow(ShortEditorActivity.this, getString(R.string.server_error));
                    Logs.loge("handleMessage", "0msg=" + msg.obj);
                    break;
                case 1: {
                    ServerBaseBean gameBaseBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                    if (gameBaseBean.getRetcode() == 200) {
                        JSONObject jsonObject = JSON.parseObject(gameBaseBean.getData().toString());
                        // Replaces gameList with the server's list. The chips are redrawn only
                        // when no game is chosen, so a restored or picked game stays shown alone.
                        gameList = JSON.parseArray(jsonObject.get("gameList").toString(), PostSelectedBean.class);
                        if (null == publishModel.getGame()) {
                            gameFlowAdapter.setData(gameList);
                            gameFlowAdapter.notifyDataChanged();
                        }
                    } else {
                        Utils.toastShow(ShortEditorActivity.this, gameBaseBean.getMessage());
                    }
                    break;
                }
                case 2: {
                    ServerBaseBean tagBaseBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                    if (tagBaseBean.getRetcode() == 200) {
                        List<PostSelectedBean> tempList = JSON.parseArray(JSON.parseObject(tagBaseBean.getData().toString()).get("tagList").toString(), PostSelectedBean.class);
                        // Merge fetched tags into the current list, skipping names already present
                        if (null == tagList || tagList.size() == 0) {
                            tagList.addAll(tempList);
                        } else {
                            for (int n = 0; n < tempList.size(); n++) {
                                boolean isExist = false;
                                for (int m = 0; m < tagList.size(); m++) {
                                    if (tempList.get(n).getName().equals(tagList.get(m).getName())) {
                                        isExist = true;
                                        break;
                                    }
                                }
                                if (!isExist) {
                                    tagList.add(tempList.get(n));
                                }
                            }
                        }
                        tagFlowAdapter.notifyDataChanged();
                    } else {
                        Utils.toastShow(ShortEditorActivity.this, tagBaseBean.getMessage());
                    }
                    break;
                }
            }
        }
    };

    /**
     * Picked images are appended to those already attached, and the combined list is stored both
     * in the model and in the adapter.
     */
    private OnResultCallbackListener<LocalMedia> pictureSelectCallback = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> resultList) {
            for (LocalMedia localMedia : resultList) {
                Logs.loge("doSelectDone", "result path = " + localMedia.getPath());
            }
            ArrayList<String> imageList = new ArrayList<>();
            imageList = ListUtils.toList(publishModel.getImages()) == null ? new ArrayList() : ListUtils.toList(publishModel.getImages());
            for (int i = 0; i < resultList.size(); i++) {
                // The compressed file, or the picked file itself when it was not compressed.
                LocalMedia media = resultList.get(i);
                imageList.add(media.isCompressed() ? media.getCompressPath() : media.getRealPath());
            }
            publishModel.setImages(ListUtils.toArray(imageList, String.class));
            for (String str : publishModel.getImages()) {
                Logs.loge("getSelectedImages", "str = " + str);
            }

            imageAdapter.setImageList(imageList);
            imageAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * If the tag panel is open, the first back press only slides it out. Otherwise, any text or
     * image makes post mode ask about saving a draft, while comment mode finishes at once. An
     * empty editor falls back to the default back behaviour.
     */
    private void handleBack() {
        if (fl_tags_container.getVisibility() == View.VISIBLE) {
            fl_tags_container.startAnimation(slideOutAnim);
        } else if (!TextUtils.isEmpty(et_content.getText().toString().trim())
                || (null != publishModel.getImages() && publishModel.getImages().length != 0)) {
            // Stores the trimmed text before the dialog appears, so a saved draft includes it.
            publishModel.setContent(et_content.getText().toString().trim());
            if (isSelectTag) {
                DialogUtils.showConfirmDialog(this, "确认保存为草稿？", new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Stamps the draft time in Unix seconds and raises a per-user flag
                                // saying a new draft exists. Declining the dialog finishes without
                                // saving anything.
                                publishModel.setPublishTime(new Date().getTime() / 1000);
                                TweetDraftStore.saveDraft(getApplicationContext(), publishModel.getDraftKey(), publishModel, String.valueOf(publishModel.getUserId()));
                                BaseApplication.put("KEY_HAS_NEW_DEAFT_" + publishModel.getUserId(), true);
                                finish();
                            }
                        }, new MaterialDialog.SingleButtonCallback() {

                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                finish();
                            }
                        }
                );
            } else {
                // Both ids must parse as integers, because Integer.valueOf throws on any other
                // text.
                if (null != postId && null != postType) {
                    Intent backIntent = new Intent();
                    backIntent.putExtra(EXTRA_POST_ID, Integer.valueOf(postId));
                    backIntent.putExtra(EXTRA_TYPE, Integer.valueOf(postType));
                    setResult(resultEdited, backIntent);
                }
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * When offline, publishPost shows a toast and the editor stays open.
     */
    private void publishPost() {
        if (!NetUtil.isNetConnected(ShortEditorActivity.this)) {
            Utils.toastShow(ShortEditorActivity.this, "网络未连接！");
        } else {
            if (isSelectTag) {
                // In post mode, a draft copy is stored under the model's draft key before the
                // model is handed to the publish service.
                TweetDraftStore.saveDraft(getApplicationContext(), publishModel.getDraftKey(), publishModel, String.valueOf(publishModel.getUserId()));
            }
            TweetPublishService.publish(this, publishModel);
            Utils.toastShow(ShortEditorActivity.this, "正在发布, 请留意通知栏。");
            if (null != postId && null != postType) {
                Intent backIntent = new Intent();
                backIntent.putExtra(EXTRA_POST_ID, Integer.valueOf(postId));
                backIntent.putExtra(EXTRA_TYPE, Integer.valueOf(postType));
                setResult(resultEdited, backIntent);
            }
            // Closes the editor right away, without waiting for the publish to complete.
            finish();
        }

    }
}
