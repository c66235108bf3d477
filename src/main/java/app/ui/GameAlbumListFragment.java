/*
 * Shows a game's image albums in a three-column grid with pinned section headers. loadData fetches
 * game info by gameId. showAlbums parses the album list and flattens it into one row marked 1 per
 * album, followed by a row marked 2 for each of its images, then hands these rows to the adapter.
 * albumList is kept so that onItemClick can find the tapped image again. The tap then opens either
 * the image's video URL in a web view or all of that album's images in a pager, starting at the
 * tapped one.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.activitys.SimpleBackActivity;
import com.renleria.vgtime.adapter.GameImageListAdapter;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.games.GameAlbumDisplayItemBean;
import com.renleria.vgtime.bean.games.GameAlbumImageItemBean;
import com.renleria.vgtime.bean.games.GameAlbumItemBean;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import api.http.HttpApi;
import api.exception.ApiException;
import json.JsonUtils;

public class GameAlbumListFragment extends BaseListFragment2<GameAlbumDisplayItemBean<GameAlbumImageItemBean>, BaseViewHolder> {
    public static String GAME_ID_KEY = "EXTRA_GAME_ID";
    public static String GAME_TITLE_KEY = "EXTRA_GAME_TITLE";
    /**
     * Albums from the last successful response; onItemClick searches this list to map a tapped row
     * back to its album and image index.
     */
    public List<GameAlbumItemBean> albumList = new ArrayList<>();
    /**
     * Stays -1 only when there are no arguments at all; if arguments exist but lack the key,
     * getInt gives 0.
     */
    public int gameId = -1;
    public String gameTitle;

    @Override
    public BaseQuickAdapter<GameAlbumDisplayItemBean<GameAlbumImageItemBean>, BaseViewHolder> createAdapter() {
        BaseQuickAdapter<GameAlbumDisplayItemBean<GameAlbumImageItemBean>, BaseViewHolder> adapter = new GameImageListAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(this);
        // Builder(1) names the view type that pins, matching the 1 that showAlbums gives to album
        // title rows, so those rows stick while scrolling.
        com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration itemDecoration = new com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration.Builder(1)
                .enableDivider(false)
                .create();
        // recyclerView must already exist when createAdapter runs, because the decoration is
        // attached here.
        recyclerView.addItemDecoration(itemDecoration);
        return adapter;
    }

    @Override
    public void initList() {
        // Replaces the base list setup with a three-column vertical GridLayoutManager.
        listAdapter = createAdapter();
        listAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(activity,3,RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(listAdapter);
    }

    public final void showAlbums(ServerBaseBean bean) {
        // The refresh spinner is stopped and load-more ended before the result is checked, so both
        // happen on success and on failure.
        swipeRefreshLayout.setRefreshing(false);
        listAdapter.loadMoreEnd(false);


        // Success here is judged by getCode, not getRetcode.
        if (bean.getCode() == 200) {
            String data = JsonUtils.toJSONString(bean.getData());
            albumList = JsonUtils.parseArray(data, GameAlbumItemBean.class);

            List<GameAlbumDisplayItemBean<GameAlbumImageItemBean>> temp = new ArrayList<>();

            // one header entry per album, followed by its images
            for (int i_index = 0; i_index < albumList.size(); i_index++) {

                // Title row with no image, marked 1 and carrying the album title; image rows carry
                // the same title, which onItemClick uses to find their album.
                GameAlbumDisplayItemBean<GameAlbumImageItemBean> headerItem =new GameAlbumDisplayItemBean<GameAlbumImageItemBean>(null,
                        1,albumList.get(i_index).getTitle());

                temp.add(headerItem);

                for (int k_index = 0; k_index < albumList.get(i_index).getList().size(); k_index++) {

                    GameAlbumDisplayItemBean<GameAlbumImageItemBean> contentItem = new GameAlbumDisplayItemBean<GameAlbumImageItemBean>(
                            albumList.get(i_index).getList().get(k_index),
                            2,albumList.get(i_index).getTitle());
                    temp.add(contentItem);
                }

            }

            // Every album adds its title row even with no images, so temp is empty only when
            // albumList is. For example, albums holding 3 and 0 images give 2 title rows plus 3
            // image rows, which is 5 rows.
            if(temp.size()!=0){

                listAdapter.setNewData(temp);
                // All albums arrive in one response, so load-more is ended once the data is set.
                listAdapter.loadMoreEnd(true);
            }else{
                setLoadState(2);
                listAdapter.notifyDataSetChanged();
            }



        } else {
            Utils.toastShow(bean.getDisplay_message());
            setLoadState(2);
        }
    }

    private void onAlbumError(ApiException e) {
        Utils.toastShow(e.getErrorMessage());
        setLoadState(2);
    }

    public static void dispatchAlbumError(GameAlbumListFragment fragment, ApiException e) {
        fragment.onAlbumError(e);
    }

    @Override
    public void initView(View rootView) {
        Bundle args = getArguments();
        if (args != null) {
            gameId = args.getInt(GAME_ID_KEY);
            gameTitle = args.getString(GAME_TITLE_KEY);
        }

        // The title is set only when the host is a SimpleBackActivity, and gameTitle can be null
        // if no arguments were given.
        if (activity instanceof SimpleBackActivity) {
            ((SimpleBackActivity) activity).setTitleText(gameTitle);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The view type is looked up with the header layout count added, while the data list below
        // is indexed by the raw position.
        int itemViewType = adapter.getItemViewType(position + adapter.getHeaderLayoutCount());

        // Only image rows react to taps; title rows do nothing.
        if (itemViewType == 2) {

            GameAlbumDisplayItemBean<GameAlbumImageItemBean> item = (GameAlbumDisplayItemBean) listAdapter.getData().get(position);

            for (int i_index = 0; i_index < albumList.size(); i_index++) {
                // A row is matched to its album by title, then to an image by URL, so duplicate
                // titles or URLs resolve to the first match.
                if(item.getPinnedHeaderName().equals(albumList.get(i_index).getTitle())){
                    for (int k_index = 0; k_index < albumList.get(i_index).getList().size(); k_index++) {

                        if(item.getData().getImage_url().equals(albumList.get(i_index).getList().get(k_index).getImage_url())){

                            // Example: tapping the third image of an album, where that image is
                            // not a video, opens the pager with all of that album's URLs at index
                            // 2.
                            if(albumList.get(i_index).getList().get(k_index).getIs_video()){

                                UIHelper.showWebviewActivity(activity,albumList.get(i_index).getList().get(k_index).getVideo_url());


                            }else{
                                ArrayList<String> imgArray = new ArrayList<>();
                                for (GameAlbumImageItemBean img : albumList.get(i_index).getList()) {
                                    imgArray.add(img.getImage_url());
                                }

                                UIHelper.showImagePagerActivity(activity,imgArray,k_index);

                            }

                            // Stops the search at the first matching image.
                            return;
                        }

                    }
                }

            }

        }

    }


    @Override
    public void loadData() {
        // Albums come back inside the game-info response, and errors go to GameAlbumErrorConsumer.
        HttpApi.getGameInfo(this, gameId, bean -> showAlbums(bean), new GameAlbumErrorConsumer(this));
    }
}
