/*
 * A RoundedImageView that can let an AspectRatioHelper rewrite its measure specs before normal
 * measuring runs. Only the two constructors that take an AttributeSet create the helper. A view
 * built from a Context alone has no helper and measures like a plain RoundedImageView.
 */
package com.torveria.duapp.common.view;

import android.content.Context;
import android.util.AttributeSet;

import aspectratio.AspectRatioHelper;
import aspectratio.AspectRatioView;

import com.torveria.duapp.common.widget.RoundImageview.RoundedImageView;

/**
 * RoundedRatioImageView is a view that displays an aspect ratio sized RoundedImageView
 */
@Deprecated
public class RoundedRatioImageView extends RoundedImageView
    implements AspectRatioView {

  public AspectRatioHelper ratioHelper;

  public RoundedRatioImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    
    ratioHelper = new AspectRatioHelper<RoundedRatioImageView>(this, attrs);
  }

  public RoundedRatioImageView(Context context) {
    super(context);
  }

  public RoundedRatioImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    
    ratioHelper = new AspectRatioHelper<RoundedRatioImageView>(this, attrs);
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (ratioHelper != null) {
      // The helper computes new specs from the incoming ones and exposes them as fields, which
      // replace the parameters before super.onMeasure.
      ratioHelper.measure(widthMeasureSpec, heightMeasureSpec);
      widthMeasureSpec = ratioHelper.widthMeasureSpec;
      heightMeasureSpec = ratioHelper.heightMeasureSpec;
    }

    // NOTE. super.setMeasuredDimension() is called down the line
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
