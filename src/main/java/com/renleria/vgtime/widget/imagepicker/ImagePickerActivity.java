/*
 * Starts the picker screen. It reads the PickerConfig from the launching intent, adds
 * ImagePickerFragment once, and then acts as the fragment's host, handing back the config and
 * itself as the events receiver. The fragment registers its callbacks through setPickerCallbacks.
 * A camera request checks the CAMERA permission and reaches those callbacks either at once or
 * after the permission dialog grants it.
 */
package com.renleria.vgtime.widget.imagepicker;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renleria.vgtime.widget.imagepicker.contract.PickerHostContract;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Hosts the image picker (ImagePickerFragment) with the PickerConfig passed in EXTRA_CONFIG, and
 * returns the picked paths as the "image_urls" string list of its result.
 */
public class ImagePickerActivity extends AppCompatActivity implements PickerHostContract.PickerHost, PickerHostContract.PickerEvents {

    public static final String EXTRA_CONFIG = "EXTRA_PICKER_CONFIG";
    /**
     * Request code that onRequestPermissionsResult matches to recognise the camera request.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1001;

    /**
     * How many images may be picked, whether the camera tile is shown, and the paths picked
     * before.
     */
    public static class PickerConfig implements Serializable {
        private int maxCount;
        private boolean showCamera;
        private String[] selectedPaths;

        public PickerConfig(int maxCount, boolean showCamera, String[] selectedPaths) {
            this.maxCount = maxCount;
            this.showCamera = showCamera;
            this.selectedPaths = selectedPaths;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public boolean isShowCamera() {
            return showCamera;
        }

        public String[] getSelectedPaths() {
            return selectedPaths;
        }
    }

    private PickerConfig config;
    private PickerHostContract.PickerHostCallbacks pickerCallbacks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, which restores the fragment after a recreation, so getConfig
        // already returns the config at that point. It is null if the extra is missing.
        config = (PickerConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        super.onCreate(savedInstanceState);
        // On recreation the FragmentManager restores the fragment, so adding it again would stack
        // a second picker.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ImagePickerFragment()).commit();
        }
    }

    @Override
    public void setPickerCallbacks(PickerHostContract.PickerHostCallbacks callbacks) {
        pickerCallbacks = callbacks;
    }

    @Override
    public PickerConfig getConfig() {
        return config;
    }

    @Override
    public PickerHostContract.PickerEvents getEventsManager() {
        return this;
    }

    @Override
    public void onImagesSelected(ArrayList<String> paths) {
        // Sets the result without finishing. The caller receives it once the activity finishes,
        // for example through onBackClicked. Until then the result stays RESULT_CANCELED with no
        // data.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("image_urls", paths));
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public void requestCamera() {
        // The fragment must have set pickerCallbacks before any camera request, since both
        // branches lead to it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            pickerCallbacks.onCameraRequest();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults means the request was interrupted. A denial or an interruption
        // does nothing, so the picker gets no camera call.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickerCallbacks.onCameraRequest();
        }
    }
}
