package app.address

import com.torveria.duapp.modules.du_mall_address.list_picker.model.AlAddressWidgetModel

/**
 * The actions of an address-list item (list_picker scene views) that its page answers:
 * AlBaseSceneCallback implements it; AddressSubsidyRebindingHelper shows the page's loading
 * around its rebinding request.
 */
interface AddressActionListener {
    fun onItemClick(model: AlAddressWidgetModel)

    fun onDeleteClick(model: AlAddressWidgetModel, position: Int)

    fun onSetDefaultClick(model: AlAddressWidgetModel, position: Int)

    fun onEditClick(model: AlAddressWidgetModel)

    /** The phone eye icon: shows the number in plain text or masked. */
    fun onPlainTextToggle(model: AlAddressWidgetModel)

    fun onSelectClick(model: AlAddressWidgetModel)

    fun showLoading()

    fun hideLoading()
}
