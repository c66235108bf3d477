/*
 * Builds the left sliding menu: five section rows, a login/nickname button, an avatar image and a
 * settings icon, all handled by onClick. Choosing a section marks only that row as selected. It
 * then takes that section's fragment from the map, or creates it once with the sliding menu.
 * switchFragment passes the fragment, a title and a type number to MainActivity.switchContent. The
 * head and login button open the user info screen when the user is signed in and the login screen
 * otherwise. onResume refreshes the nickname and avatar from the stored user each time the menu is
 * shown.
 */
package com.renleria.vgtime.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.MainActivity;
import com.renleria.vgtime.activitys.users.LoginActivity;
import com.renleria.vgtime.activitys.users.SettingsActivity;
import com.renleria.vgtime.activitys.users.UserInfoActivity;
import com.renleria.vgtime.base.BaseFragment;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.RoundedImageView;
import com.renleria.vgtime.widget.slidingmenulib.SlidingMenu;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 主头菜单
 */
public class MenuLeftFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Static, so these row views are shared by all instances and point at whatever onCreateView
	 * inflated last.
	 */
	private static View headlinesBtnLayout; // headlines
	private static View recommendgamesBtnLayout; // recommendgames
	private static View evaluationBtnLayout; // evaluation
	private static View myvideoBtnLayout; // myvideo
	private static View mygamesBtnLayout; // mygames
	/**
	 * Holds the last chosen section and is never cleared, so once a section has been chosen,
	 * clicks on the head, the login button or settings also pass it to switchFragment again.
	 */
	private Fragment fragment = null;// 当前选中的Fragment
	/**
	 * Caches section fragments under the keys one to five, so each is created once per menu
	 * instance and then reused.
	 */
	private HashMap<String, Fragment> map = new HashMap<String, Fragment>();
	private Button btn_main_login;//登陆/昵称
	private SlidingMenu myslidingmenu;
	private ArrayList<String> typelist = new ArrayList<String>();

	private ImageView iv_settings;// 设置按钮
	private Context context;
	private RoundedImageView iv_left_menu_head;// 用户头像
	private String titletext;
	/**
	 * Type number passed on with the fragment: 3 for the video section, 4 for games and 1 for the
	 * others.
	 */
	private int type = 1;

	/**
	 * This constructor leaves myslidingmenu null, so section fragments created by such an instance
	 * receive null.
	 */
	public MenuLeftFragment() {

	}

	public MenuLeftFragment(SlidingMenu myslidingmenu) {
		this.myslidingmenu = myslidingmenu;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.left_menu, container, false);

		headlinesBtnLayout = view.findViewById(R.id.headlinesBtnLayout);// 资讯
		headlinesBtnLayout.setOnClickListener(this);
		// The headlines row starts selected before any click.
		headlinesBtnLayout.setSelected(true);

		recommendgamesBtnLayout = view.findViewById(R.id.recommendgamesBtnLayout);// 视频
		recommendgamesBtnLayout.setOnClickListener(this);

		evaluationBtnLayout = view.findViewById(R.id.evaluationBtnLayout);// 游戏
		evaluationBtnLayout.setOnClickListener(this);

		myvideoBtnLayout = view.findViewById(R.id.myvideoBtnLayout);// 收藏
		myvideoBtnLayout.setOnClickListener(this);

		mygamesBtnLayout = view.findViewById(R.id.mygamesBtnLayout);// 消息
		mygamesBtnLayout.setOnClickListener(this);

		btn_main_login = (Button) view.findViewById(R.id.btn_main_login);
		btn_main_login.setOnClickListener(this);

		iv_left_menu_head = (RoundedImageView) view.findViewById(R.id.iv_left_menu_head);
		iv_left_menu_head.setOnClickListener(this);

		iv_settings = (ImageView) view.findViewById(R.id.iv_settings);
		iv_settings.setOnClickListener(this);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		getView();
		// context is set only here, after onCreateView; onClick uses it for intents and onResume
		// uses it for the avatar load.
		context = getActivity();

	}

	@Override
	public void onResume() {
		super.onResume();

		// 1.判断用户的登陆状态，进行显示
		// 2.登陆之后，更新用户名和头像的显示

		if (getUserBean(getActivity()) != null) {
			String nickname = getUserBean(getActivity()).getNickName();
			if (!Utils.isEmpty(nickname)) {
				btn_main_login.setText(nickname);
				// With a non-empty nickname, the button shows it and drops its background;
				// otherwise the layout's text and background stay.
				btn_main_login.setBackgroundDrawable(null);
			}

			String avatarUrl = getUserBean(getActivity()).getAvatarUrl();

			// An empty avatar URL shows the bundled default head; any other value goes through
			// Utils.geturl and is loaded into the head view.
			if (avatarUrl.equals("")) {
				// 显示默认头像
				iv_left_menu_head.setBackgroundResource(R.drawable.iv_user_head);

			} else {
				ImageAware imageAware = new ImageViewAware(iv_left_menu_head, false);
				// Uses the ImageLoader singleton for the avatar, replacing the inherited
				// imageLoader field.
				imageLoader = ImageLoader.getInstance();
				ImageLoaderManager.loadUserBitmap(imageLoader, context, Utils.geturl(avatarUrl), imageAware);
			}
		} else {
			iv_left_menu_head.setBackgroundResource(R.drawable.iv_user_head);

		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.iv_left_menu_head:
			case R.id.btn_main_login: // 头像或者登陆按钮
				if (getUserBean(getActivity()) != null) {
					// 判断是否登陆了，控制跳转
					Intent intent = new Intent(context, UserInfoActivity.class);
					startActivity(intent);
				} else {
					// 未登陆，让其登陆
					Intent intent = new Intent(context, LoginActivity.class);
					startActivity(intent);

				}

				break;

			case R.id.headlinesBtnLayout: // 资讯
				headlinesBtnLayout.setSelected(true);
				recommendgamesBtnLayout.setSelected(false);
				evaluationBtnLayout.setSelected(false);
				myvideoBtnLayout.setSelected(false);
				mygamesBtnLayout.setSelected(false);

				// Reuses the cached section fragment if present, so the same instance is shown
				// again.
				if (map.containsKey("one")) {
					fragment = map.get("one");
				} else {
					fragment = new ArticleFragment(myslidingmenu);
					map.put("one", fragment);
				}

				titletext = "资讯";
				type = 1;
				break;

			case R.id.recommendgamesBtnLayout: // 视频

				headlinesBtnLayout.setSelected(false);
				recommendgamesBtnLayout.setSelected(true);
				evaluationBtnLayout.setSelected(false);
				myvideoBtnLayout.setSelected(false);
				mygamesBtnLayout.setSelected(false);

				titletext = "视频";
				type = 3;
				if (map.containsKey("two")) {
					fragment = map.get("two");
				} else {
					fragment = new VideoFragment(myslidingmenu);
					map.put("two", fragment);
				}

				break;

			case R.id.evaluationBtnLayout: // 游戏

				headlinesBtnLayout.setSelected(false);
				recommendgamesBtnLayout.setSelected(false);
				evaluationBtnLayout.setSelected(true);
				myvideoBtnLayout.setSelected(false);
				mygamesBtnLayout.setSelected(false);

				titletext = "游戏";
				type = 4;

				if (map.containsKey("three")) {
					fragment = map.get("three");
				} else {
					fragment = new GameFragment(myslidingmenu);
					map.put("three", fragment);
				}

				break;

			case R.id.myvideoBtnLayout: // 收藏

				headlinesBtnLayout.setSelected(false);
				recommendgamesBtnLayout.setSelected(false);
				evaluationBtnLayout.setSelected(false);
				myvideoBtnLayout.setSelected(true);
				mygamesBtnLayout.setSelected(false);

				titletext = "收藏";
				type = 1;

				if (map.containsKey("four")) {
					fragment = map.get("four");
				} else {
					fragment = new CollectFragment(myslidingmenu);
					map.put("four", fragment);
				}

				break;

			case R.id.mygamesBtnLayout: // 消息

				headlinesBtnLayout.setSelected(false);
				recommendgamesBtnLayout.setSelected(false);
				evaluationBtnLayout.setSelected(false);
				myvideoBtnLayout.setSelected(false);
				mygamesBtnLayout.setSelected(true);

				titletext = "消息";
				type = 1;

				if (map.containsKey("five")) {
					fragment = map.get("five");
				} else {
					fragment = new MyReplyFragment();
					map.put("five", fragment);
				}

				break;

			case R.id.iv_settings:// 设置
				Utils.start(context, SettingsActivity.class);// 跳转
				break;
			default:
				break;
		}
		// Runs after every click; fragment is null only until the first section is chosen.
		if (fragment != null) {
			switchFragment(fragment, titletext, type);
		}

	}

	/**
	 * 切换fragment
	 * 
	 * @param fragment
	 */
	private void switchFragment(Fragment fragment, String titletext, int type) {
		// Returns when detached, since there is then no activity to switch content in.
		if (getActivity() == null) {

			return;
		}

		MainActivity fca = null;

		// The cast requires the host activity to be a MainActivity.
		fca = (MainActivity) getActivity();

		fca.switchContent(fragment, titletext, type);
	}

}
