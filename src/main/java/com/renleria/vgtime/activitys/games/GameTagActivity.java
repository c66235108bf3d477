package com.renleria.vgtime.activitys.games;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseSwipeBackActivity;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.games.GameDetailBean;
import com.renleria.vgtime.bean.games.GameTagBean;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.flowlayout.FlowLayout;
import com.renleria.vgtime.widget.flowlayout.TagAdapter;
import com.renleria.vgtime.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import api.http.HttpApi;
import app.config.AppConstants;

/**
 * The tags the logged-in user puts on a game (EXTRA_TAG_ID is the game's id): the game's tags,
 * those the user has put on it already selected, a tap selects or drops one, and 添加标签 makes a
 * new one (or selects the tag of that name). 完成 sends the selected tags and ends the screen with
 * result RESULT_TAGS_CHANGED, on which the game's page loads again.
 */
public class GameTagActivity extends BaseSwipeBackActivity {

    public static final String EXTRA_TAG_ID = "EXTRA_TAG_ID";

    /**
     * Result code once the tags were sent; GameDetailActivity reloads the game on it.
     */
    public static final int RESULT_TAGS_CHANGED = 3004;

    private int gameId;
    private final List<GameTagBean> tags = new ArrayList<>();
    /**
     * The tag names, position for position, for the add dialog's check of an existing name.
     */
    private final List<String> tagTitles = new ArrayList<>();
    private TagFlowLayout tfl_game_tag;
    private TagAdapter<GameTagBean> tagAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_tag;
    }

    @Override
    public void initData() {
        gameId = getIntent().getExtras().getInt(EXTRA_TAG_ID);
    }

    @Override
    public void initView() {
        initTitle(BaseApplication.get(AppConstants.KEY_DAY_MODE, true)
                        ? R.drawable.btn_title_back_selector : R.drawable.btn_title_back_selector_night,
                0, "游戏标签", null, null);
        // The right button of the bar is the text 完成 rather than an icon.
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("完成");
        tvTitleRight.setOnClickListener(this);
        findViewById(R.id.tv_game_tag_add).setOnClickListener(this);

        tfl_game_tag = (TagFlowLayout) findViewById(R.id.tfl_game_tag);
        tagAdapter = new TagAdapter<GameTagBean>(tags, false, false) {
            @Override
            public View getView(FlowLayout parent, int position, GameTagBean tag) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_choose_tag, tfl_game_tag, false);
                tv.setText(tag.getTitle());
                return tv;
            }
        };
        tfl_game_tag.setAdapter(tagAdapter);
        loadTags();
    }

    /**
     * The game's tags come with the game, each saying whether the user has put it on the game.
     */
    private void loadTags() {
        showLoading("", true);
        HttpApi.getGameTopicList(this, gameId, this::onGameLoaded, error -> {
            hideLoading();
            Utils.toastShow(error.getErrorMessage());
        });
    }

    private void onGameLoaded(ServerBaseBean bean) {
        hideLoading();
        if (bean.getCode() == 200) {
            GameDetailBean game = JSON.parseObject(JSON.toJSONString(bean.getData()), GameDetailBean.class);
            tags.clear();
            tagTitles.clear();
            Set<Integer> attached = new LinkedHashSet<>();
            if (game.getTags() != null) {
                for (GameTagBean tag : game.getTags()) {
                    if (tag.getIs_attached()) {
                        attached.add(tags.size());
                    }
                    tags.add(tag);
                    tagTitles.add(tag.getTitle());
                }
            }
            tagAdapter.setSelectedList(attached);
            tagAdapter.notifyDataChanged();
        } else {
            Utils.toastShow(bean.getDisplay_message());
        }
    }

    /**
     * A new tag the server made (its id and name) joins the tags, selected.
     */
    private void onTagAdded(String json) {
        GameTagBean tag = JSON.parseObject(json, GameTagBean.class);
        Set<Integer> selected = tfl_game_tag.getSelectedList();
        selected.add(tags.size());
        tags.add(tag);
        tagTitles.add(tag.getTitle());
        tagAdapter.setSelectedList(selected);
        tagAdapter.notifyDataChanged();
    }

    /**
     * Sends the ids of the selected tags, joined by commas.
     */
    private void submitTags() {
        List<String> ids = new ArrayList<>();
        for (int position : tfl_game_tag.getSelectedList()) {
            ids.add(String.valueOf(tags.get(position).getId()));
        }
        showLoading("", false);
        HttpApi.getGameTagList(this, gameId, TextUtils.join(",", ids), this::onTagsSent, error -> {
            hideLoading();
            Utils.toastShow(error.getErrorMessage());
        });
    }

    private void onTagsSent(ServerBaseBean bean) {
        hideLoading();
        Utils.toastShow(bean.getDisplay_message());
        if (bean.getCode() == 200) {
            setResult(RESULT_TAGS_CHANGED);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                submitTags();
                break;
            case R.id.tv_game_tag_add:
                // The dialog selects an existing tag of the typed name itself, through the
                // adapter and the selection it is given.
                DialogUtils.showAddTagDialog(this, tagTitles, tfl_game_tag.getSelectedList(), tagAdapter,
                        this::onTagAdded);
                break;
        }
    }
}
