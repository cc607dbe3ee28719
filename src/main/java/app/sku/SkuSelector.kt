/*
 * Changes SKU selection among the adapter's items and refreshes the whole list after each change.
 */
package app.sku

import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.modules.du_mall_common.model.Sku

class SkuSelector(val adapter: DuModuleAdapter) {

    var multiSelect: Boolean = false
    var priceRatio: Float? = null

    fun selectSku(sku: Sku, multiSelect: Boolean) {
        // With the flag true, an already selected sku returns early without a refresh. Otherwise,
        // only Skus whose skuId matches end up selected, while a false flag just flips this sku.
        if (multiSelect) {
            if (sku.selected) {
                return
            }

            adapter.items
                .filterIsInstance<Sku>()
                .forEach {
                    it.selected = it.skuId == sku.skuId
                }
        } else {
            sku.selected = !sku.selected
        }

        adapter.notifyDataSetChanged()
    }


}
