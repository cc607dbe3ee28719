/*
 * Bundles the arguments for an address page into one Parcelable data class, so the whole set can
 * travel through an Intent or Bundle and be rebuilt on arrival. Every property has a default, so
 * callers name only what differs; pageTitle's default is read from a string resource each time an
 * instance is built without it. The two @RawValue maps are written with Parcel.writeValue at
 * runtime, so their values must be types a Parcel can hold. sensorPageType depends on isFloating
 * alone: 3 when true, 1 otherwise, whatever pageType holds.
 */
package com.torveria.duapp.modules.du_mall_common.router.service

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.model.AddressSkuInfoModel
import com.torveria.model.OrderAddressModel
import com.torveria.model.UsersAddressModel
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

/**
 * 我的收获地址页面入参
 */
@Parcelize
data class UserAddressPageParams(

    /**
     *  页面TItle
     */
    val pageTitle: String? = getStringRes(R.string.my_receipt_address),
    /**
     * 是否为浮层
     */
    val isFloating: Boolean = false,

    /**
     * 是否是选择地址
     */
    val isSelectAddress: Boolean = false,

    /**
     * 浮层页是否需要默认选中项
     */
    val showDefaultSelect: Boolean = true,

    /**
     * 地址分区过滤
     */
    val filterProvinces: String? = null,

    val message: String? = null,

    /**
     * 场景
     */
    val sceneType: Int = 0,
    /**
     * 指定是浮层还是二级页面
     */
    val pageType: Int = 0,
    /**
     * 新增收货地址来源
     */
    val referrerSource: Int = -1,

    /**
     * 退货单Id
     */
    val subOrderNo: String? = null,

    /**
     * 修改地址信息
     */
    val oldAddressInfo: OrderAddressModel? = null,

    /**
     *  修改后地址信息
     */
    val changesAddressInfo: OrderAddressModel? = null,
    /*
      上页选中地址ID
     */
    val prePageAddressIdList: List<Long?> = emptyList(),

    /*
      订单对应商品信息
     */
    val skuInfoList: MutableList<AddressSkuInfoModel>? = null,
    /*
      得物盒子地址信息
     */
    val deWuAddress: UsersAddressModel? = null,
    /*
       补充地址业务类型
     */
    val bizType: String? = null,
    /*
       补充地址快递单号
     */
    val expressNo: String? = null,
    /**
     * 买家寄件直接选时ToC地址信息
     */
    val buyerToAddressTransParam: @RawValue Map<String, Any>? = null,
    /**
     * 退货单号
     */
    val serialNumber: String? = null,

    /**
     * 关联订单号
     */
    val retrieveOrderNo: String? = null,
    val extraParam: @RawValue Map<String, Any>? = null,
    /**
     * 换货单或退货单号
     */
    val bizNoList: String? = null,
    /**
     * 是否需要海外地址
     */
     val needOverseasAddress: Boolean = false
) : Parcelable {

    /**
     * Empty companion object, so extension functions can be declared on
     * UserAddressPageParams.Companion; it holds no state and is not written to the parcel.
     */
    companion object

    /**
     * 获取当前是浮层还是二级页面：浮层为3，否则为1
     */
    val sensorPageType: Int
        get() = if (isFloating) 3 else 1
}
