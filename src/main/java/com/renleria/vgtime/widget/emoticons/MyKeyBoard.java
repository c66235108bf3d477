/*
 * An input bar with a switchable emoticon panel that is coordinated with the soft keyboard. The
 * constructor reads a mode attribute, inflates the layout into itself and binds the buttons and
 * the FuncLayout. initView then adds the emoticon panel and registers this object as listener on
 * the page view, the toolbar and the FuncLayout. Soft keyboard pop and close events, panel changes
 * and the back key all come through here. These handlers decide whether the panel stays open and
 * which button is highlighted.
 */
package com.renleria.vgtime.widget.emoticons;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renleria.vgtime.R;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.widget.keyboard.widget.EmoticonsEditText;
import com.renleria.vgtime.widget.keyboard.widget.EmoticonsFuncView;
import com.renleria.vgtime.widget.keyboard.widget.EmoticonsIndicatorView;
import com.renleria.vgtime.widget.keyboard.widget.EmoticonsToolBarView;
import com.renleria.vgtime.widget.keyboard.widget.FuncLayout;
import com.renleria.vgtime.widget.keyboard.widget.KeyBoardBase;

import emoticons.EmoticonsKeyboardBuilder;

import emoticonentity.Emoticon;

import keyboardutil.KeyboardUtil;

import java.util.ArrayList;

public class MyKeyBoard extends KeyBoardBase implements EmoticonsEditText.SoftKeyboardListener, EmoticonsFuncView.OnIndicatorListener, EmoticonsToolBarView.OnToolBarItemClickListener, FuncLayout.OnFuncChangeListener {
    /**
     * Key under which the emoticon panel is registered in lyKvml; onFuncChange compares against it
     * to highlight the emoticon button.
     */
    public static final int FUNC_EMOTICON = 1;

    @BindView(R.id.ib_emotion)
    ImageButton btnEmoticon;
    @BindView(R.id.ib_mention)
    ImageButton btnMention;
    @BindView(R.id.ib_picture)
    ImageButton btnPicture;

    @BindView(R.id.ib_game)
    ImageButton btnAddGame;
    @BindView(R.id.ib_tag)
    ImageButton btnAddTag;
    @BindView(R.id.ib_question)
    ImageButton btnQuestion;

    @BindView(R.id.ly_kvml)
    FuncLayout lyKvml;
    protected EmoticonsFuncView emoticonsFuncView;
    protected EmoticonsIndicatorView emoticonsIndicatorView;
    protected EmoticonsToolBarView emoticonsToolBarView;

    protected LayoutInflater layoutInflater;

    /**
     * Set by onBackKeyClick after it hides the panel. The next BACK event that reaches
     * dispatchKeyEvent is then swallowed once and not passed on.
     */
    protected boolean dispatchKeyEventPreImeLock = false;

    /**
     * Read when the soft keyboard closes to tell a switch to the panel (keep it open) from a plain
     * close (hide everything). It is set from outside through the setter and cleared each time the
     * soft keyboard pops.
     */
    boolean emoticonChecked = false;

    /**
     * Controls which extra buttons show: mode 1 shows the tag button, and every other value hides
     * the game, tag and question buttons.
     */
    int keyBoardMode = 0;

    public MyKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KeyBoardView);
        // Reads index 0 of the KeyBoardView styleable, defaulting to 0. The TypedArray must be
        // recycled after use.
        keyBoardMode = a.getInt(0, 0);
        a.recycle();

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout as children, so binding and the initView
        // lookups can find them. Binding must come before initView, which uses lyKvml and the
        // buttons.
        View parent = layoutInflater.inflate(R.layout.view_emoticons_keyboard, this);
        ButterKnife.bind(this, parent);
        initView();
    }

    protected void initView() {
        View fv = createFuncView();
        // The panel was inflated without a parent, so its views become reachable through
        // findViewById on this only after it is added here.
        lyKvml.addFuncView(FUNC_EMOTICON, fv);
        emoticonsFuncView = findViewById(R.id.view_epv);
        emoticonsIndicatorView = findViewById(R.id.view_eiv);
        emoticonsToolBarView = findViewById(R.id.view_etv);
        emoticonsFuncView.setOnIndicatorListener(this);
        emoticonsToolBarView.setOnToolBarItemClickListener(this);
        lyKvml.setOnFuncChangeListener(this);

        // Cases 0 and default set the same visibility. Only case 1 differs, by showing the tag
        // button.
        switch (keyBoardMode){
            case 0:
                btnAddGame.setVisibility(View.GONE);
                btnAddTag.setVisibility(View.GONE);
                btnQuestion.setVisibility(View.GONE);

                break;
            case 1:
                btnAddGame.setVisibility(View.GONE);
                btnAddTag.setVisibility(View.VISIBLE);
                btnQuestion.setVisibility(View.GONE);

                break;
            default:
                btnAddGame.setVisibility(View.GONE);
                btnAddTag.setVisibility(View.GONE);
                btnQuestion.setVisibility(View.GONE);

        }

    }

    protected View createFuncView() {
        View view = layoutInflater.inflate(R.layout.kayboard_view_func_emoticon, null);
        return view;
    }

    /**
     * Adds one toolbar item per page set, in list order. The page view receives the builder even
     * when it is null.
     */
    public void setAdapter(EmoticonsKeyboardBuilder emoticonPageSet) {
        if (emoticonPageSet != null) {
            ArrayList<Emoticon> list = emoticonPageSet.getPageSetList();
            if (list != null) {
                for (Emoticon emoticonPageSetEntity : list) {
                    emoticonsToolBarView.addToolItem(emoticonPageSetEntity);
                }
            }
        }
        emoticonsFuncView.setAdapter(emoticonPageSet);
    }

    /**
     * Closes the system keyboard, hides every panel and clears all button highlights, leaving the
     * bar in its collapsed state.
     */
    public void hideKeyboard() {
        KeyboardUtil.closeSoftKeyboard(getContext());
        lyKvml.hideAllFuncView();
        resetButtonSelection();
    }

    public void resetButtonSelection(){
        btnEmoticon.setSelected(false);
        btnMention.setSelected(false);
        btnPicture.setSelected(false);
    }
    public FuncLayout getLyKvml() {
        return lyKvml;
    }

    public boolean isEmoticonChecked() {
        return emoticonChecked;
    }

    public void setEmoticonChecked(boolean emoticonChecked) {
        this.emoticonChecked = emoticonChecked;
    }

    @Override
    public void onFuncChange(int key) {
        Log.e("onFuncChange", "key=" + key);

        // Highlights are always cleared first. Only FUNC_EMOTICON re-highlights the emoticon
        // button, so any other key just clears them.
        resetButtonSelection();
        if (key == FUNC_EMOTICON) {
            btnEmoticon.setSelected(true);
        }
    }

    @Override
    public void switchFunc(int key) {
        lyKvml.switchFunc(key);
    }

    @Override
    public void onSoftKeyboardPop(int keyboardHeight) {
        super.onSoftKeyboardPop(keyboardHeight);
        Logs.loge("OnSoftPop","height="+keyboardHeight);
        lyKvml.setVisibility(true);
        // Typing resets the flag, so the next keyboard close counts as a full close unless a
        // caller sets it again.
        emoticonChecked = false;
        // Integer.MIN_VALUE matches no panel key, so this call only clears the button highlights
        // while the soft keyboard is up.
        onFuncChange(Integer.MIN_VALUE);
    }

    @Override
    public void onSoftKeyboardClose() {
        super.onSoftKeyboardClose();
        Logs.loge("OnSoftClose","isEmoticonChecked="+emoticonChecked +" lyKvml.isOnlyShowSoftKeyboard()="+lyKvml.isOnlyShowSoftKeyboard()+" - "+lyKvml.getCurrentFuncKey());

        // Checks run in order: keyboard-only mode always collapses; otherwise a checked emoticon
        // keeps the panel and restores the highlight for its current key; any other case
        // collapses.
        if(lyKvml.isOnlyShowSoftKeyboard()){
            hideKeyboard();
        }
        else if(emoticonChecked){
            onFuncChange(lyKvml.getCurrentFuncKey());
        }
        else {
            hideKeyboard();
        }
    }

    public void setFuncStateListener(FuncLayout.FuncStateListener mFragListener) {
        lyKvml.setFuncStateListener(mFragListener);
    }

    @Override
    public void onToolBarSelect(Emoticon emoticonPageSetEntity) {
        emoticonsToolBarView.setToolBtnSelect(emoticonPageSetEntity.getToolKey());
    }

    @Override
    public void updateIndicator(int position, Emoticon emoticons) {
        emoticonsIndicatorView.showIndicator(position, emoticons);
    }

    @Override
    public void updateIndicatorPage(int positionEntity, int positionPage, Emoticon emoticons) {
        emoticonsIndicatorView.moveIndicator(positionEntity, positionPage, emoticons);
    }

    @Override
    public void onPageSetChanged(Emoticon set) {
        // A toolbar pick moves the page view to that page set, which then reports back through the
        // indicator callbacks.
        emoticonsFuncView.setCurrentPageSet(set);
    }

    @Override
    public void onBackKeyClick() {
        Log.e("onBackKeyClick", "lyKvml.isShown()=" + lyKvml.isShown());

        // Does nothing when the panel is not on screen. Otherwise it arms the lock before hiding,
        // so the same back press is not handled again in dispatchKeyEvent.
        if (lyKvml.isShown()) {
            dispatchKeyEventPreImeLock = true;
            hideKeyboard();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // The action is not checked, so both the down and the up events of a BACK press enter this
        // branch. The lock swallows only the first one that arrives after it is set.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            Log.e("KEYCODE_BACK", "mDispatchKeyEventPreImeLock=" + dispatchKeyEventPreImeLock);
            if (dispatchKeyEventPreImeLock) {
                dispatchKeyEventPreImeLock = false;
                return true;
            }
            Log.e("KEYCODE_BACK", "lyKvml.isShown()=" + lyKvml.isShown());
            // While the panel is visible, BACK collapses it and is consumed, so the host does not
            // also act on it.
            if (lyKvml.isShown()) {
                hideKeyboard();
                return true;
            }
        }

        // Other keys, and BACK with nothing to close, follow normal dispatch.
        return super.dispatchKeyEvent(event);
    }

    public EmoticonsFuncView getEmoticonsFuncView() {
        return emoticonsFuncView;
    }

    public EmoticonsIndicatorView getEmoticonsIndicatorView() {
        return emoticonsIndicatorView;
    }

    public EmoticonsToolBarView getEmoticonsToolBarView() {
        return emoticonsToolBarView;
    }

    public ImageView getBtnEmoticon() {
        return btnEmoticon;
    }

    public ImageButton getBtnMention() {
        return btnMention;
    }

    public ImageButton getBtnPicture() {
        return btnPicture;
    }

    public ImageButton getBtnAddGame() {
        return btnAddGame;
    }

    public ImageButton getBtnAddTag() {
        return btnAddTag;
    }

    public ImageButton getBtnQuestion() {
        return btnQuestion;
    }
}
