/*
 * Callback that, when invoked, hands a stored permission result to the MiniReactDelegateV2
 * delegate's pending PermissionListener and ignores its arguments. The listener is removed only
 * when it returns true, so one returning false stays registered for later results; with no
 * listener the call does nothing.
 */
package com.torveria.duapp.modules.rn.mini;

import com.facebook.react.bridge.Callback;
import com.facebook.react.modules.core.PermissionListener;

public final class PermissionCallbackV2 implements Callback {
    public final MiniReactDelegateV2 delegate;
    public final int requestCode;
    public final String[] permissions;
    public final int[] grantResults;

    public PermissionCallbackV2(MiniReactDelegateV2 delegate, int requestCode, String[] permissions, int[] grantResults) {
        this.delegate = delegate;
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }

    @Override
    public final void invoke(Object... args) {
        MiniReactDelegateV2 delegate = this.delegate;
        PermissionListener listener = delegate.permissionListener;
        if (listener != null) {
            if (listener.onRequestPermissionsResult(this.requestCode, this.permissions, this.grantResults)) {
                delegate.permissionListener = null;
            }
        }
    }
}
