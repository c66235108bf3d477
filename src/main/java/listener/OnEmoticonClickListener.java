package listener;

/**
 * Tap on a cell of the emoticon panel: the bound emoticon object (null for the delete cell), the
 * action type the page set was built with, and whether the cell is the delete button.
 */
public interface OnEmoticonClickListener<T> {
    void onEmoticonClick(T o, int actionType, boolean isDelBtn);
}
