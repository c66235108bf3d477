/*
 * Serializable container pairing one GameVendorBean with a list of ItemGameBean entries, a count
 * and a list title. The accessors pass references straight through, so the list from getGame_list
 * is the one stored here and edits to it show in this bean.
 */
package com.renleria.vgtime.bean.games;

import com.renleria.vgtime.bean.channel.ItemGameBean;

import java.io.Serializable;
import java.util.List;

public class GameVendorGameListBean implements Serializable {
    public GameVendorBean vendor;
    public List<ItemGameBean> game_list;
    /**
     * count is set on its own and is not kept equal to game_list.size(); a null game_list leaves
     * count untouched.
     */
    public int count;
    public String list_title;

    public int getCount() {
        return count;
    }

    public List<ItemGameBean> getGame_list() {
        return game_list;
    }

    public String getList_title() {
        return list_title;
    }

    public GameVendorBean getVendor() {
        return vendor;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGame_list(List<ItemGameBean> game_list) {
        this.game_list = game_list;
    }

    public void setList_title(String list_title) {
        this.list_title = list_title;
    }

    public void setVendor(GameVendorBean vendor) {
        this.vendor = vendor;
    }
}
