/*
 * Binds a size-table layout that is inflated straight into a caller's container, keeping the
 * header column row and the horizontal scroller, with the scroller also reachable as scrollView.
 * Its only factory always attaches and then searches the container itself, so the binding's root
 * is that container. A labelled block collects the three lookups so one throw after it reports
 * whichever id was absent.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.modules.du_mall_common.widget.scrollview.HorizontalScrollStateView;

public final class LayoutSizeTableViewMallV2Binding implements ViewBinding {
   @NonNull
   public final View rootView;

   @NonNull
   public final LinearLayout columnsLayout;

   @NonNull
   public final HorizontalScrollStateView horizontalScrollStateView;

   /** The same views under the ids their users read. */
   @NonNull
   public final HorizontalScrollStateView scrollView;

   public LayoutSizeTableViewMallV2Binding(@NonNull View rootView,
       @NonNull LinearLayout columnsLayout,
       @NonNull HorizontalScrollStateView horizontalScrollStateView) {
      this.rootView = rootView;
      this.columnsLayout = columnsLayout;
      this.horizontalScrollStateView = horizontalScrollStateView;
      // scrollView reads the field through this, so it must stay after the assignment above.
      this.scrollView = this.horizontalScrollStateView;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

   @NonNull
   public static LayoutSizeTableViewMallV2Binding inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup parent) {
    // An explicit check, because @NonNull is not enforced at run time; a null parent fails before
    // anything is inflated.
    if (parent == null) throw new NullPointerException("parent");
    // The two-argument inflate attaches the new layout to parent, so every lookup below searches
    // parent's children, not a separate root.
    inflater.inflate(2131494268, parent);
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed; only
    // full success returns from inside.
    missingView: {
      // The view under itemHeadColumns becomes the columnsLayout field.
      id = R.id.itemHeadColumns;
      LinearLayout columnsLayout = (LinearLayout) ViewBindings.findChildViewById(parent, id);
      if (columnsLayout == null) {
          break missingView;
      }

      // The row tabs container is required too; a layout lacking itemRowTabs ends in the throw
      // below.
      id = R.id.itemRowTabs;
      LinearLayout rowTabs = (LinearLayout) ViewBindings.findChildViewById(parent, id);
      if (rowTabs == null) {
          break missingView;
      }

      id = R.id.itemScrollView;
      HorizontalScrollStateView horizontalScrollStateView = (HorizontalScrollStateView) ViewBindings.findChildViewById(parent, id);
      if (horizontalScrollStateView == null) {
          break missingView;
      }
      // parent is passed as the root, so getRoot returns the caller's container and not the
      // inflated layout.
      return new LayoutSizeTableViewMallV2Binding(parent, columnsLayout, horizontalScrollStateView);
    }
    // Reached only through a break, e.g. if itemScrollView is absent, the message ends in
    // id/itemScrollView.
    throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
   }
}
