/*
 * Builds one tag view per adapter position whenever the adapter is set or calls notifyDataChanged,
 * which reaches onAdapterChanged through attachTo. Each rebuild throws away the tapped selection
 * and starts again from the adapter's preset positions. Later taps change only the selected set
 * here, never the adapter's preset.
 */
package com.renleria.vgtime.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

import flow.FlowTagAdapterItem;

/**
 * FlowLayout of tags made by a TagAdapter. A tap toggles the tag's selection (the adapter's
 * onSelected/unSelected show it), then the OnSelectListener gets the new selection and the
 * OnTagClickListener the tap.
 */
public class TagFlowLayout extends FlowLayout implements FlowTagAdapterItem {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter adapter;
    /**
     * Selected tag positions, in the order they became selected; valid only until the next
     * rebuild.
     */
    private final Set<Integer> selected = new LinkedHashSet<>();
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * attachTo has to run before the rebuild so that later notifyDataChanged calls reach this
     * layout.
     */
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.attachTo(this);
        onAdapterChanged();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /**
     * Positions of the selected tags, in the order they were selected.
     */
    public Set<Integer> getSelectedList() {
        // Returns a copy, so neither callers nor the select listener can change the selection kept
        // here.
        return new LinkedHashSet<>(selected);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAdapterChanged() {
        removeAllViews();
        selected.clear();
        if (adapter == null) {
            return;
        }
        Set<Integer> preset = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // The cast picks the FlowTagAdapterItem overload, whose default forwards to the
            // FlowLayout overload, so an adapter may override either one.
            final View tag = adapter.getView((FlowTagAdapterItem) this, i, adapter.getItem(i));
            addView(tag);
            if (preset.contains(i)) {
                selected.add(i);
                adapter.onSelected(i, tag);
            } else {
                adapter.unSelected(i, tag);
            }
            // position and tag are captured for each tag, so each click toggles its own position.
            tag.setOnClickListener(v -> onTagTapped(position, tag));
        }
    }

    private void onTagTapped(int position, View tag) {
        // remove returns true only when the position was selected, which makes a tap a toggle. For
        // example, with {2} selected, a tap on 2 gives {} and a tap on 5 gives {2, 5}.
        if (selected.remove(position)) {
            adapter.unSelected(position, tag);
        } else {
            selected.add(position);
            adapter.onSelected(position, tag);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(getSelectedList());
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tag, position, this);
        }
    }
}
