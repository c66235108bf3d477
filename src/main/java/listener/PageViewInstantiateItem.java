package listener;

import android.view.View;
import android.view.ViewGroup;

/**
 * Builds (or returns the cached) view of one page of a paged panel, for the page entity T at the
 * given position.
 */
public interface PageViewInstantiateItem<T> {
    View instantiateItem(ViewGroup container, int position, T pageEntity);
}
