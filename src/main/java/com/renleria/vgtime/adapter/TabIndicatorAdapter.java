package com.renleria.vgtime.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.renleria.vgtime.R;

import app.util.ColorUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Tabs of a MagicIndicator strip over a ViewPager: one title per entry of titles, and a line
 * under the selected one. Tapping a title selects its page. Colours come from the current theme
 * (text_vice_black for titles, text_blue for the selected title, title_indicator_line_bg for the
 * line). lineMode is the LinePagerIndicator mode: 0 the line spans the whole tab, 1 only its text.
 */
public class TabIndicatorAdapter extends CommonNavigatorAdapter {

    private Context context;
    private String[] titles;
    private ViewPager viewPager;
    private int lineMode;

    public TabIndicatorAdapter(Context context, String[] titles, ViewPager viewPager, int lineMode) {
        this.context = context;
        this.titles = titles;
        this.viewPager = viewPager;
        this.lineMode = lineMode;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setText(titles[index]);
        titleView.setNormalColor(themeColor(R.attr.text_vice_black));
        titleView.setSelectedColor(themeColor(R.attr.text_blue));
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(lineMode);
        indicator.setColors(themeColor(R.attr.title_indicator_line_bg));
        return indicator;
    }

    private int themeColor(int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return ColorUtils.getColor(context, typedValue.resourceId);
    }
}
