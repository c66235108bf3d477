/*
 * Shows a full-width list of folders in a popup window. It reports to one FolderPopupListener when
 * a row is tapped, when the popup is shown as a drop-down and when it is dismissed. The caller
 * supplies the rows through setAdapter before showing it.
 */
package com.renleria.vgtime.widget.imagepicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.renleria.vgtime.widget.imagepicker.adapter.FolderAdapter;
import com.renleria.vgtime.widget.imagepicker.bean.ImageFolder;

/**
 * The drop-down list of image folders under the picker's tool bar; a tap picks a folder.
 */
public class ImageFolderPopup extends PopupWindow {

    public interface FolderPopupListener {
        void onFolderSelected(ImageFolderPopup popup, ImageFolder folder);

        void onPopupDismiss();

        void onPopupShow();
    }

    private final ListView listView;
    private final FolderPopupListener listener;

    public ImageFolderPopup(Context context, final FolderPopupListener listener) {
        super(context);
        this.listener = listener;
        listView = new ListView(context);
        // The tapped row's item comes from the adapter's getItem, so the adapter must hold
        // ImageFolder items. The popup does not close itself here.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onFolderSelected(ImageFolderPopup.this, (ImageFolder) parent.getItemAtPosition(position));
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The list takes the window background of the screen's theme.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        // Color 0 is the fallback when the theme has no such attribute.
        setBackgroundDrawable(new ColorDrawable(a.getColor(0, 0)));
        a.recycle();
        // Being focusable and outside-touchable lets a back press or a touch outside close the
        // popup, which runs the dismiss listener below.
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onPopupDismiss();
            }
        });
    }

    public void setAdapter(FolderAdapter adapter) {
        listView.setAdapter(adapter);
    }

    /**
     * Only this overload reports onPopupShow; the other show methods of PopupWindow do not.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        listener.onPopupShow();
    }
}
