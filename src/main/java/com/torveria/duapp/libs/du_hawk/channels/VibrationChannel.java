/*
 * Registers itself as handler of the "vibration" method channel and drives the device vibrator on
 * three calls: a one-shot vibration, a pattern waveform and cancel. onMethodCall dispatches on the
 * method name and fills in argument defaults. It then calls the Vibrator from getVibrator, using
 * VibrationEffect on API 26 and above and the older long-based overloads below that. When no
 * vibrator is available, the calls skip vibrating.
 */
package com.torveria.duapp.libs.du_hawk.channels;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;


import action.AppLogBridge;

import app.channel.AbstractReporter;
import app.channel.BinaryMessenger;
import app.channel.MethodCall;
import app.channel.MethodChannel;
import app.channel.MethodResultImpl;

import com.torveria.duapp.hawk.runtime.HawkContext;
import com.torveria.duapp.libs.annotation.HawkChannel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

/**
 * 震动
 */
@HawkChannel(name = "vibration")
public final class VibrationChannel extends AbstractReporter {
    @NotNull public final BinaryMessenger messenger;
    public VibrationChannel(@NotNull BinaryMessenger messenger, @NotNull HawkContext hawkContext) {
        super(hawkContext);
        this.messenger = messenger;
        // Registration happens in the constructor, so calls can arrive as soon as the object
        // exists.
        MethodChannel channel = new MethodChannel(messenger, "vibration", Boolean.TRUE);
        channel.setMethodCallHandler(this);
    }
    @Override
    public final void onMethodCall(@NotNull MethodCall call, @NotNull MethodResultImpl result) {
        AppLogBridge.logDebug("ModuleManager", "vibration 接收来自C++的消息");
        String method = call.method;
        // A null method name falls through without touching the vibrator or the result.
        if (method != null) {
            int hash = method.hashCode();
            // Each hash test is paired with an equals check on the full name, so only
            // "startVibrateByPattern", "startVibrate" and "cancel" are acted on. Any other name
            // does nothing.
            if (hash != -1367724422) {
                if (hash != 316864173) {
                    if (hash == 987206412 && method.equals("startVibrateByPattern")) {
                        JSONArray pattern = call.getArgument("pattern");
                        // Without a pattern array the call is answered with notImplemented and
                        // nothing vibrates.
                        if (pattern == null) {
                            result.notImplemented();
                            return;
                        }

                        int length = pattern.length();
                        ArrayList patternList = new ArrayList();
                        for(int i = 0; i < length; ++i) {
                            // optInt turns entries that are not numbers into 0, so a pattern [100,
                            // "x", 200] becomes 100, 0 and 200 ms.
                            patternList.add(pattern.optInt(i));
                        }
                        Integer repeatArg = (Integer) call.getArgument("repeat");
                        if (repeatArg == null) {
                            // A missing repeat defaults to -1, which the Vibrator API treats as
                            // playing the pattern once without repeating.
                            repeatArg = -1;
                        }

                        int repeat = repeatArg;
                        Vibrator vibrator = this.getVibrator();
                        if (vibrator != null) {
                            int size = patternList.size();
                            long[] longArray = new long[size];
                            for(int i = 0; i < size; ++i) {
                                int ms = (Integer) patternList.get(i);
                                longArray[i] = (long)ms;
                            }

                            if (Build.VERSION.SDK_INT >= 26) {
                                // Timings alternate off and on durations, starting with a wait:
                                // [0, 200, 100, 200] vibrates 200 ms, pauses 100 ms, then vibrates
                                // 200 ms.
                                vibrator.vibrate(VibrationEffect.createWaveform(longArray, repeat));
                            } else {
                                vibrator.vibrate(longArray, repeat);
                            }
                        }
                    }
                } else if (method.equals("startVibrate")) {
                    Integer patternArg = (Integer) call.getArgument("pattern");
                    if (patternArg == null) {
                        // Here "pattern" is a single duration in milliseconds, defaulting to 400.
                        patternArg = 400;
                    }

                    int pattern = patternArg;
                    Vibrator vibrator = this.getVibrator();
                    if (vibrator != null) {
                        if (Build.VERSION.SDK_INT >= 26) {
                            // DEFAULT_AMPLITUDE leaves the vibration strength to the device.
                            vibrator.vibrate(VibrationEffect.createOneShot((long) pattern, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate((long)pattern);
                        }
                    }

                    result.notImplemented();
                }
            } else if (method.equals("cancel")) {
                Vibrator vibrator = this.getVibrator();
                if (vibrator != null) {
                    vibrator.cancel();
                }
                result.notImplemented();
            }
        }
    }
    public final Vibrator getVibrator() {
        // From API 31 the vibrator is VibratorManager's default one. If that service is missing or
        // of another type, null is returned and callers skip vibrating.
        if (Build.VERSION.SDK_INT >= 31) {
            Object systemService = runtime.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            VibratorManager vibratorManager;
            if (systemService instanceof VibratorManager) {
                vibratorManager = (VibratorManager) systemService;
            } else {
                vibratorManager = null;
            }
            return vibratorManager != null ? vibratorManager.getDefaultVibrator() : null;
        } else {
            // Below API 31 the VIBRATOR_SERVICE result is cast directly to Vibrator.
            return (Vibrator) runtime.getSystemService(Context.VIBRATOR_SERVICE);
        }

    }
}
