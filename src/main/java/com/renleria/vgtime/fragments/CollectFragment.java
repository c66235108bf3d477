/*
 * Shows a tabbed collection screen: four child fragments sit in a ViewPager, and a
 * TabPageIndicator draws a tab for each page title. onActivityCreated builds the children, keys
 * them by position in fragmentmaps and hands that map to the inner adapter. onResume and onPause
 * report the fragment's start and end to AVAnalytics, and the lifecycle methods print their stage
 * to standard output.
 */
package com.renleria.vgtime.fragments;

import android.app.Activity;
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

public class CollectFragment extends BaseFragment {

	private MyFragmentPagerAdapter pageadapter;
	/**
	 * Keys 0 to 3 are page positions and line up with the TITLE entries of the same index.
	 */
	private HashMap<Integer, Fragment> fragmentmaps = new HashMap<>();
	private Context context;
	private static final String[] TITLE = new String[] { "文章", "视频", "图集", "游戏" };
	private SlidingMenu slidingMenu;

	public CollectFragment() {

	}

	public CollectFragment(SlidingMenu slidingMenu) {
		System.out.println("当fragment被创建的时候会执行------CollectFragment");
		this.slidingMenu = slidingMenu;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		System.out.println("当fragment被创建的时候会执行------onAttach");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("当fragment被创建的时候会执行------onCreate");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_article, container, false);
		System.out.println("当fragment被创建的时候会执行------onCreateView");
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		System.out.println("当fragment被创建的时候会执行------onActivityCreated");

		View view = getView();
		context = getActivity();
		// New child fragments are made each time this runs, and each put replaces the entry at the
		// same key, so the map stays at four entries.
		CollectNewsFragment newsFragment = new CollectNewsFragment(
				getActivity());
		CollectVideoFragment videoFragment = new CollectVideoFragment(
				getActivity());
		CollectImagesFragment imagesFragment = new CollectImagesFragment(
				getActivity());
		CollectGameFragment gameFragment = new CollectGameFragment(
				getActivity());
		fragmentmaps.put(0, newsFragment);
		fragmentmaps.put(1, videoFragment);
		fragmentmaps.put(2, imagesFragment);
		fragmentmaps.put(3, gameFragment);
		// The child fragment manager ties the pages to this fragment rather than to the activity.
		pageadapter = new MyFragmentPagerAdapter(getChildFragmentManager(), TITLE,
				fragmentmaps);
		ViewPager viewPager = (ViewPager) view
				.findViewById(R.id.vPagerpaper_article);
		viewPager.setAdapter(pageadapter);
		// With four pages no page is more than three positions from the current one, so a limit of
		// 4 keeps all of them alive while swiping.
		viewPager.setOffscreenPageLimit(4);
		TabPageIndicator indicator = (TabPageIndicator) view
				.findViewById(R.id.indicator_article);
		// The indicator builds its tabs from the adapter's page titles, so the adapter must be set
		// on the pager before this call.
		indicator.setViewPager(viewPager);
		
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
	}

	/**
	 * Pages come from the shared map by position, and titles come from the array passed in.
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
			// The page count follows the map's size, not the length of the title array.
			return fragmentmaps.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// The modulo keeps the index inside the array; with four titles, position 5 reads
			// index 1.
			return title[position % title.length];
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		System.out.println("当这个fragment对用户可见的时候-----onStart");
	}

	@Override
	public void onResume() {
		super.onResume();
		// The start and end reports use the same name, so each visible period is paired in the
		// analytics.
		AVAnalytics.onFragmentStart("my-collect-fragment");
		System.out.println("当这个fragment对用户可见的时候-----onResume");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		AVAnalytics.onFragmentEnd("my-collect-fragment");
		System.out.println("当这个fragment进入“后台模式”的时候/销毁-----onPause");
	}

	@Override
	public void onStop() {
		super.onStop();
		System.out.println("当这个fragment进入“后台模式”的时候/销毁-----onStop");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		System.out.println("当这个fragment被销毁了（或者持有它的activity被销毁了）-----onDestroyView");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		System.out.println("当这个fragment被销毁了（或者持有它的activity被销毁了）-----onStop");
	}

	@Override
	public void onDetach() {
		super.onDetach();
		System.out.println("当这个fragment被销毁了（或者持有它的activity被销毁了）-----onStop");
	}

}
