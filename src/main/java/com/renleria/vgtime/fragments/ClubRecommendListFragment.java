/*
 * Shows a paged club recommendation feed in a RecyclerView. Above the list sits a header view
 * holding elite and quiz carousels, followed by a sort row that stays pinned while scrolling, and
 * an express feed ad can be inserted among the rows. Requests go out through ClubApi with a
 * ListHandler, whose message codes route each reply to handleListResponse, setEliteData,
 * setQuizData or handleNewArticles on the thread that created the handler. displayItems is the
 * list the adapter renders and every handler edits, while pageIndex and sortType drive paging.
 * setupList must have run before replies arrive, because those methods use adapter and
 * pinnedDecoration.
 */
package com.renleria.vgtime.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import app.config.AppConstants;
import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.ClubRecommendEliteAdapter;
import com.renleria.vgtime.adapter.ClubRecommendMultiAdapter;
import com.renleria.vgtime.adapter.ClubRecommendQuizAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.fragment.BaseFragment;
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
import com.renleria.vgtime.widget.EmptyLayout;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import api.ClubApi;
import com.renleria.vgtime.listener.OnItemClickListener;
import recyclerstate.DefaultLoadingView;
import recycler.RecyclerStateHelper;
import recycler.StateDef;
import com.renleria.vgtime.adapter.BaseRecyclerAdapter;
import itemtouch.RecyclerItemListener;
import pinnedheader.PinnedHeaderClickListener;
import app.ui.CommentViewPagerFragment;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class ClubRecommendListFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.view_empty)
    protected EmptyLayout empty;
    @BindView(R.id.include_shadow)
    protected View include_shadow;
    @BindView(R.id.view_bg)
    protected RelativeLayout view_bg;

    /**
     * Replaced on every onCreateView call; loadData and the load-more listener send list replies
     * through whichever instance is current.
     */
    ListHandler handler;
    LinearLayoutManager layoutManager;
    ClubRecommendMultiAdapter adapter;
    PinnedHeaderItemDecoration pinnedDecoration;
    /**
     * Kept so setupList can remove the previous listener before adding a new one; without this,
     * clicks would be handled twice after a rebuild.
     */
    RecyclerView.OnItemTouchListener itemTouchListener;

    /**
     * onCreateView loads only while this is false, and lazyLoad reloads only while it is true.
     */
    boolean initialized = false;
    boolean loadingMore = false;
    /**
     * Result code passed to the login dialog and the comment screens opened from rows.
     */
    int requestCode = 2003;

    /**
     * Rows the adapter draws: type 1 is the sort row with the new/hot buttons (index 0 after page
     * 1), 2 a short article, 3 a long article, 4 an ad and 5 a new article inserted right after
     * the sort row.
     */
    List<ClubRecommendDisplayItemBean> displayItems = new ArrayList<>();
    List<CommonListBean> eliteList = new ArrayList<>();
    List<CommonListBean> quizList = new ArrayList<>();

    /**
     * 2 selects "new" and 6 selects "hot" in switchSortType; the value is sent with every list
     * request and handed to the adapter.
     */
    private int sortType = 2;
    /**
     * One-based page; a value of 1 makes handleListResponse rebuild displayItems from scratch.
     */
    private int pageIndex = 1;
    /**
     * Snapshot of KEY_DAY_MODE, compared in onResume to detect a theme change.
     */
    private boolean nightMode = BaseApplication.get(AppConstants.KEY_DAY_MODE,true);
    private TTAdNative adNative;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reply to an earlier handler still reaches this fragment through that handler's own
        // weak reference.
        handler = new ListHandler(this);
        // rootView survives view recreation, so inflating, binding, list setup and the first load
        // happen only the first time.
        if (rootView == null) {
            layoutInflater = inflater;
            rootView = inflater.inflate(getLayoutId(), container, false);
            activity = getActivity();
            ButterKnife.bind(this, rootView);

            // Needed by loadAd, which can run as soon as the first list reply arrives.
            adNative = TTAdManagerHolder.get().createAdNative(getContext());
            TTAdManagerHolder.get().requestPermissionIfNecessary(getContext());
            initViews(rootView);
            if (!initialized) {
                loadingMore = false;
                loadData(true);
            }
        }
        // A cached rootView may still be attached to its old container, and a view with a parent
        // cannot be added to a new one.
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }
        return rootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void initViews(View view) {
        setupSwipeRefresh(swipeRefreshLayout);
        setupList();
    }

    @Override
    protected void lazyLoad() {
        // Reloads page 1 together with the elite and quiz headers.
        if (initialized) {
            loadingMore = false;
            loadData(true);
        }
    }

    protected void setupSwipeRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        // A true KEY_DAY_MODE value picks the non-night_ resources, the same way loadAd picks the
        // day ad code.
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ?
                R.color.white :
                R.color.night_white);
        swipeRefreshLayout.setColorSchemeResources(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ? R.color.text_blue : R.color.night_text_blue);
        // Pull distance is given in pixels.
        swipeRefreshLayout.setDistanceToTriggerSync(200);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Passing true sends refresh=true into loadData, so the elite and quiz headers are
                // re-requested and no scroll to the sort row follows.
                refreshData(true);
            }
        });
        // Measured before setRefreshing(true) so the spinner shows for the initial load before the
        // first layout pass.
        swipeRefreshLayout.measure(0, 0);
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * errorType 1 is a network error and 2 a server error or empty result. The empty view changes
     * only when there are no rows; when rows exist, a network error shows the NetWorkError footer
     * and a server error returns the footer to Normal.
     */
    public void showListState(int errorType) {
        // A page that did not arrive is asked for again by the next load-more.
        if (pageIndex > 1) {
            pageIndex--;
        }
        // Null checks cover calls that arrive before binding or after the views are gone.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (empty != null && displayItems.size() == 0) {
            empty.setType(errorType);
        }

        if (recyclerView != null) {
            if (errorType == 1 && displayItems.size() > 0) {
                RecyclerStateHelper.setState(recyclerView, StateDef.State.NetWorkError);
            } else {
                RecyclerStateHelper.setState(recyclerView, StateDef.State.Normal);
            }
        }
    }

    /**
     * The elite reply comes back as code 2, the quiz reply as 3 and the list reply as 1. Only a
     * page-1 refresh asks for the headers.
     */
    protected void loadData(boolean refresh) {
        if (pageIndex == 1 && refresh) {
            ClubApi.requestElite(1, 10, handler, 2);
            ClubApi.requestQuiz(1, 4, handler, 3);
        }
        // Set before the request so the list reply knows whether this load came from a sort switch
        // (true) or a refresh (false).
        handler.setLoadMore(!refresh);

        ClubApi.requestList(pageIndex, sortType, handler, 1);
    }

    /**
     * A user who is not logged in gets the login prompt, titled for un-liking or liking by the
     * current state. Otherwise setLike is sent with the inverted state, and LikeHandler updates
     * the article in place when the reply arrives.
     */
    private void toggleLike(ItemArticleBean article, int position) {
        if (!BaseApplication.getInstance().isLogin()) {
            if (article.getIs_liked()) {
                DialogUtils.showLoginDialog(activity, "取消点赞", requestCode);
            } else {
                DialogUtils.showLoginDialog(activity, "点赞", requestCode);
            }
        } else {
            ClubApi.setLike(false, !article.getIs_liked(), article.getObject_id(), article.getType(),
                    BaseApplication.getInstance().getUserInfo().getUser_id(), new LikeHandler(this, article, adapter), 1);
        }
    }

    /**
     * The list is stored so onResume can rebuild the header after a theme change.
     */
    private void setEliteData(List<CommonListBean> eliteList) {
        this.eliteList = eliteList;
        // Elite and quiz share one header view: whichever reply arrives first inflates and adds
        // it, and the other binds into that same view.
        if (adapter.getHeaderView() == null) {
            View headView = LayoutInflater.from(activity).inflate(R.layout.layout_club_recommend_headview, recyclerView, false);
            adapter.addHeaderView(headView);
            bindEliteHeader(headView, eliteList);
            adapter.notifyDataSetChanged();
        } else {
            bindEliteHeader(adapter.getHeaderView(), eliteList);
            adapter.notifyDataSetChanged();
        }
    }

    private void bindEliteHeader(View headView, List<CommonListBean> data) {
        LinearLayout elite = headView.findViewById(R.id.ll_club_recommend_elite);
        elite.setVisibility(View.VISIBLE);
        TextView tvEliteAll = headView.findViewById(R.id.tv_club_recommend_elite_all);
        tvEliteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("EXTRA_TYPE", 1);
                UIHelper.showSimpleBack(activity, SimpleBackPage.CLUB_ELITE_LIST, bundle);
            }
        });
        RecyclerView eliteRecycler = headView.findViewById(R.id.rv_club_recommend_elite);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        manager.setSmoothScrollbarEnabled(true);
        eliteRecycler.setLayoutManager(manager);
        eliteRecycler.setHasFixedSize(true);
        eliteRecycler.setNestedScrollingEnabled(false);
        ClubRecommendEliteAdapter eliteAdapter = new ClubRecommendEliteAdapter(activity, data);
        eliteAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // data is the list captured at bind time, so the position indexes the carousel
                // items, not displayItems.
                UIHelper.showArticleDetailActivity(activity, data.get(position).getArticle().getObject_id());
            }
        });
        eliteRecycler.setAdapter(eliteAdapter);

        // Keeps the decoration's positions aligned with adapter positions now that a header
        // precedes the rows.
        pinnedDecoration.setHeaderCount(adapter.getHeaderCount());
    }

    private void setQuizData(List<CommonListBean> quizList) {
        this.quizList = quizList;
        if (adapter.getHeaderView() == null) {
            View headView = LayoutInflater.from(activity).inflate(R.layout.layout_club_recommend_headview, recyclerView, false);
            adapter.addHeaderView(headView);
            bindQuizHeader(headView, quizList);
            adapter.notifyDataSetChanged();
        } else {
            bindQuizHeader(adapter.getHeaderView(), quizList);
            adapter.notifyDataSetChanged();
        }
    }

    private void bindQuizHeader(View headView, List<CommonListBean> data) {
        LinearLayout quiz = headView.findViewById(R.id.ll_club_recommend_quiz);
        quiz.setVisibility(View.VISIBLE);
        TextView tvQuizAll = headView.findViewById(R.id.tv_club_recommend_quiz_all);
        tvQuizAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("EXTRA_TYPE", 5);
                UIHelper.showSimpleBack(activity, SimpleBackPage.CLUB_QUIZ_LIST, bundle);
            }
        });
        RecyclerView quizRecycler = headView.findViewById(R.id.rv_club_recommend_quiz);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        quizRecycler.setLayoutManager(manager);
        quizRecycler.setHasFixedSize(true);
        quizRecycler.setNestedScrollingEnabled(false);
        ClubRecommendQuizAdapter quizAdapter = new ClubRecommendQuizAdapter(activity, data);
        quizAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                UIHelper.showArticleDetailActivity(activity, data.get(position).getArticle().getObject_id());
            }
        });
        quizRecycler.setAdapter(quizAdapter);

        pinnedDecoration.setHeaderCount(adapter.getHeaderCount());
    }

    /**
     * The clicked button's parent must be a RelativeLayout holding both buttons; the selected
     * state marks the active sort.
     */
    private void switchSortType(View view, boolean isNew){
        RelativeLayout headerRoot = (RelativeLayout) view.getParent();
        TextView tvNew = headerRoot.findViewById(R.id.tv_club_recommend_list_type_new);
        TextView tvHot = headerRoot.findViewById(R.id.tv_club_recommend_list_type_hot);
        if (isNew) {
            sortType = 2;
            tvNew.setSelected(true);
            tvHot.setSelected(false);
        } else {
            sortType = 6;
            tvNew.setSelected(false);
            tvHot.setSelected(true);
        }
        // refreshData(false) reaches loadData with refresh=false, so the headers are not reloaded
        // and the page-1 reply scrolls the sort row to the top.
        refreshData(false);
        // The request is asynchronous, so the adapter learns the new sort before the reply
        // replaces the rows.
        adapter.setSortType(sortType);
        adapter.notifyDataSetChanged();
    }

    /**
     * Restarts paging at page 1. The parameter is passed straight on as loadData's refresh flag.
     */
    public void refreshData(boolean loadingMore) {
        this.loadingMore = false;
        pageIndex = 1;
        // Clears a NetWorkError footer left by an earlier failed load-more.
        RecyclerStateHelper.setState(recyclerView, StateDef.State.Normal);
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(true);
        loadData(loadingMore);
    }

    /**
     * loadingMore is the handler's flag; on page 1 with true (a sort switch), the list scrolls so
     * the sort row sits at the top.
     */
    private void handleListResponse(ServerBaseBean bean, boolean loadingMore) {
        if (bean.getCode() == 200) {
            List<CommonListBean> commonListBeans = JSON.parseArray(bean.getData().toString(), CommonListBean.class);
            // Page 1 rebuilds the list: the sort row goes to index 0, and the new-articles request
            // (reply code 5) fills in right after it.
            if (pageIndex == 1) {
                displayItems.clear();
                displayItems.add(new ClubRecommendDisplayItemBean(1, null));
                ClubApi.requestNewArticles(handler,5);
            }
            for (int i = 0; i < commonListBeans.size(); i++) {
                // Short articles become type 2 rows and all others type 3.
                if (commonListBeans.get(i).getArticle().getIs_short()) {
                    displayItems.add(new ClubRecommendDisplayItemBean(2, commonListBeans.get(i)));
                } else {
                    displayItems.add(new ClubRecommendDisplayItemBean(3, commonListBeans.get(i)));
                }
            }

            // has_more decides whether the adapter keeps firing onLoadMoreRequested at the end of
            // the list.
            if (bean.getHas_more()) {
                adapter.enableLoadMore();
            } else {
                adapter.disableLoadMore();
            }
            if (pageIndex == 1 && loadingMore)
                scrollToFirstItem();

            if (displayItems.size() == 0) {
                adapter.notifyDataSetChanged();
                showListState(2);
            } else {
                // Clears any error or empty state shown by the empty view.
                if (empty != null)
                    empty.setType(0);
                adapter.notifyDataSetChanged();
            }
        } else {
            // The server's message is toasted only while the fragment is visible.
            if (isVisibleToUser)
                Utils.toastShow(activity, bean.getDisplay_message());
            showListState(2);
        }
    }

    /**
     * Inserting in reverse at index 1 keeps server order directly after the sort row: replies A,
     * B, C are inserted as C, then B, then A, giving [sort, A, B, C, ...].
     */
    private void handleNewArticles(ServerBaseBean bean){
        if (bean.getCode() == 200) {
            List<CommonListBean> commonListBeans = JSON.parseArray(bean.getData().toString(), CommonListBean.class);
            for (int i = commonListBeans.size()-1; i >= 0; i--) {
                displayItems.add(1,new ClubRecommendDisplayItemBean(5,commonListBeans.get(i)));
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Jumps without animation.
     */
    public void scrollToTop(){
        if(recyclerView!=null){
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * With the header at adapter position 0, position 1 is the sort row, so this brings the sort
     * row to the top of the list.
     */
    public void scrollToFirstItem() {
        if (recyclerView != null) {
            TopSmoothScroller linearSmoothScroller = new TopSmoothScroller(getActivity());
            linearSmoothScroller.setTargetPosition(1);
            layoutManager.startSmoothScroll(linearSmoothScroller);
        }
    }

    /**
     * True only when position 0 is first visible and its top edge sits exactly at the list's top,
     * which any partial scroll breaks.
     */
    public boolean isAtTop() {
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition()) != null
                    && layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition()).getTop() == 0
                     && layoutManager.findFirstVisibleItemPosition() == 0)
                return true;
            else return false;
        }
        return false;
    }

    @Override
    public void onResume() {
        // A theme change needs a new adapter. Because that drops the header view, the stored elite
        // and quiz lists are bound again, and the snapshot is flipped to match.
        if(nightMode != BaseApplication.get(AppConstants.KEY_DAY_MODE,true)){
            setupList();
            setEliteData(eliteList);
            setQuizData(quizList);
            nightMode = !nightMode;
        }

        super.onResume();
    }

    /**
     * Example: with 30 rows and an offset of 10, adIndex = 30 - 20 + 10 = 20. With 8 rows it is
     * -2, so no ad is requested. The index must fall between 1 and size - 1.
     */
    private void loadAd(){
        // the ad goes a configurable distance back from the end of the loaded items
        int adIndex = displayItems.size()-20+BaseApplication.get(AppConstants.AD_POSITION_OFFSET,10);
        if (adIndex <= 0 || adIndex > displayItems.size()-1) return;
        Logs.loge("TTad","size="+displayItems.size()+" adIndex="+adIndex);
        // No request is made when the item just before or at adIndex has a data type of 601 (an ad row).
        if (displayItems.get(adIndex-1)!=null&&displayItems.get(adIndex-1).getData()!=null
                &&displayItems.get(adIndex-1).getData().getType() == 601) return;
        if (displayItems.get(adIndex)!=null&&displayItems.get(adIndex).getData()!=null
                &&displayItems.get(adIndex).getData().getType() == 601) return;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(BaseApplication.get(AppConstants.KEY_DAY_MODE, true)? "YOUR_AD_CODE_ID_DAY" : "YOUR_AD_CODE_ID_NIGHT") //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(Utils.dip2px(108),Utils.dip2px(68))
                .setExpressViewAcceptedSize(Utils.px2dip(AndroidUtil.getScreenWidth(activity)),0)
                .setAdCount(1)
                .build();

        // Loaded asynchronously; only the first returned ad is rendered.
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                Logs.loge("TTad","loadNativeExpressAd onError code="+i+" msg="+s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.size() == 0)
                    return;
                Logs.loge("TTad","loadNativeExpressAd onNativeExpressAdLoad ="+list.size()+" codeId="
                        +adSlot.getCodeId());
                renderAd(list.get(0));
            }
        });

    }

    /**
     * The row is inserted only after rendering succeeds. Because displayItems may have grown in
     * the meantime, the index is recomputed from the current size.
     */
    private void renderAd(TTNativeExpressAd ad) {
        //设置广告互动监听回调
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Logs.loge("TTad", "onAdClicked");
            }

            @Override
            public void onAdShow(View view, int code) {
                Logs.loge("TTad", "onAdShow");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Logs.loge("TTad", "onRenderFail");
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                Logs.loge("TTad", "onRenderSuccess dataList.size()="+displayItems.size() +
                        " index = " + BaseApplication.get(AppConstants.AD_POSITION_OFFSET,10));
                int adIndex = displayItems.size()-20+BaseApplication.get(AppConstants.AD_POSITION_OFFSET,10);
                // This check allows adIndex equal to size, which appends the ad at the end.
                if (adIndex < 0 || adIndex > displayItems.size()) return;
                CommonListBean c = new CommonListBean();
                // Type 601 is what loadAd checks to avoid placing another ad next to this one; the
                // ad itself shows as a type 4 row.
                c.setType(601);
                c.setTtNativeExpressAd(ad);
                ClubRecommendDisplayItemBean displayItemBean = new ClubRecommendDisplayItemBean(4,c);
                adapter.addItem(adIndex,displayItemBean);
                adapter.notifyDataSetChanged();
                Logs.loge("TTad","isLoadMoreEnable="+adapter.isLoadMoreEnable());
            }
        });
        //渲染自渲染广告
        ad.render();
    }

    /**
     * Called from initViews and from onResume after a theme change. The new adapter wraps the same
     * displayItems, and the previous touch listener and decoration are removed so they do not
     * stack.
     */
    private void setupList() {
        adapter = new ClubRecommendMultiAdapter(activity, displayItems, sortType);
        adapter.setLoadMoreView(new DefaultLoadingView());
        adapter.setOnItemChildClickListener(new BaseRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter baseAdapter, View view, int position) {
                // Rows rebuilt here are article rows whose data holds an article; the sort row's
                // buttons go to the touch listener instead.
                ClubRecommendDisplayItemBean item = (ClubRecommendDisplayItemBean) baseAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.civ_common_avatar:
                    case R.id.tv_common_name:
                        UIHelper.showOtherPersonalActivity(activity, item.getData().getArticle().getUser_id(),
                                item.getData().getArticle().getUser_name());
                        break;
                    case R.id.iv_listbase_image: {
                        // images is a URL-encoded, comma-separated list; only the first image is
                        // opened in the pager.
                        String[] images = URLDecoder.decode(item.getData().getArticle().getImages()).split(",");
                        ArrayList<String> imageList = new ArrayList<>();
                        imageList.add(images[0]);
                        UIHelper.showImagePagerActivity(activity, imageList, 0);
                        break;
                    }
                    case R.id.rl_club_block_container:
                    case R.id.tv_common_short_content:
                        UIHelper.showArticleDetailActivity(activity, item.getData().getArticle().getObject_id());
                        break;
                    case R.id.rl_footer_common_block:
                        UIHelper.showBlockDetailActivity(activity,
                                item.getData().getArticle().getCommunity().getObject_id(), 0);
                        break;
                    case R.id.rl_footer_common_comment: {
                        // With no replies, the comment compose screen opens directly; otherwise
                        // the comment list pager opens, with the article as both the post and the
                        // comment source.
                        if (item.getData().getArticle().getReply_num() <= 0) {
                            UIHelper.showCommentActivityForResult(activity,
                                    String.valueOf(item.getData().getArticle().getObject_id()),
                                    String.valueOf(item.getData().getArticle().getType()), requestCode, true);
                            break;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt(CommentViewPagerFragment.POST_ID_KEY, item.getData().getArticle().getObject_id());
                        bundle.putInt(CommentViewPagerFragment.POST_TYPE_KEY, item.getData().getArticle().getType());
                        bundle.putInt(CommentViewPagerFragment.COMMENT_SOURCE_JUDGE_TYPE_KEY, 3);
                        bundle.putInt(CommentViewPagerFragment.COMMENT_SOURCE_ID_KEY, item.getData().getArticle().getObject_id());
                        bundle.putInt(CommentViewPagerFragment.COMMENT_SOURCE_TYPE_KEY, item.getData().getArticle().getType());
                        UIHelper.showSimpleBackForResult(activity, requestCode, SimpleBackPage.COMMENT_LIST_VIEWPAGER, bundle);
                        break;
                    }
                    case R.id.rl_footer_common_like:
                        Logs.loge("onItemChildClick",
                                "clubRecommendDisplayItemBean.getData().getArticle().getIs_liked()="
                                        + item.getData().getArticle().getIs_liked());
                        // Un-liking needs confirmation first; liking goes straight to toggleLike.
                        if (item.getData().getArticle().getIs_liked()) {
                            DialogUtils.showConfirmDialog(activity, "确定取消点赞么？",
                                    new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            toggleLike(item.getData().getArticle(), position);
                                        }
                                    });
                            break;
                        }
                        toggleLike(item.getData().getArticle(), position);
                        break;
                    default:
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        if (itemTouchListener != null) recyclerView.removeOnItemTouchListener(itemTouchListener);
        itemTouchListener = new RecyclerItemListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter baseAdapter, View view, int position) {
                // getItemViewType takes adapter positions, so the header count is added to the
                // data position. Only short and long article rows (2 and 3) open the detail page.
                switch (adapter.getItemViewType(adapter.getHeaderCount() + position)) {
                    case 2:
                    case 3:
                        UIHelper.showArticleDetailActivity(activity,
                                adapter.getData().get(position).getData()
                                        .getArticle().getObject_id());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onItemChildClick(BaseRecyclerAdapter baseAdapter, View view, int position) {
                // Handles the sort buttons in the scrolling sort row; the pinned copy reports its
                // clicks through headerClickListener instead.
                switch (view.getId()) {
                    case R.id.tv_club_recommend_list_type_hot:
                        switchSortType(view, false);
                        break;
                    case R.id.tv_club_recommend_list_type_new:
                        switchSortType(view, true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onItemLongClick(BaseRecyclerAdapter baseAdapter, View view, int position) {
            }

            @Override
            public void onItemChildLongClick(BaseRecyclerAdapter baseAdapter, View view, int position) {
            }
        };
        recyclerView.addOnItemTouchListener(itemTouchListener);
        // The pinned sort row is drawn by the decoration, so its buttons only receive clicks for
        // the ids registered with setClickIds.
        PinnedHeaderClickListener headerClickListener = new PinnedHeaderClickListener() {
            @Override
            public void onHeaderClick(View view, int id, int position) {
                switch (id) {
                    case R.id.tv_club_recommend_list_type_hot:
                        switchSortType(view, false);
                        break;
                    case R.id.tv_club_recommend_list_type_new:
                        switchSortType(view, true);
                        break;
                    default:
                        break;
                }
            }
        };
        if (pinnedDecoration != null) recyclerView.removeItemDecoration(pinnedDecoration);
        // Builder(1) pins rows of view type 1, the sort row.
        pinnedDecoration = new PinnedHeaderItemDecoration.Builder(1).enableDivider(false)
                .setClickIds(R.id.tv_club_recommend_list_type_hot, R.id.tv_club_recommend_list_type_new).disableHeaderClick(false)
                .setHeaderClickListener(headerClickListener).create();
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(pinnedDecoration);
        adapter.setOnLoadMoreListener(new BaseRecyclerAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; if the page fails, showListState decrements it
                // so the same page is requested again.
                pageIndex = pageIndex + 1;
                ClubApi.requestList(pageIndex, sortType, handler, 1);
            }
        }, recyclerView);
    }


    /**
     * Snaps the target's start edge to the list's start, instead of the default, which depends on
     * scroll direction.
     */
    public class TopSmoothScroller extends LinearSmoothScroller {
        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }

    /**
     * Holds the fragment weakly so pending network replies don't keep it alive; replies after it
     * is detached or gone are dropped. Codes: 1 list, 2 elite, 3 quiz, 5 new articles, 10001
     * network error, 10002/10003 server errors.
     */
    static class ListHandler extends Handler {
        /**
         * One flag shared by all list replies, last set by loadData; load-more requests leave it
         * unchanged, which only matters on page 1.
         */
        private boolean loadMore;
        private WeakReference<ClubRecommendListFragment> fragmentRef;

        public ListHandler(ClubRecommendListFragment pullToRefreshFragment) {
            this.fragmentRef = new WeakReference<>(pullToRefreshFragment);
        }

        public void setLoadMore(boolean loadMore) {
            this.loadMore = loadMore;
        }

        public void handleMessage(Message msg) {
            final ClubRecommendListFragment fragment = fragmentRef.get();

            // Replies that arrive while the fragment is not attached are ignored.
            if (fragment != null && fragment.isAdded()) {
                switch (msg.what) {
                    case 1://List
                        // The spinner stops before parsing, so it stops even when the list reply
                        // reports an error.
                        if (fragment.swipeRefreshLayout != null) {
                            fragment.swipeRefreshLayout.setRefreshing(false);
                        }
                        ServerBaseBean listResponse = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                        fragment.handleListResponse(listResponse, loadMore);
                        // An ad is tried after each successful page, but only when both ad
                        // switches are on; each defaults to off.
                        if (listResponse.getCode() == 200) {
                            if (BaseApplication.get(AppConstants.AD_ENABLED, false)&&
                                    BaseApplication.get(AppConstants.AD_FEED_ENABLED, false))
                                fragment.loadAd();
                        }
                        break;
                    case 2://ELITE
                        ServerBaseBean eliteResponse = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                        if (eliteResponse.getCode() == 200) {
                            fragment.setEliteData(JSON.parseArray(eliteResponse.getData().toString(), CommonListBean.class));
                        }
                        break;
                    case 3://QUIZ
                        ServerBaseBean quizResponse = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                        if (quizResponse.getCode() == 200) {
                            fragment.setQuizData(JSON.parseArray(quizResponse.getData().toString(), CommonListBean.class));
                        }
                        break;
                    case 5:
                        ServerBaseBean newArticlesResponse = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                        if (newArticlesResponse.getCode() == 200) {
                            fragment.handleNewArticles(newArticlesResponse);
                        }
                        break;
                    // A network error keeps existing rows and marks the footer; a server error
                    // toasts if the fragment is visible.
                    case 10001:
                        fragment.showListState(1);
                        break;
                    case 10002:
                    case 10003:
                        if (fragment.isVisibleToUser)
                            Utils.toastShow(fragment, fragment.getString(R.string.server_error));
                        fragment.showListState(2);
                        break;
                }
            }
        }
    }

    /**
     * Holds the article and the adapter from the time of the request, so the result changes that
     * article object and refreshes that adapter.
     */
    static class LikeHandler extends Handler {
        private WeakReference<ClubRecommendListFragment> fragmentRef;
        private ItemArticleBean article;
        private ClubRecommendMultiAdapter adapter;

        LikeHandler(ClubRecommendListFragment fragment, ItemArticleBean itemArticle, ClubRecommendMultiAdapter adapter) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.article = itemArticle;
            this.adapter = adapter;
        }

        @Override
        public void handleMessage(Message msg) {
            final ClubRecommendListFragment fragment = fragmentRef.get();
            // Unlike ListHandler, it only requires the fragment to still exist, not to be
            // attached.
            if (fragment != null) {
                DialogUtils.dismissDialog();
                switch (msg.what) {
                    case 1:
                        ServerBaseBean listResponse = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                        if (listResponse.getCode() == 200) {
                            // The count is adjusted from the state before the toggle and then the
                            // flag is flipped: a liked article with 5 likes becomes unliked with
                            // 4.
                            if (article.getIs_liked()) {
                                article.setLike_num(article.getLike_num() - 1);
                            } else {
                                article.setLike_num(article.getLike_num() + 1);
                            }
                            article.setIs_liked(!article.getIs_liked());
                        }
                        // Runs on any reply so the row redraws, and the server's message is
                        // toasted even when the code is not 200.
                        adapter.notifyDataSetChanged();
                        Utils.toastShow(fragment, listResponse.getDisplay_message());
                        break;
                    case 10001:
                    case 10002:
                    case 10003:
                        // Errors change nothing; the rows are only redrawn.
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    }


}
