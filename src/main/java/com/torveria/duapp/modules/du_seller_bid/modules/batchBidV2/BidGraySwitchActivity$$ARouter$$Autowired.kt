/*
 * Fills the @Autowired fields of BidGraySwitchActivity from the extras of its launching Intent.
 * inject casts the target and then reads each extra by its route name in turn. Numbers and
 * booleans use the typed Intent getters, strings go through the extras Bundle, and lists go
 * through getSerializableExtra. Every typed getter passes the field's current value as its
 * default, so a key the caller did not send leaves the field at its declared initial value.
 * runOnCreate calls ARouter.getInstance().inject(this) right after super.onCreate, so the fields
 * are filled before it reads them.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Implements ARouter's ISyringe injector for exactly one activity class.
 */
class `BidGraySwitchActivity$$ARouter$$Autowired`: ISyringe {
    /**
     * Looked up on every inject call and kept here.
     */
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if inject is called with anything other than a
        // BidGraySwitchActivity.
        var substitute = target as BidGraySwitchActivity
        
            // The current field value is the fallback, so without a "biddingType" extra the field
            // keeps 0.
            substitute.biddingType = substitute.intent.getIntExtra("biddingType", substitute.biddingType) 

            // getExtras() is null when the Intent has no extras at all; the elvis then keeps the
            // existing value instead of assigning null.
            substitute.sellerBiddingNo= substitute.intent.getExtras()?.getString("sellerBiddingNo", substitute.sellerBiddingNo) ?: substitute.sellerBiddingNo

            substitute.skuId = substitute.intent.getLongExtra("skuId", substitute.skuId) 

            // Unlike the typed getters, this has no default: a missing "skuIdList" extra assigns
            // null to the field.
            substitute.skuIdList = substitute.getIntent().getSerializableExtra("skuIdList") as ArrayList<String>?;
                // Attention: If you are using third-party implementation(like 'Serializable') , 
                //            we recommend you choose Json or Protobuf better. 
            substitute.skuIdListStr = substitute.intent.getExtras()?.getString("skuIdListStr", substitute.skuIdListStr) ?: substitute.skuIdListStr

            // Same as skuIdList: an absent extra sets benefitSkuIdList to null, which runOnCreate
            // treats as "no benefit info".
            substitute.benefitSkuIdList = substitute.getIntent().getSerializableExtra("benefitSkuIdList") as ArrayList<String>?;
                // Attention: If you are using third-party implementation(like 'Serializable') , 
                //            we recommend you choose Json or Protobuf better. 
            substitute.benefitSkuIdListStr = substitute.intent.getExtras()?.getString("benefitSkuIdListStr", substitute.benefitSkuIdListStr) ?: substitute.benefitSkuIdListStr

            substitute.benefitType = substitute.intent.getIntExtra("benefitType", substitute.benefitType) 

            substitute.price = substitute.intent.getLongExtra("price", substitute.price) 

            substitute.tabId = substitute.intent.getIntExtra("tabId", substitute.tabId) 

            substitute.saleType = substitute.intent.getIntExtra("saleType", substitute.saleType) 

            substitute.revisedPrice = substitute.intent.getLongExtra("revisedPrice", substitute.revisedPrice) 

            substitute.buyerBiddingNo= substitute.intent.getExtras()?.getString("buyerBiddingNo", substitute.buyerBiddingNo) ?: substitute.buyerBiddingNo

            substitute.relationBidNo= substitute.intent.getExtras()?.getString("relationBidNo", substitute.relationBidNo) ?: substitute.relationBidNo

            substitute.stockNo= substitute.intent.getExtras()?.getString("stockNo", substitute.stockNo) ?: substitute.stockNo

            substitute.billNo= substitute.intent.getExtras()?.getString("billNo", substitute.billNo) ?: substitute.billNo

            substitute.getIntent().getSerializableExtra("billNoList") as ArrayList<*>?;
                // Attention: If you are using third-party implementation(like 'Serializable') , 
                //            we recommend you choose Json or Protobuf better. 
            substitute.enterType = substitute.intent.getIntExtra("enterType", substitute.enterType) 

            substitute.source= substitute.intent.getExtras()?.getString("source", substitute.source) ?: substitute.source

            substitute.from = substitute.intent.getIntExtra("from", substitute.from) 

            substitute.getIntent().getSerializableExtra("tipsList") as ArrayList<*>?;
                // Attention: If you are using third-party implementation(like 'Serializable') , 
                //            we recommend you choose Json or Protobuf better. 
            substitute.spotBidType = substitute.intent.getIntExtra("spotBidType", substitute.spotBidType) 

            // A missing "fromQuickSale" extra keeps false.
            substitute.fromQuickSale = substitute.intent.getBooleanExtra("fromQuickSale", substitute.fromQuickSale) 

            substitute.temporaryDisable = substitute.intent.getBooleanExtra("temporaryDisable", substitute.temporaryDisable) 

            substitute.guidePrice = substitute.intent.getLongExtra("guidePrice", substitute.guidePrice) 

            substitute.activityType= substitute.intent.getExtras()?.getString("activityType", substitute.activityType) ?: substitute.activityType

            substitute.activityId= substitute.intent.getExtras()?.getString("activityId", substitute.activityId) ?: substitute.activityId

            substitute.activitySource = substitute.intent.getIntExtra("activitySource", substitute.activitySource) 

            // Without this extra the field stays at its initial -1, which runOnCreate's `> 0`
            // check leaves out of the route map.
            substitute.bidGuideStrategy = substitute.intent.getLongExtra("bidGuideStrategy", substitute.bidGuideStrategy) 

            substitute.backToSellManager = substitute.intent.getBooleanExtra("backToSellManager", substitute.backToSellManager) 

            substitute.adviceTypes= substitute.intent.getExtras()?.getString("adviceTypes", substitute.adviceTypes) ?: substitute.adviceTypes

            // Last field filled; after this the activity's fields hold the caller's values or
            // their declared defaults.
            substitute.subAdviceTypes= substitute.intent.getExtras()?.getString("subAdviceTypes", substitute.subAdviceTypes) ?: substitute.subAdviceTypes

        
    }
}
