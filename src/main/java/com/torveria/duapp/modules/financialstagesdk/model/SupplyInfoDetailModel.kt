/*
 * Holds the supplementary-info response and derives each form field's options from it. Each
 * personal-info getter takes the first PersonalInfo whose key equals a SupplyInfoType key and
 * returns its optionalValues, while contact lists come straight from contacts. The need* checks
 * report which sections are present. Getters recompute on every access.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class SupplyInfoDetailModel(
    val contracts: List<Contract>?,
    val permitAgreement: Boolean,
    val contacts: Contacts?,
    val personalInfos: List<PersonalInfo>?
){
    val careerDictionary: List<Dictionary>?
        get() = personalInfos?.firstOrNull {
            it.key == SupplyInfoType.CAREER.key
        }?.optionalValues

    private val defaultCareerCode: String?
        get() = personalInfos?.firstOrNull {
            it.key == SupplyInfoType.CAREER.key
        }?.defaultSelectCode

    /**
     * Yields -1 when no career entry has the default code, and null when there is no career list,
     * so callers must handle both before indexing.
     */
    val defaultCareerDictionaryIndex: Int?
        get() = careerDictionary?.indexOfFirst {
            it.code == defaultCareerCode
        }

    val defaultCareerDictionary: Dictionary?
        get() {
            // Without this guard, an empty default code could match an entry whose code is also
            // empty.
            if (defaultCareerCode.isNullOrEmpty()) return null
            return careerDictionary?.firstOrNull {
                it.code == defaultCareerCode
            }
        }

    val monthlyIncomeDictionary: List<Dictionary>?
        get() = personalInfos?.firstOrNull {
            it.key == SupplyInfoType.MONTHLY_INCOME.key
        }?.optionalValues

    val educationDictionary: List<Dictionary>?
        get() = personalInfos?.firstOrNull {
            it.key == SupplyInfoType.EDUCATION.key
        }?.optionalValues

    val directContactDictionary: List<Dictionary>?
        get() = contacts?.directContact

    val inDirectContactDictionary: List<Dictionary>?
        get() = contacts?.inDirectContact

    fun needContacts() = contacts != null
    fun needPersonalInfo() = !personalInfos.isNullOrEmpty()
    /**
     * Comparing with true turns a null list into false.
     */
    fun needCareerInfo() = personalInfos?.any { info ->  info.key == SupplyInfoType.CAREER.key } == true
    fun needEducationInfo() = personalInfos?.any { info ->  info.key == SupplyInfoType.EDUCATION.key } == true
    fun needMonthlyIncomeInfo() = personalInfos?.any { info ->  info.key == SupplyInfoType.MONTHLY_INCOME.key } == true
}
