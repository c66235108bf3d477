/*
 * Holds one entry of a mixed list as plain data, with several optional payloads (article, comment,
 * community, game, strategy group, ad) beside an int type. As a MultiItemEntity it reports a view
 * type through getItemType, which a multi-type list adapter reads to pick a layout. That method is
 * the only logic here, and for type 1 it also reads the article's short flag. The other methods
 * only return or store their field.
 */
package com.renleria.vgtime.bean.common_list;

import com.renleria.vgtime.bean.channel.ItemArticleBean;
import com.renleria.vgtime.bean.channel.ItemStrategyGroupBean;
import com.renleria.vgtime.bean.club.BlockItemBean;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommonListBean implements MultiItemEntity {
    public ItemArticleBean article;
    public CommonListCommentBean comment;
    public BlockItemBean community;
    public CommonListGameMarkBean game;
    public int single_img_height;
    public int single_img_width;
    public ItemStrategyGroupBean strategy_group;
    public int type;
    public TTNativeExpressAd ttNativeExpressAd;

    public ItemArticleBean getArticle() {
        return article;
    }

    public CommonListCommentBean getComment() {
        return comment;
    }

    public BlockItemBean getCommunity() {
        return community;
    }

    public CommonListGameMarkBean getGame() {
        return game;
    }

    @Override
    public int getItemType() {
        // Example: type 1 with a short article gives 1001, type 1 with a long one gives 1002, type
        // 110 gives 110, and type 5 or 0 falls through to 0.
        int itemType = 0;
        if (getType() == 1){
            // When type is 1 the article must be set, since getIs_short is called on it without a
            // null check and a null article throws a NullPointerException.
            if (getArticle().getIs_short()){
                itemType = 1001;
            }else {
                itemType = 1002;
            }
        }else if (getType() == 3 || getType() == 110 || getType() == 2 || getType() == 4){
            itemType = getType();
        }
        return itemType;
    }

    public int getSingle_img_height() {
        return single_img_height;
    }

    public int getSingle_img_width() {
        return single_img_width;
    }

    public ItemStrategyGroupBean getStrategy_group() {
        return strategy_group;
    }

    public TTNativeExpressAd getTtNativeExpressAd() {
        return ttNativeExpressAd;
    }

    public int getType() {
        return type;
    }

    public void setArticle(ItemArticleBean article) {
        this.article = article;
    }

    public void setComment(CommonListCommentBean comment) {
        this.comment = comment;
    }

    public void setCommunity(BlockItemBean community) {
        this.community = community;
    }

    public void setGame(CommonListGameMarkBean game) {
        this.game = game;
    }

    public void setSingle_img_height(int single_img_height) {
        this.single_img_height = single_img_height;
    }

    public void setSingle_img_width(int single_img_width) {
        this.single_img_width = single_img_width;
    }

    public void setStrategy_group(ItemStrategyGroupBean strategy_group) {
        this.strategy_group = strategy_group;
    }

    public void setTtNativeExpressAd(TTNativeExpressAd ttNativeExpressAd) {
        this.ttNativeExpressAd = ttNativeExpressAd;
    }

    public void setType(int type) {
        this.type = type;
    }
}
