package provider;

import android.net.Uri;

/**
 * Addresses of the content provider that holds the signed-in account (user name, encrypted
 * password, third-party id and type, nickname and avatar), one row at most.
 */
public final class ProviderContract {

    public static final String AUTHORITY = "com.renleria.vgtime.user";

    private ProviderContract() {
    }

    public static final class UserProviderContract {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/user");

        private UserProviderContract() {
        }
    }
}
