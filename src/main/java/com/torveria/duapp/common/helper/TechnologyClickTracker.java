/*
 * Runnable that sends the "common_technology_click" event with fixed page and button fields, plus
 * a status of "2" when the flag is true and "1" otherwise. PrivacyAgreeListener posts it after a
 * confirm.
 */
package com.torveria.duapp.common.helper;

import android.util.ArrayMap;

import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory;

/**
 * 隐私弹窗“同意并继续”点击埋点
 */

public final class TechnologyClickTracker implements Runnable {
    public final boolean agreed;

    public TechnologyClickTracker(boolean agreed) {
        this.agreed = agreed;
    }

    @Override
    public final void run() {

        // 8 is only the initial capacity; status is added as a third entry.
        ArrayMap arrayMap = ViewHelper.createArrayMap(8,"current_page",
                "2172","button_title","同意并继续");

        arrayMap.put("status", this.agreed ? "2" : "1");
        String eventName = "common_technology_click";
        PeldalioAnalyzeFactory.Companion.trackEvent(eventName, arrayMap);
    }
}
