package com.torveria.duapp.modules.du_mall_address.list_picker.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * The router's injector of AddressListActivity's @Autowired fields (ARouter looks it up by this
 * name when the page injects itself): each field from the intent extra of its name, kept when absent.
 */
class `AddressListActivity$$ARouter$$Autowired` : ISyringe {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun inject(target: Any?) {
        val substitute = target as AddressListActivity
        val intent = substitute.intent
        substitute.title = intent.extras?.getString("title", substitute.title) ?: substitute.title
        substitute.isSelectAddress = intent.getBooleanExtra("isSelectAddress", substitute.isSelectAddress)
        substitute.showDefaultSelect = intent.getBooleanExtra("showDefaultSelect", substitute.showDefaultSelect)
        substitute.needOverseasAddress = intent.getBooleanExtra("needOverseasAddress", substitute.needOverseasAddress)
        substitute.provinces = intent.extras?.getString("provinces", substitute.provinces) ?: substitute.provinces
        substitute.message = intent.extras?.getString("message", substitute.message) ?: substitute.message
        substitute.sceneType = intent.getIntExtra("sceneType", substitute.sceneType)
        substitute.pageType = intent.getIntExtra("pageType", substitute.pageType)
        substitute.referrerSource = intent.getIntExtra("referrerSource", substitute.referrerSource)
        substitute.orderNo = intent.extras?.getString("orderNo", substitute.orderNo) ?: substitute.orderNo
        substitute.oldAddressInfo = intent.getParcelableExtra("oldAddressInfo") ?: substitute.oldAddressInfo
        substitute.changesAddressInfo = intent.getParcelableExtra("changesAddressInfo") ?: substitute.changesAddressInfo
        substitute.skuInfos = intent.getParcelableArrayListExtra("skuInfos") ?: substitute.skuInfos
        substitute.prePageAddressIdList =
            intent.getSerializableExtra("prePageAddressIdList") as? ArrayList<Long> ?: substitute.prePageAddressIdList
        substitute.prePageAddressId = intent.getLongExtra("prePageAddressId", substitute.prePageAddressId)
        substitute.deWuAddress = intent.getParcelableExtra("deWuAddress") ?: substitute.deWuAddress
        substitute.fromOrderModifyAddress = intent.getBooleanExtra("fromOrderModifyAddress", substitute.fromOrderModifyAddress)
        substitute.bizType = intent.extras?.getString("bizType", substitute.bizType) ?: substitute.bizType
        substitute.expressNo = intent.extras?.getString("expressNo", substitute.expressNo) ?: substitute.expressNo
        substitute.serialNumber = intent.extras?.getString("serialNumber", substitute.serialNumber) ?: substitute.serialNumber
        substitute.retrieveOrderNo = intent.extras?.getString("retrieveOrderNo", substitute.retrieveOrderNo) ?: substitute.retrieveOrderNo
        substitute.bizNoList = intent.extras?.getString("bizNoList", substitute.bizNoList) ?: substitute.bizNoList
    }
}
