package app.telravik

import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidSkuModel

/**
 * 当前批量出价数据类
 *
 * @property scene 出价场景
 * @property currentSkuKey 当前跳转的Sku
 * @property skuIndex 当前Sku下标
 * @property dataList 已获取的Sku报价数据列表
 * @property skuKeyList 待获取的SkuKey列表
 */
data class BatchBidControlDataV2(
        val scene: Int = 1,
        val currentSkuKey: String = "",
        var skuIndex: Int = 0,
        var dataList: List<BatchBidSkuModel>? = null,
        var skuKeyList: List<String>? = null
)
