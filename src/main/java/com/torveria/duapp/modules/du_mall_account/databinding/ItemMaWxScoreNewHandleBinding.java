/*
 * Binds a layout with a LinearLayout root, an open button, three image loaders, two FrameLayout
 * containers and a method-name TextView. inflate takes no attach flag: it inflates the layout
 * detached, then checks each required child in a fixed order inside a labelled block. It builds
 * the binding only when all seven children are found. The first missing child ends the search, and
 * its resource id is turned into a readable name for the thrown NullPointerException.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ItemMaWxScoreNewHandleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShapeTextView openButton;

    @NonNull
    public final DuImageLoaderView methodIcon;

    @NonNull
    public final DuImageLoaderView scoreInfoIcon;

    @NonNull
    public final FrameLayout scoreInfoContainer;

    @NonNull
    public final DuImageLoaderView topInfoIcon;

    @NonNull
    public final FrameLayout topInfoContainer;

    @NonNull
    public final TextView methodName;

    public ItemMaWxScoreNewHandleBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView openButton,
            @NonNull DuImageLoaderView methodIcon, @NonNull DuImageLoaderView scoreInfoIcon,
            @NonNull FrameLayout scoreInfoContainer, @NonNull DuImageLoaderView topInfoIcon,
            @NonNull FrameLayout topInfoContainer, @NonNull TextView methodName) {
        this.rootView = rootView;
        this.openButton = openButton;
        this.methodIcon = methodIcon;
        this.scoreInfoIcon = scoreInfoIcon;
        this.scoreInfoContainer = scoreInfoContainer;
        this.topInfoIcon = topInfoIcon;
        this.topInfoContainer = topInfoContainer;
        this.methodName = methodName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMaWxScoreNewHandleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // inflates the item layout without attaching it to the parent
        View root = inflater.inflate(2131493614, parent, false);
        // id holds the id of the child being looked up, so when the block is left early it names
        // the view that was missing. It is declared outside the block so the code after the block
        // can still read it.
        int id;
        // Each break jumps past the return straight to the error path. The block cannot fall off
        // its end, because its last step returns.
        missingId: {
            id = R.id.btnOpen;
            // findChildViewById searches the root's descendants and yields null when no view has
            // that id. The assignment target fixes the type of the result.
            ShapeTextView openButton = ViewBindings.findChildViewById(root, id);
            if (openButton == null) {
                break missingId;
            }

            id = R.id.ivMethodIcon;
            DuImageLoaderView methodIcon = ViewBindings.findChildViewById(root, id);
            if (methodIcon == null) {
                break missingId;
            }

            id = R.id.ivScoreInfo;
            DuImageLoaderView scoreInfoIcon = ViewBindings.findChildViewById(root, id);
            if (scoreInfoIcon == null) {
                break missingId;
            }

            id = R.id.ivScoreInfoContainer;
            FrameLayout scoreInfoContainer = ViewBindings.findChildViewById(root, id);
            if (scoreInfoContainer == null) {
                break missingId;
            }

            id = R.id.ivTopInfo;
            DuImageLoaderView topInfoIcon = ViewBindings.findChildViewById(root, id);
            if (topInfoIcon == null) {
                break missingId;
            }

            id = R.id.ivTopInfoContainer;
            FrameLayout topInfoContainer = ViewBindings.findChildViewById(root, id);
            if (topInfoContainer == null) {
                break missingId;
            }

            id = R.id.tvMethodName;
            TextView methodName = ViewBindings.findChildViewById(root, id);
            if (methodName == null) {
                break missingId;
            }

            // This is reached only when every lookup succeeded, so none of the seven views passed
            // here is null. The cast assumes the layout's top element is a LinearLayout.
            return new ItemMaWxScoreNewHandleBinding((LinearLayout) root, openButton, methodIcon,
                    scoreInfoIcon, scoreInfoContainer, topInfoIcon, topInfoContainer, methodName);
        }
        // getResourceName turns the numeric id into its package:type/name form, for example a name
        // ending in id/ivTopInfo, so the message points at the exact view.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
