/*
 * Callback that receives the map address picker's result when an address is picked.
 */
package app.address.picker;

import com.torveria.model.location.MapAddressPickerResult;

import org.jetbrains.annotations.NotNull;

public interface AddressPickedListener {
    void onAddressPicked(@NotNull MapAddressPickerResult result);
}
