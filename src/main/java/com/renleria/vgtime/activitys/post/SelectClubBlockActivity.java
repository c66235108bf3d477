package com.renleria.vgtime.activitys.post;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.activities.BaseSwipeBackActivity;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.Utils;

import app.ui.ClubBlockFragment2;

/**
 * 选择投稿版块: the blocks a long post can go to, and a search of them by name. Both lists are
 * ClubBlockFragment2s in fl_select_block_content; a tap on a block ends this screen with result
 * 3009 and the block (a BlockItemBean) as BUNDLE_SELECTED_BLOCK, which PostLongActivity reads.
 * While a keyword is searched the search list shows; emptying the field brings back all blocks.
 */
public class SelectClubBlockActivity extends BaseSwipeBackActivity {

    /**
     * ClubBlockFragment2's list type of all blocks (any type but LIST_TYPE_SEARCH loads by object
     * id; 0 is no parent object, so every block).
     */
    private static final int LIST_TYPE_ALL = 1;
    /**
     * ClubBlockFragment2's list type that searches the blocks by the keyword.
     */
    private static final int LIST_TYPE_SEARCH = 2;

    private static final String TAG_ALL = "all";
    private static final String TAG_SEARCH = "search";

    public TextView btn_search;
    public EditText ed_search_content;
    private View btn_search_clear;

    private ClubBlockFragment2 allFragment;
    private ClubBlockFragment2 searchFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_club_block;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        btn_search = (TextView) findViewById(R.id.btn_search);
        ed_search_content = (EditText) findViewById(R.id.ed_search_content);
        btn_search_clear = findViewById(R.id.btn_search_clear);
        btn_search.setOnClickListener(this);
        btn_search_clear.setOnClickListener(this);
        findViewById(R.id.iv_search_back).setOnClickListener(this);

        // After a restart the fragment manager has put the lists back already.
        allFragment = (ClubBlockFragment2) getSupportFragmentManager().findFragmentByTag(TAG_ALL);
        searchFragment = (ClubBlockFragment2) getSupportFragmentManager().findFragmentByTag(TAG_SEARCH);
        if (allFragment == null) {
            allFragment = ClubBlockFragment2.newInstance(0, LIST_TYPE_ALL);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_select_block_content, allFragment, TAG_ALL)
                    .commit();
        }

        btn_search_clear.setVisibility(View.INVISIBLE);
        ed_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = TextUtils.isEmpty(s.toString().trim());
                // INVISIBLE keeps the clear button's room, so the field does not move.
                btn_search_clear.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
                if (empty) {
                    showAllBlocks();
                }
            }
        });
        ed_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    return search();
                }
                return false;
            }
        });
    }

    /**
     * Searches the blocks by the trimmed keyword in the search list, made the first time; an empty
     * field only asks for one.
     */
    private boolean search() {
        String keyword = ed_search_content.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            Utils.toastShow(mContext, "请输入搜索内容");
            return false;
        }
        AndroidUtil.closeKeyBox(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (searchFragment == null) {
            searchFragment = ClubBlockFragment2.newInstance(0, LIST_TYPE_SEARCH);
            transaction.add(R.id.fl_select_block_content, searchFragment, TAG_SEARCH);
        } else {
            transaction.show(searchFragment);
        }
        transaction.hide(allFragment).commit();
        // Before its view exists the fragment keeps the keyword for its first load.
        searchFragment.onSearchTextChanged(keyword);
        return true;
    }

    /**
     * Shows all blocks again in place of the search list.
     */
    private void showAllBlocks() {
        if (searchFragment == null || searchFragment.isHidden()) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .hide(searchFragment)
                .show(allFragment)
                .commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
            case R.id.btn_search_clear:
                // Emptying the field brings back all blocks (afterTextChanged).
                ed_search_content.setText("");
                break;
            case R.id.iv_search_back:
                AndroidUtil.closeKeyBox(this);
                finish();
                break;
        }
    }
}
