/*
 * Each time it is invoked, shows the given Notify's title and content in a CommonDialogs dialog
 * over the activity, with the button label taken from a string resource. The other numeric, flag
 * and adapter arguments are passed to showDialog unchanged.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import com.torveria.duapp.common.dialog.commondialog.CommonDialogs
import com.torveria.duapp.libs.okhttp.OkHttpLoggerAdapter
import com.torveria.duapp.modules.du_mall_address.model.Notify
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

internal class TopNotifyDialogAction(
    private val activity: AddressManageActivity,
    private val obj: Notify
) :
    Function0<Unit> {
    override fun invoke() {
        CommonDialogs.showDialog(
            activity,
            obj.title, obj.content,
            20, getStringRes(
                2131756113
            ), "", 3, true, OkHttpLoggerAdapter(), null
        )
    }

}
