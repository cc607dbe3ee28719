/*
 * Turns the reply to the merchant protocol check into one SignResultListener outcome or a signing
 * dialog. A business error reports false, and a null model or one already agreed reports true.
 * When the model is not agreed and lists sub protocols, ProtocolDialog is shown with three
 * callbacks, and the optional success hook then receives the model. From there the dialog's
 * callbacks report the result.
 */
package com.torveria.duapp.modules.du_mall_common.helper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.torveria.duapp.common.protocol.ProtocolDialog;
import com.torveria.model.protocol.ProtocolModel;
import com.torveria.model.protocol.ProtocolsModel;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;

public final class MerchantProtocolSignCallback extends ProgressDialogCallback<ProtocolsModel> {
    public final AppCompatActivity activity;
    public final SignResultListener signResultListener;
    public final Function1<ProtocolsModel, Unit> onSuccessCallback;

    public MerchantProtocolSignCallback(AppCompatActivity appCompatActivity, SignResultListener signResultListener, Function1<? super ProtocolsModel, Unit> function1) {
        super(appCompatActivity, true);
        this.activity = appCompatActivity;
        this.signResultListener = signResultListener;
        // The hook may be null, as CheckMerchantProtocolSignHelper passes it. The cast only
        // narrows the wildcard type and has no runtime effect.
        this.onSuccessCallback = (Function1<ProtocolsModel, Unit>) function1;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        // The superclass handles the error first, and only then does the listener hear false.
        super.onBzError(simpleErrorMsg);
        this.signResultListener.onResult(false);
    }

    @Override
    public void onSuccess(ProtocolsModel protocolsModel) {
        final ProtocolsModel protocolsModel2 = protocolsModel;
        Unit unit;
        if (protocolsModel2 != null) {
            if (protocolsModel2.getHasAgree()) {
                this.signResultListener.onResult(true);
            } else {
                Collection<ProtocolModel> subProtocolList = protocolsModel2.getSubProtocolList();
                if (subProtocolList != null && !subProtocolList.isEmpty()) {
                    AppCompatActivity appCompatActivity = this.activity;
                    FragmentManager supportFragmentManager = appCompatActivity.getSupportFragmentManager();
                    final SignResultListener signResultListener = this.signResultListener;
                    // Confirming signs the sub protocols; ProtocolSignCallback reports the result.
                    Function1 function1 = new SignProtocolLambda(appCompatActivity, protocolsModel2, signResultListener);
                    // The first String callback ignores its text and reports false.
                    kotlin.jvm.functions.Function1 function12 = new Function1<String, Unit>() {
                        @Override
                        public final Unit invoke(String str) {
                            signResultListener.onResult(false);
                            return Unit.INSTANCE;
                        }
                    };
                    // The second String callback ignores its text and does nothing.
                    kotlin.jvm.functions.Function1 function13 = new Function1<String, Unit>() {
                        @Override
                        public final Unit invoke(String str) {
                            return Unit.INSTANCE;
                        }
                    };
                    ProtocolDialog.ProtocolLauncher.INSTANCE.show(supportFragmentManager, protocolsModel2, false, function1, function12, function13);
                    // The hook runs only on this branch, after show is called, and receives the
                    // same model the dialog got.
                    Function1<ProtocolsModel, Unit> function14 = this.onSuccessCallback;
                    if (function14 != null) {
                        function14.invoke(protocolsModel2);
                    }
                }
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit stays null only when the model is null, and that case reports true as if already
        // signed.
        if (unit == null) {
            this.signResultListener.onResult(true);
        }
    }
}
