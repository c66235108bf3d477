package d7;

import com.renleria.vgtime.bean.post.PostSelectedBean;

/**
 * The tags confirmed in the tag picker, in selection order (empty when none is selected).
 */
public interface TagSelectCallback {
    void onTagsSelected(PostSelectedBean[] selectedTags);
}
