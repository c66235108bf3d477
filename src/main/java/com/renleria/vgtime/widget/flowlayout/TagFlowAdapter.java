package com.renleria.vgtime.widget.flowlayout;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * TagAdapter whose first tag is an extra "add" tag before the data items (tag p shows item
 * p - 1), with setters for replacing the data and the preset selection.
 */
public abstract class TagFlowAdapter<T> extends TagAdapter<T> {

    public TagFlowAdapter(List<T> data) {
        super(data, true, false);
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setSelectedPositions(int[] positions) {
        Set<Integer> set = new LinkedHashSet<>();
        for (int position : positions) {
            set.add(position);
        }
        setSelectedList(set);
    }

    public Set<Integer> getSelectedSet() {
        return getPreCheckedList();
    }

    public void setSelectedSet(Set<Integer> positions) {
        setSelectedList(positions);
    }
}
