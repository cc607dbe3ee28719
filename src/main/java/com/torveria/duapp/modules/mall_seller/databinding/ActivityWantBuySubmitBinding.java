/*
 * Holds typed references to the views of the activity_want_buy_submit layout, so callers reach
 * them without doing their own lookups. Either inflate overload expands the layout and passes its
 * root to bind. bind resolves thirteen child views by ID, throws on the first one it cannot find,
 * and only then builds the binding through the constructor. Every field is final and set once, so
 * a binding always points into the single view tree it was bound to; a new tree needs a new
 * binding.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.scrollview.ScrollStateView;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.WBSBottomView;

public final class ActivityWantBuySubmitBinding implements ViewBinding {

   /**
    * The inflated root itself, not a looked-up child. bind casts rootView to ShapeConstraintLayout
    * only after all thirteen child lookups succeed, so a root of another type fails there with
    * ClassCastException.
    */
   @NonNull
   public final ShapeConstraintLayout rootLayout;

   /**
    * Found by its own ID among the root's descendants, even though it has the same class as the
    * root.
    */
   @NonNull
   public final ShapeConstraintLayout clToolbar;

   @NonNull
   public final ShapeConstraintLayout clTopBg;

   @NonNull
   public final ShapeConstraintLayout thirdShapeLayout;

   @NonNull
   public final LinearLayout customAskRoot;

   @NonNull
   public final FrameLayout frameContainer;

   /**
    * Uses a widget class from du_mall_common. The typed local in bind casts the found view to this
    * class, so a view with this ID but another class fails with ClassCastException instead of the
    * NullPointerException used when the ID is absent.
    */
   @NonNull
   public final ScrollStateView scrollStateView;

   /**
    * Typed as WBSBottomView, not as a button class, so the element under the submitButton ID must
    * be a WBSBottomView or a subclass of it.
    */
   @NonNull
   public final WBSBottomView submitButton;

   /**
    * This is the androidx.appcompat Toolbar, so the view found under this ID must be that class or
    * a subclass; a platform android.widget.Toolbar fails the cast in bind.
    */
   @NonNull
   public final Toolbar toolbar;

   /**
    * topBg, topStarLeft and topStarRight share the DuImageLoaderView type but are separate IDs,
    * each checked on its own.
    */
   @NonNull
   public final DuImageLoaderView topBg;

   @NonNull
   public final DuImageLoaderView topStarLeft;

   @NonNull
   public final DuImageLoaderView topStarRight;

   @NonNull
   public final TextView tvFeedback;

   @NonNull
   public final TextView tvMyWant;

   public ActivityWantBuySubmitBinding(@NonNull ShapeConstraintLayout rootLayout,
                                        @NonNull ShapeConstraintLayout clToolbar,
                                        @NonNull ShapeConstraintLayout clTopBg,
                                        @NonNull ShapeConstraintLayout thirdShapeLayout,
                                        @NonNull LinearLayout customAskRoot,
                                        @NonNull FrameLayout frameContainer,
                                        @NonNull ScrollStateView scrollStateView,
                                        @NonNull WBSBottomView submitButton,
                                        @NonNull Toolbar toolbar,
                                        @NonNull DuImageLoaderView topBg,
                                        @NonNull DuImageLoaderView topStarLeft,
                                        @NonNull DuImageLoaderView topStarRight,
                                        @NonNull TextView tvFeedback,
                                        @NonNull TextView tvMyWant) {
       this.rootLayout = rootLayout;
       this.clToolbar = clToolbar;
       this.clTopBg = clTopBg;
       this.thirdShapeLayout = thirdShapeLayout;
       this.customAskRoot = customAskRoot;
       this.frameContainer = frameContainer;
       this.scrollStateView = scrollStateView;
       this.submitButton = submitButton;
       this.toolbar = toolbar;
       this.topBg = topBg;
       this.topStarLeft = topStarLeft;
       this.topStarRight = topStarRight;
       this.tvFeedback = tvFeedback;
       this.tvMyWant = tvMyWant;
   }

    /**
     * Returns the view passed in as rootLayout. After inflate(inflater) this root has no parent;
     * after inflate with attachToParent true, it is already a child of parent.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }


    /**
     * Inflates with attachToRoot false, so a given parent only supplies layout params for the root
     * and does not receive it yet. If attachToParent is true and parent is null, addView throws
     * NullPointerException. The result comes from bind, so a layout that lacks any required ID
     * fails here as well.
     */
    @NonNull
    public static ActivityWantBuySubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.activity_want_buy_submit, parent, false);
        // Adding the root by hand, instead of passing true to LayoutInflater.inflate, keeps root
        // as the inflated view; inflate with attachToRoot true would return parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Gives a detached tree: with no parent, LayoutInflater ignores the root's layout_ attributes,
     * and nothing is attached.
     */
    @NonNull
    public static ActivityWantBuySubmitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Works on any tree already inflated from this layout. It looks up views in field order.
     * Example: if clToolbar and clTopBg are found but thirdShapeLayout is not, it throws
     * NullPointerException with the message "Missing required view with ID: thirdShapeLayout", and
     * the ten later IDs are never searched.
     */
    @NonNull
    public static ActivityWantBuySubmitBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById searches only below rootView and returns null when no
        // descendant has the ID; a non-ViewGroup root also gives null.
        ShapeConstraintLayout clToolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.clToolbar);
        if (clToolbar == null) throw new NullPointerException("Missing required view with ID: clToolbar");
        ShapeConstraintLayout clTopBg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.clTopBg);
        if (clTopBg == null) throw new NullPointerException("Missing required view with ID: clTopBg");
        ShapeConstraintLayout thirdShapeLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.thirdShapeLayout);
        if (thirdShapeLayout == null) throw new NullPointerException("Missing required view with ID: thirdShapeLayout");
        LinearLayout customAskRoot = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.customAskRoot);
        if (customAskRoot == null) throw new NullPointerException("Missing required view with ID: customAskRoot");
        FrameLayout frameContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.frameContainer);
        if (frameContainer == null) throw new NullPointerException("Missing required view with ID: frameContainer");
        ScrollStateView scrollStateView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.scrollStateView);
        if (scrollStateView == null) throw new NullPointerException("Missing required view with ID: scrollStateView");
        WBSBottomView submitButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.submitButton);
        if (submitButton == null) throw new NullPointerException("Missing required view with ID: submitButton");
        Toolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.toolbar);
        if (toolbar == null) throw new NullPointerException("Missing required view with ID: toolbar");
        DuImageLoaderView topBg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.topBg);
        if (topBg == null) throw new NullPointerException("Missing required view with ID: topBg");
        DuImageLoaderView topStarLeft = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.topStarLeft);
        if (topStarLeft == null) throw new NullPointerException("Missing required view with ID: topStarLeft");
        DuImageLoaderView topStarRight = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.topStarRight);
        if (topStarRight == null) throw new NullPointerException("Missing required view with ID: topStarRight");
        TextView tvFeedback = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvFeedback);
        if (tvFeedback == null) throw new NullPointerException("Missing required view with ID: tvFeedback");
        TextView tvMyWant = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvMyWant);
        if (tvMyWant == null) throw new NullPointerException("Missing required view with ID: tvMyWant");
        // The binding is created only here, after every check has passed, so a caller never
        // receives one with a null field.
        return new ActivityWantBuySubmitBinding((ShapeConstraintLayout) rootView, clToolbar, clTopBg, thirdShapeLayout, customAskRoot, frameContainer, scrollStateView, submitButton, toolbar, topBg, topStarLeft, topStarRight, tvFeedback, tvMyWant);
    }
}
