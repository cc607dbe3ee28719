/*
 * Handles clicks from the bid guide card of the V4 price guide view. A button click sends a sensor
 * click event built from the advice and the view model's bid params, then hands the advice to the
 * view's handleGuide. A hyperlink click does one of three things. It opens the link's URL through
 * the router, or shows an activity explain dialog for a type 1 link with a description. For a type
 * 3 link, when more than one advice exists, it shows a benefit dialog listing the advice and marks
 * that dialog as shown on the view model.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog;
import com.torveria.duapp.modules.du_mall_common.extension.StringExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.noback.model.BidActivityInfoModel;
import com.torveria.duapp.modules.du_mall_common.seller.dialog.BidActivityExplainDialog;
import com.torveria.duapp.modules.du_mall_common.seller.dialog.BidMoreBenefitDialog;
import com.torveria.duapp.modules.du_mall_common.seller.model.AdviceGuideHoverModel;
import com.torveria.duapp.modules.du_mall_common.seller.model.AdviceGuideModel;
import com.torveria.duapp.modules.du_mall_common.seller.model.BenefitDialogCommonSensorPointInfoModel;
import com.torveria.duapp.modules.du_mall_common.seller.model.BidGuideTextHyperlinkModel;
import com.torveria.duapp.modules.du_mall_common.seller.model.GuideLabelExplainModel;
import com.torveria.duapp.modules.du_mall_common.seller.model.NewGuideInfoModel;
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerBidGuideModel;
import com.torveria.duapp.modules.du_mall_common.seller.view.BidGuideCommonView;
import com.torveria.duapp.modules.du_mall_common.utils.NumberUtils;

import app.router.RouterHelper;
import trade.sensor.TradeSensorTracker;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GuideClickListener implements BidGuideCommonView.OnBidGuideInfoListener {
    /**
     * May be null. Only type 3 hyperlinks read it, and there it both gates the benefit dialog and
     * fills it.
     */
    public final List<AdviceGuideModel> adviceList;
    /**
     * May be null. It is only used to look up the benefit dialog's title.
     */
    public final SellerBidGuideModel guide;
    public final BidPriceGuideViewV4 view;

    public GuideClickListener(BidPriceGuideViewV4 bidPriceGuideViewV4, List<AdviceGuideModel> list, SellerBidGuideModel sellerBidGuideModel) {
        this.view = bidPriceGuideViewV4;
        this.adviceList = list;
        this.guide = sellerBidGuideModel;
    }

    @Override // com.torveria.duapp.modules.du_mall_common.seller.view.BidGuideCommonView.OnBidGuideInfoListener
    public void onButtonClick(@Nullable AdviceGuideModel adviceGuideModel) {
        String adviceTypes = StringExtensionsKt.toSafeString(adviceGuideModel != null ? adviceGuideModel.getAdviceTypes() : null);
        String adviceText = adviceGuideModel != null ? adviceGuideModel.getAdviceText() : null;
        if (adviceText == null) {
            adviceText = "";
        }
        long spuId = this.view.getVm().bidParams.spuId;
        // The bid params are read again from the view model on each click. sourceName is passed as
        // the tracker's bizType and sellerBiddingNo as its source, and a null bidding number is
        // sent as empty.
        int bizType = this.view.getVm().bidParams.sourceName;
        int bidType = this.view.getVm().bidParams.biddingType;
        String source = this.view.getVm().bidParams.sellerBiddingNo;
        if (source == null) {
            source = "";
        }
        String buttonName = adviceGuideModel != null ? adviceGuideModel.getButtonName() : null;
        if (buttonName == null) {
            buttonName = "";
        }
        String advicePrice = StringExtensionsKt.toSafeString(adviceGuideModel != null ? Long.valueOf(adviceGuideModel.getAdvicePrice()) : null);
        long skuId = this.view.getVm().bidParams.skuId;
        BidActivityInfoModel activityInfo;
        String activityType;
        // Activity type and activity id both come from the advice's activity info. A missing
        // advice, missing info or null field gives an empty string.
        if (adviceGuideModel != null && (activityInfo = adviceGuideModel.getActivityInfo()) != null) {
            activityType = activityInfo.getActivityType();
        } else {
            activityType = null;
        }
        if (activityType == null) {
            activityType = "";
        }
        BidActivityInfoModel activityInfo2;
        String activityId;
        if (adviceGuideModel != null && (activityInfo2 = adviceGuideModel.getActivityInfo()) != null) {
            activityId = activityInfo2.getActivityId();
        } else {
            activityId = null;
        }
        if (activityId == null) {
            activityId = "";
        }
        String adviceGuideLabelGroupBySensorPoint = adviceGuideModel != null ? adviceGuideModel.getAdviceGuideLabelGroupBySensorPoint() : null;
        if (adviceGuideLabelGroupBySensorPoint == null) {
            adviceGuideLabelGroupBySensorPoint = "";
        }
        // Argument order matters here: skuId goes before spuId, and the advice price comes last.
        TradeSensorTracker.trackSellBlockClickActivity(adviceTypes, adviceText, skuId, spuId, activityType, activityId, buttonName, adviceGuideLabelGroupBySensorPoint, bizType, bidType, source, advicePrice);
        // The event is recorded before the guide is handled. The advice, possibly null, is passed
        // on unchanged.
        BidPriceGuideViewV4.handleGuide(this.view, adviceGuideModel);
    }

    @Override // com.torveria.duapp.modules.du_mall_common.seller.view.BidGuideCommonView.OnBidGuideInfoListener
    public void onHyperlinkClick(@NotNull BidGuideTextHyperlinkModel bidGuideTextHyperlinkModel) {
        String url = bidGuideTextHyperlinkModel.getUrl();
        // A non-empty URL wins whatever the link's type is, and nothing else happens for that
        // click.
        if (url != null && url.length() != 0) {
            RouterHelper.openUrlWithBundle(this.view.getContext(), bidGuideTextHyperlinkModel.getUrl(), null);
            return;
        }
        Integer type = bidGuideTextHyperlinkModel.getType();
        // Only type 3 continues to the benefit dialog below. Type 1 shows the explain dialog, and
        // any other type or a null type does nothing.
        if (type == null || type.intValue() != 3) {
            if (type != null && type.intValue() == 1) {
                Collection<GuideLabelExplainModel> collection = (Collection) bidGuideTextHyperlinkModel.getDesc();
                if (collection != null && !collection.isEmpty()) {
                    BidActivityExplainDialog bidActivityExplainDialog = new BidActivityExplainDialog();
                    bidActivityExplainDialog.setHyperlinkModel(bidGuideTextHyperlinkModel);
                    MallBaseDialog.showInContext(bidActivityExplainDialog, this.view.getContext());
                }
            }
            return;
        }
        List<AdviceGuideModel> list = this.adviceList;
        // A null list counts as size 0, so the dialog needs at least two advice entries. With
        // exactly one, 1 > 1 is false and the click does nothing.
        if (NumberUtils.intOrZero(list != null ? Integer.valueOf(list.size()) : null) > 1) {
            SellerBidGuideModel sellerBidGuideModel = this.guide;
            NewGuideInfoModel newGuideInfo;
            AdviceGuideHoverModel adviceGuideHover;
            String title;
            // The title stays null if the guide, its new guide info or its hover info is missing.
            if (sellerBidGuideModel != null && (newGuideInfo = sellerBidGuideModel.getNewGuideInfo()) != null
                    && (adviceGuideHover = newGuideInfo.getAdviceGuideHover()) != null) {
                title = adviceGuideHover.getTitle();
            } else {
                title = null;
            }
            // The activity id comes from the view model's current activity info, not from the
            // clicked link.
            BidActivityInfoModel bidActivityInfoModel = this.view.getVm().getActivityInfo();
            String activityId = bidActivityInfoModel != null ? bidActivityInfoModel.getActivityId() : null;
            // The dialog gets the sku id, the spu id and the raw bidding number. Unlike in
            // onButtonClick, a null bidding number is not replaced with an empty string.
            BenefitDialogCommonSensorPointInfoModel benefitDialogCommonSensorPointInfoModel = new BenefitDialogCommonSensorPointInfoModel(Long.valueOf(this.view.getVm().bidParams.skuId),
                    Long.valueOf(this.view.getVm().bidParams.spuId), this.view.getVm().bidParams.sellerBiddingNo);
            BidMoreBenefitDialog bidMoreBenefitDialog = new BidMoreBenefitDialog();
            bidMoreBenefitDialog.setAdviceList(list);
            bidMoreBenefitDialog.setTitle(title);
            bidMoreBenefitDialog.setActivityId(activityId);
            bidMoreBenefitDialog.setSensorPointInfo(benefitDialogCommonSensorPointInfoModel);
            // An advice's button in the dialog is handled like the guide's own button; the guide drops its hyperlink tags, then the dialog closes.
            bidMoreBenefitDialog.setRightBtnClickListener(new BidPriceGuideHyperlinkCallback(this.view, bidMoreBenefitDialog));
            MallBaseDialog.showInContext(bidMoreBenefitDialog, this.view.getContext());
            // Set only after the dialog is shown, and nothing here resets it.
            this.view.getVm().moreBenefitShown = Boolean.TRUE;
        }
    }
}
