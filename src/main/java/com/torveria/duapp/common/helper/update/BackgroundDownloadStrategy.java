/*
 * Decides, for one update response, whether the package is fetched quietly in the background or
 * goes through the normal prompt path. shouldUpdate reads the response's extra info, checks the
 * active network and a remote config switch, and stores updateType, wifiConnected and
 * backgroundDownload on the instance. It also writes its decision back into that same JSON.
 * isSilentMode and isWifiOnly only read those stored fields, so they reflect the latest
 * shouldUpdate call.
 */
package com.torveria.duapp.common.helper.update;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.torveria.duapp.common.helper.AbTestManager;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.libs.update.model.Update;
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal;

import java.util.Locale;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import update.task.UpdateCallback2;

public final class BackgroundDownloadStrategy extends UpdateCallback2 {
    /**
     * 可以进行自动更新
     */
    public final boolean backgroundDownloadEnabled;
    /**
     * wifi场景下开启后台更新
     */
    public boolean backgroundDownload;
    public boolean wifiConnected;
    public String updateType;

    /**
     * The constructor flag is one of the required conditions for background download; when it is
     * false, as in DuUpdateCompatClient, backgroundDownload always ends false.
     */
    public BackgroundDownloadStrategy(boolean backgroundDownloadEnabled) {
        this.backgroundDownloadEnabled = backgroundDownloadEnabled;
    }

    @Override
    public final boolean isSilentMode() {
        // Type "3" is always silent, while type "1" is silent only when background download was
        // not chosen; for example, type "1" on mobile data leaves backgroundDownload false, so
        // this returns true.
        return TextUtils.equals(updateType, "3")
                || (TextUtils.equals(updateType, "1") && !backgroundDownload);
    }

    @Override
    public final boolean isWifiOnly() {
        return !backgroundDownload;
    }

    @Override
    public final boolean shouldUpdate(Update update) {
        JSONObject extraInfo = update.getExtraInfo();
        // A missing extra object yields an empty type, which the prompt check below treats the
        // same as "0".
        updateType = extraInfo != null ? extraInfo.optString("updateType") : "";

        // 更新提示
        if (extraInfo != null && extraInfo.optBoolean("showFloatingLayer") &&
                (TextUtils.isEmpty(updateType) || TextUtils.equals(updateType, "0"))) {
            // Returning here skips the network probe, so wifiConnected and backgroundDownload keep
            // the values from any earlier call on this instance.
            return true;
        }

        Context context = DuDCGlobal.getContext();
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        wifiConnected = false;

        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            //WIFI
            if (activeNetworkInfo != null && activeNetworkInfo.getType() ==
                    ConnectivityManager.TYPE_WIFI) {
                wifiConnected = true;
            }
        }
        // All four must hold: the remote switch, the constructor flag, a Wi-Fi connection and type
        // "1".
        backgroundDownload = RemoteConfigHelper.getBoolean("growth_module", "appUpdateBackgroundDownload", false) &&
                backgroundDownloadEnabled && wifiConnected && TextUtils.equals(updateType, "1");

        boolean selfUpdateExp = false;

        // 后台升级
        if (backgroundDownload && (extraInfo != null ? extraInfo.optInt("channelUpdate", 0) : 0) == 1) {
            // For channel updates, devices that are not vivo, not HONOR and not flagged by
            // RomChecker keep the background download; otherwise, when the AB value is 1, the
            // prompt experiment is marked and background download is turned off.
            if ((Build.BRAND == null ? true : !StringsKt.contains(Build.BRAND.toLowerCase(Locale.ROOT), "vivo", false))
                    && !RomChecker.isChannelRom() && !RomChecker.isChannelVendor()
                    && (Build.MANUFACTURER == null ? true : !StringsKt.equals(Build.MANUFACTURER, "HONOR", true))) {
            } else if (AbTestManager.getIntValue(0, "appUpdateSelfUpdateShowDialog") == 1) {
                selfUpdateExp = true;
                backgroundDownload = false;
            }
        }

        if (extraInfo != null) {
            try {
                // Both flags are stored in the shared extra JSON so later stages can read the
                // decision; a put failure is only printed.
                extraInfo.put("isBackgroundDownload", backgroundDownload);
                extraInfo.put("selfUpdateExp", selfUpdateExp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The result is the inverse of backgroundDownload, so a chosen background download reports
        // false.
        return !backgroundDownload;
    }
}
