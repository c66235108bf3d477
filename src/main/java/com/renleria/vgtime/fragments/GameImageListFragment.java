/*
 * Shows a game's album images as a three-column grid grouped under pinned album-title headers,
 * with pull-to-refresh. loadData passes ImageListHandler to ClubApi.getGameAlbum. The handler's
 * case 1 parses the reply and hands it to handleAlbumResponse. That method keeps the parsed albums
 * in albumItems and flattens them into displayItems, which the adapter renders. Each album becomes
 * one header entry followed by one entry per image. Taps on image cells are mapped back through
 * albumItems to open either a web view for a video or an image pager over the album. Every failure
 * path ends in showErrorState, which chooses between the empty layout and the list footer.
 */
package com.renleria.vgtime.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import app.config.AppConstants;
import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.SimpleBackActivity;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.fragment.BaseFragment;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.games.GameAlbumDisplayItemBean;
import com.renleria.vgtime.bean.games.GameAlbumImageItemBean;
import com.renleria.vgtime.bean.games.GameAlbumItemBean;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.EmptyLayout;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import api.ClubApi;
import header.HeaderClickListener;
import listener.ItemClickListener;
import com.renleria.vgtime.adapter.BaseRecyclerAdapter;
import quickadapter.ItemViewHolder;
import recycler.LoadingFooter;
import recycler.MultiTypeAdapter;
import recycler.RecyclerStateHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GameImageListFragment extends BaseFragment {
    /**
     * Bundle keys read by initViews. The arguments bundle must be set before the view is created,
     * because initViews reads it without a null check.
     */
    public static String EXTRA_GAME_ID = "EXTRA_GAME_ID";
    public static String EXTRA_GAME_TITLE = "EXTRA_GAME_TITLE";
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.view_empty)
    protected EmptyLayout empty;
    @BindView(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.view_bg)
    protected RelativeLayout view_bg;
    @BindView(R.id.include_shadow)
    protected View include_shadow;
    /**
     * isPrepared gates two loads in opposite ways: onCreateView loads when it is false, and
     * lazyLoad loads when it is true. isLoading is reset to false before each of these loads.
     */
    boolean isPrepared = false;
    boolean isLoading = false;
    /**
     * albumItems holds the albums as parsed and is replaced on every successful reply. The click
     * listener searches it to find the tapped image's album and index.
     */
    List<GameAlbumItemBean> albumItems = new ArrayList<>();
    /**
     * displayItems is the flat list the adapter was built with. It is only cleared and refilled,
     * never reassigned.
     */
    List<GameAlbumDisplayItemBean<GameAlbumImageItemBean>> displayItems = new ArrayList<>();
    private MultiTypeAdapter<GameAlbumDisplayItemBean<GameAlbumImageItemBean>> adapter;
    ImageListHandler handler;
    /**
     * Stays -1 until initViews reads the argument.
     */
    private int gameId = -1;
    private String gameTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new handler is made on every onCreateView, before the cached-view check, so later
        // loadData calls reply to it. Older handlers still reach this fragment through their own
        // weak references.
        handler = new ImageListHandler(this);
        // The inflated root is cached in rootView. Binding, initViews and the first load run only
        // when there is no cached root yet.
        if (rootView == null) {
            layoutInflater = inflater;
            rootView = layoutInflater.inflate(getLayoutId(), container, false);
            activity = getActivity();
            ButterKnife.bind(this, rootView);
            initViews(rootView);
            if (!isPrepared) {
                isLoading = false;
                loadData();
            }
        }
        // A reused rootView can still be attached to the container from the previous pass. A View
        // can have only one parent, so it is detached before being returned for the framework to
        // add again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void initViews(View rootView) {
        Bundle bundle = getArguments();
        gameId = bundle.getInt(EXTRA_GAME_ID);
        gameTitle = bundle.getString(EXTRA_GAME_TITLE);
        // The host title changes only when a non-empty title was passed. The cast requires the
        // host to be a SimpleBackActivity.
        if (!TextUtils.isEmpty(gameTitle)) {
            ((SimpleBackActivity) getActivity()).setTitleText(gameTitle);
        }
        setupRefreshLayout(swipeRefreshLayout);

        // View type 1 is the album-title header and type 2 is an image cell. These numbers must
        // match the types set in handleAlbumResponse, the click listener and
        // PinnedHeaderItemDecoration.Builder(1).
        adapter = new MultiTypeAdapter<GameAlbumDisplayItemBean<GameAlbumImageItemBean>>(displayItems) {
            @Override
            protected void registerItemTypes() {
                addItemType(1, R.layout.item_game_album_header);
                addItemType(2, R.layout.item_game_album);
            }

            @Override
            protected void convert(ItemViewHolder viewHolder, GameAlbumDisplayItemBean<GameAlbumImageItemBean> item) {
                switch (viewHolder.getItemViewType()) {
                    case 1:
                        viewHolder.setText(R.id.tv_header, item.getPinnedHeaderName());
                        break;
                    case 2:
                        ImageView iv_photo = (ImageView) viewHolder.getView(R.id.iv_photo);
                        ImageView iv_play = (ImageView) viewHolder.getView(R.id.iv_play);
                        // The play overlay is shown only for video entries and hidden otherwise,
                        // because recycled cells keep their old visibility.
                        if(item.getData().getIs_video()){
                            iv_play.setVisibility(View.VISIBLE);
                        }else{
                            iv_play.setVisibility(View.GONE);
                        }

                        // Each cell's height is a third of the screen width minus 12 dp. With a
                        // 1080 px screen and dip2px(12f) returning 36 px, the height is (1080 -
                        // 36) / 3 = 348 px.
                        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
                        layoutParams.height = (AndroidUtil.getScreenWidth(activity) - Utils.dip2px(12f)) / 3;
                        viewHolder.itemView.setLayoutParams(layoutParams);

                        // The image is requested at a quarter of the screen width, which is 270 px
                        // on a 1080 px screen.
                        ImageLoaderManager.loadImage(activity, item.getData().getImage_url(), iv_photo, AndroidUtil.getScreenWidth(activity) / 4, 3);
                        break;
                    default:
                        break;
                }
            }
        };

        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        recyclerView.addOnItemTouchListener(new ItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Only image cells react. Header positions (type 1) fall through and do nothing.
                int viewType = GameImageListFragment.this.adapter.getItemViewType(position);
                if(viewType == 2){
                    // The tapped entry carries only its image and album title, so the album is
                    // found again by matching the title and then the image URL. The first match
                    // wins, so duplicate titles or URLs resolve to the earliest album and image.
                    // Example: tapping the second image of the second album skips album 0 on title
                    // and matches at i = 1, j = 1.
                    GameAlbumDisplayItemBean<GameAlbumImageItemBean> item = GameImageListFragment.this.adapter.getData().get(position);
                    for (int i = 0; i < albumItems.size(); i++){
                        if(item.getPinnedHeaderName().equals(albumItems.get(i).getTitle())){
                            for (int j = 0; j < albumItems.get(i).getList().size(); j++) {
                                if(item.getData().getImage_url().equals(albumItems.get(i).getList().get(j).getImage_url())){
                                    if(albumItems.get(i).getList().get(j).getIs_video()){
                                        // A video opens its video_url in the web view and handles
                                        // nothing else.
                                        UIHelper.showWebviewActivity(activity, albumItems.get(i).getList().get(j).getVideo_url());
                                    }else {
                                        // Every entry's URL in the album goes into the pager list,
                                        // videos included. This keeps the start index j aligned
                                        // with the album's list.
                                        ArrayList<String> imgs = new ArrayList<>();
                                        for (GameAlbumImageItemBean imgItem:albumItems.get(i).getList()) {
                                            imgs.add(imgItem.getImage_url());
                                        }
                                        UIHelper.showImagePagerActivity(activity, imgs, j);
                                    }
                                    // Returning here stops the search at the first match.
                                    return;
                                }
                            }
                        }
                    }
                }

            }
        });
        // Header clicks are ignored
        PinnedHeaderItemDecoration headersDecor = new PinnedHeaderItemDecoration.Builder(1)
                .enableDivider(false).setHeaderClickListener(new HeaderClickListener() {
                    @Override
                    public void onHeaderClick(View view, int id, int position) {
                    }

                    @Override
                    public void onHeaderLongClick(View view, int id, int position) {
                    }

                    public void onHeaderDoubleClick(View view, int id, int position) {
                    }
                }).create();
        // Builder(1) pins the type-1 header entries at the top while scrolling, with dividers
        // turned off.
        recyclerView.addItemDecoration(headersDecor);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Colours follow the stored day-mode flag and default to the day colours when it is unset. A
     * pull of 200 px triggers loadData.
     */
    protected void setupRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ? R.color.white : R.color.night_white);
        swipeRefreshLayout.setColorSchemeResources(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ? R.color.text_blue : R.color.night_text_blue);
        swipeRefreshLayout.setDistanceToTriggerSync(200);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // The layout is measured before setRefreshing(true) so the spinner can show before the
        // first layout pass. It stays on until a reply or an error turns it off.
        swipeRefreshLayout.measure(0, 0);
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * The spinner always stops. The empty layout takes the type only when nothing is displayed, so
     * a failed refresh leaves existing images visible. With content shown, type 1 puts the footer
     * into NetWorkError and any other type resets it to Normal. Example: showErrorState(2) with 12
     * entries leaves the empty layout alone and sets the footer to Normal.
     */
    public void showErrorState(int type) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (empty != null) {
            if (displayItems.size() == 0) {
                empty.setType(type);
            }
        }
        if (recyclerView != null) {
            if (type == 1 && displayItems.size() > 0) {
                RecyclerStateHelper.setFooterViewState(recyclerView, LoadingFooter.State.NetWorkError);
            } else {
                RecyclerStateHelper.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            }
        }
    }

    protected void loadData() {
        // The last argument 1 matches the case in ImageListHandler that parses the reply.
        ClubApi.getGameAlbum(gameId, handler, 1);
    }

    private void handleAlbumResponse(ServerBaseBean responseBean) {
        // Only code 200 counts as success. Any other code toasts the server's display message when
        // visible and falls to error state 2.
        if (responseBean.getCode() == 200) {
            albumItems = JSON.parseArray(responseBean.getData().toString(), GameAlbumItemBean.class);
            displayItems.clear();
            for (int i = 0;i < albumItems.size(); i++) {
                // An album yields a header entry with null data and type 1, then one type-2 entry
                // per image carrying the album title. Albums A with two images and B with one give
                // five entries: header A, A1, A2, header B, B1. An album with no images still gets
                // its header.
                GameAlbumDisplayItemBean<GameAlbumImageItemBean> headerBean = new GameAlbumDisplayItemBean<>(null, 1, albumItems.get(i).getTitle());
                displayItems.add(headerBean);
                for(int j = 0; j < albumItems.get(i).getList().size(); j++){
                    GameAlbumDisplayItemBean<GameAlbumImageItemBean> images = new GameAlbumDisplayItemBean<GameAlbumImageItemBean>(albumItems.get(i).getList().get(j), 2, albumItems.get(i).getTitle());
                    displayItems.add(images);
                }
            }
            // displayItems is empty only when the reply holds no albums, since each album adds a
            // header. The adapter is still notified so the old cells disappear.
            if (displayItems.size() == 0) {
                adapter.notifyDataSetChanged();
                showErrorState(2);
            } else {
                // On success the footer is reset to Normal and the empty layout to type 0 before
                // redrawing.
                if (recyclerView != null) {
                    RecyclerStateHelper.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                }
                if (empty != null) {
                    empty.setType(0);
                }
                adapter.notifyDataSetChanged();
            }

        } else {
            if (isVisibleToUser) {
                Utils.toastShow(activity, responseBean.getDisplay_message());
            }
            showErrorState(2);
        }
    }

    /**
     * Reloads only once isPrepared is true.
     */
    @Override
    protected void lazyLoad() {
        if (isPrepared) {
            isLoading = false;
            loadData();
        }
    }

    /**
     * Static class with a weak reference, so pending network replies do not keep a destroyed
     * fragment alive. Messages arriving after it is detached or collected are dropped.
     */
    static class ImageListHandler extends Handler {
        /**
         * Weak reference to the fragment, so a late reply neither keeps it alive nor touches it
         * after it is gone.
         */
        private WeakReference<GameImageListFragment> fragmentRef;

        public ImageListHandler(GameImageListFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            GameImageListFragment fragment = fragmentRef.get();
            // Replies arriving after the fragment is detached are dropped.
            if (fragment != null && fragment.isAdded()) {
                switch (msg.what) {
                    // 10001 maps to error state 1, which shows the NetWorkError footer when
                    // content exists. 10002 and 10003 toast server_error when visible and map to
                    // state 2.
                    case 10001:
                        fragment.showErrorState(1);
                        break;
                    case 10002:
                    case 10003:
                        if (fragment.isVisibleToUser) {
                            Utils.toastShow(fragment, fragment.getString(R.string.server_error));
                        }
                        fragment.showErrorState(2);
                        break;
                    case 1:
                        // The spinner is stopped before parsing, so it also stops when the reply
                        // carries a non-200 code.
                        if (fragment.swipeRefreshLayout != null) {
                            fragment.swipeRefreshLayout.setRefreshing(false);
                        }
                        ServerBaseBean responseBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                        fragment.handleAlbumResponse(responseBean);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
