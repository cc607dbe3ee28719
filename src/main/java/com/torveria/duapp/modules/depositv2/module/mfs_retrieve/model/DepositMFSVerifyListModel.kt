/*
 * Groups a nullable list of manage models with an id, a count and a dialog model.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.model

import com.torveria.duapp.modules.depositv2.module.manage.model.DepositMFSManageModel
import com.torveria.duapp.modules.depositv2.module.manage.model.DialogModel

/**
 * Every property defaults to null, so readers must handle each one being absent.
 */
data class DepositMFSVerifyListModel(
    val dataList: List<DepositMFSManageModel>? = null,
    val lastId: Long? = null,
    val maxVerifyNum: Int? = null,
    val payVerifyPop: DialogModel? = null
)
