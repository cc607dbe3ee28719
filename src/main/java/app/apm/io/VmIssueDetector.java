/*
 * A CookieStore bound to a listener, with a public enabled flag; VmViolationListener reads its
 * names set and listener.
 */
package app.apm.io;

import app.storage3.CookieStore;

public final class VmIssueDetector extends CookieStore {
    public boolean enabled;

    public VmIssueDetector(CookieStore.Listener listener) {
        super(listener);
    }
}
