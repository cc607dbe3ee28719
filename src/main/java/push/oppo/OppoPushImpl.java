/*
 * Adapts the push SDK to the app's PushPlatform interface, turning its asynchronous registration
 * callback into a blocking register call. register triggers registration, then waits on lock until
 * RegisterCallback.onRegister stores a result and calls notifyAll, or until the timeout passes.
 * The answer prefers the register ID the SDK reports afterwards, then the stored callback result,
 * then a fallback with code -208. registerCount makes the first call a full registration with
 * manifest credentials and each later call a getRegister request.
 */
package push.oppo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.log2.AppLogger;
import app.message.PushPlatform;
import app.message.PushRegisterResult;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;

import kotlin.Unit;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OppoPushImpl implements PushPlatform {

    /**
     * Monitor shared by the wait in register and the notifyAll in onRegister.
     */
    @NotNull
    public final Object lock = new Object();

    @NotNull
    public final RegisterCallback callback = new RegisterCallback();

    @Nullable
    public PushRegisterResult registerResult;

    /**
     * Counts register calls; only the call that finds it at 0 performs full registration.
     */
    public int registerCount = 0;

    public final class RegisterCallback implements ICallBackResultService {

        @Override
        public void onGetPushStatus(int code, int status) {
        }

        @Override
        public void onSetPushTime(int p0, @Nullable String p1) {
        }

        @Override
        public void onGetNotificationStatus(int p0, int p1) {
        }

        @Override
        public void onRegister(int code, @Nullable String token, @Nullable String p2, @Nullable String p3) {
            AppLogger.info("AA-OppoPushImpl onRegister() called with: code = " + code + ", token = " + token + ", p2=" + p2 + ", p3=" + p3);
            synchronized (lock) {
                // Success needs code 0 and a non-blank token; otherwise the result keeps the error
                // code, a null id and the token value in the last argument.
                boolean flag = code == 0 && token != null && !StringsKt.isBlank(token);
                registerResult = flag ? new PushRegisterResult(0, token, "success") : new PushRegisterResult(code, null, token);
                // Wakes a register call waiting on lock; a result that arrives before the wait
                // starts is caught by the registerResult check there instead.
                lock.notifyAll();
                Unit unit = Unit.INSTANCE;
            }
        }

        @Override
        public void onUnRegister(int p0, @Nullable String p1, @Nullable String p2) {
        }

        @Override
        public void onError(int p0, @Nullable String p1, @Nullable String p2, @Nullable String p3) {
            AppLogger.error("AA-OppoPushImpl onError() called with: p0 = " + p0 + ", p1 = " + p1 + ", p2=" + p2 + ", p3=" + p3);
        }

    }

    @Override
    public void init(@NotNull Context context) {
    }

    @Override
    @NotNull
    public String getPlatform() {
        return "oppo";
    }

    @Override
    @NotNull
    public String getRegisterId(@NotNull Context context) {
        String registerID = HeytapPushManager.getRegisterID();
        return (registerID == null) ? "" : registerID;
    }

    @Override
    public boolean isSupported(@NotNull Context context) {
        return HeytapPushManager.isSupportPush(context);
    }

    @Override
    @NotNull
    public PushRegisterResult register(@NotNull Context context, long timeoutMs) throws InterruptedException {
        // Cleared so a result left by an earlier call is not taken as this call's answer.
        this.registerResult = null;
        int i = this.registerCount;
        this.registerCount = i + 1;
        // The counter is read and then incremented, so the first call sees 0 and logs 1.
        if (i == 0) {
            AppLogger.info("AA-OppoPushImpl register , call register: " + this.registerCount);
            String rawAppId, rawAppKey, rawAppSecret;
            ICallBackResultService cb = this.callback;
            Bundle metaData = null;
            try {
                // A lookup failure leaves metaData null, which skips registration without an error
                // log; register then waits out the full timeout unless a callback arrives.
                metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            } catch (Exception ignored) {
                // ignore
            }
            if (metaData != null) {
                rawAppId = metaData.getString("OPPO_APPID");
                // replace removes every "OP-" occurrence, for example "OP-123" becomes "123"; a
                // missing key stays null.
                String str1 = rawAppId != null ? rawAppId.replace("OP-", "") : null;
                rawAppKey = metaData.getString("OPPO_APPKEY");
                String str2 = rawAppKey != null ? rawAppKey.replace("OP-", "") : null;
                rawAppSecret = metaData.getString("OPPO_APPSECRET");
                String str3 = rawAppSecret != null ? rawAppSecret.replace("OP-", "") : null;
                // The app ID must be present here, though only the key and secret are passed to
                // the SDK; any missing value skips the call and only logs an error.
                if (str1 == null || str2 == null || str3 == null) {
                    AppLogger.error("oppo: appkey, appid or appSecret was empty");
                } else {
                    HeytapPushManager.register(context, str2, str3, cb);
                }
            }
        } else {
            AppLogger.info("AA-OppoPushImpl register , call getRegister: " + this.registerCount);
            HeytapPushManager.getRegister();
        }
        // Waits only if no result is stored yet; Object.wait with 0 waits without limit, and a
        // negative timeout throws IllegalArgumentException.
        if (this.registerResult == null) {
            synchronized (lock) {
                lock.wait(timeoutMs);
                Unit unit = Unit.INSTANCE;
            }
        }
        String registerID = HeytapPushManager.getRegisterID();
        if (registerID == null) {
            registerID = "";
        }
        // A non-blank SDK register ID wins even when the callback reported an error or never
        // arrived.
        if (!StringsKt.isBlank(registerID)) {
            return new PushRegisterResult(0, registerID, "success");
        }
        PushRegisterResult registerResult = this.registerResult;
        // -208 is returned when the wait ended with no ID and no callback result.
        return (registerResult == null) ? new PushRegisterResult(-208, null, null) : registerResult;
    }

}
