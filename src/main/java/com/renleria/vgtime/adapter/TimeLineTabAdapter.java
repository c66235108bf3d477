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
 * The timeline's tab strip: a ColorTransitionPagerTitleView per title and a LinePagerIndicator
 * under the selected one, in the colours of the current theme (text_vice_black, text_blue and
 * title_indicator_line_bg). lineWrapContent makes the line as wide as the title's text instead of
 * the whole tab; smoothScroll makes a tap on a title scroll the pager to its page instead of
 * jumping there.
 */
public class TimeLineTabAdapter extends CommonNavigatorAdapter {
    private String[] titles;
    private ViewPager viewPager;
    private boolean lineWrapContent;
    private boolean smoothScroll;

    public TimeLineTabAdapter(String[] titles, ViewPager viewPager, boolean lineWrapContent, boolean smoothScroll) {
        this.titles = titles;
        this.viewPager = viewPager;
        this.lineWrapContent = lineWrapContent;
        this.smoothScroll = smoothScroll;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setText(titles[index]);
        titleView.setNormalColor(themeColor(context, R.attr.text_vice_black));
        titleView.setSelectedColor(themeColor(context, R.attr.text_blue));
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index, smoothScroll);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(lineWrapContent ? LinePagerIndicator.MODE_WRAP_CONTENT : LinePagerIndicator.MODE_MATCH_EDGE);
        indicator.setColors(themeColor(context, R.attr.title_indicator_line_bg));
        return indicator;
    }

    private static int themeColor(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return ColorUtils.getColor(context, typedValue.resourceId);
    }
}
