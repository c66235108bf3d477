package emoticons;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import emoticonentity.Emoticon;

/**
 * The pages of the emoticon keyboard panel: the pages of each added set, one set after the other,
 * for the panel's pager. The tool bar shows one button for each set of getPageSetList().
 */
public class EmoticonsKeyboardBuilder extends PagerAdapter {

    private final ArrayList<Emoticon> pageSetList = new ArrayList<>();

    public void addPageSetEntity(Emoticon pageSet) {
        pageSetList.add(pageSet);
        notifyDataSetChanged();
    }

    public ArrayList<Emoticon> getPageSetList() {
        return pageSetList;
    }

    /** The panel position of the first page of pageSet, or 0 when the set is not in the panel. */
    public int getPageSetStartPosition(Emoticon pageSet) {
        int start = 0;
        for (Emoticon set : pageSetList) {
            if (set == pageSet) {
                return start;
            }
            start += set.getPageCount();
        }
        return 0;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (Emoticon set : pageSetList) {
            count += set.getPageCount();
        }
        return count;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int start = 0;
        for (Emoticon set : pageSetList) {
            if (position < start + set.getPageCount()) {
                View view = set.instantiatePage(container, position, position - start);
                container.addView(view);
                return view;
            }
            start += set.getPageCount();
        }
        throw new IndexOutOfBoundsException("no emoticon page at " + position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
