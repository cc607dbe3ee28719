/*
 * Binds view_wbs_purchase_record, whose root is a ShapeConstraintLayout, into typed fields. The
 * constructor takes a LinearLayout item container, a date text and an AppCompatTextView status.
 * Two texts and a second LinearLayout are set by bind after it builds the instance. Each inflate
 * overload inflates without attaching and delegates to bind, which throws a NullPointerException
 * naming the first missing ID.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

public final class ViewWbsPurchaseRecordBinding implements androidx.viewbinding.ViewBinding {

  /**
   * bind casts rootView to ShapeConstraintLayout, so a layout whose root is any other class throws
   * ClassCastException there.
   */
  @androidx.annotation.NonNull public final com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout rootLayout;

  @androidx.annotation.NonNull public final android.widget.LinearLayout itemContainer;

  @androidx.annotation.NonNull public final android.widget.TextView dateText;

  @androidx.annotation.NonNull public final androidx.appcompat.widget.AppCompatTextView statusText;
    /**
     * tvRecentBuyTitle, tvRecentBuyDesc and recentBuyList start null. Within this class, only bind
     * assigns them, after construction.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvRecentBuyTitle;
    @androidx.annotation.NonNull
    public android.widget.TextView tvRecentBuyDesc;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout recentBuyList;

  public ViewWbsPurchaseRecordBinding(@androidx.annotation.NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout rootLayout,
      @androidx.annotation.NonNull android.widget.LinearLayout itemContainer,
      @androidx.annotation.NonNull android.widget.TextView dateText,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView statusText) {
    this.rootLayout = rootLayout;
    this.itemContainer = itemContainer;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  @Override
  @androidx.annotation.NonNull
  public final android.view.View getRoot() {
    return rootLayout;
  }

    @androidx.annotation.NonNull
    public static ViewWbsPurchaseRecordBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // This passes a null parent and no attach, so the caller receives a detached root.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewWbsPurchaseRecordBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The inflater is given parent for layout params but does not attach, so it returns the
        // new root that bind needs rather than parent.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.view_wbs_purchase_record, parent, false);
        // A true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewWbsPurchaseRecordBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // These lookups come back as View. The casts to LinearLayout, TextView and
        // AppCompatTextView happen at the constructor call.
        android.view.View itemContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.itemContainer);
        if (itemContainerView == null) throw new NullPointerException("Missing required view with ID: itemContainer");
        android.view.View dateTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dateText);
        if (dateTextView == null) throw new NullPointerException("Missing required view with ID: dateText");
        android.view.View statusTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.statusText);
        if (statusTextView == null) throw new NullPointerException("Missing required view with ID: statusText");
        // The instance is built before the three extra lookups. If one of them is missing, the
        // method throws and this instance is dropped.
        ViewWbsPurchaseRecordBinding binding = new ViewWbsPurchaseRecordBinding((com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout) rootView, (android.widget.LinearLayout) itemContainerView, (android.widget.TextView) dateTextView, (androidx.appcompat.widget.AppCompatTextView) statusTextView);
        binding.tvRecentBuyTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvRecentBuyTitle);
        if (binding.tvRecentBuyTitle == null) throw new NullPointerException("Missing required view with ID: tvRecentBuyTitle");
        binding.tvRecentBuyDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvRecentBuyDesc);
        if (binding.tvRecentBuyDesc == null) throw new NullPointerException("Missing required view with ID: tvRecentBuyDesc");
        // recentBuyList is a LinearLayout separate from itemContainer. The generic lookup casts to
        // LinearLayout, so another class under this ID throws ClassCastException before the null
        // check.
        binding.recentBuyList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recentBuyList);
        if (binding.recentBuyList == null) throw new NullPointerException("Missing required view with ID: recentBuyList");
        return binding;
    }
}
