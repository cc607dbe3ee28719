// Stand-in for Honor Push's notification data (com.hihonor.push.sdk, not served): what the push
// service hands the app with a notification. Only the members the app calls.
package com.hihonor.push.sdk;

public class RemoteNotificationInfo {
    private final long msgId;

    public RemoteNotificationInfo(long msgId) {
        this.msgId = msgId;
    }

    public long getMsgId() {
        return msgId;
    }
}
