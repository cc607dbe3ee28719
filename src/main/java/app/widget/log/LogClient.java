/*
 * Declares what a log client offers: checks on a config and on a project/store target, an
 * asynchronous post of one entry with a callback, and a synchronous post of cached logs; both
 * posts may throw LogException.
 */
package app.widget.log;

import com.torveria.duapp.libs.widgetcollect.sls.LogException;

import log.callback2.LogCallback;
import log2.SlsConfig;
import log2.SlsLogEntry;
import player.bridge.DefaultEmitterA;
import player.bridge.DefaultEmitterB;
import sls.TaskFuture;

public interface LogClient {
    boolean isCacheable(SlsConfig config);

    boolean isValidTarget(String project, String store);

    TaskFuture<DefaultEmitterB> postLogAsync(SlsLogEntry entry, LogCallback<SlsLogEntry, DefaultEmitterB> callback) throws LogException;

    DefaultEmitterA postCachedLogSync(SlsConfig config) throws LogException;
}
