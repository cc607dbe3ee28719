/*
 * Callback that, when invoked, hands a stored permission result to the delegate's pending
 * PermissionListener and ignores its own arguments. The listener is cleared from the delegate only
 * when it returns true, so a listener returning false stays registered for later results; with no
 * listener the call does nothing.
 */
package com.torveria.duapp.modules.rn.mini;

import com.facebook.react.bridge.Callback;
import com.facebook.react.modules.core.PermissionListener;

public final class PermissionCallback implements Callback {
    public final MiniReactDelegate delegate;
    public final int requestCode;
    public final String[] permissions;
    public final int[] grantResults;

    public PermissionCallback(MiniReactDelegate delegate, int requestCode, String[] permissions, int[] grantResults) {
        this.delegate = delegate;
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }

    @Override
    public final void invoke(Object... args) {
        MiniReactDelegate delegate = this.delegate;
        PermissionListener listener = delegate.permissionListener;
        if (listener != null) {
            if (listener.onRequestPermissionsResult(this.requestCode, this.permissions, this.grantResults)) {
                delegate.permissionListener = null;
            }
        }
    }
}
