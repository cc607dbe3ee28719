// Stand-in for the outside picker library (com.bigkoo.pickerview, not served by the registry):
// handed the inflated custom layout of a time picker.
package picker;

import android.view.View;

public interface DatePickerLayoutListener {
    void bindDatePickerView(View view);
}
