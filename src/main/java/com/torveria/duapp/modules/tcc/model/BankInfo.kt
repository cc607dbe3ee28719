/*
 * Gson-mapped bank entry that accepts two JSON names each for code and name, shows its name in a
 * picker, and tracks selection.
 */
package com.torveria.duapp.modules.tcc.model

import android.os.Parcelable

import com.bigkoo.pickerview.model.IPickerViewData
import com.google.gson.annotations.SerializedName
import com.torveria.duapp.common.recyclerview.adapter.Selectable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BankInfo(
    @SerializedName(value = "bankCode", alternate = ["bankBranchCode"])
    val bankCode: String? = null,
    @SerializedName(value = "bankName", alternate = ["bankBranchName"])
    val bankName: String? = null,
    val isOtherBank: Boolean = false,
    val modifyTime: String? = null,
    val bankAccount: String? = null
) : IPickerViewData, Selectable, Parcelable {
    /**
     * Declared in the body, so equals, hashCode and Parcelize ignore it; a parceled copy comes
     * back unselected.
     */
    private var itemSelected: Boolean = false

    override fun getItemIsSelected(): Boolean = itemSelected

    override fun setItemIsSelected(itemIsSelected: Boolean) {
        itemSelected = itemIsSelected
    }

    override fun getPickerViewText(): String? {
        return bankName
    }

    /**
     * Last four characters of the account, the whole string if shorter, null without an account.
     */
    val tailCardNo
        get() = bankAccount?.takeLast(4)
}
