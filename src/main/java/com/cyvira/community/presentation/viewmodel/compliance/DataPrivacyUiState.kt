/*
 * Immutable snapshot of the data-privacy sheet, with nothing selected by default.
 */
package com.cyvira.community.presentation.viewmodel.compliance

data class DataPrivacyUiState(
    val stateName: String? = null,
    val isSelected: Boolean = false,
)
