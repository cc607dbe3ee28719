/*
 * Builds the extra JSON for a quick-bind request from its sources. bindSource is "finance" when
 * the primary source equals the finance stage or finance loan source, and "payment" otherwise.
 * Null primary and second sources become empty strings. financeInfo is added only when it is
 * non-blank.
 */
package com.torveria.duapp.modules.pay.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torveria.duapp.modules.financialstagesdk.QuickBindSource;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QuickBindSourceHelper {
    @NotNull
    public static String buildExtraJson(@Nullable String str, @Nullable String str2, @Nullable String str3) {
        // Example: a primary source equal to SOURCE_FINANCE_LOAN's source, a null second source
        // and info "  " give bindSource "finance", secondSource "" and no financeInfo key.
        Map mutableMapOf = MapsKt.mutableMapOf(TuplesKt.to("bindSource", isFinanceSource(str) ? "finance" : "payment"), TuplesKt.to("primarySource", str == null ? "" : str), TuplesKt.to("secondSource", str2 == null ? "" : str2));
        if (!(str3 == null || StringsKt.isBlank(str3))) {
            mutableMapOf.put("financeInfo", str3);
        }
        return JSON.toJSONString(mutableMapOf);
    }

    public static boolean isFinanceSource(@Nullable String str) {
        QuickBindSource quickBindSource = QuickBindSource.SOURCE_FINANCE_STAGE;
        // TextUtils.equals accepts null on either side, so a null source simply fails to match.
        if (!TextUtils.equals(str, quickBindSource.getSource())) {
            QuickBindSource quickBindSource2 = QuickBindSource.SOURCE_FINANCE_LOAN;
            if (!TextUtils.equals(str, quickBindSource2.getSource())) {
                return false;
            }
        }
        return true;
    }
}
