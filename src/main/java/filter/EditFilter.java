package filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

import com.renleria.vgtime.util.EmotionUtils;

/**
 * A filter an emoticon edit text runs on its text after every change, to turn codes in the text
 * into spans (emoticons, mentions, links, pictures). start, lengthBefore and lengthAfter describe
 * the change as TextWatcher.onTextChanged reports it.
 */
public abstract class EditFilter {

    public abstract void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter);

    /**
     * The drawable of an image under the app's assets (for example "img/panst_001.png"), or null
     * when it can't be read.
     */
    public static Drawable getDrawableFromAssets(Context context, String imageFileName) {
        return EmotionUtils.getDrawableFromAssets(context, imageFileName);
    }
}
