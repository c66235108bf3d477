package com.renleria.vgtime.adapter;

import android.content.Context;

import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.games.GameReviewDisplayItemBean;

import java.util.List;

import quickadapter.ItemViewHolder;
import recycler.MultiTypeAdapter;

/**
 * Review list of one game for the older list screen: type 1 is the filter/sort bar, type 2 one
 * review, drawn the same way as in GameReviewListAdapter. The bar labels follow filterType and
 * sortType, set again by the screen when the user picks another choice.
 */
public class ReviewAdapter extends MultiTypeAdapter<GameReviewDisplayItemBean> {
    private final Context context;
    private int filterType;
    private int sortType;

    public ReviewAdapter(Context context, List<GameReviewDisplayItemBean> data, int filterType, int sortType) {
        super(data);
        this.context = context;
        this.filterType = filterType;
        this.sortType = sortType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    @Override
    protected void registerItemTypes() {
        addItemType(1, R.layout.item_game_review_list_adapter);
        addItemType(2, R.layout.item_common_gamereview);
    }

    @Override
    protected void convert(ItemViewHolder viewHolder, GameReviewDisplayItemBean item) {
        switch (viewHolder.getItemViewType()) {
            case 1:
                GameReviewListAdapter.bindSortFilterBar(viewHolder, filterType, sortType);
                break;
            case 2:
                GameReviewListAdapter.bindReview(context, viewHolder, item.getData(), false);
                break;
            default:
                break;
        }
    }
}
