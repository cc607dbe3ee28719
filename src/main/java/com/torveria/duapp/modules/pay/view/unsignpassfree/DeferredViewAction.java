/*
 * Runnable that performs one of two deferred actions, chosen by an integer type. Type 0 treats the
 * target as an AliUnSignPassFreeReasonView: it focuses that view's reason input and shows the soft
 * keyboard for it. Any other type treats the target as a web permission request: it grants only
 * the camera and microphone resources the request asks for, denies the request when it asks for
 * neither, and does nothing for a null request. The target's class must match the type, or the
 * cast in run throws ClassCastException.
 */
package com.torveria.duapp.modules.pay.view.unsignpassfree;

import android.webkit.PermissionRequest;

import com.torveria.duapp.modules.pay.databinding.LayoutAliUnsignPassFreeReasonBinding;

import app.display.KeyboardUtils;

import java.util.ArrayList;

public final class DeferredViewAction implements Runnable {
    /**
     * Selects the branch in run. Zero means the reason view; every other value means the
     * permission request.
     */
    public final int type;
    /**
     * Held as Object and cast only in run; the constructor does no type check.
     */
    public final Object target;

    public DeferredViewAction(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                AliUnSignPassFreeReasonView aliUnSignPassFreeReasonView = (AliUnSignPassFreeReasonView) this.target;
                LayoutAliUnsignPassFreeReasonBinding layoutAliUnsignPassFreeReasonBinding = aliUnSignPassFreeReasonView.binding;
                if (layoutAliUnsignPassFreeReasonBinding == null) {
                    layoutAliUnsignPassFreeReasonBinding = null;
                }
                // Focus is requested before the keyboard is shown so the keyboard's input goes to
                // the reason field.
                layoutAliUnsignPassFreeReasonBinding.etReason.requestFocus();
                LayoutAliUnsignPassFreeReasonBinding layoutAliUnsignPassFreeReasonBinding2 = aliUnSignPassFreeReasonView.binding;
                KeyboardUtils.showKeyboard((layoutAliUnsignPassFreeReasonBinding2 != null ? layoutAliUnsignPassFreeReasonBinding2 : null).etReason, aliUnSignPassFreeReasonView.getContext());
                return;
            default:
                PermissionRequest permissionRequest = (PermissionRequest) this.target;
                if (permissionRequest != null) {
                    // Only camera and microphone are granted; a request holding neither is denied.
                    ArrayList<String> granted = new ArrayList<>();
                    // Example: a request for video capture and the protected-media id grants only
                    // video capture. A request for the protected-media id alone is denied.
                    for (String resource : permissionRequest.getResources()) {
                        if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource) || PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                            granted.add(resource);
                        }
                    }
                    if (granted.isEmpty()) {
                        permissionRequest.deny();
                    } else {
                        // toArray sizes the result from the list, so new String[0] only fixes the
                        // element type.
                        permissionRequest.grant(granted.toArray(new String[0]));
                    }
                    return;
                }
                return;
        }
    }
}
