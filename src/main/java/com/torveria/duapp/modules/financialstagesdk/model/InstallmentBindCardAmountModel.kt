/*
 * Holds a bind-card screen's title, subtitle, available amount and banners; noticeList derives
 * notices from the floating banners.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class InstallmentBindCardAmountModel(
    val title: String? = null,
    val availableAmount: Long,
    val subTitle: String? = null,
    val floatingBanner: List<FloatingBanner>? = null,
    val topBanner: FsAddBankCardHeaderViewNewModel? = null,
){
    /**
     * The noticeList extension must accept a nullable list receiver, since floatingBanner may be
     * null here.
     */
    fun noticeList() = floatingBanner.noticeList()
}
