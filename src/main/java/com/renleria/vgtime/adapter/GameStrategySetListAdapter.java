package com.renleria.vgtime.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.games.GameSubjectItemBean;

import java.util.List;

/**
 * A game's strategy set as one list: a header row per group (type 1, the type the pinned header
 * decoration keeps at the top) followed by the group's articles (type 0). The article with the id
 * postId, the one being read, is shown selected.
 */
public class GameStrategySetListAdapter extends BaseMultiItemQuickAdapter<GameStrategySetListAdapter.ListItem, BaseViewHolder> {

    public static final int TYPE_SUBJECT = 0;
    public static final int TYPE_HEADER = 1;

    public int postId;

    public GameStrategySetListAdapter(int postId, List<ListItem> data) {
        super(data);
        this.postId = postId;
        addItemType(TYPE_SUBJECT, R.layout.item_game_strategy_set_subject);
        addItemType(TYPE_HEADER, R.layout.item_game_strategy_set_header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListItem item) {
        switch (item.itemType) {
            case TYPE_HEADER:
                helper.setText(R.id.tv_game_strategy_set_header, item.title);
                break;
            case TYPE_SUBJECT:
                helper.setText(R.id.tv_game_strategy_set_subject, item.subject.getTitle());
                helper.getView(R.id.tv_game_strategy_set_subject).setSelected(item.subject.getObject_id() == postId);
                break;
        }
    }

    /**
     * One row: a group header with its title, or an article of the group.
     */
    public static class ListItem implements MultiItemEntity {
        public int itemType;
        public String title;
        public GameSubjectItemBean subject;

        public ListItem(String title) {
            this.itemType = TYPE_HEADER;
            this.title = title;
        }

        public ListItem(GameSubjectItemBean subject) {
            this.itemType = TYPE_SUBJECT;
            this.subject = subject;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
