package merchantview;

import com.torveria.duapp.modules.mall_seller.merchant.apply.model.AdultModel;
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.ServiceTipsV2Model;

import mvp.BaseView;

/** The merchant application's service page as its presenter (MerchantApplyPresenter) drives it. */
public interface MerchantSelectServiceView extends BaseView {
    void showServiceTips(ServiceTipsV2Model tips);

    void showAdult(AdultModel model);
}
