/*
 * Builds the game section: five tab fragments are put in a map keyed by tab position, and a pager
 * adapter serves them to a ViewPager shown under a TabPageIndicator. The map must be filled before
 * the adapter is made, because the adapter's page count is the map's size. The adapter writes back
 * into the same map the fragments the fragment manager really holds, so the tab listener finds the
 * live "我的游戏" page and clears and reloads it each time that tab is selected. onResume and onPause
 * report the start and end of the page to AVAnalytics under one name.
 */
package com.renleria.vgtime.fragments;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.avos.avoscloud.AVAnalytics;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseFragment;
import com.renleria.vgtime.widget.slidingmenulib.SlidingMenu;
import com.renleria.vgtime.widget.viewpagerindicator.TabPageIndicator;

import java.util.HashMap;

/**
 * 游戏页面fragment：推荐、前瞻、发售、我的游戏、我的评分
 */
public class GameFragment extends BaseFragment {

	/**
	 * One page per title; the fragments built in onActivityCreated use the same order.
	 */
	private static final String[] TITLE = new String[] { "推荐", "前瞻", "发售", "我的游戏", "我的评分" };
	/** 我的游戏 only loads when asked to, so it is loaded each time its tab is selected. */
	private static final int TAB_MYGAMES = 3;
	/** collectType of games */
	private static final int COLLECT_TYPE_GAME = 4;
	/**
	 * Keys are tab positions; the adapter shares this map and updates it as pages are attached.
	 */
	private HashMap<Integer, Fragment> fragmentmaps = new HashMap<Integer, Fragment>();
	private Context context;
	private MyFragmentPagerAdapter pageadapter;
	private SlidingMenu slidingMenu;

	public GameFragment() {
	}

	/**
	 * The sliding menu is handed to the first two tabs only.
	 */
	public GameFragment(SlidingMenu slidingMenu) {
		this.slidingMenu = slidingMenu;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout holds the pager and indicator that onActivityCreated looks up by id.
		View convertView = inflater.inflate(R.layout.fragment_article,
				container, false);
		return convertView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View view = getView();
		context = getActivity();

		// New fragments are built on each call; after recreation FragmentPagerAdapter finds the
		// existing ones by tag instead of calling getItem, and instantiateItem replaces these
		// entries with them.
		fragmentmaps.put(0, new RcmGameFragment(slidingMenu));
		fragmentmaps.put(1, new PprFragment(slidingMenu));
		fragmentmaps.put(2, new SaleFragment(context));
		fragmentmaps.put(TAB_MYGAMES, new MyGamesFragment());
		fragmentmaps.put(4, new MyScoreFragment(context));
		pageadapter = new MyFragmentPagerAdapter(getChildFragmentManager(),
				TITLE, fragmentmaps);

		ViewPager vPager = (ViewPager) view.findViewById(R.id.vPagerpaper_article);
		vPager.setAdapter(pageadapter);
		// A limit of 5 exceeds the five pages' neighbours, so every page stays alive once created.
		vPager.setOffscreenPageLimit(5);

		TabPageIndicator indicator = (TabPageIndicator) view.findViewById(R.id.indicator_article);
		indicator.setViewPager(vPager);
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Only this tab is refreshed on selection; the others keep what they loaded.
				if (position == TAB_MYGAMES) {
					// The map holds the instance the manager shows, so the reload reaches the
					// visible page.
					MyGamesFragment mygames = (MyGamesFragment) fragmentmaps.get(TAB_MYGAMES);
					mygames.clean();
					mygames.getUserCollect(COLLECT_TYPE_GAME, 1);
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	class MyFragmentPagerAdapter extends FragmentPagerAdapter {
		private String[] title;
		private HashMap<Integer, Fragment> fragmentmaps;

		private MyFragmentPagerAdapter(FragmentManager fm, String[] title,
				HashMap<Integer, Fragment> fragmentmaps) {
			super(fm);
			this.title = title;
			this.fragmentmaps = fragmentmaps;
		}

		@Override
		public Fragment getItem(int position) {
			return fragmentmaps.get(position);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			// Records the fragment really attached, which after recreation differs from the one
			// getItem would return.
			fragmentmaps.put(position, fragment);
			return fragment;
		}

		@Override
		public int getCount() {
			// Five while all five tabs are in the map.
			return fragmentmaps.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return title[position];
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Start and end are paired under the same name so the time on the page is counted.
		AVAnalytics.onFragmentEnd("my-game-fragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		AVAnalytics.onFragmentStart("my-game-fragment");
	}
}
