/*
 * Maps the group name "kd" to ARouter$$Group$$kd, the class whose loadInto adds that group's
 * routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("kd", ARouter$$Group$$kd.class);
  }
}
