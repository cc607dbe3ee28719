/*
 * One click listener class serves two screens, chosen by type. Type 0 casts target to
 * SupplyInfoActivity and logs a click event. It then collects personal info and the direct and
 * indirect contacts only when the activity's detail model asks for them, builds risk info and
 * submits it all through supplyActiveSaveInfo. Any other type casts target to ShareDialog and
 * posts a ShowDialogAnimRunnable for it. Both paths finish by reporting the click to the analytics
 * auto-track helper.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsSupplyInfoBinding;
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper;
import com.torveria.duapp.modules.financialstagesdk.model.BaseInfoDTO;
import com.torveria.duapp.modules.financialstagesdk.model.CertInfo;
import com.torveria.duapp.modules.financialstagesdk.model.ContractDTOS;
import com.torveria.duapp.modules.financialstagesdk.model.RiskInfo;
import com.torveria.duapp.modules.financialstagesdk.model.SupplyInfoDetailModel;
import com.torveria.duapp.modules.financialstagesdk.model.SupplyInfoType;
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod;
import com.torveria.duapp.modules.financialstagesdk.utils.RiskInfoFactory;
import com.torveria.duapp.modules.share.ShareDialog;
import com.torveria.duapp.modules.share.ShowDialogAnimRunnable;

import app.applystatus.FinancialStageFacade;

public final class SupplyInfoOrShareClickListener implements View.OnClickListener {
    /**
     * 0 selects the supply-info path and every other value selects the share path. Target must be
     * of the matching class, or the cast throws ClassCastException.
     */
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SupplyInfoActivity supplyInfoActivity = (SupplyInfoActivity) this.target;
                // The click event carries the finance-info JSON from extraInfoModelJson, or an
                // empty string.
                String financeInfoJson = FinanceExtraInfoHelper.getFinanceInfoJson(supplyInfoActivity.extraInfoModelJson);
                if (financeInfoJson == null) {
                    financeInfoJson = "";
                }
                FinanceSensorPointMethod.trackAppClick_957(financeInfoJson);
                SupplyInfoDetailModel detailModel = supplyInfoActivity.detailModel;
                BaseInfoDTO baseInfoDTO;
                // A null detail model counts as not needing personal info, so baseInfoDTO is sent
                // as null.
                if (detailModel != null && detailModel.needPersonalInfo()) {
                    String dictionaryCode = supplyInfoActivity.getDictionaryCode(SupplyInfoType.CAREER.getKey());
                    String dictionaryCode2 = supplyInfoActivity.getDictionaryCode(SupplyInfoType.EDUCATION.getKey());
                    String dictionaryCode3 = supplyInfoActivity.getDictionaryCode(SupplyInfoType.MONTHLY_INCOME.getKey());
                    // The codes go in as education, career, then monthly income, not in the order
                    // they were looked up.
                    baseInfoDTO = new BaseInfoDTO(dictionaryCode2, dictionaryCode, dictionaryCode3);
                } else {
                    baseInfoDTO = null;
                }
                SupplyInfoDetailModel detailModel2 = supplyInfoActivity.detailModel;
                ContractDTOS contractDTOS3;
                // The direct contact's name and mobile are read from the contacts views, and its
                // relationship from the DIRECT_CONTACT dictionary entry.
                if (detailModel2 != null && detailModel2.needContacts()) {
                    ActivityFsSupplyInfoBinding activityFsSupplyInfoBinding5 = supplyInfoActivity.binding;
                    if (activityFsSupplyInfoBinding5 == null) {
                        activityFsSupplyInfoBinding5 = null;
                    }
                    String content = activityFsSupplyInfoBinding5.contactsInfo.divDirectRelationshipName.getContent();
                    ActivityFsSupplyInfoBinding activityFsSupplyInfoBinding6 = supplyInfoActivity.binding;
                    if (activityFsSupplyInfoBinding6 == null) {
                        activityFsSupplyInfoBinding6 = null;
                    }
                    contractDTOS3 = new ContractDTOS(content, activityFsSupplyInfoBinding6.contactsInfo.divDirectRelationshipMobile.getContent(),
                            supplyInfoActivity.getDictionaryCode(SupplyInfoType.DIRECT_CONTACT.getKey()));
                } else {
                    contractDTOS3 = null;
                }
                SupplyInfoDetailModel detailModel3 = supplyInfoActivity.detailModel;
                ContractDTOS contractDTOS2;
                // Same condition as above, so the two contacts are either both built or both sent
                // as null. The indirect one uses its own views and the IN_DIRECT_CONTACT entry.
                if (detailModel3 != null && detailModel3.needContacts()) {
                    ActivityFsSupplyInfoBinding activityFsSupplyInfoBinding2 = supplyInfoActivity.binding;
                    if (activityFsSupplyInfoBinding2 == null) {
                        activityFsSupplyInfoBinding2 = null;
                    }
                    String content = activityFsSupplyInfoBinding2.contactsInfo.divIndirectRelationshipName.getContent();
                    ActivityFsSupplyInfoBinding activityFsSupplyInfoBinding3 = supplyInfoActivity.binding;
                    if (activityFsSupplyInfoBinding3 == null) {
                        activityFsSupplyInfoBinding3 = null;
                    }
                    contractDTOS2 = new ContractDTOS(content, activityFsSupplyInfoBinding3.contactsInfo.divIndirectRelationshipMobile.getContent(),
                            supplyInfoActivity.getDictionaryCode(SupplyInfoType.IN_DIRECT_CONTACT.getKey()));
                } else {
                    contractDTOS2 = null;
                }
                // Risk info is built from the activity at click time.
                RiskInfo createRiskInfo = RiskInfoFactory.createRiskInfo(supplyInfoActivity);
                FinancialStageFacade financialStageFacade = FinancialStageFacade.instance;
                CertInfo certInfo = supplyInfoActivity.certInfo;
                // Empty when there is no cert info or it has no OCR id.
                String ocrId = certInfo != null ? certInfo.getOcrId() : null;
                if (ocrId == null) {
                    ocrId = "";
                }
                // The save result is handled by SupplyInfoSaveCallback, not in this listener. The
                // page has no address section, so no address is sent.
                financialStageFacade.supplyActiveSaveInfo(ocrId, null,
                        createRiskInfo, baseInfoDTO, contractDTOS3, contractDTOS2, true,
                        new SupplyInfoSaveCallback(supplyInfoActivity));
                break;
            default:
                // The dialog given at construction must already have its contentView when the
                // click arrives, since the post is made on it.
                ShareDialog shareDialog = (ShareDialog) this.target;
                // The share panel's close animation is posted to its view's queue instead of being
                // run inline, so it runs after this click has finished.
                shareDialog.contentView.post(new ShowDialogAnimRunnable(shareDialog));
                break;
        }
        // Reached after either branch, so every click is reported once, after its branch's work.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Target comes first, then the type that decides how onClick casts it.
     */
    public SupplyInfoOrShareClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
