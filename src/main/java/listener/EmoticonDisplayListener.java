package listener;

import android.view.ViewGroup;

import emoticons.EmoticonsAdapter;

/**
 * Binds one cell of an emoticon page: the emoticon object T (null for the delete cell) into the
 * adapter's view holder.
 */
public interface EmoticonDisplayListener<T> {
    void onBindView(int position, ViewGroup parent, EmoticonsAdapter.ViewHolder viewHolder, T t, boolean isDelBtn);
}
