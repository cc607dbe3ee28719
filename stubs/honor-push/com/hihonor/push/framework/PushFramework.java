// Stand-in for the Honor push SDK's client core (com.hihonor.push.framework, not served). No
// Honor push service runs here, so every token request fails with the failure code that the app
// uses for a failure that carries no push status.
package com.hihonor.push.framework;

/** The SDK's client: its one configuration and its request dispatcher. */
public final class PushFramework {
    public static final PushFramework instance = new PushFramework();

    public final PushDispatcher dispatcher = new PushDispatcher();
    public PushConfig config;
}
