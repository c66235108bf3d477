/*
 * Shows a list of BlockItemBean as rows inflated from item_club_block_adapter. Each bind loads the
 * cover and fills the title, the description and a line of follower and post counts. Each holder
 * finds its views once and hides the follow view when it is created.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.BaseRecyclerAdapter;
import com.renleria.vgtime.bean.club.BlockItemBean;
import com.renleria.vgtime.listener.OnItemClickListener;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;

import java.util.List;

/**
 * The block rows of the older list screens (fragments.ClubBlockListFragment, whose list base
 * takes a BaseRecyclerAdapter): the same rows as com.renleria.vgtime.adapter.ClubBlockAdapter
 * without the follow button; a tap on a row goes to the OnItemClickListener.
 */
public class ClubBlockAdapter extends BaseRecyclerAdapter<BlockItemBean> {
    /**
     * Used only to load cover images in onBindViewHolder.
     */
    private Context context;
    private OnItemClickListener listener;

    /**
     * The list is stored, not copied, so changes the caller makes to it are what later binds read.
     */
    public ClubBlockAdapter(List<BlockItemBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    /**
     * May be null or set late: the click handler reads it at tap time, so taps before it is set
     * are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BlockHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_club_block_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BlockHolder blockHolder = (BlockHolder) holder;
        BlockItemBean block = dataList.get(position);
        // The cover size is 50dp turned into pixels for this screen.
        ImageLoaderManager.loadImage(context, block.getCover(), blockHolder.iv_cover, Utils.dip2px(50), 2);
        blockHolder.tv_title.setText(block.getTitle());
        blockHolder.tv_description.setText(block.getDescription());
        // Joins the two counts into one line, e.g. 12 followers and 3 posts give "12关注 · 3帖子".
        blockHolder.tv_count.setText(block.getFollower_count() + "关注 · " + block.getTopic_count() + "帖子");
    }

    class BlockHolder extends RecyclerView.ViewHolder {
        ImageView iv_cover;
        TextView tv_title;
        TextView tv_description;
        TextView tv_count;

        BlockHolder(View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_club_block_cover);
            tv_title = itemView.findViewById(R.id.tv_club_block_title);
            tv_description = itemView.findViewById(R.id.tv_club_block_description);
            tv_count = itemView.findViewById(R.id.tv_club_block_count);
            // Hidden once at creation. Holders are reused and no bind shows the view again, so
            // every row stays without it.
            itemView.findViewById(R.id.tv_block_follow).setVisibility(View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so a row that moved reports where it is
                    // now. NO_POSITION, for a row being removed, is never passed on.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
