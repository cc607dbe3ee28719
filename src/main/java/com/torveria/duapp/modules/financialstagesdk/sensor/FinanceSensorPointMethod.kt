/*
 * Reports finance analytics events through the task held in FinancialStageKit.config.sdkTask, one
 * method per tracked point. Each public method reads sdkTask afresh on every call, directly or
 * through the private click, exposure or walletCreditStep helpers. When sdkTask is null, no
 * tracking call is made at all. Most points fill their property map inside a lambda. The
 * caller-named points near the end hand key/value pairs to click and exposure, which put each pair
 * into the map in argument order. The object keeps no state of its own, so its methods can be
 * called in any order and from any caller that can reach FinancialStageKit.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit

/**
 * Sensor tracking points of the finance SDK. Each method reports one event with its page id
 * (and block id where there is one); the lambda fills the event's properties.
 * Clicks go through track, exposures through trackAsync and page views through trackDefault.
 */
object FinanceSensorPointMethod {

    /**
     * Six string properties on page 2359, block 9085. trackAppExposure_2359_9085 puts the same six
     * keys in the same order, so a change to this key list usually belongs in both.
     */
    fun trackAppClick_2359_9085(
            blockContentTitle: String,
            buttonTitle: String,
            repayType: String,
            contentInfo: String,
            installmentNum: String,
            pageSource: String,
    ) {
        // installment_num goes in as the caller's String here. Points such as
        // trackAppExposure_4421_10065 put their counts (button_num) as Int.
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "2359", "9085") {
            it.put("block_content_title", blockContentTitle)
            it.put("button_title", buttonTitle)
            it.put("repay_type", repayType)
            it.put("content_info", contentInfo)
            it.put("installment_num", installmentNum)
            it.put("page_source", pageSource)
        }
    }

    @JvmStatic
    fun trackAppClick_956(
            financeSource: String,
            tgtName: String,
            tgtValue: String,
            financeEntrance: String,
            containerType: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "956") {
            it.put("finance_source", financeSource)
            it.put("tgt_name", tgtName)
            it.put("tgt_value", tgtValue)
            it.put("finance_entrance", financeEntrance)
            it.put("container_type", containerType)
        }
    }

    /**
     * pageSource is Any, so a non-String source is put as it is, and isDefault goes in as a
     * Boolean. The click twin trackAppClick_4223_9687 puts the first four keys but not is_default.
     */
    fun trackAppExposure_4223_9687(
            blockContentTitle: String,
            buttonTitle: String,
            containerType: String,
            pageSource: Any,
            isDefault: Boolean,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "4223", "9687") {
            it.put("block_content_title", blockContentTitle)
            it.put("button_title", buttonTitle)
            it.put("container_type", containerType)
            it.put("page_source", pageSource)
            it.put("is_default", isDefault)
        }
    }

    /**
     * Its three keys match trackAppClick_1523_8518 and trackAppExposure_1523_8518, which report
     * block 8518 on the same page id.
     */
    fun trackWalletCreditStepPageview_1523(
            sourceName: String,
            financeEntrance: String,
            containerType: String,
    ) {
        // trackDefault takes the property lambda first and the event name and page id after it. No
        // call to trackDefault in this object passes a block id.
        FinancialStageKit.config.sdkTask?.trackDefault({
            it.put("source_name", sourceName)
            it.put("finance_entrance", financeEntrance)
            it.put("container_type", containerType)
        }, "trade_wallet_credit_step_pageview", "1523")
    }

    /**
     * Carries button_title and block_content_code, the same pair as trackAppExposure_2359_9546.
     */
    fun trackAppClick_2359_9546(
            buttonTitle: String,
            blockContentCode: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "2359", "9546") {
            it.put("button_title", buttonTitle)
            it.put("block_content_code", blockContentCode)
        }
    }

    /**
     * Click twin of trackAppExposure_956_7572 with the same three keys. The three-id form of track
     * places block 7572 under page 956.
     */
    fun trackAppClick_956_7572(
            financeEntrance: String,
            contentInfo: String,
            financeInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "956", "7572") {
            it.put("finance_entrance", financeEntrance)
            it.put("content_info", contentInfo)
            it.put("finance_info", financeInfo)
        }
    }

    /**
     * Single button_title property. trackAppClick_4223_9688 sends the same key for the click on
     * this block.
     */
    fun trackAppExposure_4223_9688(
            buttonTitle: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "4223", "9688") {
            it.put("button_title", buttonTitle)
        }
    }

    /**
     * Seven-key page view for page 243. trackWalletCreditStepPageview_244 puts exactly the same
     * keys, so the two differ only in the page id passed last.
     */
    fun trackWalletCreditStepPageview_243(
            financeSource: String,
            financeEntrance: String,
            contentInfo: String,
            containerType: String,
            financeInfo: String,
            bizMode: String,
            bizType: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackDefault({
            it.put("finance_source", financeSource)
            it.put("finance_entrance", financeEntrance)
            it.put("content_info", contentInfo)
            it.put("container_type", containerType)
            it.put("finance_info", financeInfo)
            it.put("biz_mode", bizMode)
            it.put("biz_type", bizType)
        }, "trade_wallet_credit_step_pageview", "243")
    }

    /**
     * Takes a CharSequence and puts it without converting it. trackReservationEntryExposure, by
     * contrast, turns its CharSequence into a String before the map sees it.
     */
    fun trackAppClick_2359_9686(
            buttonTitle: CharSequence,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "2359", "9686") {
            it.put("button_title", buttonTitle)
        }
    }

    /**
     * buttonTitle is Any, so whatever object the caller passes is put under button_title
     * unchanged. trackAppExposure_956_8640 mirrors all three keys.
     */
    fun trackAppClick_956_8640(
            buttonTitle: Any,
            financeEntrance: String,
            circleSelectionId: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "956", "8640") {
            it.put("button_title", buttonTitle)
            it.put("finance_entrance", financeEntrance)
            it.put("circle_selection_id", circleSelectionId)
        }
    }

    /**
     * Both values are Strings here, while the click twin trackAppClick_4226 accepts CharSequence
     * for the same two keys.
     */
    fun trackAppExposure_4226(
            blockContentTitle: String,
            tgtValue: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "4226") {
            it.put("block_content_title", blockContentTitle)
            it.put("tgt_value", tgtValue)
        }
    }

    /**
     * Page 244 is also reported by trackWalletCredit_244 through walletCreditStep. That point uses
     * the same event and page id, and of the keys here only finance_entrance and finance_info are
     * shared with it.
     */
    fun trackWalletCreditStepPageview_244(
            financeSource: String,
            financeEntrance: String,
            contentInfo: String,
            containerType: String,
            financeInfo: String,
            bizMode: String,
            bizType: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackDefault({
            it.put("finance_source", financeSource)
            it.put("finance_entrance", financeEntrance)
            it.put("content_info", contentInfo)
            it.put("container_type", containerType)
            it.put("finance_info", financeInfo)
            it.put("biz_mode", bizMode)
            it.put("biz_type", bizType)
        }, "trade_wallet_credit_step_pageview", "244")
    }

    /**
     * The click carries finance_source beside button_title. trackAppExposure_2373_5171 carries
     * button_title alone.
     */
    fun trackAppClick_2373_5171(
            buttonTitle: String,
            financeSource: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "2373", "5171") {
            it.put("button_title", buttonTitle)
            it.put("finance_source", financeSource)
        }
    }

    @JvmStatic
    fun trackAppClick_957(
            tgtName: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "957") {
            it.put("tgt_name", tgtName)
        }
    }

    /**
     * The empty lambda leaves the map without properties, so only page 4226 and block 9188
     * identify the event. trackAppClick_4226_9188 does put a button_title.
     */
    fun trackAppExposure_4226_9188() {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "4226", "9188") {}
    }

    /**
     * Same four-key shape as pages 248, 249, 784 and 785. Only the page id passed to trackDefault
     * differs among these five methods.
     */
    fun trackWalletCreditStepPageview_245(
            financeSource: String,
            financeEntrance: String,
            contentInfo: String,
            financeInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackDefault({
            it.put("finance_source", financeSource)
            it.put("finance_entrance", financeEntrance)
            it.put("content_info", contentInfo)
            it.put("finance_info", financeInfo)
        }, "trade_wallet_credit_step_pageview", "245")
    }

    /**
     * Page-only click with finance_entrance. The page 243 page view goes through trackDefault
     * under trade_wallet_credit_step_pageview, a different event name.
     */
    fun trackAppClick_243(
            financeEntrance: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "243") {
            it.put("finance_entrance", financeEntrance)
        }
    }

    /**
     * finance_source is also the only key of trackAppClick_1095. trackModifyMobileClick reports
     * another click on page 1095 with an empty block and a fixed title.
     */
    fun trackAppExposure_1095(
            financeSource: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "1095") {
            it.put("finance_source", financeSource)
        }
    }

    /**
     * Same key as trackAppExposure_4223_9688 but on page 4226. The click on this block is
     * trackAppClick_4226_9688.
     */
    fun trackAppExposure_4226_9688(
            buttonTitle: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "4226", "9688") {
            it.put("button_title", buttonTitle)
        }
    }

    /**
     * No click or exposure point for page 248 exists in this object; only this page view reports
     * it.
     */
    fun trackWalletCreditStepPageview_248(
            financeSource: String,
            financeEntrance: String,
            contentInfo: String,
            financeInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackDefault({
            it.put("finance_source", financeSource)
            it.put("finance_entrance", financeEntrance)
            it.put("content_info", contentInfo)
            it.put("finance_info", financeInfo)
        }, "trade_wallet_credit_step_pageview", "248")
    }

    /**
     * Four keys including biz_type. trackAppExposure_243_7572 puts the same four, and
     * trackAppClick_244_7572 has the same shape on page 244.
     */
    fun trackAppClick_243_7572(
            financeEntrance: String,
            contentInfo: String,
            bizType: String,
            financeInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "243", "7572") {
            it.put("finance_entrance", financeEntrance)
            it.put("content_info", contentInfo)
            it.put("biz_type", bizType)
            it.put("finance_info", financeInfo)
        }
    }

    /**
     * Exposure with button_title and finance_source. trackAppClick_1098_4331 adds finance_entrance
     * as a third key.
     */
    fun trackAppExposure_1098_4331(
            buttonTitle: String,
            financeSource: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "1098", "4331") {
            it.put("button_title", buttonTitle)
            it.put("finance_source", financeSource)
        }
    }

    /**
     * Puts page_source before block_content_title, the same keys as trackAppClick_4409.
     * exposureBioPayTipsDialog reports page 4409 with page_source alone and an empty block.
     */
    fun trackAppExposure_4409(
            pageSource: String,
            blockContentTitle: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "4409") {
            it.put("page_source", pageSource)
            it.put("block_content_title", blockContentTitle)
        }
    }

    /**
     * Page view for 249. Its step clicks are trackWalletCreditStepClick_249_8638 and _8639, and
     * the matching exposures share those block ids.
     */
    fun trackWalletCreditStepPageview_249(
            financeSource: String,
            financeEntrance: String,
            contentInfo: String,
            financeInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackDefault({
            it.put("finance_source", financeSource)
            it.put("finance_entrance", financeEntrance)
            it.put("content_info", contentInfo)
            it.put("finance_info", financeInfo)
        }, "trade_wallet_credit_step_pageview", "249")
    }

    /**
     * contentInfoList and firstTimeClick are Int here. trackAppClick_244_8077 passes
     * content_info_list as a String, so the same key carries different value types depending on
     * the page.
     */
    fun trackAppClick_243_8077(
            contentInfoList: Int,
            financeSource: String,
            financeEntrance: String,
            contentInfo: String,
            containerType: String,
            firstTimeClick: Int,
            bizMode: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "243", "8077") {
            it.put("content_info_list", contentInfoList)
            it.put("finance_source", financeSource)
            it.put("finance_entrance", financeEntrance)
            it.put("content_info", contentInfo)
            it.put("container_type", containerType)
            it.put("first_time_click", firstTimeClick)
            it.put("biz_mode", bizMode)
        }
    }

    /**
     * Same three keys as trackAppClick_1523_8518 and the 1523 step page view.
     */
    fun trackAppExposure_1523_8518(
            sourceName: String,
            financeEntrance: String,
            containerType: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "1523", "8518") {
            it.put("source_name", sourceName)
            it.put("finance_entrance", financeEntrance)
            it.put("container_type", containerType)
        }
    }

    /**
     * button_title only. No click point for block 10039 exists in this object.
     */
    fun trackAppExposure_4409_10039(
            buttonTitle: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "4409", "10039") {
            it.put("button_title", buttonTitle)
        }
    }

    /**
     * trackWalletCreditStepClick_784_1514 sends these same four keys under
     * trade_wallet_credit_step_click.
     */
    fun trackWalletCreditStepPageview_784(
            financeSource: String,
            financeEntrance: String,
            contentInfo: String,
            financeInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackDefault({
            it.put("finance_source", financeSource)
            it.put("finance_entrance", financeEntrance)
            it.put("content_info", contentInfo)
            it.put("finance_info", financeInfo)
        }, "trade_wallet_credit_step_pageview", "784")
    }

    /**
     * Page 244 form of trackAppClick_243_7572 with identical keys. trackAppExposure_244_7572
     * mirrors it.
     */
    fun trackAppClick_244_7572(
            financeEntrance: String,
            contentInfo: String,
            bizType: String,
            financeInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "244", "7572") {
            it.put("finance_entrance", financeEntrance)
            it.put("content_info", contentInfo)
            it.put("biz_type", bizType)
            it.put("finance_info", financeInfo)
        }
    }

    /**
     * tgt_name is a String here, whereas the page-only click trackAppClick_1526 puts tgt_name as
     * an Int.
     */
    fun trackAppExposure_1526_1916(
            tgtName: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "1526", "1916") {
            it.put("tgt_name", tgtName)
        }
    }

    @JvmStatic
    fun trackAppExposure_4409_8859(
            pageSource: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "4409", "8859") {
            it.put("page_source", pageSource)
        }
    }

    /**
     * Page view for 785. Blocks 1519 and 7037 on this page report clicks and exposures through the
     * trade_wallet_credit_step events, and their key sets differ from this one.
     */
    fun trackWalletCreditStepPageview_785(
            financeSource: String,
            financeEntrance: String,
            contentInfo: String,
            financeInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackDefault({
            it.put("finance_source", financeSource)
            it.put("finance_entrance", financeEntrance)
            it.put("content_info", contentInfo)
            it.put("finance_info", financeInfo)
        }, "trade_wallet_credit_step_pageview", "785")
    }

    /**
     * content_id is an Int and is put first. content_info_list is a String here, unlike the Int on
     * page 243's 8077 click.
     */
    fun trackAppClick_244_8077(
            contentId: Int,
            contentInfoList: String,
            financeSource: String,
            financeEntrance: String,
            contentInfo: String,
            firstTimeClick: Int,
            bizMode: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "244", "8077") {
            it.put("content_id", contentId)
            it.put("content_info_list", contentInfoList)
            it.put("finance_source", financeSource)
            it.put("finance_entrance", financeEntrance)
            it.put("content_info", contentInfo)
            it.put("first_time_click", firstTimeClick)
            it.put("biz_mode", bizMode)
        }
    }

    /**
     * No properties; only page 1526 and block 2898 identify the event, and no click counterpart
     * exists here.
     */
    fun trackAppExposure_1526_2898() {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "1526", "2898") {}
    }

    /**
     * blockContentPosition is declared first but put second. Order does not change the keys, since
     * each value is put under its own name.
     */
    fun trackAppExposure_4420_10067(
            blockContentPosition: Int,
            blockContentTitle: String,
            buttonTitle: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "4420", "10067") {
            it.put("block_content_title", blockContentTitle)
            it.put("block_content_position", blockContentPosition)
            it.put("button_title", buttonTitle)
        }
    }

    /**
     * Four keys, the same as trackAppExposure_2453. trackAppPageview_2453 carries only
     * block_content_title.
     */
    fun trackAppClick_2453(
            blockContentTitle: String,
            buttonTitle: String,
            status: String,
            bizType: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "2453") {
            it.put("block_content_title", blockContentTitle)
            it.put("button_title", buttonTitle)
            it.put("status", status)
            it.put("biz_type", bizType)
        }
    }

    /**
     * content_info only, matching trackAppClick_1526_7572. trackBindCardError also puts
     * content_info on page 1526, but with an empty block.
     */
    fun trackAppExposure_1526_7572(
            contentInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "1526", "7572") {
            it.put("content_info", contentInfo)
        }
    }

    /**
     * No properties. The click on block 297, trackAppClick_4420_297, does carry a button_title.
     */
    fun trackAppExposure_4420_297() {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "4420", "297") {}
    }

    /**
     * finance_entrance and finance_info, the same pair used on page 249's block 4122 and by the
     * exposure twin.
     */
    fun trackAppClick_245_4122(
            financeEntrance: String,
            financeInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "245", "4122") {
            it.put("finance_entrance", financeEntrance)
            it.put("finance_info", financeInfo)
        }
    }

    /**
     * Empty, like trackAppClick_1526_9181, so the two events differ only in event name and in
     * going through trackAsync instead of track.
     */
    fun trackAppExposure_1526_9181() {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "1526", "9181") {}
    }

    /**
     * status is the sole key, mirrored by trackAppClick_4420_9686.
     */
    fun trackAppExposure_4420_9686(
            status: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "4420", "9686") {
            it.put("status", status)
        }
    }

    /**
     * finance_entrance only. trackAppExposure_245_4634 puts the same key.
     */
    fun trackAppClick_245_4634(
            financeEntrance: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "245", "4634") {
            it.put("finance_entrance", financeEntrance)
        }
    }

    /**
     * No properties. trackAppClick_1526_9194 is also empty.
     */
    fun trackAppExposure_1526_9194() {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "1526", "9194") {}
    }

    /**
     * buttonNum is an Int and is put last. trackAppClick_4421_10065 uses the same four keys.
     */
    fun trackAppExposure_4421_10065(
            buttonTitle: String,
            badgeValue: String,
            repayType: String,
            buttonNum: Int,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "4421", "10065") {
            it.put("button_title", buttonTitle)
            it.put("badge_value", badgeValue)
            it.put("repay_type", repayType)
            it.put("button_num", buttonNum)
        }
    }

    /**
     * Page 249 form of trackAppClick_245_4122 with the same two keys.
     */
    fun trackAppClick_249_4122(
            financeEntrance: String,
            financeInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "249", "4122") {
            it.put("finance_entrance", financeEntrance)
            it.put("finance_info", financeInfo)
        }
    }

    /**
     * Page-only exposure with five keys, pageSource as Any. trackSupplyInfoPage also reports page
     * 1532, with an empty block and finance_info alone.
     */
    fun trackAppExposure_1532(
            pageSource: Any,
            blockContentTitle: String,
            buttonTitle: String,
            contentInfo: String,
            financeEntrance: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "1532") {
            it.put("page_source", pageSource)
            it.put("block_content_title", blockContentTitle)
            it.put("button_title", buttonTitle)
            it.put("content_info", contentInfo)
            it.put("finance_entrance", financeEntrance)
        }
    }

    /**
     * No properties. trackAppClick_4421_10068 is likewise empty.
     */
    fun trackAppExposure_4421_10068() {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "4421", "10068") {}
    }

    /**
     * Block 6177 on page 2527. trackMarketingBannerExposure and trackReservationEntryExposure
     * report the same page with an empty block.
     */
    fun trackAppClick_2527_6177(
            buttonTitle: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "2527", "6177") {
            it.put("button_title", buttonTitle)
        }
    }

    /**
     * button_title only. trackAppClick_2346_4975 is the click on this block.
     */
    fun trackAppExposure_2346_4975(
            buttonTitle: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "2346", "4975") {
            it.put("button_title", buttonTitle)
        }
    }

    /**
     * block_content_title and button_title, mirrored by trackAppClick_4421_5130.
     */
    fun trackAppExposure_4421_5130(
            blockContentTitle: String,
            buttonTitle: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "4421", "5130") {
            it.put("block_content_title", blockContentTitle)
            it.put("button_title", buttonTitle)
        }
    }

    /**
     * Page-only click on 2772. No other point in this object uses page 2772.
     */
    fun trackAppClick_2772(
            buttonTitle: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "2772") {
            it.put("button_title", buttonTitle)
        }
    }

    /**
     * button_title only. trackAppClick_2346_4976 is the click twin.
     */
    fun trackAppExposure_2346_4976(
            buttonTitle: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "2346", "4976") {
            it.put("button_title", buttonTitle)
        }
    }

    /**
     * tgt_name only. trackRetentionDialogExposure reports the same page and block 2124 with
     * is_finance_floating instead, so this block id carries two property sets.
     */
    fun trackAppExposure_785_2124(
            tgtName: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "785", "2124") {
            it.put("tgt_name", tgtName)
        }
    }

    /**
     * position is a String here, while trackClickPaymentInfo puts position as an Int on page 2359.
     */
    fun trackAppClick_3271_7152(
            position: String,
            tgtName: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "3271", "7152") {
            it.put("position", position)
            it.put("tgt_name", tgtName)
        }
    }

    /**
     * button_title plus repay_type, the same pair as trackAppClick_2346_4977.
     */
    fun trackAppExposure_2346_4977(
            buttonTitle: String,
            repayType: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "2346", "4977") {
            it.put("button_title", buttonTitle)
            it.put("repay_type", repayType)
        }
    }

    /**
     * Three keys, mirrored by trackAppClick_785_7572.
     */
    fun trackAppExposure_785_7572(
            financeEntrance: String,
            contentInfo: String,
            financeInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "785", "7572") {
            it.put("finance_entrance", financeEntrance)
            it.put("content_info", contentInfo)
            it.put("finance_info", financeInfo)
        }
    }

    /**
     * firstTimeClick is declared first but put second, after finance_entrance, and goes in as an
     * Int.
     */
    fun trackAppClick_3271_8077(
            firstTimeClick: Int,
            financeEntrance: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "3271", "8077") {
            it.put("finance_entrance", financeEntrance)
            it.put("first_time_click", firstTimeClick)
        }
    }

    /**
     * content_info only. trackAppClick_2346_5393 is the click twin.
     */
    fun trackAppExposure_2346_5393(
            contentInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "2346", "5393") {
            it.put("content_info", contentInfo)
        }
    }

    /**
     * content_info only, like trackAppClick_785_7664. The neighbouring click
     * trackAppClick_785_7665 has no exposure twin.
     */
    fun trackAppExposure_785_7664(
            contentInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "785", "7664") {
            it.put("content_info", contentInfo)
        }
    }

    /**
     * Same three keys as trackAppClick_3285_8077 and trackAppExposure_3285. current_page_id comes
     * from the caller as a String.
     */
    fun trackAppClick_3285(
            financeEntrance: String,
            currentPageId: String,
            containerType: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "3285") {
            it.put("finance_entrance", financeEntrance)
            it.put("current_page_id", currentPageId)
            it.put("container_type", containerType)
        }
    }

    /**
     * status and finance_entrance, mirrored by trackAppClick_2346_8174.
     */
    fun trackAppExposure_2346_8174(
            status: String,
            financeEntrance: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "2346", "8174") {
            it.put("status", status)
            it.put("finance_entrance", financeEntrance)
        }
    }

    /**
     * button_title only. trackAppClick_942_5170 adds finance_source.
     */
    fun trackAppExposure_942_5170(
            buttonTitle: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "942", "5170") {
            it.put("button_title", buttonTitle)
        }
    }

    /**
     * Key list identical to trackAppClick_3285; only block 8077 distinguishes it.
     */
    fun trackAppClick_3285_8077(
            financeEntrance: String,
            currentPageId: String,
            containerType: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "3285", "8077") {
            it.put("finance_entrance", financeEntrance)
            it.put("current_page_id", currentPageId)
            it.put("container_type", containerType)
        }
    }

    /**
     * status and content_info. No click point exists for block 8176 on page 2346.
     */
    fun trackAppExposure_2346_8176(
            status: String,
            contentInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "2346", "8176") {
            it.put("status", status)
            it.put("content_info", contentInfo)
        }
    }

    /**
     * Three keys, the exposure twin of trackAppClick_956_7572.
     */
    fun trackAppExposure_956_7572(
            financeEntrance: String,
            contentInfo: String,
            financeInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "956", "7572") {
            it.put("finance_entrance", financeEntrance)
            it.put("content_info", contentInfo)
            it.put("finance_info", financeInfo)
        }
    }

    /**
     * containerType is Any here. trackAppExposure_3285_9069 omits container_type entirely.
     */
    fun trackAppClick_3285_9069(
            blockContentTitle: String,
            financeEntrance: String,
            currentPageId: String,
            containerType: Any,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "3285", "9069") {
            it.put("block_content_title", blockContentTitle)
            it.put("finance_entrance", financeEntrance)
            it.put("current_page_id", currentPageId)
            it.put("container_type", containerType)
        }
    }

    /**
     * CharSequence put unconverted, as in trackAppClick_2346_9686.
     */
    fun trackAppExposure_2346_9686(
            buttonTitle: CharSequence,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "2346", "9686") {
            it.put("button_title", buttonTitle)
        }
    }

    /**
     * buttonTitle is Any, matching trackAppClick_956_8640 key for key.
     */
    fun trackAppExposure_956_8640(
            buttonTitle: Any,
            financeEntrance: String,
            circleSelectionId: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "956", "8640") {
            it.put("button_title", buttonTitle)
            it.put("finance_entrance", financeEntrance)
            it.put("circle_selection_id", circleSelectionId)
        }
    }

    /**
     * button_title only. trackAppExposure_3420_7554 is the exposure twin.
     */
    fun trackAppClick_3420_7554(
            buttonTitle: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "3420", "7554") {
            it.put("button_title", buttonTitle)
        }
    }

    /**
     * Five keys, with position as an Int. The click on the same block, trackAppClick_2359_4937,
     * sends position, price and repay_type, so the two do not share a full key set.
     */
    fun trackAppExposure_2359_4937(
            blockContentPosition: Int,
            blockContentTitle: String,
            price: String,
            pageSource: String,
            blockContentCode: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "2359", "4937") {
            it.put("block_content_position", blockContentPosition)
            it.put("block_content_title", blockContentTitle)
            it.put("price", price)
            it.put("page_source", pageSource)
            it.put("block_content_code", blockContentCode)
        }
    }

    /**
     * The page view of the installment floating page (its only caller): floating flag, repay
     * type, the operation's spm object as JSON (ext), the test group and the page source.
     */
    fun trackAppPageview_2359(
            isFinanceFloating: String,
            repayType: String,
            ext: String?,
            abTestType: String,
            pageParamsSource: String,
    ) {
        // ext.orEmpty() turns a null ext into "", so spm_object always receives a String.
        // abTestType is stored under page_params_ab_test. Example: ext = null and abTestType = "B"
        // give spm_object "" and page_params_ab_test "B".
        FinancialStageKit.config.sdkTask?.trackDefault({
            it.put("is_finance_floating", isFinanceFloating)
            it.put("repay_type", repayType)
            it.put("spm_object", ext.orEmpty())
            it.put("page_params_ab_test", abTestType)
            it.put("page_params_source", pageParamsSource)
        }, "finance_app_pageview", "2359")
    }

    /**
     * Four keys. The page view for 3485 carries three of them, all but button_title.
     */
    fun trackAppClick_3485(
            buttonTitle: String,
            financeEntrance: String,
            contentInfo: String,
            pageSource: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "3485") {
            it.put("button_title", buttonTitle)
            it.put("finance_entrance", financeEntrance)
            it.put("content_info", contentInfo)
            it.put("page_source", pageSource)
        }
    }

    /**
     * page_source only. No click exists for block 5023.
     */
    fun trackAppExposure_2359_5023(
            pageSource: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "2359", "5023") {
            it.put("page_source", pageSource)
        }
    }

    /**
     * Single-key page view. The click and exposure on page 2453 add button_title, status and
     * biz_type.
     */
    fun trackAppPageview_2453(
            blockContentTitle: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackDefault({
            it.put("block_content_title", blockContentTitle)
        }, "finance_app_pageview", "2453")
    }

    /**
     * Same as trackAppClick_3485 without button_title.
     */
    fun trackAppClick_3485_8077(
            financeEntrance: String,
            contentInfo: String,
            pageSource: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "3485", "8077") {
            it.put("finance_entrance", financeEntrance)
            it.put("content_info", contentInfo)
            it.put("page_source", pageSource)
        }
    }

    /**
     * page_source only. The click on block 5396 puts page_type instead.
     */
    fun trackAppExposure_2359_5396(
            pageSource: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "2359", "5396") {
            it.put("page_source", pageSource)
        }
    }

    /**
     * Page view with two keys. Unlike the click and exposure on page 3285, it has no
     * container_type.
     */
    fun trackAppPageview_3285(
            financeEntrance: String,
            currentPageId: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackDefault({
            it.put("finance_entrance", financeEntrance)
            it.put("current_page_id", currentPageId)
        }, "finance_app_pageview", "3285")
    }

    /**
     * Four keys. trackAppExposure_3867 swaps button_title for status.
     */
    fun trackAppClick_3867(
            blockContentTitle: String,
            buttonTitle: String,
            financeSource: String,
            bizType: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "3867") {
            it.put("block_content_title", blockContentTitle)
            it.put("button_title", buttonTitle)
            it.put("finance_source", financeSource)
            it.put("biz_type", bizType)
        }
    }

    /**
     * page_source only. trackAppClick_2359_5399 puts page_type for this block.
     */
    fun trackAppExposure_2359_5399(
            pageSource: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "2359", "5399") {
            it.put("page_source", pageSource)
        }
    }

    @JvmStatic
    fun trackAppPageview_3485(
            pageSource: Any,
            financeEntrance: String,
            contentInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackDefault({
            it.put("finance_entrance", financeEntrance)
            it.put("content_info", contentInfo)
            it.put("page_source", pageSource)
        }, "finance_app_pageview", "3485")
    }

    /**
     * Three keys. trackAppExposure_3867_8859 has no button_title.
     */
    fun trackAppClick_3867_8859(
            buttonTitle: String,
            financeSource: String,
            bizType: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "3867", "8859") {
            it.put("button_title", buttonTitle)
            it.put("finance_source", financeSource)
            it.put("biz_type", bizType)
        }
    }

    /**
     * Five keys, identical to trackAppClick_2359_8174.
     */
    fun trackAppExposure_2359_8174(
            blockContentTitle: String,
            buttonTitle: String,
            repayType: String,
            contentInfo: String,
            pageSource: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "2359", "8174") {
            it.put("block_content_title", blockContentTitle)
            it.put("button_title", buttonTitle)
            it.put("repay_type", repayType)
            it.put("content_info", contentInfo)
            it.put("page_source", pageSource)
        }
    }

    /**
     * Page view with finance_source and biz_type, the two keys shared by every page 3867 point.
     */
    fun trackAppPageview_3867(
            financeSource: String,
            bizType: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackDefault({
            it.put("finance_source", financeSource)
            it.put("biz_type", bizType)
        }, "finance_app_pageview", "3867")
    }

    @JvmStatic
    fun trackAppClick_3869(
            buttonTitle: String,
            financeSource: String,
            bizType: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "3869") {
            it.put("button_title", buttonTitle)
            it.put("finance_source", financeSource)
            it.put("biz_type", bizType)
        }
    }

    /**
     * status and content_info. No click point exists for block 8176.
     */
    fun trackAppExposure_2359_8176(
            status: String,
            contentInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "2359", "8176") {
            it.put("status", status)
            it.put("content_info", contentInfo)
        }
    }

    /**
     * Same two keys as the page 3867 page view.
     */
    fun trackAppPageview_3869(
            financeSource: String,
            bizType: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackDefault({
            it.put("finance_source", financeSource)
            it.put("biz_type", bizType)
        }, "finance_app_pageview", "3869")
    }

    /**
     * finance_source only, matching trackAppExposure_1095.
     */
    fun trackAppClick_1095(
            financeSource: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "1095") {
            it.put("finance_source", financeSource)
        }
    }

    /**
     * trackAppExposure_3869_8859 sends these keys without button_title.
     */
    fun trackAppClick_3869_8859(
            buttonTitle: String,
            financeSource: String,
            bizType: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "3869", "8859") {
            it.put("button_title", buttonTitle)
            it.put("finance_source", financeSource)
            it.put("biz_type", bizType)
        }
    }

    /**
     * Six keys including default_installment_num and mkt_act_text. trackAppClick_2359_9080 puts
     * the same six.
     */
    fun trackAppExposure_2359_9080(
            blockContentTitle: String,
            contentInfo: String,
            containerType: String,
            pageSource: String,
            defaultInstallmentNum: String,
            mktActText: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "2359", "9080") {
            it.put("block_content_title", blockContentTitle)
            it.put("content_info", contentInfo)
            it.put("container_type", containerType)
            it.put("page_source", pageSource)
            it.put("default_installment_num", defaultInstallmentNum)
            it.put("mkt_act_text", mktActText)
        }
    }

    /**
     * pageSource is Any. container_type is put before page_source here, as in the page 4223 block
     * 6896 points.
     */
    fun trackAppPageview_4223(
            pageSource: Any,
            containerType: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackDefault({
            it.put("container_type", containerType)
            it.put("page_source", pageSource)
        }, "finance_app_pageview", "4223")
    }

    /**
     * Adds finance_entrance to the two keys of trackAppExposure_1098_4331.
     */
    fun trackAppClick_1098_4331(
            buttonTitle: String,
            financeSource: String,
            financeEntrance: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "1098", "4331") {
            it.put("button_title", buttonTitle)
            it.put("finance_source", financeSource)
            it.put("finance_entrance", financeEntrance)
        }
    }

    /**
     * Empty page-only click. Page 4003 appears nowhere else in this object.
     */
    fun trackAppClick_4003() {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "4003") {}
    }

    /**
     * Six keys. trackAppClick_2359_9084 adds button_title as a seventh.
     */
    fun trackAppExposure_2359_9084(
            blockContentTitle: String,
            contentInfo: String,
            containerType: String,
            pageSource: String,
            defaultInstallmentNum: String,
            mktActText: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "2359", "9084") {
            it.put("block_content_title", blockContentTitle)
            it.put("content_info", contentInfo)
            it.put("container_type", containerType)
            it.put("page_source", pageSource)
            it.put("default_installment_num", defaultInstallmentNum)
            it.put("mkt_act_text", mktActText)
        }
    }

    /**
     * Page view for 4224 with container and page source. trackAppPageview reports the same page
     * with source_name and product_name instead.
     */
    fun trackAppPageview_4224(
            containerType: String,
            pageSource: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackDefault({
            it.put("container_type", containerType)
            it.put("page_source", pageSource)
        }, "finance_app_pageview", "4224")
    }

    /**
     * Four keys, page only. The page-1523 overloads further down send button_title alone with an
     * empty block.
     */
    fun trackAppClick_1523(
            buttonTitle: String,
            sourceName: String,
            financeEntrance: String,
            contentInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "1523") {
            it.put("button_title", buttonTitle)
            it.put("source_name", sourceName)
            it.put("finance_entrance", financeEntrance)
            it.put("content_info", contentInfo)
        }
    }

    @JvmStatic
    fun trackAppClick_4164_8077(
            financeEntrance: String,
            orderNo: String,
            financeInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "4164", "8077") {
            it.put("finance_entrance", financeEntrance)
            it.put("order_no", orderNo)
            it.put("finance_info", financeInfo)
        }
    }

    /**
     * Exposure twin of trackAppClick_2359_9085 with the same six keys.
     */
    fun trackAppExposure_2359_9085(
            blockContentTitle: String,
            buttonTitle: String,
            repayType: String,
            contentInfo: String,
            installmentNum: String,
            pageSource: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "2359", "9085") {
            it.put("block_content_title", blockContentTitle)
            it.put("button_title", buttonTitle)
            it.put("repay_type", repayType)
            it.put("content_info", contentInfo)
            it.put("installment_num", installmentNum)
            it.put("page_source", pageSource)
        }
    }

    /**
     * page_source as Any, the only key, matching trackAppClick_4225.
     */
    fun trackAppPageview_4225(
            pageSource: Any,
    ) {
        FinancialStageKit.config.sdkTask?.trackDefault({
            it.put("page_source", pageSource)
        }, "finance_app_pageview", "4225")
    }

    /**
     * Three keys, mirrored by trackAppExposure_1523_8518.
     */
    fun trackAppClick_1523_8518(
            sourceName: String,
            financeEntrance: String,
            containerType: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "1523", "8518") {
            it.put("source_name", sourceName)
            it.put("finance_entrance", financeEntrance)
            it.put("container_type", containerType)
        }
    }

    /**
     * page_source as Any, mirrored by trackAppExposure_4223_6437.
     */
    fun trackAppClick_4223_6437(
            pageSource: Any,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "4223", "6437") {
            it.put("page_source", pageSource)
        }
    }

    /**
     * Twin of trackAppClick_2359_9546.
     */
    fun trackAppExposure_2359_9546(
            buttonTitle: String,
            blockContentCode: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "2359", "9546") {
            it.put("button_title", buttonTitle)
            it.put("block_content_code", blockContentCode)
        }
    }

    /**
     * The empty lambda sends the page view with no properties.
     */
    fun trackAppPageview_4409() {
        FinancialStageKit.config.sdkTask?.trackDefault({}, "finance_app_pageview", "4409")
    }

    /**
     * tgtName is an Int here, although other points put tgt_name as a String.
     */
    fun trackAppClick_1526(
            tgtName: Int,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "1526") {
            it.put("tgt_name", tgtName)
        }
    }

    @JvmStatic
    fun trackAppClick_4223_6896(
            pageSource: Any,
            containerType: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "4223", "6896") {
            it.put("container_type", containerType)
            it.put("page_source", pageSource)
        }
    }

    /**
     * price only, as a String.
     */
    fun trackAppExposure_2359_9547(
            price: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "2359", "9547") {
            it.put("price", price)
        }
    }

    /**
     * Page view with finance_source and finance_entrance. trackAppClick_941 pairs finance_source
     * with tgt_name instead.
     */
    fun trackAppPageview_941(
            financeSource: String,
            financeEntrance: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackDefault({
            it.put("finance_source", financeSource)
            it.put("finance_entrance", financeEntrance)
        }, "finance_app_pageview", "941")
    }

    /**
     * content_info only, the click twin of trackAppExposure_1526_7572.
     */
    fun trackAppClick_1526_7572(
            contentInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "1526", "7572") {
            it.put("content_info", contentInfo)
        }
    }

    /**
     * Four keys. trackAppExposure_4223_9397 has no container_type.
     */
    fun trackAppClick_4223_9397(
            buttonTitle: String,
            tgtName: String,
            containerType: String,
            pageSource: Any,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "4223", "9397") {
            it.put("button_title", buttonTitle)
            it.put("tgt_name", tgtName)
            it.put("container_type", containerType)
            it.put("page_source", pageSource)
        }
    }

    /**
     * CharSequence put unconverted, as in trackAppClick_2359_9686.
     */
    fun trackAppExposure_2359_9686(
            buttonTitle: CharSequence,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "2359", "9686") {
            it.put("button_title", buttonTitle)
        }
    }

    /**
     * These three keys are a subset of trackAppClick_956's five, which adds tgt_name and
     * tgt_value.
     */
    fun trackAppPageview_956(
            financeSource: String,
            financeEntrance: String,
            containerType: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackDefault({
            it.put("finance_source", financeSource)
            it.put("finance_entrance", financeEntrance)
            it.put("container_type", containerType)
        }, "finance_app_pageview", "956")
    }

    /**
     * Empty click. Block 9179 has no exposure point here.
     */
    fun trackAppClick_1526_9179() {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "1526", "9179") {}
    }

    /**
     * Four keys. trackAppExposure_4223_9687 adds is_default as a Boolean.
     */
    fun trackAppClick_4223_9687(
            blockContentTitle: String,
            buttonTitle: String,
            containerType: String,
            pageSource: Any,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "4223", "9687") {
            it.put("block_content_title", blockContentTitle)
            it.put("button_title", buttonTitle)
            it.put("container_type", containerType)
            it.put("page_source", pageSource)
        }
    }

    /**
     * button_title only. The click twin also puts finance_source.
     */
    fun trackAppExposure_2373_5171(
            buttonTitle: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "2373", "5171") {
            it.put("button_title", buttonTitle)
        }
    }

    /**
     * Page view with finance_info only.
     */
    fun trackAppPageview_957(
            financeInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackDefault({
            it.put("finance_info", financeInfo)
        }, "finance_app_pageview", "957")
    }

    /**
     * Empty, like trackAppExposure_1526_9181.
     */
    fun trackAppClick_1526_9181() {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "1526", "9181") {}
    }

    /**
     * button_title only, twin of trackAppExposure_4223_9688.
     */
    fun trackAppClick_4223_9688(
            buttonTitle: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "4223", "9688") {
            it.put("button_title", buttonTitle)
        }
    }

    /**
     * Exposure twin of trackAppClick_243_7572.
     */
    fun trackAppExposure_243_7572(
            financeEntrance: String,
            contentInfo: String,
            bizType: String,
            financeInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "243", "7572") {
            it.put("finance_entrance", financeEntrance)
            it.put("content_info", contentInfo)
            it.put("biz_type", bizType)
            it.put("finance_info", financeInfo)
        }
    }

    /**
     * Uses the finance_code_click event rather than finance_app_click. codeType defaults to "",
     * and containerType and pageSource to null; those values go to put as they are. Example:
     * trackAppClick_1512("OK", "Pay") sends code_type "" with null container_type and page_source.
     */
    fun trackAppClick_1512(
            buttonTitle: String,
            pageTitle: String,
            codeType: String = "",
            containerType: String? = null,
            pageSource: Any? = null,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_code_click", "1512") {
            it.put("button_title", buttonTitle)
            it.put("page_title", pageTitle)
            it.put("code_type", codeType)
            it.put("container_type", containerType)
            it.put("page_source", pageSource)
        }
    }

    /**
     * Empty, like trackAppExposure_1526_9194.
     */
    fun trackAppClick_1526_9194() {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "1526", "9194") {}
    }

    /**
     * Page-only click with page_source as Any, the same single key as the 4225 page view.
     */
    fun trackAppClick_4225(
            pageSource: Any,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "4225") {
            it.put("page_source", pageSource)
        }
    }

    /**
     * Exposure twin of trackAppClick_244_7572.
     */
    fun trackAppExposure_244_7572(
            financeEntrance: String,
            contentInfo: String,
            bizType: String,
            financeInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "244", "7572") {
            it.put("finance_entrance", financeEntrance)
            it.put("content_info", contentInfo)
            it.put("biz_type", bizType)
            it.put("finance_info", financeInfo)
        }
    }

    /**
     * finance_code_click on block 2936. trackCodeExposure_1512_2936 puts page_title instead of
     * button_title.
     */
    fun trackAppClick_1512_2936(
            buttonTitle: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_code_click", "1512", "2936") {
            it.put("button_title", buttonTitle)
        }
    }

    /**
     * Page 1539 click with two keys. No other point uses page 1539.
     */
    fun trackAppClick_1539(
            buttonTitle: String,
            financeSource: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "1539") {
            it.put("button_title", buttonTitle)
            it.put("finance_source", financeSource)
        }
    }

    /**
     * Both values are CharSequence and are put unconverted. The exposure twin takes Strings.
     */
    fun trackAppClick_4226(
            blockContentTitle: CharSequence,
            tgtValue: CharSequence,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "4226") {
            it.put("block_content_title", blockContentTitle)
            it.put("tgt_value", tgtValue)
        }
    }

    /**
     * Four keys, identical to trackAppClick_2453.
     */
    fun trackAppExposure_2453(
            blockContentTitle: String,
            buttonTitle: String,
            status: String,
            bizType: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "2453") {
            it.put("block_content_title", blockContentTitle)
            it.put("button_title", buttonTitle)
            it.put("status", status)
            it.put("biz_type", bizType)
        }
    }

    /**
     * finance_code_exposure with the same defaults as trackAppClick_1512 but no button_title.
     */
    fun trackCodeExposure_1512(
            pageTitle: String,
            codeType: String = "",
            containerType: String? = null,
            pageSource: Any? = null,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_code_exposure", "1512") {
            it.put("page_title", pageTitle)
            it.put("code_type", codeType)
            it.put("container_type", containerType)
            it.put("page_source", pageSource)
        }
    }

    /**
     * button_title only, twin of trackAppExposure_2346_4975.
     */
    fun trackAppClick_2346_4975(
            buttonTitle: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "2346", "4975") {
            it.put("button_title", buttonTitle)
        }
    }

    /**
     * Puts a button_title, while trackAppExposure_4226_9188 sends none.
     */
    fun trackAppClick_4226_9188(
            buttonTitle: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "4226", "9188") {
            it.put("button_title", buttonTitle)
        }
    }

    /**
     * Exposure twin of trackAppClick_245_4122.
     */
    fun trackAppExposure_245_4122(
            financeEntrance: String,
            financeInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "245", "4122") {
            it.put("finance_entrance", financeEntrance)
            it.put("finance_info", financeInfo)
        }
    }

    /**
     * page_title only, under finance_code_exposure.
     */
    fun trackCodeExposure_1512_2936(
            pageTitle: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_code_exposure", "1512", "2936") {
            it.put("page_title", pageTitle)
        }
    }

    /**
     * Twin of trackAppExposure_2346_4976.
     */
    fun trackAppClick_2346_4976(
            buttonTitle: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "2346", "4976") {
            it.put("button_title", buttonTitle)
        }
    }

    /**
     * Twin of trackAppExposure_4226_9688.
     */
    fun trackAppClick_4226_9688(
            buttonTitle: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "4226", "9688") {
            it.put("button_title", buttonTitle)
        }
    }

    /**
     * Twin of trackAppClick_245_4634.
     */
    fun trackAppExposure_245_4634(
            financeEntrance: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "245", "4634") {
            it.put("finance_entrance", financeEntrance)
        }
    }

    /**
     * Six keys: the page 243 page view's set without biz_type. trackWalletCreditStepClick_244_301
     * uses the same six.
     */
    fun trackWalletCreditStepClick_243_299(
            financeSource: String,
            financeEntrance: String,
            contentInfo: String,
            containerType: String,
            financeInfo: String,
            bizMode: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("trade_wallet_credit_step_click", "243", "299") {
            it.put("finance_source", financeSource)
            it.put("finance_entrance", financeEntrance)
            it.put("content_info", contentInfo)
            it.put("container_type", containerType)
            it.put("finance_info", financeInfo)
            it.put("biz_mode", bizMode)
        }
    }

    /**
     * button_title and repay_type, as in the exposure twin.
     */
    fun trackAppClick_2346_4977(
            buttonTitle: String,
            repayType: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "2346", "4977") {
            it.put("button_title", buttonTitle)
            it.put("repay_type", repayType)
        }
    }

    @JvmStatic
    fun trackAppClick_4409(
            pageSource: String,
            blockContentTitle: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "4409") {
            it.put("page_source", pageSource)
            it.put("block_content_title", blockContentTitle)
        }
    }

    /**
     * Exposure twin of trackAppClick_249_4122.
     */
    fun trackAppExposure_249_4122(
            financeEntrance: String,
            financeInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "249", "4122") {
            it.put("finance_entrance", financeEntrance)
            it.put("finance_info", financeInfo)
        }
    }

    /**
     * finance_source only. trackWalletCreditStepExposure_243_8117 puts the same key.
     */
    fun trackWalletCreditStepClick_243_8117(
            financeSource: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("trade_wallet_credit_step_click", "243", "8117") {
            it.put("finance_source", financeSource)
        }
    }

    /**
     * Twin of trackAppExposure_2346_5393.
     */
    fun trackAppClick_2346_5393(
            contentInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "2346", "5393") {
            it.put("content_info", contentInfo)
        }
    }

    /**
     * Both values are Any. trackAppExposure_4409_8859 sends page_source alone.
     */
    fun trackAppClick_4409_8859(
            pageSource: Any,
            blockContentTitle: Any,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "4409", "8859") {
            it.put("page_source", pageSource)
            it.put("block_content_title", blockContentTitle)
        }
    }

    /**
     * Same three keys as trackAppClick_3285.
     */
    fun trackAppExposure_3285(
            financeEntrance: String,
            currentPageId: String,
            containerType: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "3285") {
            it.put("finance_entrance", financeEntrance)
            it.put("current_page_id", currentPageId)
            it.put("container_type", containerType)
        }
    }

    /**
     * finance_source only, twin of trackWalletCreditStepExposure_243_8118.
     */
    fun trackWalletCreditStepClick_243_8118(
            financeSource: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("trade_wallet_credit_step_click", "243", "8118") {
            it.put("finance_source", financeSource)
        }
    }

    /**
     * Twin of trackAppExposure_2346_8174.
     */
    fun trackAppClick_2346_8174(
            status: String,
            financeEntrance: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "2346", "8174") {
            it.put("status", status)
            it.put("finance_entrance", financeEntrance)
        }
    }

    /**
     * Puts block_content_title first, then block_content_position as an Int, matching the exposure
     * twin.
     */
    fun trackAppClick_4420_10067(
            blockContentPosition: Int,
            blockContentTitle: String,
            buttonTitle: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "4420", "10067") {
            it.put("block_content_title", blockContentTitle)
            it.put("block_content_position", blockContentPosition)
            it.put("button_title", buttonTitle)
        }
    }

    /**
     * Three keys. The click on this block adds container_type.
     */
    fun trackAppExposure_3285_9069(
            blockContentTitle: String,
            financeEntrance: String,
            currentPageId: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "3285", "9069") {
            it.put("block_content_title", blockContentTitle)
            it.put("finance_entrance", financeEntrance)
            it.put("current_page_id", currentPageId)
        }
    }

    @JvmStatic
    fun trackWalletCreditStepClick_244_301(
            financeSource: String,
            financeEntrance: String,
            contentInfo: String,
            containerType: String,
            financeInfo: String,
            bizMode: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("trade_wallet_credit_step_click", "244", "301") {
            it.put("finance_source", financeSource)
            it.put("finance_entrance", financeEntrance)
            it.put("content_info", contentInfo)
            it.put("container_type", containerType)
            it.put("finance_info", financeInfo)
            it.put("biz_mode", bizMode)
        }
    }

    /**
     * CharSequence put unconverted, twin of trackAppExposure_2346_9686.
     */
    fun trackAppClick_2346_9686(
            buttonTitle: CharSequence,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "2346", "9686") {
            it.put("button_title", buttonTitle)
        }
    }

    /**
     * button_title only. The exposure on block 297 carries nothing.
     */
    fun trackAppClick_4420_297(
            buttonTitle: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "4420", "297") {
            it.put("button_title", buttonTitle)
        }
    }

    /**
     * Twin of trackAppClick_3420_7554.
     */
    fun trackAppExposure_3420_7554(
            buttonTitle: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "3420", "7554") {
            it.put("button_title", buttonTitle)
        }
    }

    /**
     * finance_entrance and content_info. The exposure on this block adds is_default as a String.
     */
    fun trackWalletCreditStepClick_249_8638(
            financeEntrance: String,
            contentInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("trade_wallet_credit_step_click", "249", "8638") {
            it.put("finance_entrance", financeEntrance)
            it.put("content_info", contentInfo)
        }
    }

    /**
     * Three keys, with position as an Int. See trackAppExposure_2359_4937 for the wider exposure
     * set.
     */
    fun trackAppClick_2359_4937(
            blockContentPosition: Int,
            price: String,
            repayType: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "2359", "4937") {
            it.put("block_content_position", blockContentPosition)
            it.put("price", price)
            it.put("repay_type", repayType)
        }
    }

    /**
     * status only, mirrored by trackAppExposure_4420_9686.
     */
    fun trackAppClick_4420_9686(
            status: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "4420", "9686") {
            it.put("status", status)
        }
    }

    /**
     * Adds a reason key beside content_info and page_source. No click exists for block 8451.
     */
    fun trackAppExposure_3485_8451(
            reason: String,
            contentInfo: String,
            pageSource: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "3485", "8451") {
            it.put("reason", reason)
            it.put("content_info", contentInfo)
            it.put("page_source", pageSource)
        }
    }

    /**
     * button_title and finance_entrance. The exposure on block 8639 keeps only finance_entrance.
     */
    fun trackWalletCreditStepClick_249_8639(
            buttonTitle: String,
            financeEntrance: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("trade_wallet_credit_step_click", "249", "8639") {
            it.put("button_title", buttonTitle)
            it.put("finance_entrance", financeEntrance)
        }
    }

    /**
     * Seven keys, with repayType as Any. No exposure point exists for block 4938.
     */
    fun trackAppClick_2359_4938(
            buttonTitle: String,
            pageType: String,
            price: String,
            repayType: Any,
            contentInfo: String,
            containerType: String,
            pageSource: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "2359", "4938") {
            it.put("button_title", buttonTitle)
            it.put("page_type", pageType)
            it.put("price", price)
            it.put("repay_type", repayType)
            it.put("content_info", contentInfo)
            it.put("container_type", containerType)
            it.put("page_source", pageSource)
        }
    }

    /**
     * Twin of trackAppExposure_4421_10065, with button_num as an Int.
     */
    fun trackAppClick_4421_10065(
            buttonTitle: String,
            badgeValue: String,
            repayType: String,
            buttonNum: Int,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "4421", "10065") {
            it.put("button_title", buttonTitle)
            it.put("badge_value", badgeValue)
            it.put("repay_type", repayType)
            it.put("button_num", buttonNum)
        }
    }

    /**
     * bizType is Any here, while the page 3867 click passes biz_type as a String.
     */
    fun trackAppExposure_3867(
            blockContentTitle: String,
            status: String,
            financeSource: String,
            bizType: Any,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "3867") {
            it.put("block_content_title", blockContentTitle)
            it.put("status", status)
            it.put("finance_source", financeSource)
            it.put("biz_type", bizType)
        }
    }

    /**
     * Same four keys as the 784 page view.
     */
    fun trackWalletCreditStepClick_784_1514(
            financeSource: String,
            financeEntrance: String,
            contentInfo: String,
            financeInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("trade_wallet_credit_step_click", "784", "1514") {
            it.put("finance_source", financeSource)
            it.put("finance_entrance", financeEntrance)
            it.put("content_info", contentInfo)
            it.put("finance_info", financeInfo)
        }
    }

    /**
     * One of three button_title-only clicks on page 2359, for blocks 4940, 4941 and 4942, that
     * differ only by block id.
     */
    fun trackAppClick_2359_4940(
            buttonTitle: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "2359", "4940") {
            it.put("button_title", buttonTitle)
        }
    }

    /**
     * Empty, like trackAppExposure_4421_10068.
     */
    fun trackAppClick_4421_10068() {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "4421", "10068") {}
    }

    /**
     * Two keys. The click on block 8859 adds button_title.
     */
    fun trackAppExposure_3867_8859(
            financeSource: String,
            bizType: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "3867", "8859") {
            it.put("finance_source", financeSource)
            it.put("biz_type", bizType)
        }
    }

    /**
     * Four keys. trackWalletCreditStepExposure_785_1519 drops finance_info and adds button_num.
     */
    fun trackWalletCreditStepClick_785_1519(
            financeSource: String,
            financeEntrance: String,
            contentInfo: String,
            financeInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("trade_wallet_credit_step_click", "785", "1519") {
            it.put("finance_source", financeSource)
            it.put("finance_entrance", financeEntrance)
            it.put("content_info", contentInfo)
            it.put("finance_info", financeInfo)
        }
    }

    /**
     * Same shape as trackAppClick_2359_4940, for block 4941.
     */
    fun trackAppClick_2359_4941(
            buttonTitle: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "2359", "4941") {
            it.put("button_title", buttonTitle)
        }
    }

    /**
     * Twin of trackAppExposure_4421_5130.
     */
    fun trackAppClick_4421_5130(
            blockContentTitle: String,
            buttonTitle: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "4421", "5130") {
            it.put("block_content_title", blockContentTitle)
            it.put("button_title", buttonTitle)
        }
    }

    /**
     * Four keys. The page 3869 click has no status.
     */
    fun trackAppExposure_3869(
            buttonTitle: String,
            status: String,
            financeSource: String,
            bizType: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "3869") {
            it.put("button_title", buttonTitle)
            it.put("status", status)
            it.put("finance_source", financeSource)
            it.put("biz_type", bizType)
        }
    }

    /**
     * Three keys. The exposure on block 7037 lacks content_info.
     */
    fun trackWalletCreditStepClick_785_7037(
            buttonTitle: String,
            financeEntrance: String,
            contentInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("trade_wallet_credit_step_click", "785", "7037") {
            it.put("button_title", buttonTitle)
            it.put("finance_entrance", financeEntrance)
            it.put("content_info", contentInfo)
        }
    }

    /**
     * Same shape as trackAppClick_2359_4940, for block 4942.
     */
    fun trackAppClick_2359_4942(
            buttonTitle: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "2359", "4942") {
            it.put("button_title", buttonTitle)
        }
    }

    /**
     * Three keys. The exposure on block 2124 puts only tgt_name.
     */
    fun trackAppClick_785_2124(
            tgtName: String,
            financeEntrance: String,
            containerType: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "785", "2124") {
            it.put("tgt_name", tgtName)
            it.put("finance_entrance", financeEntrance)
            it.put("container_type", containerType)
        }
    }

    /**
     * Two keys. The click on this block adds button_title.
     */
    fun trackAppExposure_3869_8859(
            financeSource: String,
            bizType: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "3869", "8859") {
            it.put("finance_source", financeSource)
            it.put("biz_type", bizType)
        }
    }

    /**
     * Twin of trackWalletCreditStepClick_243_8117.
     */
    fun trackWalletCreditStepExposure_243_8117(
            financeSource: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("trade_wallet_credit_step_exposure", "243", "8117") {
            it.put("finance_source", financeSource)
        }
    }

    /**
     * page_type only. The exposure on block 5396 puts page_source.
     */
    fun trackAppClick_2359_5396(
            pageType: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "2359", "5396") {
            it.put("page_type", pageType)
        }
    }

    /**
     * Twin of trackAppExposure_785_7572.
     */
    fun trackAppClick_785_7572(
            financeEntrance: String,
            contentInfo: String,
            financeInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "785", "7572") {
            it.put("finance_entrance", financeEntrance)
            it.put("content_info", contentInfo)
            it.put("finance_info", financeInfo)
        }
    }

    @JvmStatic
    fun trackAppExposure_4164(
            financeEntrance: String,
            orderNo: String,
            financeInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "4164") {
            it.put("finance_entrance", financeEntrance)
            it.put("order_no", orderNo)
            it.put("finance_info", financeInfo)
        }
    }

    /**
     * Twin of trackWalletCreditStepClick_243_8118.
     */
    fun trackWalletCreditStepExposure_243_8118(
            financeSource: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("trade_wallet_credit_step_exposure", "243", "8118") {
            it.put("finance_source", financeSource)
        }
    }

    /**
     * page_type only, like trackAppClick_2359_5396.
     */
    fun trackAppClick_2359_5399(
            pageType: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "2359", "5399") {
            it.put("page_type", pageType)
        }
    }

    /**
     * content_info only, twin of trackAppExposure_785_7664.
     */
    fun trackAppClick_785_7664(
            contentInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "785", "7664") {
            it.put("content_info", contentInfo)
        }
    }

    @JvmStatic
    fun trackAppExposure_4164_8077(
            financeEntrance: String,
            orderNo: String,
            financeInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "4164", "8077") {
            it.put("finance_entrance", financeEntrance)
            it.put("order_no", orderNo)
            it.put("finance_info", financeInfo)
        }
    }

    /**
     * isDefault is a String here, whereas trackAppExposure_4223_9687 takes a Boolean.
     */
    fun trackWalletCreditStepExposure_249_8638(
            financeEntrance: String,
            contentInfo: String,
            isDefault: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("trade_wallet_credit_step_exposure", "249", "8638") {
            it.put("finance_entrance", financeEntrance)
            it.put("content_info", contentInfo)
            it.put("is_default", isDefault)
        }
    }

    /**
     * Five keys, identical to trackAppExposure_2359_8174.
     */
    fun trackAppClick_2359_8174(
            blockContentTitle: String,
            buttonTitle: String,
            repayType: String,
            contentInfo: String,
            pageSource: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "2359", "8174") {
            it.put("block_content_title", blockContentTitle)
            it.put("button_title", buttonTitle)
            it.put("repay_type", repayType)
            it.put("content_info", contentInfo)
            it.put("page_source", pageSource)
        }
    }

    /**
     * content_info only. Block 7665 has no exposure point here.
     */
    fun trackAppClick_785_7665(
            contentInfo: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "785", "7665") {
            it.put("content_info", contentInfo)
        }
    }

    /**
     * page_source as Any, twin of trackAppClick_4223_6437.
     */
    fun trackAppExposure_4223_6437(
            pageSource: Any,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "4223", "6437") {
            it.put("page_source", pageSource)
        }
    }

    /**
     * finance_entrance only. The click on block 8639 adds button_title.
     */
    fun trackWalletCreditStepExposure_249_8639(
            financeEntrance: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("trade_wallet_credit_step_exposure", "249", "8639") {
            it.put("finance_entrance", financeEntrance)
        }
    }

    /**
     * Six keys, twin of trackAppExposure_2359_9080.
     */
    fun trackAppClick_2359_9080(
            blockContentTitle: String,
            contentInfo: String,
            containerType: String,
            pageSource: String,
            defaultInstallmentNum: String,
            mktActText: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "2359", "9080") {
            it.put("block_content_title", blockContentTitle)
            it.put("content_info", contentInfo)
            it.put("container_type", containerType)
            it.put("page_source", pageSource)
            it.put("default_installment_num", defaultInstallmentNum)
            it.put("mkt_act_text", mktActText)
        }
    }

    /**
     * Page-only click with finance_source and tgt_name.
     */
    fun trackAppClick_941(
            financeSource: String,
            tgtName: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "941") {
            it.put("finance_source", financeSource)
            it.put("tgt_name", tgtName)
        }
    }

    /**
     * container_type, then page_source as Any, like the click twin.
     */
    fun trackAppExposure_4223_6896(
            pageSource: Any,
            containerType: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "4223", "6896") {
            it.put("container_type", containerType)
            it.put("page_source", pageSource)
        }
    }

    /**
     * buttonNum is an Int and is put last, in place of the click's finance_info.
     */
    fun trackWalletCreditStepExposure_785_1519(
            financeSource: String,
            financeEntrance: String,
            contentInfo: String,
            buttonNum: Int,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("trade_wallet_credit_step_exposure", "785", "1519") {
            it.put("finance_source", financeSource)
            it.put("finance_entrance", financeEntrance)
            it.put("content_info", contentInfo)
            it.put("button_num", buttonNum)
        }
    }

    /**
     * Seven keys: trackAppExposure_2359_9084's six plus button_title.
     */
    fun trackAppClick_2359_9084(
            blockContentTitle: String,
            buttonTitle: String,
            contentInfo: String,
            containerType: String,
            pageSource: String,
            defaultInstallmentNum: String,
            mktActText: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "2359", "9084") {
            it.put("block_content_title", blockContentTitle)
            it.put("button_title", buttonTitle)
            it.put("content_info", contentInfo)
            it.put("container_type", containerType)
            it.put("page_source", pageSource)
            it.put("default_installment_num", defaultInstallmentNum)
            it.put("mkt_act_text", mktActText)
        }
    }

    /**
     * Adds finance_source to the exposure twin's button_title.
     */
    fun trackAppClick_942_5170(
            buttonTitle: String,
            financeSource: String,
    ) {
        FinancialStageKit.config.sdkTask?.track("finance_app_click", "942", "5170") {
            it.put("button_title", buttonTitle)
            it.put("finance_source", financeSource)
        }
    }

    /**
     * pageSource is declared first but put last. The click twin adds container_type.
     */
    fun trackAppExposure_4223_9397(
            pageSource: Any,
            buttonTitle: String,
            tgtName: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", "4223", "9397") {
            it.put("button_title", buttonTitle)
            it.put("tgt_name", tgtName)
            it.put("page_source", pageSource)
        }
    }

    /**
     * Two keys. trackWalletCreditStepClick_785_7037 adds content_info.
     */
    fun trackWalletCreditStepExposure_785_7037(
            buttonTitle: String,
            financeEntrance: String,
    ) {
        FinancialStageKit.config.sdkTask?.trackAsync("trade_wallet_credit_step_exposure", "785", "7037") {
            it.put("button_title", buttonTitle)
            it.put("finance_entrance", financeEntrance)
        }
    }

    // The points below are named by their callers rather than by page and block. Page and block
    // ids come from the name where it has them; the others are the pages the callers sit on.

    private fun click(page: String, block: String, vararg props: Pair<String, Any>) {
        // Each pair is put in argument order. Pair<String, Any> holds no nulls, so callers below
        // use orEmpty or ?: "" before building pairs. Example: click("2359", "", "status" to
        // "failed") calls track("finance_app_click", "2359", "") and puts one entry.
        FinancialStageKit.config.sdkTask?.track("finance_app_click", page, block) { map ->
            props.forEach { map.put(it.first, it.second) }
        }
    }

    /**
     * Same shape as click, but uses finance_app_exposure and trackAsync.
     */
    private fun exposure(page: String, block: String, vararg props: Pair<String, Any>) {
        // The pairs are built by the caller before this runs, so their argument expressions are
        // evaluated even when sdkTask is null.
        FinancialStageKit.config.sdkTask?.trackAsync("finance_app_exposure", page, block) { map ->
            props.forEach { map.put(it.first, it.second) }
        }
    }

    /** Bind Alipay account page: the chosen way (Alipay or bank card) and its label. */
    fun trackAppClick(tgtName: String, buttonTitle: String) =
        click("4226", "", "tgt_name" to tgtName, "button_title" to buttonTitle)

    /** Account manage page: the switch of the account and the dialogs it opens. */
    @JvmStatic
    fun trackAppClick(blockContentTitle: String, buttonTitle: String, source: String, productName: String) =
        click("4224", "", "block_content_title" to blockContentTitle, "button_title" to buttonTitle,
            "source_name" to source, "product_name" to productName)

    @JvmStatic
    fun trackAppExposure(blockContentTitle: String, source: String, productName: String, status: Any) =
        exposure("4224", "", "block_content_title" to blockContentTitle, "source_name" to source,
            "product_name" to productName, "status" to status)

    /**
     * Page 4224 page view keyed by source_name and product_name. trackAppPageview_4224 reports the
     * same page with container_type and page_source.
     */
    fun trackAppPageview(source: String, productName: String) {
        FinancialStageKit.config.sdkTask?.trackDefault({
            it.put("source_name", source)
            it.put("product_name", productName)
        }, "finance_app_pageview", "4224")
    }

    /**
     * The four-argument trackAppClick's keys without block_content_title, on page 4224 with an
     * empty block.
     */
    fun trackDialogButtonClick(buttonTitle: String, source: String, productName: String) =
        click("4224", "", "button_title" to buttonTitle, "source_name" to source, "product_name" to productName)

    /**
     * Only source_name and product_name, on page 4224 with an empty block.
     */
    fun trackDialogExposure(source: String, productName: String) =
        exposure("4224", "", "source_name" to source, "product_name" to productName)

    /** Real-name channel dialog: one entry per way of verifying. */
    fun trackAppClick(buttonTitle: String) = click("1523", "", "button_title" to buttonTitle)

    @JvmStatic
    fun trackAppExposure(buttonTitle: String) = exposure("1523", "", "button_title" to buttonTitle)

    /** Repay result page: the final status with the repay type. */
    @JvmStatic
    fun trackAppExposure(pageId: String, status: String, repayType: String, contentInfo: String, pageSource: String) =
        exposure(pageId, "", "status" to status, "repay_type" to repayType, "content_info" to contentInfo,
            "page_source" to pageSource)

    /** Installment dialog's operation slots (page 9080). */
    fun trackAppClick_9080_7404(
        blockContentId: String,
        buttonTitle: String?,
        spmObject: String,
        isFinanceFloating: String,
        pageParamsSource: String,
        pageParamsAbTest: String,
    ) = click("9080", "7404", "block_content_id" to blockContentId, "button_title" to buttonTitle.orEmpty(),
        "spm_object" to spmObject, "is_finance_floating" to isFinanceFloating,
        "page_params_source" to pageParamsSource, "page_params_ab_test" to pageParamsAbTest)

    /**
     * Five keys on page 9080, block 2640. The block 7404 click adds button_title, and null titles
     * there become "".
     */
    fun trackAppExposure_9080_2640(
        blockContentId: String,
        spmObject: String,
        isFinanceFloating: String,
        pageParamsSource: String,
        pageParamsAbTest: String,
    ) = exposure("9080", "2640", "block_content_id" to blockContentId, "spm_object" to spmObject,
        "is_finance_floating" to isFinanceFloating, "page_params_source" to pageParamsSource,
        "page_params_ab_test" to pageParamsAbTest)

    /**
     * firstRepayDateTip is sent as button_title and installment as installment_num, with an empty
     * block on page 9080.
     */
    fun trackHowToRepayClick(
        firstRepayDateTip: String,
        feeText: String,
        spmObject: String,
        installment: String,
        pageSource: String,
        isFined: String,
    ) = click("9080", "", "button_title" to firstRepayDateTip, "fee_text" to feeText, "spm_object" to spmObject,
        "installment_num" to installment, "page_source" to pageSource, "is_fined" to isFined)

    /**
     * Renames as it goes: buttonContent to button_title, content to spm_object, from to
     * page_source, installment to installment_num.
     */
    fun trackFirstRepayExposure(
        buttonContent: String,
        activityId: String,
        content: String,
        isFined: String,
        installment: String,
        from: String,
    ) = exposure("9080", "", "button_title" to buttonContent, "activity_id" to activityId, "spm_object" to content,
        "is_fined" to isFined, "installment_num" to installment, "page_source" to from)

    /**
     * payCount becomes installment_num, gravityInstallment becomes default_installment and
     * gravityReason becomes default_reason.
     */
    fun trackInstallmentExposure(
        payCount: String,
        content: String,
        isFined: String,
        from: String,
        gravityInstallment: String,
        gravityReason: String,
    ) = exposure("9080", "", "installment_num" to payCount, "spm_object" to content, "is_fined" to isFined,
        "page_source" to from, "default_installment" to gravityInstallment, "default_reason" to gravityReason)

    /** Real-name page view. */
    fun trackPageExposure(financeEntrance: String, sceneInfo: Any?, financeInfo: String) =
        exposure("1526", "", "finance_entrance" to financeEntrance, "scene_info" to (sceneInfo ?: ""),
            "finance_info" to financeInfo)

    /** Repayment pages (2359). */
    fun trackForwardRepayClick() = click("2359", "", "button_title" to "提前还款")

    /**
     * Caller-supplied title. trackForwardRepayClick is the same call with a fixed title literal.
     */
    fun trackRepayButtonClick(buttonTitle: String) = click("2359", "", "button_title" to buttonTitle)

    /**
     * Seven keys on page 2359 with an empty block, including amount and coupon_info.
     */
    fun trackRepaymentTypeButtonClick(
        buttonTitle: String,
        repayType: String,
        contentInfo: String,
        installmentNum: String,
        amount: String,
        couponInfo: String,
        pageSource: String,
    ) = click("2359", "", "button_title" to buttonTitle, "repay_type" to repayType, "content_info" to contentInfo,
        "installment_num" to installmentNum, "amount" to amount, "coupon_info" to couponInfo, "page_source" to pageSource)

    /**
     * button_title only, page 2359 with an empty block.
     */
    fun trackRepayPageExposure(buttonTitle: String) = exposure("2359", "", "button_title" to buttonTitle)

    /**
     * Five keys. It matches trackRepaymentTypeButtonClick without button_title and coupon_info.
     */
    fun trackInstallmentPageExposure(repayType: String, contentInfo: String, installmentNum: String, amount: String, pageSource: String) =
        exposure("2359", "", "repay_type" to repayType, "content_info" to contentInfo,
            "installment_num" to installmentNum, "amount" to amount, "page_source" to pageSource)

    /**
     * minRepayAmount is sent under amount. is_default goes in as a String.
     */
    fun trackRepayConfirmClick(
        buttonTitle: String,
        repayMode: String,
        minRepayAmount: String,
        repayType: String,
        contentInfo: String,
        isDefault: String,
        pageSource: String,
    ) = click("2359", "", "button_title" to buttonTitle, "repay_mode" to repayMode, "amount" to minRepayAmount,
        "repay_type" to repayType, "content_info" to contentInfo, "is_default" to isDefault, "page_source" to pageSource)

    /**
     * The confirm click's keys without button_title and amount.
     */
    fun trackRepayMinPageExposure(repayMode: String, repayType: String, contentInfo: String, isDefault: String, pageSource: String) =
        exposure("2359", "", "repay_mode" to repayMode, "repay_type" to repayType, "content_info" to contentInfo,
            "is_default" to isDefault, "page_source" to pageSource)

    /**
     * Five keys, identical to trackCouponBannerExposure.
     */
    fun trackCouponBannerClick(financeEntrance: String, repayType: String, spmObject: String, pageName: String, position: String) =
        click("2359", "", "finance_entrance" to financeEntrance, "repay_type" to repayType, "spm_object" to spmObject,
            "page_name" to pageName, "position" to position)

    /**
     * Exposure twin of trackCouponBannerClick.
     */
    fun trackCouponBannerExposure(financeEntrance: String, repayType: String, spmObject: String, pageName: String, position: String) =
        exposure("2359", "", "finance_entrance" to financeEntrance, "repay_type" to repayType, "spm_object" to spmObject,
            "page_name" to pageName, "position" to position)

    /**
     * repay_type only, page 2359 with an empty block.
     */
    fun financesdk_b30_b31_header_click_convert(repayType: String) = click("2359", "", "repay_type" to repayType)

    /**
     * position is an Int, in contrast to trackAppClick_3271_7152's String position.
     */
    fun trackClickPaymentInfo(position: Int, amount: String, repayType: String) =
        click("2359", "", "position" to position, "amount" to amount, "repay_type" to repayType)

    /**
     * Five keys, position first as an Int.
     */
    fun trackExposurePaymentInfo(position: Int, buttonTitle: String, amount: String, pageSource: String, repayType: String) =
        exposure("2359", "", "position" to position, "button_title" to buttonTitle, "amount" to amount,
            "page_source" to pageSource, "repay_type" to repayType)

    /**
     * repay_type and coupon_info, page 2359 with an empty block.
     */
    fun trackExposureCouponToUse(repayType: String, couponInfo: String) =
        exposure("2359", "", "repay_type" to repayType, "coupon_info" to couponInfo)

    /**
     * Exposure twin of trackClickPartialRepay, with the same two keys.
     */
    fun trackPartialRepayReveal(buttonTitle: String, repayType: String) =
        exposure("2359", "", "button_title" to buttonTitle, "repay_type" to repayType)

    /**
     * button_title and repay_type on page 2359 with an empty block.
     */
    fun trackClickPartialRepay(buttonTitle: String, repayType: String) =
        click("2359", "", "button_title" to buttonTitle, "repay_type" to repayType)

    /** Repay confirm dialog's button after each result. */
    fun trackInstallmentSuccessClick(buttonTitle: String) = click("2359", "", "button_title" to buttonTitle, "status" to "success")

    /**
     * Same as trackInstallmentSuccessClick except status is the literal "failed".
     */
    fun trackInstallmentFailedClick(buttonTitle: String) = click("2359", "", "button_title" to buttonTitle, "status" to "failed")

    /**
     * status is the literal "confirm". The three result clicks differ only in this value.
     */
    fun trackInstallmentConfirmClick(buttonTitle: String) = click("2359", "", "button_title" to buttonTitle, "status" to "confirm")

    /** Supplementary info page. */
    fun trackSupplyInfoPage(financeInfo: String) = exposure("1532", "", "finance_info" to financeInfo)

    /** Loan keep dialog. */
    fun trackKeepDialogClick(buttonTitle: String, financeEntrance: String, spmObject: String, pageSource: String) =
        click("785", "", "button_title" to buttonTitle, "finance_entrance" to financeEntrance,
            "spm_object" to spmObject, "page_source" to pageSource)

    /**
     * button_title is always the literal "close", so only the other three keys vary.
     */
    fun trackKeepDialogClose(financeEntrance: String, spmObject: String, pageSource: String) =
        click("785", "", "button_title" to "close", "finance_entrance" to financeEntrance,
            "spm_object" to spmObject, "page_source" to pageSource)

    /**
     * Same page and block as trackAppExposure_785_2124, but with is_finance_floating as the sole
     * key.
     */
    fun trackRetentionDialogExposure(isFinanceFloating: String) =
        exposure("785", "2124", "is_finance_floating" to isFinanceFloating)

    /** Bill page header. */
    fun trackMarketingBannerExposure(spmObject: String) = exposure("2527", "", "spm_object" to spmObject)

    /**
     * toString runs at call time, so the pair holds a String snapshot of the text. A null title
     * becomes "". Example: null gives button_title "".
     */
    fun trackReservationEntryExposure(buttonTitle: CharSequence?) =
        exposure("2527", "", "button_title" to (buttonTitle?.toString() ?: ""))

    /**
     * The title is a fixed literal, so every call carries the same button_title on page 1095 with
     * an empty block.
     */
    fun trackModifyMobileClick() = click("1095", "", "button_title" to "修改手机号")

    /**
     * Two keys on page 4421, block 10816, mirrored by the exposure below.
     */
    fun trackAppClick_4421_10816(blockContentTitle: String, contentInfo: String) =
        click("4421", "10816", "block_content_title" to blockContentTitle, "content_info" to contentInfo)

    /**
     * Exposure twin of trackAppClick_4421_10816.
     */
    fun trackAppExposure_4421_10816(blockContentTitle: String, contentInfo: String) =
        exposure("4421", "10816", "block_content_title" to blockContentTitle, "content_info" to contentInfo)

    /** Apply result page's wallet credit steps (pages 244, 246, 247). */
    private fun walletCreditStep(page: String, pushTaskId: String, financeEntrance: String, isFinanceFloating: String, financeInfo: String) {
        // The page id comes from the caller. Within this object, only the three trackWalletCredit_
        // wrappers call this helper, passing 244, 246 or 247.
        FinancialStageKit.config.sdkTask?.trackDefault({
            it.put("push_task_id", pushTaskId)
            it.put("finance_entrance", financeEntrance)
            it.put("is_finance_floating", isFinanceFloating)
            it.put("finance_info", financeInfo)
        }, "trade_wallet_credit_step_pageview", page)
    }

    /**
     * Page 244. trackWalletCreditStepPageview_244 sends the same event for the same page with a
     * different key set.
     */
    fun trackWalletCredit_244(pushTaskId: String, financeEntrance: String, isFinanceFloating: String, financeInfo: String) =
        walletCreditStep("244", pushTaskId, financeEntrance, isFinanceFloating, financeInfo)

    /**
     * Page 246. No other point in this object uses page 246.
     */
    fun trackWalletCredit_246(pushTaskId: String, financeEntrance: String, isFinanceFloating: String, financeInfo: String) =
        walletCreditStep("246", pushTaskId, financeEntrance, isFinanceFloating, financeInfo)

    /**
     * Page 247, with the same four keys as the 244 and 246 wrappers.
     */
    fun trackWalletCredit_247(pushTaskId: String, financeEntrance: String, isFinanceFloating: String, financeInfo: String) =
        walletCreditStep("247", pushTaskId, financeEntrance, isFinanceFloating, financeInfo)

    /** Payment assistant's dialogs: the page and button that were clicked. */
    fun trackClick(page: String, buttonTitle: String) = click(page, "", "button_title" to buttonTitle)

    /** Add-card page: a failed bind, with the server's message. */
    @JvmStatic
    fun trackBindCardError(errorMsg: String) = exposure("1526", "", "content_info" to errorMsg)

    /** Payment assistant page: the bio-pay tips dialog shown for a bio-pay type. */
    @JvmStatic
    fun exposureBioPayTipsDialog(bioPayTypeName: String) = exposure("4409", "", "page_source" to bioPayTypeName)

    /** Marketing dialog (page 2359) that failed to show: why, the dialog's spm JSON and the page it was for. */
    @JvmStatic
    fun trackMarketDialogError(exceptionType: String, spmJson: String?, source: String) =
        exposure("2359", "", "exception_type" to exceptionType, "spm_object" to spmJson.orEmpty(),
            "page_params_source" to source)
}
