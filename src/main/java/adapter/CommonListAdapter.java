package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.adapter.BaseListAdapter;
import com.renleria.vgtime.bean.common_list.CommonListBean;
import com.renleria.vgtime.listener.OnItemClickListener;

import java.util.List;

/**
 * The feed rows (posts, comments, game reviews, ...) of the older list screens
 * (fragments.TimeLineListFragment, whose list base takes a BaseListAdapter). The rows are made and
 * filled by com.renleria.vgtime.adapter.CommonListAdapter over the same list, in the style that
 * matches setStyle; a tap on a row goes to the OnItemClickListener. The context of the older
 * constructor is not needed: the rows take theirs from the list.
 */
public class CommonListAdapter extends BaseListAdapter<CommonListBean> {

    /**
     * TIMELINE_STYLE: the community timeline, drawn as the club lists are.
     */
    public enum Style {
        TIMELINE_STYLE
    }

    private OnItemClickListener listener;
    private com.renleria.vgtime.adapter.CommonListAdapter rows;

    public CommonListAdapter(List<CommonListBean> dataList, Context context) {
        this.dataList = dataList;
        rows = new com.renleria.vgtime.adapter.CommonListAdapter(dataList,
                com.renleria.vgtime.adapter.CommonListAdapter.ListStyle.CLUB_STYLE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setStyle(Style style) {
        // Only the timeline style exists; it is drawn in the club style.
        if (style == Style.TIMELINE_STYLE) {
            rows.style = com.renleria.vgtime.adapter.CommonListAdapter.ListStyle.CLUB_STYLE;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BaseViewHolder holder = rows.onCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        rows.convert((BaseViewHolder) holder, dataList.get(position));
    }
}
