// Stand-in for the outside picker library (com.bigkoo.pickerview, not served by the registry):
// the custom layout listener under the name the tcc pickers import.
package picker;

public interface PickerCustomLayoutListener extends CustomLayoutListener {
}
