/*
 * Presenter for the address list view. attach stores the view, creates the MallAccountApi from
 * RestClient's legacy Retrofit and makes a fresh CompositeDisposable; detach disposes that
 * composite.
 */
package mall.account;

import com.torveria.duapp.modules.du_mall_account.net.MallAccountApi;

import app.upload2.AddressListView;
import api.model.RestClient;
import mvp.CleanupCallback;

public final class MallAccountPresenter implements CleanupCallback<AddressListView> {
    
    public AddressListView view;
    public MallAccountApi api;
    public io.reactivex.disposables.Disposable subscription;
    public io.reactivex.disposables.CompositeDisposable compositeDisposable;
    
    public final void attach(Object viewInterface) {
        view = (AddressListView) viewInterface;
        api = RestClient.getInstance()
            .getLegacyRetrofit()
            .create(MallAccountApi.class);
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    }
    
    @Override
    public final void detach() {
        // compositeDisposable is null until attach runs, so detach must follow attach or it throws
        // NullPointerException.
        io.reactivex.disposables.CompositeDisposable disposable = compositeDisposable;
        disposable.dispose();
    }
}
