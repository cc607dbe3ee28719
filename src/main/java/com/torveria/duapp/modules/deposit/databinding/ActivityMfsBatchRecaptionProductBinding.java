package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.DepositMFSRetrieveTypeView;

/**
 * Three TextViews share one type, so the constructor cannot catch them passed in the wrong order.
 * First, second and third go to the matching fields.
 */
public final class ActivityMfsBatchRecaptionProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTextView;

  /**
   * This is a ConstraintLayout Group, a helper that sets the visibility of the views it references
   * rather than drawing anything itself.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final DepositMFSRetrieveTypeView retrieveTypeView;

  @NonNull
  public final FontText fontText;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  public ActivityMfsBatchRecaptionProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstTextView, @NonNull Group group,
      @NonNull DepositMFSRetrieveTypeView retrieveTypeView, @NonNull FontText fontText,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.group = group;
    this.retrieveTypeView = retrieveTypeView;
    this.fontText = fontText;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
