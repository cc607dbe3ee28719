/*
 * Tooltip-style popup that sizes itself to its content and uses a transparent background. It
 * inflates a layout containing a triangle pointer and a text view, which is exposed as tipsContent
 * so callers can set the tip text.
 */
package ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.melnetec.seller.R;
import com.torveria.duapp.common.ui.BasePopupWindowV2;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.modules.du_mall_common.widget.TriangleView;

import org.jetbrains.annotations.Nullable;

public final class TipsPopupWindow extends BasePopupWindowV2 {

  @Nullable public final ShapeTextView tipsContent;

  public TipsPopupWindow(@Nullable Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // -2 is WRAP_CONTENT, applied to both height and width.
    this.setHeight(-2);
    this.setWidth(-2);
    // Colour 0 is fully transparent, leaving only the inflated layout visible.
    this.setBackgroundDrawable(new ColorDrawable(0));
    this.setContentView(LayoutInflater.from(context).inflate(2131494438, null, false));
    this.setContentView(this.getContentView());
    TriangleView tipsTriangleIcon = (TriangleView) this.getContentView().findViewById(R.id.tipsTriangleIcon);
    this.tipsContent = (ShapeTextView) this.getContentView().findViewById(R.id.tipsContent);
  }
}
