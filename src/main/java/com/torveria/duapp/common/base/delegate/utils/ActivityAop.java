/*
 * Logging entry point that takes an object, a class name and a method name, and acts only when the
 * object is an Activity. For a sampled share of calls, it logs the activity's hash and class, the
 * given class and method, and optionally a trimmed stack trace. getStackTrace trims the current
 * thread's stack to the frames after this class. Every failure is caught and reported through
 * AppLogger and BM, so nothing thrown inside escapes to the caller.
 */
package com.torveria.duapp.common.base.delegate.utils;

import android.app.Activity;

import androidx.annotation.Keep;

import app.config2.ConfigCenter;
import app.debug.EnvFlags;
import app.log2.AppLogger;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.duapm2.aop.ThreadGetStackTraceNpeAvoid;
import safecenter.SafeCenterUtils;

import java.util.HashMap;

@Keep
public class ActivityAop {
    // 只保留 ActivityAop 之后的栈帧；找不到 ActivityAop 时从栈顶开始取
    private static String getStackTrace(StackTraceElement[] elements, int limit) {
        // str is the separator, empty before the first frame, so the output has no leading
        // newline. Example with limit 3 and frames [Thread, X, ActivityAop, A, B, C, D]: the
        // result is "at A\nat B\nat C". Only the first ActivityAop frame is skipped as the marker,
        // and if it is the last frame the result is empty.
        StringBuilder sb = new StringBuilder();
        String str = "";
        boolean found = false;
        int count = 0;
        int index = 0;
        for (StackTraceElement element : elements) {
            if (found) {
                sb.append(str);
                sb.append("at ");
                sb.append(element.toString());
                count++;
                str = "\n";
                if (count == limit) {
                    break;
                }
            } else if (ActivityAop.class.getName().equals(element.getClassName())) {
                found = true;
            }
        }
        // Without a marker frame, the top limit frames are taken from index 0; for example, limit
        // 2 over [P, Q, R] gives "at P\nat Q".
        if (!found) {
            while (index < elements.length && index < limit) {
                StackTraceElement element = elements[index];
                sb.append(str);
                sb.append("at ");
                sb.append(element.toString());
                index++;
                str = "\n";
            }
        }
        return sb.toString();
    }

    @Keep
    public static void onPreFinish(Object obj, String className, String methodName) {
        String stackTrace;
        try {
            if (!(obj instanceof Activity)) {
                return;
            }
            // Fallback rate when the key is absent: 1.0 in debug or test builds, -1.0 otherwise,
            // so release builds log nothing unless the rate is configured.
            double d = !EnvFlags.enabled && !EnvFlags.testEnabled ? -1.0d : 1.0d;
            SafeCenterUtils.INSTANCE.getClass();
            double rate = ConfigCenter.getConfig().getRandom();
            // The comparison uses >=, so a rate of 0.5 and a random value of 0.5 still logs.
            if (RemoteConfigHelper.getDouble(d, "safeCenter", "pre_finish_global_rate") >= rate) {
                int i = RemoteConfigHelper.getInt(0, "safeCenter", "pre_finish_stack_limit");
                // A limit of 0 or 1 turns the stack off. For example, 5 appends a newline and then
                // up to five frames below this class.
                if (i > 1) {
                    stackTrace = new StringBuilder().append("\n").append(getStackTrace(ThreadGetStackTraceNpeAvoid.getStackTrace(Thread.currentThread()), i)).toString();
                } else {
                    stackTrace = "";
                }
                AppLogger.tag("ActivityAop").error("pre invoke activity finish,%s, %s.%s -> %s; %s", Integer.valueOf(obj.hashCode()), className, methodName, obj.getClass().getName(), stackTrace);
            }
        } catch (Throwable th) {
            // Logging and reporting are wrapped separately, so a failure in one does not stop the
            // other or escape the hook.
            try {
                AppLogger.tag("ActivityAop").wtf("pre invoke activity finish, error: " + th.getMessage(), (Throwable) null);
            } catch (Throwable th2) {
            }
            try {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("String1", "error");
                hashMap.put("String2", th.getMessage());
                BM.app().log("request_activity_finish", hashMap);
            } catch (Throwable th3) {
            }
        }
    }
}
