/*
 * Two-tab pager for one user's timeline. The tab at position n creates a UserTimelineListFragment
 * with type n+1 for targetId. Selecting tab 0 or 1 logs an analytics event labeled with that tab's
 * title.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renleria.vgtime.base.fragment.BaseViewPagerFragment;
import com.umeng.analytics.MobclickAgent;

public class UserTimelinePagerFragment extends BaseViewPagerFragment {
   public static final String TARGET_ID_KEY = "targetId";
   public int targetId;

   @Override
   public Fragment createFragment(int position) {
      // Position 0 gives type 1 and position 1 gives type 2.
      return UserTimelineListFragment.newInstance(position + 1, this.targetId);
   }

   @Override
   public void initView(View view) {
      Bundle arguments = this.getArguments();
      int id;
      if(arguments != null) {
         // Without arguments the target id falls back to 0.
         id = arguments.getInt(TARGET_ID_KEY);
      } else {
         id = 0;
      }

      this.targetId = id;
   }

   @Override
   public void onPageSelected(int position) {
      super.onPageSelected(position);
      if(position == 0) {
         MobclickAgent.onEvent(this.activity, "mine_timeline", "发布");
      } else if(position == 1) {
         MobclickAgent.onEvent(this.activity, "mine_timeline", "回复");
      }

   }

   @Override
   public String[] getTitles() {
      // The titles are built once and then reused. An empty existing array is rebuilt as well.
      if(this.titles == null || this.titles.length <= 0) {
         this.titles = new String[]{"发布", "回复"};
      }

      return this.titles;
   }
}
