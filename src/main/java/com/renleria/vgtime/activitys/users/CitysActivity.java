/*
 * Shows provinces as expandable groups with their cities as children, and returns the tapped
 * city's name to the caller as the "cityName" extra with RESULT_OK. PullParseXml supplies both the
 * ordered province list and the province-to-cities map. onCreate copies them into the adapter's
 * row maps in that same order, so a click's group and child positions point back into the same two
 * structures.
 */
package com.renleria.vgtime.activitys.users;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseActivity;
import com.renleria.vgtime.bean.CityInfo;
import com.renleria.vgtime.bean.PullParseXml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择地区：按省份列出城市（res/raw/citys.xml），点选城市后把城市名以"cityName"返回。
 */
public class CitysActivity extends BaseActivity {

	/**
	 * The single key used in both group and child row maps; it is bound to android.R.id.text1 in
	 * both layouts.
	 */
	private static final String KEY_NAME = "name";

	private Context context;
	private ExpandableListView elv_citys;
	/** 省份，按文件中的顺序 */
	private List<String> provinces;
	/** 省份对应的城市 */
	private Map<String, ArrayList<CityInfo>> citys;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_citys);
		context = this;
		initTitle(R.drawable.user_back_btn, "选择地区", 0);

		// The parser's province list (root) and city map (map) must agree: every province in the
		// list needs an entry in the map, or the loop below cannot read its cities.
		PullParseXml parse = new PullParseXml(getResources().openRawResource(R.raw.citys));
		provinces = parse.root;
		citys = parse.map;

		List<Map<String, String>> groupData = new ArrayList<Map<String, String>>();
		List<List<Map<String, String>>> childData = new ArrayList<List<Map<String, String>>>();
		// Groups and children are added in one pass, so group index i and childData index i always
		// describe the same province.
		for (String province : provinces) {
			Map<String, String> group = new HashMap<String, String>();
			group.put(KEY_NAME, province);
			groupData.add(group);
			List<Map<String, String>> children = new ArrayList<Map<String, String>>();
			for (CityInfo city : citys.get(province)) {
				Map<String, String> child = new HashMap<String, String>();
				child.put(KEY_NAME, city.name);
				children.add(child);
			}
			childData.add(children);
		}

		elv_citys = (ExpandableListView) findViewById(R.id.elv_citys);
		elv_citys.setAdapter(new SimpleExpandableListAdapter(context,
				groupData, android.R.layout.simple_expandable_list_item_1,
				new String[] { KEY_NAME }, new int[] { android.R.id.text1 },
				childData, android.R.layout.simple_list_item_1,
				new String[] { KEY_NAME }, new int[] { android.R.id.text1 }));
		elv_citys.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
					long id) {
				// This relies on the adapter rows having been built in the order of provinces and
				// their city lists, so (groupPosition, childPosition) = (2, 5) is the sixth city
				// of the third province.
				CityInfo city = citys.get(provinces.get(groupPosition)).get(childPosition);
				Intent intent = new Intent();
				intent.putExtra("cityName", city.name);
				setResult(RESULT_OK, intent);
				finish();
				// Returning true marks the click as handled.
				return true;
			}
		});
	}
}
