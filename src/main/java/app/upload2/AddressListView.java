/*
 * View contract, on top of BaseView, whose implementer receives a UsersAddressListModel to show.
 */
package app.upload2;

import com.torveria.duapp.modules.du_mall_account.upload.model.UsersAddressListModel;

import mvp.BaseView;

public interface AddressListView extends BaseView {
    void showAddressList(UsersAddressListModel usersAddressListModel);
}
