/*
 * Parcelable row model for a user in a selectable share list. The JvmName annotations rename the
 * property's JVM accessors to itemSelected, so they do not clash with the explicit Selectable
 * overrides, which read and write the same property.
 */
package com.torveria.duapp.modules.share

import android.os.Parcelable
import com.torveria.duapp.common.recyclerview.adapter.Selectable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShareUserItem(
    val userId: Long,
    val userName: String?,
    val icon: String?,
    val text: String?,
    val userType: Int?,
    val time: Long,
    @get:JvmName("itemSelected") @set:JvmName("itemSelected")
    var itemIsSelected: Boolean
) : Selectable, Parcelable {
    override fun getItemIsSelected(): Boolean = itemIsSelected

    override fun setItemIsSelected(itemIsSelected: Boolean) {
        this.itemIsSelected = itemIsSelected
    }
}
