/*
 * Shows a paged list of articles for a comma-separated set of tag ids. When loadData finds no ids,
 * it first fetches the tag list for tagType. handleTagsResponse then rebuilds tagIds from those
 * tags, caches them for types 1 and 2 and calls loadArticles. When ids are present, loadData calls
 * loadArticles directly. Each article becomes an ItemBean of type 1, and the list is fed to the
 * base class along with the server's has_more flag. refreshTagIdsFromPrimary and
 * refreshTagIdsFromSecondary recompute tagIds from the tag selected app-wide and then reload.
 * TagListErrorConsumer reaches the private error handler through the static dispatchTagsError.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.renleria.vgtime.activitys.SimpleBackActivity;
import com.renleria.vgtime.adapter.HomePageListAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.article.ArticleTagBean;
import com.renleria.vgtime.bean.channel.ItemBean;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import api.http.HttpApi;
import app.config.AppConstants;
import json.JsonObject;
import json.JsonUtils;
import api.exception.ApiException;

public class TagArticleListFragment extends BaseListFragment2<ItemBean, BaseViewHolder> {
   /**
    * newInstance writes these argument keys and initView reads them back.
    */
   public static String TAG_TYPE_KEY = "EXTRA_TAG_TYPE";
   public static String TAG_IDS_KEY = "EXTRA_TAG_IDS";
   public static String TAG_TITLE_KEY = "EXTRA_TAG_TITLE";
   /**
    * Chooses which tag list getMessageCount fetches, and whether the fetched tags are cached (only
    * for 1 and 2).
    */
   public int tagType;
   /**
    * Comma-separated ids. When this is null or empty, loadData fetches tags before it loads
    * articles.
    */
   public String tagIds;
   public String tagTitle;

   /**
    * On code 200, tagIds is rebuilt from the fetched tags, the tags are cached for types 1
    * and 2, then articles load; any other code shows the message and sets the error state.
    */
   private void handleTagsResponse(ServerBaseBean bean) throws Throwable {
      if(bean.getCode() == 200) {
         List tags = JsonUtils.parseArray(JsonUtils.toJsonString(bean.getData()), ArticleTagBean.class);
         // Reset first so that ids from an earlier response are not carried over.
         this.tagIds = "";

         String idText;
         // The loop's update clause appends each id with a trailing comma, so ids 3 and 7 give
         // "3,7,".
         for(Iterator iterator = tags.iterator(); iterator.hasNext(); this.tagIds = this.tagIds + idText + ",") {
            ArticleTagBean tag = (ArticleTagBean)iterator.next();
            StringBuilder builder = new StringBuilder();
            builder.append(tag.getId());
            builder.append("");
            idText = builder.toString();
         }

         // Drops the final comma, so "3,7," becomes "3,7". The guard skips this for an empty tag
         // list, where substring(0, -1) would throw.
         if(!TextUtils.isEmpty(this.tagIds)) {
            String ids = this.tagIds;
            this.tagIds = ids.substring(0, ids.length() - 1);
         }

         int type = this.tagType;
         if(type == 1) {
            // The "全部" entry with id -1 is inserted only after tagIds is built, so it never
            // appears in tagIds. It is cached only with the list.
            tags.add(0, new ArticleTagBean(-1, "全部", true));
            BaseApplication.getInstance().setTypeOneTags(tags);
         } else if(type == 2) {
            tags.add(0, new ArticleTagBean(-1, "全部", true));
            BaseApplication.getInstance().setTypeTwoTags(tags);
         }

         // Runs after tagIds is rebuilt, so the article request uses the fresh ids.
         this.loadArticles();
      } else {
         Utils.toastShow(bean.getMessage());
         // This is the same error state that handleTagsError sets on a failed request.
         this.setLoadState(2);
      }

   }

   /**
    * Reached from TagListErrorConsumer through dispatchTagsError when the tag request fails.
    */
   private void handleTagsError(ApiException error) throws Exception {
      this.setLoadState(2);
      Utils.toastShow(error.getErrorMessage());
   }

   /**
    * On code 200, each JSON object is wrapped as an ItemBean of type 1 for HomePageListAdapter.
    * Any other code toasts the server's message and sets error state 2.
    */
   private void handleArticlesResponse(ServerBaseBean bean) throws Throwable {
      if(bean.getCode() == 200) {
         List articles = JsonUtils.parseArray(JsonUtils.toJsonString(bean.getData()), JsonObject.class);
         ArrayList items = new ArrayList();
         items.clear();

         for(int index = 0; index < articles.size(); ++index) {
            ItemBean item = new ItemBean();
            item.setType(1);
            item.setObject((JsonObject)articles.get(index));
            items.add(item);
         }

         // has_more comes from the server, unlike the size-based check used elsewhere.
         this.setListData(items, bean.getHas_more());
      } else {
         Utils.toastShow(bean.getMessage());
         this.setLoadState(2);
      }

   }

   private void handleArticlesError(ApiException error) throws Exception {
      this.setLoadState(2);
      Utils.toastShow(error.getErrorMessage());
   }

   /**
    * Stores type, ids and title under the keys that initView reads.
    */
   public static TagArticleListFragment newInstance(int type, String ids, String title) {
      TagArticleListFragment fragment = new TagArticleListFragment();
      Bundle bundle = new Bundle();
      bundle.putInt(TAG_TYPE_KEY, type);
      bundle.putString(TAG_IDS_KEY, ids);
      bundle.putString(TAG_TITLE_KEY, title);
      fragment.setArguments(bundle);
      return fragment;
   }

   @Override
   public BaseQuickAdapter<ItemBean, BaseViewHolder> createAdapter() {
      return new HomePageListAdapter(new ArrayList());
   }

   /**
    * If the selected primary tag has id -1, tagIds becomes the ids of every tag in the primary
    * list joined by commas (tags 4 and 9 give "4,9"). Otherwise it is that tag's single id. If
    * either the tag or the list is missing, tagIds is set to null. refreshData is called in every
    * case.
    */
   public void refreshTagIdsFromPrimary() {
      if(BaseApplication.getInstance().getPrimaryTag() != null && BaseApplication.getInstance().getPrimaryTagList() != null) {
         if(BaseApplication.getInstance().getPrimaryTag().getId() == -1) {
            this.tagIds = "";
            Iterator iterator = BaseApplication.getInstance().getPrimaryTagList().iterator();

            while(iterator.hasNext()) {
               ArticleTagBean tag = (ArticleTagBean)iterator.next();
               String ids = this.tagIds;
               StringBuilder builder = new StringBuilder();
               builder.append(ids);
               builder.append(tag.getId());
               builder.append(",");
               this.tagIds = builder.toString();
            }

            if(!TextUtils.isEmpty(this.tagIds)) {
               String ids = this.tagIds;
               this.tagIds = ids.substring(0, ids.length() - 1);
            }
         } else {
            this.tagIds = BaseApplication.getInstance().getPrimaryTag().getId() + "";
         }
      } else {
         // null makes loadData's isEmpty check pass, so the tags are fetched again.
         this.tagIds = null;
      }

      this.refreshData();
   }

   /**
    * Same rules as refreshTagIdsFromPrimary, but it reads the secondary tag and secondary tag
    * list.
    */
   public void refreshTagIdsFromSecondary() {
      if(BaseApplication.getInstance().getSecondaryTag() != null && BaseApplication.getInstance().getSecondaryTagList() != null) {
         if(BaseApplication.getInstance().getSecondaryTag().getId() == -1) {
            this.tagIds = "";
            Iterator iterator = BaseApplication.getInstance().getSecondaryTagList().iterator();

            while(iterator.hasNext()) {
               ArticleTagBean tag = (ArticleTagBean)iterator.next();
               String ids = this.tagIds;
               StringBuilder builder = new StringBuilder();
               builder.append(ids);
               builder.append(tag.getId());
               builder.append(",");
               this.tagIds = builder.toString();
            }

            if(!TextUtils.isEmpty(this.tagIds)) {
               String ids = this.tagIds;
               this.tagIds = ids.substring(0, ids.length() - 1);
            }
         } else {
            this.tagIds = BaseApplication.getInstance().getSecondaryTag().getId() + "";
         }
      } else {
         this.tagIds = null;
      }

      this.refreshData();
   }

   /**
    * Requests the current page for tagIds. Success goes to handleArticlesResponse and failure goes
    * to an ArticlePageErrorConsumer for this fragment.
    */
   public final void loadArticles() {
      final TagArticleListFragment fragment = this;
      HttpApi.getTagTopicPage(this, page, tagIds, bean -> fragment.handleArticlesResponse(bean), new ArticlePageErrorConsumer(this));
   }

   @Override
   public void initView(View view) {
      // Without arguments the fields keep 0 and null, so loadData starts by fetching tags.
      Bundle arguments = this.getArguments();
      if(arguments != null) {
         this.tagType = arguments.getInt(TAG_TYPE_KEY);
         this.tagIds = arguments.getString(TAG_IDS_KEY);
         this.tagTitle = arguments.getString(TAG_TITLE_KEY);
      }

      // The title is set only when the host is a SimpleBackActivity.
      if(this.activity instanceof SimpleBackActivity) {
         ((SimpleBackActivity)this.activity).setTitleText(this.tagTitle);
      }

   }

   @Override
   public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      ItemBean item = (ItemBean)adapter.getData().get(position);
      UIHelper.showItemClick(this.activity, item);
   }

   @Override
   public void onResume() {
      super.onResume();
      // Reloads only when the list setting (default true) differs from the cached value. The value
      // is stored before the reload, so later resumes don't reload again.
      if(this.contentSetting != BaseApplication.get(AppConstants.LIST_SETTING_KEY, true)) {
         this.contentSetting = BaseApplication.get(AppConstants.LIST_SETTING_KEY, true);
         this.refreshData();
      }

   }

   @Override
   public void loadData() {
      // TextUtils.isEmpty is true for both null and "", so either value triggers the tag request
      // first.
      if(TextUtils.isEmpty(this.tagIds)) {
         TagArticleListFragment fragment = this;
         HttpApi.getMessageCount(this, this.tagType, bean -> fragment.handleTagsResponse(bean), new TagListErrorConsumer(this));
      } else {
         this.loadArticles();
      }

   }

   /**
    * Static entry point that reaches the private handler. Any checked throwable is passed through
    * rethrow, so this method needs no throws clause.
    */
   public static void dispatchArticlesError(TagArticleListFragment fragment, ApiException error) {
      try {
         fragment.handleArticlesError(error);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static void dispatchTagsError(TagArticleListFragment fragment, ApiException error) {
      try {
         fragment.handleTagsError(error);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to the type variable checks nothing at run time, so the original throwable
      // propagates as is. The RuntimeException return type only lets callers write throw
      // rethrow(...).
      throw (T) thrown;
   }
}
