/*
 * Holds one keyed form field whose value may be a string, an int, a picture list or a boolean,
 * plus a visibility string, with every property defaulting to null. Being Parcelable, it can be
 * passed through an Android Intent or Bundle. The key also picks which property of an
 * AggregateModel belongs to the field. Any other key, including a null one, yields null. Equality
 * and hashing cover all six properties.
 */
package com.torveria.duapp.modules.tcc.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AggregateFieldItem(
    val key: String? = null,
    val stringValue: String? = null,
    val intValue: Int? = null,
    val objectValue: List<ApplyPictureModel>? = null,
    val booleanValue: Boolean? = null,
    val visibility: String? = null,
) : Parcelable {

    /**
     * Matching is exact and case-sensitive, so "idcardFront" falls to null. Some keys are renamed
     * on the way: idCardFront reads corporateIdcardPositive, idCardObverse reads
     * corporateIdcardObverse, and the picture and qualification keys read the 4Save properties.
     */
    fun getValueFromAggregateModel(aggregateModel: AggregateModel): Any? {
        return when(key) {
            // 基础信息
            "mobile" -> {
                aggregateModel.mobile
            }
            "idCardObverse" -> {
                aggregateModel.corporateIdcardObverse
            }
            "idCardFront" -> {
                aggregateModel.corporateIdcardPositive
            }
            "idcardPeriodBegin" -> {
                aggregateModel.idcardPeriodBegin
            }
            "idcardPeriodEnd" -> {
                aggregateModel.idcardPeriodEnd
            }
            "idcardPeriodPermanent" -> {
                aggregateModel.idcardPeriodPermanent
            }
            "signUpType" -> {
                aggregateModel.signUpType
            }
            // 营业照片
            "businessAdditionPics" -> {
                aggregateModel.businessAdditionPics4Save
            }
            // 证书信息
            "qualifications" -> {
                aggregateModel.qualifications4Save
            }
            // 账户信息
            "bankAccount" -> {
                aggregateModel.bankAccount
            }
            "bankCode" -> {
                aggregateModel.bankCode
            }
            "bankName" -> {
                aggregateModel.bankName
            }
            "bankCityCode" -> {
                aggregateModel.bankCityCode
            }
            "bankCityName" -> {
                aggregateModel.bankCityName
            }
            "bankProvinceCode" -> {
                aggregateModel.bankProvinceCode
            }
            "bankProvinceName" -> {
                aggregateModel.bankProvinceName
            }
            "bankBranchCode" -> {
                aggregateModel.bankBranchCode
            }
            "bankBranchName" -> {
                aggregateModel.bankBranchName
            }
            "bankAccountName" -> {
                aggregateModel.bankAccountName
            }
            else -> null
        }
    }

    /**
     * Returning 0 reports that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Checks the same six properties that hashCode folds, so equal items always hash equally.
     * objectValue compares as a List, element by element.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is AggregateFieldItem) return false
        if(key != other.key) return false
        if(stringValue != other.stringValue) return false
        if(intValue != other.intValue) return false
        if(objectValue != other.objectValue) return false
        if(booleanValue != other.booleanValue) return false
        if (visibility != other.visibility) return false
        return true
    }


    /**
     * Folds the hashes in declaration order, with null adding 0. If only key = "a" is set, the
     * result is 97 × 31^5 = 2777027647, which wraps to -1517939649 as an Int.
     */
    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + (stringValue?.hashCode() ?: 0)
        result = 31 * result + (intValue?.hashCode() ?: 0)
        result = 31 * result + (objectValue?.hashCode() ?: 0)
        result = 31 * result + (booleanValue?.hashCode() ?: 0)
        result = 31 * result + (visibility?.hashCode() ?: 0)
        return result
    }
}
