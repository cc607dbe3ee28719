/*
 * Callback that receives the map address picker's result once the user confirms it.
 */
package app.address.picker;

import com.torveria.model.location.MapAddressPickerResult;

import org.jetbrains.annotations.NotNull;

public interface AddressConfirmListener {
    void onAddressConfirmed(@NotNull MapAddressPickerResult result);
}
