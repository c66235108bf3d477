/*
 * Looks up the views of the game detail screen by id, stores each one in a field of the activity,
 * and sends clicks on fourteen of those views to the activity's single onClick method. The
 * constructor walks a source view hierarchy once and casts each view to the type of its field. For
 * every clickable view it also keeps its own reference, because it will need that reference later
 * to detach the listener. unbind reverses everything: it clears the activity's fields, removes
 * each listener it installed and drops its own references. A second call to unbind throws, because
 * the binding's own target reference is already null by then.
 */
package com.renleria.vgtime.activitys.games;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.EmptyLayout;
import com.renleria.vgtime.widget.ExpandableTextView;
import com.renleria.vgtime.widget.StickyScrollView;
import com.renleria.vgtime.widget.flowlayout.TagFlowLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class GameDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and a null value is how
   * unbind recognises that it has already run.
   */
  public GameDetailActivity activity;

  /**
   * Kept apart from the activity's own field for this view. unbind nulls the activity's fields
   * first and still needs a live handle afterwards to call setOnClickListener(null).
   */
  public View videoImagesView;

  /**
   * The view stored as the activity's tv_gamedetail_scorecount, held here so its click listener
   * can be removed in unbind.
   */
  public View scoreCountView;

  /**
   * The view stored as the activity's tv_gamedetail_wantplay, held here only so unbind can detach
   * its listener.
   */
  public View wantPlayView;

  /**
   * The view stored as the activity's tv_gamedetail_evaluate, held here only so unbind can detach
   * its listener.
   */
  public View evaluateView;

  /**
   * Holds the rated-state layout that is also stored as the activity's rl_gamedetail_rated. Kept
   * for listener removal.
   */
  public View ratedView;

  /**
   * The article section header. It is clickable, and its listener is removed in unbind through
   * this reference.
   */
  public View articleTitleView;

  /**
   * The remark section header. It is clickable, and its listener is removed in unbind through this
   * reference.
   */
  public View remarkTitleView;

  /**
   * The remark "check more" text view, held so unbind can clear its listener after the activity's
   * field is gone.
   */
  public View remarkCheckMoreView;

  /**
   * The club section header. It is clickable, and its listener is removed in unbind through this
   * reference.
   */
  public View clubTitleView;

  /**
   * The club "check more" text view, held so unbind can clear its listener after the activity's
   * field is gone.
   */
  public View clubCheckMoreView;

  /**
   * This view and the next three have no matching field on the activity: they are bound for clicks
   * only. This reference is therefore the only handle anyone holds to remove their listeners.
   */
  public View titleRightView;

  /**
   * The score card view. It is bound for clicks only and has no field on the activity.
   */
  public View scoreCardView;

  /**
   * The score layout view. It is bound for clicks only, and unbind uses this reference to clear
   * its listener.
   */
  public View scoreLayoutView;

  /**
   * The history versions view. It is bound for clicks only, and it is the last listener that
   * unbind removes.
   */
  public View historyVersionsView;

  /**
   * Uses the window's decor view as the root, so an id anywhere in the activity's window can be
   * found. The activity's content must already be inflated, or the first required lookup fails.
   */
  @UiThread
  public GameDetailActivity_ViewBinding(GameDetailActivity target) {
    // Delegates to the two-argument constructor, so there is a single path that does the actual
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if an id is missing from source, or its view has the wrong type,
   * ButterKnife throws, and the description string (such as "field 'pb_loading'") names the member
   * that failed. Binding stops at the first failure, so fields after that point stay unset.
   */
  @UiThread
  public GameDetailActivity_ViewBinding(GameDetailActivity target, View source) {
    activity = target;
    // Reused scratch variable. It holds the raw View of each clickable element between the lookup,
    // the cast into the activity's field, the copy into this binding's field and the listener
    // registration.
    View view;

    // Plain field binding: find the view by id and cast it to AVLoadingIndicatorView in one step,
    // with no listener attached.
    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", AVLoadingIndicatorView.class);
    target.error_layout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'error_layout'", EmptyLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The field name and the id differ here (stickyScrollView against noslide_scrollview).
    // Renaming one does not rename the other.
    target.stickyScrollView = Utils.findRequiredViewAsType(source, R.id.noslide_scrollview, "field 'stickyScrollView'", StickyScrollView.class);
    target.rl_scrollview_child = Utils.findRequiredViewAsType(source, R.id.rl_scrollview_child, "field 'rl_scrollview_child'", RelativeLayout.class);
    target.rl_gamedetail_video = Utils.findRequiredViewAsType(source, R.id.rl_gamedetail_video, "field 'rl_gamedetail_video'", RelativeLayout.class);
    // For clickable views the lookup and the cast are separate steps. The same uncast View object
    // is needed both for the typed activity field and for the listener registration and unbind
    // reference.
    view = Utils.findRequiredView(source, R.id.iv_gamedetail_videoimgs, "field 'iv_gamedetail_videoimgs' and method 'onClick'");
    target.iv_gamedetail_videoimgs = Utils.castView(view, R.id.iv_gamedetail_videoimgs, "field 'iv_gamedetail_videoimgs'", ImageView.class);
    videoImagesView = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous one is still
    // pending, so a quick double tap leads to a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to the same target.onClick. The view passed
        // in is the only thing that tells the handler which element was tapped.
        target.onClick(v);
      }
    });
    target.rl_cover_num = Utils.findRequiredViewAsType(source, R.id.rl_cover_num, "field 'rl_cover_num'", RelativeLayout.class);
    target.tv_cover_num = Utils.findRequiredViewAsType(source, R.id.tv_cover_num, "field 'tv_cover_num'", TextView.class);
    target.tv_gamedetail_title = Utils.findRequiredViewAsType(source, R.id.tv_gamedetail_title, "field 'tv_gamedetail_title'", TextView.class);
    target.tv_gamedetail_othertitle = Utils.findRequiredViewAsType(source, R.id.tv_gamedetail_othertitle, "field 'tv_gamedetail_othertitle'", TextView.class);
    target.tv_gamedetail_wantcount = Utils.findRequiredViewAsType(source, R.id.tv_gamedetail_wantcount, "field 'tv_gamedetail_wantcount'", TextView.class);
    target.tv_gamedetail_score = Utils.findRequiredViewAsType(source, R.id.tv_gamedetail_score, "field 'tv_gamedetail_score'", TextView.class);
    target.iv_gamedetail_score = Utils.findRequiredViewAsType(source, R.id.iv_gamedetail_score, "field 'iv_gamedetail_score'", ImageView.class);
    // The five star fields map to ids with a different spelling (iv_gamedetail_star1 fills
    // iv_star1, and so on up to star5). They stay in one-to-one order, so star N's id fills
    // iv_starN.
    target.iv_star1 = Utils.findRequiredViewAsType(source, R.id.iv_gamedetail_star1, "field 'iv_star1'", ImageView.class);
    target.iv_star2 = Utils.findRequiredViewAsType(source, R.id.iv_gamedetail_star2, "field 'iv_star2'", ImageView.class);
    target.iv_star3 = Utils.findRequiredViewAsType(source, R.id.iv_gamedetail_star3, "field 'iv_star3'", ImageView.class);
    target.iv_star4 = Utils.findRequiredViewAsType(source, R.id.iv_gamedetail_star4, "field 'iv_star4'", ImageView.class);
    target.iv_star5 = Utils.findRequiredViewAsType(source, R.id.iv_gamedetail_star5, "field 'iv_star5'", ImageView.class);
    // The score count text is both stored as a TextView field and wired to onClick, using the same
    // find, cast, keep and listen sequence as the video image view.
    view = Utils.findRequiredView(source, R.id.tv_gamedetail_scorecount, "field 'tv_gamedetail_scorecount' and method 'onClick'");
    target.tv_gamedetail_scorecount = Utils.castView(view, R.id.tv_gamedetail_scorecount, "field 'tv_gamedetail_scorecount'", TextView.class);
    scoreCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for display only. Unlike the neighbouring score views, no listener is attached here.
    target.ll_gamedetail_unrating = Utils.findRequiredViewAsType(source, R.id.ll_gamedetail_unrating, "field 'll_gamedetail_unrating'", LinearLayout.class);
    // The want-play text view is clickable. Its raw view is kept in wantPlayView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_gamedetail_wantplay, "field 'tv_gamedetail_wantplay' and method 'onClick'");
    target.tv_gamedetail_wantplay = Utils.castView(view, R.id.tv_gamedetail_wantplay, "field 'tv_gamedetail_wantplay'", TextView.class);
    wantPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The evaluate text view is clickable. Its raw view is kept in evaluateView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_gamedetail_evaluate, "field 'tv_gamedetail_evaluate' and method 'onClick'");
    target.tv_gamedetail_evaluate = Utils.castView(view, R.id.tv_gamedetail_evaluate, "field 'tv_gamedetail_evaluate'", TextView.class);
    evaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A RelativeLayout rather than a TextView is the click target here. The cast checks the layout
    // type before the listener is set.
    view = Utils.findRequiredView(source, R.id.rl_gamedetail_rated, "field 'rl_gamedetail_rated' and method 'onClick'");
    target.rl_gamedetail_rated = Utils.castView(view, R.id.rl_gamedetail_rated, "field 'rl_gamedetail_rated'", RelativeLayout.class);
    ratedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_gamedetail_myscore = Utils.findRequiredViewAsType(source, R.id.rl_gamedetail_myscore, "field 'rl_gamedetail_myscore'", RelativeLayout.class);
    target.civ_gamedetail_myavatar = Utils.findRequiredViewAsType(source, R.id.civ_gamedetail_myavatar, "field 'civ_gamedetail_myavatar'", CircleImageView.class);
    target.tv_gamedetail_myaction = Utils.findRequiredViewAsType(source, R.id.tv_gamedetail_myaction, "field 'tv_gamedetail_myaction'", TextView.class);
    // The five "my star" views bind to ids that match their field names exactly, unlike iv_star1
    // to iv_star5 above.
    target.iv_gamedetail_mystar1 = Utils.findRequiredViewAsType(source, R.id.iv_gamedetail_mystar1, "field 'iv_gamedetail_mystar1'", ImageView.class);
    target.iv_gamedetail_mystar2 = Utils.findRequiredViewAsType(source, R.id.iv_gamedetail_mystar2, "field 'iv_gamedetail_mystar2'", ImageView.class);
    target.iv_gamedetail_mystar3 = Utils.findRequiredViewAsType(source, R.id.iv_gamedetail_mystar3, "field 'iv_gamedetail_mystar3'", ImageView.class);
    target.iv_gamedetail_mystar4 = Utils.findRequiredViewAsType(source, R.id.iv_gamedetail_mystar4, "field 'iv_gamedetail_mystar4'", ImageView.class);
    target.iv_gamedetail_mystar5 = Utils.findRequiredViewAsType(source, R.id.iv_gamedetail_mystar5, "field 'iv_gamedetail_mystar5'", ImageView.class);
    target.tv_gamedetail_mycomment = Utils.findRequiredViewAsType(source, R.id.tv_gamedetail_mycomment, "field 'tv_gamedetail_mycomment'", TextView.class);
    target.rl_gamedetail_tag_title = Utils.findRequiredViewAsType(source, R.id.rl_gamedetail_tag_title, "field 'rl_gamedetail_tag_title'", RelativeLayout.class);
    target.tfl_gamedetail_tag = Utils.findRequiredViewAsType(source, R.id.tfl_gamedetail_tag, "field 'tfl_gamedetail_tag'", TagFlowLayout.class);
    // Stored as a plain View with no cast, so any view type at this id in the layout is accepted.
    target.line_section_indicator = Utils.findRequiredView(source, R.id.line_section_indicator, "field 'line_section_indicator'");
    // CommonTabLayout comes from the FlycoTabLayout library. The cast fails if the layout declares
    // a different widget at section_indicator.
    target.section_indicator = Utils.findRequiredViewAsType(source, R.id.section_indicator, "field 'section_indicator'", CommonTabLayout.class);
    target.ll_section_indicator = Utils.findRequiredViewAsType(source, R.id.ll_section_indicator, "field 'll_section_indicator'", LinearLayout.class);
    target.ll_game_award_container = Utils.findRequiredViewAsType(source, R.id.ll_game_award_container, "field 'll_game_award_container'", LinearLayout.class);
    target.ll_game_award_list_container = Utils.findRequiredViewAsType(source, R.id.ll_game_award_list_container, "field 'll_game_award_list_container'", LinearLayout.class);
    target.ll_game_recommend_container = Utils.findRequiredViewAsType(source, R.id.ll_game_recommend_container, "field 'll_game_recommend_container'", LinearLayout.class);
    target.expand_text_recommend = Utils.findRequiredViewAsType(source, R.id.expand_text_recommend, "field 'expand_text_recommend'", ExpandableTextView.class);
    target.ll_game_latest_release_container = Utils.findRequiredViewAsType(source, R.id.ll_game_latest_release_container, "field 'll_game_latest_release_container'", LinearLayout.class);
    target.tv_game_version_latest = Utils.findRequiredViewAsType(source, R.id.tv_game_version_latest, "field 'tv_game_version_latest'", TextView.class);
    target.tv_game_version_latest_date = Utils.findRequiredViewAsType(source, R.id.tv_game_version_latest_date, "field 'tv_game_version_latest_date'", TextView.class);
    target.expand_text_version_latest_tip = Utils.findRequiredViewAsType(source, R.id.expand_text_version_latest_tip, "field 'expand_text_version_latest_tip'", ExpandableTextView.class);
    target.ll_gamedetail_publisher = Utils.findRequiredViewAsType(source, R.id.ll_gamedetail_publisher, "field 'll_gamedetail_publisher'", LinearLayout.class);
    target.tv_gamedetail_publisher = Utils.findRequiredViewAsType(source, R.id.tv_gamedetail_publisher, "field 'tv_gamedetail_publisher'", TextView.class);
    target.ll_gamedetail_developer = Utils.findRequiredViewAsType(source, R.id.ll_gamedetail_developer, "field 'll_gamedetail_developer'", LinearLayout.class);
    target.tv_gamedetail_developer = Utils.findRequiredViewAsType(source, R.id.tv_gamedetail_developer, "field 'tv_gamedetail_developer'", TextView.class);
    target.rl_gamedetail_platforms = Utils.findRequiredViewAsType(source, R.id.rl_gamedetail_platforms, "field 'rl_gamedetail_platforms'", RelativeLayout.class);
    target.tfl_gamedetail_platforms = Utils.findRequiredViewAsType(source, R.id.tfl_gamedetail_platforms, "field 'tfl_gamedetail_platforms'", TagFlowLayout.class);
    target.tv_gamedetail_platforms = Utils.findRequiredViewAsType(source, R.id.tv_gamedetail_platforms, "field 'tv_gamedetail_platforms'", TextView.class);
    target.tv_gamedetail_gene = Utils.findRequiredViewAsType(source, R.id.tv_gamedetail_gene, "field 'tv_gamedetail_gene'", TextView.class);
    target.ll_gamedetail_size = Utils.findRequiredViewAsType(source, R.id.ll_gamedetail_size, "field 'll_gamedetail_size'", LinearLayout.class);
    target.tv_gamedetail_size = Utils.findRequiredViewAsType(source, R.id.tv_gamedetail_size, "field 'tv_gamedetail_size'", TextView.class);
    target.ll_gamedetail_website = Utils.findRequiredViewAsType(source, R.id.ll_gamedetail_website, "field 'll_gamedetail_website'", LinearLayout.class);
    target.tv_gamedetail_website = Utils.findRequiredViewAsType(source, R.id.tv_gamedetail_website, "field 'tv_gamedetail_website'", TextView.class);
    // Both the "_old" sale-date group and the newer group below are bound. Every one of these ids
    // must exist in the layout, or construction throws partway through.
    target.ll_gamedetail_publish_date_old = Utils.findRequiredViewAsType(source, R.id.ll_gamedetail_publish_date_old, "field 'll_gamedetail_publish_date_old'", LinearLayout.class);
    target.ll_gamedetail_earliest_sale_old = Utils.findRequiredViewAsType(source, R.id.ll_gamedetail_earliest_sale_old, "field 'll_gamedetail_earliest_sale_old'", LinearLayout.class);
    target.tv_gamedetail_earliest_sale_old = Utils.findRequiredViewAsType(source, R.id.tv_gamedetail_earliest_sale_old, "field 'tv_gamedetail_earliest_sale_old'", TextView.class);
    target.ll_gamedetail_chinese_sale_old = Utils.findRequiredViewAsType(source, R.id.ll_gamedetail_chinese_sale_old, "field 'll_gamedetail_chinese_sale_old'", LinearLayout.class);
    target.tv_gamedetail_chinese_sale_old = Utils.findRequiredViewAsType(source, R.id.tv_gamedetail_chinese_sale_old, "field 'tv_gamedetail_chinese_sale_old'", TextView.class);
    target.ll_gamedetail_mainland_sale_old = Utils.findRequiredViewAsType(source, R.id.ll_gamedetail_mainland_sale_old, "field 'll_gamedetail_mainland_sale_old'", LinearLayout.class);
    target.tv_gamedetail_mainland_sale_old = Utils.findRequiredViewAsType(source, R.id.tv_gamedetail_mainland_sale_old, "field 'tv_gamedetail_mainland_sale_old'", TextView.class);
    target.ll_gamedetail_cnserver_sale_old = Utils.findRequiredViewAsType(source, R.id.ll_gamedetail_cnserver_sale_old, "field 'll_gamedetail_cnserver_sale_old'", LinearLayout.class);
    target.tv_gamedetail_cnserver_sale_old = Utils.findRequiredViewAsType(source, R.id.tv_gamedetail_cnserver_sale_old, "field 'tv_gamedetail_cnserver_sale_old'", TextView.class);
    // Start of the newer release-date group. Each row has a container, a title text and a value
    // text, and all three are required.
    target.ll_gamedetail_publish_date_new = Utils.findRequiredViewAsType(source, R.id.ll_gamedetail_publish_date_new, "field 'll_gamedetail_publish_date_new'", LinearLayout.class);
    target.tv_gamedetail_publish_date_new = Utils.findRequiredViewAsType(source, R.id.tv_gamedetail_publish_date_new, "field 'tv_gamedetail_publish_date_new'", TextView.class);
    target.ll_gamedetail_earliest_sale = Utils.findRequiredViewAsType(source, R.id.ll_gamedetail_earliest_sale, "field 'll_gamedetail_earliest_sale'", LinearLayout.class);
    target.tv_gamedetail_earliest_sale_title = Utils.findRequiredViewAsType(source, R.id.tv_gamedetail_earliest_sale_title, "field 'tv_gamedetail_earliest_sale_title'", TextView.class);
    target.tv_gamedetail_earliest_sale = Utils.findRequiredViewAsType(source, R.id.tv_gamedetail_earliest_sale, "field 'tv_gamedetail_earliest_sale'", TextView.class);
    target.ll_gamedetail_chinese_sale = Utils.findRequiredViewAsType(source, R.id.ll_gamedetail_chinese_sale, "field 'll_gamedetail_chinese_sale'", LinearLayout.class);
    target.tv_gamedetail_chinese_sale_title = Utils.findRequiredViewAsType(source, R.id.tv_gamedetail_chinese_sale_title, "field 'tv_gamedetail_chinese_sale_title'", TextView.class);
    target.tv_gamedetail_chinese_sale = Utils.findRequiredViewAsType(source, R.id.tv_gamedetail_chinese_sale, "field 'tv_gamedetail_chinese_sale'", TextView.class);
    target.ll_gamedetail_mainland_sale = Utils.findRequiredViewAsType(source, R.id.ll_gamedetail_mainland_sale, "field 'll_gamedetail_mainland_sale'", LinearLayout.class);
    target.tv_gamedetail_mainland_sale_title = Utils.findRequiredViewAsType(source, R.id.tv_gamedetail_mainland_sale_title, "field 'tv_gamedetail_mainland_sale_title'", TextView.class);
    target.tv_gamedetail_mainland_sale = Utils.findRequiredViewAsType(source, R.id.tv_gamedetail_mainland_sale, "field 'tv_gamedetail_mainland_sale'", TextView.class);
    target.ll_gamedetail_cnserver_sale = Utils.findRequiredViewAsType(source, R.id.ll_gamedetail_cnserver_sale, "field 'll_gamedetail_cnserver_sale'", LinearLayout.class);
    target.tv_gamedetail_cnserver_sale_title = Utils.findRequiredViewAsType(source, R.id.tv_gamedetail_cnserver_sale_title, "field 'tv_gamedetail_cnserver_sale_title'", TextView.class);
    target.tv_gamedetail_cnserver_sale = Utils.findRequiredViewAsType(source, R.id.tv_gamedetail_cnserver_sale, "field 'tv_gamedetail_cnserver_sale'", TextView.class);
    target.ll_gamedetail_language = Utils.findRequiredViewAsType(source, R.id.ll_gamedetail_language, "field 'll_gamedetail_language'", LinearLayout.class);
    target.tv_gamedetail_language = Utils.findRequiredViewAsType(source, R.id.tv_gamedetail_language, "field 'tv_gamedetail_language'", TextView.class);
    target.ll_gamedetail_gene = Utils.findRequiredViewAsType(source, R.id.ll_gamedetail_gene, "field 'll_gamedetail_gene'", LinearLayout.class);
    // Third ExpandableTextView bound on this screen, after expand_text_recommend and
    // expand_text_version_latest_tip. All three come from the app's own widget package.
    target.expand_text_view = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expand_text_view'", ExpandableTextView.class);
    target.ll_gamedetail_reviews_container = Utils.findRequiredViewAsType(source, R.id.ll_gamedetail_reviews_container, "field 'll_gamedetail_reviews_container'", LinearLayout.class);
    // The article section header is clickable. It is cast to RelativeLayout for the activity field
    // and kept in articleTitleView.
    view = Utils.findRequiredView(source, R.id.rl_gamedetail_article_title, "field 'rl_gamedetail_article_title' and method 'onClick'");
    target.rl_gamedetail_article_title = Utils.castView(view, R.id.rl_gamedetail_article_title, "field 'rl_gamedetail_article_title'", RelativeLayout.class);
    articleTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_gamedetail_article_count = Utils.findRequiredViewAsType(source, R.id.tv_gamedetail_article_count, "field 'tv_gamedetail_article_count'", TextView.class);
    target.rv_gamedetail_article = Utils.findRequiredViewAsType(source, R.id.rv_gamedetail_article, "field 'rv_gamedetail_article'", RecyclerView.class);
    // Divider lines are stored as plain View without a cast, the same as line_section_indicator.
    target.v_gamedetail_article_line = Utils.findRequiredView(source, R.id.v_gamedetail_article_line, "field 'v_gamedetail_article_line'");
    // The remark section header follows the same clickable pattern as the article header above it.
    view = Utils.findRequiredView(source, R.id.rl_gamedetail_remark_title, "field 'rl_gamedetail_remark_title' and method 'onClick'");
    target.rl_gamedetail_remark_title = Utils.castView(view, R.id.rl_gamedetail_remark_title, "field 'rl_gamedetail_remark_title'", RelativeLayout.class);
    remarkTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_gamedetail_remark_count = Utils.findRequiredViewAsType(source, R.id.tv_gamedetail_remark_count, "field 'tv_gamedetail_remark_count'", TextView.class);
    target.rv_gamedetail_remark = Utils.findRequiredViewAsType(source, R.id.rv_gamedetail_remark, "field 'rv_gamedetail_remark'", RecyclerView.class);
    target.v_gamedetail_remark_line = Utils.findRequiredView(source, R.id.v_gamedetail_remark_line, "field 'v_gamedetail_remark_line'");
    // The remark "check more" text is both a TextView field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_gamedetail_remark_check_more, "field 'tv_gamedetail_remark_check_more' and method 'onClick'");
    target.tv_gamedetail_remark_check_more = Utils.castView(view, R.id.tv_gamedetail_remark_check_more, "field 'tv_gamedetail_remark_check_more'", TextView.class);
    remarkCheckMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The club divider is bound before the club header, which does not match the order of the
    // article and remark sections. The order of these calls only matters for which lookup fails
    // first.
    target.v_gamedetail_club_line = Utils.findRequiredView(source, R.id.v_gamedetail_club_line, "field 'v_gamedetail_club_line'");
    // The club section header is clickable and is kept in clubTitleView for unbind.
    view = Utils.findRequiredView(source, R.id.rl_gamedetail_club_title, "field 'rl_gamedetail_club_title' and method 'onClick'");
    target.rl_gamedetail_club_title = Utils.castView(view, R.id.rl_gamedetail_club_title, "field 'rl_gamedetail_club_title'", RelativeLayout.class);
    clubTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_gamedetail_club_count = Utils.findRequiredViewAsType(source, R.id.tv_gamedetail_club_count, "field 'tv_gamedetail_club_count'", TextView.class);
    target.rv_gamedetail_club = Utils.findRequiredViewAsType(source, R.id.rv_gamedetail_club, "field 'rv_gamedetail_club'", RecyclerView.class);
    // The club "check more" text is both a TextView field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_gamedetail_club_check_more, "field 'tv_gamedetail_club_check_more' and method 'onClick'");
    target.tv_gamedetail_club_check_more = Utils.castView(view, R.id.tv_gamedetail_club_check_more, "field 'tv_gamedetail_club_check_more'", TextView.class);
    clubCheckMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_gamedetail_more_developer_games_container = Utils.findRequiredViewAsType(source, R.id.ll_gamedetail_more_developer_games_container, "field 'll_gamedetail_more_developer_games_container'", LinearLayout.class);
    // The bottom download bar and its three texts are bound for display only, with no listeners.
    target.rl_download_bottom = Utils.findRequiredViewAsType(source, R.id.rl_download_bottom, "field 'rl_download_bottom'", RelativeLayout.class);
    target.tv_download_title = Utils.findRequiredViewAsType(source, R.id.tv_download_title, "field 'tv_download_title'", TextView.class);
    target.tv_download_price = Utils.findRequiredViewAsType(source, R.id.tv_download_price, "field 'tv_download_price'", TextView.class);
    target.tv_download_get = Utils.findRequiredViewAsType(source, R.id.tv_download_get, "field 'tv_download_get'", TextView.class);
    // Click-only binding: the description mentions only the method, and no activity field is
    // written. titleRightView becomes the sole reference to the view.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Click-only binding for the score card. The view is still required, so a missing id throws
    // even though no field receives it.
    view = Utils.findRequiredView(source, R.id.cv_gamedetail_score, "method 'onClick'");
    scoreCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Click-only binding for the score layout. Its listener routes to the same onClick as every
    // other clickable view.
    view = Utils.findRequiredView(source, R.id.rl_gamedetail_score, "method 'onClick'");
    scoreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last click-only binding. After this line all fourteen listeners are installed and every
    // binding field is non-null.
    view = Utils.findRequiredView(source, R.id.tv_game_history_versions, "method 'onClick'");
    historyVersionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still reach the activity.
    GameDetailActivity target = activity;
    // A second unbind finds activity already null and throws, instead of trying to clear fields on
    // an activity it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field wipe, so the guard above rejects any later call even if a line
    // below throws.
    activity = null;

    // Nulls every field the constructor filled, in the same order. After this the activity holds
    // no references to these views.
    target.pb_loading = null;
    target.error_layout = null;
    target.swipeRefreshLayout = null;
    target.tv_title = null;
    target.stickyScrollView = null;
    target.rl_scrollview_child = null;
    target.rl_gamedetail_video = null;
    target.iv_gamedetail_videoimgs = null;
    target.rl_cover_num = null;
    target.tv_cover_num = null;
    target.tv_gamedetail_title = null;
    target.tv_gamedetail_othertitle = null;
    target.tv_gamedetail_wantcount = null;
    target.tv_gamedetail_score = null;
    target.iv_gamedetail_score = null;
    target.iv_star1 = null;
    target.iv_star2 = null;
    target.iv_star3 = null;
    target.iv_star4 = null;
    target.iv_star5 = null;
    target.tv_gamedetail_scorecount = null;
    target.ll_gamedetail_unrating = null;
    target.tv_gamedetail_wantplay = null;
    target.tv_gamedetail_evaluate = null;
    target.rl_gamedetail_rated = null;
    target.rl_gamedetail_myscore = null;
    target.civ_gamedetail_myavatar = null;
    target.tv_gamedetail_myaction = null;
    target.iv_gamedetail_mystar1 = null;
    target.iv_gamedetail_mystar2 = null;
    target.iv_gamedetail_mystar3 = null;
    target.iv_gamedetail_mystar4 = null;
    target.iv_gamedetail_mystar5 = null;
    target.tv_gamedetail_mycomment = null;
    target.rl_gamedetail_tag_title = null;
    target.tfl_gamedetail_tag = null;
    // The untyped divider and tab views are cleared the same way as the typed fields. Nulling does
    // not depend on the declared type.
    target.line_section_indicator = null;
    target.section_indicator = null;
    target.ll_section_indicator = null;
    target.ll_game_award_container = null;
    target.ll_game_award_list_container = null;
    target.ll_game_recommend_container = null;
    target.expand_text_recommend = null;
    target.ll_game_latest_release_container = null;
    target.tv_game_version_latest = null;
    target.tv_game_version_latest_date = null;
    target.expand_text_version_latest_tip = null;
    target.ll_gamedetail_publisher = null;
    target.tv_gamedetail_publisher = null;
    target.ll_gamedetail_developer = null;
    target.tv_gamedetail_developer = null;
    target.rl_gamedetail_platforms = null;
    target.tfl_gamedetail_platforms = null;
    target.tv_gamedetail_platforms = null;
    target.tv_gamedetail_gene = null;
    target.ll_gamedetail_size = null;
    target.tv_gamedetail_size = null;
    target.ll_gamedetail_website = null;
    target.tv_gamedetail_website = null;
    // The old and new date groups are cleared together, mirroring the constructor, so neither set
    // outlives the binding.
    target.ll_gamedetail_publish_date_old = null;
    target.ll_gamedetail_earliest_sale_old = null;
    target.tv_gamedetail_earliest_sale_old = null;
    target.ll_gamedetail_chinese_sale_old = null;
    target.tv_gamedetail_chinese_sale_old = null;
    target.ll_gamedetail_mainland_sale_old = null;
    target.tv_gamedetail_mainland_sale_old = null;
    target.ll_gamedetail_cnserver_sale_old = null;
    target.tv_gamedetail_cnserver_sale_old = null;
    target.ll_gamedetail_publish_date_new = null;
    target.tv_gamedetail_publish_date_new = null;
    target.ll_gamedetail_earliest_sale = null;
    target.tv_gamedetail_earliest_sale_title = null;
    target.tv_gamedetail_earliest_sale = null;
    target.ll_gamedetail_chinese_sale = null;
    target.tv_gamedetail_chinese_sale_title = null;
    target.tv_gamedetail_chinese_sale = null;
    target.ll_gamedetail_mainland_sale = null;
    target.tv_gamedetail_mainland_sale_title = null;
    target.tv_gamedetail_mainland_sale = null;
    target.ll_gamedetail_cnserver_sale = null;
    target.tv_gamedetail_cnserver_sale_title = null;
    target.tv_gamedetail_cnserver_sale = null;
    target.ll_gamedetail_language = null;
    target.tv_gamedetail_language = null;
    target.ll_gamedetail_gene = null;
    target.expand_text_view = null;
    target.ll_gamedetail_reviews_container = null;
    // Clickable views such as this header lose their activity field here. Their listeners are
    // removed further down through this binding's own references.
    target.rl_gamedetail_article_title = null;
    target.tv_gamedetail_article_count = null;
    target.rv_gamedetail_article = null;
    target.v_gamedetail_article_line = null;
    target.rl_gamedetail_remark_title = null;
    target.tv_gamedetail_remark_count = null;
    target.rv_gamedetail_remark = null;
    target.v_gamedetail_remark_line = null;
    target.tv_gamedetail_remark_check_more = null;
    target.v_gamedetail_club_line = null;
    target.rl_gamedetail_club_title = null;
    target.tv_gamedetail_club_count = null;
    target.rv_gamedetail_club = null;
    target.tv_gamedetail_club_check_more = null;
    target.ll_gamedetail_more_developer_games_container = null;
    target.rl_download_bottom = null;
    target.tv_download_title = null;
    target.tv_download_price = null;
    // This is the last activity field. From here on, only the binding's own references to the
    // clickable views remain.
    target.tv_download_get = null;

    // Each anonymous listener captures the target activity. Setting the listener to null cuts the
    // link from the view back to the activity, and nulling the field then releases the view from
    // this binding.
    videoImagesView.setOnClickListener(null);
    videoImagesView = null;
    scoreCountView.setOnClickListener(null);
    scoreCountView = null;
    wantPlayView.setOnClickListener(null);
    wantPlayView = null;
    evaluateView.setOnClickListener(null);
    evaluateView = null;
    ratedView.setOnClickListener(null);
    ratedView = null;
    articleTitleView.setOnClickListener(null);
    articleTitleView = null;
    remarkTitleView.setOnClickListener(null);
    remarkTitleView = null;
    remarkCheckMoreView.setOnClickListener(null);
    remarkCheckMoreView = null;
    clubTitleView.setOnClickListener(null);
    clubTitleView = null;
    clubCheckMoreView.setOnClickListener(null);
    clubCheckMoreView = null;
    // The four click-only views are cleared last. Their listeners can only be removed through
    // these fields, because the activity never held them.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    scoreCardView.setOnClickListener(null);
    scoreCardView = null;
    scoreLayoutView.setOnClickListener(null);
    scoreLayoutView = null;
    // After this the binding holds no views and no activity. Any further unbind call fails at the
    // guard above.
    historyVersionsView.setOnClickListener(null);
    historyVersionsView = null;
  }
}
