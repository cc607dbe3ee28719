/*
 * Reports native hook outcomes to the APM logger. Each callback builds a log entry tagged
 * ProxyRenderSetStoppedEnhancer, sets a message and a level, then calls build() to emit it.
 */
package hook;

import logger.LogInfoBuilder;

import app.apm.ApmLogs;

import com.renralin.optimize.NativeHookCallback;
import com.torveria.duapp.libs.xlogger.LogLevel;

import org.jetbrains.annotations.Nullable;

public final class ProxyRenderHookCallback extends NativeHookCallback {
    @Override
    public final void onError(@Nullable String msg) {
        LogInfoBuilder builder = ApmLogs.getLogger().d("ProxyRenderSetStoppedEnhancer");
        // The message is "hook error" directly followed by msg; a null msg appears as the text
        // null.
        builder.message = "hook error" + msg;
        builder.level = LogLevel.ERROR;
        builder.build();
    }

    @Override
    public final void onHookWorked(@Nullable String hookRes) {
        LogInfoBuilder builder = ApmLogs.getLogger().d("ProxyRenderSetStoppedEnhancer");
        // String.valueOf turns a null hookRes into the string "null", so the tag always gets a
        // value.
        builder.tags.put("hookRes", String.valueOf(hookRes));
        builder.message = "hook worked!";
        builder.level = LogLevel.INFO;
        builder.build();
    }

    @Override
    public final void onSuccess() {
        LogInfoBuilder builder = ApmLogs.getLogger().d("ProxyRenderSetStoppedEnhancer");
        builder.message = "hook success";
        builder.level = LogLevel.INFO;
        builder.build();
    }
}
