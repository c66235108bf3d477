package density;

import android.content.Context;

import com.renleria.vgtime.base.BaseApplication;

/**
 * dp conversion and the stored height of the keyboard panel.
 */
public class DensityUtil {

    /**
     * Preference key of the keyboard panel height in pixels.
     */
    public static final String KEY_KEYBOARD_HEIGHT = "KEY_KEYBOARD_HEIGHT";

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Remembers the panel height so that the next input bar opens at the same height.
     */
    public static void saveKeyboardHeight(Context context, int height) {
        BaseApplication.put(KEY_KEYBOARD_HEIGHT, height);
    }
}
