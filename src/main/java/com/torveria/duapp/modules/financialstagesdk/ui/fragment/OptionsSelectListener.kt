package com.torveria.duapp.modules.financialstagesdk.ui.fragment

import com.torveria.duapp.modules.financialstagesdk.model.SupplyInfoType
import com.torveria.duapp.modules.financialstagesdk.ui.view.pickerview.FsOptionsPickerView

/**
 * The additional-information page's picker choice: the chosen label goes into the field that
 * currentSupplyKey names, its index is kept for the submit, and the commit button is re-checked.
 */
class OptionsSelectListener(private val fragment: AdditionalInformationFragment) :
    FsOptionsPickerView.OnOptionsSelectListener {

    override fun onOptionsSelect(option1: Int, option2: Int) {
        val key = fragment.currentSupplyKey
        val label = fragment.getCurrentDictionaries()?.getOrNull(option1)?.desc ?: ""
        val personal = fragment.binding.layoutFsAdditionInfoPersonalInfo
        val contacts = fragment.binding.layoutFsAdditionInfoContactsInfo
        when (key) {
            SupplyInfoType.EDUCATION.key -> personal.divEducation.content = label
            SupplyInfoType.CAREER.key -> personal.divCareer.content = label
            SupplyInfoType.MONTHLY_INCOME.key -> personal.divMonthIncome.content = label
            SupplyInfoType.DIRECT_CONTACT.key -> contacts.divDirectRelationship.content = label
            SupplyInfoType.IN_DIRECT_CONTACT.key -> contacts.divIndirectRelationship.content = label
            SupplyInfoType.QUICK_PAY_SETTING.key -> fragment.binding.layoutFsAdditionQuickPayInfo.divQuickPay.content = label
        }
        fragment.selectedIndexes[key] = option1
        fragment.updateCommitButton()
    }
}
