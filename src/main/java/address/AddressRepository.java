/*
 * Looks up a stored address by id, which may return null, and triggers a refresh.
 */
package address;

import com.torveria.model.UsersAddressModel;

import org.jetbrains.annotations.Nullable;

public interface AddressRepository {
  @Nullable
  UsersAddressModel getAddress(long id);

  void refresh();
}
