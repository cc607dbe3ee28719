/*
 * Opens a page for a web request. An explicit "routerUrl" or "url" string is opened as given;
 * otherwise a product detail route is built from the request's product fields.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.router.RouterHelper;
import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

public final class ProductRouterHandler implements JockeyRequestHandler {

    @Override
    public Map<Object, Object> handleRequest(Context context, Map<Object, Object> map) {
        // "routerUrl" wins whenever it is present. If it is present but not a string, "url" is not
        // consulted and the product route is built.
        Object obj = map.get("routerUrl");
        if (obj == null) {
            obj = map.get("url");
        }
        if (!(obj instanceof String) || TextUtils.isEmpty((String) obj)) {
            // Missing fields default to product "0", property 0 and an empty source, so productId
            // 123 with sourceName "home" gives spuId=123&propertyId=0&sourceName=home. A
            // propertyId that does not parse as a long throws NumberFormatException.
            String productId = map.containsKey("productId") ? String.valueOf(map.get("productId")) : "0";
            String sourceName = (String) map.get("sourceName");
            long propertyId = map.containsKey("propertyId") ? Long.valueOf(map.get("propertyId").toString()).longValue() : 0L;
            StringBuilder sb = new StringBuilder();
            sb.append("duapp://m.shop.example/router/product/ProductDetailPage?spuId=");
            sb.append(Uri.encode(productId));
            sb.append("&propertyId=");
            sb.append(propertyId);
            sb.append("&sourceName=");
            if (sourceName == null) {
                sourceName = "";
            }
            sb.append(Uri.encode(sourceName));
            RouterHelper.openUrlWithBundle(context, sb.toString(), null);
        } else {
            RouterHelper.openUrlWithBundle(context, (String) obj, null);
        }
        return map;
    }
}
