/*
 * Static helper that builds an ARouter Postcard for a route path and attaches two string extras
 * under the given keys.
 */
package com.torveria.duapp.libs.common_search.activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public final class RouterBuilder {
    public static Postcard build(String path, String key, String value, String key2, String value2) {
        return ARouter.getInstance().build(path).withString(key, value).withString(key2, value2);
    }
}
