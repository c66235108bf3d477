/*
 * Lists UserBaseBean entries as rows, each with an avatar and a name. onCreateViewHolder hands the
 * adapter's current click listener to each new UserViewHolder, and onBindViewHolder fills the
 * holder from listDatas by position. The holder itself reports taps anywhere on the row.
 */
package com.renleria.vgtime.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.users.UserBaseBean;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.CircleImageView;

import com.renleria.vgtime.listener.OnItemClickListener;

import java.util.List;

public class OnlineSelectUserAdapter extends BaseRecyclerAdapter<UserBaseBean> {
    private Activity activity;
    private OnItemClickListener itemClickListener;

    public OnlineSelectUserAdapter(List<UserBaseBean> datas, Activity activity) {
        this.listDatas = datas;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder keeps the listener it was given here. A later setOnItemClickListener call
        // only reaches holders created after it.
        return new OnlineSelectUserAdapter.UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_online_select_user, parent, false),
                itemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserBaseBean vo = listDatas.get(position);

        if (holder instanceof OnlineSelectUserAdapter.UserViewHolder) {
            final UserViewHolder userViewHolder = (UserViewHolder) holder;

            // The avatar is requested at 50 dp. The image load uses the activity, while inflation
            // uses the parent's context.
            ImageLoaderManager.loadImage(activity, vo.getAvatarUrl(), userViewHolder.ci_photo, Utils.dip2px(50), 1);

            userViewHolder.tv_name.setText(vo.getName());
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ci_photo)
        CircleImageView ci_photo;

        @BindView(R.id.tv_name)
        TextView tv_name;

        OnItemClickListener itemClickListener;

        UserViewHolder(View view, OnItemClickListener itemClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.itemClickListener = itemClickListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // The position is read when the row is tapped, not when it was bound, so it
                // follows moves in the list. While the row is being removed it can be
                // RecyclerView.NO_POSITION (-1), which is passed on without a check.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
