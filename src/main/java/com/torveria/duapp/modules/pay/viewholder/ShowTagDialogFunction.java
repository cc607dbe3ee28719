/*
 * Two-argument Kotlin function used by a bank-card info view holder. Given a string and a
 * pay-method activity tag model, it opens a cashier bottom browser dialog titled with a fixed
 * string resource and loading the tag's content URL, or "" when that URL is null. The dialog is
 * shown only when the holder's root view context is a FragmentActivity; otherwise nothing happens.
 * Any throwable raised inside the try is caught and dropped, and the function always returns Unit.
 */
package com.torveria.duapp.modules.pay.viewholder;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethodActivityTagModel;
import com.torveria.duapp.modules.pay.R;
import com.torveria.duapp.modules.pay.dialog.CashierBrowserBottomDialog;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowTagDialogFunction implements Function2 {
    public final BankCardInfoViewHolder holder;

    public ShowTagDialogFunction(BankCardInfoViewHolder bankCardInfoViewHolder) {
        this.holder = bankCardInfoViewHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        FragmentManager supportFragmentManager;
        FragmentActivity fragmentActivity;
        String str = (String) o;
        // This cast runs before the try, so a wrong argument type throws ClassCastException to the
        // caller. A null model instead fails inside the try and is swallowed.
        PayMethodActivityTagModel payMethodActivityTagModel = (PayMethodActivityTagModel) o1;
        BankCardInfoViewHolder bankCardInfoViewHolder = this.holder;
        try {
            Result.Companion companion = Result.Companion;
            Context context = bankCardInfoViewHolder.binding.getRoot().getContext();
            if (context instanceof FragmentActivity) {
                fragmentActivity = (FragmentActivity) context;
            } else {
                fragmentActivity = null;
            }
            // A context that only wraps the activity fails the instanceof check, so no dialog is
            // shown in that case.
            if (fragmentActivity != null && (supportFragmentManager = fragmentActivity.getSupportFragmentManager()) != null) {
                String title = ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_98);
                String contentUrl = payMethodActivityTagModel.getContentUrl();
                if (contentUrl == null) {
                    contentUrl = "";
                }
                CashierBrowserBottomDialog instance = CashierBrowserBottomDialog.Companion.newInstance(title, contentUrl);
                // With a null tag the dialog fragment is added without a tag, so it cannot later
                // be found by tag.
                instance.show(supportFragmentManager, (String) null);
            }
        } catch (Throwable th) {
            Result.Companion companion3 = Result.Companion;
        }
        return Unit.INSTANCE;
    }
}
