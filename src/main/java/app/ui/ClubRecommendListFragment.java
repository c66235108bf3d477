/*
 * Drives a paged community feed list in which the first page brings in pinned "new/hot" tabs,
 * header sections of featured and filtered articles, a row of top items and, when switched on, a
 * native express ad. loadData or reloadFirstPage call loadFeed, which fires the header requests
 * and the page request. handleFeedResponse turns each page into typed display items, and
 * addTopItems later slips extra items in just after the tab row. The shared page counter, listType
 * and listAdapter tie these steps together, so a reload must reset page to 1 before calling
 * loadFeed. Child clicks route to detail screens, like toggling and follow/unfollow requests.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.ClubRecommendEliteAdapter;
import com.renleria.vgtime.adapter.ClubRecommendListAdapter;
import com.renleria.vgtime.adapter.ClubRecommendQuizAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.SimpleBackPage;
import com.renleria.vgtime.bean.channel.ItemArticleBean;
import com.renleria.vgtime.bean.club.ClubRecommendDisplayItemBean;
import com.renleria.vgtime.bean.common_list.CommonListBean;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.TTAdManagerHolder;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import org.greenrobot.eventbus.EventBus;

import androidx.annotation.NonNull;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import api.http.HttpApi;
import api.exception.ApiException;
import json.JsonUtils;
import app.config.AppConstants;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import listener.ItemChildClickCallback;

/**
 * Display item types used here: 1 is the placeholder tab row (null data), 2 a short article, 3 a
 * long article, 4 an inserted ad, 5 a top item and 6 a community block.
 */
public class ClubRecommendListFragment extends BaseListFragment2<ClubRecommendDisplayItemBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    public static final String TAG = ClubRecommendListFragment.class.getSimpleName();

    /**
     * Sent to the feed request as the list type and pushed into the adapter. It changes only in
     * updateTypeTabs, which sets 2 or 6.
     */
    public int       listType  = 2;       //2 最新， 6 最热
    /**
     * Kept in a field so the header-adding methods can update its header count each time a header
     * view is added or rebound.
     */
    public PinnedHeaderItemDecoration decoration;
    /**
     * The same manager attached to recyclerView in initList. scrollToTop starts its smooth scroll
     * through it.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Created in initView from the shared ad manager. loadNativeAds assumes this has already
     * happened.
     */
    public TTAdNative adNative;

    /**
     * A smooth scroller that brings the target item to the start edge, top or left, instead of
     * scrolling only until it becomes visible. scrollToTop relies on this to line the tab row up
     * with the top of the list.
     */
    public static class TopSmoothScroller extends LinearSmoothScroller {
        public TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }

        @Override
        public int getHorizontalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }

    @Override
    public void initView(View view) {
        // Runs before any feed response can trigger loadNativeAds, which dereferences adNative
        // without a null check.
        adNative = TTAdManagerHolder.get().createAdNative(this.getContext());
    }

    @Override
    public BaseQuickAdapter<ClubRecommendDisplayItemBean, BaseViewHolder> createAdapter() {
        // The adapter is built with the current listType so that its items bind for the selected
        // tab from the first page on.
        BaseQuickAdapter<ClubRecommendDisplayItemBean, BaseViewHolder> adapter = new ClubRecommendListAdapter(listType);
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    public void initList() {
        super.initList();
        // Clicks on the pinned copy of the tab row are delivered here with the clicked view,
        // because that copy is drawn by the decoration rather than being a live list item. Both
        // tab ids map to updateTypeTabs, the same as onItemChildClick does for the real row.
        ItemChildClickCallback itemChildClickCallback = new ItemChildClickCallback() {
            @Override
            public void onChildClick(View childView, int viewId, int headerViewPosition) {
                switch (viewId) {
                    case  R.id.tv_club_recommend_list_type_new :
                        updateTypeTabs(childView, true);
                        break;
                    case R.id.tv_club_recommend_list_type_hot :
                        updateTypeTabs(childView, false);
                        break;
                    default:
                        break;
                }
            }
        };

        // Pins items of view type 1, the tab row, at the top while scrolling. It registers the two
        // tab ids as clickable so taps on the pinned copy reach the callback above.
        decoration = new PinnedHeaderItemDecoration.Builder(1).enableDivider(false)
                .setClickIds(R.id.tv_club_recommend_list_type_hot, R.id.tv_club_recommend_list_type_new)
                .disableHeaderClick(false)
                .setHeaderClickListener(itemChildClickCallback)
                .create();

        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        // The decoration is added after the layout manager is set. Header counts are pushed into
        // it later as headers appear.
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * Reports the list as at top only when adapter position 0 is the first visible item and its
     * view's top edge sits exactly at 0. A partly scrolled first item or a missing view gives
     * false.
     */
    @Override
    public boolean isAtTop() {
        if(recyclerView != null){
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if(layoutManager != null && layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition()) != null && layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition()).getTop() == 0 && layoutManager.findFirstVisibleItemPosition() == 0){
                return true;
            }else {
                return false;
            }
        }
        return false;
    }

    /**
     * childView must be one of the two tab views inside a RelativeLayout that also holds its
     * sibling tab, because both are looked up from that parent. This works the same whether the
     * click came from the pinned copy or the real row.
     */
    public final void updateTypeTabs(View childView, boolean isTypeNew){
        RelativeLayout parentLayout = (RelativeLayout) childView.getParent();
        TextView newTextView = parentLayout.findViewById(R.id.tv_club_recommend_list_type_new);
        TextView hotTextView = parentLayout.findViewById(R.id.tv_club_recommend_list_type_hot);
        if(isTypeNew){
            listType = 2;
            newTextView.setSelected(true);
            hotTextView.setSelected(false);
        }else {
            listType = 6;
            newTextView.setSelected(false);
            hotTextView.setSelected(true);
        }
        // The reload is started before the adapter's list type is updated. The request is
        // asynchronous, so the rebind below happens before the new page arrives.
        reloadFirstPage();
        ((ClubRecommendListAdapter) listAdapter).setListType(listType);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Requests up to three native express ads and computes where one would land in the newest
     * page. With 45 items and the default KEY_AD_INDEX of 10, adIndex is 45 - 20 + 10 = 35. With
     * only 9 items it is -1 and nothing is requested.
     */
    public final void loadNativeAds() {
        // the ad goes into the most recently loaded page of 20 items
        int adIndex = listAdapter.getData().size() - 20 + BaseApplication.get(AppConstants.KEY_AD_INDEX, 10);

        // Requires an index with an item on both sides, so 1 through size - 1, since both adIndex
        // - 1 and adIndex are read below.
        if(adIndex <= 0 || adIndex > listAdapter.getData().size() - 1){
            return;
        }
        Logs.loge("TTad", "size="+listAdapter.getData().size() + " adIndex="+adIndex);
        // Skips the ad when either neighbouring item wraps server type 4, the type
        // handleFeedResponse turns into community block rows. This keeps an ad from sitting next
        // to a block.
        if((listAdapter.getData().get(adIndex - 1) != null && listAdapter.getData().get(adIndex - 1).getData() != null && listAdapter.getData().get(adIndex - 1).getData().getType() == 4) ||
                (listAdapter.getData().get(adIndex) != null && listAdapter.getData().get(adIndex).getData() != null && listAdapter.getData().get(adIndex).getData().getType() == 4)){
            return;
        }

        // The code id is chosen by the stored day/night mode. The express width is the screen
        // width converted to dp, and the image size is 108 by 68 dp converted to pixels.
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(BaseApplication.get(AppConstants.KEY_IS_DAYMODE, true) ? "YOUR_DAY_MODE_AD_CODE_ID" : "YOUR_NIGHT_MODE_AD_CODE_ID" )
                .setSupportDeepLink(true)
                .setImageAcceptedSize(Utils.dip2px(108), Utils.dip2px(68))
                .setExpressViewAcceptedSize(Utils.px2dip(AndroidUtil.getScreenWidth()), 0)
                .setAdCount(3)
                .build();


        // The response arrives asynchronously. An empty or null list, or an error, inserts
        // nothing, and errors are only logged.
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener(){

            @Override
            public void onError(int i, String s) {
                Logs.loge("TTad", "loadNativeExpressAd onError code="+i+" msg="+s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.size() == 0) {
                    return;
                }
                Logs.loge("TTad", "loadNativeExpressAd onNativeExpressAdLoad ="+list.size() + " codeId="+adSlot.getCodeId());
                renderNativeAd(list);
            }
        });
    }

    /**
     * Picks one ad at random from the returned list and discards the rest. The ad is inserted only
     * once its view has rendered successfully.
     */
    public final void renderNativeAd(List<TTNativeExpressAd> list) {
        final TTNativeExpressAd nextAd =  list.get(new Random().nextInt(list.size()));
        nextAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener(){

            @Override
            public void onAdClicked(View view, int i) {
                Logs.loge("TTad", "onAdClicked");
            }

            @Override
            public void onAdShow(View view, int i) {
                Logs.loge("TTad", "onAdShow");
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                Logs.loge("TTad", "onRenderFail");
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                Logs.loge("TTad", "onRenderSuccess dataList.size()="+listAdapter.getData().size()+ " index = "+BaseApplication.get(AppConstants.KEY_AD_INDEX, 10));
                // The index is recomputed from the list size at render time, not at request time,
                // so pages loaded in between move the insertion point. Example: 65 items gives 65
                // - 20 + 10 = 55.
                int index = (listAdapter.getData().size() - 20) + BaseApplication.get(AppConstants.KEY_AD_INDEX, 10);
                // Here index may equal size, which appends the ad at the end, unlike the stricter
                // check in loadNativeAds.
                if(index < 0 || index > listAdapter.getData().size()){
                    return;
                }
                CommonListBean item = new CommonListBean();
                // The ad is wrapped as a CommonListBean of type 601 holding the ad object, then
                // placed in a display item of type 4.
                item.setType(601);
                item.setTtNativeExpressAd(nextAd);
                ClubRecommendDisplayItemBean adItem = new ClubRecommendDisplayItemBean(4, item);
                listAdapter.addData(index, adItem);
                listAdapter.notifyDataSetChanged();
            }
        });
        // Rendering is asynchronous and reports through the listener set above.
        nextAd.render();
    }

    /**
     * Called by the base list for the initial load and for load-more. Passing false lets page 1
     * also fetch the header sections.
     */
    @Override
    public void loadData() {
        loadFeed(false);
    }

    /**
     * Resets paging and shows the refresh spinner. Load-more is disabled until handleFeedResponse
     * re-enables it on success.
     */
    public final void reloadFirstPage(){
        page = 1;
        listAdapter.setEnableLoadMore(false);
        swipeRefreshLayout.setRefreshing(true);
        // Passing true skips refetching the header sections and scrolls to the tab row once page 1
        // arrives.
        loadFeed(true);
    }

    /**
     * The elite request asks for page 1 with 10 items and the filtered-topics request for page 1
     * with 4. Both are sent only on a first page that does not need a scroll to top. The feed
     * request is always sent, using the current page and listType.
     */
    public final void loadFeed(boolean needScrollTop){
        if (page == 1 && !needScrollTop) {
            HttpApi.getTypeOnePage(this, 1, 10, this::onEliteLoaded);
            HttpApi.getFilteredTopics(this, 1, 4, this::onQuizLoaded);
        }
        HttpApi.getPageOfType(this, page, listType, (ServerBaseBean bean) -> onFeedLoaded(needScrollTop, bean), this::onLoadFailed);
    }

    /**
     * A failed feed request shows the error message and sets load state 2. Paging and the spinner
     * are left as they were.
     */
    private void onLoadFailed(ApiException ex) throws Exception {
        Utils.toastShow(ex.getErrorMessage());
        setLoadState(2);
    }

    /**
     * Only a 200 code builds the section. Any other code leaves the header unchanged without a
     * message.
     */
    private void onEliteLoaded(ServerBaseBean bean) throws Throwable {
        if (bean.getCode() == 200) {
            List<CommonListBean> dataList = JsonUtils.parseArray(JsonUtils.toJsonString(bean.getData()), CommonListBean.class);
            addEliteHeader(dataList);
        }
    }

    /**
     * The elite and quiz sections share one header layout. Whichever response arrives first
     * inflates and adds it, and the second binds its section into the existing header, so the
     * layout holds two hidden sections that each binder makes visible.
     */
    public final void addEliteHeader(List<CommonListBean> dataList) {
        if (listAdapter.getHeaderLayout() != null && listAdapter.getHeaderLayoutCount() > 0) {
            bindEliteHeader(listAdapter.getHeaderLayout(), dataList);
            listAdapter.notifyDataSetChanged();
        } else {
            View head = LayoutInflater.from(activity).inflate(R.layout.layout_club_recommend_headview, recyclerView, false);
            bindEliteHeader(head, dataList);
            listAdapter.addHeaderView(head);
            // The pinned decoration must know how many headers precede the data, so that its item
            // positions line up after a header is added.
            decoration.setHeaderCount(listAdapter.getHeaderLayoutCount());
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Makes the elite section visible and builds a horizontal list of its items. Item clicks open
     * article detail with the id read from that list's adapter data.
     */
    public final void bindEliteHeader(View headerView, final List<CommonListBean> dataList) {
        LinearLayout llEliteBg = headerView.findViewById(R.id.ll_club_recommend_elite);
        llEliteBg.setVisibility(View.VISIBLE);
        TextView tvEliteAll = headerView.findViewById(R.id.tv_club_recommend_elite_all);
        tvEliteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("EXTRA_TYPE", 1);
                UIHelper.showSimpleBack(activity, SimpleBackPage.CLUB_ELITE_LIST, bundle);
            }
        });
        RecyclerView rvElite = headerView.findViewById(R.id.rv_club_recommend_elite);
        // A fresh layout manager and adapter are created on every bind, so rebinding replaces the
        // previous list contents.
        final LinearLayoutManager llManager = new LinearLayoutManager(activity);
        llManager.setOrientation(RecyclerView.HORIZONTAL);
        llManager.setSmoothScrollbarEnabled(true);
        rvElite.setLayoutManager(llManager);
        rvElite.setHasFixedSize(true);
        rvElite.setNestedScrollingEnabled(false);

        BaseQuickAdapter<CommonListBean, BaseViewHolder> eliteAdapter = new ClubRecommendEliteAdapter();
        eliteAdapter.setNewData(dataList);
        eliteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UIHelper.showArticleDetailActivity(activity, ((CommonListBean) adapter.getData().get(position)).getArticle().getObject_id());
            }
        });
        rvElite.setAdapter(eliteAdapter);
        // Called on both binding paths. In the inflate path the header is not yet added, so the
        // count is corrected again right after addHeaderView.
        decoration.setHeaderCount(listAdapter.getHeaderLayoutCount());
    }

    /**
     * Mirrors onEliteLoaded: only a 200 code parses the data and binds the quiz section.
     */
    private void onQuizLoaded(ServerBaseBean bean) throws Throwable {
        if (bean.getCode() == 200) {
            List<CommonListBean> dataList = JsonUtils.parseArray(JsonUtils.toJsonString(bean.getData()), CommonListBean.class);
            addQuizHeader(dataList);
        }
    }

    /**
     * Same inflate-or-rebind logic as addEliteHeader, targeting the quiz section of the shared
     * header layout.
     */
    public final void addQuizHeader(List<CommonListBean> dataList) {
        if (listAdapter.getHeaderLayout() != null && listAdapter.getHeaderLayoutCount() > 0) {
            bindQuizHeader(listAdapter.getHeaderLayout(), dataList);
            listAdapter.notifyDataSetChanged();
        } else {
            View head = LayoutInflater.from(activity).inflate(R.layout.layout_club_recommend_headview, recyclerView, false);
            bindQuizHeader(head, dataList);
            listAdapter.addHeaderView(head);
            decoration.setHeaderCount(listAdapter.getHeaderLayoutCount());
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Like bindEliteHeader, but the list is vertical and the "all" link opens the quiz list page
     * with EXTRA_TYPE 5.
     */
    public final void bindQuizHeader(View headerView, final List<CommonListBean> dataList){
        LinearLayout llQuizBg = headerView.findViewById(R.id.ll_club_recommend_quiz);
        llQuizBg.setVisibility(View.VISIBLE);
        TextView tvQuizAll = headerView.findViewById(R.id.tv_club_recommend_quiz_all);
        tvQuizAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("EXTRA_TYPE", 5);
                UIHelper.showSimpleBack(activity, SimpleBackPage.CLUB_QUIZ_LIST, bundle);
            }
        });
        RecyclerView rvQuiz = headerView.findViewById(R.id.rv_club_recommend_quiz);
        final LinearLayoutManager llManager = new LinearLayoutManager(activity);
        llManager.setOrientation(RecyclerView.VERTICAL);
        llManager.setSmoothScrollbarEnabled(true);
        rvQuiz.setLayoutManager(llManager);
        rvQuiz.setHasFixedSize(true);
        rvQuiz.setNestedScrollingEnabled(false);

        BaseQuickAdapter<CommonListBean, BaseViewHolder> quizAdapter = new ClubRecommendQuizAdapter();
        quizAdapter.setNewData(dataList);
        quizAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the captured dataList rather than the adapter, which is the same list
                // passed to setNewData.
                UIHelper.showArticleDetailActivity(activity, dataList.get(position).getArticle().getObject_id());
            }
        });
        rvQuiz.setAdapter(quizAdapter);

        decoration.setHeaderCount(listAdapter.getHeaderLayoutCount());
    }

    /**
     * After each feed page, ads are requested only when both the global and the club ad switches
     * are stored as true. Both default to false.
     */
    private void onFeedLoaded(boolean isNeedScrollTop, ServerBaseBean bean) throws Throwable {
        handleFeedResponse(bean, isNeedScrollTop);
        if(BaseApplication.get(AppConstants.KEY_AD_SWITCH, false) && BaseApplication.get(AppConstants.KEY_CLUB_AD_SWITCH, false)){
            loadNativeAds();
        }
    }

    /**
     * On a 200 code, re-enables load-more, stops the spinner and maps the parsed items to display
     * items. Server type 4 becomes item type 6, and type 1 becomes 2 when short or 3 otherwise.
     * All other server types are dropped.
     */
    public final void handleFeedResponse(ServerBaseBean bean, boolean needScrollTop) {
        if (bean.getCode() == 200) {
            listAdapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
            List<CommonListBean> dataList = JsonUtils.parseArray(JsonUtils.toJsonString(bean.getData()), CommonListBean.class);

            // Page 1 replaces all data with the lone tab-row placeholder at index 0, so earlier
            // pages and any inserted ad are discarded on reload.
            if (page == 1) {
                List<ClubRecommendDisplayItemBean> topDataList = new ArrayList<>();
                topDataList.add(new ClubRecommendDisplayItemBean(1, null));
                listAdapter.setNewData(topDataList);
                // Top items arrive asynchronously and are inserted at index 1, right under the tab
                // row, whether or not this page's items were appended first.
                HttpApi.getTypeSevenList(this, response -> addTopItems(response));
            }
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getType() == 4) {
                    this.listAdapter.addData(new ClubRecommendDisplayItemBean(6, dataList.get(i)));
                } else if (dataList.get(i).getType() == 1) {
                    // getArticle is assumed non-null for every type 1 item.
                    if (dataList.get(i).getArticle().getIs_short()) {
                        this.listAdapter.addData(new ClubRecommendDisplayItemBean(2, dataList.get(i)));
                    } else {
                        this.listAdapter.addData(new ClubRecommendDisplayItemBean(3, dataList.get(i)));
                    }
                }
            }
            //确定澡否还有更多分页
            if (bean.getHas_more()) {
                listAdapter.loadMoreComplete();
            } else {
                listAdapter.loadMoreEnd();
            }
            // Only a reload from the tabs scrolls, and only after the new first page is in the
            // adapter.
            if(page == 1 && needScrollTop){
                scrollToTop();
            }
            // page points to the next page to request and advances only after a successful
            // response.
            page++;
            if (listAdapter.getData().size() == 0) {
                setLoadState(2);
            }
        } else {
            Utils.toastShow(bean.getDisplay_message());
            setLoadState(2);
        }
    }

    /**
     * Targets the adapter position equal to the header count, which is the tab-row placeholder.
     * With one header view that is position 1, snapped to the top edge by TopSmoothScroller.
     */
    public final void scrollToTop(){
        if (recyclerView != null){
            RecyclerView.SmoothScroller smoothScroller = new TopSmoothScroller(getActivity());
            smoothScroller.setTargetPosition(listAdapter.getHeaderLayoutCount());
            layoutManager.startSmoothScroll(smoothScroller);
        }
    }

    /**
     * Inserting from the last item down to the first, each at index 1, keeps the server order. For
     * A, B, C: C goes in first, then B ahead of it, then A, giving A, B, C right after the tab
     * row.
     */
    public final void addTopItems(ServerBaseBean bean) {
        if (bean.getCode() == 200) {
            List<CommonListBean> dataList = JsonUtils.parseArray(JsonUtils.toJsonString(bean.getData()), CommonListBean.class);
            for (int i = dataList.size() - 1; i >= 0; i--) {
                this.listAdapter.addData(1, new ClubRecommendDisplayItemBean(5, dataList.get(i)));
            }
            this.listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Looks up the display item at the clicked position and dispatches on the clicked view's id.
     * Article and community getters are called without null checks, so each id is assumed to
     * belong to a row type that carries that data.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        final ClubRecommendDisplayItemBean item = (ClubRecommendDisplayItemBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.civ_common_avatar:
            case R.id.tv_common_name: {
                UIHelper.showOtherPersonalActivity(activity, item.getData().getArticle().getUser_id(), item.getData().getArticle().getUser_name());
                break;
            }
            case R.id.iv_listbase_image: {
                // The images field is URL-decoded and split on commas. Only the first image is
                // handed to the pager, opened at index 0.
                String[] images = URLDecoder.decode(item.getData().getArticle().getImages()).split(",");
                ArrayList<String> urlList = new ArrayList<>();
                urlList.add(images[0]);
                UIHelper.showImagePagerActivity(activity, urlList, 0);
                break;
            }
            case R.id.tv_common_short_content:
            case R.id.rl_club_block_container: {
                UIHelper.showArticleDetailActivity(activity, item.getData().getArticle().getObject_id());
                break;
            }
            case R.id.rl_footer_common_block: {
                UIHelper.showBlockDetailActivity(activity, item.getData().getArticle().getCommunity().getObject_id(), 0);
                break;
            }
            case R.id.rl_footer_common_comment: {
                // With no replies yet, this opens the post-comment screen directly. Otherwise it
                // opens the comment pager, passing the article id and type twice plus page 1.
                if (item.getData().getArticle().getReply_num() <= 0) {
                    UIHelper.showPostCommentArticleActivity(activity, String.valueOf(item.getData().getArticle().getObject_id()), String.valueOf(item.getData().getArticle().getType()), item.getData().getArticle().getIs_allow_comment());
                } else {
                    UIHelper.showCommentViewPagerActivity(activity, item.getData().getArticle().getObject_id(), item.getData().getArticle().getType(), 1, item.getData().getArticle().getObject_id(), item.getData().getArticle().getType(), item.getData().getArticle().getIs_allow_comment());
                }
                break;
            }
            case R.id.rl_footer_common_like: {
                Logs.loge("onItemChildClick", "position="+position+" title="+item.getData().getArticle().getTitle() + " headcount="+listAdapter.getHeaderLayoutCount());
                // Unliking asks for confirmation first, while liking goes straight to toggleLike.
                if (item.getData().getArticle().getIs_liked()) {
                    DialogUtils.showConfirmDialog(activity, "确定取消点赞么？", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            toggleLike(item.getData().getArticle(), position);
                        }
                    });
                } else {
                    toggleLike(item.getData().getArticle(), position);
                }
                break;
            }
            // The left and right topic cells open the first and second excellent topics, so the
            // list needs at least two entries for the right cell.
            case R.id.ll_block_topic_left: {
                UIHelper.showArticleDetailActivity(activity, item.getData().getCommunity().getExcellent_topics().get(0).getObject_id());
                break;
            }
            case R.id.ll_block_topic_right: {
                UIHelper.showArticleDetailActivity(activity, item.getData().getCommunity().getExcellent_topics().get(1).getObject_id());
                break;
            }
            case R.id.tv_block_follow: {
                // Unfollowing is confirmed in a dialog and sends mark state 2. Following sends
                // mark state 1 right away.
                if (item.getData().getCommunity().getIs_followed()) {
                    DialogUtils.showConfirmDialog(activity, "确定取消关注？", (MaterialDialog dialog, DialogAction which) -> {
                        confirmUnfollow(item, position, dialog, which);
                    });
                } else {
                    HttpApi.setMarkState(this, item.getData().getCommunity().getObject_id(), 1, response -> onFollowSucceeded(position, item, response), ClubRecommendListFragment::onFollowFailed);
                }
                break;
            }
            case R.id.tv_block_excellent_count: {
                UIHelper.showBlockDetailActivity(activity, item.getData().getCommunity().getObject_id(), 2);
                break;
            }
            case R.id.tv_club_recommend_list_type_new :
                updateTypeTabs(view, true);
                break;
            case R.id.tv_club_recommend_list_type_hot :
                updateTypeTabs(view, false);
                break;
            default: break;
        }
    }

    /**
     * Item types 2, 3 and 5 open the article and type 6 opens the community block. Type 1, the tab
     * row, and type 4, the ad, ignore row clicks.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ClubRecommendDisplayItemBean item = (ClubRecommendDisplayItemBean) adapter.getData().get(position);
        switch (item.getItemType()) {
            case 2 :
            case 3 :
            case 5 :
                UIHelper.showArticleDetailActivity(activity, item.getData().getArticle().getObject_id());
                break;
            case 6 :
                UIHelper.showBlockDetailActivity(activity, item.getData().getCommunity().getObject_id(), 0);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logs.loge("ClubRecommendListFragment", "onResume isDayMode="+isDayMode + " KEY_IS_DAYMODE="+BaseApplication.get(AppConstants.KEY_IS_DAYMODE, true));
        // isDayMode comes from the base fragment. When the stored mode differs, the field is
        // synced and the list is invalidated so it redraws for the current mode.
        if (isDayMode != BaseApplication.get(AppConstants.KEY_IS_DAYMODE, true)) {
            isDayMode = BaseApplication.get(AppConstants.KEY_IS_DAYMODE, true);
            recyclerView.invalidate();
        }
    }

    /**
     * Shows only the error message. The row keeps its old follow state, and the unfollow handler
     * below does the same.
     */
    public static void onFollowFailed(ApiException ex) throws Exception {
        Utils.toastShow(ex.getErrorMessage());
    }

    public static void onUnfollowFailed(ApiException ex) throws Exception {
        Utils.toastShow(ex.getErrorMessage());
    }

    private void onFollowSucceeded(final int position, final ClubRecommendDisplayItemBean item, ServerBaseBean response) throws Throwable {
        // On success the follow flag is set on the item currently at position in the adapter, that
        // row is refreshed, and the community object is posted on the EventBus for other
        // subscribers. The server message is shown for any code.
        if (response.getCode() == 200) {
            ((ClubRecommendDisplayItemBean)listAdapter.getData().get(position)).getData().getCommunity().setIs_followed(true);
            listAdapter.refreshNotifyItemChanged(position);
            EventBus.getDefault().post(item.getData().getCommunity());
        }
        Utils.toastShow(response.getDisplay_message());
    }

    /**
     * Runs from the confirm dialog. The dialog and action arguments are not used, and the request
     * sends mark state 2.
     */
    private void confirmUnfollow(ClubRecommendDisplayItemBean item, final int position, MaterialDialog dialog, DialogAction which) {
        HttpApi.setMarkState(this, item.getData().getCommunity().getObject_id(), 2, response -> onUnfollowSucceeded(position, item, response), ClubRecommendListFragment::onUnfollowFailed);
    }

    /**
     * Mirrors onFollowSucceeded, clearing the follow flag instead.
     */
    private void onUnfollowSucceeded(final int position, final ClubRecommendDisplayItemBean item, ServerBaseBean response) throws Throwable {
        if (response.getCode() == 200) {
            ((ClubRecommendDisplayItemBean)listAdapter.getData().get(position)).getData().getCommunity().setIs_followed(false);
            listAdapter.refreshNotifyItemChanged(position);
            EventBus.getDefault().post(item.getData().getCommunity());
        }
        Utils.toastShow(response.getDisplay_message());
    }

    /**
     * A logged-out user is sent to login with no request. Otherwise the vote request asks for the
     * opposite of the current like state.
     */
    public final void toggleLike(final ItemArticleBean item, final int position) {
        if (BaseApplication.getInstance().isLogin()) {
            HttpApi.setCommentVote(this, false, !item.getIs_liked(), item.getObject_id(), item.getType(), response -> onLikeResult(item, position, response));
        } else {
            UIHelper.showLoginActivity(activity);
        }
    }

    /**
     * is_liked still holds the old state when the response comes, so the count moves against it
     * before the flag flips. A liked item with 12 likes becomes 11 and unliked. A failed code
     * leaves the item unchanged, but the row is still refreshed and the message shown.
     */
    private void onLikeResult(final ItemArticleBean item, final int position, ServerBaseBean response) throws Throwable {
        if (response.getCode() == 200) {
            if (item.getIs_liked()) {
                item.setLike_num(item.getLike_num() - 1);
            } else {
                item.setLike_num(item.getLike_num() + 1);
            }
            item.setIs_liked(!item.getIs_liked());
        }
        listAdapter.refreshNotifyItemChanged(position);
        Utils.toastShow(response.getDisplay_message());
    }
}
