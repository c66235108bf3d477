/*
 * Main screen where a SlidingMenu holds a MenuLeftFragment behind the page content, and
 * switchContent changes which fragment is shown in main_content_frame. onCreate builds the menu,
 * gives it a plain FrameLayout as the menu area and fills that frame with the menu fragment.
 * onPostCreate then moves the window's view into the SlidingMenu and clicks the menu button of the
 * requested tab. findViewById falls back to the SlidingMenu because menu views are not in the
 * window until that move. The SlidingActivityBase methods forward to the one SlidingMenu.
 */
package com.renleria.vgtime.activitys;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseActivity;
import com.renleria.vgtime.fragments.MenuLeftFragment;
import com.renleria.vgtime.widget.slidingmenulib.SlidingMenu;
import com.renleria.vgtime.widget.slidingmenulib.app.SlidingActivityBase;

/**
 * 主页面：左侧滑动菜单（MenuLeftFragment）加上菜单切换的内容页。
 * 打开时显示EXTRA_TAB_INDEX指定的菜单栏目，默认是第一个栏目资讯。
 */
public class MainActivity extends BaseActivity implements SlidingActivityBase {

	/** 打开时要显示的菜单栏目序号：0 资讯，1 视频，2 游戏，3 收藏，4 消息 */
	public static final String EXTRA_TAB_INDEX = "EXTRA_TAB_INDEX";
	/** 资讯 */
	public static final int DEFAULT_TAB = 0;
	/** 收藏（登录用户自己的内容） */
	public static final int TARGET_TAB = 3;

	/** 菜单中各栏目的按钮，顺序即栏目序号 */
	private static final int[] MENU_ITEMS = { R.id.headlinesBtnLayout, R.id.recommendgamesBtnLayout,
			R.id.evaluationBtnLayout, R.id.myvideoBtnLayout, R.id.mygamesBtnLayout };

	private SlidingMenu slidingMenu;
	private TextView tv_main_title;
	/** 当前显示的内容页 */
	private Fragment content;
	/** 为true时标题栏与内容一起滑动（整个窗口），否则只滑动内容区 */
	private boolean slidingActionBarEnabled = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must exist before the first findViewById, since the override below falls back to it
		// whenever the window lacks an id.
		slidingMenu = new SlidingMenu(this);
		setContentView(R.layout.view_main);

		// The fragment transaction needs a container with a known id; setBehindContentView hands
		// this frame to the SlidingMenu as its menu.
		FrameLayout menuFrame = new FrameLayout(this);
		menuFrame.setId(R.id.main_menu_frame);
		setBehindContentView(menuFrame);
		// commit is not run at once; onPostCreate later looks up a menu button by id, so it
		// depends on the menu fragment's views being there by then.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.main_menu_frame, new MenuLeftFragment(slidingMenu)).commit();

		tv_main_title = (TextView) findViewById(R.id.tv_main_title);
		ImageView iv_main_menu = (ImageView) findViewById(R.id.iv_main_menu);
		iv_main_menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggle();
			}
		});
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		attachSlidingMenu();

		// 菜单此时已创建，由菜单打开指定栏目，菜单的选中状态与内容一致
		int index = getIntent().getIntExtra(EXTRA_TAB_INDEX, DEFAULT_TAB);
		// The index is not range-checked, so a value outside 0..4 throws
		// ArrayIndexOutOfBoundsException; for example, 3 clicks myvideoBtnLayout.
		findViewById(MENU_ITEMS[index]).performClick();
	}

	/**
	 * 滑动菜单在onPostCreate时才放入窗口，在此之前菜单中的view（如菜单fragment的容器）也要能找到
	 */
	@Override
	public <T extends View> T findViewById(int id) {
		T view = super.findViewById(id);
		if (view == null) {
			// Before attachSlidingMenu, views inside the menu are only reachable through
			// slidingMenu, so the lookup continues there when the window returns null.
			view = slidingMenu.findViewById(id);
		}
		return view;
	}

	/**
	 * 把页面放到滑动菜单的上层：整个窗口内容，或只是内容区
	 */
	private void attachSlidingMenu() {
		// When slidingActionBarEnabled is true, the decor view's first child is moved, which
		// includes the title bar; otherwise only the first child of the content area is moved.
		ViewGroup parent = slidingActionBarEnabled ? (ViewGroup) getWindow().getDecorView()
				: (ViewGroup) findViewById(android.R.id.content);
		View above = parent.getChildAt(0);
		// 菜单在页面下层，页面需要不透明的背景
		if (above.getBackground() == null) {
			// A resource id of 0 means the theme gives no window background, and the view is then
			// left transparent.
			TypedArray a = getTheme().obtainStyledAttributes(new int[] { android.R.attr.windowBackground });
			int background = a.getResourceId(0, 0);
			a.recycle();
			if (background != 0) {
				above.setBackgroundResource(background);
			}
		}
		// A view can have only one parent, so it is removed here before setContent puts it into
		// the SlidingMenu.
		parent.removeView(above);
		slidingMenu.setContent(above);
		parent.addView(slidingMenu, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * 切换内容页，由左侧菜单调用。已显示过的页面只是重新显示，保留其状态。
	 *
	 * @param fragment
	 *            要显示的页面
	 * @param title
	 *            标题栏文字
	 * @param type
	 *            栏目的内容类型（1 文章，3 视频，4 游戏）；各类型都放在同一内容区
	 */
	public void switchContent(Fragment fragment, String title, int type) {
		tv_main_title.setText(title);
		// Choosing the page already shown changes only the title; commitNow applies the change
		// before content is updated, so a later call sees the fragment as added and shows it
		// instead of adding it again.
		if (content != fragment) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			if (content != null) {
				transaction.hide(content);
			}
			if (fragment.isAdded()) {
				transaction.show(fragment);
			} else {
				transaction.add(R.id.main_content_frame, fragment);
			}
			transaction.commitNow();
			content = fragment;
		}
		// The menu closes even when the same page is chosen again.
		slidingMenu.showContent();
	}

	/**
	 * 显示或隐藏标题栏的标题文字
	 */
	public void setTitleVisible(boolean visible) {
		tv_main_title.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setBehindContentView(View view, ViewGroup.LayoutParams params) {
		// 菜单铺满SlidingMenu的菜单区（屏幕宽度减去露出的内容宽度），params不起作用
		slidingMenu.setMenu(view);
	}

	@Override
	public void setBehindContentView(int id) {
		// Inflating with a null root drops the layout params of the XML root; the view fills the
		// menu area anyway.
		setBehindContentView(getLayoutInflater().inflate(id, null));
	}

	@Override
	public void setBehindContentView(View view) {
		setBehindContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	@Override
	public void toggle() {
		slidingMenu.toggle();
	}

	@Override
	public void showContent() {
		slidingMenu.showContent();
	}

	@Override
	public void showMenu() {
		slidingMenu.showMenu();
	}

	@Override
	public void showSecondaryMenu() {
		// 只有左侧菜单，没有右侧菜单：内容保持在最上层
		slidingMenu.showContent();
	}

	/**
	 * 需在onCreate中调用（页面在onPostCreate时放入滑动菜单）
	 */
	@Override
	public void setSlidingActionBarEnabled(boolean b) {
		// Only read in attachSlidingMenu, so a change after onPostCreate has no effect.
		slidingActionBarEnabled = b;
	}
}
