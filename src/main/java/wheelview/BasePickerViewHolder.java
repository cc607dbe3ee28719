package wheelview;

import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.WheelOptions;
import com.melnetec.seller.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The three linked wheels of a picker sheet (ids options1..3 of its view): the second and third
 * follow the selection of the levels above them (WheelOptions).
 */
public class BasePickerViewHolder<T> extends WheelOptions<T> {
    /** The first, second and third wheel. */
    public final WheelView b;
    public final WheelView c;
    public final WheelView d;
    /** Text colour of the centre row and of the other rows, and the row spacing, as set by the sheet. */
    public int k;
    public int j;
    public float n;

    public BasePickerViewHolder(View view, Boolean linkage) {
        super((WheelView) view.findViewById(R.id.options1), (WheelView) view.findViewById(R.id.options2),
                (WheelView) view.findViewById(R.id.options3));
        this.b = wheel1;
        this.c = wheel2;
        this.d = wheel3;
    }

    /** Sets the three levels' items. */
    public void bindData(List l1, List l2, ArrayList l3) {
        c(l1, l2, l3);
    }

    /** The selected index of each wheel. */
    public int[] a() {
        return currentItems();
    }

    /** Selects the given index on each wheel. */
    public void b(int i1, int i2, int i3) {
        select(i1, i2, i3);
    }
}
