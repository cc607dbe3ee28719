/*
 * Supplies device and app details to the APM client: an Android ID, a device level label, the
 * version name, a session id, the account channel, and root and debug flags read from
 * ApmHelper.pendingUploads. The level label is computed once and then cached in deviceLevel.
 */
package com.torveria.duapp.common.helper.apm;

import android.text.TextUtils;

import com.torveria.duapp.common.base.BaseApplication;
import com.torveria.duapp.common.helper.ApmHelper;
import com.torveria.duapp.common.utils.AppVersionInfo;
import com.torveria.duapp.common.utils.DeviceIdentity;
import com.torveria.duapp.common.utils.devicelevel.DeviceLevelUtil;

import app.apm2.InfoProvider;
import app.router.ServiceLocator;
import tracking.DataStatistics;

public final class ApmDeviceInfoProvider extends InfoProvider {
    public String deviceLevel;

    @Override
    public final String getDeviceId() {
        return DeviceIdentity.getInstance().getAndroidId();
    }

    @Override
    public final String getFallbackValue() {
        // The level is looked up only while deviceLevel is null; if the lookup throws, the field
        // stays null, this call returns null and the next call tries again.
        if (this.deviceLevel == null) {
            try {
                switch (DeviceLevelUtil.INSTANCE.getDeviceLevel().getLevel()) {
                    case -1:
                        this.deviceLevel = "unknwon";
                        break;
                    case 0:
                        this.deviceLevel = "low";
                        break;
                    case 1:
                        this.deviceLevel = "mid";
                        break;
                    case 2:
                        this.deviceLevel = "midHigh";
                        break;
                    case 3:
                        this.deviceLevel = "high";
                        break;
                }
                // A level code outside -1 to 3, e.g. 5, matches no case and gets the same label as
                // -1 here.
                if (this.deviceLevel == null) {
                    this.deviceLevel = "unknwon";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this.deviceLevel;
    }

    @Override
    public final String getVersion() {
        return AppVersionInfo.getVersionName(BaseApplication.getInstance());
    }

    @Override
    public final String getAppKey() {
        // TextUtils.isEmpty covers both null and empty, so the session id is initialized on first
        // request.
        if (TextUtils.isEmpty(DataStatistics.sessionId)) {
            DataStatistics.initDeviceInfo("");
        }
        return DataStatistics.sessionId;
    }

    @Override
    public final String getChannel() {
        return ServiceLocator.getAccountService().getChannel();
    }

    @Override
    public final Boolean isRooted() {
        // True when pendingUploads is 1 or 2; isDebug is true only for 1, so 2 gives rooted but
        // not debug.
        return ApmHelper.pendingUploads == 2 || ApmHelper.pendingUploads == 1;
    }

    @Override
    public final Boolean isDebug() {
        return ApmHelper.pendingUploads == 1;
    }
}
