/*
 * Holds an Int-to-Int map that starts empty; unlike the other vote models it is not Parcelable.
 */
package com.torveria.duapp.modules.du_mall_common.vote.model

data class PmVoteSourceTotalModel (
        val data : HashMap<Int,Int> = hashMapOf()
)
