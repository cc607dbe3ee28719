package com.torveria.duapp.modules.du_mall_account.model

/** The user's balance accounts by group (queryAllPersonalAccountNew), with the list's notice bar. */
data class WalletBalanceNewModel(
    val topBar: WalletBalanceTopBarModel? = null,
    val aggregateBalanceAccountResDTO: List<WalletBalanceAccountGroupModel>? = null
) {
    /** The accounts of all groups in order; the first account of each group carries its group's title as its head. */
    fun map2PersonalAccount(): List<PersonalAccount> =
        aggregateBalanceAccountResDTO.orEmpty().flatMap { group ->
            group.balanceQueryResDTOList.orEmpty().mapIndexed { index, account ->
                if (index == 0) account.copy(isGroupHead = true, groupTitle = group.groupTitle) else account
            }
        }
}
