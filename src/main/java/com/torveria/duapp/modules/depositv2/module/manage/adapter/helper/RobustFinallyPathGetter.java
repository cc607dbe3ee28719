/*
 * Plays two roles. As a MaterialDialog button callback it opens the merchant application. As an
 * IFinallyPathGetter it looks up a patch configuration for the running build and device.
 * getFinallyPath reads remote config under the hotfix namespace, first the entries of a shared
 * JSON array and then a config keyed by the build version, and it tags a match with its source key
 * under _patch_source_. Any throwable is logged twice, through AppLogger and as an XLogger error
 * event with the stack trace, and the method then returns null.
 */
package com.torveria.duapp.modules.depositv2.module.manage.adapter.helper;

import android.content.Context;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.common.utils.DeviceIdentity;
import com.torveria.duapp.libs.robustplus.core.IFinallyPathGetter;
import com.torveria.duapp.libs.xlogger.LogLevel;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONArray;
import org.json.JSONObject;

import app.log2.AppLogger;
import logger.LogInfoBuilder;
import logger.XLogger;
import app.patch.RobustConfigMatcher;
import app.router.RouterHelper;

public final class RobustFinallyPathGetter implements MaterialDialog.SingleButtonCallback, IFinallyPathGetter {

    /**
     * Context for the dialog callback.
     */
    public final Object target;

    public RobustFinallyPathGetter(Object target) {
        this.target = target;
    }

    @Override
    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        // target must be a Context here, although the constructor accepts any Object.
        RouterHelper.openMerchantApply((Context) target, false);
    }

    @Override
    public JSONObject getFinallyPath(String expectBuildVersion) {
        JSONObject result;
        try {
            String config = RemoteConfigHelper.getString("hotfix", "finally_patch_config", "");
            AppLogger.tag("robust")
                    .error("getFinallyPathInfo, expectBuildVersion: %s, %s config: %s", expectBuildVersion, "finally_patch_config", config);
            JSONObject matched;
            // first look for a matching entry in the shared config array
            search: {
                if (!TextUtils.isEmpty(config)) {
                    JSONArray array = new JSONArray(config);
                    String deviceId = DeviceIdentity.getInstance().getAndroidId();
                    // Entries are checked in array order and the first one RobustConfigMatcher
                    // accepts wins; optJSONObject returns null for a non-object entry, which is
                    // then skipped.
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        matched = array.optJSONObject(i);
                        if (matched != null && RobustConfigMatcher.Companion.matches(expectBuildVersion, deviceId, matched)) {
                            // The source key is written into the matched object itself, so callers
                            // can tell which config supplied it.
                            matched.put("_patch_source_", "finally_patch_config");
                            break search;
                        }
                    }
                }
                matched = null;
            }
            // then fall back to the config keyed by the build version
            if (matched == null) {
                // For expectBuildVersion "X" the key is "finally_patch_config_X".
                String versionKey = "finally_patch_config_" + expectBuildVersion;
                String versionConfig = RemoteConfigHelper.getString("hotfix", versionKey, "");
                AppLogger.tag("robust")
                        .error("getFinallyPathInfo, expectBuildVersion: %s, %s config: %s", expectBuildVersion, versionKey, versionConfig);
                if (!TextUtils.isEmpty(versionConfig)) {
                    result = new JSONObject(versionConfig);
                    // The version config is one JSON object, not an array, and must pass the same
                    // matcher. On failure, result takes matched, which is null on this path.
                    if (RobustConfigMatcher.Companion.matches(expectBuildVersion, DeviceIdentity.getInstance().getAndroidId(), result)) {
                        result.put("_patch_source_", versionKey);
                        return result;
                    }
                }
            }
            result = matched;
        } catch (Throwable e) {
            AppLogger.tag("robust").logThrowable("FinallyPathInfo error", e);
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            LogInfoBuilder builder = XLogger.INSTANCE.getLogger("robust").newBuilder("FinallyPathInfo_InitError");
            builder.message = "FinallyPathInfo_InitError";
            // The full stack trace text goes into the event's stack property.
            String stack = writer.toString();
            builder.properties.put("stack", stack);
            builder.level = LogLevel.ERROR;
            builder.build();
            result = null;
        }
        return result;
    }
}
