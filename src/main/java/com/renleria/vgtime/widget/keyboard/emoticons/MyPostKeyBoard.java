package com.renleria.vgtime.widget.keyboard.emoticons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.renleria.vgtime.widget.emoticons.MyKeyBoard;

/**
 * The input bar of the long post editor: the emoticon keyboard with the tag and question buttons
 * shown.
 */
public class MyPostKeyBoard extends MyKeyBoard {

    public MyPostKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        getBtnAddTag().setVisibility(View.VISIBLE);
        getBtnQuestion().setVisibility(View.VISIBLE);
    }
}
