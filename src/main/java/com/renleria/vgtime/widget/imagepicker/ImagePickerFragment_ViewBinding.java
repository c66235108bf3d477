/*
 * Connects ImagePickerFragment to its layout: it looks up the toolbar, grid, arrow, folder name
 * and both buttons by id and stores them in the fragment's fields. The two buttons and the back
 * and folder areas get DebouncingOnClickListeners, which ignore quick repeat taps and forward each
 * accepted click to the fragment's onClick, where the view id picks the action. The clickable
 * views are also kept here so unbind can remove their listeners and then clear every field.
 */
package com.renleria.vgtime.widget.imagepicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;

public class ImagePickerFragment_ViewBinding implements Unbinder {
    private ImagePickerFragment target;

    private View completeView;
    private View previewView;
    private View backView;
    private View folderView;

    @UiThread
    public ImagePickerFragment_ViewBinding(final ImagePickerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'toolbar'", RelativeLayout.class);
        target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        target.tv_folder_name = Utils.findRequiredViewAsType(source, R.id.tv_folder_name, "field 'tv_folder_name'", TextView.class);
        View view;
        // Buttons need the view both as a typed field and as a click target, so the lookup is
        // followed by castView and then the listener.
        view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btn_complete' and method 'onClick'");
        target.btn_complete = Utils.castView(view, R.id.btn_complete, "field 'btn_complete'", TextView.class);
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_preview, "field 'btn_preview' and method 'onClick'");
        target.btn_preview = Utils.castView(view, R.id.btn_preview, "field 'btn_preview'", TextView.class);
        previewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // The back and folder areas are click targets only; they are kept for unbind but set no
        // fragment field.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_folder, "method 'onClick'");
        folderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ImagePickerFragment target = this.target;
        // A second unbind throws. Clearing target first also marks the binding as used.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.rv_image = null;
        target.iv_arrow = null;
        target.tv_folder_name = null;
        target.btn_complete = null;
        target.btn_preview = null;

       // Removing listeners stops later clicks from reaching a fragment whose view fields are
       // already null.
       completeView.setOnClickListener(null);
        completeView = null;
        previewView.setOnClickListener(null);
        previewView = null;
        backView.setOnClickListener(null);
        backView = null;
        folderView.setOnClickListener(null);
        folderView = null;
    }
}
