/*
 * Listener that ignores every issue; Holder installs it as the default so callers need no null
 * check.
 */
package app.io;

import com.torveria.duapp.libs.ioDetector.IOIssueInfo;

import net.fendalix.ReportEntry;

public final class NoopIssueListener implements IoCanaryInstaller.IssueListener {

    @Override
    public void onIssue(ReportEntry reportEntry) {
    }

    @Override
    public void onIoIssue(IOIssueInfo issueInfo) {
    }
}
