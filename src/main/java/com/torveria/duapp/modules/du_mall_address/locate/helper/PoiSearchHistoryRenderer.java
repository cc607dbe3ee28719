/*
 * Rebuilds the search-history flow layout from a list of JSON strings, adding one rounded,
 * single-line, ellipsized label for each entry that decodes to a PoiSearchHistoryModel. The caller
 * assigns onItemClick to receive a tapped entry's position and model. With a null binding nothing
 * is shown and the call does nothing.
 */
package com.torveria.duapp.modules.du_mall_address.locate.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.display.ScreenUtils;
import app.textcolor.ViewBackgroundHelper;

import com.torveria.duapp.common.extension.ViewExtensionKt;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.layout.dsl.helper.LayoutDslHelper;
import com.torveria.duapp.modules.du_mall_address.databinding.LayoutAddressPoiSearchHistoryBinding;
import com.torveria.duapp.modules.du_mall_address.model.PoiSearchHistoryModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PoiSearchHistoryRenderer {
   @Nullable
   public final LayoutAddressPoiSearchHistoryBinding binding;
   /**
    * When this is unset, labels still render but taps do nothing.
    */
   @Nullable
   public Function2<? super Integer, ? super PoiSearchHistoryModel, Unit> onItemClick;

   public PoiSearchHistoryRenderer(@Nullable LayoutAddressPoiSearchHistoryBinding binding) {
      super();
      this.binding = binding;
   }

   /** Shows one label per stored history entry (JSON of PoiSearchHistoryModel). */
   public final void renderHistory(@NotNull List<String> historyList) {
      LayoutAddressPoiSearchHistoryBinding binding = this.binding;

      View root;
      if (binding != null) {
         root = binding.rootView;
      } else {
         root = null;
      }

      int index = 0;
      if (root != null) {
         // 0 is VISIBLE and 8 is GONE, so an empty list hides the whole section instead of leaving
         // an empty box.
         root.setVisibility(!historyList.isEmpty() ? 0 : 8);
      }

      if (binding != null) {
         ViewGroup flowLayout = binding.historyFlow;
         if (flowLayout != null) {
            // Clearing first makes repeated calls replace the labels instead of appending
            // duplicates.
            flowLayout.removeAllViews();
            for (String history : historyList) {
               int nextIndex = index + 1;
               // This is Kotlin's indexed-loop guard and fires only if the count passes
               // Integer.MAX_VALUE.
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
               }

               // The context comes from the binding root, which is the same for every entry.
               View itemRoot = binding.rootView;
               Context context;
               if (itemRoot != null) {
                  context = itemRoot.getContext();
               } else {
                  context = null;
               }

               ShapeTextView label;
               PoiSearchHistoryModel model;
               // Entries for which fromJson returns null get no label, but the index still
               // advances. Positions therefore follow the input list, not the visible labels: with
               // three strings where the second fails, the third label reports position 2.
               if (context != null && (model = (PoiSearchHistoryModel) GsonHelper.fromJson(history, PoiSearchHistoryModel.class,
                     "GsonHelper_fromJson")) != null) {
                  label = new ShapeTextView(context);
                  label.setText(model.getTitle());
                  label.setTextSize(12.0F);
                  label.setTextColor(ContextCompat.getColor(context, 2131099906));
                  // dp2px scales the 4dp vertical padding, 6dp horizontal padding and 2dp corners
                  // to screen density.
                  LayoutDslHelper.paddingVertical(ScreenUtils.dp2px(4), label);
                  LayoutDslHelper.paddingHorizontal(ScreenUtils.dp2px(6), label);
                  label.getShapeViewHelper().setNormalBackgroundColor(ContextCompat.getColor(context, 2131099956));
                  ViewBackgroundHelper shapeViewHelper = label.getShapeViewHelper();
                  float cornerRadius = ScreenUtils.dp2px(2);
                  shapeViewHelper.attributes.cornerRadius = cornerRadius;
                  // applyBackground runs after both the color and the corner radius are set on the
                  // helper, so the built background uses them.
                  label.getShapeViewHelper().applyBackground();
                  label.setEllipsize(TextUtils.TruncateAt.END);
                  label.setSingleLine(true);
                  // Copying into finals gives each click lambda its own entry's position and
                  // model.
                  final int position = index;
                  final PoiSearchHistoryModel picked = model;
                  // The 500 ms throttle keeps a quick double tap from firing onItemClick twice.
                  ViewExtensionKt.setThrottledClickListener(label, 500L, () -> {
                     // onItemClick is read at tap time, so a listener assigned after rendering
                     // still receives clicks.
                     Function2<? super Integer, ? super PoiSearchHistoryModel, Unit> onItemClick = this.onItemClick;
                     if (onItemClick != null) {
                        onItemClick.invoke(position, picked);
                     }
                     return Unit.INSTANCE;
                  });
               } else {
                  label = null;
               }

               if (label != null) {
                  flowLayout.addView(label);
               }
               index = nextIndex;
            }
         }
      }

   }
}
