package com.renleria.vgtime.bean.games;

import com.renleria.vgtime.bean.channel.ItemGameBean;
import java.io.Serializable;

/**
 * One entry of an award: the awarded game and the award's text for it.
 */
public class GameAwardGameListItemBean implements Serializable {
    public ItemGameBean game;
    public String description;

    public ItemGameBean getGame() {
        return game;
    }

    public void setGame(ItemGameBean game) {
        this.game = game;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
