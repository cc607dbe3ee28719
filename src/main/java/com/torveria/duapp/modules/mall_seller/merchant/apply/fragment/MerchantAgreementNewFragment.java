/*
 * Shows the seller cooperation agreement in an embedded web view and, through
 * MerchantApplyPresenter, receives the applicant's adult check result. Each lifecycle override
 * goes to the weave class for timing. That class calls back into the static run methods, which
 * reach the superclass through private super$ helpers. onViewCreated binds the container and
 * submit button and builds the web controller. initView fetches the agreement path and loads it
 * into that controller, and initData copies the address and option arguments and attaches the
 * presenter. showAdult either completes the flow with the result page or shows an under-age
 * dialog.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.WebReporter;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.ui.BaseFragment;
import com.torveria.duapp.libs.web.core.AbstractWebViewController;
import com.torveria.duapp.modules.du_mall_common.seller.model.MerchantApplySuccessModel;
import com.torveria.duapp.modules.mall_seller.http.SellerFacade;
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.AdultModel;
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.ServiceTipsV2Model;
import com.torveria.model.event.MessageEvent;

import events.EventDispatcher;
import merchantview.MerchantSelectServiceView;
import ui.holder.SecondaryTaskHolder;
import app.debug.HostManager;
import app.log2.AppLogger;
import merchant.apply.MerchantApplyPresenter;
import app.router.ServiceLocator;
import app.safety.SafetyUtil;
import webview.WebViewBuilder;

public class MerchantAgreementNewFragment extends BaseFragment implements MerchantSelectServiceView {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Applicant details and options are copied from the arguments in initData. Missing int keys
     * read as 0, missing strings as null and missing booleans as false.
     */
    public int bizType;
    public String address;
    public int buttonType;
    public String cityCode;
    public String cityName;
    public String districtCode;
    public String districtName;
    public boolean hitVirtualZeroDeposit;
    public int isInvoice;
    public boolean isProductDetail;
    public int isUnconditionalReturn;
    public String mobile;
    public String provinceCode;
    public String provinceName;
    public MerchantApplyPresenter presenter;
    public int source;
    public String streetCode;
    public String streetName;
    public TextView submitView;
    public String userName;
    public FrameLayout webContainer;
    /**
     * Null until runOnViewCreated builds it with a live activity; every later use checks for null
     * first.
     */
    public AbstractWebViewController webController;

    /**
     * The views are looked up and the submit click listener attached before the superclass's
     * onViewCreated runs, so both are set by the time that call returns.
     */
    public static void runOnViewCreated(MerchantAgreementNewFragment fragment, View view, Bundle bundle) {
        fragment.webContainer = (FrameLayout) view.findViewById(R.id.jockeyWebview);
        (fragment.submitView = (TextView) view.findViewById(R.id.tvSubmit))
                .setOnClickListener(new AgreementConfirmClickListener(fragment));
        fragment.super$onViewCreated(view, bundle);
        // Without an activity no controller is built, webController keeps its previous value and
        // nothing is added to the container.
        if (fragment.getActivity() != null) {
            FragmentActivity activity = fragment.getActivity();
            AbstractWebViewController build = WebViewBuilder.build(activity);
            WebReporter webReporter = SecondaryTaskHolder.secondaryTask;
            if (webReporter != null) {
                webReporter.logMessage("WebViewBuilder", "buildFromNew()");
            }
            // The controller is attached and pre-rendered before it is stored in the field.
            // initView's callback and the resume, pause and destroy handlers all read that field.
            build.attachActivity(activity);
            build.lazyOnPreRender2();
            fragment.webController = build;
        }
        AbstractWebViewController abstractWebViewController = fragment.webController;
        if (abstractWebViewController != null) {
            fragment.webContainer.addView(abstractWebViewController.getView());
        }
    }

    /**
     * The superclass resumes first, then the web view; onPause mirrors this by pausing the web
     * view after the superclass.
     */
    public static void runOnResume(MerchantAgreementNewFragment fragment) {
        fragment.super$onResume();
        AbstractWebViewController abstractWebViewController = fragment.webController;
        if (abstractWebViewController != null) {
            abstractWebViewController.resume();
        }
    }

    public static void runOnCreate(MerchantAgreementNewFragment fragment, Bundle bundle) {
        fragment.super$onCreate(bundle);
    }

    public static void runOnStart(MerchantAgreementNewFragment fragment) {
        fragment.super$onStart();
    }

    /**
     * The static run methods let the weave class invoke the fragment's own step. The private
     * super$ helpers are how a static method reaches the superclass implementation.
     */
    public static View runOnCreateView(MerchantAgreementNewFragment fragment, LayoutInflater inflater, ViewGroup group,
            Bundle bundle) {
        return fragment.super$onCreateView(inflater, group, bundle);
    }

    @Override
    public final int getLayoutResId() {
        return 2131493433;
    }

    /**
     * Service tips are ignored by this screen.
     */
    @Override
    public final void showServiceTips(ServiceTipsV2Model serviceTipsV2Model) {
    }

    @Override
    public final void initView() {
        // The path returned by findSellerAgreement is appended to HostManager.getH5Url() with no
        // separator added. If no controller exists when the reply arrives, nothing is loaded.
        SellerFacade.INSTANCE.findSellerAgreement(new ToastErrorCallback(getActivity()) {
            @Override
            public final void onSuccess(Object result) {
                String str = (String) result;
                AbstractWebViewController webController = MerchantAgreementNewFragment.this.webController;
                if (webController != null) {
                    webController.loadUrl(HostManager.getH5Url() + str);
                }
            }
        });
    }

    @Override
    public final void initData(Bundle bundle) {
        // getArguments is dereferenced directly, so the fragment must be created with an arguments
        // bundle.
        Bundle arguments = getArguments();
        this.isUnconditionalReturn = arguments.getInt("isUnconditionalReturn");
        this.isInvoice = arguments.getInt("isInvoice");
        this.buttonType = arguments.getInt("buttonType");
        this.provinceName = arguments.getString("provinceName");
        this.provinceCode = arguments.getString("provinceCode");
        this.cityName = arguments.getString("cityName");
        this.cityCode = arguments.getString("cityCode");
        this.districtName = arguments.getString("districtName");
        this.districtCode = arguments.getString("districtCode");
        this.streetName = arguments.getString("streetName");
        this.streetCode = arguments.getString("streetCode");
        this.address = arguments.getString("address");
        this.mobile = arguments.getString("mobile");
        this.userName = arguments.getString("name");
        this.source = arguments.getInt("source");
        this.isProductDetail = arguments.getBoolean("isProductDetail");
        this.bizType = arguments.getInt("bizType");
        this.hitVirtualZeroDeposit = arguments.getBoolean("hitVirtualZeroDeposit");
        // The presenter is attached with this fragment as its view and is also added to the
        // inherited callbacks list.
        MerchantApplyPresenter merchantApplyPresenter = new MerchantApplyPresenter();
        this.presenter = merchantApplyPresenter;
        merchantApplyPresenter.attachView(this);
        this.callbacks.add(merchantApplyPresenter);
        // This needs webContainer to be assigned by runOnViewCreated; if initData ran earlier it
        // would throw NullPointerException.
        this.webContainer.setOnTouchListener(new AgreementScrollTouchListener(this));
    }

    @Override
    public final void onDestroyView() {
        // The web view is destroyed before the superclass tears down the fragment's view.
        AbstractWebViewController abstractWebViewController = this.webController;
        if (abstractWebViewController != null) {
            abstractWebViewController.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        AbstractWebViewController abstractWebViewController = this.webController;
        if (abstractWebViewController != null) {
            abstractWebViewController.pause();
        }
    }

    /**
     * A null result does nothing. An adult result refreshes account info and broadcasts
     * MSG_MERCHANT_APPLY_SUCCESS. It then opens the merchant result page with source,
     * isProductDetail and the success texts and URL, and finishes the host activity. A minor only
     * gets the failure dialog, and only while the activity is alive.
     */
    @Override
    public final void showAdult(AdultModel adultModel) {
        if (adultModel == null) {
            return;
        }
        if (adultModel.isAdult()) {
            ServiceLocator.getAccountService().refreshUserInfo();
            EventDispatcher.getDefault().post(new MessageEvent("MSG_MERCHANT_APPLY_SUCCESS"));
            FragmentActivity activity = getActivity();
            int i = this.source;
            boolean z = this.isProductDetail;
            MerchantApplySuccessModel merchantApplySuccessModel = new MerchantApplySuccessModel(adultModel.getEntrySuccessDesc(), adultModel.getButtonDesc(), adultModel.getEntrySuccessUrl());
            ARouter.getInstance().build("/product/MerchantApplyResultPage").withInt("source", i).withBoolean("isProductDetail", z).withParcelable("applySuccess", merchantApplySuccessModel).navigation(activity);
            // getActivity is checked for null before finishing. onPreFinish is called with this
            // class and an onRegisterSuccessed label right before finish.
            if (getActivity() != null) {
                Activity activity2 = getActivity();
                ActivityAop.onPreFinish(activity2, "com.torveria.duapp.modules.mall_seller.merchant.apply.fragment.MerchantAgreementNewFragment", "onRegisterSuccessed");
                activity2.finish();
            }
        } else if (SafetyUtil.isActivityAlive(getActivity())) {
            AppLogger.tag("merchant apply").error("under age 18, failed to sign the cooperation agreement");
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
            builder.title("入驻失败");
            builder.content("您未满18周岁，无法入驻成为卖家");
            builder.positiveText("确定");
            builder.build().show();
        }
    }

    /**
     * Each lifecycle override hands off to the weave class, which times the matching run method.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        MerchantAgreementNewFragment$_boostWeave.FragmentMethodWeaver_onCreate(this, bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return MerchantAgreementNewFragment$_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, group, bundle);
    }

    @Override
    public void onResume() {
        MerchantAgreementNewFragment$_boostWeave.FragmentMethodWeaver_onResume(this);
    }

    @Override
    public final void onStart() {
        MerchantAgreementNewFragment$_boostWeave.FragmentMethodWeaver_onStart(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        MerchantAgreementNewFragment$_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, bundle);
    }

    /**
     * Private bridges to the superclass lifecycle; each one is called from exactly one static run
     * method.
     */
    private void super$onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    private void super$onResume() {
        super.onResume();
    }

    private void super$onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    private void super$onStart() {
        super.onStart();
    }

    private View super$onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return super.onCreateView(inflater, group, bundle);
    }
}
