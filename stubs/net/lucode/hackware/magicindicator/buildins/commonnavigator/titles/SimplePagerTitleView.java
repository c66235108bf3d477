/*
 * Stand-in for MagicIndicator's buildins.commonnavigator.titles.SimplePagerTitleView
 * (net.lucode.hackware.magicindicator), which no reachable registry serves.
 * A one-line centred TextView in the normal colour, switching to the selected colour when its
 * tab is selected (half-way through a swipe when the pager is scrolling).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class SimplePagerTitleView extends TextView implements IMeasurablePagerTitleView {
    protected int mSelectedColor;
    protected int mNormalColor;
    private boolean mSelectedState;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        mSelectedState = true;
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        mSelectedState = false;
        setTextColor(mNormalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(leavePercent < 0.5f ? mSelectedColor : mNormalColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(enterPercent < 0.5f ? mNormalColor : mSelectedColor);
    }

    /**
     * The text's bounds inside the strip: centred in this view, as wide as the drawn text.
     */
    @Override
    public int getContentLeft() {
        return getLeft() + getWidth() / 2 - textWidth() / 2;
    }

    @Override
    public int getContentTop() {
        return getTop() + getHeight() / 2 - textHeight() / 2;
    }

    @Override
    public int getContentRight() {
        return getLeft() + getWidth() / 2 + textWidth() / 2;
    }

    @Override
    public int getContentBottom() {
        return getTop() + getHeight() / 2 + textHeight() / 2;
    }

    private int textWidth() {
        return (int) Math.min(getPaint().measureText(getText().toString()),
                getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private int textHeight() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        return (int) (metrics.bottom - metrics.top);
    }

    /**
     * Takes effect at once on a title currently shown as not selected.
     */
    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        if (!mSelectedState) {
            setTextColor(mNormalColor);
        }
    }

    /**
     * Takes effect at once on a title currently shown as selected.
     */
    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
        if (mSelectedState) {
            setTextColor(mSelectedColor);
        }
    }
}
