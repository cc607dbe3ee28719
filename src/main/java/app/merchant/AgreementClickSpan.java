/*
 * Clickable span for one merchant agreement title: a tap opens the agreement's protocol URL in a
 * titled browser page, and the tap is reported to the Sensors Data click tracker each time.
 */
package app.merchant;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.router.RouterHelper;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.MerchantAgreementModel;

import org.jetbrains.annotations.NotNull;

public final class AgreementClickSpan extends ClickableSpan {

    public final MerchantAgreementModel agreement;
    public final Activity activity;

    public AgreementClickSpan(MerchantAgreementModel agreement, FragmentActivity activity) {
        this.agreement = agreement;
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(@NotNull View widget) {
        // Without a non-empty protocol URL, a tap opens nothing; a null title becomes an empty
        // string before routing.
        if (agreement.getProtocolUrl() != null && agreement.getProtocolUrl().length() != 0) {
            String url = agreement.getProtocolUrl();
            String title = agreement.getProtocolTitle();
            if (title == null) {
                title = "";
            }
            RouterHelper.openBrowserWithTitle(activity, url, title);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    /**
     * The empty body keeps ClickableSpan from applying its link color and underline, so the
     * ForegroundColorSpan that AgreementTextBuilder adds decides the title's look.
     */
    @Override
    public final void updateDrawState(@NotNull TextPaint ds) {
        // 不应用默认的链接样式
    }
}
