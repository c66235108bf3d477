package com.renleria.vgtime.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.fragment.BaseFragment;

import listener.ListPageCallbacks;

/**
 * The input bar under a chat: a text field and a send button. The chat page it serves is the page
 * shown above it in SimpleBackActivity (fl_simple_content); send hands it the typed text through
 * ListPageCallbacks.sendMessage, and the page calls clearMessages once the message has gone.
 */
public class ChatFragment extends BaseFragment {

    public EditText et_chat_content;
    public TextView tv_chat_send;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void initView(View view) {
        et_chat_content = view.findViewById(R.id.et_chat_content);
        tv_chat_send = view.findViewById(R.id.tv_chat_send);
    }

    @Override
    protected void initListener() {
        tv_chat_send.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_chat_send) {
            Fragment page = getParentFragmentManager().findFragmentById(R.id.fl_simple_content);
            if (page instanceof ListPageCallbacks) {
                ((ListPageCallbacks) page).sendMessage(et_chat_content.getText());
            }
        }
    }

    /**
     * Empties the text field after a message has been sent.
     */
    public void clearMessages() {
        if (et_chat_content != null) {
            et_chat_content.setText("");
        }
    }
}
