/*
 * Holds the data for confirming a batch retrieve, such as products, address, fee totals and tips,
 * and can be handed between Android components as a Parcelable. Every property is a mutable var
 * with a default. Numbers default to 0, flags to false and the rest to null, so fields left unset
 * read as zero, false or absent.
 */
package com.torveria.duapp.modules.depositv2.module.recaption.model

import android.os.Parcelable
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.model.MfsExpressDetailResponse
import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.ProductModel
import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.RetrieveFee
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from the primary-constructor properties only. Any new
 * property needs a type Parcelize can write, such as a primitive, String, List or another
 * Parcelable like the nested models used here.
 */
@Parcelize
data class BatchRetrieveConfirmModel(
    var retrieveFeeTips: String? = null,
	var retrieveNo: String? = null,
	var retrieveRuleTips: String? = null,
	var totalRetrieveFee: Long = 0,
	var originalPrice: Long = 0,
	var totalRetrieveNum: Int = 0,
	var totalFreezeFailedNum: Int = 0,
	var products: List<ProductModel>? = null,
	var receiveAddress: AddressRetrieveModel? = null,
	var retrieveFeeDetail: RetrieveFeeModel? = null,
	var warehouseZoneCode: String? = null,
	var warehouseZoneName: String? = null,
	var retrieveCollectDesc: String? = null,
	var errorDesc: String? = null,
	var fees: List<RetrieveFee>? = null,
	var feeDescUrl: String? = null,
	var retrieveRuleUrl: String? = null,
	var feeDesc: FeeDescModel? = null,
	var expressInfoList: List<ExpressInfoModel>? = null,
	var marks: String? = null,
	var requestId: String? = null,
	var retrieveToDewuExpressTips: String? = null,
	var extendsInfo: ExtendsInfoModel? = null,
	var expressFeeDetail: ExpressFeeDetail? = null,
	var retrieveBottomTips: String? = null,
	var addressCheckTips: String? = null,
	var disableSubmitButton: Boolean = false,
	var mfsExpressDetailResponse: MfsExpressDetailResponse? = null,
	var mfsRetrieveV2Flag: Boolean = false,
	var extraFeeDetail: ExtraFeeDetail? = null,
	var useBalancePay: Boolean = false,
	var nationalRetrieveFlag: Boolean = false
):Parcelable
