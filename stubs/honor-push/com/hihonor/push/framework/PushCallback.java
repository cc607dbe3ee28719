// Stand-in for the Honor push SDK's client core (com.hihonor.push.framework, not served). No
// Honor push service runs here, so every token request fails with the failure code that the app
// uses for a failure that carries no push status.
package com.hihonor.push.framework;

/** The answer of one request: the token on success, else a status code and message. */
public interface PushCallback {
    void onSuccess(Object result);

    void onFailure(int code, String message);
}
