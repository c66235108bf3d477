/*
 * Shows a web page inside the app with a title bar, a progress bar and an optional native script
 * bridge. initData reads the url and title extras that initView then uses to build the title bar
 * and load the first page. Before the first load, before each http or https link and before each
 * back step, handBridgeTo attaches or removes the bridge for the target page. Links with other
 * schemes leave the web view and go out as VIEW intents. The lifecycle callbacks pause and resume
 * the web view, and JavaScript is switched off while the activity is stopped.
 */
package com.renleria.vgtime.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseActivity;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.widget.MyWebView;

import java.lang.reflect.InvocationTargetException;

import app.config.AppConstants;
import app.jsbridge.JsBridge;

public class WebViewActivity extends BaseActivity {
    /**
     * Initial page address from the intent; later pages are tracked only by the web view itself.
     */
    private String url;
    private String title;
    public static String URL_KEY = "url";
    public static String TITLE_KEY = "title";
    private MyWebView webView;
    private ProgressBar progressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void setTheme(int resid) {
        if (BaseApplication.get("KEY_IS_DAYMODE", true)) {
            super.setTheme(R.style.TransparentActivityStyle_Day);
        } else {
            super.setTheme(R.style.TransparentActivityStyle_Night);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // The back key steps through page history first, and falls back to the default handling
        // once there is no history.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            goBack();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void initData() {
        url = getIntent().getStringExtra(URL_KEY);
        title = getIntent().getStringExtra(TITLE_KEY);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initView() {
        initTitle(BaseApplication.get("KEY_IS_DAYMODE", true) ? R.drawable.btn_title_back_selector : R.drawable.btn_title_back_selector_night,
                BaseApplication.get("KEY_IS_DAYMODE", true) ? R.drawable.btn_navbar_browser_selector : R.drawable.btn_navbar_browser_selector_night, title, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Opens the page currently shown, not the initial url, in an outside
                            // app; a failure such as no matching app is caught and printed.
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(webView.getUrl()));
                            startActivity(intent);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

        progressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        progressBar.setProgressDrawable(BaseApplication.get("KEY_IS_DAYMODE", true) ? context.getResources().getDrawable(R.drawable.draw_sign_progressbar_bg) : context.getResources().getDrawable(R.drawable.draw_sign_progressbar_bg_night));

        webView = (MyWebView) findViewById(R.id.my_webview);

        // From API 17 the page can call only methods annotated with @JavascriptInterface; below
        // that level no bridge is attached for the first page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            handBridgeTo(url);
        }
        // 支持App内部JavaScript的使用
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 如果url的开头是http:或者https:交给原WebView加载，否则交给intent处理
                boolean isHandler = false;
                // Returning true stops the web view from loading, for example for a "mailto:"
                // link, which is passed to an intent instead. http and https return false and load
                // in place once the bridge is decided.
                if (!(url.startsWith("http:") || url.startsWith("https:"))) {
                    isHandler = true;
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    handBridgeTo(url);
                }
                return isHandler;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // A new load after one has finished brings the hidden bar back before updating the
                // progress.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Calls the web view's onResume by reflection, and turns back on the JavaScript that
            // onStop switched off; any reflection failure is only printed.
            webView.getClass().getMethod("onResume").invoke(webView, (Object[]) null);
            webView.getSettings().setJavaScriptEnabled(true);
            Logs.loge("onResume", "onResume");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Pauses the web view the same way, by reflection.
            webView.getClass().getMethod("onPause").invoke(webView, (Object[]) null);
            Logs.loge("onPause", "onPause");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // JavaScript stays off until the next onResume.
        webView.getSettings().setJavaScriptEnabled(false);
        Logs.loge("onStop", "onStop");
    }

    @Override
    public void onBackPressed() {
        // The same history-first rule as in onKeyDown.
        if (webView.canGoBack()) {
            goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The page's script gets the native bridge only on the app's own https pages (AppConstants.HOST
     * and its subdomains); any other page loads without it. Decided before each page loads.
     */
    private void handBridgeTo(String pageUrl) {
        // String.valueOf turns a null url into the text "null", which has no scheme or host, so it
        // falls into the removal branch. A host of "m." plus HOST matches; a name that only ends
        // with HOST without the dot does not.
        Uri uri = Uri.parse(String.valueOf(pageUrl));
        String host = uri.getHost();
        if ("https".equals(uri.getScheme()) && host != null
                && (host.equals(AppConstants.HOST) || host.endsWith("." + AppConstants.HOST))) {
            // The page's script sees the bridge under the name "vgtime".
            webView.addJavascriptInterface(new JsBridge(this, webView), "vgtime");
        } else {
            webView.removeJavascriptInterface("vgtime");
        }
    }

    /** Going back loads the previous page, so the bridge is decided for it as for a followed link. */
    private void goBack() {
        WebBackForwardList history = webView.copyBackForwardList();
        // Index current minus 1 is the entry that goBack will show; both callers check canGoBack
        // first, so that entry exists.
        handBridgeTo(history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl());
        webView.goBack();
    }


}
