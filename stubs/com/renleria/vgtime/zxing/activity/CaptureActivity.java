/*
 * Stand-in for the app's zxing QR-code scanner screen (com.renleria.vgtime.zxing.activity
 * .CaptureActivity, missing, built on the camera and the zxing decoder). Scanning needs a camera,
 * which only a device has, so this is a plain screen under the scanner's name and title that says
 * scanning isn't available here and returns no code: it closes with the default RESULT_CANCELED
 * and no result data.
 */
package com.renleria.vgtime.zxing.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;

import app.config.AppConstants;

public class CaptureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        TextView back = (TextView) findViewById(R.id.tv_title_left);
        back.setCompoundDrawablesWithIntrinsicBounds(BaseApplication.get(AppConstants.KEY_DAY_MODE, true)
                ? R.drawable.btn_title_back_selector : R.drawable.btn_title_back_selector_night, 0, 0, 0);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("扫一扫");
        ((TextView) findViewById(R.id.tv_capture_unavailable)).setText("这台设备没有相机，不能扫码");
    }
}
