// Stand-in for the outside picker library (com.bigkoo.pickerview, not served by the registry):
// the listener a WheelView reports its newly selected index to.
package picker;

public interface OptionSelectListener {
    void onItemSelected(int index);
}
