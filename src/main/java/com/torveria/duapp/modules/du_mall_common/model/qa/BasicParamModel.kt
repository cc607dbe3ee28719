/*
 * Holds basic spec key/value pairs with a window title and converts them into a
 * QABasicPropertiesModel.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.QABasicPropertiesModel
import com.torveria.duapp.modules.du_mall_common.model.QABasicPropertyItemModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BasicParamModel(
    val basicList: List<SpuBasicParam>? = null,
    val windowTitle: String? = null
) : Parcelable {

    /**
     * Builds a new model on each call, keeping item order; a null basicList stays null rather than
     * becoming an empty list.
     */
    fun changeToDialogModel(): QABasicPropertiesModel {
        return QABasicPropertiesModel(
            windowTitle,
            basicList?.map {
                QABasicPropertyItemModel(
                    it.key,
                    it.value
                )
            }
        )
    }
}
