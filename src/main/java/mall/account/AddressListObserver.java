/*
 * Bridges an address-list request to MallAccountPresenter's view: a successful payload is cast to
 * UsersAddressListModel and shown, while a failure forwards only its message.
 */
package mall.account;

import com.torveria.duapp.modules.du_mall_account.upload.model.UsersAddressListModel;

import api.model.BaseResponseObserver;

/**
 * Response observer that forwards the address list to the presenter's view
 */
public final class AddressListObserver extends BaseResponseObserver {
    
    public final MallAccountPresenter presenter;
    
    public AddressListObserver(MallAccountPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void onSuccess(Object data) {
        // The cast assumes the payload is a UsersAddressListModel; any other type throws
        // ClassCastException.
        UsersAddressListModel addressList = (UsersAddressListModel) data;
        presenter.view.showAddressList(addressList);
    }
    
    @Override
    public final void onFailure(int code, String msg) {
        // The numeric code is dropped; presenter.view is only set by MallAccountPresenter.attach,
        // so the presenter must be attached before a response arrives.
        presenter.view.onError(msg);
    }
    
    @Override
    public final void onComplete() {
        // No-op
    }
}
