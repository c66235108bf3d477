/*
 * Hosts four video tabs in a ViewPager with a tab indicator. onActivityCreated creates one
 * VideoItemFragment for each TITLE entry, keyed by its index, and the pager adapter serves the
 * pages from that map and takes tab labels from TITLE. onResume and onPause open and close an
 * AVAnalytics fragment session under a fixed name.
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
 * 视频页面fragment
 */
public class VideoFragment extends BaseFragment {

	/**
	 * Index i is both the tab label and the number passed to the i-th VideoItemFragment.
	 */
	private static final String[] TITLE = new String[] { "原创", "预告片", "字幕组",
			"报道" };
	/**
	 * Keys are page positions from 0 to TITLE.length - 1.
	 */
	private HashMap<Integer, Fragment> fragmentmaps = new HashMap<Integer, Fragment>();
	private Context context;
	private MyFragmentPagerAdapter pageadapter;
	private SlidingMenu slidingMenu;

	public VideoFragment() {
	}
	
	/**
	 * The menu is passed on to every child page.
	 */
	public VideoFragment(SlidingMenu slidingMenu) {
		this.slidingMenu = slidingMenu;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View convertView = inflater.inflate(R.layout.fragment_article,
				container, false);
		return convertView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View view = getView();
		context = getActivity();

		VideoItemFragment fragment;
		// Builds one child for each title, passing i and the menu.
		for (int i = 0; i < TITLE.length; i++) {
			fragment = new VideoItemFragment(context, i, slidingMenu);
			fragmentmaps.put(i, fragment);
		}
		pageadapter = new MyFragmentPagerAdapter(getChildFragmentManager(),
				TITLE, fragmentmaps);

		ViewPager vPager = (ViewPager) view.findViewById(R.id.vPagerpaper_article);
		vPager.setAdapter(pageadapter);
		// The limit of 5 is above the 4 pages, so every tab stays loaded once it has been created.
		vPager.setOffscreenPageLimit(5);
		
		TabPageIndicator indicator = (TabPageIndicator) view.findViewById(R.id.indicator_article);
		indicator.setViewPager(vPager);
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	/**
	 * getCount uses the map size, so the number of tabs equals the number of entries put into the
	 * map.
	 */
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
		public int getCount() {
			return fragmentmaps.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// The modulo keeps the index inside TITLE even if position reaches its length.
			return title[position % title.length];
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The name must match the one used in onResume for the session to pair up.
		AVAnalytics.onFragmentEnd("my-video-fragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		AVAnalytics.onFragmentStart("my-video-fragment");
	}
}
