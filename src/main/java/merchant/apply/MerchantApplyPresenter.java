/*
 * Submits a merchant application through SellerApi and routes the result to a
 * MerchantSelectServiceView. attachView must run first, because it binds the view, builds the API
 * from the shared RestClient and creates the CompositeDisposable that submitApply adds to. cleanup
 * disposes that composite, and with it every request still running. The request runs on a new
 * thread, and its success or failure reaches the view on the main thread; each failure is also
 * logged as an event.
 */
package merchant.apply;

import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.modules.mall_seller.http.SellerApi;
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.AdultModel;

import api.model.BaseResponseObserver;
import api.model.RestClient;

import rx.android.scheduler.MainThreadScheduler;

import mvp.CleanupCallback;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import merchantview.MerchantSelectServiceView;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MerchantApplyPresenter implements CleanupCallback<MerchantSelectServiceView> {

    /**
     * Set by attachView and read from the request callbacks, so it must stay attached until
     * cleanup.
     */
    public MerchantSelectServiceView view;

    public SellerApi api;

    public CompositeDisposable disposables;

    /**
     * Holds only the latest submitApply subscription; each call overwrites it, while the composite
     * keeps every one.
     */
    public Disposable requestDisposable;

    /** The service-tips subscription, kept by the service page. */
    public Disposable tipsDisposable;

    public void attachView(Object view) {
        this.view = (MerchantSelectServiceView) view;
        RestClient client = RestClient.getInstance();
        // SellerApi is served by the DEWU_JAVA host, as SellerFacade uses it.
        if (client.dewuJavaRetrofit == null) {
            // Built once and kept on the shared client, so later attaches reuse it.
            client.dewuJavaRetrofit = client.createDewuJavaRetrofit();
        }
        this.api = client.dewuJavaRetrofit.create(SellerApi.class);
        // A fresh composite for each attach; once cleanup has disposed it, RxJava disposes
        // anything added afterwards at once.
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void cleanup() {
        disposables.dispose();
    }

    public void submitApply(
            int applyType,
            int source,
            Integer agreement,
            String sellerTags,
            String brandList,
            String industryList,
            String categoryIdList,
            String bussinessListStr,
            String shoplistStr,
            String certificationUrl,
            String privateCertificationUrl,
            String personAgreementUrl,
            String serviceAgreementUrl,
            String contractUrl,
            int channel,
            boolean promisePrice
    ) {
        // agreement is unboxed here, so it must not be null; only 1 or 2 is sent as given and any
        // other value goes as null, e.g. 3 gives null and 2 gives 2.
        Integer nullable = (agreement == 1 || agreement == 2) ? agreement : null;
        // promisePrice goes out as the text "true" or "false"; subscribeOn puts the call on a new
        // thread and observeOn brings the callbacks back to the main thread.
        requestDisposable = api.consentAgreement(
                applyType,
                source,
                nullable,
                sellerTags,
                brandList,
                industryList,
                categoryIdList,
                bussinessListStr,
                shoplistStr,
                certificationUrl,
                privateCertificationUrl,
                personAgreementUrl,
                serviceAgreementUrl,
                contractUrl,
                channel,
                String.valueOf(promisePrice)
        )
                .observeOn(MainThreadScheduler.getMainScheduler())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(
                        new BaseResponseObserver<AdultModel>() {
                            @Override
                            public void onSuccess(AdultModel model) {
                                view.showAdult(model);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                view.onError(msg);
                                // The event payload: type "1", the failure code as text, and the
                                // message.
                                Map.Entry[] entries = {
                                        new AbstractMap.SimpleEntry<>("type", "1"),
                                        new AbstractMap.SimpleEntry<>("errorCode", code + ""),
                                        new AbstractMap.SimpleEntry<>("errorMsg", msg)
                                };
                                HashMap map = new HashMap<>(3);
                                // Copies the entries into the map and rejects a repeated key as
                                // Map.of would; the three keys differ, so all three are kept.
                                for (Map.Entry entry : entries) {
                                    Object key = entry.getKey();
                                    if (map.put(key, entry.getValue()) != null) {
                                        throw new IllegalArgumentException("duplicate key: " + key);
                                    }
                                }
                                BM.mall().logMap("mall_merchant_apply_failure", Collections.unmodifiableMap(map));
                            }

                            @Override
                            public void onComplete() {

                            }
                        }
                );
        // Tracked so that cleanup can cancel it.
        disposables.add(requestDisposable);
    }
}
