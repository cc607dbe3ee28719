/*
 * Holds mutable URL and value strings for the Positive and Obverse corporate ID card images, all
 * null by default.
 */
package com.torveria.duapp.modules.tcc.model

data class AggregateIdentityModel(
    var corporateIdCardPositiveUrl: String? = null,
    var corporateIdCardObverseUrl: String? = null,
    var corporateIdcardPositive: String? = null,
    var corporateIdcardObverse: String? = null
)
