// Stand-in for MiPush's message (com.xiaomi.mipush.sdk, not served): a pushed notification or
// pass-through message as the push service delivers it (serialized in the intent it sends).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private String messageId;
    private String content;
    private final HashMap<String, String> extra = new HashMap<>();

    public String getMessageId() {
        return messageId;
    }

    public String getContent() {
        return content;
    }

    /** The key-value pairs the sender attached. */
    public Map<String, String> getExtra() {
        return extra;
    }
}
