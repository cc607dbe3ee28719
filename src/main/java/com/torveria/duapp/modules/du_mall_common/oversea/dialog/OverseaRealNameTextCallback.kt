/*
 * Fills the real-name dialog from a text response: it takes the entry whose code equals the
 * dialog's borderKey, parses that entry's JSON content, shows its title and subtitle, and stores
 * the entry on the dialog.
 */
package com.torveria.duapp.modules.du_mall_common.oversea.dialog

import com.torveria.duapp.common.extension.isFragmentAlive
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.oversea.model.OverseaPayerTextModel
import com.torveria.duapp.modules.du_mall_common.oversea.model.RealNameEditBoxModel

class OverseaRealNameTextCallback(val dialog: OverseaSelectRealNameDialog) : ToastErrorCallback<List<OverseaPayerTextModel>>() {
    override fun onSuccess(models: List<OverseaPayerTextModel>?) {
        // Stops here if the dialog is gone, before binding is touched.
        if (!isFragmentAlive(dialog)) return
        if (models.isNullOrEmpty()) return
        var targetModel = models.find { it.code == dialog.borderKey }
        if (targetModel == null) return
        // Null content is parsed as an empty string; a missing title or subtitle is shown as blank
        // text.
        targetModel.realNameEditBoxModel = GsonHelper.fromJson(targetModel.content ?: "", RealNameEditBoxModel::class.java, "GsonHelper_fromJson")
        dialog.binding!!.titleText.text = targetModel.realNameEditBoxModel?.title ?: ""
        dialog.binding!!.subtitleText.text = targetModel.realNameEditBoxModel?.subTitle ?: ""
        dialog.payerTextModel = targetModel
    }
}
