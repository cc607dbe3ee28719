/*
 * Summarizes how the app process was last launched, using the platform start records available
 * from API 35. It fetches up to five records through the helper classes, picks one, and copies its
 * reason, start type, timestamps and a short intent description into a StartupReasonInfo. Below
 * API 35 the shared EMPTY instance is returned. On newer systems a fresh object is returned, left
 * unfilled when there are no records and partly filled if a later step throws.
 */
package app.apm;

import android.app.ActivityManager;
import android.app.ApplicationStartInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.torveria.duapp.libs.duapm2.model.StartupReasonInfo;

import java.util.Iterator;
import java.util.List;

public final class StartupInfoCollector {

    public static StartupReasonInfo collectStartupInfo(Context context) {
        StartupReasonInfo startInfo = StartupReasonInfo.EMPTY;
        try {
            if (Build.VERSION.SDK_INT >= 35) {
                startInfo = new StartupReasonInfo();

                Object activityManager = ContextServices.getActivityManager(context);

                // If the context returns no service, this call throws and the outer catch reports
                // it.
                List historicalStartReasons = ActivityManagerHelper.getHistoricalStartReasons((ActivityManager) activityManager);

                if (historicalStartReasons.size() > 0) {
                    ApplicationStartInfo mainApplicationStartInfo = null;
                    Iterator iterator = historicalStartReasons.iterator();

                    // Prefer the start info of the main process
                    while (true) {
                        if (iterator.hasNext()) {
                            ApplicationStartInfo next = (ApplicationStartInfo) iterator.next();

                            // A name without ':' marks the main process, since secondary processes
                            // are named "package:suffix"; records with no name are passed over.
                            if (next.getProcessName() != null && !next.getProcessName().contains(":")) {
                                mainApplicationStartInfo = next;
                                break;
                            }
                        } else {
                            break;
                        }
                    }

                    if (mainApplicationStartInfo == null) {
                        // When no record belongs to the main process, the first record in the list
                        // is used.
                        mainApplicationStartInfo = (ApplicationStartInfo) historicalStartReasons.get(0);

                    }
                    Intent intent = mainApplicationStartInfo.getIntent();
                    StringBuilder intentBuilder = new StringBuilder();
                    // Example results: "launchMode:0;action:android.intent.action.MAIN;" followed
                    // by "component:...;" when the intent names a component, or
                    // "launchMode:0;intent:null;" when there is no intent. A null action is
                    // written as "null".
                    intentBuilder.append("launchMode:").append(mainApplicationStartInfo.getLaunchMode()).append(";");
                    if (intent != null) {
                        intentBuilder.append("action:").append(intent.getAction()).append(";");

                        ComponentName component = intent.getComponent();

                        if (component != null) {
                            intentBuilder.append("component:").append(component.toString()).append(";");

                        }
                    } else {
                        intentBuilder.append("intent:null;");
                    }
                    startInfo.intentAction = intentBuilder.toString();
                    startInfo.startReason = mainApplicationStartInfo.getReason();
                    startInfo.startType = mainApplicationStartInfo.getStartType();
                    // The timestamp map is stored as its toString text, not as separate numbers.
                    startInfo.startupTimestamps = String.valueOf(mainApplicationStartInfo.getStartupTimestamps());
                }

            }
        } catch (Throwable e) {
            ApmErrors.reportWithTag("startupInfo", "获取启动信息失败", e);
        }
        return startInfo;
    }
}
