/*
 * Fills the repayment detail page from a repayment result request, and shows an error view when
 * the request fails with a business error. onSuccess walks the result section by section, setting
 * texts and switching each layout between VISIBLE (0) and GONE (8). The sections are the mobile
 * number, the minimum-repayment block, pay amount and time, repayment number, status text and
 * color, failure reason, and coupon with actual amount. Every view access goes through the
 * activity's binding field, read again at each step, and the superclass handler runs first in both
 * methods.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melnetec.seller.R;
import com.torveria.duapp.modules.du_mall_address.activity.DismissDialogListener;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsRepayDetailBinding;
import com.torveria.duapp.modules.financialstagesdk.model.RepayResult;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback;
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

public final class RepayPollCallback extends BaseCoreListenerCallback<RepayResult> {
    /**
     * The page whose binding is filled by both handlers.
     */
    public final RepayDetailActivity activity;

    public RepayPollCallback(RepayDetailActivity repayDetailActivity) {
        // The true flag goes to the superclass unchanged.
        super(repayDetailActivity, true);
        this.activity = repayDetailActivity;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        ActivityFsRepayDetailBinding activityFsRepayDetailBinding = this.activity.binding;
        if (activityFsRepayDetailBinding == null) {
            activityFsRepayDetailBinding = null;
        }
        View view = activityFsRepayDetailBinding.networkErrorView;
        // A null error object and a null message both become the empty string.
        String message = simpleErrorMsg != null ? simpleErrorMsg.msg : null;
        if (message == null) {
            message = "";
        }
        // The network-error flag is inherited from the superclass and decides which texts the
        // error view shows.
        boolean isNetError = this.isNetError;
        // Hint and button are looked up by id inside the error view, so that view's layout must
        // contain both ids.
        TextView textView = (TextView) view.findViewById(R.id.networkErrorHint);
        TextView textView2 = (TextView) view.findViewById(R.id.networkErrorBt);
        if (isNetError) {
            // For a network error, both texts come from fixed string resources.
            DismissDialogListener.setTwoResourceTexts(2131755581, textView, 2131755582, textView2);
        } else {
            // Otherwise the server message, possibly empty, is passed with a string resource id
            // and both views to FinanceTextUtils.setLabelAndValue instead of the fixed texts.
            FinanceTextUtils.setLabelAndValue(textView, message, 2131755583, textView2);
        }
    }

    @Override
    public final void onSuccess(RepayResult result) {
        RepayResult repayResult = (RepayResult) result;
        // The superclass handles the result first; a null result then leaves the page as it was.
        super.onSuccess(repayResult);
        if (repayResult != null) {
            int zero = RepayDetailActivity.ZERO;
            RepayDetailActivity repayDetailActivity = this.activity;
            String mobile = repayResult.getMobile();
            // A null mobile number and an empty one are treated alike and hide the row.
            if (mobile == null || mobile.length() == 0) {
                ActivityFsRepayDetailBinding activityFsRepayDetailBinding = repayDetailActivity.binding;
                if (activityFsRepayDetailBinding == null) {
                    activityFsRepayDetailBinding = null;
                }
                activityFsRepayDetailBinding.mobileLayout.setVisibility(8);
            } else {
                ActivityFsRepayDetailBinding activityFsRepayDetailBinding2 = repayDetailActivity.binding;
                if (activityFsRepayDetailBinding2 == null) {
                    activityFsRepayDetailBinding2 = null;
                }
                activityFsRepayDetailBinding2.mobileLayout.setVisibility(0);
                ActivityFsRepayDetailBinding activityFsRepayDetailBinding3 = repayDetailActivity.binding;
                if (activityFsRepayDetailBinding3 == null) {
                    activityFsRepayDetailBinding3 = null;
                }
                activityFsRepayDetailBinding3.tvMobile.setText(mobile);
            }
            // Without minimum repayment info, both the minimum block and the not-pre-settle note
            // are hidden.
            if (repayResult.getMinimumRepayInfo() == null) {
                ActivityFsRepayDetailBinding activityFsRepayDetailBinding4 = repayDetailActivity.binding;
                if (activityFsRepayDetailBinding4 == null) {
                    activityFsRepayDetailBinding4 = null;
                }
                activityFsRepayDetailBinding4.minimumRepayLayout.setVisibility(8);
                ActivityFsRepayDetailBinding activityFsRepayDetailBinding5 = repayDetailActivity.binding;
                if (activityFsRepayDetailBinding5 == null) {
                    activityFsRepayDetailBinding5 = null;
                }
                activityFsRepayDetailBinding5.notPreSettleLayout.setVisibility(8);
            } else {
                ActivityFsRepayDetailBinding activityFsRepayDetailBinding6 = repayDetailActivity.binding;
                if (activityFsRepayDetailBinding6 == null) {
                    activityFsRepayDetailBinding6 = null;
                }
                activityFsRepayDetailBinding6.minimumRepayLayout.setVisibility(0);
                ActivityFsRepayDetailBinding activityFsRepayDetailBinding7 = repayDetailActivity.binding;
                if (activityFsRepayDetailBinding7 == null) {
                    activityFsRepayDetailBinding7 = null;
                }
                // The not-pre-settle note is shown only when the info's flag is true.
                activityFsRepayDetailBinding7.notPreSettleLayout.setVisibility(repayResult.getMinimumRepayInfo().getNotPreSettle() ? 0 : 8);
                ActivityFsRepayDetailBinding activityFsRepayDetailBinding8 = repayDetailActivity.binding;
                if (activityFsRepayDetailBinding8 == null) {
                    activityFsRepayDetailBinding8 = null;
                }
                activityFsRepayDetailBinding8.tvMinimumStatus.setText(repayResult.getStatusDesc());
                ActivityFsRepayDetailBinding activityFsRepayDetailBinding9 = repayDetailActivity.binding;
                if (activityFsRepayDetailBinding9 == null) {
                    activityFsRepayDetailBinding9 = null;
                }
                TextView textView = activityFsRepayDetailBinding9.tvMinimumRepayAmount;
                // Each amount is formatted with formatMoney when present; a null amount sets null
                // text, which leaves the view empty.
                Long repayAmount = repayResult.getMinimumRepayInfo().getRepayAmount();
                textView.setText(repayAmount != null ? FsStringUtils.formatMoney(repayAmount.longValue()) : null);
                ActivityFsRepayDetailBinding activityFsRepayDetailBinding10 = repayDetailActivity.binding;
                if (activityFsRepayDetailBinding10 == null) {
                    activityFsRepayDetailBinding10 = null;
                }
                TextView textView2 = activityFsRepayDetailBinding10.tvOutstandingPrincipal;
                Long outstandingPrincipal = repayResult.getMinimumRepayInfo().getOutstandingPrincipal();
                textView2.setText(outstandingPrincipal != null ? FsStringUtils.formatMoney(outstandingPrincipal.longValue()) : null);
                ActivityFsRepayDetailBinding activityFsRepayDetailBinding11 = repayDetailActivity.binding;
                if (activityFsRepayDetailBinding11 == null) {
                    activityFsRepayDetailBinding11 = null;
                }
                // The fee tip is shown as received, without formatting.
                activityFsRepayDetailBinding11.tvFeeTip.setText(repayResult.getMinimumRepayInfo().getFeeTip());
                ActivityFsRepayDetailBinding activityFsRepayDetailBinding12 = repayDetailActivity.binding;
                TextView textView3 = (activityFsRepayDetailBinding12 != null ? activityFsRepayDetailBinding12 : null).tvOutstandingFeeAmount;
                Long outstandingFeeAmount = repayResult.getMinimumRepayInfo().getOutstandingFeeAmount();
                textView3.setText(outstandingFeeAmount != null ? FsStringUtils.formatMoney(outstandingFeeAmount.longValue()) : null);
            }
            ActivityFsRepayDetailBinding activityFsRepayDetailBinding13 = repayDetailActivity.binding;
            if (activityFsRepayDetailBinding13 == null) {
                activityFsRepayDetailBinding13 = null;
            }
            // The pay amount and pay time use the result's own formatted strings and do not depend
            // on the minimum block.
            activityFsRepayDetailBinding13.tvPayAmount.setText(repayResult.getFormattedPayAmount());
            ActivityFsRepayDetailBinding activityFsRepayDetailBinding14 = repayDetailActivity.binding;
            if (activityFsRepayDetailBinding14 == null) {
                activityFsRepayDetailBinding14 = null;
            }
            View view = activityFsRepayDetailBinding14.repayTimeLayout;
            String repayTime = repayResult.getRepayTime();
            boolean repayTimeEmpty = false;
            // A null or empty repay time hides the time row, but the time text below is still set.
            if (repayTime == null || repayTime.length() == 0) {
                repayTimeEmpty = true;
            }
            view.setVisibility(!repayTimeEmpty ? 0 : 8);
            ActivityFsRepayDetailBinding activityFsRepayDetailBinding15 = repayDetailActivity.binding;
            if (activityFsRepayDetailBinding15 == null) {
                activityFsRepayDetailBinding15 = null;
            }
            activityFsRepayDetailBinding15.tvPayTime.setText(repayResult.getFormattedPayTime());
            ActivityFsRepayDetailBinding activityFsRepayDetailBinding16 = repayDetailActivity.binding;
            if (activityFsRepayDetailBinding16 == null) {
                activityFsRepayDetailBinding16 = null;
            }
            TextView textView4 = activityFsRepayDetailBinding16.tvRepayNo;
            String repayNo = repayResult.getRepayNo();
            // A null repayment number is shown as an empty string.
            textView4.setText(repayNo == null ? "" : repayNo);
            ActivityFsRepayDetailBinding activityFsRepayDetailBinding17 = repayDetailActivity.binding;
            if (activityFsRepayDetailBinding17 == null) {
                activityFsRepayDetailBinding17 = null;
            }
            TextView textView5 = activityFsRepayDetailBinding17.tvRepayStatus;
            String repayBillTip;
            // The status line prefers the minimum info's bill tip; otherwise it uses the status
            // description, with null turned into an empty string.
            if (repayResult.getMinimumRepayInfo() != null) {
                repayBillTip = repayResult.getMinimumRepayInfo().getRepayBillTip();
            } else {
                String statusDesc = repayResult.getStatusDesc();
                repayBillTip = statusDesc == null ? "" : statusDesc;
            }
            textView5.setText(repayBillTip);
            // Status 9 picks one color resource, and every other status picks another.
            if (repayResult.getStatus() == 9) {
                ActivityFsRepayDetailBinding activityFsRepayDetailBinding18 = repayDetailActivity.binding;
                if (activityFsRepayDetailBinding18 == null) {
                    activityFsRepayDetailBinding18 = null;
                }
                activityFsRepayDetailBinding18.tvRepayStatus.setTextColor(ContextCompat.getColor(repayDetailActivity, 2131100401));
            } else {
                ActivityFsRepayDetailBinding activityFsRepayDetailBinding19 = repayDetailActivity.binding;
                if (activityFsRepayDetailBinding19 == null) {
                    activityFsRepayDetailBinding19 = null;
                }
                activityFsRepayDetailBinding19.tvRepayStatus.setTextColor(ContextCompat.getColor(repayDetailActivity, 2131100263));
            }
            String repayFailReason = repayResult.getRepayFailReason();
            // The failure reason row appears only when the reason is non-empty and the status is
            // 9; a reason sent with any other status stays hidden.
            if (repayFailReason != null && repayFailReason.length() != 0 && repayResult.getStatus() == 9) {
                ActivityFsRepayDetailBinding activityFsRepayDetailBinding20 = repayDetailActivity.binding;
                if (activityFsRepayDetailBinding20 == null) {
                    activityFsRepayDetailBinding20 = null;
                }
                activityFsRepayDetailBinding20.failReasonLayout.setVisibility(0);
                ActivityFsRepayDetailBinding activityFsRepayDetailBinding21 = repayDetailActivity.binding;
                if (activityFsRepayDetailBinding21 == null) {
                    activityFsRepayDetailBinding21 = null;
                }
                activityFsRepayDetailBinding21.tvFailReason.setText(repayFailReason);
            } else {
                ActivityFsRepayDetailBinding activityFsRepayDetailBinding22 = repayDetailActivity.binding;
                if (activityFsRepayDetailBinding22 == null) {
                    activityFsRepayDetailBinding22 = null;
                }
                activityFsRepayDetailBinding22.failReasonLayout.setVisibility(8);
            }
            Long repayCouponAmount = repayResult.getRepayCouponAmount();
            // The coupon rows need both amounts above zero, with null counted as zero; for
            // example, coupon 500 with actual 0 hides both rows.
            if ((repayCouponAmount != null ? repayCouponAmount.longValue() : 0L) > 0) {
                Long actualRepayAmount = repayResult.getActualRepayAmount();
                if ((actualRepayAmount != null ? actualRepayAmount.longValue() : 0L) > 0) {
                    ActivityFsRepayDetailBinding activityFsRepayDetailBinding23 = repayDetailActivity.binding;
                    if (activityFsRepayDetailBinding23 == null) {
                        activityFsRepayDetailBinding23 = null;
                    }
                    activityFsRepayDetailBinding23.couponLayout.setVisibility(0);
                    ActivityFsRepayDetailBinding activityFsRepayDetailBinding24 = repayDetailActivity.binding;
                    if (activityFsRepayDetailBinding24 == null) {
                        activityFsRepayDetailBinding24 = null;
                    }
                    activityFsRepayDetailBinding24.actualRepayLayout.setVisibility(0);
                    ActivityFsRepayDetailBinding activityFsRepayDetailBinding25 = repayDetailActivity.binding;
                    if (activityFsRepayDetailBinding25 == null) {
                        activityFsRepayDetailBinding25 = null;
                    }
                    TextView textView6 = activityFsRepayDetailBinding25.tvCouponAmount;
                    Long repayCouponAmount2 = repayResult.getRepayCouponAmount();
                    // The coupon amount is shown with a leading minus sign.
                    textView6.setText("-" + (repayCouponAmount2 != null ? FsStringUtils.formatMoney(repayCouponAmount2.longValue()) : null));
                    ActivityFsRepayDetailBinding activityFsRepayDetailBinding26 = repayDetailActivity.binding;
                    TextView textView7 = (activityFsRepayDetailBinding26 != null ? activityFsRepayDetailBinding26 : null).tvActualRepayAmount;
                    Long actualRepayAmount2 = repayResult.getActualRepayAmount();
                    textView7.setText(actualRepayAmount2 != null ? FsStringUtils.formatMoney(actualRepayAmount2.longValue()) : null);
                    // Returning here skips the hiding steps below, which run in every other case.
                    return;
                }
            }
            ActivityFsRepayDetailBinding activityFsRepayDetailBinding27 = repayDetailActivity.binding;
            if (activityFsRepayDetailBinding27 == null) {
                activityFsRepayDetailBinding27 = null;
            }
            // Reached when either amount is zero, negative or missing; both rows are hidden
            // together.
            activityFsRepayDetailBinding27.couponLayout.setVisibility(8);
            ActivityFsRepayDetailBinding activityFsRepayDetailBinding28 = repayDetailActivity.binding;
            (activityFsRepayDetailBinding28 != null ? activityFsRepayDetailBinding28 : null).actualRepayLayout.setVisibility(8);
        }
    }
}
