package listener;

import java.util.ArrayList;

/**
 * Tap on one picture of a list item: all picture urls of the item and the index of the tapped
 * one. Without a listener the adapters open the image pager themselves.
 */
public interface ImageClickListener {
    void onImageClick(ArrayList<String> urls, int position);
}
