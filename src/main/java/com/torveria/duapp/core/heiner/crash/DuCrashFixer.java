/*
 * Decides whether a thrown exception should be swallowed instead of crashing the app, and reports
 * emergency crash protection events. shouldCatchCrash is the entry point: it reads switches from
 * the multi-process MMKV store "mmkv_key_crash_info_java", tries remotely configured rules parsed
 * from JSON there, and then falls back to fixed rules for known platform crashes. Each rule is a
 * CrashCatchInfo checked by matchesCrashInfo against the exception type, thread, device brand, SDK
 * level, message and stack frames. Configured rules are filtered by the static appVersion and by a
 * tag, so appVersion must be set before version-specific rules can apply.
 */
package com.torveria.duapp.core.heiner.crash;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.tencent.mmkv.MMKV;
import com.torvivia.core.codec.CrashReporter;

import crash.CrashUtils;
import lifecycle.ActivityTracker;
import logging.Logger2;
import maps.MapFactory;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DuCrashFixer {

  public static volatile boolean initialized;
  /**
   * Compared with each rule's matchVersion; while it stays empty, every rule that names a version
   * is skipped.
   */
  public static String appVersion = "";

  @Keep
  private static boolean isUnsupportedOperationException(Throwable throwable) {
    try {

      boolean unsupportedOperationCatchEnabled = MMKV.mmkvWithID(
              "mmkv_key_crash_info_java",
              MMKV.MULTI_PROCESS_MODE
      ).getBoolean(
              "unsupported_operation_catch_enabled",
              false
      );
      if (!unsupportedOperationCatchEnabled) {
        return false;
      }

      if (Build.VERSION.SDK_INT != 34) {
        return false;
      }
      if (!(throwable instanceof UnsupportedOperationException)) {
        return false;
      }
      String catchMessages = MMKV.mmkvWithID(
              "mmkv_key_crash_info_java",
              MMKV.MULTI_PROCESS_MODE
      ).getString(
              "unsupported_operation_catch_messages",
              ""
      );
      String crashMessage = throwable.getMessage();
      // With no configured messages or a null or empty exception message there is nothing to
      // compare, so the exception is not caught.
      if (TextUtils.isEmpty(catchMessages) || TextUtils.isEmpty(crashMessage)) {
        return false;
      }
      String delimiter = "#@#";
      if (TextUtils.isEmpty(delimiter)) {
        return false;
      }

      // The stored list is split on "#@#", e.g. "a#@#b" gives ["a", "b"]; the message must equal
      // one entry exactly, not just contain it.
      String[] messageArray = catchMessages.split(delimiter);
      boolean messageMatched = false;
      for (String message : messageArray) {
        if (crashMessage.equals(message)) {
          messageMatched = true;
          break;
        }
      }
      if (!messageMatched) {
        return false;
      }

      StackTraceElement[] currentStack = throwable.getStackTrace();
      String catchStackPatternsString = MMKV.mmkvWithID(
              "mmkv_key_crash_info_java",
              MMKV.MULTI_PROCESS_MODE
      ).getString(
              "unsupported_operation_catch_stacks",
              ""
      );
      ArrayList catchStackSignatures = StackTraceMatcher.parseFramePatterns(catchStackPatternsString);
      // When no stack patterns are configured, control falls through to return false, so a message
      // match alone never catches the exception.
      if (!catchStackSignatures.isEmpty()) {
        // Catches only when the number of matched frames equals the pattern count, i.e. every
        // parsed pattern is found.
        return StackTraceMatcher.countMatchedFrames(currentStack, catchStackSignatures) == catchStackSignatures.size();
      }
    } catch (Throwable ex) {
      // Any failure while reading settings or matching is printed and treated as no match, so this
      // check never throws.
      ex.printStackTrace();
    }
    return false;
  }


  // Hook point: returns the matched info unchanged
  @Keep
  private static CrashCatchInfo transformCrashCatchInfo(
          Throwable e,
          CrashCatchHolder holder,
          CrashCatchInfo crashCatchInfo
  ) {
    return crashCatchInfo;
  }

  /**
   * Checks run in a fixed order and the first that succeeds returns true: global switch,
   * configured rules (after "can_hack_loop" is confirmed on), activity bad token, configured rule
   * match, UnsupportedOperationException rule, then the built-in rules.
   */
  public static boolean shouldCatchCrash(Throwable throwable, CrashCatchHolder holder) {
    // When "hack_loop_all" is on, every throwable is caught, before any rule is consulted.
    if (MMKV.mmkvWithID("mmkv_key_crash_info_java", MMKV.MULTI_PROCESS_MODE)
            .getBoolean("hack_loop_all", false)) {
      return true;
    }

    // "can_hack_loop" defaults to false, and while it is off nothing below runs, not even the
    // built-in rules.
    if (!MMKV.mmkvWithID("mmkv_key_crash_info_java", MMKV.MULTI_PROCESS_MODE)
            .getBoolean("can_hack_loop", false)) {
      return false;
    }
    CrashCatchInfo crashCatchInfo = transformCrashCatchInfo(
            throwable,
            holder,
            findMatchingCrashInfo(throwable, 0)
    );
    // The holder is written on every path past this point, so callers see null when no configured
    // rule matched.
    holder.catchInfo = crashCatchInfo;

    if (MMKV.mmkvWithID("mmkv_key_crash_info_java", MMKV.MULTI_PROCESS_MODE)
            .getBoolean("enable_activity_bad_token_catch", true)) {
      if (throwable instanceof WindowManager.BadTokenException) {
        String message = throwable.getMessage();
        if (message != null && message.contains("is not valid; is your activity running?")) {
          StackTraceElement[] stackTraceElements = throwable.getStackTrace();
          if (stackTraceElements != null && stackTraceElements.length != 0) {
            // Scans from the bottom of the stack up and stops after 20 frames; for a 50-frame
            // trace it checks indices 49 down to 30.
            for (int i = stackTraceElements.length - 1; i >= 0; i--) {
              if (stackTraceElements.length - i > 20) {
                break;
              }
              StackTraceElement element = stackTraceElements[i];
              if ("android.app.ActivityThread".equals(element.getClassName()) &&
                      "ActivityThread.java".equals(element.getFileName()) &&
                      "handleResumeActivity".equals(element.getMethodName())) {
                // A bad token raised while ActivityThread resumes an activity is handled by
                // finishing the tracked current activity and then swallowing the exception.
                Activity activity = ActivityTracker.Holder.INSTANCE.getActivity();
                ActivityAop.onPreFinish(activity, "com.torveria.duapp.core.heiner.crash.DuCrashFixer", "isHandleActivityBadTokenException");
                activity.finish();
                return true;
              }
            }
          }
        }
      }
    }

    if (crashCatchInfo != null) {
      return true;
    }

    if (isUnsupportedOperationException(throwable)) {
      return true;
    }

    if (throwable instanceof NullPointerException) {
      // Applies only to Oppo devices at SDK 22 or lower, where an NPE from Message.toString or
      // toStringLite reached under Looper.loop is swallowed.
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && "oppo".equalsIgnoreCase(Build.BRAND)) {
        //规避措施：把消息循环抛出的异常吞掉
        String message = throwable.getMessage();
        if (message != null && message.contains("java.lang.Class java.lang.Object.getClass()")) {
          StackTraceElement[] stackTrace = throwable.getStackTrace();
          if (stackTrace != null && stackTrace.length != 0) {
            StackTraceElement first = stackTrace[0];
            if (first != null && "android.os.Message".equals(first.getClassName()) && ("toString".equals(first.getMethodName()) || "toStringLite".equals(first.getMethodName()))) {
              // Starts at index 1 because index 0 is the Message frame already checked; any later
              // Looper.loop frame is enough.
              for (int i = 1, len = stackTrace.length; i < len; i++) {
                StackTraceElement element = stackTrace[i];
                if (element != null && "android.os.Looper".equals(element.getClassName()) && "loop".equals(element.getMethodName())) {
                  return true;
                }
              }
            }
          }
        }
      }
    }

    if (throwable instanceof WindowManager.BadTokenException) {
      String message = throwable.getMessage();
      if (message != null && message.contains("Unable to add window -- token android.os.BinderProxy@")
              && message.contains("is not valid; is your activity running?")) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        if (stackTrace != null && stackTrace.length != 0) {
          // Unlike the resume case above, this scans the whole stack for Toast$TN.handleShow, so a
          // toast whose window token is gone is swallowed.
          for (StackTraceElement element : stackTrace) {
            if (element != null && "android.widget.Toast$TN".equals(element.getClassName())
                    && "handleShow".equals(element.getMethodName())) {
              return true;
            }
          }
        }
      }
    }

    // Each built-in rule is built afresh and only its set fields constrain the match; unset brand
    // or SDK fields are left to CrashCatchInfo defaults.
    CrashCatchInfo info;
    {
      info = new CrashCatchInfo();
      info.matchCrashType = "java.lang.NullPointerException";
      info.matchSDKINIT = "26,27";
      info.matchMessage = "android.content.pm.PackageItemInfo.metaData";
      info.matchClass = "android.app.ActivityThread";
      info.matchMethod = "handleBindApplication";
    }
    if (matchesCrashInfo(throwable, info)) {
      return true;
    }

    {
      info = new CrashCatchInfo();
      info.matchCrashType = "java.lang.NullPointerException";
      info.matchBrand = "Redmi,Xiaomi";
      info.matchMessage = "android.widget.Editor$SelectionModifierCursorController.getMinTouchOffset()";
      info.matchClass = "android.widget.Editor";
      info.matchMethod = "touchPositionIsInSelection";
    }
    if (matchesCrashInfo(throwable, info)) {
      return true;
    }

    {
      info = new CrashCatchInfo();
      info.matchCrashType = "java.lang.NullPointerException";
      info.matchBrand = "HUAWEI";
      info.matchSDKINIT = "28";
      info.matchMessage = "long android.view.accessibility.AccessibilityNodeInfo.getSourceNodeId()";
      info.matchClass = "android.view.View";
      info.matchMethod = "populateVirtualStructure";
    }
    if (matchesCrashInfo(throwable, info)) {
      return true;
    }

    {
      info = new CrashCatchInfo();
      info.matchCrashType = "java.lang.IllegalStateException";
      info.matchSDKINIT = "29";
      info.matchMessage = "Activity top position already set to onTop=false";
      info.matchClass = "android.app.ActivityThread";
      info.matchMethod = "handleTopResumedActivityChanged";
    }
    if (matchesCrashInfo(throwable, info)) {
      return true;
    }

    {
      info = new CrashCatchInfo();
      info.matchCrashType = "java.lang.IllegalArgumentException";
      info.matchMessage = "Expected URL scheme 'http' or 'https'";
      // Class and method both "*" skip the stack check, so this rule catches that
      // IllegalArgumentException message from any code location.
      info.matchClass = "*";
      info.matchMethod = "*";
    }
    if (matchesCrashInfo(throwable, info)) {
      return true;
    }

    return isSensorEventQueueCrash(throwable);
  }

  /**
   * Builds rules from a JSON array; missing string fields become "", except thread name, brand and
   * SDK, which default to the wildcard "*".
   */
  public static ArrayList<CrashCatchInfo> parseCrashCatchInfos(
          int tag,
          String appVersion,
          String crashCatchInfoJson
  ) {
    ArrayList<CrashCatchInfo> crashCatchInfos = new ArrayList<>();
    if (!TextUtils.isEmpty(crashCatchInfoJson)) {
      try {
        JSONArray jsonArray = new JSONArray(crashCatchInfoJson);
        for (int i = 0; i < jsonArray.length(); i++) {
          JSONObject jsonObject = jsonArray.getJSONObject(i);
          CrashCatchInfo crashCatchInfo = new CrashCatchInfo();
          crashCatchInfo.matchVersion = jsonObject.optString("matchVersion");
          crashCatchInfo.matchCrashType = jsonObject.optString("matchCrashType");
          crashCatchInfo.matchThreadName = jsonObject.optString("matchThreadName", "*");
          crashCatchInfo.matchMessage = jsonObject.optString("matchMessage");
          crashCatchInfo.matchBrand = jsonObject.optString("matchBrand", "*");
          crashCatchInfo.matchSDKINIT = jsonObject.optString("matchSDKINIT", "*");
          crashCatchInfo.matchClass = jsonObject.optString("matchClass");
          crashCatchInfo.matchMethod = jsonObject.optString("matchMethod");
          crashCatchInfo.matchMethodSign = jsonObject.optString("matchMethodSign");
          crashCatchInfo.matchResult = jsonObject.optString("matchResult");
          crashCatchInfo.crashId = jsonObject.optString("crashId");
          crashCatchInfo.crashTag = jsonObject.optInt("crashTag", 0);
          crashCatchInfo.ignoreUpload = jsonObject.optInt("ignoreUpload", 0);
          crashCatchInfo.dumpHprof = jsonObject.optInt("dumpHprof", 0);
          crashCatchInfo.classLocation = jsonObject.optString("classLocation", "");
          // A rule with a non-empty matchVersion is kept only when it equals the given appVersion;
          // an empty matchVersion applies to every version.
          if (!TextUtils.isEmpty(crashCatchInfo.matchVersion) && !TextUtils.equals(crashCatchInfo.matchVersion, appVersion)) {
            continue;
          }
          // Only rules whose crashTag equals the requested tag are kept; rules without the key
          // have tag 0, the value shouldCatchCrash asks for.
          if (crashCatchInfo.crashTag != tag) {
            continue;
          }
          crashCatchInfos.add(crashCatchInfo);
        }
      } catch (JSONException e) {
        // On malformed JSON the rules parsed before the bad element are still returned; an empty
        // input returns an empty list.
        e.printStackTrace();
      }
    }
    return crashCatchInfos;
  }

  public static String getMethodSignature(Method method) {
    try {
      // First tries the Method's private "signature" field by reflection; on failure or a null
      // value it builds a descriptor itself.
      Field signature = Method.class.getDeclaredField("signature");
      signature.setAccessible(true);
      String signatureValue = (String) signature.get(method);
      if (signatureValue != null) {
        return signatureValue;
      }
    } catch (IllegalAccessException | NoSuchFieldException e) {
      e.printStackTrace();
    }

    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("(");
    for (Class<?> cls : method.getParameterTypes()) {
      // An empty array's toString looks like "[I@1b6d3586", so the text between "[" and "@" is the
      // element type's descriptor, e.g. "I".
      String s = Array.newInstance(cls, 0).toString();
      stringBuilder.append(s.substring(1, s.indexOf('@')));
    }
    stringBuilder.append(')');

    String returnType;
    if (method.getReturnType() == void.class) {
      returnType = "V";
    } else {
      String s = Array.newInstance(method.getReturnType(), 0).toString();
      returnType = s.substring(1, s.indexOf('@'));
    }
    // Example: a method taking an int and returning String yields "(I)Ljava.lang.String;", with
    // dots as Class.getName gives them for arrays.
    stringBuilder.append(returnType);

    String signature = stringBuilder.toString();
    Logger2.tag("DuCrashFixer").i("getSignature: %s", signature);

    return signature;
  }

  /**
   * Built-in rule for an NPE with message "src == null" inside
   * SensorEventQueue.dispatchSensorEvent_ on SDK 28, and the last check shouldCatchCrash makes.
   */
  public static boolean isSensorEventQueueCrash(Throwable throwable) {
    CrashCatchInfo info;
    {
      info = new CrashCatchInfo();
      info.matchCrashType = "java.lang.NullPointerException";
      info.matchSDKINIT = "28";
      info.crashId = "10670424";
      info.matchMessage = "src == null";
      info.matchClass = "android.hardware.SystemSensorManager$SensorEventQueue";
      info.matchMethod = "dispatchSensorEvent_";
    }
    return matchesCrashInfo(throwable, info);
  }

  /**
   * Splits the first argument on commas and returns true if the second equals one piece exactly,
   * case-sensitively; either one empty gives false.
   */
  public static boolean containsListValue(String value, String list) {
    if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(list)) {
      String[] array = value.split(",");
      if (array != null && array.length > 0) {
        for (int k = 0; k < array.length; k++) {
          if (TextUtils.equals(list, array[k])) {
            return true;
          }
        }
      }
    }

    return false;
  }

  /**
   * Every check must pass; "*" disables a check. Example: brand "Redmi,Xiaomi" and SDK "26,27"
   * match a Xiaomi device on SDK 27 but not on SDK 28.
   */
  public static boolean matchesCrashInfo(Throwable throwable, CrashCatchInfo crashCatchInfo) {
    // Rules missing any of type, message, class or method never match, so a half-filled configured
    // rule is ignored.
    if (TextUtils.isEmpty(crashCatchInfo.matchCrashType)
            || TextUtils.isEmpty(crashCatchInfo.matchMessage)
            || TextUtils.isEmpty(crashCatchInfo.matchClass)
            || TextUtils.isEmpty(crashCatchInfo.matchMethod)) {
      return false;
    }

    if (!TextUtils.equals(crashCatchInfo.matchCrashType, "*")
            && !TextUtils.equals(throwable.getClass().getName(), crashCatchInfo.matchCrashType)) {
      return false;
    }

    if (!TextUtils.equals(crashCatchInfo.matchThreadName, "*")
            && !TextUtils.equals(Thread.currentThread().getName(),
            crashCatchInfo.matchThreadName)) {
      return false;
    }

    if (!TextUtils.equals(crashCatchInfo.matchBrand, "*")
            && !containsListValue(crashCatchInfo.matchBrand,
            Build.BRAND)) {
      return false;
    }

    if (!TextUtils.equals(crashCatchInfo.matchSDKINIT, "*")
            && !containsListValue(
            crashCatchInfo.matchSDKINIT,
            "" + Build.VERSION.SDK_INT)) {
      return false;
    }
    String message = throwable.getMessage();
    // Spaces are removed from both sides before the substring test, so "a b" in a rule matches
    // "ab" in the message; a null message fails unless the rule is "*".
    if (!TextUtils.equals(crashCatchInfo.matchMessage, "*")
            && (message == null ||
            !message
                    .replaceAll(" ", "")
                    .contains(crashCatchInfo.matchMessage.replaceAll(" ", "")))) {
      return false;
    }
    // The stack is skipped only when both class and method are "*"; otherwise some single frame
    // must have both names equal.
    if (TextUtils.equals(crashCatchInfo.matchClass, "*")
            && TextUtils.equals(crashCatchInfo.matchMethod, "*")) {
      return true;
    }

    StackTraceElement[] stackTraceElements = throwable.getStackTrace();
    if (stackTraceElements.length != 0) {
      for (StackTraceElement stackTraceElement : stackTraceElements) {
        if (stackTraceElement != null && crashCatchInfo.matchClass.equals(stackTraceElement.getClassName()) && crashCatchInfo.matchMethod.equals(stackTraceElement.getMethodName())) {

          return true;
        }
      }
    }

    return false;
  }

  /**
   * Reads and parses the stored JSON on every call, then returns the first rule in array order
   * that matches, or null.
   */
  public static CrashCatchInfo findMatchingCrashInfo(Throwable throwable, int tag) {
    String crashCatchInfoJson = MMKV.mmkvWithID(
            "mmkv_key_crash_info_java",
            MMKV.MULTI_PROCESS_MODE
    ).getString(
            "crash_catch_info",
            ""
    );
    ArrayList<CrashCatchInfo> crashCatchInfos = parseCrashCatchInfos(tag, appVersion, crashCatchInfoJson);
    for (int i = 0; i < crashCatchInfos.size(); i++) {
      if (matchesCrashInfo(throwable, crashCatchInfos.get(i))) {
        return crashCatchInfos.get(i);
      }
    }
    return null;
  }

  /**
   * 上报紧急Crash保护
   */
  public static void reportEmergencyProtectCrash(int c_count, int c_type, @NonNull Throwable throwable) {
    // Type 1 events are reported only for the first ten counts; larger counts of that type are
    // dropped without a report.
    if (c_count > 10 && c_type == 1) {
      return;
    }

    HashMap<String, String> params = MapFactory.create("section", "app_emergency_protect_crash");
    params.put("stack", Log.getStackTraceString(throwable));
    params.put("c_count", c_count + "");
    params.put("c_type", c_type + "");
    params.put("c_name", Thread.currentThread().getName());
    Context context = CrashUtils.application;
    // If the package lookup fails the version stays 0, which equals the stored default 0 in the
    // check below.
    int appVersion = 0;
    try {
      PackageManager packageManager = context.getPackageManager();
      PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
      appVersion = packageInfo.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    // Reported as "true" only when the stored "emergency_crash_protect" value equals this build's
    // versionCode and CrashUtils.enabled is set.
    params.put("c_protect_version", (MMKV.mmkvWithID(
            "mmkv_key_crash_info_java",
            MMKV.MULTI_PROCESS_MODE
    ).getInt("emergency_crash_protect", 0) == appVersion && CrashUtils.enabled) + "");
    CrashReporter.sendCrashLog(params);
  }
}
