/*
 * Binds a countdown made of three AppCompatTextViews on a LinearLayout root. inflate creates the
 * layout and passes the root to bind, which looks the three texts up by id. The constructor stores
 * them and then exposes them again under tv names.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LayoutDiscountCountdownViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView dayText;

  @NonNull
  public final AppCompatTextView hourText;

  @NonNull
  public final AppCompatTextView minuteText;

  /** The same views under the ids their users read. */
  @NonNull
  public final AppCompatTextView tvHour;
  @NonNull
  public final AppCompatTextView tvMinute;
  @NonNull
  public final AppCompatTextView tvSecond;

  public LayoutDiscountCountdownViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView dayText, @NonNull AppCompatTextView hourText,
      @NonNull AppCompatTextView minuteText) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.hourText = hourText;
    this.minuteText = minuteText;
    // tvHour holds the dayText view, tvMinute holds hourText and tvSecond holds minuteText.
    // Writing tvSecond therefore changes the view bound to the minuteText id, and each alias must
    // follow the field it reads.
    this.tvHour = this.dayText;
    this.tvMinute = this.hourText;
    this.tvSecond = this.minuteText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static LayoutDiscountCountdownViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the root is added by hand, so parent must be non-null.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_discount_countdown_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds layout_discount_countdown_view's views (ids are the field names). */
    @NonNull
    public static LayoutDiscountCountdownViewBinding bind(@NonNull View rootView) {
        // All three parameters share one type, so bind's argument order alone decides which id
        // lands in which field. Absent ids are stored as null.
        return new LayoutDiscountCountdownViewBinding((LinearLayout) rootView, (AppCompatTextView) rootView.findViewById(com.melnetec.seller.R.id.dayText), (AppCompatTextView) rootView.findViewById(com.melnetec.seller.R.id.hourText), (AppCompatTextView) rootView.findViewById(com.melnetec.seller.R.id.minuteText));
    }
}
