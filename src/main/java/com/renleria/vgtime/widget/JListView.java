/*
 * A ScrollView that creates every adapter row at once inside a vertical LinearLayout, with no
 * recycling, for lists short enough to sit inside a scrolling page. Header views are stacked above
 * the row container in an outer vertical layout. refresh rebuilds all rows and tags each with its
 * position, and onClick reads that tag back to report the click to the item listener.
 */
package com.renleria.vgtime.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class JListView extends ScrollView implements View.OnClickListener {
    private LinearLayout layout;
    private LinearLayout childs;
    private Adapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;
    private boolean isItemEnable = true;

    public JListView(Context context) {
        super(context);
        init(context);
    }

    public JListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        childs = new LinearLayout(context);
        childs.setOrientation(LinearLayout.VERTICAL);
        layout.addView(childs);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        // A ScrollView takes a single direct child, so headers and rows all go inside this one
        // layout.
        addView(layout);
    }

    public void addHeaderView(View headerView){
        // Index 0 puts each new header above the rows and above any header added earlier.
        layout.addView(headerView,0);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    public int getViewCount() {
        return childs.getChildCount();
    }

    public View getChildView(int index) {
        return childs.getChildAt(index);
    }

    /**
     * The adapter must already be set; every row is created anew because convertView is always
     * null.
     */
    public void refresh() {
        childs.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View v = adapter.getView(i, null, null);
            v.setEnabled(isItemEnable);
            // The position stored here is what onClick reports, so it must match the adapter
            // index.
            v.setTag(i);
            v.setOnClickListener(this);
            childs.addView(v);
        }
    }


    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void onClick(View v) {
        int pos = (Integer) v.getTag();
        if (onItemClickListener != null) {
            // The AdapterView argument is null, so listeners can only rely on the view, position
            // and view id.
            onItemClickListener.onItemClick(null, v, pos, v.getId());
        }
    }

}
