/*
 * Shows a club block's post lists as swipeable tabs, with a filter panel that only the last tab
 * uses when it is the question tab. newInstance stores the block bean and an elite-tab flag in the
 * arguments, initViews reads them back and builds the filter tags, and setupViewPager then builds
 * the tabs from getTitles and creates pages through createFragment. filterOpen, the panel
 * visibility and the tab's arrow icon change together in the panel click handler, onTabReselected
 * and onPageSelected. Each filter tag pushes filterType into the current page's ClubListFragment
 * and reloads it.
 */
package com.renleria.vgtime.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.fragment.BaseViewPagerFragment;
import com.renleria.vgtime.bean.club.BlockDetailBean;
import com.renleria.vgtime.util.Logs;
import com.google.android.material.tabs.TabLayout;

import app.util.ColorUtils;

import java.util.ArrayList;
import java.util.List;

import adapter.FragmentTitlePagerAdapter;

public class ClubBlockDetailListViewPagerFragment extends BaseViewPagerFragment {
    /**
     * Log tag, taken from the runtime class name.
     */
    public final String tag = getClass().getSimpleName();

    public BlockDetailBean blockDetail;

    /**
     * Fallback tab titles: latest reply, latest posted, hottest, elite, question. getTitles
     * returns this full list when no count in the bean is positive or the bean is absent.
     */
    public String[] tabTitles = new String[]{"最新回复", "最新发布", "最热", "精华", "提问"};

    public TextView tagAll;
    public TextView tagSolved;
    public TextView tagUnsolved;

    /**
     * 过滤器列表
     */
    @BindView(R.id.ll_club_filter)
    public LinearLayout ll_club_filter;
    /**
     * True while the filter panel is shown; kept in step with the panel's visibility and the
     * question tab's arrow icon.
     */
    public boolean filterOpen = false;

    /**
     * 过滤器详情
     */
    @BindView(R.id.ll_club_filter_container)
    public LinearLayout ll_club_filter_container;

    /**
     * Filter code sent to the question list: 1 all (the default, matching the tag selected first),
     * 3 solved, 4 unsolved.
     */
    public int filterType = 1;

    /**
     * 过滤器打开关闭监听
     */
    public FilterStateListener filterListener;

    /**
     * 是否定位到精华帖子页
     */
    public boolean locateElite;

    /**
     * 页面变化监听
     */
    public PageSelectListener pageListener;

    /**
     * Argument keys shared by newInstance and initViews.
     */
    public static final String BLOCK_DETAIL_KEY = "EXTRA_BLOCK_DETAIL_BEAN";
    public static final String LOCATE_ELITE_KEY = "EXTRA_BLOCK_LOCATE_ELITE";

    public static ClubBlockDetailListViewPagerFragment newInstance(BlockDetailBean blockDetailBean, boolean isLocateElite) {
        ClubBlockDetailListViewPagerFragment f = new ClubBlockDetailListViewPagerFragment();
        Bundle b = new Bundle();
        b.putSerializable(BLOCK_DETAIL_KEY, blockDetailBean);
        b.putBoolean(LOCATE_ELITE_KEY, isLocateElite);
        f.setArguments(b);
        return f;
    }

    public void setFilterListener(FilterStateListener filterListener) {
        this.filterListener = filterListener;
    }

    public void setPageListener(PageSelectListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_club_detail_viewpage;
    }

    @Override
    public void initViews(View view) {
        Bundle b = getArguments();
        if (b != null) {
            // The bean and the elite flag are read here, so getTitles and createFragment only see
            // them once initViews has run.
            blockDetail = (BlockDetailBean) b.getSerializable(BLOCK_DETAIL_KEY);
            locateElite = b.getBoolean(LOCATE_ELITE_KEY);
        }
        // Toggles the panel and swaps the selected tab's arrow between up (open) and down. The
        // filter tags also call this through performClick to close the panel after a choice.
        ll_club_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView iv = null;
                TabLayout.Tab tab;
                // Only reads the selected tab when its position is inside the tab count; getTabAt
                // returns null for an index out of range.
                if (viewpager_indicator.getTabCount() > viewpager_indicator.getSelectedTabPosition()) {
                    tab = viewpager_indicator.getTabAt(viewpager_indicator.getSelectedTabPosition());
                    if (tab != null) {
                        iv = (ImageView) viewpager_indicator.getTabAt(viewpager_indicator.getSelectedTabPosition()).getCustomView().findViewById(R.id.title_img);
                    }
                }
                if (filterOpen) {
                    ll_club_filter.setVisibility(View.GONE);
                    filterOpen = false;
                    if (iv != null)
                        iv.setImageDrawable(ColorUtils.getDrawable(activity, R.mipmap.indicator_arrowdown_selected));
                } else {
                    ll_club_filter.setVisibility(View.VISIBLE);
                    filterOpen = true;
                    if (iv != null)
                        iv.setImageDrawable(ColorUtils.getDrawable(activity, R.mipmap.indicator_arrowup_selected));
                }
                if (filterListener != null) {
                    filterListener.onFilterStateChanged(filterOpen);
                }
            }
        });
        // Clears the container before adding the three tags, so running initViews again does not
        // duplicate them.
        ll_club_filter_container.removeAllViews();
        View viewAll = layoutInflater.inflate(R.layout.item_club_filter, null);
        tagAll = viewAll.findViewById(R.id.tv_club_tag);
        tagAll.setText("全部");
        // The "all" tag starts selected, to match the initial filterType of 1.
        tagAll.setSelected(true);
        tagAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logs.loge(tag, "tv_club_filter_quiz_all click");
                // Each tag's handler keeps exactly one of the three tags selected.
                tagAll.setSelected(true);
                tagSolved.setSelected(false);
                tagUnsolved.setSelected(false);
                filterType = 1;
                // The filter type is set before resetPage and refreshData, so the reload starts
                // from the first page with the new filter applied.
                ClubListFragment fragment = (ClubListFragment) pagerAdapter.getFragment(currentPosition);
                fragment.setFilterType(filterType);
                fragment.resetPage();
                fragment.refreshData();
                // The panel must be open for its tags to be clicked, so this toggles it closed,
                // resets the arrow and tells filterListener.
                ll_club_filter.performClick();
            }
        });
        ll_club_filter_container.addView(viewAll);

        View viewSolved = layoutInflater.inflate(R.layout.item_club_filter, null);
        tagSolved = viewSolved.findViewById(R.id.tv_club_tag);
        tagSolved.setText("已解决");
        tagSolved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tagAll.setSelected(false);
                tagSolved.setSelected(true);
                tagUnsolved.setSelected(false);
                filterType = 3;
                ClubListFragment fragment = (ClubListFragment) pagerAdapter.getFragment(currentPosition);
                fragment.setFilterType(filterType);
                fragment.resetPage();
                fragment.refreshData();
                ll_club_filter.performClick();
            }
        });
        ll_club_filter_container.addView(viewSolved);

        View viewUnsolved = layoutInflater.inflate(R.layout.item_club_filter, null);
        tagUnsolved = viewUnsolved.findViewById(R.id.tv_club_tag);
        tagUnsolved.setText("未解决");
        tagUnsolved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tagAll.setSelected(false);
                tagSolved.setSelected(false);
                tagUnsolved.setSelected(true);
                filterType = 4;
                ClubListFragment fragment = (ClubListFragment) pagerAdapter.getFragment(currentPosition);
                fragment.setFilterType(filterType);
                fragment.resetPage();
                fragment.refreshData();
                ll_club_filter.performClick();
            }
        });
        ll_club_filter_container.addView(viewUnsolved);

    }

    @Override
    public void setupViewPager() {
        String[] titles = getTitles();
        pagerAdapter = new FragmentTitlePagerAdapter(getChildFragmentManager(), titles, this);
        viewPager.setAdapter(pagerAdapter);
        // Setting the offscreen limit to the page count keeps every page's fragment alive in the
        // ViewPager, rather than only the neighbours of the current page.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.addOnPageChangeListener(this);
        // Jumps to the elite tab when it is present. If the bean has no elite posts, that title is
        // missing and currentPosition keeps its earlier value.
        if (locateElite) {
            for (int i = 0; i < titles.length; i++) {
                if (titles[i].equals("精华")) {
                    currentPosition = i;
                }
            }
        }
        viewPager.setCurrentItem(currentPosition);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views have to
        // be set after this call.
        viewpager_indicator.setupWithViewPager(viewPager);
        viewpager_indicator.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = viewpager_indicator.getTabAt(i);
            if (tab != null)
                tab.setCustomView(createTabView(i));
        }


        // Only the question tab, when it is last, reacts to these events. Selecting it shows the
        // down arrow, leaving it shows the normal arrow, and tapping it again toggles the filter
        // panel.
        viewpager_indicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getCustomView is set for each tab in the loop above.
                ImageView iv = (ImageView) tab.getCustomView().findViewById(R.id.title_img);
                Logs.loge(tag, "onTabSelected=" + tab.getPosition());
                if (tab.getPosition() == pagerAdapter.getCount() - 1 && pagerAdapter.getPageTitle(tab.getPosition()) != null && pagerAdapter.getPageTitle(tab.getPosition()).equals("提问")) {
                    iv.setImageDrawable(ColorUtils.getDrawable(activity, R.mipmap.indicator_arrowdown_selected));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                ImageView iv = (ImageView) tab.getCustomView().findViewById(R.id.title_img);
                Logs.loge(tag, "onTabReselected=" + tab.getPosition());
                if (tab.getPosition() == pagerAdapter.getCount() - 1 && pagerAdapter.getPageTitle(tab.getPosition()) != null && pagerAdapter.getPageTitle(tab.getPosition()).equals("提问")) {
                    if (filterOpen) {
                        ll_club_filter.setVisibility(View.GONE);
                        filterOpen = false;
                        iv.setImageDrawable(ColorUtils.getDrawable(activity, R.mipmap.indicator_arrowdown_selected));
                    } else {
                        ll_club_filter.setVisibility(View.VISIBLE);
                        filterOpen = true;
                        iv.setImageDrawable(ColorUtils.getDrawable(activity, R.mipmap.indicator_arrowup_selected));
                    }
                    if (filterListener != null) {
                        filterListener.onFilterStateChanged(filterOpen);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ImageView iv = (ImageView) tab.getCustomView().findViewById(R.id.title_img);
                Logs.loge(tag, "onTabUnselected=" + tab.getPosition());
                if (tab.getPosition() == pagerAdapter.getCount() - 1 && pagerAdapter.getPageTitle(tab.getPosition()) != null && pagerAdapter.getPageTitle(tab.getPosition()).equals("提问")) {
                    iv.setImageDrawable(ColorUtils.getDrawable(activity, R.mipmap.indicator_arrowdown_normal));
                }
            }
        });
    }


    @Override
    public void initData() {
    }


    @Override
    public Fragment createFragment(int position) {
        // The list type comes from the title, not the position. For example, if only the elite and
        // question counts are positive, the titles are [elite, question], so position 0 gets type
        // 4 and position 1 gets type 5.
        String[] titles = getTitles();
        String title = titles[position];
        Fragment fragment = null;
        if (title.equals("最新回复")) {
            fragment = ClubListFragment.newInstance(1, blockDetail.getObject_id());
        } else if (title.equals("最新发布")) {
            fragment = ClubListFragment.newInstance(2, blockDetail.getObject_id());
        } else if (title.equals("最热")) {
            fragment = ClubListFragment.newInstance(3, blockDetail.getObject_id());
        } else if (title.equals("精华")) {
            fragment = ClubListFragment.newInstance(4, blockDetail.getObject_id());
        } else if (title.equals("提问")) {
            fragment = ClubListFragment.newInstance(5, blockDetail.getObject_id());
        }
        return fragment;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Leaving the last page hides the filter panel, so it is closed when the user returns to
        // that page.
        if (position != pagerAdapter.getCount() - 1) {
            filterOpen = false;
            ll_club_filter.setVisibility(View.GONE);
        }
        if (pageListener != null) {
            // Tells the listener whether the new page is the last one, which is the only page that
            // can show the filter.
            pageListener.onLastPageChanged(position == pagerAdapter.getCount() - 1);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public String[] getTitles() {
        // Adds a tab only when its count is positive, and keeps the fixed order. For example,
        // counts of 0, 5, 2, 0, 3 give [latest posted, hottest, question].
        if (blockDetail != null) {
            List<String> list = new ArrayList<>();
            if (blockDetail.getRecent_reply_count() > 0) {
                list.add("最新回复");
            }
            if (blockDetail.getRecent_count() > 0) {
                list.add("最新发布");
            }
            if (blockDetail.getHotest_count() > 0) {
                list.add("最热");
            }
            if (blockDetail.getExcellent_count() > 0) {
                list.add("精华");
            }
            if (blockDetail.getQuestion_count() > 0) {
                list.add("提问");
            }
            if (list.isEmpty()) {
                return tabTitles;
            } else {
                String[] titles = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    titles[i] = list.get(i);
                }
                return titles;
            }
        }

        return tabTitles;
    }

    public final View createTabView(int index) {
        View customView = LayoutInflater.from(activity).inflate(R.layout.item_club_viewpager_title_indicator, null);
        ImageView iv = customView.findViewById(R.id.title_img);
        TextView tv = customView.findViewById(R.id.title_text);
        tv.setText(pagerAdapter.getPageTitle(index));
        // The arrow icon is shown only when the last tab is the question tab; every other tab
        // hides it.
        if (index == pagerAdapter.getCount() - 1 && pagerAdapter.getPageTitle(index) != null && pagerAdapter.getPageTitle(index).equals("提问")) {
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
        return customView;
    }

    /**
     * Gets the new open state each time the panel is toggled by the panel click, a filter tag or
     * reselecting the question tab.
     */
    public interface FilterStateListener {
        void onFilterStateChanged(boolean open);
    }

    /**
     * Gets true when the last page becomes current, and false otherwise.
     */
    public interface PageSelectListener {
        void onLastPageChanged(boolean last);
    }

}
