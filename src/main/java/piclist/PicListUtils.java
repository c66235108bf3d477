package piclist;

import com.renleria.vgtime.bean.post.PostPicItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the items of a comment's picture grid.
 */
public class PicListUtils {

    /** A picked picture; a tap opens the image pager. */
    private static final int TYPE_PICTURE = 0;
    /** The tile that opens the picker. */
    private static final int TYPE_ADD = 1;

    /**
     * One picture item per path, in order, then the add tile when withAddItem is set. Null paths
     * give no picture items.
     */
    public static List<PostPicItemBean> toPicItems(String[] paths, boolean withAddItem) {
        List<PostPicItemBean> items = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                items.add(new PostPicItemBean(TYPE_PICTURE, path));
            }
        }
        if (withAddItem) {
            items.add(new PostPicItemBean(TYPE_ADD, null));
        }
        return items;
    }
}
