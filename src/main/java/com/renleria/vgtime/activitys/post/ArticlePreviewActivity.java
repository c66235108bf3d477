package com.renleria.vgtime.activitys.post;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.activities.BaseActivity;
import com.renleria.vgtime.bean.article.ArticleTemplates;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;
import com.renleria.vgtime.tweet.service.TweetPublishService;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.MyWebView;

import publish.TweetModel;

/**
 * The last step of a long post: the article as it will read (title, the author's box, the body
 * HTML PostLongActivity built) drawn into the web view from the ArticleTemplates pieces. Back
 * returns to the editor; "发布" hands the model to TweetPublishService and answers RESULT_PUBLISHED
 * (3010), on which the editor closes too.
 */
public class ArticlePreviewActivity extends BaseActivity {

    /**
     * Intent extra: the publish.TweetModel of the long post.
     */
    public static final String EXTRA_ARTICLE = "EXTRA_ARTICLE";
    /**
     * The result after the post was handed to the publish service.
     */
    public static final int RESULT_PUBLISHED = 3010;

    public MyWebView myWebView;
    public ProgressBar pb_loading_progress;

    public TweetModel publishModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_preview;
    }

    @Override
    public void initData() {
        publishModel = (TweetModel) getIntent().getSerializableExtra(EXTRA_ARTICLE);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("预览");
        TextView titleRightView = (TextView) findViewById(R.id.tv_title_right);
        titleRightView.setText("发布");
        titleRightView.setVisibility(View.VISIBLE);

        WebSettings settings = myWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                pb_loading_progress.setProgress(newProgress);
                pb_loading_progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        myWebView.loadDataWithBaseURL("file:///android_asset/", buildHtml(publishModel), "text/html", "utf-8", null);
    }

    /**
     * The page of the preview: the long article part of the article template with the title, the
     * current user's box and the body; the other parts stay empty.
     */
    public String buildHtml(TweetModel model) {
        UserBaseBean_V4 user = getUserInfo();
        String userBox = "";
        if (user != null) {
            userBox = ArticleTemplates.User_Box
                    .replace("vgapp_user_id", String.valueOf(user.getUser_id()))
                    .replace("vgapp_publish_date", StringUtils.longToDate(System.currentTimeMillis()))
                    .replace("vgapp_up_box", "")
                    .replace("vgapp_user_avatar", TextUtils.isEmpty(user.getUser_avatar()) ? "" : user.getUser_avatar())
                    .replace("vgapp_user_name", TextUtils.isEmpty(user.getUser_name()) ? "" : TextUtils.htmlEncode(user.getUser_name()));
        }
        String title = TextUtils.isEmpty(model.getTitle()) ? "" : TextUtils.htmlEncode(model.getTitle());
        // The body goes in last, so text of the post that happens to hold a template token is left
        // as it is.
        String longHtml = ArticleTemplates.Article_Long
                .replace("vgapp_long_userbox", userBox)
                .replace("vgapp_long_author_editor", ArticleTemplates.Article_Author_Editor)
                .replace("vgapp_long_anchor", "")
                .replace("vgapp_long_page", "")
                .replace("vgapp_long_ques", "")
                .replace("vgapp_long_amway", "")
                .replace("vgapp_eval", "")
                .replace("vgapp_long_title", title)
                .replace("vgapp_long_content", model.getHtml() == null ? "" : model.getHtml());
        // The other parts are emptied before the long part goes in, as ArticleTemplates says.
        String article = ArticleTemplates.Article
                .replace("vgapp_article_extension", "")
                .replace("vgapp_article_review", "")
                .replace("vgapp_article_contain_spoiler", "")
                .replace("vgapp_article_short", "")
                .replace("vgapp_article_tip", "")
                .replace("vgapp_game", "")
                .replace("vgapp_block", "")
                .replace("vgapp_alist", "")
                .replace("vgapp_advertise", "")
                .replace("vgapp_article_long", longHtml);
        String fontStyle = ArticleTemplates.Article_FONT_STYLE.replace("vgapp_title_font_size", "22")
                .replace("vgapp_content_font_size", "16").replace("vgapp_editor_font_size", "12");
        return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + fontStyle + "</head><body>" + article + "</body></html>";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_back:
                finish();
                break;
            case R.id.title_layout:
                // A tap on the title bar goes back to the top of the article.
                myWebView.scrollTo(0, 0);
                break;
            case R.id.tv_title_right:
                publishArticle();
                break;
            default:
                break;
        }
    }

    /**
     * Hands the post to the publish service, which uploads and sends it in the background, keeps
     * it as a draft when that fails and reports the outcome in the notification bar.
     */
    public void publishArticle() {
        if (!NetUtil.isNetConnected()) {
            Utils.toastShow(getString(R.string.noNetWork));
            return;
        }
        TweetPublishService.publish(this, publishModel);
        Utils.toastShow("正在发布, 请留意通知栏...");
        setResult(RESULT_PUBLISHED);
        finish();
    }
}
