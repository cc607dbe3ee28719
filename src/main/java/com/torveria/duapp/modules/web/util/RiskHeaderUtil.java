/*
 * Fills HeaderUtil's risk parameters: an encrypted device id, a stone value, a device identity id,
 * the account channel, a flow type from the developer base URL, and an optional route flag from
 * the API host. The encrypted id is cached in a static field after the first success; the other
 * values are read again on each call.
 */
package com.torveria.duapp.modules.web.util;

import android.text.TextUtils;
import android.util.Base64;

import com.torveria.duapp.common.base.BaseApplication;
import com.torveria.duapp.common.helper.DeviceInfoHelper;
import com.torveria.duapp.common.utils.DeviceIdentity;
import com.torveria.duapp.hybrid.utils.HeaderUtil;
import com.torveria.duapp.modules.router.service.IDeveloperService;
import com.torveria.stone.SZStone;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import app.router.ServiceLocator;

public final class RiskHeaderUtil {
    /**
     * Empty means not yet computed; once set, it is reused for as long as the class stays loaded.
     */
    @NotNull
    public static String encryptedDeviceId = "";

    public static void putRiskHeaders() {
        // An exception at any step stops the remaining puts and is only printed.
        try {
            if (TextUtils.isEmpty(encryptedDeviceId)) {
                String androidId = DeviceInfoHelper.getInstance(BaseApplication.getInstance()).getAndroidId();
                if (!TextUtils.isEmpty(androidId)) {
                    // The device id is AES-encrypted and Base64-encoded before it is sent.
                    Cipher instance = Cipher.getInstance("AES");
                    // Mode 1 is ENCRYPT_MODE, and the plain "AES" transformation takes the
                    // provider's default mode and padding. Base64 flag 2 is NO_WRAP, so the value
                    // has no line breaks.
                    instance.init(1, new SecretKeySpec("AES_KEY_16_BYTES".getBytes(Charsets.UTF_8), "AES"));
                    String encodeToString = Base64.encodeToString(instance.doFinal(androidId.getBytes(Charsets.UTF_8)), 2);
                    encryptedDeviceId = encodeToString;
                }
            }
            // If the Android id was empty, deid is left out, but the other headers are still set.
            if (!TextUtils.isEmpty(encryptedDeviceId)) {
                HeaderUtil.putRiskParams("deid", encryptedDeviceId);
            }
            HeaderUtil.putRiskParams("SK", SZStone.getStoneSync(BaseApplication.getInstance()));
            HeaderUtil.putRiskParams("shumeiId", DeviceIdentity.getInstance().getSmid());
            HeaderUtil.putRiskParams("channel", ServiceLocator.getAccountService().getChannel());
            String str = "";
            // The base URL string is parsed as JSON, and its data.name becomes "CE_" plus the
            // name; for example, name test gives CE_test. A parse error or missing name leaves the
            // flow type empty.
            try {
                JSONObject data = new JSONObject(ServiceLocator.getDeveloperService().getBaseUrl()).optJSONObject("data");
                Object opt;
                String name;
                if (data != null && (opt = data.opt("name")) != null) {
                    name = opt.toString();
                } else {
                    name = null;
                }
                if (name != null) {
                    String prefixed = "CE_".concat(name);
                    if (prefixed != null) {
                        str = prefixed;
                    }
                }
            } catch (Exception unused) {}
            HeaderUtil.putRiskParams("x-infr-flowtype", str);
            IDeveloperService developerService = ServiceLocator.getDeveloperService();
            if (developerService != null) {
                String apiHost = developerService.getApiHost();
                String str2 = null;
                if (apiHost != null) {
                    // A null or empty host skips the route-flag header.
                    if (apiHost.length() > 0) {
                        str2 = apiHost;
                    }
                    if (str2 != null) {
                        HeaderUtil.putRiskParams("x-dewu-route-flag", str2);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
