/*
 * Builds the agreement consent line in a TextView: a lead-in phrase, then each agreement title
 * with its own color span and an AgreementClickSpan, joined by '、' and by '及' before the last
 * title. The lead-in and the separators share one color, and the titles use another. Every piece
 * is collected in the SpannableTextBuilder before apply() runs.
 */
package app.merchant;

import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.utils.SpannableTextBuilder;
import com.torveria.duapp.modules.mall_seller.R;
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.MerchantAgreementModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AgreementTextBuilder {

    public static void applyAgreementText(
            @NotNull FragmentActivity activity,
            @NotNull TextView view,
            @Nullable List<MerchantAgreementModel> list
    ) {
        int index = 0;
        int count;
        SpannableTextBuilder builder = new SpannableTextBuilder(view, true);
        builder.append("我已阅读并同意签署",
                new ForegroundColorSpan(
                        ContextCompat.getColor(activity, R.color.color_999999_888888)));

        // A null list counts as zero entries, which leaves only the lead-in phrase.
        if (null != list) {
            count = list.size();
        } else {
            count = 0;
        }

        if (null != list) {
            for (MerchantAgreementModel protocol : list) {
                int i = index + 1;
                // The index turns negative only if counting wraps past Integer.MAX_VALUE, and
                // throwIndexOverflow reports that case.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                String title = protocol.getProtocolTitle();
                if (title == null) {
                    title = "";
                }
                builder.append(title, new ForegroundColorSpan(
                                ContextCompat.getColor(view.getContext(), R.color.color_20cfe6_20cfe6)),
                        new AgreementClickSpan(protocol, activity));

                // Example with titles A, B and C (count 3): index 0 adds '、', index 1 equals count
                // - 2 and adds '及', and index 2 adds nothing, which gives A、B及C. A single title
                // gets no separator.
                if (count >= 2 && index != count - 1) {
                    if (index == count - 2) {
                        builder.append("及",
                                new ForegroundColorSpan(
                                        ContextCompat.getColor(activity, R.color.color_999999_888888)));
                    } else {
                        builder.append("、",
                                new ForegroundColorSpan(
                                        ContextCompat.getColor(activity, R.color.color_999999_888888)));
                    }
                }

                index = i;
            }
        }
        builder.apply();
        // ClickableSpans receive taps only when the TextView uses a movement method such as
        // LinkMovementMethod.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
