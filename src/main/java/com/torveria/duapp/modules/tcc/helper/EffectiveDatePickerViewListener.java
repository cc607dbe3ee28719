/*
 * Customizes the effective date picker's layout. The cancel and submit buttons get actions that
 * call back into the DatePickerHelper, and the title text is replaced with a string resource. Each
 * lookup is guarded, so a null view or a layout without one of these ids skips that step rather
 * than failing.
 */
package com.torveria.duapp.modules.tcc.helper;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melnetec.seller.R;
import com.torveria.duapp.common.extension.ViewExtensionKt;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;

import picker.PickerCustomLayoutListener;

public final class EffectiveDatePickerViewListener implements PickerCustomLayoutListener {
    public final DatePickerHelper helper;

    public EffectiveDatePickerViewListener(DatePickerHelper datePickerHelper) {
        this.helper = datePickerHelper;
    }

    @Override // PickerCustomLayoutListener
    public final void customLayout(View view) {
        TextView textView;
        DatePickerHelper helper = this.helper;
        if (view != null) {
            Button button = (Button) view.findViewById(R.id.btnCancel);
            if (button != null) {
                ViewExtensionKt.setClickListener(button, new EffectiveDatePickerDismissAction(helper));
            }
        }
        if (view != null) {
            Button button2 = (Button) view.findViewById(R.id.btnSubmit);
            if (button2 != null) {
                ViewExtensionKt.setClickListener(button2, new EffectiveDatePickerConfirmAction(helper));
            }
        }
        // The title is set last; when tvTitle is missing, the method returns after the buttons are
        // already wired.
        if (view != null) {
            textView = (TextView) view.findViewById(R.id.tvTitle);
        } else {
            textView = null;
        }
        if (textView == null) {
            return;
        }
        textView.setText(ResourceExtensionsKt.getStringRes(2131756982));
    }
}
