/*
 * Holds a shortened trend detail that is both Gson-mapped and Parcelable, with short JSON keys for
 * the title, content, cover, video and author. Every field is nullable, so code reading it must
 * check for null.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torveria.model.trend.PersonalLetterUserModel
import kotlinx.android.parcel.Parcelize

@Parcelize
class TrendDetailSimplifiedModel(
    @SerializedName("t") var title : String? = "",
    @SerializedName("ct") var content: String? = "",
    @SerializedName("c") var cover: TrendDetailCoverModel? = null,
    @SerializedName("v") var video: TrendDetailVideoModel? = null,
    @SerializedName("user") var userInfo: PersonalLetterUserModel? = null
): Parcelable{

    /**
     * Empty, but lets companion extension functions be declared elsewhere.
     */
    companion object
}
