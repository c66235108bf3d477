package com.renleria.vgtime.adapter;

import com.renleria.vgtime.bean.games.GameBaseBean;
import com.renleria.vgtime.listener.OnItemClickListener;

import java.util.List;

/**
 * Base of the game list adapters. It keeps the games the list shows and the listener that a tap
 * on a game row goes to (the list screen, which opens the game's detail page).
 */
public abstract class BaseGameAdapter extends BaseRecyclerAdapter<GameBaseBean> {

    /**
     * Gets the tapped row view and the game's position; null until setOnGameClickListener.
     */
    protected OnItemClickListener onGameClickListener;

    public BaseGameAdapter(List<GameBaseBean> list) {
        this.list = list;
    }

    /**
     * Shows the given games (the list is kept by reference) and redraws the rows.
     */
    public void setData(List<GameBaseBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnGameClickListener(OnItemClickListener onGameClickListener) {
        this.onGameClickListener = onGameClickListener;
    }
}
