/*
 * Binds the du_share_item_share_icon layout to typed fields: a FrameLayout root with a share icon,
 * a right-side icon, a name label and a right flag label. Unlike the common item binding, it has
 * no bind method and no attach option. Its single inflate call both inflates the layout and
 * resolves the children, and the returned root is never added to parent. A missing required child
 * ends in a NullPointerException naming that child's resource, so no binding is returned with a
 * null field.
 */
package com.example.social_share_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.share.view.TouchDelegateView;

/**
 * 分享面板布局（带右侧角标版）
 */
public final class DuShareItemShareIconBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DuImageLoaderView imgShareIcon;

  @NonNull
  public final ImageView imgRightIcon;

  @NonNull
  public final TextView tvShareName;

  @NonNull
  public final TextView tvRightFlag;

  public DuShareItemShareIconBinding(@NonNull FrameLayout rootView,
      @NonNull DuImageLoaderView imgShareIcon, @NonNull ImageView imgRightIcon,
      @NonNull TextView tvShareName, @NonNull TextView tvRightFlag) {
    this.rootView = rootView;
    this.imgShareIcon = imgShareIcon;
    this.imgRightIcon = imgRightIcon;
    this.tvShareName = tvShareName;
    this.tvRightFlag = tvRightFlag;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DuShareItemShareIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent only supplies layout params here because attachToRoot is false; callers add getRoot()
    // to a container themselves.
    View rootView = inflater.inflate(R.layout.du_share_item_share_icon, parent, false);
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in a fixed order and each assigns id first, so the exception names the first
    // missing child. For example, if tvShareName is absent, the two icon lookups succeed and the
    // message names tvShareName.
    missingId: {
      id = R.id.imgShareIcon;
      DuImageLoaderView imageLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (imageLoaderView == null) {
        break missingId;
      }

      id = R.id.ivRightIcon;
      ImageView rightIconView = ViewBindings.findChildViewById(rootView, id);
      if (rightIconView == null) {
        break missingId;
      }

      id = R.id.tvShareName;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tvRightFlag;
      TextView tvRightFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvRightFlag == null) {
        break missingId;
      }

      // This view must exist for the binding to succeed, but only the other four children are
      // passed to the constructor and kept.
      id = R.id.viewPressState;
      TouchDelegateView viewPressState = ViewBindings.findChildViewById(rootView, id);
      if (viewPressState == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a FrameLayout, otherwise a
      // ClassCastException is thrown.
      return new DuShareItemShareIconBinding((FrameLayout) rootView, imageLoaderView,
          rightIconView, nameView, tvRightFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
