/*
 * Handles taps on a bid guide card, both on hyperlinks in the guide text and on the card's advice
 * button. A hyperlink either opens its URL or, depending on its type, opens a dialog listing
 * several pricing advices or one explaining an activity. A button click first reports a tracking
 * event built from the advice, the sku view model and the page view model, then passes the advice
 * to the guide view's handleGuide. All three fields are set at construction and shared by both
 * handlers.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard;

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
import com.torveria.duapp.modules.du_mall_common.seller.view.BidGuideCommonView;
import com.torveria.duapp.modules.du_mall_common.utils.NumberUtils;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm.BatchBidSkuViewModelV2;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.router.RouterHelper;
import trade.sensor.TradeSensorTracker;

public final class GuideInfoListener implements BidGuideCommonView.OnBidGuideInfoListener {
    /**
     * Supplies the context for routing and dialogs, the sku view model and the page view model
     * that tracking reads.
     */
    public final BatchBidSkuGuideViewV3 guideView;
    /**
     * Advices shown in the benefit dialog; the type 3 branch only acts when this holds more than
     * one entry.
     */
    public final List<AdviceGuideModel> adviceList;
    /**
     * Only its hover title is read here; a null guide or hover gives the dialog a null title.
     */
    public final NewGuideInfoModel guideInfo;

    public GuideInfoListener(BatchBidSkuGuideViewV3 batchBidSkuGuideViewV3, List<AdviceGuideModel> list, NewGuideInfoModel newGuideInfoModel) {
        this.guideView = batchBidSkuGuideViewV3;
        this.adviceList = list;
        this.guideInfo = newGuideInfoModel;
    }

    @Override
    public final void onHyperlinkClick(@NotNull BidGuideTextHyperlinkModel bidGuideTextHyperlinkModel) {
        // A non-empty URL takes priority over the type: the link opens through the router and no
        // dialog is shown, whatever the type is.
        String url = bidGuideTextHyperlinkModel.getUrl();
        Integer type = bidGuideTextHyperlinkModel.getType();
        if (url != null && url.length() != 0) {
            RouterHelper.openUrlWithBundle(this.guideView.getContext(), bidGuideTextHyperlinkModel.getUrl(), null);
        } else if (type != null && type.intValue() == 3) {
            // Several pricing advices: show them all in the benefit dialog
            if (NumberUtils.intOrZero(this.adviceList != null ? Integer.valueOf(this.adviceList.size()) : null) > 1) {
                // Reached only with two or more advices; with fewer, a type 3 link does nothing
                // and the shown flag stays unset.
                NewGuideInfoModel newGuideInfoModel = this.guideInfo;
                AdviceGuideHoverModel hover;
                String title = (newGuideInfoModel == null || (hover = newGuideInfoModel.getAdviceGuideHover()) == null) ? null : hover.getTitle();
                BatchBidSkuViewModelV2 skuViewModel = this.guideView.getSkuViewModel();
                BidActivityInfoModel activityInfo;
                // The activity id comes from the sku view model's activity info, not from any
                // single advice. It is null when the view model or its activity info is missing.
                String activityId = (skuViewModel == null || (activityInfo = skuViewModel.getActivityInfo()) == null) ? null : activityInfo.getActivityId();
                BatchBidSkuViewModelV2 skuViewModel1 = this.guideView.getSkuViewModel();
                BatchBidSkuViewModelV2 skuViewModel2 = this.guideView.getSkuViewModel();
                // In the dialog's tracking data the sku and spu ids are null, not zero, when there
                // is no sku view model. The bidding number always comes from the page view model.
                BenefitDialogCommonSensorPointInfoModel benefitDialogCommonSensorPointInfoModel = new BenefitDialogCommonSensorPointInfoModel(
                        skuViewModel1 != null ? Long.valueOf(skuViewModel1.getSkuId()) : null,
                        skuViewModel2 != null ? Long.valueOf(skuViewModel2.getSpuId()) : null,
                        this.guideView.getViewModel().getSellerBiddingNo());
                // The list, title, activity id, tracking data and button handler are all set
                // before the dialog is handed to showInContext.
                BidMoreBenefitDialog bidMoreBenefitDialog = new BidMoreBenefitDialog();
                bidMoreBenefitDialog.setAdviceList(this.adviceList);
                bidMoreBenefitDialog.setTitle(title);
                bidMoreBenefitDialog.setActivityId(activityId);
                bidMoreBenefitDialog.setSensorPointInfo(benefitDialogCommonSensorPointInfoModel);
                // An advice's button in the dialog is handled like the card's own button; the card drops its hyperlink tags, then the dialog closes.
                bidMoreBenefitDialog.setRightBtnClickListener(new HyperlinkClickHandler(this.guideView, bidMoreBenefitDialog));
                MallBaseDialog.showInContext(bidMoreBenefitDialog, this.guideView.getContext());
                // The shown flag is set only after the dialog has been handed to showInContext,
                // and only when a sku view model exists.
                BatchBidSkuViewModelV2 vm = this.guideView.getSkuViewModel();
                if (vm != null) {
                    vm.isPriceStrategyListDialogShown = Boolean.TRUE;
                }
            }
        } else if (type != null && type.intValue() == 1) {
            // Type 1 links carry their explanation labels in desc, which is cast to a collection.
            // The explain dialog opens only when that collection has at least one entry. A link of
            // any other type without a URL is ignored.
            Collection<GuideLabelExplainModel> collection = (Collection) bidGuideTextHyperlinkModel.getDesc();
            if (collection != null && !collection.isEmpty()) {
                BidActivityExplainDialog bidActivityExplainDialog = new BidActivityExplainDialog();
                bidActivityExplainDialog.setHyperlinkModel(bidGuideTextHyperlinkModel);
                MallBaseDialog.showInContext(bidActivityExplainDialog, this.guideView.getContext());
            }
        }
    }

    @Override
    public final void onButtonClick(@Nullable AdviceGuideModel adviceGuideModel) {
        // All tracking arguments are gathered first. A missing advice text, button name, activity
        // type, activity id or label group is replaced by an empty string, and the sku and spu ids
        // go through longOrZero.
        String adviceTypes = StringExtensionsKt.toSafeString(adviceGuideModel != null ? adviceGuideModel.getAdviceTypes() : null);
        String adviceText = adviceGuideModel != null ? adviceGuideModel.getAdviceText() : null;
        if (adviceText == null) {
            adviceText = "";
        }
        BatchBidSkuGuideViewV3 guideView = this.guideView;
        BatchBidSkuViewModelV2 skuViewModel = guideView.getSkuViewModel();
        long skuId = NumberUtils.longOrZero(skuViewModel != null ? Long.valueOf(skuViewModel.getSkuId()) : null);
        int sourceName = guideView.getViewModel().getSourceName();
        int bidType = guideView.getViewModel().getBiddingType();
        String sellerBiddingNo = guideView.getViewModel().getSellerBiddingNo();
        String buttonName = adviceGuideModel != null ? adviceGuideModel.getButtonName() : null;
        if (buttonName == null) {
            buttonName = "";
        }
        // The advice price is read as a long and turned into text for the tracking call.
        String advicePrice = StringExtensionsKt.toSafeString(adviceGuideModel != null ? Long.valueOf(adviceGuideModel.getAdvicePrice()) : null);
        BatchBidSkuViewModelV2 skuViewModel1 = guideView.getSkuViewModel();
        long spuId = NumberUtils.longOrZero(skuViewModel1 != null ? Long.valueOf(skuViewModel1.getSpuId()) : null);
        BidActivityInfoModel activityInfo;
        String activityType = (adviceGuideModel == null || (activityInfo = adviceGuideModel.getActivityInfo()) == null) ? null : activityInfo.getActivityType();
        if (activityType == null) {
            activityType = "";
        }
        BidActivityInfoModel activityInfo1;
        String activityId = (adviceGuideModel == null || (activityInfo1 = adviceGuideModel.getActivityInfo()) == null) ? null : activityInfo1.getActivityId();
        if (activityId == null) {
            activityId = "";
        }
        String labelGroup = adviceGuideModel != null ? adviceGuideModel.getAdviceGuideLabelGroupBySensorPoint() : null;
        if (labelGroup == null) {
            labelGroup = "";
        }
        // Tracking runs before handleGuide, and both run on every click. A null advice is passed
        // on to handleGuide as it is.
        TradeSensorTracker.trackSellBlockClickActivity(adviceTypes, adviceText, skuId, spuId, activityType, activityId, buttonName, labelGroup, sourceName, bidType, sellerBiddingNo, advicePrice);
        BatchBidSkuGuideViewV3.handleGuide(guideView, adviceGuideModel);
    }
}
