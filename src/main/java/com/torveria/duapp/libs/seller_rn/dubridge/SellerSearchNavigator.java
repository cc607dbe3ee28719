/*
 * Sends a seller from a search-match result either to SKU selection or to the seller search result
 * page. It holds the React context and the bridge API, plus two mutable fields, skuId and
 * activitySource, which SellerValidTakePhotoTask reads. navigateByMatchType reads activitySource
 * when it is called, so the route receives whatever value was set beforehand.
 */
package com.torveria.duapp.libs.seller_rn.dubridge;

import android.app.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.ReactApplicationContext;
import com.torveria.duapp.libs.common_search.activity.RouterBuilder;
import com.torveria.duapp.libs.common_search.widget.SearchRouteBuilder;

import org.jetbrains.annotations.NotNull;

public final class SellerSearchNavigator {
    /**
     * This is read by SellerValidTakePhotoTask, and activitySource is also put into the SKU
     * selection route.
     */
    public long skuId;
    public int activitySource;

    @NotNull
    public final ReactApplicationContext reactContext;

    @NotNull
    public final MiniBridgeApi dataHolder;

    public SellerSearchNavigator(@NotNull ReactApplicationContext reactApplicationContext, @NotNull MiniBridgeApi miniBridgeApi) {
        this.reactContext = reactApplicationContext;
        this.dataHolder = miniBridgeApi;
    }

    public static final void navigateByMatchType(SellerSearchNavigator sellerSearchNavigator, Activity activity, String str, JSONObject jSONObject) {
        Long l;
        long j;
        // Calling getClass() throws NullPointerException for a null navigator before any routing
        // happens.
        sellerSearchNavigator.getClass();
        int intValue = jSONObject.getIntValue("matchType");
        String string = jSONObject.getString("matchTips");
        if (string == null) {
            string = "";
        }
        JSONArray jSONArray = jSONObject.getJSONArray("productList");
        // Only the first product is used, and a missing or empty productList leaves both spuId and
        // avgPrice7 at 0.
        JSONObject jSONObject2 = jSONArray != null && !jSONArray.isEmpty() ? jSONArray.getJSONObject(0) : null;
        if (jSONObject2 != null) {
            l = jSONObject2.getLong("spuId");
        } else {
            l = null;
        }
        if (l == null) {
            j = 0;
        } else {
            j = l.longValue();
        }
        // getLong returns null for an absent key, so the price falls back to 0L.
        Long avgPrice = jSONObject2 != null ? jSONObject2.getLong("avgPrice7") : null;
        long longValue = avgPrice != null ? avgPrice.longValue() : 0L;
        // Match types 1 and 2 go straight to SKU selection, anything else to the search result page
        if (intValue == 1 || intValue == 2) {
            SearchRouteBuilder.buildWithLong(j, "/product/seller/SellerSelectSkuActivity", "spuId").withLong("avgPrice7", longValue).withString("topTips", string).withInt("activitySource", sellerSearchNavigator.activitySource).navigation(activity);
            return;
        }
        // The given keyword goes to the result page together with the same tips text, with the
        // filter hidden.
        RouterBuilder.build("/product/seller/search/SellerProductSearchResultPage", "searchKeyword", str, "topTips", string).withBoolean("showFilter", false).navigation(activity);
    }
}
