package app.telravik

import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidSkuModel

/**
 * 批量出价页面的 SKU 列表操作（BatchBidViewModelV2.handlePageAction）
 *
 * @property action 2 新增，3 替换，4 删除
 * @property skuKey 被替换/删除的 SKU 单元
 * @property position 变更所在的下标
 * @property maxCount 可选 SKU 的上限
 * @property skuList 查询到的 SKU 报价数据
 * @property skuKeys 新建 SKU 单元的 key
 */
class BatchBidControlData(
    @JvmField val action: Int,
    @JvmField val skuKey: String? = null,
    @JvmField var position: Int = 0,
    @JvmField val maxCount: Int = 0,
) {
    @JvmField var skuList: List<BatchBidSkuModel>? = null
    @JvmField var skuKeys: List<String>? = null
}
