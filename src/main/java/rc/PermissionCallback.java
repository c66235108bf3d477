package rc;

import java.util.List;

/**
 * Outcome of a runtime permission request. onGranted gets the granted permissions (allGranted
 * when none was refused); onDenied gets the refused ones, with deniedAndNeverAsk true when at
 * least one of them was refused for good ("don't ask again"), so only the settings screen can
 * grant it. Both are called when some are granted and some refused.
 */
public interface PermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    void onDenied(List<String> deniedPermissions, boolean deniedAndNeverAsk);
}
