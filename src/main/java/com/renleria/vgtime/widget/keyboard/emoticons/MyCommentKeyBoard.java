/*
 * Adds a header above the emoticon keyboard that MyKeyBoard builds. The header is placed before
 * every child the superclass constructor added. Soft keyboard show and hide events go to the
 * superclass first, then to an optional listener. The getters give the host screen the header's
 * views so it can wire clicks, text and the picture list.
 */
package com.renleria.vgtime.widget.keyboard.emoticons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.emoticons.MyKeyBoard;
import com.renleria.vgtime.widget.keyboard.widget.EmoticonsEditText;

import keyboard.KeyboardCallbacks;

/**
 * The comment sheet: a title row (back, the section being commented, send), the comment's edit
 * text and its pictures, over the emoticon keyboard's buttons and panel.
 */
public class MyCommentKeyBoard extends MyKeyBoard {

    private final TextView tvTitleBack;
    private final TextView tvCommentSection;
    private final TextView btnSend;
    private final EmoticonsEditText etComment;
    private final RecyclerView rvCommentPictures;

    private KeyboardCallbacks.SoftKeyboardListener softKeyboardListener;

    public MyCommentKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The header is inflated without attaching and then added at index 0, because attaching
        // during inflation would append it after the keyboard's own views.
        View header = LayoutInflater.from(context).inflate(R.layout.view_my_comment_keyboard, this, false);
        addView(header, 0);
        tvTitleBack = header.findViewById(R.id.tv_title_back);
        tvCommentSection = header.findViewById(R.id.tv_comment_section);
        btnSend = header.findViewById(R.id.btn_send);
        etComment = header.findViewById(R.id.et_comment);
        rvCommentPictures = header.findViewById(R.id.rv_comment_pictures);
    }

    /** A comment on the article is headed "新评论", a reply to a comment "回复". */
    public void setCommentArticle(boolean isCommentArticle) {
        // The two headings are fixed strings here, not resources.
        tvCommentSection.setText(isCommentArticle ? "新评论" : "回复");
    }

    public void setSoftKeyboardListener(KeyboardCallbacks.SoftKeyboardListener softKeyboardListener) {
        this.softKeyboardListener = softKeyboardListener;
    }

    @Override
    public void onSoftKeyboardPop(int keyboardHeight) {
        // The superclass handles the new height first, so it is already stored before the listener
        // hears of it. With no listener set, only the superclass reacts.
        super.onSoftKeyboardPop(keyboardHeight);
        if (softKeyboardListener != null) {
            softKeyboardListener.onSoftKeyboardShown(keyboardHeight);
        }
    }

    @Override
    public void onSoftKeyboardClose() {
        // As with pop, the superclass clears its shown state before the listener is told.
        super.onSoftKeyboardClose();
        if (softKeyboardListener != null) {
            softKeyboardListener.onSoftKeyboardHidden();
        }
    }

    /**
     * The getters return the header's own views, so changes made through them show in the sheet.
     */
    public TextView getTvTitleBack() {
        return tvTitleBack;
    }

    public TextView getTvCommentSection() {
        return tvCommentSection;
    }

    public TextView getBtnSend() {
        return btnSend;
    }

    public EmoticonsEditText getEtComment() {
        return etComment;
    }

    public RecyclerView getRvCommentPictures() {
        return rvCommentPictures;
    }
}
