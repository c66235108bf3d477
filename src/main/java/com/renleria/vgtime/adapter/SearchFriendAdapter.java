/*
 * Turns the mention picker's search results into list rows. getView reuses or inflates a row,
 * reads the SearchMatch at that position, colours the matched run of the user's name, and loads
 * the avatar at 40dp. getCount and getItem read straight from the match list, so the rows follow
 * whatever that list holds when the list view asks for them.
 */
package com.renleria.vgtime.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.post.SelectFriendsActivity.SearchMatch;
import com.renleria.vgtime.bean.users.UserBaseBean;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;

import java.util.List;

/**
 * The friends matching the mention picker's search: avatar and name, the matched part of the name
 * (end characters from start) in the match's colour. A match with start -1 shows the name plain.
 * The list is the screen's own, kept by reference.
 */
public class SearchFriendAdapter extends BaseAdapter {
    private List<SearchMatch> matches;
    private Activity activity;

    public SearchFriendAdapter(List<SearchMatch> matches, Activity activity) {
        this.matches = matches;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return matches.size();
    }

    @Override
    public Object getItem(int position) {
        return matches.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row carries its ViewHolder as a tag, so findViewById runs only once per
        // inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_search_friend_adapter, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SearchMatch match = matches.get(position);
        UserBaseBean user = match.getItem().getUser();
        // A null name becomes empty so the SpannableString and the length checks below always get
        // a string.
        String name = user.getName() == null ? "" : user.getName();
        SpannableString text = new SpannableString(name);
        int start = match.getStart();
        // getEnd is used as a length counted from start and clipped to the name: for the name
        // "Alice", start 2 and getEnd 5 give min(5, 7) = 5, which colours "ice".
        int end = Math.min(name.length(), start + match.getEnd());
        // Skips the span for start -1 and for any start at or past the clipped end, such as every
        // start on an empty name, since setSpan rejects such ranges.
        if (start >= 0 && start < end) {
            // getColor is a colour resource id, resolved against the activity.
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, match.getColor())), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.tv_name.setText(text);
        ImageLoaderManager.loadImage(activity, user.getAvatarUrl(), holder.iv_avatar, Utils.dip2px(40),
                ImageLoaderManager.BITMAP_TYPE_USERHEAD);
        return convertView;
    }

    static class ViewHolder {
        ImageView iv_avatar;
        TextView tv_name;

        ViewHolder(View view) {
            iv_avatar = (ImageView) view.findViewById(R.id.iv_avatar);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
