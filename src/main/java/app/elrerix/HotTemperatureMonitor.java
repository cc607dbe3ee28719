/*
 * Samples battery temperature on the ApmThreads sample handler and keeps a capped in-memory list
 * of ElreRixOnlineData events. saveToFile writes that list as JSON to hot/hotRecord.json under the
 * app's files directory. start posts the sampler Runnable, which re-posts itself every
 * intervalMillis while running is true; stop clears the flag and removes the Runnable. A sample
 * records app_start when lastBatteryTemp is 0, or app_temp_gap_change on a large jump between two
 * high readings. Every event goes through recordEvent, which also updates lastBatteryTemp.
 */
package app.elrerix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.torveria.duapp.libs.duapm2.hot.model.ElreRixOnlineData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import kotlin.io.FilesKt;

import app.appstate.AppStateMonitor;
import app.apm.ApmErrors;
import app.apm.JsonUtil;
import app.apm.core.ApmThreads;
import app.file.FileUtils;
import monitor.core.CacheStore;

import org.jetbrains.annotations.NotNull;

/**
 * 发热问题监控类。按采样间隔周期性采样电池温度，并在温度事件发生时记录数据
 */
public final class HotTemperatureMonitor {
    /**
     * 采样配置
     */
    public static final class SamplingConfig {
        /**
         * gapThreshold and highTempThreshold are in degrees Celsius, like the readings.
         * maxRecordCount caps the record list, and intervalMillis is the delay between samples.
         */
        public int gapThreshold;
        public float highTempThreshold;
        public int maxRecordCount;
        public long intervalMillis;
    }

    @NotNull
    public final Application application;
    public final int tempGapThreshold;
    public final float highTempThreshold;
    public final int maxRecordCount;
    public final long intervalMillis;
    @NotNull
    public final ArrayList<ElreRixOnlineData> records;
    @NotNull
    public final File recordFile;
    public boolean running;
    /**
     * Temperature of the last recorded event, not of the last sample. A value of 0 means nothing
     * has been recorded yet or the last record had no reading, and it makes the next sample record
     * app_start.
     */
    public float lastBatteryTemp;
    @NotNull
    public final Runnable sampler;

    public HotTemperatureMonitor(@NotNull SamplingConfig config, @NotNull Application application) {
        this.application = application;
        tempGapThreshold = config.gapThreshold;
        highTempThreshold = config.highTempThreshold;
        maxRecordCount = config.maxRecordCount;
        intervalMillis = config.intervalMillis;
        records = new ArrayList<>();
        recordFile = new File(application.getFilesDir().getAbsolutePath() + "/hot/hotRecord.json");
        sampler = new Runnable() {
            @Override
            public final void run() {
                // Once the list is full, no more samples are taken, but the Runnable keeps
                // re-posting itself while running.
                if (records.size() < maxRecordCount) {
                    Context context = application;
                    Intent rawBatteryIntent = null;
                    try {
                        // Registering a null receiver only returns the current sticky battery
                        // broadcast, so nothing stays registered.
                        rawBatteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                    } catch (Exception ignored) {
                    }
                    float currentTemp;
                    if (rawBatteryIntent != null) {
                        try {
                            // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 375 becomes
                            // 37.5. A missing extra or a missing sticky intent gives 0.
                            currentTemp = rawBatteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
                        } catch (Exception e) {
                            currentTemp = 0f;
                        }
                    } else {
                        currentTemp = 0f;
                    }

                    if (lastBatteryTemp == 0f) {
                        recordEvent("app_start", currentTemp);
                    } else {
                        float tempDiff = Math.abs(currentTemp - lastBatteryTemp);
                        // Both readings must exceed highTempThreshold, and the jump can go either
                        // way. With gap 2 and threshold 40, a move from 41.0 to 43.5 (difference
                        // 2.5) is recorded, while a move from 38.0 to 41.0 is not.
                        if (tempDiff >= tempGapThreshold && currentTemp > highTempThreshold && lastBatteryTemp > highTempThreshold) {
                            recordEvent("app_temp_gap_change", currentTemp);
                        }
                    }
                }
                // Checked after sampling, so a stop that happens while this run is executing ends
                // the chain.
                if (running) {
                    ApmThreads.getSampleHandler().postDelayed(this, intervalMillis);
                }
            }
        };
    }

    public final synchronized void start(long initialDelayMillis) {
        // A second start while already running does not queue another sampler.
        if (running) return;
        running = true;
        ApmThreads.getSampleHandler().postDelayed(sampler, initialDelayMillis);
    }

    public final synchronized void stop() {
        if (!running) return;
        running = false;
        ApmThreads.getSampleHandler().removeCallbacks(sampler);
    }

    /**
     * Does not check maxRecordCount; the callers do. launchTime is the time since
     * AppStateMonitor.startTime. pageName is the current activity's canonical class name, or null
     * when there is no current activity.
     */
    public final void recordEvent(String action, float batteryTemp) {
        long currentTime = System.currentTimeMillis();
        ElreRixOnlineData hotRecord = new ElreRixOnlineData(null, null, null, null, null, 31, null);
        hotRecord.setAction(action);
        hotRecord.setBatteryTemp(batteryTemp);
        hotRecord.setReportTime(currentTime);
        Activity activity = AppStateMonitor.currentActivity.get();
        hotRecord.setPageName(activity != null ? activity.getClass().getCanonicalName() : null);
        hotRecord.setLaunchTime(currentTime - AppStateMonitor.startTime);

        records.add(hotRecord);

        lastBatteryTemp = batteryTemp;
    }

    public final synchronized void onAppEnterActive() {
        recordCurrentEvent("app_enter_active");
        // If sampling is already running, start returns early and only the event is added;
        // otherwise the first sample comes one interval later.
        start(intervalMillis);
    }

    public final void recordCurrentEvent(String action) {
        if (records.size() >= maxRecordCount) {
            return;
        }
        Context context = application;
        Intent rawBatteryIntent = null;
        try {
            rawBatteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } catch (Exception ignored) {
        }
        float currentTemp = 0f;
        if (rawBatteryIntent != null) {
            try {
                currentTemp = rawBatteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
            } catch (Exception ignored) {
            }
        }

        recordEvent(action, currentTemp);
    }

    public final void saveToFile() {
        File jsonFile = recordFile;
        // A missing file is created if its parent directory exists or can be made. The cache flag
        // last_hot_online_record_report is then set to true and the records are written. An
        // existing file is rewritten only while that flag reads false.
        if (!jsonFile.exists()) {
            if (!jsonFile.exists()) {
                File parentFile = jsonFile.getParentFile();
                boolean directory;
                if (parentFile.exists()) {
                    directory = parentFile.isDirectory();
                } else {
                    directory = parentFile.mkdirs();
                }
                if (directory) {
                    try {
                        jsonFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            CacheStore.putValue(Boolean.TRUE, "last_hot_online_record_report");
        } else if ((Boolean) CacheStore.getValue(Boolean.FALSE, "last_hot_online_record_report")) {
            return;
        }

        try {
            // Older content is cleared first, and then the JSON of the whole current list is
            // written.
            if (jsonFile.length() > 0) {
                FilesKt.writeBytes(jsonFile, new byte[0]);
            }
            String jsonString = JsonUtil.getGson().toJson(records);
            try {
                // If the file could not be created, the write is skipped. An IOException from the
                // stream is ignored, while other exceptions are reported under the tag ElreRix.
                if (jsonFile.exists() && jsonFile.isFile() && jsonFile.canWrite()) {
                    FileOutputStream stream = new FileOutputStream(jsonFile);
                    try {
                        stream.write(jsonString.getBytes());
                    } finally {
                        FileUtils.closeQuietly(stream);
                    }
                }
            } catch (IOException ignored) {
            }
        } catch (Exception e) {
            ApmErrors.reportException("ElreRix", e);
        }
    }
}
