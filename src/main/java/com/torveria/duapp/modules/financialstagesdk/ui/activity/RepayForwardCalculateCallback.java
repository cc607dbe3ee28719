/*
 * Takes the result of a repayment calculation request made for ForwardRepaymentActivity and
 * renders it onto that activity's view binding, or fills the network error layout when the request
 * fails. On success it first stores the result in the activity's calculateInfo and resets
 * includeCoupon, then works down the page: top and bottom resource images, four amount rows and
 * their container, the bank card row (which may start a separate bank card request), agreements,
 * the share entry, the coupon area and the prepayment entry. Click handlers set here call back
 * into the activity with models taken from this result, so each new result replaces them. Exposure
 * tracking, coupon click tracking and a coupon-data error report run between the rendering steps.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melnetec.seller.R;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.modules.du_mall_address.activity.DismissDialogListener;
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsForwardRepaymentBinding;
import com.torveria.duapp.modules.financialstagesdk.model.ContentListItemModel;
import com.torveria.duapp.modules.financialstagesdk.model.FinancePopWindowModel;
import com.torveria.duapp.modules.financialstagesdk.model.OperationInfo;
import com.torveria.duapp.modules.financialstagesdk.model.OperationInfoModel;
import com.torveria.duapp.modules.financialstagesdk.model.RepayCouponTipDTOModel;
import com.torveria.duapp.modules.financialstagesdk.model.RepayForwardCalculateInfo;
import com.torveria.duapp.modules.financialstagesdk.model.ResourceInfo;
import com.torveria.duapp.modules.financialstagesdk.model.StagePrepaymentMain;
import com.torveria.duapp.modules.financialstagesdk.model.repay.FsRepayShareCard;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback;
import com.torveria.duapp.modules.financialstagesdk.utils.ColoredTextUtils;
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils;

import java.util.Collection;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.Nullable;

import app.bridge.LoadCallback;
import api.model.SimpleErrorMsg;
import app.resource.ResourceStrings;
import app.span.SpannableTextBuilder;
import app.client.FinancialStageConfig;
import app.applystatus.FinancialStageFacade;

/**
 * Callback tied to one activity; every method below reads and writes that activity's binding and
 * fields rather than holding any page state of its own.
 */
public final class RepayForwardCalculateCallback extends BaseCoreListenerCallback<RepayForwardCalculateInfo> {
    public final ForwardRepaymentActivity activity;

    public RepayForwardCalculateCallback(ForwardRepaymentActivity activity) {
        super(activity, true);
        this.activity = activity;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        // The base callback handles the error first; isNetError, read below, is not declared here
        // and so comes from the base class.
        super.onBzError(simpleErrorMsg);
        ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding = this.activity.binding;
        if (activityFsForwardRepaymentBinding == null) {
            activityFsForwardRepaymentBinding = null;
        }
        View view = activityFsForwardRepaymentBinding.layoutNetworkError;
        // A null error object or a null message both become an empty string, so the label helper
        // never receives null.
        String str = simpleErrorMsg != null ? simpleErrorMsg.getMessage() : null;
        if (str == null) {
            str = "";
        }
        boolean z = this.isNetError;
        // Both views are looked up inside the error layout itself, not in the page root, so these
        // ids must exist in that included layout.
        TextView textView = (TextView) view.findViewById(R.id.networkErrorHint);
        TextView textView2 = (TextView) view.findViewById(R.id.networkErrorBt);
        // A network failure shows two fixed resource texts in the hint and the button; any other
        // business error passes the server message, which may be empty, to the label helper
        // together with one fixed resource text for the button.
        if (z) {
            DismissDialogListener.setTwoResourceTexts(2131755581, textView, 2131755582, textView2);
        } else {
            FinanceTextUtils.setLabelAndValue(textView, str, 2131755583, textView2);
        }
    }

    @Override
    public void onSuccess(RepayForwardCalculateInfo repayForwardCalculateInfo) {
        RepayForwardCalculateInfo repayForwardCalculateInfo2 = repayForwardCalculateInfo;
        super.onSuccess(repayForwardCalculateInfo2);
        // A null result changes nothing on the page beyond what the base onSuccess already did.
        if (repayForwardCalculateInfo2 != null) {
            ForwardRepaymentActivity forwardRepaymentActivity = this.activity;
            boolean z = false;
            // The result is stored before any rendering because the cashier check further down
            // reads it back from the activity, and the click handlers that open agreements and
            // coupons run against the activity later; includeCoupon goes back to false on every
            // new result.
            forwardRepaymentActivity.calculateInfo = repayForwardCalculateInfo2;
            forwardRepaymentActivity.includeCoupon = false;
            ResourceInfo topResourceInfo = repayForwardCalculateInfo2.getTopResourceInfo();
            String icon = topResourceInfo != null ? topResourceInfo.getIcon() : null;
            // The top image is shown only for a non-null, non-empty icon URL; a null resource info
            // counts as no icon and hides it.
            if (icon == null || icon.length() == 0) {
                ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding = forwardRepaymentActivity.binding;
                if (activityFsForwardRepaymentBinding == null) {
                    activityFsForwardRepaymentBinding = null;
                }
                activityFsForwardRepaymentBinding.ivTopResource.setVisibility(8);
            } else {
                ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding2 = forwardRepaymentActivity.binding;
                if (activityFsForwardRepaymentBinding2 == null) {
                    activityFsForwardRepaymentBinding2 = null;
                }
                activityFsForwardRepaymentBinding2.ivTopResource.setVisibility(0);
                ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding3 = forwardRepaymentActivity.binding;
                if (activityFsForwardRepaymentBinding3 == null) {
                    activityFsForwardRepaymentBinding3 = null;
                }
                activityFsForwardRepaymentBinding3.ivTopResource.load(topResourceInfo != null ? topResourceInfo.getIcon() : null).start();
                ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding4 = forwardRepaymentActivity.binding;
                if (activityFsForwardRepaymentBinding4 == null) {
                    activityFsForwardRepaymentBinding4 = null;
                }
                // The handler captures this result's top resource info, so tapping opens that
                // entry even after fields change elsewhere.
                activityFsForwardRepaymentBinding4.ivTopResource.setOnClickListener(v -> forwardRepaymentActivity.openResource(topResourceInfo));
            }
            ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding5 = forwardRepaymentActivity.binding;
            if (activityFsForwardRepaymentBinding5 == null) {
                activityFsForwardRepaymentBinding5 = null;
            }
            View view = activityFsForwardRepaymentBinding5.topResourceArrow;
            // The arrow is decided by the link URL on its own, independent of the icon check
            // above, so an arrow can be visible while the image itself is gone.
            String linkUrl = topResourceInfo != null ? topResourceInfo.getLinkUrl() : null;
            view.setVisibility(!(linkUrl == null || linkUrl.length() == 0) ? 0 : 8);
            // The bottom image follows the same icon rule as the top one but has no arrow of its
            // own.
            ResourceInfo bottomResourceInfo = repayForwardCalculateInfo2.getBottomResourceInfo();
            String icon2 = bottomResourceInfo != null ? bottomResourceInfo.getIcon() : null;
            if (icon2 == null || icon2.length() == 0) {
                ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding6 = forwardRepaymentActivity.binding;
                if (activityFsForwardRepaymentBinding6 == null) {
                    activityFsForwardRepaymentBinding6 = null;
                }
                activityFsForwardRepaymentBinding6.ivBottomResource.setVisibility(8);
            } else {
                ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding7 = forwardRepaymentActivity.binding;
                if (activityFsForwardRepaymentBinding7 == null) {
                    activityFsForwardRepaymentBinding7 = null;
                }
                activityFsForwardRepaymentBinding7.ivBottomResource.setVisibility(0);
                ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding8 = forwardRepaymentActivity.binding;
                if (activityFsForwardRepaymentBinding8 == null) {
                    activityFsForwardRepaymentBinding8 = null;
                }
                activityFsForwardRepaymentBinding8.ivBottomResource.load(bottomResourceInfo != null ? bottomResourceInfo.getIcon() : null).start();
                ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding9 = forwardRepaymentActivity.binding;
                if (activityFsForwardRepaymentBinding9 == null) {
                    activityFsForwardRepaymentBinding9 = null;
                }
                activityFsForwardRepaymentBinding9.ivBottomResource.setOnClickListener(v -> forwardRepaymentActivity.openResource(bottomResourceInfo));
            }
            // Exposure tracking for the coupon and notice areas fires once per non-null result,
            // after calculateInfo has been stored.
            forwardRepaymentActivity.trackExposureCoupon();
            forwardRepaymentActivity.trackExposureNotice();
            ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding10 = forwardRepaymentActivity.binding;
            if (activityFsForwardRepaymentBinding10 == null) {
                activityFsForwardRepaymentBinding10 = null;
            }
            TextView textView = activityFsForwardRepaymentBinding10.tvTotalRepayAmount;
            Integer totalRepayAmount = repayForwardCalculateInfo2.getTotalRepayAmount();
            // Each amount is formatted only when it is positive; null, zero or a negative value
            // all show the literal "0". For example totalRepayAmount 12345 goes through
            // formatMoney, while null or -5 shows "0".
            textView.setText((totalRepayAmount != null ? totalRepayAmount.intValue() : 0) > 0 ? FsStringUtils.formatMoney(totalRepayAmount.intValue()) : "0");
            ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding11 = forwardRepaymentActivity.binding;
            if (activityFsForwardRepaymentBinding11 == null) {
                activityFsForwardRepaymentBinding11 = null;
            }
            TextView textView2 = activityFsForwardRepaymentBinding11.tvTotalCapital;
            Integer totalCapital = repayForwardCalculateInfo2.getTotalCapital();
            textView2.setText((totalCapital != null ? totalCapital.intValue() : 0) > 0 ? FsStringUtils.formatMoney(totalCapital.intValue()) : "0");
            ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding12 = forwardRepaymentActivity.binding;
            if (activityFsForwardRepaymentBinding12 == null) {
                activityFsForwardRepaymentBinding12 = null;
            }
            TextView textView3 = activityFsForwardRepaymentBinding12.tvTotalFeeAmount;
            Integer totalFeeAmount = repayForwardCalculateInfo2.getTotalFeeAmount();
            textView3.setText((totalFeeAmount != null ? totalFeeAmount.intValue() : 0) > 0 ? FsStringUtils.formatMoney(totalFeeAmount.intValue()) : "0");
            ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding13 = forwardRepaymentActivity.binding;
            if (activityFsForwardRepaymentBinding13 == null) {
                activityFsForwardRepaymentBinding13 = null;
            }
            TextView textView4 = activityFsForwardRepaymentBinding13.tvTotalReduceAmount;
            Integer totalReduceAmount = repayForwardCalculateInfo2.getTotalReduceAmount();
            // The reduction amount alone gets a leading minus sign, so a value of 500 shows "-"
            // followed by formatMoney(500); zero or null still shows a plain "0".
            textView4.setText((totalReduceAmount != null ? totalReduceAmount.intValue() : 0) > 0 ? "-" + FsStringUtils.formatMoney(totalReduceAmount.intValue()) : "0");
            ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding14 = forwardRepaymentActivity.binding;
            if (activityFsForwardRepaymentBinding14 == null) {
                activityFsForwardRepaymentBinding14 = null;
            }
            TextView textView5 = activityFsForwardRepaymentBinding14.tvTotalPenaltyAmount;
            Integer totalPenaltyAmount = repayForwardCalculateInfo2.getTotalPenaltyAmount();
            textView5.setText((totalPenaltyAmount != null ? totalPenaltyAmount.intValue() : 0) > 0 ? FsStringUtils.formatMoney(totalPenaltyAmount.intValue()) : "0");
            ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding15 = forwardRepaymentActivity.binding;
            if (activityFsForwardRepaymentBinding15 == null) {
                activityFsForwardRepaymentBinding15 = null;
            }
            // Each detail row is VISIBLE (0) only for a positive amount and GONE (8) otherwise,
            // the same test used for its text above.
            View view2 = activityFsForwardRepaymentBinding15.capitalLayout;
            Integer totalCapital2 = repayForwardCalculateInfo2.getTotalCapital();
            view2.setVisibility((totalCapital2 != null ? totalCapital2.intValue() : 0) > 0 ? 0 : 8);
            ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding16 = forwardRepaymentActivity.binding;
            if (activityFsForwardRepaymentBinding16 == null) {
                activityFsForwardRepaymentBinding16 = null;
            }
            View view3 = activityFsForwardRepaymentBinding16.feeAmountLayout;
            Integer totalFeeAmount2 = repayForwardCalculateInfo2.getTotalFeeAmount();
            view3.setVisibility((totalFeeAmount2 != null ? totalFeeAmount2.intValue() : 0) > 0 ? 0 : 8);
            ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding17 = forwardRepaymentActivity.binding;
            if (activityFsForwardRepaymentBinding17 == null) {
                activityFsForwardRepaymentBinding17 = null;
            }
            View view4 = activityFsForwardRepaymentBinding17.reduceAmountLayout;
            Integer totalReduceAmount2 = repayForwardCalculateInfo2.getTotalReduceAmount();
            view4.setVisibility((totalReduceAmount2 != null ? totalReduceAmount2.intValue() : 0) > 0 ? 0 : 8);
            ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding18 = forwardRepaymentActivity.binding;
            if (activityFsForwardRepaymentBinding18 == null) {
                activityFsForwardRepaymentBinding18 = null;
            }
            View view5 = activityFsForwardRepaymentBinding18.penaltyAmountLayout;
            Integer totalPenaltyAmount2 = repayForwardCalculateInfo2.getTotalPenaltyAmount();
            view5.setVisibility((totalPenaltyAmount2 != null ? totalPenaltyAmount2.intValue() : 0) > 0 ? 0 : 8);
            ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding19 = forwardRepaymentActivity.binding;
            if (activityFsForwardRepaymentBinding19 == null) {
                activityFsForwardRepaymentBinding19 = null;
            }
            // The container's visibility is derived from the four rows just set, so this step has
            // to come after them. Each row contributes 1 when visible and the results are OR-ed;
            // for example only a positive fee gives 0|1|0|0 = 1 and shows the container, while all
            // four gone gives 0 and hides it.
            View view6 = activityFsForwardRepaymentBinding19.amountDetailLayout;
            ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding20 = forwardRepaymentActivity.binding;
            if (activityFsForwardRepaymentBinding20 == null) {
                activityFsForwardRepaymentBinding20 = null;
            }
            int i = activityFsForwardRepaymentBinding20.capitalLayout.getVisibility() == 0 ? 1 : 0;
            ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding21 = forwardRepaymentActivity.binding;
            if (activityFsForwardRepaymentBinding21 == null) {
                activityFsForwardRepaymentBinding21 = null;
            }
            int i2 = i | (activityFsForwardRepaymentBinding21.feeAmountLayout.getVisibility() == 0 ? 1 : 0);
            ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding22 = forwardRepaymentActivity.binding;
            if (activityFsForwardRepaymentBinding22 == null) {
                activityFsForwardRepaymentBinding22 = null;
            }
            int i3 = i2 | (activityFsForwardRepaymentBinding22.reduceAmountLayout.getVisibility() == 0 ? 1 : 0);
            ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding23 = forwardRepaymentActivity.binding;
            if (activityFsForwardRepaymentBinding23 == null) {
                activityFsForwardRepaymentBinding23 = null;
            }
            view6.setVisibility((i3 | (activityFsForwardRepaymentBinding23.penaltyAmountLayout.getVisibility() == 0 ? 1 : 0)) != 0 ? 0 : 8);
            RepayForwardCalculateInfo repayForwardCalculateInfo3 = forwardRepaymentActivity.calculateInfo;
            // z is true when no result is stored or useCashier is false. Since calculateInfo was
            // set above, in practice this follows the result's useCashier flag.
            if (!(repayForwardCalculateInfo3 != null && repayForwardCalculateInfo3.getUseCashier())) {
                z = true;
            }
            // Without the cashier the bank card row is shown and a bank card lookup starts for the
            // activity's fundChannelCode with a fixed scene string; with the cashier the row is
            // hidden and no lookup is made.
            if (z) {
                ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding24 = forwardRepaymentActivity.binding;
                if (activityFsForwardRepaymentBinding24 == null) {
                    activityFsForwardRepaymentBinding24 = null;
                }
                activityFsForwardRepaymentBinding24.bankCardLayout.setVisibility(0);
                FinancialStageFacade.instance.getBankCard(forwardRepaymentActivity.fundChannelCode, "JRZDHK", new BankCardListCallback3(forwardRepaymentActivity, 0));
            } else {
                ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding25 = forwardRepaymentActivity.binding;
                if (activityFsForwardRepaymentBinding25 == null) {
                    activityFsForwardRepaymentBinding25 = null;
                }
                activityFsForwardRepaymentBinding25.bankCardLayout.setVisibility(8);
            }
            // A null agreement list is treated as empty, which hides the agreement row; the click
            // handler below is still attached in both cases.
            List<String> agreements = repayForwardCalculateInfo2.getAgreements();
            if (agreements == null) {
                agreements = CollectionsKt.emptyList();
            }
            ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding26 = forwardRepaymentActivity.binding;
            if (activityFsForwardRepaymentBinding26 == null) {
                activityFsForwardRepaymentBinding26 = null;
            }
            activityFsForwardRepaymentBinding26.agreementLayout.setVisibility(!((Collection) agreements).isEmpty() ? 0 : 8);
            ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding27 = forwardRepaymentActivity.binding;
            if (activityFsForwardRepaymentBinding27 == null) {
                activityFsForwardRepaymentBinding27 = null;
            }
            activityFsForwardRepaymentBinding27.agreementLayout.setOnClickListener(v -> forwardRepaymentActivity.openAgreements());
            // Agreement names are joined with no separator, e.g. ["A", "B"] gives "AB".
            StringBuilder sb = new StringBuilder();
            for (String agreement : agreements) {
                sb.append(agreement);
            }
            ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding28 = forwardRepaymentActivity.binding;
            if (activityFsForwardRepaymentBinding28 == null) {
                activityFsForwardRepaymentBinding28 = null;
            }
            // The agreement line is built on tvAgreement from a fixed resource prefix in one color
            // followed by the joined names in a second color; both segments are appended in that
            // order before apply() is called once.
            SpannableTextBuilder spannableTextBuilder = new SpannableTextBuilder(activityFsForwardRepaymentBinding28.tvAgreement, true);
            String string = ResourceStrings.getString(2131755446);
            int color = ContextCompat.getColor(forwardRepaymentActivity, 2131100336);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            spannableTextBuilder.append(string, foregroundColorSpan);
            String sb2 = sb.toString();
            int color2 = ContextCompat.getColor(forwardRepaymentActivity, 2131100218);
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(color2);
            spannableTextBuilder.append(sb2, foregroundColorSpan2);
            spannableTextBuilder.apply();
            // The share entry exists only when the result carries a share card; a null card hides
            // it and attaches no handler.
            FsRepayShareCard repayShareCard = repayForwardCalculateInfo2.getRepayShareCard();
            if (repayShareCard == null) {
                ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding29 = forwardRepaymentActivity.binding;
                if (activityFsForwardRepaymentBinding29 == null) {
                    activityFsForwardRepaymentBinding29 = null;
                }
                activityFsForwardRepaymentBinding29.tvRepayShare.setVisibility(8);
            } else {
                ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding30 = forwardRepaymentActivity.binding;
                if (activityFsForwardRepaymentBinding30 == null) {
                    activityFsForwardRepaymentBinding30 = null;
                }
                TextView textView6 = activityFsForwardRepaymentBinding30.tvRepayShare;
                String helpTip = repayShareCard.getHelpTip();
                if (helpTip == null) {
                    // A null help tip falls back to a fixed resource string, while an empty
                    // non-null tip is kept as it is.
                    helpTip = ResourceStrings.getString(2131755448);
                }
                textView6.setText(helpTip);
                ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding31 = forwardRepaymentActivity.binding;
                if (activityFsForwardRepaymentBinding31 == null) {
                    activityFsForwardRepaymentBinding31 = null;
                }
                activityFsForwardRepaymentBinding31.tvRepayShare.setVisibility(0);
                ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding32 = forwardRepaymentActivity.binding;
                if (activityFsForwardRepaymentBinding32 == null) {
                    activityFsForwardRepaymentBinding32 = null;
                }
                activityFsForwardRepaymentBinding32.tvRepayShare.setOnClickListener(v -> forwardRepaymentActivity.shareRepayCard(repayShareCard));
            }
            // The coupon area takes one of three states. Non-empty tip content shows the area with
            // no arrow and no click handler. Otherwise, non-empty content in the banner's nested
            // operation info shows the area with an arrow, and a tap opens that coupon. If neither
            // has content the area is hidden.
            RepayCouponTipDTOModel repayCouponTipDTO = repayForwardCalculateInfo2.getRepayCouponTipDTO();
            List<ContentListItemModel> contentList = repayCouponTipDTO != null ? repayCouponTipDTO.getContentList() : null;
            if (contentList == null || contentList.isEmpty()) {
                FinancePopWindowModel repayCouponBannerInfoDTO = repayForwardCalculateInfo2.getRepayCouponBannerInfoDTO();
                OperationInfo operationInfo = repayCouponBannerInfoDTO != null ? repayCouponBannerInfoDTO.getOperationInfo() : null;
                OperationInfoModel operationInfo2 = operationInfo != null ? operationInfo.getOperationInfo() : null;
                List<ContentListItemModel> contentList2 = operationInfo2 != null ? operationInfo2.getContentList() : null;
                if (contentList2 == null || contentList2.isEmpty()) {
                    ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding33 = forwardRepaymentActivity.binding;
                    if (activityFsForwardRepaymentBinding33 == null) {
                        activityFsForwardRepaymentBinding33 = null;
                    }
                    activityFsForwardRepaymentBinding33.couponLayout.setVisibility(8);
                } else {
                    // The nested chain is read again here; operationInfo4 is the model passed to
                    // both the colored text and the click handler, together with this result.
                    FinancePopWindowModel repayCouponBannerInfoDTO2 = repayForwardCalculateInfo2.getRepayCouponBannerInfoDTO();
                    OperationInfo operationInfo3 = repayCouponBannerInfoDTO2 != null ? repayCouponBannerInfoDTO2.getOperationInfo() : null;
                    OperationInfoModel operationInfo4 = operationInfo3 != null ? operationInfo3.getOperationInfo() : null;
                    ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding34 = forwardRepaymentActivity.binding;
                    if (activityFsForwardRepaymentBinding34 == null) {
                        activityFsForwardRepaymentBinding34 = null;
                    }
                    activityFsForwardRepaymentBinding34.couponLayout.setVisibility(0);
                    ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding35 = forwardRepaymentActivity.binding;
                    if (activityFsForwardRepaymentBinding35 == null) {
                        activityFsForwardRepaymentBinding35 = null;
                    }
                    activityFsForwardRepaymentBinding35.couponArrow.setVisibility(0);
                    ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding36 = forwardRepaymentActivity.binding;
                    if (activityFsForwardRepaymentBinding36 == null) {
                        activityFsForwardRepaymentBinding36 = null;
                    }
                    ColoredTextUtils.setColoredText(activityFsForwardRepaymentBinding36.tvCoupon, operationInfo4 != null ? operationInfo4.getContentList() : null);
                    ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding37 = forwardRepaymentActivity.binding;
                    if (activityFsForwardRepaymentBinding37 == null) {
                        activityFsForwardRepaymentBinding37 = null;
                    }
                    activityFsForwardRepaymentBinding37.couponLayout.setOnClickListener(v -> forwardRepaymentActivity.openCoupon(operationInfo4, repayForwardCalculateInfo2));
                }
            } else {
                ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding38 = forwardRepaymentActivity.binding;
                if (activityFsForwardRepaymentBinding38 == null) {
                    activityFsForwardRepaymentBinding38 = null;
                }
                activityFsForwardRepaymentBinding38.couponLayout.setVisibility(0);
                ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding39 = forwardRepaymentActivity.binding;
                if (activityFsForwardRepaymentBinding39 == null) {
                    activityFsForwardRepaymentBinding39 = null;
                }
                activityFsForwardRepaymentBinding39.couponArrow.setVisibility(8);
                ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding40 = forwardRepaymentActivity.binding;
                if (activityFsForwardRepaymentBinding40 == null) {
                    activityFsForwardRepaymentBinding40 = null;
                }
                ColoredTextUtils.setColoredText(activityFsForwardRepaymentBinding40.tvCoupon, repayCouponTipDTO != null ? repayCouponTipDTO.getContentList() : null);
                ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding41 = forwardRepaymentActivity.binding;
                if (activityFsForwardRepaymentBinding41 == null) {
                    activityFsForwardRepaymentBinding41 = null;
                }
                // Clearing the listener removes any banner click handler left on the shared layout
                // by an earlier result, since the tip state must not open a coupon.
                activityFsForwardRepaymentBinding41.couponLayout.setOnClickListener(null);
            }
            // Coupon click tracking is called with false once per result, whichever of the three
            // coupon states was chosen.
            forwardRepaymentActivity.trackCouponClick(false);
            // Report coupon data whose content list came back empty
            RepayCouponTipDTOModel repayCouponTipDTO2 = repayForwardCalculateInfo2.getRepayCouponTipDTO();
            List<ContentListItemModel> contentList3 = repayCouponTipDTO2 != null ? repayCouponTipDTO2.getContentList() : null;
            // The first report covers a tip object that is present but has a null or empty list.
            // The else branch runs when the tip is null or has content, and then reports a banner
            // that is present but whose nested list is null or empty. Either report sends the
            // whole result as JSON with two fixed labels that tell the cases apart. Nothing is
            // sent when the config's soLoadTask is null.
            if (repayCouponTipDTO2 != null && (contentList3 == null || contentList3.isEmpty())) {
                String json = GsonHelper.toJson(repayForwardCalculateInfo2);
                FinancialStageConfig financialStageConfig = FinancialStageKit.config;
                LoadCallback loadCallback = financialStageConfig.soLoadTask;
                if (loadCallback != null) {
                    loadCallback.onSuccess("finance_repay_coupon_error", MapsKt.mapOf(TuplesKt.to("String1", "提前还款页"), TuplesKt.to("String2", "已领券但券为空"), TuplesKt.to("String3", json)));
                }
            } else {
                FinancePopWindowModel repayCouponBannerInfoDTO4 = repayForwardCalculateInfo2.getRepayCouponBannerInfoDTO();
                // A null banner sends no report, so a result with no tip and no banner stays
                // silent even though the coupon area is hidden.
                if (repayCouponBannerInfoDTO4 != null) {
                    OperationInfo operationInfo7 = repayCouponBannerInfoDTO4.getOperationInfo();
                    OperationInfoModel operationInfo8 = operationInfo7 != null ? operationInfo7.getOperationInfo() : null;
                    List<ContentListItemModel> contentList5 = operationInfo8 != null ? operationInfo8.getContentList() : null;
                    if (contentList5 == null || contentList5.isEmpty()) {
                        String json2 = GsonHelper.toJson(repayForwardCalculateInfo2);
                        FinancialStageConfig financialStageConfig2 = FinancialStageKit.config;
                        LoadCallback loadCallback2 = financialStageConfig2.soLoadTask;
                        if (loadCallback2 != null) {
                            loadCallback2.onSuccess("finance_repay_coupon_error", MapsKt.mapOf(TuplesKt.to("String1", "提前还款页"), TuplesKt.to("String2", "未领券但券为空"), TuplesKt.to("String3", json2)));
                        }
                    }
                }
            }
            // The prepayment entry is shown only for non-empty button text. The early return when
            // the text is missing skips nothing else, because this block is the last step of
            // rendering.
            StagePrepaymentMain prepaymentMain = repayForwardCalculateInfo2.getPrepaymentMain();
            String prepaymentEntryBtn = prepaymentMain != null ? prepaymentMain.getPrepaymentEntryBtn() : null;
            if (prepaymentEntryBtn == null || prepaymentEntryBtn.length() == 0) {
                ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding42 = forwardRepaymentActivity.binding;
                if (activityFsForwardRepaymentBinding42 == null) {
                    activityFsForwardRepaymentBinding42 = null;
                }
                activityFsForwardRepaymentBinding42.tvPrepaymentEntry.setVisibility(8);
                return;
            }
            ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding43 = forwardRepaymentActivity.binding;
            if (activityFsForwardRepaymentBinding43 == null) {
                activityFsForwardRepaymentBinding43 = null;
            }
            activityFsForwardRepaymentBinding43.tvPrepaymentEntry.setVisibility(0);
            ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding44 = forwardRepaymentActivity.binding;
            if (activityFsForwardRepaymentBinding44 == null) {
                activityFsForwardRepaymentBinding44 = null;
            }
            activityFsForwardRepaymentBinding44.tvPrepaymentEntry.setText(prepaymentEntryBtn);
            // The handler captures this result's prepaymentMain, which the activity opens when the
            // entry is tapped.
            ActivityFsForwardRepaymentBinding activityFsForwardRepaymentBinding45 = forwardRepaymentActivity.binding;
            (activityFsForwardRepaymentBinding45 != null ? activityFsForwardRepaymentBinding45 : null).tvPrepaymentEntry.setOnClickListener(v -> forwardRepaymentActivity.openPrepayment(prepaymentMain));
        }
    }
}
