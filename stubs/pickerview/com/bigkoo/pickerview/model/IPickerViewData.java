// Stand-in for the outside picker library (com.bigkoo.pickerview, not served by the registry):
// an item a wheel shows by its text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
