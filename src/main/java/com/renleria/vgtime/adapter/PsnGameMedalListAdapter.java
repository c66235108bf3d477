/*
 * Shows a game's trophy list as one flat RecyclerView sequence of MedalItem rows: section rows
 * carry a group name, and item rows carry one trophy. getItemViewType returns each MedalItem's
 * type, and onCreateViewHolder uses it to pick the section layout or the trophy layout.
 * onBindViewHolder checks the holder class to fill either the section title or the trophy image,
 * cup icon, name, description and earned time. The caller builds the mixed list in display order,
 * and setItems swaps in a new one. Each ItemHolder copies the click listener when it is created,
 * so setListener must come first.
 */
package com.renleria.vgtime.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.config.AppConstants;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.games.PsnGameMedalListItemValueItemBean;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.Utils;

import com.renleria.vgtime.listener.OnItemClickListener;

import java.util.List;

public class PsnGameMedalListAdapter extends BaseRecyclerAdapter<PsnGameMedalListAdapter.MedalItem> {

    private OnItemClickListener listener;
    private Activity activity;

    public PsnGameMedalListAdapter(Activity activity, List<MedalItem> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the MedalItem.type returned by getItemViewType: 1 gives a section header row
        // and 0 gives a trophy row.
        if (viewType == MedalItem.SECTION_TYPE) {
            View v = LayoutInflater.from(activity).inflate(R.layout.item_psngame_section, parent, false);
            return new SectionHolder(v);
        } else if (viewType == MedalItem.ITEM_TYPE) {
            View v = LayoutInflater.from(activity).inflate(R.layout.item_psngame_medallist, parent, false);
            return new ItemHolder(v, listener);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        MedalItem medalItem = list.get(position);
        if (holder instanceof SectionHolder) {
            SectionHolder sectionHolder = (SectionHolder) holder;
            // A group named "default", in any letter case, is shown with a fixed label; any other
            // name is shown as it is.
            if (medalItem.item.getName().equalsIgnoreCase("default")) {
                sectionHolder.saleTime.setText("本体");
            } else {
                sectionHolder.saleTime.setText(medalItem.item.getName());
            }
            // Reads the day-mode setting with true as the fallback, so the header uses the day
            // colour unless night mode has been stored.
            if (BaseApplication.get(AppConstants.KEY_DAY_MODE, true)) {
                sectionHolder.saleTime.setTextColor(activity.getResources().getColor(R.color.text_black_vice));
            } else {
                sectionHolder.saleTime.setTextColor(activity.getResources().getColor(R.color.night_text_vice));
            }
        } else if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            ImageLoaderManager.loadImage(activity, medalItem.item.getUrl(),
                    itemHolder.iv_medal, Utils.dip2px(65f), 3);
            // Cup icon by trophy type: 0 gives global, 1 gold, 2 silver, and any other value
            // copper.
            if (medalItem.item.getType() == 0) {
                itemHolder.iv_medal_cup.setImageResource(R.mipmap.icon_psn_cup_global);
            } else if (medalItem.item.getType() == 1) {
                itemHolder.iv_medal_cup.setImageResource(R.mipmap.icon_psn_cup_gold);
            } else if (medalItem.item.getType() == 2) {
                itemHolder.iv_medal_cup.setImageResource(R.mipmap.icon_psn_cup_silver);
            } else {
                itemHolder.iv_medal_cup.setImageResource(R.mipmap.icon_psn_cup_copper);
            }
            itemHolder.tv_medal_title.setText(medalItem.item.getName());
            itemHolder.tv_medal_description.setText(medalItem.item.getRemarker());
            // An empty formatted time hides the time view instead of leaving it blank, so a
            // recycled row does not keep an earlier trophy's time visible.
            if (!TextUtils.isEmpty(StringUtils.getPsnMedalGetTime(medalItem.item.getGetTime()))) {
                itemHolder.tv_medal_cup_time.setVisibility(View.VISIBLE);
                itemHolder.tv_medal_cup_time.setText(StringUtils.getPsnMedalGetTime(medalItem.item.getGetTime()));
            } else {
                itemHolder.tv_medal_cup_time.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Header row, bound by plain findViewById rather than through a binding class.
     */
    class SectionHolder extends RecyclerView.ViewHolder {
        TextView saleTime;
        View bottomLine;

        SectionHolder(View view) {
            super(view);
            saleTime = (TextView) view.findViewById(R.id.tv_saletime);
            bottomLine = view.findViewById(R.id.section_item_bottom_line);
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        OnItemClickListener listener;

        @BindView(R.id.iv_medal)
        ImageView iv_medal;
        @BindView(R.id.iv_medal_cup)
        ImageView iv_medal_cup;
        @BindView(R.id.tv_medal_title)
        TextView tv_medal_title;
        @BindView(R.id.tv_medal_description)
        TextView tv_medal_description;
        @BindView(R.id.tv_medal_cup_time)
        TextView tv_medal_cup_time;

        ItemHolder(View view, OnItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).type;
    }

    /**
     * One row of the list: type selects a header or a trophy row, and item supplies the data for
     * either, so section rows read their name from the trophy bean.
     */
    public static class MedalItem {
        public static final int SECTION_TYPE = 1;
        public static final int ITEM_TYPE = 0;
        public final int type;
        public final PsnGameMedalListItemValueItemBean item;

        public MedalItem(int type, PsnGameMedalListItemValueItemBean item) {
            this.type = type;
            this.item = item;
        }

        @Override
        public String toString() {
            // A trophy row prints as "0-" followed by the bean's own toString.
            return type + "-" + item.toString();
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the given rows (headers and medals, kept by reference) in place of the current ones.
     */
    public void setItems(List<MedalItem> items) {
        // notifyDataSetChanged rebinds every visible row, since no per-item difference is
        // computed.
        this.list = items;
        notifyDataSetChanged();
    }
}
