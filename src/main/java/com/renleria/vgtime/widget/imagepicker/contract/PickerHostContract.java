package com.renleria.vgtime.widget.imagepicker.contract;

import com.renleria.vgtime.widget.imagepicker.ImagePickerActivity;

import java.util.ArrayList;

/**
 * What the image picker screen and the activity hosting it give each other.
 */
public interface PickerHostContract {

    /** The host of the picker. */
    interface PickerHost {
        void setPickerCallbacks(PickerHostCallbacks callbacks);

        ImagePickerActivity.PickerConfig getConfig();

        PickerEvents getEventsManager();

        void onBackClicked();

        /** Asks for the camera; the picker's onCameraRequest runs once the camera may be used. */
        void requestCamera();
    }

    /** The picker, as its host calls it. */
    interface PickerHostCallbacks {
        void onCameraRequest();
    }

    /** Takes the picker's result. */
    interface PickerEvents {
        void onImagesSelected(ArrayList<String> paths);
    }
}
