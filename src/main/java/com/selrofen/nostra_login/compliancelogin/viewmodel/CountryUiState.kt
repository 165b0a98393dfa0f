/*
 * Holds the fetched country list, a selected country, a loading flag and the last error.
 */
package com.selrofen.nostra_login.compliancelogin.viewmodel

import com.cyvira.common.data.compliance.CountryData
import com.cyvira.network.ErrorResponse

data class CountryUiState(
    val countries: List<CountryData>?,
    val selectedCountry: CountryData,
    val loading: Boolean,
    val error: ErrorResponse?
)
