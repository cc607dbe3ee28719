/*
 * Runs the service-selection step of the merchant application. The seller chooses whether
 * seven-day unconditional return is supported. If it is not, the seller picks one of two
 * after-sale options whose labels and type codes come from the server. initData attaches a
 * MerchantApplyPresenter and starts the tips request. showServiceTips fills in the texts and
 * resets the choice when tips are delivered. onViewClick keeps the choices mutually exclusive, and
 * updateSelectionStyle mirrors them in bold text and in the submit button's enabled state.
 * Submitting first checks the user's age, then either sends a modify request through the presenter
 * or moves the host activity on to the return-address form.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melnetec.seller.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.helper.ViewHelper;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.ui.BaseFragment;
import com.torveria.duapp.modules.du_mall_address.fragment.MerchantFillAddressNewFragment;
import com.torveria.duapp.modules.du_mall_common.router.MallServices;
import com.torveria.duapp.modules.du_mall_common.router.service.IMallAddressService;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.mall_seller.http.SellerFacade;
import com.torveria.duapp.modules.mall_seller.merchant.apply.activity.MerchantApplyNewActivity;
import com.torveria.duapp.modules.mall_seller.merchant.apply.activity.AddressSelectListener;
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.AdultModel;
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.ServiceTipsV2Model;

import merchantview.MerchantSelectServiceView;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import app.log2.AppLogger;
import merchant.apply.MerchantApplyPresenter;
import merchant.apply.ServiceTipsCallback;
import app.safety.SafetyUtil;
import rx.android.scheduler.MainThreadScheduler;

public class MerchantSelectServiceNewFragment extends BaseFragment implements MerchantSelectServiceView {

    public TextView sevenDayDesc;
    public TextView supportSevenDay;

    public TextView notSupportSevenDay;
    public TextView afterSaleText;
    public LinearLayout afterSaleTitle1Layout;
    public LinearLayout afterSaleTitle2Layout;

    public TextView afterSaleButton1Title;
    public TextView afterSaleButton1Hint;
    public TextView afterSaleButton2Title;
    public TextView afterSaleButton2Hint;

    public TextView submitButton;
    /**
     * Created in initData; the tips request and the modify submission both go through it.
     */
    public MerchantApplyPresenter presenter;
    /**
     * Read from the "isModify" argument and false when it is absent. When true, the submit button
     * is relabelled and submit sends the choice directly instead of opening the address form.
     */
    public boolean isModify;
    /**
     * Index 0 belongs to after-sale option 1 and index 1 to option 2. An entry stays 0 until
     * showServiceTips receives the matching button.
     */
    public final int[] buttonTypes = new int[2];


    @Override
    public final int getLayoutResId() {
        return 2131493438;
    }

    /**
     * Left empty; the views are bound in originalOnViewCreated instead.
     */
    @Override
    public final void initView() {

    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Without arguments, isModify keeps its default of false.
        if (getArguments() != null) {
            isModify = this.getArguments().getBoolean("isModify", false);
        }
        if (isModify) {
            submitButton.setText("提交");
        }
        // The presenter is attached to this view before the request is built. Adding it to the
        // inherited callbacks list ties it to the fragment.
        presenter=new MerchantApplyPresenter();
        presenter.attachView(this);
        callbacks.add(presenter);
        // Load the service tips and keep the subscription so it can be disposed with the presenter
        Disposable disposable = presenter.tipsDisposable = presenter.api.getSelectServiceTips()
                .observeOn(MainThreadScheduler.getMainScheduler())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new ServiceTipsCallback(presenter));
        // The subscription is kept both in tipsDisposable and in the presenter's disposables.
        // Results are observed on the scheduler from MainThreadScheduler, while the request itself
        // runs on a new thread.
        presenter.disposables.add(disposable);
        // Shows "not supported" until the tips arrive. showServiceTips then resets the selection
        // from the server value.
        notSupportSevenDay.setSelected(true);
        // Restyles for this default; with only not-supported selected and no after-sale option
        // chosen, submit is left disabled.
        updateSelectionStyle();
    }

    /**
     * Binds every view the class later dereferences and routes the five clickable views to
     * onViewClick, then calls the superclass last. initData, updateSelectionStyle and
     * showServiceTips all read these fields, so none of them may run before this binding.
     */
    public static void originalOnViewCreated(MerchantSelectServiceNewFragment fragment, View view, Bundle savedInstanceState) {
        fragment.sevenDayDesc = view.findViewById(R.id.tv_seven_day_desc);
        fragment.supportSevenDay = view.findViewById(R.id.tv_support_seven_day);
        fragment.notSupportSevenDay = view.findViewById(R.id.tv_not_support_seven_day);
        fragment.submitButton = view.findViewById(R.id.tv_submit);

        fragment.afterSaleTitle1Layout = view.findViewById(R.id.llAfterSaleTitle1);
        fragment.afterSaleTitle2Layout = view.findViewById(R.id.llAfterSaleTitle2);
        fragment.afterSaleText = view.findViewById(R.id.tvAfterSale);
        fragment.afterSaleButton1Title = view.findViewById(R.id.btAfterSaleTitle1);
        fragment.afterSaleButton1Hint = view.findViewById(R.id.btAfterSaleHint1);
        fragment.afterSaleButton2Title = view.findViewById(R.id.btAfterSaleTitle2);
        fragment.afterSaleButton2Hint = view.findViewById(R.id.btAfterSaleHint2);
        fragment.supportSevenDay.setOnClickListener(fragment::onViewClick);
        fragment.notSupportSevenDay.setOnClickListener(fragment::onViewClick);
        fragment.submitButton.setOnClickListener(fragment::onViewClick);
        fragment.afterSaleTitle1Layout.setOnClickListener(fragment::onViewClick);
        fragment.afterSaleTitle2Layout.setOnClickListener(fragment::onViewClick);
        fragment.super_onViewCreated(view, savedInstanceState);
    }

    /**
     * A static method cannot call super, so each original goes through a private super_ helper to
     * reach the Fragment implementation.
     */
    public static void originalOnCreate(MerchantSelectServiceNewFragment fragment, Bundle savedInstanceState) {
        fragment.super_onCreate(savedInstanceState);
    }

    public static void originalOnStart(MerchantSelectServiceNewFragment fragment) {
        fragment.super_onStart();
    }

    public static View originalOnCreateView(MerchantSelectServiceNewFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return fragment.super_onCreateView(inflater, container, savedInstanceState);
    }

    public static void originalOnResume(MerchantSelectServiceNewFragment fragment) {
        fragment.super_onResume();
    }

    // Submit is enabled once seven-day return is chosen, or an after-sale option is chosen without it
    public final void updateSelectionStyle() {
        // Bold marks the selected choice through the paint's fake-bold flag.
        if (supportSevenDay.isSelected()) {
            supportSevenDay.getPaint().setFakeBoldText(true);
        } else {
            supportSevenDay.getPaint().setFakeBoldText(false);
        }
        if (notSupportSevenDay.isSelected()) {
            notSupportSevenDay.getPaint().setFakeBoldText(true);
            // The after-sale titles are restyled only while not-supported is selected. When
            // seven-day return is chosen they keep their last weight, but onViewClick and
            // showServiceTips hide them.
            if (afterSaleTitle1Layout.isSelected()) {
                afterSaleButton1Title.getPaint().setFakeBoldText(true);
            } else {
                afterSaleButton1Title.getPaint().setFakeBoldText(false);
            }
            if (afterSaleTitle2Layout.isSelected()) {
                afterSaleButton2Title.getPaint().setFakeBoldText(true);
            } else {
                afterSaleButton2Title.getPaint().setFakeBoldText(false);
            }
        } else {
            notSupportSevenDay.getPaint().setFakeBoldText(false);
        }
        // Example: not-supported with option 2 selected gives false || (true && (false || true)) =
        // true. Not-supported with neither option gives false, which disables submit.
        submitButton.setEnabled(supportSevenDay.isSelected() || (notSupportSevenDay.isSelected() && (afterSaleTitle1Layout.isSelected() || afterSaleTitle2Layout.isSelected())));

    }

    /**
     * Dispatches all five clickable views by id. Each choice branch changes state only when the
     * tapped view is not already selected, then restyles. The last line reports every click,
     * including unmatched ids.
     */
    @SensorsDataInstrumented
    public final void onViewClick(View view) {
        if (view.getId() == R.id.tv_support_seven_day) {
            if (!supportSevenDay.isSelected()) {
                supportSevenDay.setSelected(true);
                notSupportSevenDay.setSelected(false);
                afterSaleText.setVisibility(View.GONE);
                afterSaleTitle1Layout.setVisibility(View.GONE);
                afterSaleTitle2Layout.setVisibility(View.GONE);
            }
            updateSelectionStyle();
        } else if (view.getId() == R.id.tv_not_support_seven_day) {
            // Switching to not-supported shows the after-sale rows and clears both options, so one
            // must be picked again before submit is enabled.
            if (!notSupportSevenDay.isSelected()) {
                notSupportSevenDay.setSelected(true);
                supportSevenDay.setSelected(false);
                afterSaleText.setVisibility(View.VISIBLE);
                afterSaleTitle1Layout.setVisibility(View.VISIBLE);
                afterSaleTitle2Layout.setVisibility(View.VISIBLE);
                afterSaleTitle1Layout.setSelected(false);
                afterSaleTitle2Layout.setSelected(false);
            }
            updateSelectionStyle();
        } else if (view.getId() == R.id.llAfterSaleTitle1) {
            // Options 1 and 2 exclude each other: selecting one deselects the other.
            if (!afterSaleTitle1Layout.isSelected()) {
                afterSaleTitle1Layout.setSelected(true);
                afterSaleTitle2Layout.setSelected(false);
            }
            updateSelectionStyle();
        } else if (view.getId() == R.id.llAfterSaleTitle2) {
            if (!afterSaleTitle2Layout.isSelected()) {
                afterSaleTitle2Layout.setSelected(true);
                afterSaleTitle1Layout.setSelected(false);
            }
            updateSelectionStyle();
        } else if (view.getId() == R.id.tv_submit) {
            // The age check is asynchronous. The tracking call below fires at once, before any
            // result, whatever that result turns out to be.
            SellerFacade.INSTANCE.getUserProveResult(new ToastErrorCallback<AdultModel>(this) {
                @Override
                public void onSuccess(AdultModel model) {
                    super.onSuccess(model);
                    // A null model or a dead activity drops the response, so a late reply after
                    // leaving the screen changes nothing.
                    if (model != null && SafetyUtil.isActivityAlive(getActivity())) {
                        if (model.isAdult()) {
                            AppLogger.tag("merchant apply").error("user prove success");
                            // -1 stands for no after-sale type and remains when seven-day return
                            // is selected. Example: not-supported with option 2 chosen, and tips
                            // having set buttonTypes[1] to 5, gives afterSaleType 5.
                            int afterSaleType = -1;
                            if (notSupportSevenDay.isSelected()){
                                if (afterSaleTitle1Layout.isSelected()) {
                                    afterSaleType = buttonTypes[0];
                                } else if (afterSaleTitle2Layout.isSelected()){
                                    afterSaleType = buttonTypes[1];
                                }
                            }
                        AppLogger.tag("merchant apply").error("merchant service customization selected result. isUnconditionalReturn = " + supportSevenDay.isSelected() + ". afterSaleType = " + afterSaleType);
                        if (isModify){
                            // The return flag is 1 or 0 and the invoice slot is fixed at 1. Every
                            // address and contact argument is null, bizType is 0 and the last flag
                            // is false.
                            presenter.submitApply(supportSevenDay.isSelected() ? 1: 0, 1, afterSaleType, null, null, null, null, null, null, null, null, null, null, null, 0, false);
                        }else {
                            // The cast requires the host to be MerchantApplyNewActivity; any other
                            // host throws ClassCastException here.
                            MerchantApplyNewActivity activity = (MerchantApplyNewActivity) getActivity();
                            int unconditionalReturn = supportSevenDay.isSelected() ? 1 : 0;
                            AppLogger.tag("merchant apply").error("go to merchant return address");
                            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                            // The address fragment comes from the address service. The values
                            // chosen on this step travel forward only through
                            // AddressSelectListener, together with the activity.
                            MerchantFillAddressNewFragment addressFragment = ((IMallAddressService) MallServices.addressService.getValue())
                                    .createMerchantFillAddressFragment();
                            addressFragment.setStatusCallback(new AddressSelectListener(activity, unconditionalReturn, afterSaleType));
                            transaction.setCustomAnimations(2130772128, 2130772125);
                            // commitAllowingStateLoss lets the replacement go ahead even after the
                            // activity has saved its state, so it can be lost if the activity is
                            // recreated.
                            transaction.replace(R.id.flContent, addressFragment).commitAllowingStateLoss();
                            activity.updateHeaderStatus(3);
                        }
                        } else {
                            // An under-age result shows a failure dialog instead of moving on. Its
                            // single positive button has no handler attached here.
                            if (SafetyUtil.isActivityAlive(getActivity())) {
                                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                                builder.title("入驻失败");
                                builder.content("您未满18周岁，无法入驻成为卖家");
                                builder.positiveText("确定");
                                builder.build().show();
                            }
                        }
                    }
                }

            });
            // button_title is read at tap time, so it records the relabelled text when isModify is
            // set.
            SensorTracker.track("trade_common_click", "937", "1726", ViewHelper.createArrayMap(8, "button_title", submitButton.getText().toString(), "page_title", "选择服务"));


        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public final void showServiceTips(ServiceTipsV2Model tips) {
        // Both tip strings are parsed as HTML, so markup sent by the server renders as styled
        // text.
        Spanned sevenDayTips = Html.fromHtml(tips.getReturnTips());
        Spanned afterSaleTips = Html.fromHtml(tips.getAfterSaleTips());
        sevenDayDesc.setText(sevenDayTips);
        afterSaleText.setText(afterSaleTips);
        tips.getRefundAddressTips();
        // A missing button leaves that option's title, hint and type as they were.
        if (tips.getButton1()!=null){
            afterSaleButton1Title.setText(tips.getButton1().getTitle());
            afterSaleButton1Hint.setText(tips.getButton1().getDesc());
            buttonTypes[0] = tips.getButton1().getButtonType();
        }
        if (tips.getButton2()!=null){
            afterSaleButton2Title.setText(tips.getButton2().getTitle());
            afterSaleButton2Hint.setText(tips.getButton2().getDesc());
            buttonTypes[1] = tips.getButton2().getButtonType();
        }
        // Only the value 1 counts as supported. Any other value, such as 0, selects not-supported,
        // shows the after-sale rows and clears both options.
        supportSevenDay.setSelected(tips.isUnconditionalReturn() == 1);
        notSupportSevenDay.setSelected(tips.isUnconditionalReturn() != 1);

        if (supportSevenDay.isSelected()) {
            afterSaleText.setVisibility(View.GONE);
            afterSaleTitle1Layout.setVisibility(View.GONE);
            afterSaleTitle2Layout.setVisibility(View.GONE);
        } else {
            afterSaleText.setVisibility(View.VISIBLE);
            afterSaleTitle1Layout.setVisibility(View.VISIBLE);
            afterSaleTitle2Layout.setVisibility(View.VISIBLE);
            afterSaleTitle1Layout.setSelected(false);
            afterSaleTitle2Layout.setSelected(false);
        }
        // Runs after the reset so the bold text and submit state match the server's choice. With
        // not-supported chosen, submit stays disabled until the user picks an option.
        updateSelectionStyle();

    }



    /**
     * Finishes the host activity, first passing this class name and "onConsentAgreement" to
     * ActivityAop.onPreFinish.
     */
    @Override
    public final void showAdult(AdultModel adultModel) {
        Activity activity = getActivity();
        ActivityAop.onPreFinish(activity,
                "com.torveria.duapp.modules.mall_seller.merchant.apply.fragment.MerchantSelectServiceNewFragment",
                "onConsentAgreement");
        activity.finish();
    }

    // Lifecycle callbacks are routed through the weaver, which records their timing
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // All five lifecycle overrides delegate to the timing wrappers, and the superclass call
        // happens inside them. Deleting one of these overrides would make the framework run
        // Fragment's version directly, without the view binding or the report.
        MerchantSelectServiceNewFragment$_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return MerchantSelectServiceNewFragment$_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container,
                savedInstanceState);
    }

    @Override
    public void onResume() {
        MerchantSelectServiceNewFragment$_boostWeave.FragmentMethodWeaver_onResume(this);
    }

    @Override
    public final void onStart() {
        MerchantSelectServiceNewFragment$_boostWeave.FragmentMethodWeaver_onStart(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MerchantSelectServiceNewFragment$_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState);
    }

    /**
     * These private helpers are the only route from the static originals to the superclass
     * implementations.
     */
    private void super_onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void super_onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super_onStart() {
        super.onStart();
    }

    private View super_onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void super_onResume() {
        super.onResume();
    }
}
