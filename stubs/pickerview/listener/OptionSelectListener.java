// Stand-in for the outside picker library (com.bigkoo.pickerview, not served by the registry):
// the wheel listener under the second name the picker callers import.
package listener;

public interface OptionSelectListener extends picker.OptionSelectListener {
}
