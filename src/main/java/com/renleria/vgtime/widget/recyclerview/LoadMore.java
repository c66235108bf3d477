/*
 * A centred horizontal row that shows or hides a small spinner and a text label according to a
 * LoadMoreState. setState is the one place that maps each state to visibility, text and padding,
 * and the constructor calls it so a new row starts empty.
 */
package com.renleria.vgtime.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Footer row of a paged list. Normal shows nothing (the row has no height), Loading a spinner
 * with text, TheEnd says there is no more, NetWorkError asks for a tap to retry.
 */
public class LoadMore extends LinearLayout {

    public enum LoadMoreState {
        Normal, TheEnd, Loading, NetWorkError
    }

    /**
     * Kept only so getState can report it; setState has already changed the views.
     */
    private LoadMoreState state = LoadMoreState.Normal;
    private final ProgressBar progressBar;
    private final TextView textView;
    private final int padding;

    public LoadMore(Context context) {
        this(context, null);
    }

    public LoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        // 12dp converted to pixels. It is used as padding around the visible row and as the gap
        // between the spinner and the text.
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar);
        textView = new TextView(context);
        textView.setPadding(padding, 0, 0, 0);
        addView(textView);
        setState(LoadMoreState.Normal);
    }

    public LoadMoreState getState() {
        return state;
    }

    public void setState(LoadMoreState state) {
        this.state = state;
        switch (state) {
            case Loading:
                show(true, "正在加载...");
                break;
            case TheEnd:
                show(false, "没有更多了");
                break;
            case NetWorkError:
                show(false, "网络不给力，点击重试");
                break;
            // Hiding both children and removing the padding leaves a wrap-content row with zero
            // height.
            case Normal:
            default:
                progressBar.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                setPadding(0, 0, 0, 0);
                break;
        }
    }

    /**
     * The text is shown for every state except Normal; the spinner only when loading is true.
     */
    private void show(boolean loading, String text) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
        setPadding(padding, padding, padding, padding);
    }
}
