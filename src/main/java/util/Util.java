package util;

import android.content.Context;
import android.widget.Toast;

/**
 * Small helpers of the older screens.
 */
public class Util {

	/**
	 * Shows the message briefly at the bottom of the screen.
	 */
	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
