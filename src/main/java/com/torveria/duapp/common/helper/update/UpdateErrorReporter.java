/*
 * Logs an app-update failure under the du_update tag and builds the parameter map passed to
 * ApmHelper.
 */
package com.torveria.duapp.common.helper.update;

import android.text.TextUtils;

import com.torveria.duapp.common.helper.ApmHelper;
import app.log2.AppLogger;

import java.util.HashMap;

public final class UpdateErrorReporter {

    public static void reportError(String msg, Throwable e) {
        AppLogger.tag("du_update").e(msg, e);
        // bi_id is always set. message is added only when non-empty, and exception only when a
        // throwable is given; its message may itself be null.
        final HashMap<String, String> params = new HashMap<>();
        params.put("bi_id", "appUpdate");
        if (!TextUtils.isEmpty(msg)) {
            params.put("message", msg);
        }
        if (e != null) {
            params.put("exception", e.getMessage());
        }
        ApmHelper.fillOtherParams(params);
    }

}
