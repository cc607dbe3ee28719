/*
 * No-op clip operation listener; subclasses override onFailed or onSuccess.
 */
package com.torveria.media.editor;

public class ClipOperationListener implements OnClipOperationListener {
    @Override
    public void onFailed(int errCode) {
    }

    @Override
    public void onSuccess() {

    }
}
