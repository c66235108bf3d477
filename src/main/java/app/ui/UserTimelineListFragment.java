package app.ui;

import android.os.Bundle;
import android.view.View;

import com.renleria.vgtime.adapter.CommonListAdapter;
import com.renleria.vgtime.base.fragment.BaseListFragment;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.common_list.CommonListBean;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import api.http.HttpApi;
import json.JsonUtils;
import api.exception.ApiException;

/**
 * One timeline tab for targetId; type selects which list is requested.
 */
public class UserTimelineListFragment extends BaseListFragment<CommonListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
   public static final String TARGET_ID_KEY = "targetId";
   public static final String TYPE_KEY = "type";
   public int targetId;
   public int type;

   private void handleTimelineResponse(ServerBaseBean bean) throws Throwable {
      // Code 200 fills the list and takes has_more from the server; 230 toasts and sets load
      // status 5; any other code sets status 2.
      if(bean.getCode() == 200) {
         setListData(JsonUtils.parseArray(JsonUtils.toJsonString(bean.getData()), CommonListBean.class), bean.getHas_more());
      } else if(bean.getCode() == 230) {
         Utils.toastShow(bean.getDisplay_message());
         this.setLoadState(5);
      } else {
         Utils.toastShow(bean.getDisplay_message());
         this.setLoadState(2);
      }

   }

   private void handleTimelineError(ApiException error) throws Exception {
      Utils.toastShow(error.getErrorMessage());
      this.setLoadState(2);
   }

   /**
    * Stores type and targetId under the keys initView reads back.
    */
   public static UserTimelineListFragment newInstance(int type, int targetId) {
      UserTimelineListFragment fragment = new UserTimelineListFragment();
      Bundle bundle = new Bundle();
      bundle.putInt("targetId", targetId);
      bundle.putInt("type", type);
      fragment.setArguments(bundle);
      return fragment;
   }

   @Override
   public BaseQuickAdapter<CommonListBean, BaseViewHolder> createAdapter() {
      CommonListAdapter adapter = new CommonListAdapter(new ArrayList(), CommonListAdapter.ListStyle.CLUB_STYLE);
      adapter.setOnItemChildClickListener(this);
      return adapter;
   }

   @Override
   public void initView(View view) {
      Bundle arguments = this.getArguments();
      if(arguments != null) {
         // Missing keys read as 0.
         this.targetId = arguments.getInt("targetId");
         this.type = arguments.getInt("type");
      }

   }

   @Override
   public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
      handleItemChildClick(adapter, view, i);
   }

   @Override
   public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
      handleItemClick(adapter, view, i);
   }

   @Override
   public void loadData() {
      UserTimelineListFragment fragment = this;
      // type goes to the request unchanged; the pager sets it to tab position plus 1.
      HttpApi.getTargetListByType(this, page, type, this.targetId, bean -> fragment.handleTimelineResponse(bean), new TimelineErrorConsumer(this));
   }

   /**
    * Lets the error consumer call handleTimelineError without declaring checked exceptions;
    * anything thrown passes through unwrapped.
    */
   public static void dispatchTimelineError(UserTimelineListFragment fragment, ApiException error) {
      try {
         fragment.handleTimelineError(error);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
