package com.renleria.vgtime.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;

import app.config.AppConstants;

/**
 * A text (a game's introduction, recommendation or version notes) shown folded to its first
 * lines, with a 展开 / 收起 button under it that unfolds and folds it; the button shows only when
 * the text is longer than the folded lines.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int COLLAPSED_LINES = 4;

    private final TextView contentView;
    private final TextView toggleView;
    private boolean collapsed = true;
    /**
     * Whether the lines of the text have to be counted again (new text).
     */
    private boolean relayout;
    /**
     * The width the lines were counted for.
     */
    private int countedWidth = -1;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        boolean day = BaseApplication.get(AppConstants.KEY_DAY_MODE, true);

        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.setTextColor(ContextCompat.getColor(context, day ? R.color.text_black_main : R.color.night_text_main));
        contentView.setLineSpacing(0, 1.2f);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        toggleView = new TextView(context);
        toggleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        toggleView.setTextColor(ContextCompat.getColor(context, day ? R.color.text_blue : R.color.night_text_blue));
        toggleView.setGravity(Gravity.END);
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        toggleView.setPadding(0, padding, 0, padding);
        toggleView.setOnClickListener(this);
        toggleView.setVisibility(GONE);
        addView(toggleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows a new text, folded.
     */
    public void setText(CharSequence text) {
        collapsed = true;
        relayout = true;
        contentView.setText(text);
        requestLayout();
    }

    public CharSequence getText() {
        return contentView.getText();
    }

    @Override
    public void onClick(View v) {
        collapsed = !collapsed;
        contentView.setMaxLines(collapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
        toggleView.setText(collapsed ? "展开" : "收起");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (!relayout && width == countedWidth) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        countedWidth = width;
        // Count the lines of the whole text first.
        toggleView.setVisibility(GONE);
        contentView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (contentView.getLineCount() <= COLLAPSED_LINES) {
            return;
        }
        contentView.setMaxLines(collapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
        toggleView.setText(collapsed ? "展开" : "收起");
        toggleView.setVisibility(VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
