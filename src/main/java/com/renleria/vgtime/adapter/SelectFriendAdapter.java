package com.renleria.vgtime.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.post.SelectFriendsActivity.FriendItem;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The friends of the mention picker, sorted by pinyin: avatar and name, with the index letter
 * (A to Z, or # for a name that starts with anything else) over the first friend of each letter.
 */
public class SelectFriendAdapter extends BaseAdapter {
    private Activity activity;
    private List<FriendItem> friends = new ArrayList<>();

    public SelectFriendAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setFriends(List<FriendItem> friends) {
        this.friends = friends == null ? new ArrayList<FriendItem>() : friends;
        notifyDataSetChanged();
    }

    /**
     * The friend at position, or null outside the list.
     */
    public FriendItem getFriend(int position) {
        if (position < 0 || position >= friends.size()) {
            return null;
        }
        return friends.get(position);
    }

    /**
     * The position of the first friend under letter, or -1 when there is none.
     */
    public int getPositionForLetter(char letter) {
        for (int i = 0; i < friends.size(); i++) {
            if (getLetter(friends.get(i)) == letter) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The index letter of a friend: the upper case first letter of the pinyin, or # for anything
     * that is not a letter.
     */
    private static char getLetter(FriendItem item) {
        char c = Character.toUpperCase(item.getFirstLetter());
        return c >= 'A' && c <= 'Z' ? c : '#';
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int position) {
        return getFriend(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_select_friend_adapter, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FriendItem item = friends.get(position);
        char letter = getLetter(item);
        if (position == 0 || getLetter(friends.get(position - 1)) != letter) {
            holder.tv_letter.setVisibility(View.VISIBLE);
            holder.tv_letter.setText(String.valueOf(letter));
        } else {
            holder.tv_letter.setVisibility(View.GONE);
        }
        holder.tv_name.setText(item.getUser().getName());
        ImageLoaderManager.loadImage(activity, item.getUser().getAvatarUrl(), holder.iv_avatar, Utils.dip2px(40),
                ImageLoaderManager.BITMAP_TYPE_USERHEAD);
        return convertView;
    }

    static class ViewHolder {
        TextView tv_letter;
        ImageView iv_avatar;
        TextView tv_name;

        ViewHolder(View view) {
            tv_letter = (TextView) view.findViewById(R.id.tv_letter);
            iv_avatar = (ImageView) view.findViewById(R.id.iv_avatar);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
