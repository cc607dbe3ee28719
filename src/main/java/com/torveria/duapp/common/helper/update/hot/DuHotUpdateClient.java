/*
 * Starts a hot-update check from a JSON string. It parses the string into UpdateBean.UpdateInfo
 * and applies a per-source time throttle to type 11 updates. It then builds an update config whose
 * notifier is a DuHotCheckNotifier carrying the caller's cancel callback and whose parser gets the
 * same raw JSON, and hands that config to UpdateManager.start. It returns false when parsing
 * yields null or the throttle blocks, and true otherwise.
 */
package com.torveria.duapp.common.helper.update.hot;

import android.text.TextUtils;

import updatecheck.UpdateChecker;
import updatecheck.UpdateParser;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.update.DuUpdateCompatClient;
import com.torveria.duapp.common.helper.update.UpdateBean;
import com.torveria.duapp.common.utils.MmkvUtils;

import app.dialog.util.UpdateConfig;
import updatekit.UpdateConfigBuilder;

import updateservice.UpdateManager;

public class DuHotUpdateClient {
    public static boolean startCheck(String json, DuHotCancelCallback cancelCallback) {
        UpdateBean.UpdateInfo info =
                (UpdateBean.UpdateInfo) GsonHelper.fromJson(json, UpdateBean.UpdateInfo.class, "GsonHelper_fromJson");
        if (info == null) {
            return false;
        }
        int promptInterval = info.promptInterval;
        String sourceName = info.sourceName;
        // Prompts of type 11 are throttled per source by promptInterval (in seconds).
        if (info.updateType == 11 && !TextUtils.isEmpty(sourceName)) {
            // A source with no stored time reads 0, so its first prompt always passes the interval
            // check.
            long lastPromptTime = MmkvUtils.getMMKV(null).getLong("hot_update_" + sourceName, 0L);
            // For example, with promptInterval 3600, a prompt stored 1800000 ms ago is blocked
            // because 1800000 < 3600000. A zero or negative interval never blocks.
            if (promptInterval > 0 && System.currentTimeMillis() - lastPromptTime < promptInterval * 1000L) {
                return false;
            }
            // The timestamp is saved before the check starts, so the window counts from this
            // attempt, not from the dialog being shown.
            MmkvUtils.getMMKV(null).putLong("hot_update_" + sourceName, System.currentTimeMillis());
        }
        UpdateConfigBuilder builder = DuUpdateCompatClient.buildUpgradeConfig();
        DuHotCheckNotifier notifier = new DuHotCheckNotifier();
        notifier.cancelCallback = cancelCallback;
        builder.notifier = notifier;
        builder.checkerClass = UpdateChecker.class;
        UpdateParser parser = new UpdateParser();
        // The parser receives the original string, not the parsed info.
        parser.json = json;
        builder.updateParser = parser;
        UpdateConfig config = new UpdateConfig(builder);
        UpdateManager.getInstance();
        UpdateManager.start(config);
        return true;
    }
}
