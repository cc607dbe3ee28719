/*
 * Binds a filter-menu layout whose frame root holds a content area, a top area, a container, the
 * filter menu widget, a top view, a mask and a menu background. inflate creates the layout, may
 * add it to a parent, and passes the root to bind. bind requires all seven ids in turn and fails
 * on the first one it cannot find. Five of the views are also published under second names that
 * point at the same objects, while maskView and menuBackground have one name each.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.search.widget.UniversalFilterMenu;

public final class LayoutUniversalMenuFilterBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   /**
    * Typed plain View, so the layout may use any class for clCon without a cast failure.
    */
   @NonNull
   public final View clCon;

   @NonNull
   public final FrameLayout container;

   @NonNull
   public final UniversalFilterMenu filterMenuView;

   @NonNull
   public final View layoutTopArea;

   @NonNull
   public final View viewTop;

   @NonNull
   public final View maskView;

   @NonNull
   public final View menuBackground;

   /** The same views under the ids their users read. */
   @NonNull
   public final View emptyView;

   @NonNull
   public final UniversalFilterMenu menuFilterView;

   @NonNull
   public final View menuLayout;

   @NonNull
   public final FrameLayout menuContainer;

   @NonNull
   public final View spaceViewBottom;

   /**
    * Parameters follow bind's lookup order, with layoutTopArea second, not the field order. Five
    * of them are plain View, so a view passed in the wrong View slot still compiles.
    */
   public LayoutUniversalMenuFilterBinding(@NonNull FrameLayout rootView, @NonNull View clCon,
       @NonNull View layoutTopArea, @NonNull FrameLayout container,
       @NonNull UniversalFilterMenu filterMenuView, @NonNull View viewTop, @NonNull View maskView,
       @NonNull View menuBackground) {
      this.rootView = rootView;
      this.clCon = clCon;
      this.container = container;
      this.filterMenuView = filterMenuView;
      this.layoutTopArea = layoutTopArea;
      this.viewTop = viewTop;
      this.maskView = maskView;
      this.menuBackground = menuBackground;
      // Aliases read the fields through this, so they must come after the assignments above.
      this.emptyView = this.viewTop;
      this.menuFilterView = this.filterMenuView;
      // menuLayout is clCon and spaceViewBottom below is layoutTopArea, so the alias names do not
      // match the ids they hold.
      this.menuLayout = this.clCon;
      this.menuContainer = this.container;
      this.spaceViewBottom = this.layoutTopArea;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return rootView;
   }

    @NonNull
    public static LayoutUniversalMenuFilterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUniversalMenuFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachment is the explicit addView, and
        // bind always receives the inflated root.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_universal_menu_filter, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUniversalMenuFilterBinding bind(@NonNull View rootView) {
        // findChildViewById searches below rootView; the first of the seven ids that is absent is
        // the one named in the exception.
        View clConView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.clCon);
        if (clConView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.clCon));
        }
        View layoutTopAreaView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.layoutTopArea);
        if (layoutTopAreaView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.layoutTopArea));
        }
        View containerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.container);
        if (containerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.container));
        }
        // The filter menu must be a UniversalFilterMenu, or the cast in the constructor call
        // throws.
        View filterMenuViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.filterMenuView);
        if (filterMenuViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.filterMenuView));
        }
        View viewTopView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.viewTop);
        if (viewTopView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.viewTop));
        }
        View maskViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.maskView);
        if (maskViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.maskView));
        }
        View menuBackgroundView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.menuBackground);
        if (menuBackgroundView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.menuBackground));
        }
        // maskView and menuBackground need no cast because their parameters are plain View; the
        // root must be a FrameLayout.
        return new LayoutUniversalMenuFilterBinding((FrameLayout) rootView, (View) clConView, (View) layoutTopAreaView, (FrameLayout) containerView, (UniversalFilterMenu) filterMenuViewView, (View) viewTopView, maskViewView, menuBackgroundView);
    }
}
