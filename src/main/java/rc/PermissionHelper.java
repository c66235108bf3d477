/*
 * Checks and requests Android runtime permissions. The object made by with holds a context and the
 * permission list. request first checks every permission with ContextCompat; when all are granted
 * it calls onGranted at once with allGranted true. Otherwise it finds the FragmentActivity behind
 * the context, adds a RequestFragment without a view, and has it pass the whole list to
 * requestPermissions. The system's answer reaches that fragment's onRequestPermissionsResult,
 * which splits the list into granted and denied, removes the fragment and reports to the callback.
 * The settings helpers start the app-details screen.
 */
package rc;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions through androidx: with(context).permissions(...).request(callback) asks for
 * the permissions not yet granted, from the FragmentActivity the context belongs to, and reports
 * the user's answer to the callback. Permissions that are all granted already are reported at
 * once, without asking.
 */
public class PermissionHelper {
    /**
     * Tag under which each request adds its own fragment; several pending requests can share it.
     */
    private static final String FRAGMENT_TAG = "rc.PermissionHelper";

    private final Context context;
    /**
     * Empty by default, so request without a permissions() call finds nothing missing and reports
     * onGranted with an empty list and allGranted true.
     */
    private String[] permissions = new String[0];

    private PermissionHelper(Context context) {
        this.context = context;
    }

    public static PermissionHelper with(Context context) {
        return new PermissionHelper(context);
    }

    public PermissionHelper permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(PermissionCallback callback) {
        // All granted already: the callback runs synchronously, before request returns, and no
        // fragment is added.
        if (hasPermissions(context, permissions)) {
            callback.onGranted(Arrays.asList(permissions), true);
            return;
        }
        // Throws IllegalArgumentException when no FragmentActivity wraps the context, e.g. an
        // application context.
        FragmentManager fm = findActivity(context).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.setRequest(permissions, callback);
        // commitNow attaches the fragment before ask runs, so requestPermissions is called on an
        // attached fragment; allowing state loss lets this run after the activity saved its state.
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        fragment.ask();
    }

    /**
     * Stops at the first permission that is not granted; an empty list returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the system page of this app, where its permissions are switched on.
     */
    public static void openPermissionSettings(Context context) {
        openAppSettings(context);
    }

    /**
     * Opens the system settings page of this app.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK; from an activity the settings page opens in its task.
        if (findActivityOrNull(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static FragmentActivity findActivity(Context context) {
        FragmentActivity activity = findActivityOrNull(context);
        if (activity == null) {
            throw new IllegalArgumentException("permissions are asked from a FragmentActivity, not " + context);
        }
        return activity;
    }

    private static FragmentActivity findActivityOrNull(Context context) {
        // Walks down the base contexts, so a ContextThemeWrapper around the activity still
        // resolves to it; ends with null at the first context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * A fragment without a view that makes the request and receives the answer, then removes
     * itself.
     */
    public static class RequestFragment extends Fragment {
        /**
         * Checked in onRequestPermissionsResult so answers to other requests of this fragment are
         * ignored.
         */
        private static final int REQUEST_CODE = 0x5250;

        private String[] permissions;
        private PermissionCallback callback;

        void setRequest(String[] permissions, PermissionCallback callback) {
            this.permissions = permissions;
            this.callback = callback;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment recreated by the system has lost its callback: nobody waits for it.
            if (callback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        void ask() {
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // A null callback means the answer was already handled or the fragment was recreated
            // without one; nothing is reported then.
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean neverAsk = false;
            for (int i = 0; i < permissions.length; i++) {
                // A missing result, when grantResults is shorter than permissions, counts as
                // denied.
                if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                    // After a denial, a false rationale flag means the system will not show the
                    // dialog for that permission again; one such permission sets neverAsk for the
                    // whole denied list.
                    if (!shouldShowRequestPermissionRationale(permissions[i])) {
                        neverAsk = true;
                    }
                }
            }
            // The callback is cleared and the fragment removed before reporting, so a repeated
            // result for this request is ignored.
            PermissionCallback answer = callback;
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Example: asking read and write storage with only read granted calls
            // onGranted([read], false), then onDenied([write], neverAsk); with none granted only
            // onDenied runs.
            if (!granted.isEmpty()) {
                answer.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                answer.onDenied(denied, neverAsk);
            }
        }
    }
}
