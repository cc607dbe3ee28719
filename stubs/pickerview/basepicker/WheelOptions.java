// Stand-in for the outside picker library (com.bigkoo.pickerview, not served by the registry):
// the data and the three wheels of an options picker, with their style. items2 holds, for each
// first-wheel item, the second wheel's items; items3 the third wheel's for each pair.
package basepicker;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.List;

import picker.OptionSelectListener;

public class WheelOptions<T> {
    public List<T> items1;
    public List<List<T>> items2;
    public List<List<List<T>>> items3;
    public WheelView wheel1;
    public WheelView wheel2;
    public WheelView wheel3;
    /** Whether the second and third wheels follow the one before them. */
    public boolean linkage;
    public float lineSpacingMultiplier;
    public int dividerColor;
    public WheelView.DividerType dividerType;
    public int textColorOut;
    public int textColorCenter;
    /** Set on the second wheel: refreshes the third wheel for the selected pair. */
    public OptionSelectListener itemSelectedListener;
}
