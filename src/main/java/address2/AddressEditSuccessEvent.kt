/*
 * Data-class wrapper around a UsersAddressModel that may be null.
 */
package address2

import com.torveria.model.UsersAddressModel

data class AddressEditSuccessEvent(
    val addressModel: UsersAddressModel?
)
