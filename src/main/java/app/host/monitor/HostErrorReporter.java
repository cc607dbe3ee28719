/*
 * Routes ErrorReporter calls to two sinks: warnings are logged under the "cdnHost" tag, and
 * exceptions are reported as "host_load_error" events along with the given map.
 */
package app.host.monitor;

import app.log2.AppLogger;

import app.report3.ErrorReporter;

import com.torveria.duapp.libs.bpm.BM;

import java.util.HashMap;

public final class HostErrorReporter implements ErrorReporter {
    @Override
    public void w(String message) {
        AppLogger.tag("cdnHost").j(message);
    }

    @Override
    public void reportException(Throwable th, HashMap hashMap) {
        BM.app().d("host_load_error", th, hashMap, false);
    }
}
