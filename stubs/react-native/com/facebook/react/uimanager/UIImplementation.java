// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.uimanager;

/** Turns the layout of the shadow tree into view updates. */
public class UIImplementation {
    private int lastBatchId = -1;

    /** Sends the pending view updates of the batch; with no shadow tree there are none to send. */
    public void dispatchViewUpdates(int batchId) {
        lastBatchId = batchId;
    }

    public int getLastBatchId() {
        return lastBatchId;
    }
}
