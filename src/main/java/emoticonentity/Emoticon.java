package emoticonentity;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.UUID;

import entity.EmoticonPageEntity;
import listener.PageViewInstantiateItem;

/**
 * One set of emoticon pages of the keyboard panel: the pages swiped through in the panel, and the
 * button of the set in the panel's tool bar (its icon and its key).
 */
public class Emoticon {

    /** Tells the sets apart in the tool bar; each set gets its own. */
    protected final String toolKey = UUID.randomUUID().toString();
    protected String iconUri;
    protected ArrayList<EmoticonPageEntity> pageEntityList = new ArrayList<>();
    protected PageViewInstantiateItem<EmoticonPageEntity> pageViewInstantiateItem;

    public String getToolKey() {
        return toolKey;
    }

    /** The uri of the set's tool bar icon, e.g. "file:///android_asset/img/panst_001.png". */
    public String getIconUri() {
        return iconUri;
    }

    public int getPageCount() {
        return pageEntityList.size();
    }

    public ArrayList<EmoticonPageEntity> getPageEntityList() {
        return pageEntityList;
    }

    /**
     * The view of the set's page at pageIndex, made (or taken from its cache) by the set's page view
     * builder; position is the page's position in the whole panel.
     */
    public View instantiatePage(ViewGroup container, int position, int pageIndex) {
        return pageViewInstantiateItem.instantiateItem(container, position, pageEntityList.get(pageIndex));
    }
}
