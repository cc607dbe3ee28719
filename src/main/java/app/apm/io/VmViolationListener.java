/*
 * Turns StrictMode VM violations into IO issues, using the violation's cause for the stack and
 * first-frame key. Each key is raised at most once until the detector's names set is cleared.
 */
package app.apm.io;

import android.os.StrictMode;
import android.os.strictmode.Violation;
import android.text.TextUtils;

import app.io.IoCanaryInstaller;
import app.storage3.CookieStore;
import tortevex.TorteVexUtils;

import com.torveria.duapp.libs.ioDetector.IOIssueInfo;

import java.util.HashSet;

public final class VmViolationListener implements StrictMode.OnVmViolationListener {
    public final VmIssueDetector detector;

    public VmViolationListener(VmIssueDetector detector) {
        this.detector = detector;
    }

    @Override
    public final void onVmViolation(Violation violation) {
        if (violation == null) {
            return;
        }
        Throwable cause = violation.getCause();
        String filteredStack = TorteVexUtils.filteredStack(cause);
        String firstFrameOf = TorteVexUtils.firstFrameOf(cause);
        CookieStore cookieStore = this.detector;
        // If the key is empty or already seen, no issue is raised.
        if (!TextUtils.isEmpty(firstFrameOf) && !cookieStore.names.contains(firstFrameOf)) {
            IOIssueInfo iOIssueInfo = new IOIssueInfo(1);
            iOIssueInfo.setStack(filteredStack);
            iOIssueInfo.setAssembleKey(firstFrameOf);
            CookieStore.Listener listener = this.detector.listener;
            // Throws before the key is recorded, so the same key is tried again on the next
            // violation.
            if (listener == null) {
                throw new RuntimeException("publish issue, but issue listener is null");
            }
            ((IoCanaryInstaller) listener).issueCallback.onIssue(iOIssueInfo);
            CookieStore cookieStore2 = this.detector;
            if (!TextUtils.isEmpty(firstFrameOf)) {
                HashSet<String> hashSet = cookieStore2.names;
                // Same cap as in ReportInvocationHandler: once the set holds more than 1000 keys,
                // it is emptied before the new key is added.
                if (hashSet.size() > 1000) {
                    hashSet.clear();
                }
                hashSet.add(firstFrameOf);
            }
        }
    }
}
