/*
 * Applies the remote "abtest" config block. It parses the JSON string and copies the refetch
 * interval and switches into the shared AbTestCache and AbTestConfig statics that AbTestManager
 * reads.
 */
package com.torveria.duapp.common.helper;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.abtest.AbTestCache;
import app.abtest.AbTestConfig;
import app.config2.ConfigModule;

public final class AbTestConfigParser implements ConfigModule {

    @Override
    public final String getName() {
        return "abtest";
    }

    @Override
    public final void applyValue(String s) {
        // A null or empty string leaves every setting as it was.
        if (!TextUtils.isEmpty(s)) {
            try {
                // Malformed JSON throws here, before any field is written, so a bad payload
                // changes nothing. Absent keys take the fallbacks, so {} sets the interval to 600.
                JSONObject jsonObject = new JSONObject(s);
                long interval = jsonObject.optLong("abtestInterval", 600L);
                AbTestCache.immediateReport = jsonObject.optBoolean("uniqueSwitch", true);
                AbTestCache.enabled = jsonObject.optBoolean("deviceEnableV2", true);
                AbTestCache.cycleType = jsonObject.optInt("timePriorityType", 0);
                jsonObject.optInt("fetchWithKeyTimeout", 10);
                AbTestConfig.getInstance().interval = interval;
                AbTestConfig.debugEnabled = AbTestCache.enabled;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
