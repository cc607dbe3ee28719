/*
 * Observer that shows fetched service tips on the presenter's view, or the error message on
 * failure; it reads presenter.view when each result arrives, so the presenter must be attached by
 * then.
 */
package merchant.apply;

import com.torveria.duapp.modules.mall_seller.merchant.apply.model.ServiceTipsV2Model;

import api.model.BaseResponseObserver;

public final class ServiceTipsCallback extends BaseResponseObserver<ServiceTipsV2Model> {

    public final MerchantApplyPresenter presenter;

    public ServiceTipsCallback(MerchantApplyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ServiceTipsV2Model model) {
        presenter.view.showServiceTips(model);
    }

    @Override
    public void onFailure(int code, String msg) {
        presenter.view.onError(msg);
    }

    @Override
    public void onComplete() {
    }

}
