/*
 * Holds a ChainDialogManger tied to the activity, created lazily, and three fixed lists of ship
 * error codes with two codes in each list.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse.helper

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.du_mall_common.dialog.chain.ChainDialogManger

class DepositShipErrorChainDialogHelper(private val activity: AppCompatActivity) {
    /**
     * This is a Lazy holder, so callers read it through .value, and the manager is created on
     * first access.
     */
    val chainDialogManger = lazy {
        ChainDialogManger(activity)
    }

    companion object {
        val shipErrorCodeGroup1 = listOf(
            20401131, 20305061
        )
        val shipErrorCodeGroup2 = listOf(
            20401132, 20305060
        )
        val shipErrorCodeGroup3 = listOf(
            20401133, 20305062
        )
    }

}
