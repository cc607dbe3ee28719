/*
 * Decides whether the user has already agreed to the current privacy policy version. The agreed
 * version is read from two MMKV stores, the null-named one and "privacy_helper_v2", and it is
 * copied into the latter when only the former has it. The expected version comes from the
 * "policyVersion" entry in AppPreferences. The result is true only when the agreed version is
 * non-empty and equals the expected one.
 */
package com.torveria.duapp.common.helper;

import android.text.TextUtils;

import com.torveria.duapp.common.utils.MmkvUtils;
import com.tencent.mmkv.MMKV;

import javax.annotation.Nullable;

import kotlin.jvm.functions.Function2;

import app.log2.AppLogger;
import prefs.AppPreferences;

/**
 * 隐私政策版本检查
 */
public final class PrivacyChecker {

    public static boolean checkPrivacyPolicy(@Nullable Function2 callback) {

        final String tag = "privacy_helper_v2";
        final String mmPolicyKey = "privacy_policy_version";

        String policyVersion = (String) MmkvUtils.get("", mmPolicyKey, (String) null);
        String newPolicyVersion = (String) MmkvUtils.get("", mmPolicyKey, tag);

        // 旧存储有版本而新存储没有时，迁移到新存储
        if (TextUtils.isEmpty(newPolicyVersion) && !TextUtils.isEmpty(policyVersion)) {
            MMKV mmOldTag = MmkvUtils.getMMKV(tag);
            mmOldTag.putString(mmPolicyKey, policyVersion);
            // The copy also clears the refusal flag in the new store, matching what
            // PrivacyAgreeListener writes on confirm.
            mmOldTag.putBoolean("refuse_policy", false);
            mmOldTag.sync();
        }

        // The null-named store wins: when it holds a version, that value is used even if the new
        // store differs.
        if (!TextUtils.isEmpty(policyVersion)) {
            newPolicyVersion = policyVersion;
        }

        policyVersion = AppPreferences.preferences.getString("policyVersion", "");
        if (callback != null) {
            // The callback receives the agreed version and the raw preference value, before "" or
            // "0" is mapped below.
            callback.invoke(newPolicyVersion, policyVersion);
        }

        AppLogger.tag("PrivacyHelper")
                .info("checkPrivacy  privacyVersion:" + newPolicyVersion
                        + "   newPrivacyVersion" + policyVersion);

        String key;
        // An unset or "0" expected version means "0.1.0", the same fallback PrivacyAgreeListener
        // saves on confirm. For example, an agreed "0.1.0" with preference "" returns true, while
        // preference "0.2.0" returns false until the user agrees again.
        if (TextUtils.isEmpty(policyVersion)) {
            key = "0.1.0";
        } else if ("0".equals(policyVersion)) {
            key = "0.1.0";
        } else {
            key = policyVersion;
        }

        return !TextUtils.isEmpty(newPolicyVersion) && newPolicyVersion.equals(key);
    }
}
