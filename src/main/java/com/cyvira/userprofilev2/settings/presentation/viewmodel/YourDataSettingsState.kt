/*
 * Holds two data-practice flags plus the outcome and error of an account deletion request.
 */
package com.cyvira.userprofilev2.settings.presentation.viewmodel

import com.cyvira.network.ErrorResponse

data class YourDataSettingsState(
    val personalInfoUsage: Boolean?,
    val personalInfoSale: Boolean?,
    val deleteAccount: Boolean?,
    val deleteAccountError: ErrorResponse?,
)
