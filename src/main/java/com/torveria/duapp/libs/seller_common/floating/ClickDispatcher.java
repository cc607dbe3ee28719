/*
 * Routes a click to one of three behaviours chosen by kind and casts target to match. Kind 0
 * handles the floating capsule, kind 1 closes a verification-code dialog, and any other kind runs
 * target as a Function0. Every path ends by reporting the click to the Sensors auto-track helper.
 */
package com.torveria.duapp.libs.seller_common.floating;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.dialog.databinding.DialogMallVerCodeBinding;
import com.torveria.duapp.modules.du_mall_common.dialog.BottomVerCodeDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                FloatingWindowContainer container = ((FloatingWindowContainer) target);
                Function1 onCapsuleClickAction = container.onCapsuleClickAction;
                if (onCapsuleClickAction != null) {
                    // Passes the text of whichever message view is current: the new-guide view
                    // when newGuideShown is set, otherwise the regular view.
                    onCapsuleClickAction.invoke((container.newGuideShown
                            ? container.newMessageView
                            : container.messageView).getText().toString());
                }
                // Visibility is read before collapsing, so onClickAction learns whether the
                // capsule was VISIBLE (0). Any state other than GONE (8), including INVISIBLE,
                // still triggers a collapse.
                boolean wasCapsuleVisible = container.capsuleLayout.getVisibility() == 0;
                if (container.capsuleLayout.getVisibility() != 8) {
                    container.collapseCapsule(true);
                }
                Function1 onClickAction = container.onClickAction;
                if (onClickAction != null) {
                    onClickAction.invoke(wasCapsuleVisible);
                }
                break;
            }
            case 1: {
                BottomVerCodeDialog dialog = ((BottomVerCodeDialog) target);
                DialogMallVerCodeBinding binding = dialog.binding;
                binding.gpvVerCode.clearPassword();
                dialog.hideKeyboard();
                dialog.dismiss();
                break;
            }
            default: {
                Function0 onDone = (Function0) target;
                // A null callback is ignored, though the click is still tracked.
                if (onDone != null) {
                    onDone.invoke();
                }
                break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
