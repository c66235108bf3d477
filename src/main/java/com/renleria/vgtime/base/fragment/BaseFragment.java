package com.renleria.vgtime.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renleria.vgtime.base.BaseApplication;

import app.config.AppConstants;
import butterknife.ButterKnife;

/**
 * Base of the fragments of the newer generation. The first onCreateView inflates getLayoutId(),
 * binds the @BindView fields, then calls onViewBound() and initViews(rootView); the view is kept
 * and handed back on later calls, so this setup runs once per fragment. By default initViews calls
 * initView, initData and initListener in that order; the list and pager bases put their own setup
 * there.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected FragmentActivity activity;
    protected Context context;
    /**
     * The inflated layout, kept for the life of the fragment.
     */
    protected View rootView;
    protected LayoutInflater layoutInflater;
    /**
     * Whether the user sees this fragment. A page of a ViewPager learns it from
     * setUserVisibleHint; a fragment shown on its own keeps true. Toasts about loads that finish in
     * the background are shown only while it is true.
     */
    protected boolean isVisibleToUser = true;
    /**
     * The day-mode setting as it was when the fragment was created. A screen compares it with the
     * setting in onResume to notice a theme switch.
     */
    protected boolean isDayMode = BaseApplication.get(AppConstants.KEY_IS_DAYMODE, true);
    /**
     * The dialog of showLoading, null when none is open.
     */
    protected MaterialDialog loadingDialog;
    /**
     * Runs work on the main thread, for results that come from a background thread.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    protected abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            layoutInflater = inflater;
            rootView = inflater.inflate(getLayoutId(), container, false);
            activity = getActivity();
            ButterKnife.bind(this, rootView);
            onViewBound();
            initViews(rootView);
            if (isVisibleToUser) {
                lazyLoad();
            }
        }
        // A kept view may still hang in the container of an earlier onCreateView; a view can have
        // only one parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * Hook: runs right after the views are bound, before initViews.
     */
    public void onViewBound() {
    }

    /**
     * Sets up the bound views: initView, then initData, then initListener.
     */
    public void initViews(View view) {
        initView(view);
        initData();
        initListener();
    }

    /**
     * Hook for the screen's own view setup: read the arguments, find views, set titles.
     */
    protected void initView(View view) {
    }

    /**
     * Hook: fill the views set up by initView.
     */
    public void initData() {
    }

    /**
     * Hook: attach the listeners of the screen's views.
     */
    protected void initListener() {
    }

    /**
     * Hook: runs each time the fragment becomes visible to the user once its views exist, the
     * first time right after initViews.
     */
    protected void lazyLoad() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser && rootView != null) {
            lazyLoad();
        }
    }

    /**
     * Clicks of the views the screen registers with setOnClickListener(this) or @OnClick.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * The logged-in user's id, 0 when nobody is logged in.
     */
    protected int getUserId() {
        return BaseApplication.getInstance().isLogin() ? BaseApplication.getInstance().getUserInfo().getUser_id() : 0;
    }

    /**
     * Shows a progress dialog, in place of one still open.
     *
     * @param message    text of the dialog, empty for the default text
     * @param cancelable whether back or a touch outside closes it
     */
    public void showLoading(Context context, String message, boolean cancelable) {
        dismissLoading();
        loadingDialog = new MaterialDialog.Builder(context)
                .content(TextUtils.isEmpty(message) ? "加载中..." : message)
                .progress(true, 0)
                .cancelable(cancelable)
                .show();
    }

    /**
     * Closes the dialog of showLoading, if one is open.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
