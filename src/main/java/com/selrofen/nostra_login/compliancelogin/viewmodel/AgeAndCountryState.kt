/*
 * Pairs an optional age with an optional country for the age-and-region selection.
 */
package com.selrofen.nostra_login.compliancelogin.viewmodel

import com.cyvira.common.data.compliance.CountryData

data class AgeAndCountryState(
    val age: Int?,
    val countryData: CountryData?
)
