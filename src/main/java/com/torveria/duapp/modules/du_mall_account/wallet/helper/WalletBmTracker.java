/*
 * Sends two mall monitoring events through BM.mall().report, each with a map keyed String1 onward.
 * The two static methods share no state and can be called in any order.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.helper;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.libs.bpm.BM;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class WalletBmTracker {
    // i2 is a bit mask of omitted optional arguments; omitted values are reported as null
    public static void trackResumeInterceptNet(String str, Long l2, Long l3, Long l4, Long l5, int i2) {
        Long l6 = null;
        Long l7 = (i2 & 8) != 0 ? null : l4;
        if ((i2 & 16) == 0) {
            l6 = l5;
        }
        // String.valueOf turns a null Long into the text "null", so i2 = 24 (bits 8 and 16) makes
        // both String4 and String5 "null"; l2 and l3 are sent as given whatever i2 holds.
        BM.mall().report("onResumeInterceptNet", MapsKt.mapOf(TuplesKt.to("String1", str), TuplesKt.to("String2", String.valueOf(l2)), TuplesKt.to("String3", String.valueOf(l3)), TuplesKt.to("String4", String.valueOf(l7)), TuplesKt.to("String5", String.valueOf(l6))));
    }

    public static void trackHawkBundleInvalid(String str, String str2) {
        // String3 always passes null to GsonHelper.toJson, so it never depends on either argument.
        BM.mall().report("financeBillHawkBundleInValid", MapsKt.mapOf(TuplesKt.to("String1", str), TuplesKt.to("String2", str2), TuplesKt.to("String3", GsonHelper.toJson(null))));
    }
}
