package com.torveria.duapp.modules.router.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One recharge sub-tab of a VIP recharge item (SearchVipRechargeItem.rechargeSubTabs). Nothing in
 * the tree reads its fields yet.
 */
@Parcelize
class SearchVipRechargeSku : Parcelable
