package listener;

import android.text.Editable;

/**
 * Implemented by the chat list page; its input bar hands it the typed message to send.
 */
public interface ListPageCallbacks {
    void sendMessage(Editable editable);
}
