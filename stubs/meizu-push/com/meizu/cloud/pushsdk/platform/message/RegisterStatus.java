// Stand-in for Flyme Push's registration result (not served): the push id it assigned.
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {
    private String pushId;

    public String getPushId() {
        return pushId;
    }
}
