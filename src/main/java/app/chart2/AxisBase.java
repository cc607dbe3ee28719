/*
 * Base holding an axis's label, grid, axis-line and limit-line settings together with its computed
 * range and label values. computeAxisValues fixes the minimum, maximum and range from data bounds
 * or custom limits. getFormattedLabel and getLongestLabel format the entries array through a
 * formatter that getValueFormatter keeps in step with the decimals setting.
 */
package app.chart2;

import android.graphics.DashPathEffect;

import app.chart.DecimalValueFormatter;
import app.chart.ValueFormatter;

import com.torveria.duapp.libs.MPChart.utils.ChartUtils;

import java.util.ArrayList;

public abstract class AxisBase extends app.chart2.ComponentBase
{
   public int labelCount;
   public int decimals;
   public ValueFormatter valueFormatter;
   public int gridColor;
   public float axisMinimum;
   public float axisMaximum;
   public float axisRange;
   public boolean labelCountForced;
   public boolean customAxisMin;
   public boolean customAxisMax;
   public boolean drawGridLines;
   public float gridWidth;
   public DashPathEffect gridDashPathEffect;
   public boolean drawAxisLine;
   public int axisLineColor;
   public final float labelSpace;
   public float minYOffset;
   public float maxYOffset;
   public float[] entries;
   public int labelCountTarget;
   public final int maxLabelCount;
   public final int minLabelCount;
   public boolean drawLabels;
   /** The smallest step between two labels, in effect while granularityEnabled is set. */
   public float granularity = 1.0F;
   public boolean granularityEnabled;
   public final boolean drawLimitLines;
   public final ArrayList limitLines;

   public final void setLabelCount(int count)
   {
      // Clamps to the range minLabelCount to maxLabelCount, by default 2 to 25: 30 becomes 25, 1
      // becomes 2 and 10 stays 10.
      labelCountTarget = count > maxLabelCount ? maxLabelCount : (count < minLabelCount ? minLabelCount : count);

      labelCountForced = true;
   }

   public void computeAxisValues(float min, float max)
   {

      // Custom limits are used as set; otherwise data bounds are padded by the offsets, so min 10
      // and max 50 with offsets of 2 give 8 and 52.
      float minimum = !customAxisMin ? (min - minYOffset) : axisMinimum;
      float maximum = !customAxisMax ? (max + maxYOffset) : axisMaximum;
      float range = Math.abs(maximum - minimum);
      // A zero span, such as every value being 5, is widened to 4..6, so axisRange ends up 2
      // instead of 0.
      if (range == 0.0f)
      {
         maximum += 1.0f;
         minimum -= 1.0f;
      }

      axisMinimum = minimum;
      axisMaximum = maximum;
      axisRange = Math.abs(maximum - minimum);
   }

   public final String getFormattedLabel(int index)
   {
      // Indices outside entries yield an empty string instead of throwing.
      if (index >= 0 && index < entries.length)
      {
         return this.getValueFormatter().getFormattedValue(entries[index]);
      }

      return "";
   }

   public final String getLongestLabel()
   {
      String longest = "";

      for (int i = 0; i < entries.length; ++i)
      {
         String text = this.getFormattedLabel(i);
         // Only a strictly longer text replaces the current one, so the first of several equally
         // long labels wins.
         if (text != null && longest.length() < text.length())
         {
            longest = text;
         }
      }

      return longest;
   }

   public final ValueFormatter getValueFormatter()
   {
      ValueFormatter formatter = valueFormatter;
      // A missing formatter, or a DecimalValueFormatter whose decimal places differ from decimals,
      // is replaced; a formatter of any other type is kept as is.
      if (formatter == null || formatter instanceof DecimalValueFormatter && ((DecimalValueFormatter) formatter).decimalPlaces != decimals)
      {
         this.valueFormatter = new DecimalValueFormatter(decimals);
      }

      return valueFormatter;
   }

   public AxisBase()
   {
      // These override the ComponentBase field defaults with dp-converted sizes; the base
      // initializers have already run.
      textSize = ChartUtils.convertDpToPixel(10.0F);
      xOffset = ChartUtils.convertDpToPixel(5.0F);
      yOffset = ChartUtils.convertDpToPixel(5.0F);
      this.gridColor = -7829368;
      this.gridWidth = 1.0F;
      this.axisLineColor = -7829368;
      this.labelSpace = 1.0F;
      this.entries = new float[0];
      this.labelCountTarget = 6;
      this.maxLabelCount = 25;
      this.minLabelCount = 2;
      this.drawLabels = true;
      this.drawAxisLine = true;
      this.drawGridLines = true;
      this.drawLimitLines = true;

      this.limitLines = new ArrayList();
   }
}
