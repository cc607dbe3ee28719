package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.modules.financialstagesdk.SceneRepayStatus;

import java.util.TimerTask;

import app.applystatus.FinancialStageFacade;

public final class RepayPollingTask extends TimerTask {

    public final RepayResultActivity activity;

    public RepayPollingTask(RepayResultActivity repayResultActivity) {
        this.activity = repayResultActivity;
    }

    /**
     * Runs on the Timer's own thread, not the main thread. A poll is sent only while shouldPoll is
     * set, and a null repayId is sent as an empty string.
     */
    @Override
    public final void run() {
        RepayResultActivity repayResultActivity = this.activity;
        String str = repayResultActivity.getRepayId();
        if (repayResultActivity.getShouldPoll()) {
            FinancialStageFacade.instance.pollRepay(str == null ? "" : str, SceneRepayStatus.SCENE_REPAY_RESULT.getQueryScene(), new RepayResultCallback(repayResultActivity));
        }
    }
}
