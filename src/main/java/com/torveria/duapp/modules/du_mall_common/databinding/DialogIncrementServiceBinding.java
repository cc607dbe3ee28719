/*
 * Binds the increment service dialog: a LinearLayout root with six children found by ids that
 * match their field names. bind resolves the children in declared order, throws
 * NullPointerException on the first missing one, casts them and passes them to the constructor.
 * The constructor stores them and points a second set of six fields at the same views. The inflate
 * overloads create the tree and then call bind, so both ways in end in the same constructor.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;

public final class DialogIncrementServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout serviceContainer;

  @NonNull
  public final RecyclerView serviceList;

  /**
   * A FontText, so the cast in bind fails if the layout places another text widget under
   * titleView.
   */
  @NonNull
  public final FontText titleView;

  @NonNull
  public final TextView descriptionView;

  /**
   * Typed only as View, so its cast can never fail.
   */
  @NonNull
  public final View dividerView;

  /** The same views under the ids their users read. */
  @NonNull
  public final ConstraintLayout clServiceAmount;
  @NonNull
  public final LinearLayout purchaseContainer;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final FontText tvServiceAmount;
  @NonNull
  public final TextView tvServiceCount;
  @NonNull
  public final View viewLine;

  /**
   * Takes seven views but fills thirteen fields, since the six aliases are derived from the stored
   * fields.
   */
  public DialogIncrementServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout serviceContainer,
      @NonNull RecyclerView serviceList, @NonNull FontText titleView,
      @NonNull TextView descriptionView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.serviceContainer = serviceContainer;
    this.serviceList = serviceList;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.dividerView = dividerView;
    // Each alias is read from the field just set, so it and its field always hold the same object;
    // all are final, so they cannot drift apart later.
    this.clServiceAmount = this.contentLayout;
    this.purchaseContainer = this.serviceContainer;
    this.recyclerView = this.serviceList;
    this.tvServiceAmount = this.titleView;
    this.tvServiceCount = this.descriptionView;
    this.viewLine = this.dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static DialogIncrementServiceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // A null parent means no layout params from a parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogIncrementServiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the addView below is the only attach; true with a null parent
        // throws NullPointerException there.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_increment_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A failing bind after the attach leaves the root inside parent while the exception
        // propagates.
        return bind(root);
    }

    @NonNull
    public static DialogIncrementServiceBinding bind(@NonNull View rootView) {
        // Searches the root's descendants only, never the root itself.
        View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.contentLayout));
        }
        View serviceContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.serviceContainer);
        if (serviceContainerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.serviceContainer));
        }
        View serviceListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.serviceList);
        if (serviceListView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.serviceList));
        }
        View titleViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleView);
        if (titleViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleView));
        }
        View descriptionViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.descriptionView);
        if (descriptionViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.descriptionView));
        }
        View dividerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dividerView);
        if (dividerViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.dividerView));
        }
        // The root is cast to LinearLayout and each child to its field type; a mismatch throws
        // ClassCastException only after all six lookups succeed.
        return new DialogIncrementServiceBinding((LinearLayout) rootView, (ConstraintLayout) contentLayoutView, (LinearLayout) serviceContainerView, (RecyclerView) serviceListView, (FontText) titleViewView, (TextView) descriptionViewView, (View) dividerViewView);
    }
}
