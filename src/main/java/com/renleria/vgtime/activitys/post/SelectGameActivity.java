/*
 * Search screen for picking a game, where a search box drives a SearchListFragment hosted in
 * rl_content. initView opens the keyboard, wires the text watcher and the IME search action, and
 * then calls showSearchFragment, so searchFragment is assigned before any listener can fire. A
 * search starts from the IME search key or from the search button, and in both cases only with
 * non-blank trimmed text. The clear button empties the box and the fragment's results, and the
 * day-mode preference picks a transparent day or night theme.
 */
package com.renleria.vgtime.activitys.post;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.renleria.vgtime.AppConfig;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseSwipeBackActivity;
import com.renleria.vgtime.fragments.SearchListFragment;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.Utils;

public class SelectGameActivity extends BaseSwipeBackActivity {

    public static final String gameBaseBeanKey = "gameBaseBean";
    @BindView(R.id.ed_search_content)
    EditText ed_search_content;
    @BindView(R.id.btn_search_clear)
    ImageButton btn_clear;
    SearchListFragment searchFragment;

    /**
     * Ignores the requested theme id and applies the day or night transparent style instead; when
     * the preference is unset, the day style is used.
     */
    @Override
    public void setTheme(int theme) {
        boolean isDay = BaseApplication.get(AppConfig.KEY_DAY_MODE, true);
        if (isDay) {
            super.setTheme(R.style.TransparentActivityStyle_Day);
        } else {
            super.setTheme(R.style.TransparentActivityStyle_Night);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        AndroidUtil.showSoftInput(ed_search_content);
        ed_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, so "  " hides the clear button; INVISIBLE
                // rather than GONE keeps its space in the search bar layout.
                if (TextUtils.isEmpty(ed_search_content.getText().toString().trim())) {
                    btn_clear.setVisibility(View.INVISIBLE);
                } else {
                    btn_clear.setVisibility(View.VISIBLE);
                }
            }
        });

        ed_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning true consumes it, while any other
                // action or blank input returns false so the editor keeps its default handling.
                // Unlike the search button, this path searches without first clearing the old
                // results.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 搜索
                    if (!TextUtils.isEmpty(ed_search_content.getText().toString().trim())) {
                        AndroidUtil.closeKeyBox(SelectGameActivity.this);
                        searchFragment.search(ed_search_content.getText().toString().trim(),true);
                        return true;
                    } else {
                        Utils.toastShow(mContext, "请输入搜索内容");
                    }
                }
                return false;
            }
        });
        showSearchFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_game;
    }

    @OnClick({R.id.btn_search, R.id.iv_search_back, R.id.btn_search_clear})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search_clear:
                // Setting empty text also fires afterTextChanged, which hides this clear button.
                ed_search_content.setText("");
                searchFragment.clearResults();
                break;
            case R.id.btn_search:
                if (TextUtils.isEmpty(ed_search_content.getText().toString().trim())) {
                    Utils.toastShow(mContext, "请输入搜索内容");
                } else {
                    AndroidUtil.closeKeyBox(SelectGameActivity.this);
                    searchFragment.clearResults();
                    searchFragment.search(ed_search_content.getText().toString().trim(),true);
                }

                break;
            case R.id.iv_search_back:
                // Back finishes the screen and then closes the soft keyboard.
                finish();
                AndroidUtil.closeKeyBox(SelectGameActivity.this);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Removes any existing fragment and adds a fresh one in a single transaction, so rl_content
     * holds at most one search list from here. The field is reassigned immediately, even though
     * commit applies the change later.
     */
    public void showSearchFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (searchFragment != null) {
            transaction.remove(searchFragment);
            searchFragment = null;
        }

        searchFragment = SearchListFragment.newInstance(0);
        transaction.add(R.id.rl_content, searchFragment);

        transaction.commit();
    }
}
