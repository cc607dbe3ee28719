/*
 * Handles the return from face authentication on the installment opening screen. A RESULT_OK
 * carrying a certifyId extra is logged and reported. It is then turned into a submit payload
 * stored in the screen's view model. The payload nests certifyId, a new risk info and the extra
 * info parsed back from the view model's JSON under a submitData key. Cancelled results, or
 * results without certifyId, change nothing.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Intent;
import android.os.BaseBundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel;
import com.torveria.duapp.modules.financialstagesdk.model.RiskInfo;
import com.torveria.duapp.modules.financialstagesdk.utils.FsLog;
import com.torveria.duapp.modules.financialstagesdk.utils.RiskInfoFactory;

import java.util.Map;

import app.bridge.Logger2;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class FaceAuthResultCallback implements ActivityResultCallback<ActivityResult> {

    public final FsInstallmentOpenHawkActivity activity;

    public FaceAuthResultCallback(FsInstallmentOpenHawkActivity fsInstallmentOpenHawkActivity) {
        this.activity = fsInstallmentOpenHawkActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        Logger2 logger2 = FsLog.logger;
        FsInstallmentOpenHawkActivity fsInstallmentOpenHawkActivity = this.activity;
        int i = FsInstallmentOpenHawkActivity.DEFAULT_VALUE;
        // -1 is Activity.RESULT_OK; any other result code, such as a cancel, is ignored.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            String str = null;
            if (data != null) {
                BaseBundle extras = data.getExtras();
                if (extras != null) {
                    str = extras.getString("certifyId");
                }
            }
            String str2 = str;
            // Without a certifyId there is nothing to submit, so no report is sent either.
            if (str2 == null) {
                return;
            }
            logger2.info(fsInstallmentOpenHawkActivity.tag + " " + "registerActivityResult faceAuthLauncher 刷脸完毕 certifyId = ".concat(str2));
            String financeEntrance = fsInstallmentOpenHawkActivity.financeEntrance;
            String extraInfoModelJsonStr = fsInstallmentOpenHawkActivity.getViewModel().getExtraInfoModelJsonStr();
            // The report carries the entrance and the extra info JSON string exactly as the view
            // model holds it.
            Map mapOf = MapsKt.mapOf(TuplesKt.to("String1", "faceAuthResult"), TuplesKt.to("String2", financeEntrance), TuplesKt.to("String3", extraInfoModelJsonStr));
            BM.mall().report("mall_installment_open_hawk_stage", mapOf);
            logger2.info("mall_installment_open_hawk_stage ".concat(GsonHelper.toJson(mapOf)));
            RiskInfo createRiskInfo = RiskInfoFactory.createRiskInfo(fsInstallmentOpenHawkActivity);
            // The same JSON string is parsed into a FinanceExtraInfoModel, so the payload
            // serializes it as a nested object rather than as an escaped string.
            FinanceExtraInfoModel financeExtraInfoModel = (FinanceExtraInfoModel) GsonHelper.fromJson(fsInstallmentOpenHawkActivity.getViewModel().getExtraInfoModelJsonStr(), FinanceExtraInfoModel.class, "GsonHelper_fromJson");
            // For example, certifyId "abc" yields
            // {"submitData":{"certifyId":"abc","riskInfo":...,"extraInfo":...}}, which then
            // replaces the view model's submit data.
            fsInstallmentOpenHawkActivity.getViewModel().setSubmitData(GsonHelper.toJson(MapsKt.mapOf(TuplesKt.to("submitData", MapsKt.mapOf(TuplesKt.to("certifyId", str2), TuplesKt.to("riskInfo", createRiskInfo), TuplesKt.to("extraInfo", financeExtraInfoModel))))));
        }
    }
}
