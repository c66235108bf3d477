package com.renleria.vgtime.bean.channel;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One entry of a mixed list (home feed, tag and topic lists, search). type names what object
 * holds: 0 ad, 1 article, 2 topic, 3 link, 4 game, 5 game review, 6 strategy group, 7 user,
 * 8 activity. object is the entry's JSON object, parsed into the matching bean where it is shown
 * or opened.
 */
public class ItemBean implements Serializable, MultiItemEntity {
    public int type;
    public JSONObject object;
    /**
     * Set for the entries of a topic's list; their articles then show in the publish style (author,
     * action tag, like and comment counts) instead of the news style.
     */
    public boolean isShowTopicList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public JSONObject getObject() {
        return object;
    }

    public void setObject(JSONObject object) {
        this.object = object;
    }

    public void setIsShowTopicList(boolean isShowTopicList) {
        this.isShowTopicList = isShowTopicList;
    }

    /**
     * The HomePageListAdapter view type of this entry. An object carrying a native ad under "ad"
     * shows as ITEM_BYTEDANCE_AD (25). Otherwise by type: 0 ITEM_AD (10); 1 an article, by its
     * fields: an extension of type 1 or with a vote ITEM_VOTE (11), of type 2 ITEM_QUOTE (12), of
     * type 3 ITEM_STATS (13), a video ITEM_VIDEO (16), else short or long in the news style
     * (ITEM_NEWS_SHORT 15 / ITEM_NEWS_LONG 14) or, in a topic's list, in the publish style
     * (ITEM_PUBLISH_SHORT 18 / ITEM_PUBLISH_LONG 17); 2 a topic, ITEM_TOPIC (19) when it carries a
     * list of entries to scroll through, else the cover card ITEM_SUBSCRIPTION (20); 4 ITEM_GAME
     * (23); 6 ITEM_STRATEGY_GROUP (21); 7 ITEM_USER_INFO (22); 8 ITEM_ACTIVITY_TOPIC (29). Any
     * other type has no row of its own and gives the empty ITEM_NULL (-1).
     */
    @Override
    public int getItemType() {
        if (object != null && object.get("ad") != null) {
            return 25;
        }
        switch (type) {
            case 0:
                return 10;
            case 1:
                JSONObject extension = object.getJSONObject("extension");
                if (extension != null) {
                    int extensionType = extension.getIntValue("type");
                    if (extensionType == 1 || extension.get("vote") != null) {
                        return 11;
                    } else if (extensionType == 2) {
                        return 12;
                    } else if (extensionType == 3) {
                        return 13;
                    }
                }
                if (object.getBooleanValue("is_video")) {
                    return 16;
                }
                if (isShowTopicList) {
                    return object.getBooleanValue("is_short") ? 18 : 17;
                }
                return object.getBooleanValue("is_short") ? 15 : 14;
            case 2:
                return object.getJSONArray("list") != null && object.getJSONArray("list").size() > 0 ? 19 : 20;
            case 4:
                return 23;
            case 6:
                return 21;
            case 7:
                return 22;
            case 8:
                return 29;
            default:
                return -1;
        }
    }
}
