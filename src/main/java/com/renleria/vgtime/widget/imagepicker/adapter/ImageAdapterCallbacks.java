package com.renleria.vgtime.widget.imagepicker.adapter;

/**
 * Callbacks of the picker's image grid.
 */
public class ImageAdapterCallbacks {

    /** A tap on the cell at pos, showing the image with media store id id. */
    public interface ItemClickListener {
        void onItemClick(int pos, long id);
    }
}
