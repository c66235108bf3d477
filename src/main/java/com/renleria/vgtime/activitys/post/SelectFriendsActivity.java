/*
 * Shows the signed-in user's friends so one can be picked, and returns the chosen user's name to
 * the caller. loadFriends fetches the user list through HttpApi. parseFriendsResponse then derives
 * lowercase, pinyin and initials forms for each user, sorts the items by pinyin and hands them to
 * onFriendsParsed, which fills mFriends and the alphabet-indexed SelectFriendAdapter. Typing in
 * the search box rebuilds mSearchResults from mFriends for a second list. Picking a row calls
 * setResult(3006) and finishes, and a footer row opens an online search page whose 3007 result is
 * forwarded the same way. mIsSearching is shared by the text watcher, the scroll listener and
 * onFriendsParsed.
 */
package com.renleria.vgtime.activitys.post;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.LayoutParams;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import callback.ResultCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.message.MessageActivity;
import com.renleria.vgtime.adapter.SearchFriendAdapter;
import com.renleria.vgtime.adapter.SelectFriendAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseSwipeBackActivity;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.SimpleBackPage;
import com.renleria.vgtime.bean.users.UserBaseBean;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.EmptyLayout;
import com.renleria.vgtime.widget.IndexView;
import com.alibaba.fastjson.JSON;

import androidx.core.view.ViewCompat;

import api.http.HttpApi;

import api.exception.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

public class SelectFriendsActivity extends BaseSwipeBackActivity {

    public static final String TAG = "SelectFriendsActivity";
    /**
     * Key under which selectFriend stores the chosen user's name in the result Intent.
     */
    public static final String EXTRA_SELECT_NAME = "select_name";


    @BindView(R.id.lv_list)
    ListView mListView;
    private SelectFriendAdapter mFriendAdapter;
    @BindView(R.id.error_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.search_list)
    ListView mSearchListView;
    @BindView(R.id.et_search)
    EditText mSearchEditText;
    @BindView(R.id.float_text)
    TextView mFloatTextView;
    @BindView(R.id.indexview)
    IndexView mIndexView;
    @BindView(R.id.search_layout)
    View mSearchLayout;
    /**
     * Sorted full friend list. filterFriends searches it, the empty-state checks test it, and
     * onFriendsParsed replaces its contents only when it is empty or no search is active.
     */
    private List<FriendItem> mFriends = new ArrayList<>();
    /**
     * The same list instance is handed to SearchFriendAdapter in initView, so clearing or adding
     * here changes the adapter's data directly. Each change must be followed by
     * notifyDataSetChanged.
     */
    private List<SearchMatch> mSearchResults = new ArrayList<>();
    private SearchFriendAdapter mSearchAdapter;
    /**
     * Set only through applySearchMode. It turns true on non-empty input and false once either
     * list starts scrolling.
     */
    private boolean mIsSearching = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_friends;
    }


    @Override
    public void initView() {

        // The header is a non-selectable spacer of titlebar height, so adapter positions are
        // shifted by one header row.
        mListView.addHeaderView(createHeaderView(), null, false);
        mListView.setOnScrollListener(this.mScrollListener);
        mListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rejects the header row (position 0), out-of-range positions and the position
                // just past the last item when a footer exists.
                if(position <= 0 || position >= mListView.getCount() || position == mListView.getCount() - mListView.getFooterViewsCount()) {
                    return;
                }
                // Converts the list position to an adapter index: with one header, list position 1
                // maps to friend 0.
                FriendItem item = mFriendAdapter.getFriend(position - mListView.getHeaderViewsCount());
                if(item == null) {
                    return;
                }
                selectFriend(item);
            }
        });

        mSearchListView.addHeaderView(createHeaderView(), null, false);
        // The footer is added as selectable (true) so that taps on it reach the click listener
        // below.
        mSearchListView.addFooterView(createSearchFooterView(), null, true);
        mSearchListView.setOnScrollListener(this.mScrollListener);
        mSearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos,
                                    long arg3) {
                // With one header, N results and one footer, getCount is N + 2. Position N + 1 is
                // the footer and opens the online search with the trimmed query under request code
                // 1008. Positions 1..N map to result index pos - 1.
                if(pos > 0 && pos < mSearchListView.getCount()) {
                    if(pos == mSearchListView.getCount() - mSearchListView.getFooterViewsCount()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("searchContent", mSearchEditText.getText().toString().trim());
                        UIHelper.showSimpleBackForResult(mActivity, 1008, SimpleBackPage.ONLINE_SELECT_USER_LIST,bundle);
                    }else {
                        // The match is read before the results are cleared, so it stays valid for
                        // selectFriend.
                        SearchMatch match = mSearchResults.get(pos - mSearchListView.getHeaderViewsCount());
                        clearSearchResults();
                        // Clearing the text fires afterTextChanged, which hides the search panel
                        // because the length is now zero.
                        mSearchEditText.setText("");
                        mSearchAdapter.notifyDataSetChanged();
                        selectFriend(SearchMatch.getItem(match));
                    }
                }
            }
        });

        this.mIndexView.setOnIndexTouchListener(new IndexView.OnIndexTouchListener() {
            @Override
            public void onTouchEnd() {
                SelectFriendsActivity.this.mFloatTextView.setVisibility(View.GONE);
            }

            @Override
            public void onIndexTouch(char c) {
                if(SelectFriendsActivity.this.mFloatTextView.getVisibility() != View.VISIBLE) {
                    SelectFriendsActivity.this.mFloatTextView.setVisibility(View.VISIBLE);
                }

                SelectFriendsActivity.this.mFloatTextView.setText(String.valueOf(c));
                int position = 0;
                // The index's special character jumps to the top of the list. Other letters ask
                // the adapter for their section start, and -1 (no such section) leaves the list
                // where it is.
                if(c != '\u2606') {
                    position = mFriendAdapter.getPositionForLetter(c);
                }

                if(position != -1) {
                    SelectFriendsActivity.this.mListView.setSelection(position);
                }

            }
        });
        this.mSearchEditText.addTextChangedListener(new TextWatcher() {
            // Runs after every edit. Empty text hides the search panel. Otherwise it enters search
            // mode and refilters the whole friend list from scratch, so results never depend on
            // the previous query.
            public void afterTextChanged(Editable s) {
                SelectFriendsActivity.this.onSearchClosed();
                if(SelectFriendsActivity.this.mSearchEditText.length() == 0) {
                    SelectFriendsActivity.this.mSearchLayout.setVisibility(View.GONE);
                } else {
                    SelectFriendsActivity.this.mSearchLayout.setVisibility(View.VISIBLE);
                    SelectFriendsActivity.this.applySearchMode(true);
                    SelectFriendsActivity.this.filterFriends(SelectFriendsActivity.this.mSearchEditText.getText().toString());
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Tapping the empty or error layout retries the load.
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFriends();
            }
        });
        mFriendAdapter = new SelectFriendAdapter(mActivity);
        mListView.setAdapter(mFriendAdapter);

        // The adapter receives mSearchResults itself rather than a copy of it.
        mSearchAdapter = new SearchFriendAdapter(mSearchResults, mActivity);
        mSearchListView.setAdapter(mSearchAdapter);
        // Loading starts only after both adapters exist, because the response handlers use
        // mFriendAdapter.
        loadFriends();
    }


    /**
     * Blank spacer row with the title bar's height, shared as the header of both lists.
     */
    private View createHeaderView() {
        View result = new View(this);
        result.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.titlebar_height)));
        return result;
    }

    /**
     * Last row of the search list; tapping it hands the query to the online user search.
     */
    private View createSearchFooterView() {
        TextView result = new TextView(this);
        result.setText("点击全网搜索");
        result.setGravity(Gravity.CENTER);
        result.setTextColor(ContextCompat.getColor(mActivity, R.color.text_black_main));
        result.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.gamedetail_listitem_height)));
        return result;
    }

    private OnScrollListener mScrollListener = new OnScrollListener() {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // The returned value is discarded, so this call has no effect on the list.
            ViewCompat.canScrollVertically(view, -1);
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Any non-idle scroll state (0 is SCROLL_STATE_IDLE) during a search leaves search
            // mode, which hides the keyboard and the cursor.
            if(scrollState != 0 && SelectFriendsActivity.this.mIsSearching) {
                applySearchMode(false);
            }
        }
    };

    /**
     * Does nothing unless the user is logged in. A user id of 0 shows the no-friends layout
     * without a request. When offline, type 1 is shown only if nothing is loaded yet, so an
     * already loaded list stays on screen.
     */
    private void loadFriends() {
        if(BaseApplication.getInstance().isLogin()) {
            if(getUserInfo().getUser_id() == 0){
                mEmptyLayout.setNoDataContent("您还没有好友");
                mEmptyLayout.setType(2);
                return;
            }
            if (NetUtil.isNetConnected()) {
                if(mFriends.isEmpty()) {
                    mEmptyLayout.setType(0);
                }
                // A reply with retcode 200 is parsed. Any other retcode, or an ApiException, shows
                // the empty state (only when no friends are loaded) and toasts a message.
                HttpApi.getUserPostPage(this, 1, 100000, new Consumer<ServerBaseBean>() {
                    @Override
                    public void accept(ServerBaseBean serverBaseBean) throws Throwable {
                        if(serverBaseBean.getRetcode() == 200) {
                            parseFriendsResponse(serverBaseBean);
                        } else {
                            showEmptyState();
                            Utils.toastShow(mActivity.getString(R.string.server_error));
                        }
                    }
                }, new ResultCallback() {

                    @Override
                    public void onError(ApiException exception) throws Exception {
                        showEmptyState();
                        Utils.toastShow(exception.getErrorMessage());
                    }
                });
            } else if(mFriends.isEmpty()) {
                mEmptyLayout.setType(1);
            }
        }
    }

    /**
     * Matches the lowercased keyword against each friend in three ways. First a substring of the
     * name (start = index, end = key length). Failing that, for ASCII-letter keys, a pinyin prefix
     * (start 0, end = syllables covered) or the key running past the full pinyin (start -1, end
     * 0). Last come the initials (start 0, end = key length), or the key running past them (end
     * 0). Results keep the sorted order of mFriends.
     */
    private void filterFriends(String keyword) {
        clearSearchResults();
        if (!TextUtils.isEmpty(keyword)) {
            String key = keyword.toLowerCase();
            int keyLen = key.length();
            for (FriendItem friendItem : mFriends) {
                boolean match = false;
                int start = -1;
                int end = keyLen;
                // Friends with an empty name are never matched.
                if (TextUtils.isEmpty(FriendItem.getLowerCaseName(friendItem)))
                    continue;
                int nameIndex = FriendItem.getLowerCaseName(friendItem).indexOf(key);
                if (nameIndex != -1) {
                    start = nameIndex;
                    match = true;
                }else {
                    //按拼音匹配
                    if (key.matches("[a-zA-Z]+")) {
                        if (!TextUtils.isEmpty(FriendItem.getPinyinJoined(friendItem))) {
                            if (FriendItem.getPinyinJoined(friendItem).startsWith(key)) {
                                //计算高亮区间
                                int len = 0;
                                int count = 0;
                                for (String pinyin : FriendItem.getPinyinWords(friendItem)) {
                                    len += pinyin.length();
                                    count++;
                                    // Counts how many syllables the key reaches into. For words
                                    // [zhang, san] and key "zhangs": after zhang len is 5 < 6,
                                    // after san len is 10 >= 6, so end = 2.
                                    if (keyLen <= len) {
                                        end = count;
                                        break;
                                    }
                                }
                                start = 0;
                                match = true;
                            } else if (key.startsWith(FriendItem.getPinyinJoined(friendItem))) {
                                end = 0;
                                match = true;
                            }
                        }
                        //按简拼匹配
                        if (!match) {
                            if (!TextUtils.isEmpty(FriendItem.getInitials(friendItem))) {
                                if (FriendItem.getInitials(friendItem).startsWith(key)) {
                                    start = 0;
                                    end = keyLen;
                                    match = true;
                                } else if (key.startsWith(FriendItem.getInitials(friendItem))) {
                                    end = 0;
                                    match = true;
                                }
                            }
                        }
                    }
                }
                if (match) {
                    // Every match uses the text_blue color with highlight set to false.
                    mSearchResults.add(new SearchMatch(friendItem, start, end, R.color.text_blue, false));
                }
            }
        }
        // Runs even for an empty keyword, so the cleared result list is redrawn.
        mSearchAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the friend's name with result code 3006 and closes the screen.
     */
    private void selectFriend(FriendItem item){
        Intent intent = new Intent();
        intent.putExtra(EXTRA_SELECT_NAME, FriendItem.getUser(item).getName());
        setResult(3006, intent);
        finish();
    }

    private void clearSearchResults() {
        this.mSearchResults.clear();
    }

    /**
     * The three builders are reused for every user and emptied at the top of the loop. A user with
     * an empty name still gets an item, with empty strings and an empty lowerCaseName.
     */
    private void parseFriendsResponse(ServerBaseBean serverBaseBean){
        StringBuilder pinyin = new StringBuilder("");
        StringBuilder initials = new StringBuilder("");
        StringBuilder pinyinJoined = new StringBuilder("");
        try {
            HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
            format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
            format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            format.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
            // getData is stringified and parsed as a JSON object. The value under
            // MessageActivity.userListKey is then re-serialized and parsed as UserBaseBean items.
            // Any failure here falls to the outer catch, which shows the empty state.
            List<UserBaseBean> dataList = JSON.parseArray(JSON.toJSONString(JSON.parseObject(serverBaseBean.getData().toString()).get(MessageActivity.userListKey)),UserBaseBean.class);
            List<FriendItem> friendList = new ArrayList<>();
            char[] arr;
            for (UserBaseBean bean :dataList) {
                pinyin.replace(0, pinyin.length(), "");
                initials.replace(0, initials.length(), "");
                pinyinJoined.replace(0, pinyinJoined.length(), "");
                String lowerCaseName = "";
                if (!TextUtils.isEmpty(bean.getName())) {
                    lowerCaseName = bean.getName().toLowerCase();
                    // Characters outside the regex range (letters, digits, spaces) are copied into
                    // pinyin as they are and clear first. From then on, pinyinJoined and initials
                    // stop growing. For example, "a" followed by an in-range character gives
                    // pinyin "a" plus the syllable, with empty joined pinyin and empty initials.
                    arr = lowerCaseName.trim().toCharArray();
                    boolean first = true;
                    for (char c : arr) {
                        String s = Character.toString(c);
                        if (!s.matches("[\u0800-\u9fa5]+")) {
                            first = false;
                            pinyin.append(s);
                            continue;
                        }
                        try {
                            // Only the first reading of each character is used. If the lookup
                            // yields no array, the exception is caught and that character adds
                            // nothing.
                            String[] pinyinArr = PinyinHelper.toHanyuPinyinStringArray(c, format);
                            String pinyinStr = pinyinArr[0];
                            if (!TextUtils.isEmpty(pinyinStr)) {
                                pinyin.append(pinyinStr);
                                if (first) {
                                    pinyinJoined.append(pinyinStr).append(" ");
                                    initials.append(pinyinStr.charAt(0));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Splitting the space-separated syllables gives the word array; an empty joined
                // string yields one empty word. The joined form drops the spaces.
                friendList.add(new FriendItem(bean, lowerCaseName, pinyin.toString(), pinyinJoined.toString().split(" "), pinyinJoined.toString().replace(" ", ""), initials.toString()));
            }
            // Sorted by the full pinyin string through FriendItem.compareTo.
            Collections.sort(friendList);
            onFriendsParsed(friendList);
        } catch (Exception e) {
            e.printStackTrace();
            showEmptyState();
        }

    }

    private void onSearchClosed() {}

    /**
     * An empty list shows the no-friends layout only when nothing was loaded before, and
     * re-attaches the retry listener. A non-empty list replaces mFriends only when it is empty or
     * no search is active, so a refresh during a search does not swap the data under the current
     * results.
     */
    private void onFriendsParsed(List<FriendItem> list) {
        if(list.isEmpty()) {
            if(this.mFriends.isEmpty()) {
                this.mEmptyLayout.setNoDataContent("您还没有好友");
                this.mEmptyLayout.setType(2);
            } else {
                this.mEmptyLayout.setType(0);
            }

            this.mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    SelectFriendsActivity.this.loadFriends();
                }
            });
        } else {
            this.mEmptyLayout.setType(0);
            this.mListView.setVisibility(View.VISIBLE);
            if(this.mFriends.isEmpty() || !this.mIsSearching) {
                this.mFriends.clear();
                this.mFriends.addAll(list);
                this.mFriendAdapter.setFriends(this.mFriends);
            }
        }

    }

    /**
     * One row of search results. How start and end read depends on the match kind chosen in
     * filterFriends: name substring (index, key length), pinyin prefix (0, syllable count),
     * initials (0, key length), or key running past the pinyin or initials (end 0, with start -1
     * in the pinyin case).
     */
    public static class SearchMatch {
        private FriendItem item;
        private int start = -1;
        private int end = 0;
        private int color;
        private boolean highlight;

        public SearchMatch(FriendItem item, int start, int end, int color, boolean highlight) {
            this.item = item;
            this.start = start;
            this.end = end;
            this.color = color;
            this.highlight = highlight;
        }

        public int getColor() {
            return this.color;
        }

        public int getEnd() {
            return this.end;
        }

        public int getStart() {
            return this.start;
        }

        public boolean isHighlight() {
            return this.highlight;
        }

        public FriendItem getItem() {
            return this.item;
        }

        /**
         * Static form of getItem, used by the search list's click handler.
         */
        public static FriendItem getItem(SearchMatch item){
            return item.getItem();
        }

    }

    /**
     * A user paired with the search forms derived from their name. Items are ordered by pinyin.
     */
    public static class FriendItem implements Serializable, Comparable<FriendItem> {
        private UserBaseBean user;
        private String lowerCaseName;
        private String pinyin;
        private String[] pinyinWords;
        private String pinyinJoined;
        private String initials;
        /**
         * First character of pinyin. It keeps the char default of zero when pinyin is null or
         * empty.
         */
        private char firstLetter;

        public FriendItem(UserBaseBean user, String lowerCaseName, String pinyin, String[] pinyinWords, String pinyinJoined, String initials) {
            this.user = user;
            this.lowerCaseName = lowerCaseName;
            this.pinyin = pinyin;
            this.pinyinWords = pinyinWords;
            this.pinyinJoined = pinyinJoined;
            this.initials = initials;
            if (pinyin != null && pinyin.length() > 0) {
                this.firstLetter = pinyin.charAt(0);
            }
        }

        public static String getLowerCaseName(FriendItem item){
            return item.lowerCaseName;
        }

        public static String getPinyinJoined(FriendItem item){
            return item.pinyinJoined;
        }

        public static String[] getPinyinWords(FriendItem item){
            return item.pinyinWords;
        }

        public static String getInitials(FriendItem item){
            return item.initials;
        }

        public char getFirstLetter() {
            return this.firstLetter;
        }

        public static UserBaseBean getUser(FriendItem item) {
            return item.getUser();
        }

        public UserBaseBean getUser() {
            return this.user;
        }

        public String getPinyin() {
            return this.pinyin;
        }

        /**
         * A null pinyin on either side, or a null argument, compares as the empty string, so such
         * items sort first. String.compareTo orders by character code, so digits sort before
         * lowercase letters.
         */
        @Override
        public int compareTo(FriendItem arg0) {
            String str1 = pinyin == null ? "": pinyin;
            String str2 = arg0 != null && arg0.pinyin != null?arg0.pinyin:"";
            return str1.compareTo(str2);
        }

    }

    /**
     * Hides the list only when nothing is loaded, so a failed refresh keeps the existing list
     * visible.
     */
    private void showEmptyState(){
        if(this.mFriends.isEmpty()) {
            this.mListView.setVisibility(View.GONE);
            this.mEmptyLayout.setNoDataContent("暂无好友");
            this.mEmptyLayout.setType(2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from the online search page (request 1008) with code 3007 is passed back to
        // this screen's caller as 3006, with the same data.
        if(requestCode == 1008 && resultCode == 3007){
            this.setResult(3006, data);
            finish();
        }
    }

    /**
     * Leaving search mode hides the keyboard and the cursor; entering it shows the cursor. The
     * flag is updated last in both cases.
     */
    private void applySearchMode(boolean isSearch){
        if(!isSearch) {
            AndroidUtil.hideSoftKeyboard(mSearchEditText);
            onSearchClosed();
            mSearchEditText.setCursorVisible(false);
        }else {
            mSearchEditText.setCursorVisible(true);
        }
        mIsSearching = isSearch;
    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.iv_search_back})
    public void onClick(View v) {
        // Reached through the click listener that SelectFriendsActivity_ViewBinding attaches to
        // the back arrow.
        int id = v.getId();
        if (id == R.id.iv_search_back) {
            super.onBackPressed();
        }
    }
}
