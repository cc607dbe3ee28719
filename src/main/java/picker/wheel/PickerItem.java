/*
 * Contract for items that supply their own display text for a wheel.
 */
package picker.wheel;

/**
 * Wheel item
 */

public interface PickerItem {

    String getPickerViewText();

}
