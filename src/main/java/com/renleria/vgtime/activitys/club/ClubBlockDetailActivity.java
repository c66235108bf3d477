/*
 * Shows one community block: a collapsing header with the block's cover, name, counts,
 * introduction, follow and game buttons and a pager of pinned posts, and below it a
 * ClubBlockDetailListViewPagerFragment with its posts. initData reads the id and entry type from
 * the intent. initView ties the toolbar title to the app bar's collapse state and starts
 * loadBlockDetail. The answer is parsed into blockDetail, which every later step reads. The share,
 * follow, game and publish clicks check blockDetail for null and do nothing before it arrives;
 * follow changes update blockDetail in place and redraw only the follow parts of the header.
 */
package com.renleria.vgtime.activitys.club;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseSwipeBackActivity;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.channel.ItemArticleBean;
import com.renleria.vgtime.bean.club.BlockDetailBean;
import com.renleria.vgtime.bean.club.BlockItemBean;
import com.renleria.vgtime.fragments.ClubBlockDetailListViewPagerFragment;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.MyViewPager;
import com.wang.avi.AVLoadingIndicatorView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

import api.exception.ApiException;
import api.http.HttpApi;
import app.util.ColorUtils;
import callback.ResultCallback;
import json.JsonUtils;
import listener.AppBarOffsetListener;
import publish.TweetModel;

/**
 * A block (section of the community): its cover, name, counts and introduction, follow button,
 * the way to its game when it belongs to one, its pinned posts, and below them its posts by tab
 * (ClubBlockDetailListViewPagerFragment). Started with BLOCK_ID and ENTER_TYPE (0 plain, 1 from a
 * game's page, 2 opening on the elite tab).
 */
public class ClubBlockDetailActivity extends BaseSwipeBackActivity {
    public static final String EXTRA_BLOCK_ID = "BLOCK_ID";
    public static final String EXTRA_ENTER_TYPE = "ENTER_TYPE";

    /**
     * None of these fields is assigned in this class; initView uses tv_toolbar_title and
     * app_bar_layout at once, so all of them must be set before initView runs.
     */
    public AVLoadingIndicatorView pb_loading_club_block;
    public ImageView iv_club_publish;
    public CoordinatorLayout cl_club_block;
    public AppBarLayout app_bar_layout;
    public CollapsingToolbarLayout ctl_topic_detail;
    public LinearLayout ll_block_title_container;
    public LinearLayout ll_block_title;
    public RelativeLayout rl_block_title_placeholder;
    public TextView tv_block_title_back_placeholder;
    public TextView tv_block_title_share_placeholder;
    public ImageView iv_block_cover;
    public TextView tv_block_title;
    public TextView tv_block_follow_count;
    public TextView tv_block_article_count;
    public Button btn_block_follow_state;
    public Button btn_block_game_enter;
    public TextView tv_block_intro;
    public LinearLayout ll_block_top_container;
    public MyViewPager vp_block_top;
    public MagicIndicator mi_block_top;
    public Toolbar tb_block_title;
    public TextView tv_toolbar_back;
    public TextView tv_toolbar_title;
    public TextView tv_toolbar_share;

    private int blockId;
    private int enterType;
    /**
     * Stays null until the first answer with code 200; handlers that need it check for null first.
     */
    private BlockDetailBean blockDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_club_block_detail;
    }

    @Override
    public void initData() {
        // Both extras default to 0 when absent, which means a plain entry with block id 0.
        blockId = getIntent().getIntExtra(EXTRA_BLOCK_ID, 0);
        enterType = getIntent().getIntExtra(EXTRA_ENTER_TYPE, 0);
    }

    @Override
    public void initView() {
        // Hidden at first to match the expanded header until the first collapse-state callback.
        tv_toolbar_title.setVisibility(View.GONE);
        // The toolbar shows the name only once the header has collapsed out of sight.
        app_bar_layout.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                tv_toolbar_title.setVisibility(state == AppBarState.COLLAPSED ? View.VISIBLE : View.GONE);
            }
        });
        loadBlockDetail();
    }

    /**
     * The block's detail; for ENTER_TYPE 1 the id is the game's, whose block the server answers
     * with.
     */
    private void loadBlockDetail() {
        pb_loading_club_block.setVisibility(View.VISIBLE);
        // The indicator is hidden again by either callback; on an error the header keeps whatever
        // it showed before.
        HttpApi.getObjectInfo(this, blockId, this::onBlockDetail, (ResultCallback) this::onBlockDetailError);
    }

    private void onBlockDetail(ServerBaseBean bean) {
        pb_loading_club_block.setVisibility(View.GONE);
        // Any code other than 200 shows the server's message and leaves blockDetail unchanged.
        if (bean.getCode() != 200) {
            Utils.toastShow(bean.getDisplay_message());
            return;
        }
        // bean.getData() is written back to JSON and parsed again so the loosely typed data
        // becomes a BlockDetailBean.
        blockDetail = JsonUtils.parseObject(JsonUtils.toJsonString(bean.getData()), BlockDetailBean.class);
        showBlockDetail();
        // The posts come once: a second answer (after a follow) only refreshes the header.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_club_block_content) == null) {
            // commitAllowingStateLoss lets a late answer add the fragment even after the
            // activity's state was saved; enterType 2 is passed to the fragment as a true flag.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_club_block_content,
                            ClubBlockDetailListViewPagerFragment.newInstance(blockDetail, enterType == 2))
                    .commitAllowingStateLoss();
        }
    }

    private void onBlockDetailError(ApiException e) {
        pb_loading_club_block.setVisibility(View.GONE);
        Utils.toastShow(e.getErrorMessage());
    }

    private void showBlockDetail() {
        // The cover is requested at 60dp converted to pixels for the screen.
        ImageLoaderManager.loadImage(mContext, blockDetail.getCover(), iv_block_cover, Utils.dip2px(60), 2);
        tv_block_title.setText(blockDetail.getTitle());
        tv_toolbar_title.setText(blockDetail.getTitle());
        // A count is shown as the number followed by its label; for example, 128 followers show as
        // 128关注.
        tv_block_follow_count.setText(blockDetail.getFollower_count() + "关注");
        tv_block_article_count.setText(blockDetail.getTopic_count() + "帖子");
        tv_block_intro.setText(blockDetail.getDescription());
        // A null or empty description hides the introduction so no blank line is left.
        tv_block_intro.setVisibility(TextUtils.isEmpty(blockDetail.getDescription()) ? View.GONE : View.VISIBLE);
        showFollowState();
        // The game button shows only when the block has a game; its click checks getGame again.
        btn_block_game_enter.setVisibility(blockDetail.getGame() != null ? View.VISIBLE : View.GONE);
        showTopTopics(blockDetail.getTop_topics());
    }

    private void showFollowState() {
        // The selected state lets a state-list background or text colour on the button follow the
        // follow state.
        btn_block_follow_state.setSelected(blockDetail.getIs_followed());
        btn_block_follow_state.setText(blockDetail.getIs_followed() ? "已关注" : "关注");
    }

    /**
     * The pinned posts, one a page, with a dot per page under them; hidden when there is none.
     */
    private void showTopTopics(final List<ItemArticleBean> topics) {
        if (topics == null || topics.isEmpty()) {
            ll_block_top_container.setVisibility(View.GONE);
            return;
        }
        ll_block_top_container.setVisibility(View.VISIBLE);
        // Each call builds a new adapter and navigator, so a repeated load replaces the pinned
        // pages.
        vp_block_top.setAdapter(new TopTopicAdapter(topics));
        // With a single pinned post there is nowhere to page to, so the dots are hidden.
        mi_block_top.setVisibility(topics.size() > 1 ? View.VISIBLE : View.GONE);
        CommonNavigator navigator = new CommonNavigator(mContext);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return topics.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView dot = new SimplePagerTitleView(context);
                // Each dot is an 8sp text view of ●; the normal and selected colours mark which
                // page is current.
                dot.setText("●");
                dot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
                dot.setNormalColor(ColorUtils.getColor(context, R.color.text_black_filter));
                dot.setSelectedColor(ColorUtils.getColor(context, R.color.text_blue));
                dot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final per dot; for example, tapping the third dot (index 2)
                        // turns the pager to the third pinned post.
                        vp_block_top.setCurrentItem(index);
                    }
                });
                return dot;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator bar is drawn, so only the dot colours show the
                // page.
                return null;
            }
        });
        mi_block_top.setNavigator(navigator);
        // The MagicIndicator does not watch the pager itself; forwarding all three callbacks keeps
        // the dot colours moving with the pages.
        vp_block_top.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mi_block_top.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mi_block_top.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mi_block_top.onPageScrollStateChanged(state);
            }
        });
        // No selection event has fired yet for the page already shown (0 on a new adapter), so it
        // is marked here.
        mi_block_top.onPageSelected(vp_block_top.getCurrentItem());
    }

    @Override
    public void onClick(View v) {
        // The header placeholders and the toolbar buttons share their handlers, so back and share
        // work whether the header is expanded or collapsed.
        switch (v.getId()) {
            case R.id.tv_block_title_back_placeholder:
            case R.id.tv_toolbar_back:
                finish();
                break;
            case R.id.tv_block_title_share_placeholder:
            case R.id.tv_toolbar_share:
                // Nothing is shared until the detail has loaded; the cover, url and object id all
                // come from blockDetail.
                if (blockDetail != null) {
                    DialogUtils.share(this, blockDetail.getTitle(), blockDetail.getDescription(),
                            blockDetail.getShare_url(), blockDetail.getCover(), blockDetail.getObject_id(), 30, null);
                }
                break;
            case R.id.btn_block_follow_state:
                if (blockDetail == null) {
                    break;
                }
                // When not logged in, both follow and publish open the login screen instead of
                // acting.
                if (!BaseApplication.getInstance().isLogin()) {
                    UIHelper.showLoginActivity(this);
                } else if (blockDetail.getIs_followed()) {
                    // Unfollowing asks for confirmation first; following happens at once.
                    DialogUtils.showConfirmDialog(this, "确定取消关注？", (dialog, which) -> setFollow(false));
                } else {
                    setFollow(true);
                }
                break;
            case R.id.btn_block_game_enter:
                if (blockDetail != null && blockDetail.getGame() != null) {
                    UIHelper.showGameDetailActivity(this, blockDetail.getGame().getId());
                }
                break;
            case R.id.iv_club_publish:
                if (blockDetail == null) {
                    break;
                }
                if (!BaseApplication.getInstance().isLogin()) {
                    UIHelper.showLoginActivity(this);
                } else {
                    // A short post (publish type 2) with this block chosen.
                    TweetModel model = new TweetModel(String.valueOf(BaseApplication.getInstance().getUserInfo().getUser_id()), 2);
                    // The publish screen gets a BlockItemBean copied from the detail, so this
                    // block is already chosen there.
                    model.setBlock(toBlockItem(blockDetail));
                    UIHelper.showPostShortActivity(this, model, false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Follows (action 1) or unfollows (action 2) the block; the button and the follower count
     * change on success, the server's message shows either way.
     */
    private void setFollow(final boolean follow) {
        // true sends action 1 and false sends action 2 for the block's object id, not for the id
        // from the intent.
        HttpApi.setMarkState(this, blockDetail.getObject_id(), follow ? 1 : 2, bean -> {
            if (bean.getCode() == 200) {
                blockDetail.setIs_followed(follow);
                // The count is changed locally instead of reloading; for example, 99 becomes 100
                // on follow, and 100 becomes 99 on a later unfollow.
                blockDetail.setFollower_count(blockDetail.getFollower_count() + (follow ? 1 : -1));
                tv_block_follow_count.setText(blockDetail.getFollower_count() + "关注");
                showFollowState();
            }
            // The server's message shows whether the code is 200 or not.
            Utils.toastShow(bean.getDisplay_message());
        }, e -> Utils.toastShow(e.getErrorMessage()));
    }

    /**
     * Copies seven fields of the detail into a new BlockItemBean, the form the publish model takes
     * for its block.
     */
    private static BlockItemBean toBlockItem(BlockDetailBean detail) {
        BlockItemBean block = new BlockItemBean();
        block.setObject_id(detail.getObject_id());
        block.setTitle(detail.getTitle());
        block.setCover(detail.getCover());
        block.setDescription(detail.getDescription());
        block.setFollower_count(detail.getFollower_count());
        block.setTopic_count(detail.getTopic_count());
        block.setIs_followed(detail.getIs_followed());
        return block;
    }

    /**
     * One pinned post a page (item_club_top); a tap opens the post.
     */
    private class TopTopicAdapter extends PagerAdapter {
        private final List<ItemArticleBean> topics;

        TopTopicAdapter(List<ItemArticleBean> topics) {
            this.topics = topics;
        }

        @Override
        public int getCount() {
            return topics.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the page view itself, as instantiateItem returns the
            // inflated view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final ItemArticleBean topic = topics.get(position);
            // Inflated with attachToRoot false and then added once by addView below, so the pager
            // owns when the page is attached.
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_club_top, container, false);
            ((TextView) page.findViewById(R.id.tv_club_block_top_title)).setText(topic.getTitle());
            // The divider line of item_club_top is hidden because each page holds a single post.
            page.findViewById(R.id.v_club_block_line).setVisibility(View.GONE);
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // topic is captured per page, so a tap opens the post shown on that page.
                    UIHelper.showArticleDetailActivity(mContext, topic.getObject_id());
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view is all the cleanup; a page is inflated again when the pager needs
            // it.
            container.removeView((View) object);
        }
    }
}
