package com.renleria.vgtime.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stands in for a list's content when there is nothing to show. setType picks the state:
 * 0 hidden, 1 network error (errorView, tap to retry), 2 no data (the text set by
 * setNoDataContent), 3 login needed, 4 everything has been seen. Taps on the layout go to the
 * listener given to setOnLayoutClickListener.
 */
public class EmptyLayout extends LinearLayout {
    public static final int HIDE_LAYOUT = 0;
    public static final int NETWORK_ERROR = 1;
    public static final int NODATA = 2;
    public static final int NEED_LOGIN = 3;
    public static final int NO_MORE = 4;

    /**
     * The network-error message; a tap on it is meant to retry the load.
     */
    public TextView errorView;
    private final TextView messageView;
    private String noDataContent = "这里什么都没有哦";
    private int type = HIDE_LAYOUT;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                context.getResources().getDisplayMetrics());
        errorView = new TextView(context);
        errorView.setGravity(Gravity.CENTER);
        errorView.setPadding(padding, padding, padding, padding);
        errorView.setText("网络不给力，点击重试");
        addView(errorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(padding, padding, padding, padding);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setType(HIDE_LAYOUT);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        errorView.setVisibility(type == NETWORK_ERROR ? View.VISIBLE : View.GONE);
        messageView.setVisibility(type == NODATA || type == NEED_LOGIN || type == NO_MORE ? View.VISIBLE : View.GONE);
        if (type == NODATA) {
            messageView.setText(noDataContent);
        } else if (type == NEED_LOGIN) {
            messageView.setText("登录后才能查看，点击登录");
        } else if (type == NO_MORE) {
            messageView.setText("已经全部看完了");
        }
        setVisibility(type == HIDE_LAYOUT ? View.GONE : View.VISIBLE);
    }

    /**
     * The text shown for the no-data state.
     */
    public void setNoDataContent(String noDataContent) {
        this.noDataContent = noDataContent;
        if (type == NODATA) {
            messageView.setText(noDataContent);
        }
    }

    /**
     * Listener for taps anywhere on the layout; null removes it.
     */
    public void setOnLayoutClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
        if (listener == null) {
            setClickable(false);
        }
    }
}
