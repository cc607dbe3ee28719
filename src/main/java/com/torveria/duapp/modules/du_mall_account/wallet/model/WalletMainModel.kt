/*
 * Holds one wallet page response and answers questions about it. The contain checks look for a
 * group type in groupNames and return false when that list is null. Module data is read only from
 * the first non-null entry of groupInfoDTOS, which asModel or asMap converts again on each access.
 * The is checks compare only the passed name or view type with enum constants and never read this
 * model's fields.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

/**
 * isCache is declared in the class body, so equals, hashCode, toString and copy skip it, and a
 * copy starts with isCache false.
 */
data class WalletMainModel(

    // 请求ID
    val requestId: String? = null,

    // 钱包归属ID
    val walletPageIdentityId: String? = null,

    /**
     * 模块名称类型规则
     * */
    val moduleNames: List<String>? = null,

    /**
     * 模块分组类型规则
     * */
    val groupNames: List<String>? = null,

    val groupInfoDTOS: List<WalletGroupInfoDTO>? = null,
) {
    /**
     * 判断是否包含异步通用模块
     * */
    fun containAsyncCommon() = groupNames?.filterNotNull()
        ?.contains(WalletGroupName.ASYNC_COMMON.type) == true

    /**
     * 判断是否包含任务
     * */
    fun containTaskCenter() =
        groupNames?.filterNotNull()?.contains(WalletGroupName.ASYNC_TASK.type) == true

    /**
     * 判断是否包含弹窗
     * */
    fun containPopUp() =
        groupNames?.filterNotNull()?.contains(WalletGroupName.ASYNC_POP_UP.type) == true

    /**
     * 判断是否包含商品Feeds
     */
    fun containFqFeeds() =
        groupNames?.filterNotNull()?.contains(WalletGroupName.ASYNC_GOODS_FEEDS.type) == true

    /**
     * 获取商品推荐Feeds页面
     */
    fun getFqFeedsModuleData(): WalletProductFeedsResModel? {
        // Any null along this chain, including having no groups at all, yields null.
        return moduleInfoDTO?.fqFeedsModule?.data?.operationInfo?.productZone
    }

    /**
     * 是否是Hawk视图类型
     * */
    fun isModuleViewHawk(moduleViewType: String): Boolean {
        // This is an exact string comparison, so case and spacing must match.
        return moduleViewType == WalletModuleViewType.HAWK.viewType
    }

    /**
     * 根据模块名称获取模块信息：ModelInfoStringModel
     * */
    fun getModelInfoStringModelByModuleName(moduleName: String): WalletModelInfoStringModel? {
        // A missing map counts as empty, so the loop never runs and the method returns null.
        val map: Map<String, WalletModelInfoStringModel> = getModuleInfoDTOMap() ?: emptyMap()
        // Keys are ignored because the match is on each value's moduleName, so the lookup is a
        // linear scan.
        for ((_, value) in map) {
            // If several values share a name, the first one the map's iteration order yields is
            // returned.
            if (value.moduleName == moduleName) {
                return value
            }
        }
        return null
    }

    /**
     * Assets
     * */
    fun isAsset(moduleName: String) =
        moduleName == WalletModuleName.ASSET_MODULE.type

    /**
     * PrimeSpot
     * */
    fun isPrimeSpot(moduleName: String) =
        moduleName == WalletModuleName.PRIME_SPOT_MODULE.type

    /**
     * 任务入口
     * */
    fun isTaskCenter(moduleName: String) =
        moduleName == WalletModuleName.TASK_CENTER_MODULE.type

    /**
     * 促销Banner
     * */
    fun isBanner(moduleName: String) =
        moduleName == WalletModuleName.PROMOTION_BANNER_MODULE.type

    /**
     * ImportanceNotice
     * */
    fun isImportanceNotice(moduleName: String) =
        moduleName == WalletModuleName.IMPORTANCE_NOTICE_MODULE.type

    /**
     * FQ or JQ
     * */
    fun isFqOrJq(moduleName: String) =
        moduleName == WalletModuleName.FINANCE_PRODUCT_GUIDE_FQ_MODULE.type ||
                moduleName == WalletModuleName.FINANCE_PRODUCT_GUIDE_JQ_MODULE.type

    /**
     * AssetType
     * */
    fun isModuleViewTypeAsset(moduleViewType: String) =

        moduleViewType == WalletModuleViewType.MERCHANT_ASSET.viewType ||
                moduleViewType == WalletModuleViewType.USER_ASSET.viewType

    /**
     * PrimeSpotType
     * */
    fun isModuleViewTypePrimeSpot(moduleViewType: String) =
        moduleViewType == WalletModuleViewType.PRIME.viewType

    /**
     * FQ Or JQ Type
     * */
    fun isModuleViewTypeFqOrJq(moduleViewType: String) =
        moduleViewType == WalletModuleViewType.CARD.viewType

    /**
     * BannerType
     * */
    fun isModuleViewTypeBanner(moduleViewType: String) =
        moduleViewType == WalletModuleViewType.BANNER.viewType

    /**
     * 任务楼层类型
     * */
    fun isModuleViewTypeTaskCenter(moduleViewType: String) =
        moduleViewType == WalletModuleViewType.TASK_FLOOR.viewType

    /**
     * ImportanceNotice
     * */
    fun isModuleViewTypeImportanceNotice(moduleViewType: String) =
        moduleViewType == WalletModuleViewType.NOTICE.viewType

    /**
     * 是否来自于缓存
     * */
    var isCache: Boolean = false


    /**
     * 获取ModuleDTO
     * */
    val moduleInfoDTO: WalletModuleInfoDTO? get() {
        // Only the first non-null group is used: groups [null, A, B] give A's model, and B is
        // never read. The value is rebuilt on every read rather than stored.
        return groupInfoDTOS?.filterNotNull()?.firstOrNull()?.asModel()
    }

    /**
     * 获取ModuleDTOMap
     * */
    private fun getModuleInfoDTOMap(): Map<String, WalletModelInfoStringModel>? {
        // This picks the same group as moduleInfoDTO, so lookups by name see only that group's
        // modules.
        return groupInfoDTOS?.filterNotNull()?.firstOrNull()?.asMap()
    }
}
