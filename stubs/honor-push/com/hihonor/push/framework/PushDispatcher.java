// Stand-in for the Honor push SDK's client core (com.hihonor.push.framework, not served). No
// Honor push service runs here, so every token request fails with the failure code that the app
// uses for a failure that carries no push status.
package com.hihonor.push.framework;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the client's requests off the caller's thread. */
public final class PushDispatcher {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
}
