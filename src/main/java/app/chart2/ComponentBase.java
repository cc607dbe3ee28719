/*
 * Shared enable flag, offsets, text size and colour for chart components.
 */
package app.chart2;

import android.graphics.Color;

import com.torveria.duapp.libs.MPChart.utils.ChartUtils;

public abstract class ComponentBase {
    public boolean enabled = true;
    public float xOffset = 5.0F;
    public float yOffset = 5.0F;
    public float textSize = ChartUtils.convertDpToPixel(10.0F);
    public int textColor = Color.BLACK;

    /**
     * Clamps the size to 6..24 dp before converting, so 30 stores the pixel value of 24 dp.
     */
    public final void setTextSize(float size) {
      if(size > 24.0F) {
         size = 24.0F;
      }
      if(size < 6.0F) {
         size = 6.0F;
      }

      this.textSize = ChartUtils.convertDpToPixel(size);
   }

   /**
    * Unlike setTextSize, the offset is converted without clamping.
    */
   public final void setYOffset(float offset) {
      this.yOffset = ChartUtils.convertDpToPixel(offset);
   }
}
