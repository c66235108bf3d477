/*
 * Binds an ArticlePreviewActivity's web view and progress bar fields, and sends clicks on the back
 * button, the title bar and the right title button to the activity's single onClick, following
 * ButterKnife's Unbinder contract. The one-argument constructor searches the window's decor view.
 * unbind undoes every binding and may run only once.
 */
package com.renleria.vgtime.activitys.post;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.MyWebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ArticlePreviewActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; a null value here means the bindings have already been cleared.
     */
    public ArticlePreviewActivity target;

    /**
     * The clicked views are kept so that unbind can detach their listeners later.
     */
    public View viewSource;
    public View viewSource1;
    public View viewSource2;

    @UiThread
    public ArticlePreviewActivity_ViewBinding(ArticlePreviewActivity target) {
        // Searches the decor view, so the activity's content view must already be set, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticlePreviewActivity_ViewBinding(final ArticlePreviewActivity target, View source) {
        this.target = target;

        target.myWebView = Utils.findRequiredViewAsType(source, R.id.wv_common, "field 'myWebView'", MyWebView.class);
        target.pb_loading_progress = Utils.findRequiredViewAsType(source, R.id.pb_loading_progress, "field 'pb_loading_progress'", ProgressBar.class);
        viewSource = Utils.findRequiredView(source, R.id.tv_title_back, "method 'onClick'");
        // The debouncing listener drops clicks that arrive before the previous one has been
        // processed, so a rapid double tap calls onClick once.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewSource1 = Utils.findRequiredView(source, R.id.title_layout, "method 'onClick'");
        viewSource1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewSource2 = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
        viewSource2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticlePreviewActivity target = this.target;
        // A second call to unbind fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myWebView = null;
        target.pb_loading_progress = null;

        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource1.setOnClickListener(null);
        viewSource1 = null;
        viewSource2.setOnClickListener(null);
        viewSource2 = null;
    }
}
