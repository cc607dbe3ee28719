/*
 * Fills the agreement row of the real-name screen when the agreement list request succeeds. The
 * row is hidden for an empty list; otherwise a grey prefix is followed by blue, clickable
 * agreement titles joined by separators. Each title carries a ProtocolClickableSpan bound to its
 * own model, and the TextView is given a link movement method so those spans receive taps.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.financialstagesdk.model.RealNameAccountAgreementModel;
import com.torveria.duapp.modules.financialstagesdk.utils.ProtocolClickableSpan;

import java.util.List;

import app.span.SpannableTextBuilder;

public final class AgreementCallback extends ToastErrorCallback<List<RealNameAccountAgreementModel>> {
    public final RealNameAuthenticationActivityV2 activity;

    public AgreementCallback(RealNameAuthenticationActivityV2 activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(List<RealNameAccountAgreementModel> models) {
        super.onSuccess(models);
        // A null list returns before the visibility line, so the row keeps whatever visibility it
        // already had.
        if (models == null) {
            return;
        }
        final RealNameAuthenticationActivityV2 activityV2 = this.activity;
        // 0 is View.VISIBLE and 8 is View.GONE.
        activityV2.binding.llAgreement.setVisibility(!models.isEmpty() ? 0 : 8);
        if (!models.isEmpty()) {
            final TextView agreementView = activityV2.binding.agreementText;
            String prefix = activityV2.getString(com.torveria.duapp.modules.financialstagesdk.R.string.financial_sdk_real_name_agree_auth_protocol);
            SpannableTextBuilder builder = new SpannableTextBuilder(agreementView, true);
            builder.append(
                    prefix,
                    new ForegroundColorSpan(
                            ContextCompat.getColor(activityV2, com.torveria.duapp.modules.financialstagesdk.R.color.financial_sdk_8696AC)
                    )
            );
            final int size = models.size();

            int idx = 0;
            for (RealNameAccountAgreementModel agreement : models) {
                String title = agreement.getProtocolTitle();
                // A missing title becomes empty text, which still gets both spans but shows
                // nothing to tap.
                if (title == null)
                    title = "";
                builder.append(
                                title,
                                new ForegroundColorSpan(
                                        ContextCompat.getColor(activityV2, com.torveria.duapp.modules.financialstagesdk.R.color.financial_sdk_4E79FF)
                                ),
                                new ProtocolClickableSpan(agreement, activityV2)
                        );
                // separators between titles: "、" in between, "及" before the last one
                if (size >= 2 && idx != size - 1) {
                    // For three titles A, B and C: index 0 gets 、, index 1 (size - 2) gets 及, and
                    // index 2 gets nothing, giving A、B及C. A single title gets no separator.
                    String separator = idx == size - 2 ? "及" : "、";

                    builder.append(
                            separator,
                            new ForegroundColorSpan(ContextCompat.getColor(activityV2, com.torveria.duapp.modules.financialstagesdk.R.color.financial_sdk_4E79FF))
                    );
                }
                idx++;
            }

            builder.apply();

            // Without LinkMovementMethod the TextView would not dispatch clicks to ClickableSpans.
            // A highlight color of 0 is transparent, so tapping a title shows no selection
            // background.
            agreementView.setMovementMethod(LinkMovementMethod.getInstance());
            agreementView.setHighlightColor(0);
        }
    }
}
