/*
 * Builds a JSON string of device-risk fields for a given device id by reading each value from
 * static getters on AppConfig2, putting them into a HashMap and serializing it with GsonUtils.
 * Every text value that is empty or null becomes an empty string, so its key is still present. The
 * isRoot, isProxy and emu flags become "0" whenever AppConfig2.riskDisabled is set. Any throwable
 * along the way turns into a null return.
 */
package app.device.risk;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.torveria.duapp.common.utils.FileUtil2;
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal;

import java.util.HashMap;

import config.AppConfig2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeviceRiskInfo {
    @Nullable
    public static String getRiskDeviceInfo(@NotNull String deviceId) {
        try {
            HashMap map = new HashMap();
            TextUtils.isEmpty("android");
            String strJoin2 = AppConfig2.ShumeiDeviceInfo.getChannel();
            String strJoin3 = AppConfig2.ShumeiDeviceInfo.getAppVersion();
            String strJoin4 = AppConfig2.ShumeiDeviceInfo.getDeviceTrait();
            String strJoin5 = AppConfig2.ShumeiDeviceInfo.getShumeiId();
            String sShumeiSk = AppConfig2.ShumeiDeviceInfo.getSk();
            String strJoin6 = AppConfig2.ShumeiDeviceInfo.getUa();
            map.put("shumeiId", TextUtils.isEmpty(strJoin5) ? "" : strJoin5);
            // An empty deviceId falls back to the Android id, hex-encoded through
            // FileUtil2.encryptToHex. A non-empty id is stored as passed.
            map.put("deviceId", deviceId.length() == 0 ? FileUtil2.encryptToHex(WidgetGlobal.getAndroidId()) : deviceId);
            map.put("deviceTrait", TextUtils.isEmpty(strJoin4) ? "" : strJoin4);
            TextUtils.isEmpty("android");
            map.put("platform", "android");
            map.put("channel", TextUtils.isEmpty(strJoin2) ? "" : strJoin2);
            map.put("appVersion", TextUtils.isEmpty(strJoin3) ? "" : strJoin3);
            map.put("ua", TextUtils.isEmpty(strJoin6) ? "" : strJoin6);
            // When riskDisabled is true, the three state flags are "0" and their getters are not
            // called. Otherwise each getter's value is stored unchanged, with no empty-string
            // substitution.
            map.put("isRoot", AppConfig2.riskDisabled ? "0" : AppConfig2.ShumeiDeviceInfo.getRoot());
            map.put("isProxy", AppConfig2.riskDisabled ? "0" : AppConfig2.ShumeiDeviceInfo.getProxy());
            map.put("emu", AppConfig2.riskDisabled ? "0" : AppConfig2.ShumeiDeviceInfo.getEmu());
            map.put("sk", TextUtils.isEmpty(sShumeiSk) ? "" : sShumeiSk);
            return GsonUtils.toJson(map);
        } catch (Throwable th) {
            // A failure yields null. Otherwise the value is the JSON string.
            return null;
        }
    }
}
