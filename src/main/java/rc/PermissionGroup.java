package rc;

import android.Manifest;

/**
 * The runtime permissions the app asks for, by group.
 */
public final class PermissionGroup {

    private PermissionGroup() {
    }

    /** Reading and writing pictures and downloads on the shared storage. */
    public static final class Storage {
        public static final String[] PERMISSIONS = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        private Storage() {
        }
    }
}
