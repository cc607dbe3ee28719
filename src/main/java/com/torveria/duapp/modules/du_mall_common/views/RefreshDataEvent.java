package com.torveria.duapp.modules.du_mall_common.views;

/**
 * Posted on the app's event bus when a page's data changed and should be loaded again (the
 * deposit retrieve buttons post it after a retrieve is confirmed or cancelled).
 */
public final class RefreshDataEvent {
    public RefreshDataEvent() {
    }
}
