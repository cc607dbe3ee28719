/*
 * Binds a size-table layout holding a column layout and a horizontal scroller. inflate creates the
 * layout, may add it to a parent, and passes the root to bind. bind requires both ids in order and
 * throws on the first one it cannot find. The root is kept as a plain View, and the scroller is
 * stored under one field name only.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.scrollview.HorizontalScrollStateView;

public final class LayoutSizeTableViewMallBinding implements ViewBinding {
   /**
    * Typed plain View, so any root class binds without a cast failure, and callers must cast to
    * reach layout-specific methods.
    */
   @NonNull
   public final View rootView;

   @NonNull
   public final LinearLayout columnsLayout;

   /** The row scroller (horizontalScrollStateView) under the name MallTabView reads. */
   @NonNull
   public final HorizontalScrollStateView itemScrollView;

   /**
    * The scroller parameter keeps its id's name, while the stored field differs.
    */
   public LayoutSizeTableViewMallBinding(@NonNull View rootView,
       @NonNull LinearLayout columnsLayout,
       @NonNull HorizontalScrollStateView horizontalScrollStateView) {
      this.rootView = rootView;
      this.columnsLayout = columnsLayout;
      // No field keeps the horizontalScrollStateView name, so the scroller is reachable only as
      // itemScrollView.
      this.itemScrollView = horizontalScrollStateView;
   }

   @NonNull
   @Override
   public final View getRoot() {
      return rootView;
   }

    @NonNull
    public static LayoutSizeTableViewMallBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSizeTableViewMallBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching with a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_size_table_view_mall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSizeTableViewMallBinding bind(@NonNull View rootView) {
        // The column layout is looked up first, so when both ids are absent the message names
        // columnsLayout.
        View columnsLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.columnsLayout);
        if (columnsLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.columnsLayout));
        }
        View horizontalScrollStateViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.horizontalScrollStateView);
        if (horizontalScrollStateViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.horizontalScrollStateView));
        }
        // The root cast to View cannot fail, unlike the child casts, which throw if the layout
        // uses other classes.
        return new LayoutSizeTableViewMallBinding((View) rootView, (LinearLayout) columnsLayoutView, (HorizontalScrollStateView) horizontalScrollStateViewView);
    }
}
