package com.renleria.vgtime.activitys;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.activities.BaseSwipeBackActivity;
import com.renleria.vgtime.fragments.SearchListFragment;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.Utils;

/**
 * Search of one kind of entry, the type given in EXTRA_SEARCH_TYPE (sent to the server as the
 * search type). The keyword typed in ed_search_content is searched by a SearchListFragment of that
 * type in rl_content, whose rows open the entries.
 */
public class SearchActivity extends BaseSwipeBackActivity {

    public static final String EXTRA_SEARCH_TYPE = "EXTRA_SEARCH_TYPE";

    private int searchType;
    private EditText ed_search_content;
    private View btn_search_clear;
    private SearchListFragment searchFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData() {
        searchType = getIntent().getIntExtra(EXTRA_SEARCH_TYPE, 0);
    }

    @Override
    public void initView() {
        ed_search_content = (EditText) findViewById(R.id.ed_search_content);
        btn_search_clear = findViewById(R.id.btn_search_clear);
        btn_search_clear.setOnClickListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);
        findViewById(R.id.iv_search_back).setOnClickListener(this);

        // After a restart the fragment manager has put the results back already.
        searchFragment = (SearchListFragment) getSupportFragmentManager().findFragmentById(R.id.rl_content);
        if (searchFragment == null) {
            searchFragment = SearchListFragment.newInstance(searchType);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.rl_content, searchFragment)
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
                // INVISIBLE keeps the clear button's room, so the field does not move.
                btn_search_clear.setVisibility(TextUtils.isEmpty(s.toString().trim())
                        ? View.INVISIBLE : View.VISIBLE);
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
        AndroidUtil.showSoftInput(ed_search_content);
    }

    /**
     * Searches the trimmed keyword as a new search; an empty field only asks for one.
     */
    private boolean search() {
        String keyword = ed_search_content.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            Utils.toastShow(mContext, "请输入搜索内容");
            return false;
        }
        AndroidUtil.closeKeyBox(this);
        searchFragment.search(keyword, true);
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search_clear:
                ed_search_content.setText("");
                searchFragment.clearResults();
                break;
            case R.id.btn_search:
                search();
                break;
            case R.id.iv_search_back:
                AndroidUtil.closeKeyBox(this);
                finish();
                break;
        }
    }
}
