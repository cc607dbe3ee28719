/*
 * Callback interface through which an address screen reports a selected address, changed
 * parameters, an edited or cleared address, and toggling of the default flag.
 */
package address;

import com.torveria.model.UsersAddressModel;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AddressCallback {
  void onAddressSelected(@NotNull UsersAddressModel address);

  void onParamsChanged(@NotNull LinkedHashMap params);

  void onAddressChanged(@Nullable UsersAddressModel address);

  void onDefaultChanged(boolean isDefault);
}
