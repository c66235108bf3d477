package com.renleria.vgtime.bean.games;

import java.util.List;

/**
 * One trophy group of a PSN game: key is the group's name ("default" for the base game)
 * and value its trophies.
 */
public class PsnGameMedalListItemBean {
    String key;
    List<PsnGameMedalListItemValueItemBean> value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<PsnGameMedalListItemValueItemBean> getValue() {
        return value;
    }

    public void setValue(List<PsnGameMedalListItemValueItemBean> value) {
        this.value = value;
    }
}
