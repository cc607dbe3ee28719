/*
 * Loads the supply-info detail for SupplyInfoActivity and shapes its form from it. A business
 * error fills the placeholder layout's hint and button texts: fixed resources for network errors,
 * the server message otherwise. A non-null model is stored on the activity, and its need flags
 * then show or hide the personal info group and its rows, the contacts group and the agreement
 * checkbox. The flags also pick the subtitle, prefill the default career and turn the contract
 * list into clickable links in the title text.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.melnetec.seller.R;
import com.torveria.duapp.modules.du_mall_address.activity.DismissDialogListener;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsSupplyInfoBinding;
import com.torveria.duapp.modules.financialstagesdk.model.Contract;
import com.torveria.duapp.modules.financialstagesdk.model.Dictionary;
import com.torveria.duapp.modules.financialstagesdk.model.SupplyInfoDetailModel;
import com.torveria.duapp.modules.financialstagesdk.model.SupplyInfoType;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback;
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsDuInputView;

import java.util.Collection;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;
import app.resource.ResourceStrings;
import app.span.SpannableTextBuilder;

public final class SupplyInfoLoadCallback extends BaseCoreListenerCallback<SupplyInfoDetailModel> {
    public final SupplyInfoActivity activity;

    public SupplyInfoLoadCallback(SupplyInfoActivity supplyInfoActivity) {
        super(supplyInfoActivity, true);
        this.activity = supplyInfoActivity;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        String str;
        super.onBzError(simpleErrorMsg);
        View view = this.activity.binding.placeholderLayout;
        // A missing error or message falls back to an empty string, so setLabelAndValue is never
        // given null.
        if (simpleErrorMsg == null || (str = simpleErrorMsg.msg) == null) {
            str = "";
        }
        // isNetError is an inherited field, read here after super.onBzError has run.
        boolean isNetError = this.isNetError;
        // Both views are looked up inside the placeholder layout, which must contain
        // networkErrorHint and networkErrorBt.
        TextView hintView = (TextView) view.findViewById(R.id.networkErrorHint);
        TextView buttonView = (TextView) view.findViewById(R.id.networkErrorBt);
        // Network errors show fixed texts, other errors show the server message
        if (isNetError) {
            DismissDialogListener.setTwoResourceTexts(2131755581, hintView, 2131755582, buttonView);
        } else {
            FinanceTextUtils.setLabelAndValue(hintView, str, 2131755583, buttonView);
        }
    }

    @Override
    public void onSuccess(SupplyInfoDetailModel supplyInfoDetailModel) {
        super.onSuccess(supplyInfoDetailModel);
        if (supplyInfoDetailModel != null) {
            SupplyInfoActivity supplyInfoActivity = this.activity;
            supplyInfoActivity.detailModel = supplyInfoDetailModel;
            // Read back from the activity right after it is stored, so supplyInfoDetailModel2 is
            // the same non-null model and its null checks below always pass.
            SupplyInfoDetailModel supplyInfoDetailModel2 = supplyInfoActivity.detailModel;
            ActivityFsSupplyInfoBinding binding = supplyInfoActivity.binding;
            if (supplyInfoDetailModel.needPersonalInfo()) {
                // 0 and 8 are View.VISIBLE and View.GONE throughout this method.
                binding.personalInfo.getRoot().setVisibility(0);
                View view = binding.personalInfo.divEducation;
                boolean z = false;
                if (supplyInfoDetailModel2 != null && supplyInfoDetailModel2.needEducationInfo()) {
                    z = true;
                }
                view.setVisibility(z ? 0 : 8);
                View careerView = binding.personalInfo.divCareer;
                // The career row's visibility is set here and set again in the branch below, with
                // the same outcome.
                careerView.setVisibility(supplyInfoDetailModel2 != null && supplyInfoDetailModel2.needCareerInfo() ? 0 : 8);
                boolean z2 = false;
                if (supplyInfoDetailModel2 != null && supplyInfoDetailModel2.needCareerInfo()) {
                    binding.personalInfo.divCareer.setVisibility(0);
                    // A default career entry fills the row with its description (empty if null).
                    // When an index is also given, it is recorded under the CAREER key in
                    // selectedIndexes.
                    Dictionary defaultCareerDictionary = supplyInfoDetailModel2 != null ? supplyInfoDetailModel2.getDefaultCareerDictionary() : null;
                    if (defaultCareerDictionary != null) {
                        FsDuInputView fsDuInputView = binding.personalInfo.divCareer;
                        String desc = defaultCareerDictionary.getDesc();
                        if (desc == null) {
                            desc = "";
                        }
                        fsDuInputView.setContent(desc);
                        Integer defaultCareerDictionaryIndex = supplyInfoDetailModel2 != null ? supplyInfoDetailModel2.getDefaultCareerDictionaryIndex() : null;
                        if (defaultCareerDictionaryIndex != null) {
                            this.activity.selectedIndexes.put(SupplyInfoType.CAREER.getKey(), defaultCareerDictionaryIndex);
                        }
                    }
                } else {
                    binding.personalInfo.divCareer.setVisibility(8);
                }
                View view2 = binding.personalInfo.divMonthIncome;
                if (supplyInfoDetailModel2 != null && supplyInfoDetailModel2.needMonthlyIncomeInfo()) {
                    z2 = true;
                }
                view2.setVisibility(z2 ? 0 : 8);
            } else {
                // If personal info is not needed, the whole group is hidden and none of its rows
                // is touched.
                binding.personalInfo.getRoot().setVisibility(8);
            }
            View view3 = binding.contactsInfo.getRoot();
            boolean z3 = false;
            if (supplyInfoDetailModel2 != null && supplyInfoDetailModel2.needContacts()) {
                z3 = true;
            }
            view3.setVisibility(z3 ? 0 : 8);
            // Visibility follows getPermitAgreement and is set again in the branch below, which
            // also picks one of two subtitle resources.
            binding.agreementCheckBox.setVisibility(supplyInfoDetailModel.getPermitAgreement() ? 0 : 8);
            if (supplyInfoDetailModel.getPermitAgreement()) {
                binding.agreementCheckBox.setVisibility(0);
                binding.subtitleText.setText(ResourceStrings.getString(2131755518));
            } else {
                binding.agreementCheckBox.setVisibility(8);
                binding.subtitleText.setText(ResourceStrings.getString(2131755446));
            }
            Collection<Contract> contracts = (Collection) supplyInfoDetailModel.getContracts();
            // A null or empty contract list leaves the title text and its movement method
            // unchanged.
            if (contracts != null && (contracts.isEmpty() ^ true)) {
                SpannableTextBuilder spannableTextBuilder = new SpannableTextBuilder(binding.titleText, true);
                // A highlight colour of 0 is transparent, so tapping a link shows no highlight
                // box.
                binding.titleText.setHighlightColor(0);
                for (Contract contract : supplyInfoDetailModel.getContracts()) {
                    String name = contract.getName();
                    if (name == null) {
                        name = "";
                    }
                    // Each contract name, empty if null, gets two trailing spaces and its own
                    // clickable span bound to that contract and the activity; for example, names A
                    // and B give "A  B  ".
                    spannableTextBuilder.append(name.concat("  "), new SupplyInfoActivityAgreementSpan(contract, this.activity));
                }
                spannableTextBuilder.apply();
                // LinkMovementMethod is what lets the spans receive clicks.
                binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }
}
