/*
 * Dialog click handler that passes the ButtonModel held in a mutable Ref to
 * AppointPickUpFragment.handleButtonClick.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import android.view.View
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.modules.seller_order.module.delivery.model.ButtonModel
import kotlin.jvm.internal.Ref

class ButtonDialogClickAction(private val fragment: AppointPickUpFragment, private val buttonRef:
Ref.ObjectRef<ButtonModel>) : Function2<CommonDialog2, View, Unit> {
    /**
     * buttonRef.element is read at click time, so the button stored last in the ref is the one
     * handled; the dialog and view arguments are ignored.
     */
    override fun invoke(dialog: CommonDialog2, view: View) {
        fragment.handleButtonClick(buttonRef.element)
    }
}
