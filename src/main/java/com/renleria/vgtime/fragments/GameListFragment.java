/*
 * Shows a paged list of games for one of two tabs, chosen by type (1 for upcoming releases, 2 for
 * browsing), with a filter bar of platform, category, sort and Chinese-language toggles. Taps on
 * the bar go to onClick, which opens or closes one panel at a time, saves selections through
 * BaseApplication and then calls requestData with paging reset. requestData turns the selected
 * entries into comma-joined id strings and calls GameApi, and the replies reach responseHandler by
 * message code. The two inner adapters render the platform and category lists, whose first entry
 * stands for all items.
 */
package com.renleria.vgtime.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.AVAnalytics;
import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.BaseGameAdapter;
import com.renleria.vgtime.adapter.GameAdapter;
import com.renleria.vgtime.api.GameApi;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.fragment.BaseListFragment;
import com.renleria.vgtime.bean.SerializableList;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.games.GameBaseBean;
import com.renleria.vgtime.bean.games.GameTypeBean;
import com.renleria.vgtime.bean.games.PlatformList;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameListFragment extends BaseListFragment<GameBaseBean> {
    /*游戏列表页面*/
    public static int onSaleType = 1;//海量游戏即将发售标签
    public static int browseType = 2;//海量游戏游戏浏览标签

    /**
     * Page tags returned by getPageTag for the on-sale and browse tabs; a type other than these
     * two yields an empty tag instead.
     */
    public static String onSaleTag = "game_beOnSale";
    public static String browseTag = "timeline_preview";
    public static String recommendTag = "timeline_recommend";

    /**
     * Key of the array inside a reply's data object; responseHandler reads both game lists and the
     * platform list under it, while categories come under TAG_LIST_KEY.
     */
    public static String GAME_LIST_KEY = "gameList";
    public static String TAG_LIST_KEY = "tagList";

    /**
     * Inflated once in initViews; a ViewStub removes itself from its parent when inflated, so a
     * second inflate on the same hierarchy throws.
     */
    @BindView(R.id.viewstub)
    ViewStub viewStub;
    @BindView(R.id.layout_filter)
    LinearLayout ll_filter;//筛选区域容器
    private RelativeLayout platformButton;//平台按钮
    private RelativeLayout categoryButton;//分类按钮
    private ImageView platformIcon;//平台按钮图标
    private TextView platformText;//平台按钮文字
    private ImageView platformArrowIcon;//平台按钮右方箭头
    private ImageView categoryIcon;//类型按钮图标
    private TextView categoryText;//类型按钮文字
    private ImageView categoryArrowIcon;//类型按钮右方箭头
    private RelativeLayout sortButton;//排序按钮
    private ImageView sortIcon;//排序按钮图标
    private ImageView sortArrowIcon;//排序按钮右方箭头
    private TextView sortText;//排序按钮文字
    private RelativeLayout chineseButton;//中文按钮
    private RelativeLayout platformContainer;//平台选项
    private RelativeLayout categoryContainer;//分类选项
    private LinearLayout sortContainer;//排序选项
    private ListView platformList;//平台列表
    private GridView categoryGrid;//分类列表
    private ImageView chineseIcon;//中文按钮图标
    private TextView chineseText;//中文按钮文字
    private Button platformConfirmButton;//平台确认按钮
    private Button categoryConfirmButton;//分类确认按钮
    private TextView sortNew2OldText;//新到旧按钮
    private TextView sortOld2NewText;//旧到新按钮
    private TextView sortHigh2LowText;//评分从到低按钮
    private TextView sortLow2HighText;//评分从低到高按钮
    private View line1;//分割线
    private View line2;//分割线
    private View line3;//分割线
    private View line4;//分割线
    public int type;//1表示即将发售,2表示游戏浏览
    private View platformDivider;//平台颜色条
    private View categoryDivider;//类型颜色条
    private View sortDivider;//排序颜色条
    private View tabBarLine;
    /**
     * Once filled by responseHandler, each list holds an all-items entry at index 0, and both item
     * click listeners and requestData treat that index as the select-all switch, so code that
     * reorders these lists must keep it first.
     */
    private List<PlatformList> platforms = new ArrayList<>();//平台列表
    private List<GameTypeBean> categories = new ArrayList<>();//分类列表
    /**
     * Passed unchanged as the Chinese argument of every request built by requestData, and kept in
     * step with the current tab's stored Chinese flag by onClick.
     */
    private int chineseFilter = 0;//中文过滤,0不过滤,1游戏有中文
    /**
     * At most one of these three flags is true after any onClick, because opening one panel closes
     * the other two through collapsePanel.
     */
    private boolean platformExpanded = false;//平台展开状态
    private boolean categoryExpanded = false;//分类展开状态
    private boolean sortExpanded = false;//排序展开状态
    private PlatformAdapter platformAdapter;
    private CategoryAdapter categoryAdapter;
    /**
     * True until the first successful list reply; while it holds, loadData asks for an unfiltered
     * page instead of building filters through requestData.
     */
    private boolean firstLoad = true;
    private boolean filtered = false;


    /**
     * Returns a new fragment with type still 0, so setType must follow before the view is built:
     * createAdapter, initViews and loadData all branch on type, and with 0 no list request is sent
     * and getPageTag gives an empty tag.
     */
    public static GameListFragment newInstance() {
        GameListFragment contentFragment = null;
        if (contentFragment == null) {
            contentFragment = new GameListFragment();
        }
        return contentFragment;
    }

    /**
     * Browse mode is on only for the browse tab, so type must already be set when the adapter is
     * built; game taps come back to this fragment's onItemClick.
     */
    @Override
    protected BaseGameAdapter createAdapter() {
        GameAdapter gameAdapter = new GameAdapter(dataList, activity, options);
        if (type == browseType) {
            gameAdapter.setBrowseMode(true);
        } else {
            gameAdapter.setBrowseMode(false);
        }
        gameAdapter.setOnGameClickListener(this);
        return gameAdapter;
    }

    /**
     * Unchecked cast of the restored value; an object of another class throws ClassCastException
     * here.
     */
    @Override
    protected SerializableList<GameBaseBean> parseList(Serializable data) {
        return (SerializableList<GameBaseBean>) data;
    }

    /**
     * The first call asks for the current page of 20 with both sort digits 0, Chinese 0 and empty
     * category and platform strings, matching the argument order used in requestData; later calls
     * rebuild the filters from the panels through requestData.
     */
    @Override
    protected void loadData() {
        if (firstLoad) {
            if (type == onSaleType) {
                GameApi.getOnSaleGames(page, 20, 0, 0, 0, "", "", responseHandler, 1);
            } else if (type == browseType) {
                GameApi.getBrowseGames(page, 20, 0, 0, 0, "", "", responseHandler, 2);
            }

        } else {
            requestData();
        }
        // Platforms and categories are requested again on every call while their lists are still
        // empty; platforms only on the browse tab, because the on-sale tab fills its list in
        // initViews.
        if (type == browseType && platforms.size() == 0) {
            GameApi.getPlatforms(responseHandler, 4);
        }
        if (categories.size() == 0) {
            GameApi.getGameTypes(responseHandler, 5);
        }

    }

    /**
     * Nested conditional: on-sale tag for type 1, browse tag for type 2, otherwise an empty
     * string.
     */
    @Override
    protected String getPageTag() {
        return type == onSaleType ? onSaleTag : type == browseType ? browseTag : "";
    }

    /**
     * Called before every request triggered from the filter bar: page 1 with loadMore false makes
     * a reply taken by the filtered branch of responseHandler replace dataList rather than append
     * to it.
     */
    private void resetPaging() {
        loadMore = false;
        page = 1;
        offset = 0;
    }

    /**
     * Without a network it shows a toast and sets load state 2, the same state used for failed
     * replies. Otherwise it starts the refresh spinner and builds the filter arguments from the
     * in-memory selections, not from the stored copies, before asking for the current page of 20.
     */
    private void requestData() {
        if (NetUtil.isNetConnected(activity)) {
            swipeRefreshLayout.setRefreshing(true);
            String plateformId = "";
            String categoryId = "";

            // Index 0 is the all-platforms entry: when it is selected no platform id is sent.
            // Otherwise each selected id is appended with a trailing comma that is cut off below;
            // ids 3 and 7 give "3,7," and then "3,7". With nothing selected the string stays empty
            // and no platform filter is sent.
            if (platforms != null && platforms.size() > 0) {
                if (platforms.get(0).isSelected()) {
                    plateformId = "";
                } else {
                    for (int i = 0; i < platforms.size(); i++) {
                        if (platforms.get(i).isSelected()) {
                            plateformId = plateformId + platforms.get(i).getId() + ",";
                        }
                    }
                }

                if (!StringUtils.isEmpty(plateformId)) {
                    filtered = true;
                    // Any non-empty id list marks this request as filtered. The response handler
                    // then takes its own branch for it instead of onDataLoaded, and clears the
                    // flag once a successful reply arrives.
                    plateformId = plateformId.substring(0, plateformId.length() - 1);
                }
            }

            // Same joining as for platforms over the category list, except that a selected
            // all-categories entry sets categoryId to null rather than leaving it as an empty
            // string.
            if (categories != null && categories.size() > 0) {
                if (categories.get(0).isSelected()) {
                    categoryId = null;
                } else {
                    for (int i = 0; i < categories.size(); i++) {
                        if (categories.get(i).isSelected()) {
                            categoryId = categoryId + categories.get(i).getId() + ",";
                        }
                    }
                }

                if (!StringUtils.isEmpty(categoryId)) {
                    filtered = true;
                    categoryId = categoryId.substring(0, categoryId.length() - 1);
                }
            }

            // The sort key is read with a default of -1 to tell an unset value apart; unset falls
            // back to 0, the newest-first code.
            int sortId;
            if (BaseApplication.get("KEY_ALLGAME_SORT", -1) == -1) {
                sortId = 0;
            } else {
                sortId = BaseApplication.get("KEY_ALLGAME_SORT", 0);
            }

            // The on-sale request sends 0 for both sort arguments, since initViews hides the sort
            // button on that tab. The trailing 1 and 2 line up with cases 1 and 2 of
            // responseHandler.
            if (type == onSaleType) {
                GameApi.getOnSaleGames(page, 20
                        , 0, 0, chineseFilter, categoryId, plateformId, responseHandler, 1);
            } else if (type == browseType) {
                // The stored sort code carries two digits: sortId / 10 separates the date options
                // (0, 1) from the rating options (10, 11), and sortId % 10 picks the direction.
                // For example 11, rating low to high, gives 1 and 1, while 1, old to new, gives 0
                // and 1.
                GameApi.getBrowseGames(page, 20
                        , sortId / 10, sortId % 10, chineseFilter, categoryId, plateformId, responseHandler, 2);
            }
        } else {
            Utils.toastShow(activity, activity.getResources().getString(R.string.noNetWork));
            setLoadState(2);
        }

    }

    public int getType() {
        return type;
    }

    /**
     * Read by createAdapter, initViews and loadData, so it has to be set before those run.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * When the stored day-mode flag no longer matches isDayMode, every themed view of the filter
     * bar is restyled from the activity's current theme before super.onResume() runs. Each color
     * and drawable is looked up through a theme attribute, so one path serves both day and night
     * themes.
     */
    @Override
    public void onResume() {
        //切换夜间模式时间,刷新界面
        if (isDayMode != BaseApplication.get("KEY_IS_DAYMODE", true)) {
            TypedValue background = new TypedValue();
            TypedValue includeBackground = new TypedValue();
            TypedValue blue = new TypedValue();
            TypedValue textColor = new TypedValue();
            TypedValue lineColor = new TypedValue();
            TypedValue tabbarLineColor = new TypedValue();
            TypedValue filterSelector = new TypedValue();
            TypedValue chineseSelector = new TypedValue();
            TypedValue platformSelector = new TypedValue();
            TypedValue categorySelector = new TypedValue();
            TypedValue sortSelector = new TypedValue();
            TypedValue arrowDownSelector = new TypedValue();
            TypedValue arrowUpSelector = new TypedValue();
            Resources.Theme theme = activity.getTheme();
            theme.resolveAttribute(R.attr.common_bg_white, background, true);
            theme.resolveAttribute(R.attr.include_bg_white, includeBackground, true);
            theme.resolveAttribute(R.attr.text_blue, blue, true);
            theme.resolveAttribute(R.attr.text_main_black, textColor, true);
            theme.resolveAttribute(R.attr.line_gray, lineColor, true);
            theme.resolveAttribute(R.attr.tabbar_line_gray, tabbarLineColor, true);
            theme.resolveAttribute(R.attr.game_filter_selector, filterSelector, true);
            theme.resolveAttribute(R.attr.game_chinese_selector, chineseSelector, true);
            theme.resolveAttribute(R.attr.game_controller_selector, platformSelector, true);
            theme.resolveAttribute(R.attr.game_category_selector, categorySelector, true);
            theme.resolveAttribute(R.attr.game_sort_selector, sortSelector, true);
            theme.resolveAttribute(R.attr.game_arrow_down_selector, arrowDownSelector, true);
            theme.resolveAttribute(R.attr.game_arrow_up_selector, arrowUpSelector, true);

            platformContainer.setBackgroundResource(includeBackground.resourceId);
            categoryContainer.setBackgroundResource(includeBackground.resourceId);
            ll_filter.setBackgroundResource(background.resourceId);
            platformDivider.setBackgroundResource(lineColor.resourceId);
            categoryDivider.setBackgroundResource(lineColor.resourceId);
            sortDivider.setBackgroundResource(lineColor.resourceId);
            platformConfirmButton.setBackgroundResource(blue.resourceId);
            categoryConfirmButton.setBackgroundResource(blue.resourceId);
            tabBarLine.setBackgroundResource(tabbarLineColor.resourceId);

            sortContainer.setBackgroundResource(includeBackground.resourceId);
            line1.setBackgroundResource(lineColor.resourceId);
            line3.setBackgroundResource(lineColor.resourceId);
            line2.setBackgroundResource(lineColor.resourceId);
            line4.setBackgroundResource(lineColor.resourceId);

            sortHigh2LowText.setTextColor(activity.getResources().getColorStateList(filterSelector.resourceId));
            sortLow2HighText.setTextColor(activity.getResources().getColorStateList(filterSelector.resourceId));
            sortNew2OldText.setTextColor(activity.getResources().getColorStateList(filterSelector.resourceId));
            sortOld2NewText.setTextColor(activity.getResources().getColorStateList(filterSelector.resourceId));
            chineseText.setTextColor(activity.getResources().getColorStateList(filterSelector.resourceId));
            // The label's selected state picks its color from the selector just applied, so it
            // stays highlighted while the Chinese filter is on.
            chineseText.setSelected(chineseFilter == 1);
            platformText.setTextColor(activity.getResources().getColorStateList(filterSelector.resourceId));
            categoryText.setTextColor(activity.getResources().getColorStateList(filterSelector.resourceId));
            sortText.setTextColor(activity.getResources().getColorStateList(filterSelector.resourceId));

            // The Chinese icon has no theme attribute, so explicit day or night drawables are
            // chosen here from the stored flag; a chineseFilter other than 0 or 1 leaves the icon
            // as it was.
            if (chineseFilter == 1) {
                if (BaseApplication.get("KEY_IS_DAYMODE", true)) {
                    chineseIcon.setImageDrawable(getResources().getDrawable(R.mipmap.game_btn_chinese_selected));
                } else {
                    chineseIcon.setImageDrawable(getResources().getDrawable(R.mipmap.game_btn_chinese_selected_night));
                }
            } else if (chineseFilter == 0) {
                if (BaseApplication.get("KEY_IS_DAYMODE", true)) {
                    chineseIcon.setImageDrawable(getResources().getDrawable(R.mipmap.game_btn_chinese_normal));
                } else {
                    chineseIcon.setImageDrawable(getResources().getDrawable(R.mipmap.game_btn_chinese_normal_night));
                }
            }
            platformIcon.setImageResource(platformSelector.resourceId);
            categoryIcon.setImageResource(categorySelector.resourceId);
            sortIcon.setImageResource(sortSelector.resourceId);
            // Arrows follow the expanded flags, so an open panel keeps its up arrow across the
            // theme change.
            if (platformExpanded) {
                platformArrowIcon.setImageResource(arrowUpSelector.resourceId);
            } else {
                platformArrowIcon.setImageResource(arrowDownSelector.resourceId);
            }
            if (categoryExpanded) {
                categoryArrowIcon.setImageResource(arrowUpSelector.resourceId);
            } else {
                categoryArrowIcon.setImageResource(arrowDownSelector.resourceId);
            }
            if (sortExpanded) {
                sortArrowIcon.setImageResource(arrowUpSelector.resourceId);
            } else {
                sortArrowIcon.setImageResource(arrowDownSelector.resourceId);
            }
            // Only rows currently attached as children of the list and grid are restyled here;
            // both item layouts share the tv_platform and v_listbase_line ids.
            for (int i = 0; i < platformList.getChildCount(); i++) {
                View childView = platformList.getChildAt(i);
                childView.setBackgroundResource(background.resourceId);
                TextView platform = (TextView) childView.findViewById(R.id.tv_platform);
                platform.setTextColor(activity.getResources().getColor(textColor.resourceId));
                View line = childView.findViewById(R.id.v_listbase_line);
                line.setBackgroundResource(lineColor.resourceId);
            }
            for (int i = 0; i < categoryGrid.getChildCount(); i++) {
                View childView = categoryGrid.getChildAt(i);
                childView.setBackgroundResource(background.resourceId);
                TextView category = (TextView) childView.findViewById(R.id.tv_platform);
                category.setTextColor(activity.getResources().getColor(textColor.resourceId));
                View line = childView.findViewById(R.id.v_listbase_line);
                line.setBackgroundResource(lineColor.resourceId);
            }
        }
        // Each tab reports its own page name to AVAnalytics, paired with the onFragmentEnd call of
        // the same name in onPause.
        super.onResume();
        if (type == onSaleType) {
            AVAnalytics.onFragmentStart("游戏-即将发售");
        } else if (type == browseType) {
            AVAnalytics.onFragmentStart("游戏-游戏浏览");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (type == onSaleType) {
            AVAnalytics.onFragmentEnd("游戏-即将发售");
        } else if (type == browseType) {
            AVAnalytics.onFragmentEnd("游戏-游戏浏览");
        }
    }

    /**
     * Looks up each filter-bar view and routes its clicks to onClick, then restores this tab's
     * platform and category lists from BaseApplication with every entry unselected, so a new view
     * starts with no platform or category picked. The browse and on-sale tabs keep separate
     * storage keys for platforms, categories and the Chinese flag.
     */
    @Override
    public void initViews(View view) {
        // The filter bar is shown only for the two known tab types.
        if (type == onSaleType || type == browseType) {
            ll_filter.setVisibility(View.VISIBLE);
        }
        viewStub.inflate();
        tabBarLine = view.findViewById(R.id.line);
        chineseButton = view.findViewById(R.id.rl_allgame_chinese);
        chineseButton.setOnClickListener(this);
        chineseIcon = view.findViewById(R.id.iv_allgame_chinese);
        chineseText = view.findViewById(R.id.tv_allgame_chinese);
        platformButton = view.findViewById(R.id.rl_allgame_plateform);
        platformButton.setOnClickListener(this);
        categoryButton = view.findViewById(R.id.rl_allgame_category);
        categoryButton.setOnClickListener(this);
        sortButton = view.findViewById(R.id.rl_allgame_sort);
        sortButton.setOnClickListener(this);
        platformDivider = view.findViewById(R.id.view_plateform);
        categoryDivider = view.findViewById(R.id.view_category);
        sortDivider = view.findViewById(R.id.view_sort);
        // The sort control is hidden on the on-sale tab, matching the zero sort arguments
        // requestData sends for it.
        if (type == onSaleType) {
            sortButton.setVisibility(View.GONE);
            sortDivider.setVisibility(View.GONE);
        } else {
            sortButton.setVisibility(View.VISIBLE);
            sortDivider.setVisibility(View.VISIBLE);
        }

        platformIcon = view.findViewById(R.id.iv_allgame_plateform);
        platformArrowIcon = view.findViewById(R.id.iv_allgame_plateform_arrow);
        platformText = view.findViewById(R.id.tv_allgame_plateform);
        categoryIcon = view.findViewById(R.id.iv_allgame_category);
        categoryArrowIcon = view.findViewById(R.id.iv_allgame_category_arrow);
        categoryText = view.findViewById(R.id.tv_allgame_category);
        sortIcon = view.findViewById(R.id.iv_allgame_sort);
        sortArrowIcon = view.findViewById(R.id.iv_allgame_sort_arrow);
        sortText = view.findViewById(R.id.tv_allgame_sort);
        platformContainer = view.findViewById(R.id.rl_plateform_container);
        categoryContainer = view.findViewById(R.id.rl_category_container);
        sortContainer = view.findViewById(R.id.ll_sort_container);
        sortContainer.setOnClickListener(this);
        platformList = view.findViewById(R.id.lv_paltform_allgame);
        //获取平台列表
        platforms.clear();
        // The list is cleared first, so an unknown type leaves it empty. On the browse tab a
        // stored list is parsed and unselected, and a null parse result becomes an empty list;
        // with nothing stored, the list is fetched and case 4 of responseHandler fills and stores
        // it.
        if (type == browseType) {
            if (!StringUtils.isEmpty(BaseApplication.get("KEY_ALLGAME_PLATFORM", ""))) {
                platforms = StringUtils.String2List(BaseApplication.get("KEY_ALLGAME_PLATFORM", ""));
                if (platforms != null) {
                    for (PlatformList platformList : platforms) {
                        platformList.setIsSelected(false);
                    }
                } else {
                    platforms = new ArrayList<>();
                }
            } else {
                setPlatformSelected(false);
                GameApi.getPlatforms(responseHandler, 4);
            }
        } else if (type == onSaleType) {
            // The on-sale tab does not ask the server for platforms: with nothing stored it seeds
            // KEY_SALEGAME_PLATFORM_V2 from Utils.getPlateFormStr() and parses that back into the
            // list.
            if (!StringUtils.isEmpty(BaseApplication.get("KEY_SALEGAME_PLATFORM_V2", ""))) {
                platforms = StringUtils.String2List(BaseApplication.get("KEY_SALEGAME_PLATFORM_V2", ""));
                if (platforms != null) {
                    for (PlatformList platformList : platforms) {
                        platformList.setIsSelected(false);
                    }
                } else {
                    platforms = new ArrayList<>();
                }
            } else {
                setPlatformSelected(false);
                BaseApplication.put("KEY_SALEGAME_PLATFORM_V2", Utils.getPlateFormStr());
                platforms = StringUtils.String2List(BaseApplication.get("KEY_SALEGAME_PLATFORM_V2", ""));
            }
        }
        platformAdapter = new PlatformAdapter(getActivity());
        platformList.setAdapter(platformAdapter);
        // Keeps the all-platforms entry at index 0 consistent with the rest: tapping it selects or
        // clears everything, clearing any other entry also clears it, and selecting an entry ticks
        // it once entries 1 onward are all selected. With three platforms, selecting the last
        // unselected one also ticks index 0. Changes touch only the in-memory list until it is
        // stored by a confirm or a panel close.
        platformList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                //position为0点击的是全部平台
                if (position == 0) {
                    //如果已经选中,则变为全部取消,反之变为全部选中
                    if (platforms.get(position).isSelected()) {
                        for (int i = 0; i < platforms.size(); i++) {
                            platforms.get(i).setIsSelected(false);
                        }
                    } else {
                        for (int i = 0; i < platforms.size(); i++) {
                            platforms.get(i).setIsSelected(true);
                        }
                    }
                } else {
                    //如果已经选中则变为未选中,同时全部取消变为取消,反之变为选中
                    if (platforms.get(position).isSelected()) {
                        platforms.get(position).setIsSelected(false);
                        platforms.get(0).setIsSelected(false);
                    } else {
                        platforms.get(position).setIsSelected(true);
                        //如果全部选中,则全部平台变为选中
                        boolean isAllTrue = true;
                        for (int i = 1; i < platforms.size(); i++) {
                            if (platforms.get(i).isSelected() == false) {
                                isAllTrue = false;
                            }
                        }
                        if (isAllTrue) {
                            platforms.get(0).setIsSelected(true);
                        }

                    }
                }

                platformAdapter.notifyDataSetChanged();
            }
        });
        platformConfirmButton = view.findViewById(R.id.btn_plateform_confirm_allgame);
        platformConfirmButton.setOnClickListener(this);
        // With nothing stored, the category tab is drawn unselected and the list stays empty until
        // loadData fetches it; otherwise the stored list is parsed and each entry unselected.
        if (type == browseType) {
            if (StringUtils.isEmpty(BaseApplication.get("KEY_ALLGAME_CATEGORY", ""))) {
                setCategorySelected(false);
            } else {
                categories = StringUtils.String2List(BaseApplication.get("KEY_ALLGAME_CATEGORY", ""));
                for (GameTypeBean gameTypeBean : categories) {
                    gameTypeBean.setIsSelected(false);
                }
            }
        } else if (type == onSaleType) {
            if (StringUtils.isEmpty(BaseApplication.get("KEY_SALEGAME_CATEGORY", ""))) {
                setCategorySelected(false);
            } else {
                categories = StringUtils.String2List(BaseApplication.get("KEY_SALEGAME_CATEGORY", ""));
                for (GameTypeBean gameTypeBean : categories) {
                    gameTypeBean.setIsSelected(false);
                }
            }
        }
        categoryGrid = view.findViewById(R.id.gv_category_allgame);
        categoryAdapter = new CategoryAdapter(getActivity());
        categoryGrid.setAdapter(categoryAdapter);
        // Same select-all rules as the platform list, with index 0 as the all-categories entry.
        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                //position为0点击的是全部类别
                if (position == 0) {
                    //如果已经选中,则全部变为取消,反之变为全部选中
                    if (categories.get(position).isSelected()) {
                        for (int i = 0; i < categories.size(); i++) {
                            categories.get(i).setIsSelected(false);
                        }
                    } else {
                        for (int i = 0; i < categories.size(); i++) {
                            categories.get(i).setIsSelected(true);
                        }
                    }
                } else {
                    //如果已经选中则变为未选中,同时全部取消变为取消,反之变为选中
                    if (categories.get(position).isSelected()) {
                        categories.get(position).setIsSelected(false);
                        categories.get(0).setIsSelected(false);
                    } else {
                        categories.get(position).setIsSelected(true);
                        boolean isAllTrue = true;
                        for (int i = 1; i < categories.size(); i++) {
                            if (categories.get(i).isSelected() == false) {
                                isAllTrue = false;
                            }
                        }
                        if (isAllTrue) {
                            categories.get(0).setIsSelected(true);
                        }

                    }
                }

                categoryAdapter.notifyDataSetChanged();
            }
        });
        categoryConfirmButton = view.findViewById(R.id.btn_category_confirm_allgame);
        categoryConfirmButton.setOnClickListener(this);

        sortHigh2LowText = view.findViewById(R.id.tv_sort_high2low);
        sortHigh2LowText.setOnClickListener(this);
        sortLow2HighText = view.findViewById(R.id.tv_sort_low2high);
        sortLow2HighText.setOnClickListener(this);
        sortNew2OldText = view.findViewById(R.id.tv_sort_new2old);
        sortNew2OldText.setOnClickListener(this);
        sortOld2NewText = view.findViewById(R.id.tv_sort_old2new);
        sortOld2NewText.setOnClickListener(this);
        line1 = view.findViewById(R.id.line1);
        line2 = view.findViewById(R.id.line2);
        line3 = view.findViewById(R.id.line3);
        line4 = view.findViewById(R.id.line4);
        // An unset sort key leaves the sort tab unhighlighted; the key is then set to 0, newest
        // first, so every new view starts with that order.
        if (BaseApplication.get("KEY_ALLGAME_SORT", -1) == -1) {
            setSortSelected(false);
        }
        BaseApplication.put("KEY_ALLGAME_SORT", 0);
        // All three panels start hidden; the expanded flags start false to match.
        showPanel(0);
        // Both Chinese flags are cleared here, so a new view starts with the filter off; the
        // branch below then syncs chineseFilter, the icon and the label color with this tab's
        // stored flag and the day or night mode.
        BaseApplication.put("KEY_ALLGAME_CHINESE", false);
        BaseApplication.put("KEY_SALEGAME_CHINESE", false);
        if (type == browseType) {
            if (BaseApplication.get("KEY_ALLGAME_CHINESE", false)) {
                chineseFilter = 1;
                if (BaseApplication.get("KEY_IS_DAYMODE", true)) {
                    chineseIcon.setImageDrawable(getResources().getDrawable(R.mipmap.game_btn_chinese_selected));
                    chineseText.setTextColor(getResources().getColor(R.color.text_blue));
                } else {
                    chineseIcon.setImageDrawable(getResources().getDrawable(R.mipmap.game_btn_chinese_selected_night));
                    chineseText.setTextColor(getResources().getColor(R.color.night_text_blue));
                }
            } else {
                chineseFilter = 0;
                if (BaseApplication.get("KEY_IS_DAYMODE", true)) {
                    chineseIcon.setImageDrawable(getResources().getDrawable(R.mipmap.game_btn_chinese_normal));
                    chineseText.setTextColor(getResources().getColor(R.color.text_main_black));
                } else {
                    chineseIcon.setImageDrawable(getResources().getDrawable(R.mipmap.game_btn_chinese_normal_night));
                    chineseText.setTextColor(getResources().getColor(R.color.night_text_main));
                }

            }
        } else if (type == onSaleType) {
            if (BaseApplication.get("KEY_SALEGAME_CHINESE", false)) {
                chineseFilter = 1;
                if (BaseApplication.get("KEY_IS_DAYMODE", true)) {
                    chineseIcon.setImageDrawable(getResources().getDrawable(R.mipmap.game_btn_chinese_selected));
                    chineseText.setTextColor(getResources().getColor(R.color.text_blue));
                } else {
                    chineseIcon.setImageDrawable(getResources().getDrawable(R.mipmap.game_btn_chinese_selected_night));
                    chineseText.setTextColor(getResources().getColor(R.color.night_text_blue));
                }
            } else {
                chineseFilter = 0;
                if (BaseApplication.get("KEY_IS_DAYMODE", true)) {
                    chineseIcon.setImageDrawable(getResources().getDrawable(R.mipmap.game_btn_chinese_normal));
                    chineseText.setTextColor(getResources().getColor(R.color.text_main_black));
                } else {
                    chineseIcon.setImageDrawable(getResources().getDrawable(R.mipmap.game_btn_chinese_normal_night));
                    chineseText.setTextColor(getResources().getColor(R.color.night_text_main));
                }
            }
        }
    }


    // 消息类型: 0请求失败, 1即将发售列表, 2游戏浏览列表, 4平台列表, 5类别列表
    private Handler responseHandler = new Handler() {

        // Built with the no-argument Handler constructor, so messages run on the looper of the
        // thread that created the fragment, where views and dataList can be touched directly.
        // msg.what selects the reply kind listed above.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // msg.obj holds the failed request's code here; failures of the platform (4) and
                // category (5) lookups stay silent, while list failures show a toast only when the
                // page is visible. Load state 2 is set in every case.
                case 0:
                    if (isVisibleToUser && ((int) msg.obj != 4 && (int) msg.obj != 5)) {
                        Utils.toastShow(activity, activity.getString(R.string.server_error));
                    }
                    setLoadState(2);
                    break;
                // A reply with retcode 200 carries a data object whose gameList array is parsed
                // into beans; any other retcode sets load state 2 and shows the server's message
                // when the page is visible.
                case 1:
                    ServerBaseBean onSaleBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                    if (onSaleBean.getRetcode() == 200) {
                        JSONObject jsonObject = JSON.parseObject(onSaleBean.getData().toString());
                        List<GameBaseBean> beanList = JSON.parseArray(jsonObject.get(GAME_LIST_KEY).toString(), GameBaseBean.class);
                        // Filtered replies are handled here instead of in onDataLoaded. An empty
                        // page clears the shown list on a refresh, and any other page either
                        // appends or replaces depending on loadMore.
                        if (filtered) {
                            if (beanList.size() == 0 && !loadMore) {
                                dataList.clear();
                                ((BaseGameAdapter) listAdapter).setData(dataList);
                                setLoadState(2);
                            } else {
                                // Only a full page of 20 advances nextPage; a shorter page leaves
                                // it as it was.
                                if (beanList.size() == 20)
                                    nextPage = page + 1;

                                if (loadMore) {
                                    dataList.addAll(beanList);
                                } else {
                                    dataList.clear();
                                    dataList.addAll(beanList);
                                    // On a refresh the list is replaced and onRefreshData runs; on
                                    // a load-more the new beans are appended after the existing
                                    // ones.
                                    onRefreshData();
                                }

                                ((BaseGameAdapter) listAdapter).setData(dataList);
                                onLoadFinished();
                            }
                        } else {
                            onDataLoaded(beanList);
                        }
                        // Both flags reset after each successful reply, so later loadData calls go
                        // through requestData and the next request sets filtering afresh.
                        firstLoad = false;
                        filtered = false;
                    } else {
                        setLoadState(2);
                        if (isVisibleToUser) {
                            Utils.toastShow(activity, onSaleBean.getMessage());
                        }
                    }
                    break;
                // Same handling as case 1, for the browse tab's reply.
                case 2:
                    ServerBaseBean beOnSaleBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                    if (beOnSaleBean.getRetcode() == 200) {
                        JSONObject jsonObject = JSON.parseObject(beOnSaleBean.getData().toString());
                        List<GameBaseBean> beanList = JSON.parseArray(jsonObject.get(GAME_LIST_KEY).toString(), GameBaseBean.class);
                        if (filtered) {
                            if (beanList.size() == 0 && !loadMore) {
                                dataList.clear();
                                ((BaseGameAdapter) listAdapter).setData(dataList);
                                setLoadState(2);
                            } else {
                                if (beanList.size() == 20)
                                    nextPage = page + 1;

                                if (loadMore) {
                                    dataList.addAll(beanList);
                                } else {
                                    dataList.clear();
                                    dataList.addAll(beanList);
                                    onRefreshData();
                                }

                                ((BaseGameAdapter) listAdapter).setData(dataList);
                                onLoadFinished();
                            }
                        } else {
                            onDataLoaded(beanList);
                        }
                        firstLoad = false;
                        filtered = false;
                    } else {
                        setLoadState(2);
                        if (isVisibleToUser) {
                            Utils.toastShow(activity, beOnSaleBean.getMessage());
                        }
                    }
                    break;
                // Rebuilds the platform list with the all-platforms entry (id -1, unselected) in
                // front of the server's entries. The same list object is cleared and refilled,
                // then stored under the browse key only; a failed retcode leaves the list
                // untouched.
                case 4:
                    ServerBaseBean platfromBaseBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                    if (platfromBaseBean.getRetcode() == 200) {
                        JSONObject jsonObject = JSON.parseObject(platfromBaseBean.getData().toString());
                        List<PlatformList> list = JSON.parseArray(jsonObject.get(GAME_LIST_KEY).toString(), PlatformList.class);
                        List<PlatformList> receivedList = new ArrayList<>();
                        receivedList.add(new PlatformList(-1, "全部平台", false));
                        for (int i = 0; i < list.size(); i++) {
                            receivedList.add(list.get(i));
                        }
                        platforms.clear();
                        platforms.addAll(receivedList);
                        platformAdapter.notifyDataSetChanged();
                        BaseApplication.put("KEY_ALLGAME_PLATFORM", StringUtils.List2String(platforms));
                    }

                    break;
                // Same rebuild for categories with the all-categories entry first, stored under
                // both tabs' keys so either tab can restore the fetched list.
                case 5:
                    ServerBaseBean categoryBaseBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                    if (categoryBaseBean.getRetcode() == 200) {
                        JSONObject jsonObject = JSON.parseObject(categoryBaseBean.getData().toString());
                        List<GameTypeBean> gameTypeBeanList = JSON.parseArray(jsonObject.get(TAG_LIST_KEY).toString(), GameTypeBean.class);
                        List<GameTypeBean> receivedCategoryList = new ArrayList<>();
                        receivedCategoryList.add(new GameTypeBean(-1, "全部类别", false));
                        for (int i = 0; i < gameTypeBeanList.size(); i++) {
                            receivedCategoryList.add(gameTypeBeanList.get(i));
                        }
                        categories.clear();
                        categories.addAll(receivedCategoryList);
                        categoryAdapter.notifyDataSetChanged();
                        BaseApplication.put("KEY_ALLGAME_CATEGORY", StringUtils.List2String(categories));
                        BaseApplication.put("KEY_SALEGAME_CATEGORY", StringUtils.List2String(categories));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * position indexes dataList, so the detail page opens for the game shown in that row.
     */
    @Override
    public void onItemClick(View view, int position) {
        UIHelper.showGameDetailActivity(activity, dataList.get(position).getGameId());
    }

    /**
     * Handles every tap on the filter bar. A tab button toggles its panel: opening shows it, while
     * closing hides all panels, stores the list only if its key is still empty, and refreshes from
     * page 1 with the in-memory selection. Confirm and sort-option taps store a value and then
     * replay the tab button's click, which closes the open panel and refreshes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /***********选项卡按钮被点击*************/
            case R.id.rl_allgame_chinese:

                // Flips this tab's stored Chinese flag and chineseFilter together and repaints the
                // button in day or night colors.
                if (type == browseType) {
                    if (BaseApplication.get("KEY_ALLGAME_CHINESE", false)) {
                        chineseFilter = 0;
                        BaseApplication.put("KEY_ALLGAME_CHINESE", false);
                        if (BaseApplication.get("KEY_IS_DAYMODE", true)) {
                            chineseIcon.setImageDrawable(getResources().getDrawable(R.mipmap.game_btn_chinese_normal));
                            chineseText.setTextColor(getResources().getColor(R.color.text_main_black));
                        } else {
                            chineseIcon.setImageDrawable(getResources().getDrawable(R.mipmap.game_btn_chinese_normal_night));
                            chineseText.setTextColor(getResources().getColor(R.color.night_text_main));
                        }

                    } else {
                        chineseFilter = 1;
                        BaseApplication.put("KEY_ALLGAME_CHINESE", true);
                        if (BaseApplication.get("KEY_IS_DAYMODE", true)) {
                            chineseIcon.setImageDrawable(getResources().getDrawable(R.mipmap.game_btn_chinese_selected));
                            chineseText.setTextColor(getResources().getColor(R.color.text_blue));
                        } else {
                            chineseIcon.setImageDrawable(getResources().getDrawable(R.mipmap.game_btn_chinese_selected_night));
                            chineseText.setTextColor(getResources().getColor(R.color.night_text_blue));
                        }
                    }

                } else if (type == onSaleType) {
                    if (BaseApplication.get("KEY_SALEGAME_CHINESE", false)) {
                        chineseFilter = 0;
                        BaseApplication.put("KEY_SALEGAME_CHINESE", false);
                        if (BaseApplication.get("KEY_IS_DAYMODE", true)) {
                            chineseIcon.setImageDrawable(getResources().getDrawable(R.mipmap.game_btn_chinese_normal));
                            chineseText.setTextColor(getResources().getColor(R.color.text_main_black));
                        } else {
                            chineseIcon.setImageDrawable(getResources().getDrawable(R.mipmap.game_btn_chinese_normal_night));
                            chineseText.setTextColor(getResources().getColor(R.color.night_text_main));
                        }
                    } else {
                        chineseFilter = 1;
                        BaseApplication.put("KEY_SALEGAME_CHINESE", true);
                        if (BaseApplication.get("KEY_IS_DAYMODE", true)) {
                            chineseIcon.setImageDrawable(getResources().getDrawable(R.mipmap.game_btn_chinese_selected));
                            chineseText.setTextColor(getResources().getColor(R.color.text_blue));
                        } else {
                            chineseIcon.setImageDrawable(getResources().getDrawable(R.mipmap.game_btn_chinese_selected_night));
                            chineseText.setTextColor(getResources().getColor(R.color.night_text_blue));
                        }
                    }
                }
                // Any open panel is closed here too; these branches store a list only when its key
                // is still empty, unlike collapsePanel, which always stores.
                showPanel(0);
                //控制面板折叠并调用刷新列表数据

                if (categoryExpanded) {
                    categoryExpanded = false;
                    if (BaseApplication.get("KEY_IS_DAYMODE", true)) {
                        categoryArrowIcon.setImageResource(R.drawable.ic_game_arrowdown_selector);
                    } else {
                        categoryArrowIcon.setImageResource(R.drawable.ic_game_arrowdown_selector_night);
                    }

                    if (type == browseType) {
                        if (StringUtils.isEmpty(BaseApplication.get("KEY_ALLGAME_CATEGORY", ""))) {
                            BaseApplication.put("KEY_ALLGAME_CATEGORY", StringUtils.List2String(categories));
                        }
                    } else if (type == onSaleType) {
                        if (StringUtils.isEmpty(BaseApplication.get("KEY_SALEGAME_CATEGORY", ""))) {
                            BaseApplication.put("KEY_SALEGAME_CATEGORY", StringUtils.List2String(categories));
                        }
                    }
                }
                if (platformExpanded) {
                    platformExpanded = false;
                    if (BaseApplication.get("KEY_IS_DAYMODE", true)) {
                        platformArrowIcon.setImageResource(R.drawable.ic_game_arrowdown_selector);
                    } else {
                        platformArrowIcon.setImageResource(R.drawable.ic_game_arrowdown_selector_night);
                    }
                    if (type == browseType) {
                        if (StringUtils.isEmpty(BaseApplication.get("KEY_ALLGAME_PLATFORM", ""))) {
                            BaseApplication.put("KEY_ALLGAME_PLATFORM", StringUtils.List2String(platforms));
                        }
                    } else if (type == onSaleType) {
                        if (StringUtils.isEmpty(BaseApplication.get("KEY_SALEGAME_PLATFORM_V2", ""))) {
                            BaseApplication.put("KEY_SALEGAME_PLATFORM_V2", StringUtils.List2String(platforms));
                        }
                    }
                }
                if (sortExpanded) {
                    sortExpanded = false;
                    if (BaseApplication.get("KEY_IS_DAYMODE", true)) {
                        sortArrowIcon.setImageResource(R.drawable.ic_game_arrowdown_selector);
                    } else {
                        sortArrowIcon.setImageResource(R.drawable.ic_game_arrowdown_selector_night);
                    }
                    if (BaseApplication.get("KEY_ALLGAME_SORT", -1) == -1) {
                        BaseApplication.put("KEY_ALLGAME_SORT", 0);
                    }
                }
                // The Chinese toggle always refreshes from page 1, whether or not a panel was
                // open.
                resetPaging();
                requestData();
                break;
            case R.id.rl_allgame_plateform:
                Logs.loge("onClick", "rl_allgame_plateform");
                if (platformExpanded) {
                    platformExpanded = false;
                    if (BaseApplication.get("KEY_IS_DAYMODE", true)) {
                        platformArrowIcon.setImageResource(R.drawable.ic_game_arrowdown_selector);
                    } else {
                        platformArrowIcon.setImageResource(R.drawable.ic_game_arrowdown_selector_night);
                    }

                    showPanel(0);

                    if (type == browseType) {
                        if (StringUtils.isEmpty(BaseApplication.get("KEY_ALLGAME_PLATFORM", ""))) {
                            BaseApplication.put("KEY_ALLGAME_PLATFORM", StringUtils.List2String(platforms));
                        }
                    } else if (type == onSaleType) {
                        if (StringUtils.isEmpty(BaseApplication.get("KEY_SALEGAME_PLATFORM_V2", ""))) {
                            BaseApplication.put("KEY_SALEGAME_PLATFORM_V2", StringUtils.List2String(platforms));
                        }
                    }
                    resetPaging();
                    requestData();
                } else {
                    platformExpanded = true;
                    if (BaseApplication.get("KEY_IS_DAYMODE", true)) {
                        platformArrowIcon.setImageResource(R.drawable.ic_game_arrowup_selector);
                    } else {
                        platformArrowIcon.setImageResource(R.drawable.ic_game_arrowup_selector_night);
                    }

                    showPanel(1);
                }
                // The tab stays highlighted after either branch, and the category and sort panels
                // close through collapsePanel, which stores their selections without sending a
                // request.
                setPlatformSelected(true);
                collapsePanel(2);
                collapsePanel(3);
                break;
            case R.id.rl_allgame_category:
                Logs.loge("onClick", "rl_allgame_category");
                if (categoryExpanded) {
                    categoryExpanded = false;
                    if (BaseApplication.get("KEY_IS_DAYMODE", true)) {
                        categoryArrowIcon.setImageResource(R.drawable.ic_game_arrowdown_selector);
                    } else {
                        categoryArrowIcon.setImageResource(R.drawable.ic_game_arrowdown_selector_night);
                    }

                    showPanel(0);
                    if (type == browseType) {
                        if (StringUtils.isEmpty(BaseApplication.get("KEY_ALLGAME_CATEGORY", ""))) {
                            BaseApplication.put("KEY_ALLGAME_CATEGORY", StringUtils.List2String(categories));
                        }
                    } else if (type == onSaleType) {
                        if (StringUtils.isEmpty(BaseApplication.get("KEY_SALEGAME_CATEGORY", ""))) {
                            BaseApplication.put("KEY_SALEGAME_CATEGORY", StringUtils.List2String(categories));
                        }
                    }
                    resetPaging();
                    requestData();

                } else {
                    categoryExpanded = true;
                    if (BaseApplication.get("KEY_IS_DAYMODE", true)) {
                        categoryArrowIcon.setImageResource(R.drawable.ic_game_arrowup_selector);
                    } else {
                        categoryArrowIcon.setImageResource(R.drawable.ic_game_arrowup_selector_night);
                    }

                    showPanel(2);
                }
                setCategorySelected(true);
                collapsePanel(1);
                collapsePanel(3);
                break;
            // Taps on the sort container itself land here too, so touching the open panel outside
            // an option closes it and refreshes.
            case R.id.rl_allgame_sort:
            case R.id.ll_sort_container:
                Logs.loge("onClick", "rl_allgame_sort");
                //如果是展开的则收起
                if (sortExpanded) {
                    sortExpanded = false;
                    if (BaseApplication.get("KEY_IS_DAYMODE", true)) {
                        sortArrowIcon.setImageResource(R.drawable.ic_game_arrowdown_selector);
                    } else {
                        sortArrowIcon.setImageResource(R.drawable.ic_game_arrowdown_selector_night);
                    }

                    showPanel(0);
                    // If no sort was ever stored, closing stores 0 so requestData and the option
                    // highlights agree on newest first.
                    if (BaseApplication.get("KEY_ALLGAME_SORT", -1) == -1) {
                        BaseApplication.put("KEY_ALLGAME_SORT", 0);
                    }
                    resetPaging();
                    requestData();
                }
                //未展开则展开
                else {
                    sortExpanded = true;
                    if (BaseApplication.get("KEY_IS_DAYMODE", true)) {
                        sortArrowIcon.setImageResource(R.drawable.ic_game_arrowup_selector);
                    } else {
                        sortArrowIcon.setImageResource(R.drawable.ic_game_arrowup_selector_night);
                    }

                    //展开界面
                    showPanel(3);
                    // Marks the option matching the stored code; -1 or any unknown code falls
                    // through to the newest-first option.
                    switch (BaseApplication.get("KEY_ALLGAME_SORT", -1)) {
                        case 0:
                        default:
                            sortNew2OldText.setSelected(true);
                            sortOld2NewText.setSelected(false);
                            sortHigh2LowText.setSelected(false);
                            sortLow2HighText.setSelected(false);
                            break;
                        case 1:
                            sortNew2OldText.setSelected(false);
                            sortOld2NewText.setSelected(true);
                            sortHigh2LowText.setSelected(false);
                            sortLow2HighText.setSelected(false);
                            break;
                        case 10:
                            sortNew2OldText.setSelected(false);
                            sortOld2NewText.setSelected(false);
                            sortHigh2LowText.setSelected(true);
                            sortLow2HighText.setSelected(false);
                            break;
                        case 11:
                            sortNew2OldText.setSelected(false);
                            sortOld2NewText.setSelected(false);
                            sortHigh2LowText.setSelected(false);
                            sortLow2HighText.setSelected(true);
                            break;
                    }
                }
                setSortSelected(true);
                collapsePanel(1);
                collapsePanel(2);
                break;
            // Stores the selection for this tab, then replays the platform tab click; with the
            // panel open that takes the closing branch and sends a new request.
            case R.id.btn_plateform_confirm_allgame:
                if (type == browseType) {
                    BaseApplication.put("KEY_ALLGAME_PLATFORM", StringUtils.List2String(platforms));
                } else if (type == onSaleType) {
                    BaseApplication.put("KEY_SALEGAME_PLATFORM_V2", StringUtils.List2String(platforms));
                }
                platformButton.performClick();
                break;
            case R.id.btn_category_confirm_allgame:
                if (type == browseType) {
                    BaseApplication.put("KEY_ALLGAME_CATEGORY", StringUtils.List2String(categories));
                } else if (type == onSaleType) {
                    BaseApplication.put("KEY_SALEGAME_CATEGORY", StringUtils.List2String(categories));
                }
                categoryButton.performClick();
                break;
            // Each option stores its two-digit code (decoded in requestData) and replays the sort
            // tab click, which closes the panel and refreshes with that code. The sort key is
            // shared by both tabs.
            case R.id.tv_sort_new2old:
                BaseApplication.put("KEY_ALLGAME_SORT", 0);
                sortButton.performClick();
                break;
            case R.id.tv_sort_old2new:
                BaseApplication.put("KEY_ALLGAME_SORT", 1);
                sortButton.performClick();
                break;
            case R.id.tv_sort_high2low:
                BaseApplication.put("KEY_ALLGAME_SORT", 10);
                sortButton.performClick();
                break;
            case R.id.tv_sort_low2high:
                BaseApplication.put("KEY_ALLGAME_SORT", 11);
                sortButton.performClick();
                break;
            default:
                break;
        }
    }

    /**
     * 0 hides all three panels, while 1, 2 and 3 show only the platform, category or sort panel;
     * other values change nothing. It leaves the expanded flags and arrows alone, so callers set
     * those themselves.
     */
    private void showPanel(int type) {
        switch (type) {
            case 0:
                platformContainer.setVisibility(View.GONE);
                categoryContainer.setVisibility(View.GONE);
                sortContainer.setVisibility(View.GONE);
                break;
            case 1:
                platformContainer.setVisibility(View.VISIBLE);
                categoryContainer.setVisibility(View.GONE);
                sortContainer.setVisibility(View.GONE);
                break;
            case 2:
                platformContainer.setVisibility(View.GONE);
                categoryContainer.setVisibility(View.VISIBLE);
                sortContainer.setVisibility(View.GONE);
                break;
            case 3:
                platformContainer.setVisibility(View.GONE);
                categoryContainer.setVisibility(View.GONE);
                sortContainer.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * Sets the selected state of the tab's icon, label and arrow, which their selectors use to
     * highlight the tab; the category and sort versions below do the same for their tabs.
     */
    private void setPlatformSelected(boolean isSelected) {
        platformIcon.setSelected(isSelected);
        platformText.setSelected(isSelected);
        platformArrowIcon.setSelected(isSelected);
    }

    private void setCategorySelected(boolean isSelected) {
        categoryIcon.setSelected(isSelected);
        categoryText.setSelected(isSelected);
        categoryArrowIcon.setSelected(isSelected);
    }

    private void setSortSelected(boolean isSelected) {
        sortIcon.setSelected(isSelected);
        sortText.setSelected(isSelected);
        sortArrowIcon.setSelected(isSelected);
    }

    /**
     * Closes panel 1, 2 or 3 only if its flag says it is open: it resets the flag and arrow, then
     * stores the current selection for this tab without checking the key (sort just gets 0 when
     * unset). Visibility is left to showPanel and no request is sent. The parameter hides the
     * field of the same name, hence this.type.
     */
    private void collapsePanel(int type) {
        switch (type) {
            case 0:
                break;

            case 1:
                if (platformExpanded) {
                    platformExpanded = false;
                    if (BaseApplication.get("KEY_IS_DAYMODE", true)) {
                        platformArrowIcon.setImageResource(R.drawable.ic_game_arrowdown_selector);
                    } else {
                        platformArrowIcon.setImageResource(R.drawable.ic_game_arrowdown_selector_night);
                    }
                    if (this.type == browseType) {
                        BaseApplication.put("KEY_ALLGAME_PLATFORM", StringUtils.List2String(platforms));
                    } else if (this.type == onSaleType) {
                        BaseApplication.put("KEY_SALEGAME_PLATFORM_V2", StringUtils.List2String(platforms));
                    }

                }
                break;
            case 2:
                if (categoryExpanded) {
                    categoryExpanded = false;
                    if (BaseApplication.get("KEY_IS_DAYMODE", true)) {
                        categoryArrowIcon.setImageResource(R.drawable.ic_game_arrowdown_selector);
                    } else {
                        categoryArrowIcon.setImageResource(R.drawable.ic_game_arrowdown_selector_night);
                    }
                    if (this.type == browseType) {
                        BaseApplication.put("KEY_ALLGAME_CATEGORY", StringUtils.List2String(categories));
                    } else if (this.type == onSaleType) {
                        BaseApplication.put("KEY_SALEGAME_CATEGORY", StringUtils.List2String(categories));
                    }
                }
                break;
            case 3:
                if (sortExpanded) {
                    sortExpanded = false;
                    if (BaseApplication.get("KEY_IS_DAYMODE", true)) {
                        sortArrowIcon.setImageResource(R.drawable.ic_game_arrowdown_selector);
                    } else {
                        sortArrowIcon.setImageResource(R.drawable.ic_game_arrowdown_selector_night);
                    }
                    if (BaseApplication.get("KEY_ALLGAME_SORT", -1) == -1) {
                        BaseApplication.put("KEY_ALLGAME_SORT", 0);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Reads the outer platforms field on every call, so the list may be refilled or replaced as
     * long as notifyDataSetChanged follows. Item ids are simply positions.
     */
    public class PlatformAdapter extends BaseAdapter {

        private LayoutInflater inflater;// 动态布局映射

        public PlatformAdapter(Context context) {
            inflater = LayoutInflater.from(context);

        }

        @Override
        public int getCount() {
            return platforms.size();
        }

        @Override
        public Object getItem(int position) {
            return platforms.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled through a holder kept as the view's tag; both branches of the
         * selection check set the tick and the label state, so a recycled row never keeps a
         * previous entry's tick.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PlatformHolder holder;
            if (convertView == null) {
                holder = new PlatformHolder();
                //使用自定义的相应xml文件
                convertView = inflater.inflate(R.layout.item_platform_allgame, null);
                holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_check);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_platform);

                //此处是用来储存操作对象,相当于打标签，便于取用。
                convertView.setTag(holder);
            } else {
                holder = (PlatformHolder) convertView.getTag();
            }
            holder.nameText.setText(platforms.get(position).getName());
            if (platforms.get(position).isSelected()) {
                holder.checkIcon.setVisibility(View.VISIBLE);
                holder.nameText.setSelected(true);
            } else {
                holder.checkIcon.setVisibility(View.GONE);
                holder.nameText.setSelected(false);
            }

            return convertView;
        }

        /**
         * Child views of one row, looked up once when the row is inflated.
         */
        public final class PlatformHolder {
            ImageView checkIcon;
            TextView nameText;

        }

    }

    /**
     * Same as PlatformAdapter but over the outer categories field; its item layout also uses the
     * tv_platform id for the name.
     */
    public class CategoryAdapter extends BaseAdapter {

        private LayoutInflater inflater;// 动态布局映射

        public CategoryAdapter(Context context) {
            inflater = LayoutInflater.from(context);

        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Object getItem(int position) {
            return categories.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Same recycling as the platform rows: the tick and label state are set on every call.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CategoryHolder holder;
            if (convertView == null) {
                holder = new CategoryHolder();
                //使用自定义的相应xml文件
                convertView = inflater.inflate(R.layout.item_category_allgame, null);
                holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_check);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_platform);

                //此处是用来储存操作对象,相当于打标签，便于取用。
                convertView.setTag(holder);
            } else {
                holder = (CategoryHolder) convertView.getTag();
            }
            holder.nameText.setText(categories.get(position).getName());
            if (categories.get(position).isSelected()) {
                holder.checkIcon.setVisibility(View.VISIBLE);
                holder.nameText.setSelected(true);

            } else {
                holder.checkIcon.setVisibility(View.GONE);
                holder.nameText.setSelected(false);
            }

            return convertView;
        }

        /**
         * Child views of one category cell, looked up once when the cell is inflated.
         */
        public final class CategoryHolder {
            ImageView checkIcon;
            TextView nameText;

        }

    }

}
