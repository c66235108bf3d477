package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The route root of the app module, as ARouter's annotation processor generates it from the
 * @Route classes: each route group (the first segment of a path) to the table of its routes.
 * The processor isn't run in this build, so this is written by hand; keep it in step with the
 * @Route annotations. ARouter.init finds it by its package and name prefix.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("base", ARouter$$Group$$base.class);
  }
}
