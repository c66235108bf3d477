package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.renleria.vgtime.activitys.post.PostCommentDialogActivity;
import com.renleria.vgtime.activitys.post.PostLongActivity;
import com.renleria.vgtime.activitys.post.ShortEditorActivity;
import com.renleria.vgtime.activitys.users.UpdateMobileActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The routes of group "base", as ARouter's annotation processor generates them from the @Route
 * classes: path, screen, group, the @Autowired fields with their kind (TypeKind ordinal: 0
 * boolean, 10 Parcelable), priority -1 and no extra flags, the defaults of @Route. Written by hand
 * since the processor isn't run in this build; keep it in step with the annotations. ARouter loads
 * it on the first navigation to a path of the group.
 */
public class ARouter$$Group$$base implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/base/path/comment_post", RouteMeta.build(RouteType.ACTIVITY, PostCommentDialogActivity.class, "/base/path/comment_post", "base", params("bundle", 10), -1, -2147483648));
    atlas.put("/base/path/long_post", RouteMeta.build(RouteType.ACTIVITY, PostLongActivity.class, "/base/path/long_post", "base", params("bundle", 10), -1, -2147483648));
    atlas.put("/base/path/short_post", RouteMeta.build(RouteType.ACTIVITY, ShortEditorActivity.class, "/base/path/short_post", "base", null, -1, -2147483648));
    atlas.put("/base/path/update_mobile", RouteMeta.build(RouteType.ACTIVITY, UpdateMobileActivity.class, "/base/path/update_mobile", "base", params("isModifyMobile", 0), -1, -2147483648));
  }

  private static Map<String, Integer> params(String name, int typeKind) {
    Map<String, Integer> params = new HashMap<String, Integer>();
    params.put(name, typeKind);
    return params;
  }
}
