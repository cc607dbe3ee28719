/*
 * Starts the force-read agreement flow from its constructor. After the fields are set, it either
 * calls applyPreSubmit with a ForceReadAgreementCallback, or, when runAfterSubmit is true, invokes
 * the callback at once with false and null. In the full constructor, bits 16, 32, 64 and 128 of
 * defaultsMask replace runAfterSubmit, sensorFlag, sensorPageName and preSubmitData with their
 * defaults. The callback object reads this instance's public fields.
 */
package com.torveria.duapp.modules.financialstagesdk.helper;

import androidx.fragment.app.FragmentActivity;

import app.applystatus.FinancialStageFacade;
import com.torveria.duapp.modules.financialstagesdk.model.ConfirmationDetailResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShowForceReadAgreementHelper {
    @NotNull
    public final FragmentActivity activity;
    @NotNull
    public final Function2<Boolean, ConfirmationDetailResult, Unit> callback;
    @Nullable
    public final Boolean sensorFlag;
    @Nullable
    public final String sensorPageName;
    @NotNull
    public final String bizCode;

    /** Every optional argument at its default: pre-submits first, no sensor flag or page name. */
    public ShowForceReadAgreementHelper(String bizCode, FragmentActivity activity, Function2 callback) {
        // The mask 16|32|64|128 is 240 and sets all four default bits, so each optional argument
        // is replaced by its default.
        this(bizCode, activity, callback, false, false, null, null, 16 | 32 | 64 | 128);
    }

    public ShowForceReadAgreementHelper(String bizCode, FragmentActivity activity, Function2 callback, boolean runAfterSubmit, Boolean sensorFlag, String sensorPageName, Boolean preSubmitData) {
        // A mask of 0 keeps every argument exactly as passed.
        this(bizCode, activity, callback, runAfterSubmit, sensorFlag, sensorPageName, preSubmitData, 0);
    }

    public ShowForceReadAgreementHelper(String bizCode, FragmentActivity activity, Function2 callback, boolean runAfterSubmit, Boolean sensorFlag, String sensorPageName, Boolean preSubmitData, int defaultsMask) {
        this.bizCode = bizCode;
        // For example, a mask of 48 (16|32) forces runAfterSubmit and sensorFlag to false but
        // keeps the given page name and preSubmitData.
        if ((defaultsMask & 16) != 0) {
            runAfterSubmit = false;
        }

        if ((defaultsMask & 32) != 0) {
            sensorFlag = false;
        }

        if ((defaultsMask & 64) != 0) {
            sensorPageName = null;
        }

        if ((defaultsMask & 128) != 0) {
            preSubmitData = null;
        }

        // These assignments must come before the request below, because ForceReadAgreementCallback
        // reads activity, callback, sensorFlag and sensorPageName from this object.
        this.activity = activity;
        this.callback = callback;
        this.sensorFlag = sensorFlag;
        this.sensorPageName = sensorPageName;
        if (!runAfterSubmit) {
            FinancialStageFacade.INSTANCE
                    .applyPreSubmit(bizCode, preSubmitData, new ForceReadAgreementCallback(this, activity));
        } else {
            // On this path no request is sent and no dialog can appear.
            callback.invoke(Boolean.FALSE, null);
        }

    }
}
