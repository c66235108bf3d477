package com.renleria.vgtime.util;

import android.graphics.Paint;
import android.widget.EditText;

/**
 * Sizes used when drawing emoticons inside an edit text.
 */
public class EditTextUtils {

    /**
     * The line height of the edit text's font in pixels, so that an emoticon drawn at this size
     * lines up with the text around it.
     */
    public static int getEmoticonSize(EditText editText) {
        Paint paint = new Paint();
        paint.setTextSize(editText.getTextSize());
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.bottom - fm.top);
    }
}
