package com.renleria.vgtime.widget.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import filter.EditFilter;

/**
 * An edit text whose text is run through an emoticon filter after every change, so that codes
 * such as "[panst_001]" show as their images.
 */
public class EmoticonsEditText extends EditText {

    /** A keyboard that closes its panels when BACK is pressed in the edit text. */
    public interface SoftKeyboardListener {
        void onBackKeyClick();
    }

    private EditFilter editFilter;

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEditFilter(EditFilter editFilter) {
        this.editFilter = editFilter;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The super constructor sets the first text before the filter can be set.
        if (editFilter != null) {
            editFilter.filter(this, text, start, lengthBefore, lengthAfter);
        }
    }
}
