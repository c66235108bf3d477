/*
 * Binds SelectFriendsActivity's views. The constructor looks up each view id in the source view
 * (the window's decor view by default), assigns it to the matching field and fails, naming the
 * field, if a view is absent or of the wrong type. It also routes back-arrow clicks to the
 * activity's onClick through a debouncing listener. unbind reverses this by nulling the fields and
 * the listener, and a second call throws.
 */
package com.renleria.vgtime.activitys.post;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.EmptyLayout;
import com.renleria.vgtime.widget.IndexView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SelectFriendsActivity_ViewBinding implements Unbinder {
    private SelectFriendsActivity target;

    private View searchBackView;

    @UiThread
    public SelectFriendsActivity_ViewBinding(SelectFriendsActivity target) {
        // Uses the whole window as the lookup root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectFriendsActivity_ViewBinding(final SelectFriendsActivity target, View source) {
        this.target = target;

        View view;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'mListView'", ListView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        target.mSearchListView = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'mSearchListView'", ListView.class);
        target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEditText'", EditText.class);
        target.mFloatTextView = Utils.findRequiredViewAsType(source, R.id.float_text, "field 'mFloatTextView'", TextView.class);
        target.mIndexView = Utils.findRequiredViewAsType(source, R.id.indexview, "field 'mIndexView'", IndexView.class);
        target.mSearchLayout = Utils.findRequiredView(source, R.id.search_layout, "field 'mSearchLayout'");
        view = Utils.findRequiredView(source, R.id.iv_search_back, "method 'onClick'");
        searchBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectFriendsActivity target = this.target;
        // target is set to null below, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mEmptyLayout = null;
        target.mSearchListView = null;
        target.mSearchEditText = null;
        target.mFloatTextView = null;
        target.mIndexView = null;
        target.mSearchLayout = null;

        // Detaching the listener drops its reference to the activity.
        searchBackView.setOnClickListener(null);
        searchBackView = null;
    }
}
