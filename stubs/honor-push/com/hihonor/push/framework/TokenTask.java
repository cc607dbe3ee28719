// Stand-in for the Honor push SDK's client core (com.hihonor.push.framework, not served). No
// Honor push service runs here, so every token request fails with the failure code that the app
// uses for a failure that carries no push status.
package com.hihonor.push.framework;

import java.util.concurrent.Callable;

/** Asks the phone's Honor push service for the app's token (autoInit: the init request). */
public final class TokenTask implements Callable<Object> {
    public final PushFramework framework;
    public final boolean autoInit;

    public TokenTask(PushFramework framework, boolean autoInit) {
        this.framework = framework;
        this.autoInit = autoInit;
    }

    @Override
    public Object call() throws Exception {
        if (framework.config == null) {
            throw new IllegalStateException("Honor push client is not initialised");
        }
        throw new IllegalStateException("Honor push service is not available");
    }
}
