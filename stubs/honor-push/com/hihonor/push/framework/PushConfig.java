// Stand-in for the Honor push SDK's client core (com.hihonor.push.framework, not served). No
// Honor push service runs here, so every token request fails with the failure code that the app
// uses for a failure that carries no push status.
package com.hihonor.push.framework;

import android.content.Context;

/** The client's configuration: the app context and whether the SDK starts on init. */
public final class PushConfig {
    public Context context;
    public boolean enabled;
}
