/*
 * Reacts to keyboard visibility on the address edit screen. When the keyboard hides, focus is
 * cleared from the name, phone and detail fields. When it shows, and the activity is alive with
 * fixScrollEnabled set, the focused view's ancestors are searched for the form's scroll container.
 * If it is found, a ScrollToViewRunnable is posted on that container to bring the view into sight
 * with a 24 dp margin.
 */
package com.torveria.duapp.modules.du_mall_address.activity;

import android.view.View;
import android.view.ViewParent;

import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.modules.du_mall_address.databinding.ActivityAddrEditV2Binding;
import com.torveria.duapp.modules.du_mall_address.view.form.AddressFormInputItemView;
import com.torveria.duapp.modules.du_mall_address.view.form.AddressFormPhoneItemView;
import com.torveria.duapp.modules.du_mall_common.utils.ClickUtils;
import com.torveria.duapp.modules.du_mall_common.utils.KeyboardHeightHelper;

import app.display.ScreenUtils;

public final class AddressFocusCallback implements KeyboardHeightHelper.KeyboardListener {

    /**
     * Supplies the field views, binding and fixScrollEnabled flag that both keyboard events read.
     */
    public final AddressEditActivityV2 activity;

    public AddressFocusCallback(AddressEditActivityV2 addressEditActivityV2) {
        this.activity = addressEditActivityV2;
    }

    @Override // com.torveria.duapp.modules.du_mall_common.utils.KeyboardHeightHelper.KeyboardListener
    public final void onKeyboardHidden() {
        // No alive check here; a field is skipped only when its view is null.
        AddressEditActivityV2 addressEditActivityV2 = this.activity;
        AddressFormInputItemView addressFormInputItemView = addressEditActivityV2.nameItemView;
        if (addressFormInputItemView != null) {
            addressFormInputItemView.getEditText().clearFocus();
        }
        AddressFormPhoneItemView addressFormPhoneItemView = addressEditActivityV2.phoneItemView;
        if (addressFormPhoneItemView != null) {
            // The phone item's input is reached through its binding rather than getEditText.
            addressFormPhoneItemView.getBinding().phoneEditView.clearFocus();
        }
        AddressFormInputItemView addressFormInputItemView2 = addressEditActivityV2.detailItemView;
        if (addressFormInputItemView2 != null) {
            addressFormInputItemView2.getEditText().clearFocus();
        }
    }

    @Override // com.torveria.duapp.modules.du_mall_common.utils.KeyboardHeightHelper.KeyboardListener
    public final void onKeyboardShown() {
        AddressEditActivityV2 addressEditActivityV2 = this.activity;
        if (!ViewAliveKt.isActivityAlive(addressEditActivityV2)) {
            return;
        }
        // With fixScrollEnabled off, the scroll adjustment is skipped entirely.
        if (!addressEditActivityV2.fixScrollEnabled) {
            return;
        }
        // With no focused view there is nothing to scroll to.
        View currentFocus = addressEditActivityV2.getCurrentFocus();
        if (currentFocus != null) {
            // only scroll when the focused view sits inside the form's scroll view
            for (ViewParent parent = currentFocus.getParent(); parent != null; parent = parent.getParent()) {
                ActivityAddrEditV2Binding activityAddrEditV2Binding = addressEditActivityV2.binding;
                if (activityAddrEditV2Binding == null) {
                    activityAddrEditV2Binding = null;
                }
                if (parent == activityAddrEditV2Binding.scrollContainer) {
                    // Converted to pixels here, so ScrollToViewRunnable receives a pixel offset;
                    // on a screen at 3 px per dp that is 72.
                    int offset = ScreenUtils.dpToPx(24);
                    ActivityAddrEditV2Binding activityAddrEditV2Binding2 = addressEditActivityV2.binding;
                    if (activityAddrEditV2Binding2 == null) {
                        activityAddrEditV2Binding2 = null;
                    }
                    // The focused view and offset are captured now; the runnable checks again that
                    // the activity is alive when it runs.
                    ClickUtils.postDelayedSafely(activityAddrEditV2Binding2.scrollContainer, new ScrollToViewRunnable(addressEditActivityV2, currentFocus, offset), 0L);
                    // Stops at the first matching ancestor, so at most one scroll is posted each
                    // time the keyboard shows.
                    return;
                }
            }
            return;
        }
    }
}
