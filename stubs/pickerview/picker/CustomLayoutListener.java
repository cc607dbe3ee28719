// Stand-in for the outside picker library (com.bigkoo.pickerview, not served by the registry):
// handed the inflated custom picker layout, to wire its own title and buttons.
package picker;

import android.view.View;

public interface CustomLayoutListener {
    void customLayout(View view);
}
