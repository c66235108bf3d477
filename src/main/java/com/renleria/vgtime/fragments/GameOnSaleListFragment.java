/*
 * Shows a paged list of games filtered by platform, category, language, sale status and sort
 * order, with three drop-down filter panels above it. Each filter has a draft value that panel
 * taps edit (platformList, categoryList, languageType, saleType, sortBy) and a committed value
 * (savedPlatformList, savedCategoryList, platformIds, categoryIds and the saved* fields). loadData
 * sends only the committed values to the server. A panel's confirm button runs commitSelection,
 * closes the panel and refreshes. Closing a panel any other way calls restoreFilters, which puts
 * the committed state back into the drafts. Header tabs show an up arrow and a highlight while
 * open, and stay highlighted after closing when their committed filter is not the default.
 */
package com.renleria.vgtime.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.GameOnSaleAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.channel.ItemGameBean;
import com.renleria.vgtime.bean.games.GameFilterCommonItemBean;
import com.renleria.vgtime.bean.games.GameListPlatformItemBean;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import app.util.ColorUtils;
import app.config.AppConstants;
import json.JsonUtils;
import api.exception.ApiException;
import api.http.HttpApi;
import app.ui.OnSaleListErrorHandler;

import java.util.ArrayList;
import java.util.List;

public class GameOnSaleListFragment extends BaseListFragment2<ItemGameBean, BaseViewHolder> implements View.OnClickListener {

    /**
     * Log tag used by the platform and category item-click handlers.
     */
    public static final String TAG = GameOnSaleListFragment.class.getSimpleName();

    /**
     * Bound by ButterKnife; initFilterViews makes it visible before wiring the header tabs inside
     * it.
     */
    @BindView(R.id.layout_filter)
    public LinearLayout layout_filter;

    /**
     * 平台筛选
     */
    public RelativeLayout platformLayout;
    public ImageView platformIcon;
    public ImageView platformArrow;
    public TextView platformText;
    /**
     * True while the platform panel is open. onClick reads it to choose between opening and
     * closing, and collapseFilterPanels clears it.
     */
    public boolean platformExpanded = false;

    /**
     * 游戏类别筛选
     */
    public RelativeLayout categoryLayout;
    public ImageView categoryIcon;
    public ImageView categoryArrow;
    public TextView categoryText;
    /**
     * True while the category panel is open; it is toggled and cleared the same way as
     * platformExpanded.
     */
    public boolean categoryExpanded = false;

    /**
     * 更多游戏设置
     */
    public RelativeLayout filterLayout;
    public ImageView filterIcon;
    public ImageView filterArrow;
    public TextView filterText;
    /**
     * True while the language/sale/sort panel is open; it is toggled and cleared the same way as
     * platformExpanded.
     */
    public boolean filterExpanded = false;
    public LinearLayout filterContainer;
    public LinearLayout filterContentContainer;
    public TextView saleTitle;
    public TextView saleStatusTitle;
    public TextView sortTitle;
    public TextView sortHighToLow;
    public TextView sortLowToHigh;
    public TextView sortNewToOld;
    public TextView sortOldToNew;
    public TextView saleAll;
    public TextView saleOnSale;
    public TextView languageAll;
    public TextView languageChinese;
    public TextView languageSimpleChinese;
    public TextView languageChineseSound;
    public Button filterConfirm;

    /**
     * 平台筛选对话框
     */
    public RelativeLayout platformContainer;
    public RecyclerView platformRecycler;
    public MyPlatformAdapter platformAdapter;
    public Button platformConfirm;
    /**
     * Draft platform choices shown by platformAdapter, with the "all" entry (object id -1) at
     * index 0. It is replaced, not only mutated, by restoreFilters and loadCachedFilters.
     */
    public List<GameListPlatformItemBean> platformList = new ArrayList<>();

    /**
     * 类别筛选对话框
     */
    public RelativeLayout categoryContainer;
    public RecyclerView categoryRecycler;
    public MyCategoryAdapter categoryAdapter;
    public Button categoryConfirm;
    /**
     * Draft category choices shown by categoryAdapter, with the "all" entry (id -1) at index 0.
     */
    public List<GameFilterCommonItemBean> categoryList = new ArrayList<>();

    /**
     * Committed platform ids, each followed by a comma, as built by commitSelection. "-1," means
     * only the "all" entry is chosen, and the title-highlight check treats that as the default.
     */
    public String platformIds = "-1,";
    /**
     * Committed category ids in the same comma-terminated form; "-1," is the default the category
     * title check compares against.
     */
    public String categoryIds = "-1,";
    /**
     * Draft language choice: 0 all, 1 the simplified-Chinese option, 2 the Chinese-sound option, 3
     * the Chinese option, as set in onClick.
     */
    public int languageType = 0;
    /**
     * Draft sort: 1 score high to low, 2 low to high, 3 release new to old, 4 old to new. The
     * starting value is 1 when DEFAULT_SORT_FLAG is 1 and 3 otherwise, the same default
     * setFilterTitleSelected tests for.
     */
    public int sortBy = AppConstants.DEFAULT_SORT_FLAG == 1 ? 1 : 3;
    /**
     * Draft sale status: 0 all games, 1 on sale only.
     */
    public int saleType = 0;

    /**
     * Committed copies of the lists and draft values. restoreFilters reads them back; loadData and
     * setFilterTitleSelected use the saved int values.
     */
    public List<GameListPlatformItemBean> savedPlatformList = new ArrayList<>();
    public List<GameFilterCommonItemBean> savedCategoryList = new ArrayList<>();
    public int savedLanguageType = 0;
    public int savedSortBy = AppConstants.DEFAULT_SORT_FLAG == 1 ? 1 : 3;
    public int savedSaleType = 0;

    public GameOnSaleListFragment() {
    }

    public static GameOnSaleListFragment newInstance() {
        return new GameOnSaleListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_onsale_list;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides every panel and resets all three headers, so the fragment comes back with the
        // filter panels closed.
        updateFilterVisibility(0);
        collapseFilterPanels(1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked game is read from the adapter's data at the tapped position, and its id
        // opens the detail screen.
        ItemGameBean mItemGameBean = (ItemGameBean) adapter.getData().get(position);
        UIHelper.showGameDetailActivity(context, mItemGameBean.getId());
    }

    @Override
    public BaseQuickAdapter<ItemGameBean, BaseViewHolder> createAdapter() {
        GameOnSaleAdapter gameOnSaleAdapter = new GameOnSaleAdapter();
        // The fragment registers itself as the item-click listener, so taps on a game row reach
        // onItemClick above.
        gameOnSaleAdapter.setShowSaleInfo(true);
        gameOnSaleAdapter.setOnItemClickListener(this);
        return gameOnSaleAdapter;
    }

    private void handleListResult(ServerBaseBean responseData) throws Throwable {
        // On code 200 the data payload is turned into a JSON string and parsed back as a list of
        // ItemGameBean. The list is handed to setListData together with the has_more flag. Any
        // other code sets load state 2 and toasts the server message.
        if (responseData.getCode() == 200) {
            String infoArray = JsonUtils.toJsonString(responseData.getData());
            List<ItemGameBean> data = JsonUtils.parseArray(infoArray, ItemGameBean.class);
            setListData(data, responseData.getHas_more());
        } else {
            setLoadState(2);
            Utils.toastShow(responseData.getMessage());
        }
    }

    @Override
    public void loadData() {
        //获取游戏列表
        HttpApi.getGameFilterList(this, page, savedLanguageType, platformIds, categoryIds, savedSortBy, savedSaleType, responseData -> {
            handleListResult(responseData);
        }, new OnSaleListErrorHandler(this));

        // Platform and category options are fetched only while their draft list is empty. A
        // non-empty cached list from loadCachedFilters therefore skips the request.
        if (platformList.size() == 0) {
            HttpApi.getGamePlatforms(this, responseData -> handlePlatformResult(responseData));
        }

        if (categoryList.size() == 0) {
            HttpApi.getGameTypes(this, responseData -> handleCategoryResult(responseData));
        }
    }

    private void handleListError(ApiException ex) throws Exception {
        // A failed request gets the same treatment as a non-200 list response: load state 2 and a
        // toast of the error message.
        setLoadState(2);
        Utils.toastShow(ex.getErrorMessage());
    }

    /**
     * Entry for OnSaleListErrorHandler; a checked exception passes through unwrapped.
     */
    public static void onRequestError(GameOnSaleListFragment fragment, ApiException ex) {
        // At the call to rethrow, its type parameter is inferred as RuntimeException, so the
        // compiler accepts the checked throwable leaving this method undeclared. Writing "throw
        // rethrow(...)" marks the catch block as ending abruptly.
        try {
            fragment.handleListError(ex);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure, the cast checks nothing at run time, so the original throwable is
        // thrown as it is and never wrapped.
        throw (T) thrown;
    }

    private void handlePlatformResult(ServerBaseBean responseData) throws Throwable {
        // Only code 200 is handled; any other response leaves the current platform choices and
        // cache as they are.
        if (responseData.getCode() == 200) {
            String infoArray = JsonUtils.toJsonString(responseData.getData());
            List<GameListPlatformItemBean> data = JsonUtils.parseArray(infoArray, GameListPlatformItemBean.class);
            List<GameListPlatformItemBean> list = new ArrayList<>();
            // An "all platforms" entry with id -1, already selected, is put at index 0. The
            // item-click logic and the "-1," default both rely on this position.
            list.add(new GameListPlatformItemBean(-1, "全部平台", true));
            list.addAll(data);
            // clear and addAll change the list in place, so the adapter that holds this list sees
            // the new items when notifyDataSetChanged runs. The draft and committed lists are both
            // reset to the fresh choices.
            platformList.clear();
            platformList.addAll(list);
            savedPlatformList.clear();
            savedPlatformList.addAll(list);
            platformAdapter.notifyDataSetChanged();
            //保存平台数据
            BaseApplication.put(AppConstants.KEY_PLATFORM_LIST, StringUtils.List2String(platformList));
        }
    }

    private void handleCategoryResult(ServerBaseBean responseData) throws Throwable {
        // Categories come from the "tagList" field of the data object, not from the data payload
        // directly. They get the same "all" entry at index 0 and are cached under
        // KEY_CATEGORY_LIST.
        if (responseData.getRetcode() == 200) {
            List<GameFilterCommonItemBean> data = JsonUtils.parseArray(
                    JsonUtils.parseObject(responseData.getData().toString()).get("tagList").toString(),
                    GameFilterCommonItemBean.class);
            List<GameFilterCommonItemBean> list = new ArrayList<>();
            list.add(new GameFilterCommonItemBean(-1, "全部类别", true));
            list.addAll(data);
            categoryList.clear();
            categoryList.addAll(list);
            savedCategoryList.clear();
            savedCategoryList.addAll(list);
            categoryAdapter.notifyDataSetChanged();
            BaseApplication.put(AppConstants.KEY_CATEGORY_LIST, StringUtils.List2String(categoryList));
        }
    }

    @Override
    public void initView(View rootView) {
        // The cache must be read first, because initFilterViews builds both adapters around the
        // platformList and categoryList objects set here.
        loadCachedFilters();
        initFilterViews(rootView);
    }

    public final void loadCachedFilters() {
        platformList.clear();
        String savedPlatformJson = BaseApplication.get(AppConstants.KEY_PLATFORM_LIST, "");
        // Cached entries are re-marked so that only the id -1 "all" entry is selected, whatever
        // selection was stored. This matches the "-1," id strings the fragment starts with. If the
        // cache yields no list, the platform choices come from Utils.getPlatformList(true)
        // instead.
        platformList = StringUtils.String2List(savedPlatformJson);
        if (platformList != null) {
            for (GameListPlatformItemBean item : platformList) {
                if (item.getObject_id() == -1) {
                    item.setIsSelected(true);
                } else {
                    item.setIsSelected(false);
                }
            }
        } else {
            platformList = Utils.getPlatformList(true);
        }
        // The committed list is taken from the draft through Utils.deepCopy after the selection
        // reset. Both therefore start with only "all" selected.
        savedPlatformList = Utils.deepCopy(platformList);

        categoryList.clear();
        String savedCategoryJson = BaseApplication.get(AppConstants.KEY_CATEGORY_LIST, "");
        categoryList = StringUtils.String2List(savedCategoryJson);
        if (categoryList != null) {
            for (GameFilterCommonItemBean item : categoryList) {
                if (item.getId() == -1) {
                    item.setIsSelected(true);
                } else {
                    item.setIsSelected(false);
                }
            }
        } else {
            // An empty category list is left for loadData to fill, since it fetches categories
            // only while the list is empty.
            categoryList = new ArrayList<>();
        }
        savedCategoryList = Utils.deepCopy(categoryList);

        // The saved ints are set from the draft defaults, so setFilterTitleSelected starts by
        // treating the filter tab as unchanged.
        savedSortBy = sortBy;
        savedSaleType = saleType;
        savedLanguageType = languageType;
    }

    public final void initFilterViews(View view) {
        layout_filter.setVisibility(View.VISIBLE);
        platformLayout = (RelativeLayout) view.findViewById(R.id.rl_allgame_platform);
        platformLayout.setOnClickListener(this);
        platformIcon = (ImageView) view.findViewById(R.id.iv_allgame_platform);
        platformArrow = (ImageView) view.findViewById(R.id.iv_allgame_platform_arrow);
        platformText = (TextView) view.findViewById(R.id.tv_allgame_platform);
        categoryLayout = (RelativeLayout) view.findViewById(R.id.rl_allgame_category);
        categoryLayout.setOnClickListener(this);
        categoryIcon = (ImageView) view.findViewById(R.id.iv_allgame_category);
        categoryArrow = (ImageView) view.findViewById(R.id.iv_allgame_category_arrow);
        categoryText = (TextView) view.findViewById(R.id.tv_allgame_category);
        filterLayout = (RelativeLayout) view.findViewById(R.id.rl_allgame_filter);
        filterLayout.setOnClickListener(this);
        filterIcon = (ImageView) view.findViewById(R.id.iv_allgame_filter);
        filterArrow = (ImageView) view.findViewById(R.id.iv_allgame_filter_arrow);
        filterText = (TextView) view.findViewById(R.id.tv_allgame_filter);

        platformContainer = (RelativeLayout) view.findViewById(R.id.rl_platform_container);
        // Taps on the dimmed area around the platform list are sent to the header in onClick,
        // which closes the panel and restores the drafts.
        platformContainer.setOnClickListener(this);
        platformRecycler = (RecyclerView) view.findViewById(R.id.rv_paltform_allgame);
        platformConfirm = (Button) view.findViewById(R.id.btn_platform_confirm);
        platformConfirm.setOnClickListener(this);
        platformAdapter = new MyPlatformAdapter(platformList);
        // Keeps the rule that the "all" entry at index 0 is selected exactly when no other entry
        // is. Tapping "all" while it is off selects it and clears the rest; tapping it while on
        // does nothing. For entries [all, A, B] with only "all" on: tap A gives A on and "all"
        // off; tap A again leaves no other entry on, so "all" turns back on.
        platformAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logs.loge(TAG, "myPlatformAdapter onItemClick position=" + position + " isSelected" + platformList.get(position).getIsSelected());
                GameListPlatformItemBean platformItem = (GameListPlatformItemBean) adapter.getData().get(position);
                if (position == 0) {
                    if (!platformItem.getIsSelected()) {
                        //选择当前的，其他取消
                        ((GameListPlatformItemBean) adapter.getData().get(0)).setIsSelected(true);
                        for (int i = 1; i < adapter.getData().size(); i++) {
                            ((GameListPlatformItemBean) adapter.getData().get(i)).setIsSelected(false);
                        }
                    }
                } else {
                    if (platformItem.getIsSelected()) {
                        //选择当前，取消
                        ((GameListPlatformItemBean) adapter.getData().get(position)).setIsSelected(false);
                        //依次检查是否所有都不选
                        boolean isSelectedAll = true;
                        for (int i = 1; i < adapter.getData().size(); i++) {
                            if (((GameListPlatformItemBean) adapter.getData().get(i)).getIsSelected()) {
                                isSelectedAll = false;
                            }
                        }
                        //检查是否要选中"全部"，如果所有都是不选中，则选择"全部"
                        if (isSelectedAll) {
                            ((GameListPlatformItemBean) adapter.getData().get(0)).setIsSelected(true);
                        } else {
                            ((GameListPlatformItemBean) adapter.getData().get(0)).setIsSelected(false);
                        }
                    } else {
                        //选择当前，取消"全部"
                        ((GameListPlatformItemBean) adapter.getData().get(position)).setIsSelected(true);
                        ((GameListPlatformItemBean) adapter.getData().get(0)).setIsSelected(false);
                    }
                }
                // Only the draft list changes here; nothing is committed until a confirm button
                // calls commitSelection.
                platformAdapter.notifyDataSetChanged();
            }
        });
        // Two-column grid. Nested scrolling is turned off so the list scrolls with its parent
        // layout.
        GridLayoutManager gridLayoutManagerPlat = new GridLayoutManager(getActivity(), 2);
        platformRecycler.setLayoutManager(gridLayoutManagerPlat);
        platformRecycler.setHasFixedSize(true);
        platformRecycler.setNestedScrollingEnabled(false);
        platformRecycler.setAdapter(platformAdapter);

        categoryContainer = (RelativeLayout) view.findViewById(R.id.rl_category_container);
        categoryContainer.setOnClickListener(this);
        categoryRecycler = (RecyclerView) view.findViewById(R.id.rv_category_allgame);
        categoryConfirm = (Button) view.findViewById(R.id.btn_category_confirm_allgame);
        categoryConfirm.setOnClickListener(this);
        categoryAdapter = new MyCategoryAdapter(categoryList);
        // Same "all"-at-index-0 selection rule as the platform list, applied to category entries.
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logs.loge(TAG, "myCategoryAdapter onItemClick position=" + position + " isSelected" + categoryList.get(position).getIsSelected());
                GameFilterCommonItemBean platformItem = (GameFilterCommonItemBean) adapter.getData().get(position);
                if (position == 0) {
                    if (!platformItem.getIsSelected()) {
                        //选择当前的，其他取消
                        ((GameFilterCommonItemBean) adapter.getData().get(0)).setIsSelected(true);
                        for (int i = 1; i < adapter.getData().size(); i++) {
                            ((GameFilterCommonItemBean) adapter.getData().get(i)).setIsSelected(false);
                        }
                    }
                } else {
                    if (platformItem.getIsSelected()) {
                        //选择当前，取消
                        ((GameFilterCommonItemBean) adapter.getData().get(position)).setIsSelected(false);
                        //依次检查是否所有都不选
                        boolean isSelectedAll = true;
                        for (int i = 1; i < adapter.getData().size(); i++) {
                            if (((GameFilterCommonItemBean) adapter.getData().get(i)).getIsSelected()) {
                                isSelectedAll = false;
                            }
                        }
                        //检查是否要选中"全部"，如果所有都是不选中，则选择"全部"
                        if (isSelectedAll) {
                            ((GameFilterCommonItemBean) adapter.getData().get(0)).setIsSelected(true);
                        } else {
                            ((GameFilterCommonItemBean) adapter.getData().get(0)).setIsSelected(false);
                        }
                    } else {
                        //选择当前，取消"全部"
                        ((GameFilterCommonItemBean) adapter.getData().get(position)).setIsSelected(true);
                        ((GameFilterCommonItemBean) adapter.getData().get(0)).setIsSelected(false);
                    }
                }
                categoryAdapter.notifyDataSetChanged();
            }
        });
        GridLayoutManager gridLayoutManagerCategory = new GridLayoutManager(getActivity(), 2);
        categoryRecycler.setLayoutManager(gridLayoutManagerCategory);
        categoryRecycler.setHasFixedSize(true);
        categoryRecycler.setNestedScrollingEnabled(false);
        categoryRecycler.setAdapter(categoryAdapter);

        filterContainer = (LinearLayout) view.findViewById(R.id.ll_filter_container);
        filterContainer.setOnClickListener(this);
        filterContentContainer = (LinearLayout) view.findViewById(R.id.ll_filter_content_container);
        // Giving the content area its own listener makes it take taps, and onClick ignores its id.
        // Taps inside the panel therefore do not reach filterContainer, whose click closes the
        // panel.
        filterContentContainer.setOnClickListener(this);
        saleTitle = (TextView) view.findViewById(R.id.tv_filter_title_sale);
        saleStatusTitle = (TextView) view.findViewById(R.id.tv_filter_title_sale_status);
        sortTitle = (TextView) view.findViewById(R.id.tv_filter_title_sort);

        languageAll = (TextView) view.findViewById(R.id.tv_filter_language_all);
        languageAll.setOnClickListener(this);
        languageChinese = (TextView) view.findViewById(R.id.tv_filter_language_chinese);
        languageChinese.setOnClickListener(this);
        languageSimpleChinese = (TextView) view.findViewById(R.id.tv_filter_language_simple_chinese);
        languageSimpleChinese.setOnClickListener(this);
        languageChineseSound = (TextView) view.findViewById(R.id.tv_filter_language_chinese_sound);
        languageChineseSound.setOnClickListener(this);

        saleAll = (TextView) view.findViewById(R.id.tv_filter_sale_all);
        saleAll.setOnClickListener(this);
        saleOnSale = (TextView) view.findViewById(R.id.tv_filter_sale_onsale);
        saleOnSale.setOnClickListener(this);

        sortHighToLow = (TextView) view.findViewById(R.id.tv_sort_high2low);
        sortHighToLow.setOnClickListener(this);
        sortLowToHigh = (TextView) view.findViewById(R.id.tv_sort_low2high);
        sortLowToHigh.setOnClickListener(this);
        sortNewToOld = (TextView) view.findViewById(R.id.tv_sort_new2old);
        sortNewToOld.setOnClickListener(this);
        sortOldToNew = (TextView) view.findViewById(R.id.tv_sort_old2new);
        sortOldToNew.setOnClickListener(this);
        filterConfirm = (Button) view.findViewById(R.id.btn_filter_confirm);
        filterConfirm.setOnClickListener(this);
        // Marks the sort, sale and language options from the draft ints before the panels can be
        // opened.
        updateFilterSelection();

        updateFilterVisibility(0);
        // Passing false lets each title stay highlighted when its committed filter is not the
        // default.
        setPlatformTitleSelected(false);
        setCategoryTitleSelected(false);
        setFilterTitleSelected(false);
    }

    public final void restoreFilters() {
        //恢复平台数据
        platformList = Utils.deepCopy(savedPlatformList);
        // Drafts are swapped for deepCopy results of the committed lists and handed to the
        // adapters with setNewData. The adapters then show the last confirmed choices, and later
        // taps change the new draft lists.
        platformAdapter.setNewData(platformList);

        //恢复类别数据
        categoryList = Utils.deepCopy(savedCategoryList);
        categoryAdapter.setNewData(categoryList);

        //恢复语言选择
        languageType = savedLanguageType;
        //恢复游戏状态选择
        saleType = savedSaleType;
        //恢复游戏排序
        sortBy = savedSortBy;

        // Brings the option views back in line with the restored ints, undoing unconfirmed taps in
        // the filter panel.
        updateFilterSelection();
    }

    public final void setCategoryTitleSelected(boolean isSelected) {
        // The title icon, text and arrow are highlighted while the panel is open (true), and also
        // when closed if categoryIds is not "-1,". For example, committed ids "7," keep the
        // category title highlighted after its panel closes.
        Logs.loge("setCategoryTitleSelected", "isSelected=" + isSelected + " type_ids=" + categoryIds);
        if (isSelected) {
            categoryIcon.setSelected(isSelected);
            categoryText.setSelected(isSelected);
            categoryArrow.setSelected(isSelected);
        } else {
            if (categoryIds.equals("-1,")) {
                categoryIcon.setSelected(isSelected);
                categoryText.setSelected(isSelected);
                categoryArrow.setSelected(isSelected);
            } else {
                categoryIcon.setSelected(true);
                categoryText.setSelected(true);
                categoryArrow.setSelected(true);
            }
        }
    }

    // 0: hide all panels, 2: platform panel, 3: category panel, 4: filter panel
    public final void updateFilterVisibility(int viewState) {
        // Opens at most one panel. The values match collapseFilterPanels (2 platform, 3 category,
        // 4 filter), and any value other than 0, 2, 3 or 4 leaves visibility unchanged.
        switch (viewState) {
            case 0:
                platformContainer.setVisibility(View.GONE);
                categoryContainer.setVisibility(View.GONE);
                filterContainer.setVisibility(View.GONE);
                break;
            case 2:
                platformContainer.setVisibility(View.VISIBLE);
                categoryContainer.setVisibility(View.GONE);
                filterContainer.setVisibility(View.GONE);
                break;
            case 3:
                platformContainer.setVisibility(View.GONE);
                categoryContainer.setVisibility(View.VISIBLE);
                filterContainer.setVisibility(View.GONE);
                break;
            case 4:
                platformContainer.setVisibility(View.GONE);
                categoryContainer.setVisibility(View.GONE);
                filterContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

    public final void updateFilterSelection() {
        // Each group marks exactly one option view per known value. A value outside the cases
        // leaves that group's views as they were.
        switch (sortBy) {
            case 1:
                sortHighToLow.setSelected(true);
                sortLowToHigh.setSelected(false);
                sortNewToOld.setSelected(false);
                sortOldToNew.setSelected(false);
                break;
            case 2:
                sortHighToLow.setSelected(false);
                sortLowToHigh.setSelected(true);
                sortNewToOld.setSelected(false);
                sortOldToNew.setSelected(false);
                break;
            case 3:
                sortHighToLow.setSelected(false);
                sortLowToHigh.setSelected(false);
                sortNewToOld.setSelected(true);
                sortOldToNew.setSelected(false);
                break;
            case 4:
                sortHighToLow.setSelected(false);
                sortLowToHigh.setSelected(false);
                sortNewToOld.setSelected(false);
                sortOldToNew.setSelected(true);
                break;
        }
        switch (saleType) {
            case 0:
                saleAll.setSelected(true);
                saleOnSale.setSelected(false);
                break;
            case 1:
                saleAll.setSelected(false);
                saleOnSale.setSelected(true);
                break;
        }
        // The language view order differs from the number order: 1 is the simplified-Chinese view,
        // 2 the Chinese-sound view and 3 the Chinese view, matching the values onClick assigns.
        switch (languageType) {
            case 0:
                languageAll.setSelected(true);
                languageChinese.setSelected(false);
                languageSimpleChinese.setSelected(false);
                languageChineseSound.setSelected(false);
                break;
            case 1:
                languageAll.setSelected(false);
                languageChinese.setSelected(false);
                languageSimpleChinese.setSelected(true);
                languageChineseSound.setSelected(false);
                break;
            case 2:
                languageAll.setSelected(false);
                languageChinese.setSelected(false);
                languageSimpleChinese.setSelected(false);
                languageChineseSound.setSelected(true);
                break;
            case 3:
                languageAll.setSelected(false);
                languageChinese.setSelected(true);
                languageSimpleChinese.setSelected(false);
                languageChineseSound.setSelected(false);
                break;
        }
    }

    // 1: collapse all, 2: all but platform, 3: all but category, 4: all but filter
    public final void collapseFilterPanels(int filterType) {
        // Clears the expanded flag, puts the down arrow back and recomputes the title highlight
        // for each panel other than the one named. Panel visibility is left to
        // updateFilterVisibility, and these panels' drafts are not restored here.
        switch (filterType) {
            case 1:
                platformExpanded = false;
                platformArrow.setImageDrawable(ColorUtils.getDrawable(context, R.drawable.src_game_arrowdown_selector));
                setPlatformTitleSelected(false);
                categoryExpanded = false;
                categoryArrow.setImageDrawable(ColorUtils.getDrawable(context, R.drawable.src_game_arrowdown_selector));
                setCategoryTitleSelected(false);
                filterExpanded = false;
                filterArrow.setImageDrawable(ColorUtils.getDrawable(context, R.drawable.src_game_arrowdown_selector));
                setFilterTitleSelected(false);
                break;
            case 2:
                categoryExpanded = false;
                categoryArrow.setImageDrawable(ColorUtils.getDrawable(context, R.drawable.src_game_arrowdown_selector));
                setCategoryTitleSelected(false);
                filterExpanded = false;
                filterArrow.setImageDrawable(ColorUtils.getDrawable(context, R.drawable.src_game_arrowdown_selector));
                setFilterTitleSelected(false);
                break;
            case 3:
                platformExpanded = false;
                platformArrow.setImageDrawable(ColorUtils.getDrawable(context, R.drawable.src_game_arrowdown_selector));
                setPlatformTitleSelected(false);
                filterExpanded = false;
                filterArrow.setImageDrawable(ColorUtils.getDrawable(context, R.drawable.src_game_arrowdown_selector));
                setFilterTitleSelected(false);
                break;
            case 4:
                platformExpanded = false;
                platformArrow.setImageDrawable(ColorUtils.getDrawable(context, R.drawable.src_game_arrowdown_selector));
                setPlatformTitleSelected(false);
                categoryExpanded = false;
                categoryArrow.setImageDrawable(ColorUtils.getDrawable(context, R.drawable.src_game_arrowdown_selector));
                setCategoryTitleSelected(false);
                break;
        }
    }

    public final void setPlatformTitleSelected(boolean isSelected) {
        // Same rule as setCategoryTitleSelected: the highlight stays on after closing when the
        // committed platformIds differs from "-1,".
        Logs.loge("setPlatformTitleSelected", "isSelected=" + isSelected + " platform_ids=" + platformIds);
        if (isSelected) {
            platformIcon.setSelected(isSelected);
            platformText.setSelected(isSelected);
            platformArrow.setSelected(isSelected);
        } else {
            if (platformIds.equals("-1,")) {
                platformIcon.setSelected(isSelected);
                platformText.setSelected(isSelected);
                platformArrow.setSelected(isSelected);
            } else {
                platformIcon.setSelected(true);
                platformText.setSelected(true);
                platformArrow.setSelected(true);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Taps on the panel backdrops become header clicks, so they close the panel the same
            // way as tapping its header.
            case R.id.ll_filter_container:
                filterLayout.performClick();
                break;
            case R.id.rl_platform_container:
                platformLayout.performClick();
                break;
            case R.id.rl_category_container:
                categoryLayout.performClick();
                break;
            case R.id.rl_allgame_platform:
                // A header click toggles its panel. Closing hides all panels and restores the
                // drafts from the committed state; opening shows only this panel. In both cases
                // the other two headers are then collapsed.
                if (platformExpanded) {
                    platformExpanded = false;
                    platformArrow.setImageDrawable(ColorUtils.getDrawable(context, R.drawable.src_game_arrowdown_selector));
                    setPlatformTitleSelected(false);
                    updateFilterVisibility(0);
                    restoreFilters();
                } else {
                    platformExpanded = true;
                    platformArrow.setImageDrawable(ColorUtils.getDrawable(context, R.drawable.src_game_arrowup_selector));
                    setPlatformTitleSelected(true);
                    updateFilterVisibility(2);
                }
                collapseFilterPanels(2);
                break;
            case R.id.rl_allgame_category:
                if (categoryExpanded) {
                    categoryExpanded = false;
                    categoryArrow.setImageDrawable(ColorUtils.getDrawable(context, R.drawable.src_game_arrowdown_selector));
                    setCategoryTitleSelected(false);
                    updateFilterVisibility(0);
                    restoreFilters();
                } else {
                    categoryExpanded = true;
                    categoryArrow.setImageDrawable(ColorUtils.getDrawable(context, R.drawable.src_game_arrowup_selector));
                    setCategoryTitleSelected(true);
                    updateFilterVisibility(3);
                }
                collapseFilterPanels(3);
                break;
            case R.id.rl_allgame_filter:
                if (filterExpanded) {
                    filterExpanded = false;
                    filterArrow.setImageDrawable(ColorUtils.getDrawable(context, R.drawable.src_game_arrowdown_selector));
                    setFilterTitleSelected(false);
                    updateFilterVisibility(0);
                    restoreFilters();
                } else {
                    filterExpanded = true;
                    filterArrow.setImageDrawable(ColorUtils.getDrawable(context, R.drawable.src_game_arrowup_selector));
                    setFilterTitleSelected(true);
                    updateFilterVisibility(4);
                }
                collapseFilterPanels(4);
                break;
            case R.id.btn_platform_confirm:
                commitSelection();
                // Confirm must commit before the header click: the header click closes the open
                // panel and calls restoreFilters(), which copies the saved state back over the
                // draft. Committing first makes that restore a no-op; in the other order the
                // user's picks would be lost before refreshData() runs.
                platformLayout.performClick();
                refreshData();
                break;
            case R.id.btn_category_confirm_allgame:
                // Same commit-then-close order as the platform confirm, so the header click's
                // restoreFilters keeps the new picks.
                commitSelection();
                categoryLayout.performClick();
                refreshData();
                break;
            case R.id.btn_filter_confirm:
                // The filter panel's confirm also commits the platform and category drafts,
                // because commitSelection saves every filter at once.
                commitSelection();
                filterLayout.performClick();
                refreshData();
                break;
            case R.id.tv_filter_language_all:
                // Option taps change only the draft value and its views; nothing is committed
                // until confirm.
                languageType = 0;
                languageAll.setSelected(true);
                languageChinese.setSelected(false);
                languageSimpleChinese.setSelected(false);
                languageChineseSound.setSelected(false);
                break;
            case R.id.tv_filter_language_chinese:
                languageType = 3;
                languageAll.setSelected(false);
                languageChinese.setSelected(true);
                languageSimpleChinese.setSelected(false);
                languageChineseSound.setSelected(false);
                break;
            case R.id.tv_filter_language_chinese_sound:
                languageType = 2;
                languageAll.setSelected(false);
                languageChinese.setSelected(false);
                languageSimpleChinese.setSelected(false);
                languageChineseSound.setSelected(true);
                break;
            case R.id.tv_filter_language_simple_chinese:
                languageType = 1;
                languageAll.setSelected(false);
                languageChinese.setSelected(false);
                languageSimpleChinese.setSelected(true);
                languageChineseSound.setSelected(false);
                break;
            case R.id.tv_filter_sale_all:
                saleType = 0;
                saleAll.setSelected(true);
                saleOnSale.setSelected(false);
                break;
            case R.id.tv_filter_sale_onsale:
                saleType = 1;
                saleAll.setSelected(false);
                saleOnSale.setSelected(true);
                break;
            case R.id.tv_sort_old2new:
                // Each sort choice reports an analytics event named filter_game_sortby, labelled
                // with the chosen order, before the draft sortBy is updated.
                MobclickAgent.onEvent(context, "filter_game_sortby", "发售从旧到新");
                sortBy = 4;
                sortHighToLow.setSelected(false);
                sortLowToHigh.setSelected(false);
                sortNewToOld.setSelected(false);
                sortOldToNew.setSelected(true);
                break;
            case R.id.tv_sort_new2old:
                MobclickAgent.onEvent(context, "filter_game_sortby", "发售从新到旧");
                sortBy = 3;
                sortHighToLow.setSelected(false);
                sortLowToHigh.setSelected(false);
                sortNewToOld.setSelected(true);
                sortOldToNew.setSelected(false);
                break;
            case R.id.tv_sort_high2low:
                MobclickAgent.onEvent(context, "filter_game_sortby", "评分从高到低");
                sortBy = 1;
                sortHighToLow.setSelected(true);
                sortLowToHigh.setSelected(false);
                sortNewToOld.setSelected(false);
                sortOldToNew.setSelected(false);
                break;
            case R.id.tv_sort_low2high:
                MobclickAgent.onEvent(context, "filter_game_sortby", "评分从低到高");
                sortBy = 2;
                sortHighToLow.setSelected(false);
                sortLowToHigh.setSelected(true);
                sortNewToOld.setSelected(false);
                sortOldToNew.setSelected(false);
                break;
            default:
                break;
        }
    }

    public final void commitSelection() {
        // Builds the id string from every selected draft entry in list order, each followed by a
        // comma. For [all(-1) off, 5 on, 8 on] the result is "5,8,"; with only "all" on it is
        // "-1,". A null or empty list leaves the string empty.
        platformIds = "";
        if (platformList != null && platformList.size() > 0) {
            for (int i = 0; i < platformList.size(); i++) {
                if (platformList.get(i).getIsSelected()) {
                    platformIds += platformList.get(i).getObject_id() + ",";
                }
            }
        }
        // The committed list becomes a deepCopy of the draft, so the next restoreFilters brings
        // back exactly these picks.
        savedPlatformList = Utils.deepCopy(platformList);

        categoryIds = "";
        if (categoryList != null && categoryList.size() > 0) {
            for (int i = 0; i < categoryList.size(); i++) {
                if (categoryList.get(i).getIsSelected()) {
                    categoryIds += categoryList.get(i).getId() + ",";
                }
            }
        }
        savedCategoryList = Utils.deepCopy(categoryList);

        // Copies the three draft ints to the values loadData sends and setFilterTitleSelected
        // compares.
        savedLanguageType = languageType;
        savedSaleType = saleType;
        savedSortBy = sortBy;
    }

    public final void setFilterTitleSelected(boolean isSelected) {
        Logs.loge("setFilterTitleSelected", "isSelected=" + isSelected + " sort_by=" + sortBy + " language_type=" + languageType + " filter_type=" + saleType);
        Logs.loge("setFilterTitleSelected", "current_sort_by=" + savedSortBy + " current_language_type=" + savedLanguageType + " current_filter_type=" + savedSaleType);
        // Highlighted while open. When closed, the highlight stays off only if the committed sort
        // equals the same default as the initial sortBy (1 when DEFAULT_SORT_FLAG is 1, else 3)
        // and both language and sale are 0. For example, a committed sale type of 1 keeps the
        // title highlighted.
        if (isSelected) {
            filterIcon.setSelected(isSelected);
            filterText.setSelected(isSelected);
            filterArrow.setSelected(isSelected);
        } else {
            if (savedSortBy == (AppConstants.DEFAULT_SORT_FLAG == 1 ? 1 : 3)
                    && savedLanguageType == 0
                    && savedSaleType == 0) {
                filterIcon.setSelected(isSelected);
                filterText.setSelected(isSelected);
                filterArrow.setSelected(isSelected);
            } else {
                filterIcon.setSelected(true);
                filterText.setSelected(true);
                filterArrow.setSelected(true);
            }
        }
    }

    /**
     * Shows draft platform entries in the shared filter item layout, reading each entry's title.
     */
    public static class MyPlatformAdapter extends BaseQuickAdapter<GameListPlatformItemBean, BaseViewHolder> {
        public MyPlatformAdapter(List<GameListPlatformItemBean> data) {
            super(R.layout.item_game_filter, data);
        }

        @Override
        public void convert(BaseViewHolder helper, GameListPlatformItemBean item) {
            helper.setText(R.id.tv_filter, item.getTitle());
            // setGone with true makes the check mark visible and false hides it, so only selected
            // entries show a check. Their label is also put in the selected state.
            if (item.getIsSelected()) {
                helper.setGone(R.id.iv_check, true);
                helper.getView(R.id.tv_filter).setSelected(true);
            } else {
                helper.setGone(R.id.iv_check, false);
                helper.getView(R.id.tv_filter).setSelected(false);
            }
        }
    }

    /**
     * Shows draft category entries in the same item layout as platforms, reading each entry's name
     * instead of a title.
     */
    public static class MyCategoryAdapter extends BaseQuickAdapter<GameFilterCommonItemBean, BaseViewHolder> {
        public MyCategoryAdapter(List<GameFilterCommonItemBean> data) {
            super(R.layout.item_game_filter, data);
        }

        @Override
        public void convert(BaseViewHolder helper, GameFilterCommonItemBean item) {
            helper.setText(R.id.tv_filter, item.getName());
            // Same check-mark and label rule as the platform adapter: visible and selected only
            // for selected entries.
            if (item.getIsSelected()) {
                helper.setGone(R.id.iv_check, true);
                helper.getView(R.id.tv_filter).setSelected(true);
            } else {
                helper.setGone(R.id.iv_check, false);
                helper.getView(R.id.tv_filter).setSelected(false);
            }
        }
    }
}
