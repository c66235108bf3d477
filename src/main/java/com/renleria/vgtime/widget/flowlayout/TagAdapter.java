package com.renleria.vgtime.widget.flowlayout;

import android.view.View;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import flow.FlowTagAdapterItem;

/**
 * Tags of a TagFlowLayout. With headItem an extra first tag is shown before the data (tag p is
 * data item p - 1, tag 0 has no item); with tailItem an extra last tag follows the data (it has
 * no item). The preset selection (setSelectedList) is applied whenever the tags are built.
 */
public abstract class TagAdapter<T> {
    protected List<T> data;
    private final boolean headItem;
    private final boolean tailItem;
    private final Set<Integer> presetSelection = new LinkedHashSet<>();
    private FlowTagAdapterItem host;

    public TagAdapter(List<T> data, boolean headItem, boolean tailItem) {
        this.data = data;
        this.headItem = headItem;
        this.tailItem = tailItem;
    }

    public int getCount() {
        return (data == null ? 0 : data.size()) + (headItem ? 1 : 0) + (tailItem ? 1 : 0);
    }

    /**
     * The data item shown as tag position, or null for the extra first or last tag.
     */
    public T getItem(int position) {
        int index = headItem ? position - 1 : position;
        return data != null && index >= 0 && index < data.size() ? data.get(index) : null;
    }

    /**
     * Makes the view of one tag. Adapters override this or the FlowTagAdapterItem overload.
     */
    public View getView(FlowLayout parent, int position, T t) {
        throw new IllegalStateException(getClass().getName() + " overrides neither getView");
    }

    /**
     * Makes the view of one tag; by default the FlowLayout overload does.
     */
    public View getView(FlowTagAdapterItem parent, int position, T t) {
        return getView((FlowLayout) parent, position, t);
    }

    /**
     * Shows a tag as selected.
     */
    public void onSelected(int position, View view) {
        view.setSelected(true);
    }

    /**
     * Shows a tag as not selected.
     */
    public void unSelected(int position, View view) {
        view.setSelected(false);
    }

    /**
     * Tag positions selected when the tags are next built (see notifyDataChanged).
     */
    public void setSelectedList(Set<Integer> positions) {
        presetSelection.clear();
        if (positions != null) {
            presetSelection.addAll(positions);
        }
    }

    public Set<Integer> getPreCheckedList() {
        return presetSelection;
    }

    /**
     * Builds the tags again from the current data, with the preset selection.
     */
    public void notifyDataChanged() {
        if (host != null) {
            host.onAdapterChanged();
        }
    }

    void attachTo(FlowTagAdapterItem host) {
        this.host = host;
    }
}
