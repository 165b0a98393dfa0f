/*
 * Drives the report-content bottom sheet by turning repository flows into one
 * ReportContentBottomSheetUIState. loadReportReasons fetches the reasons and moves the sheet from
 * LOADING to REASON_SELECTING or REPORT_FAILED. submitReport sends the report for the reason
 * already held in the state and ends in REPORT_SUCCESS or REPORT_FAILED. Both collect in
 * viewModelScope and change state only through copy, so any field a branch does not name keeps its
 * previous value. submitReport needs selectedReason to be set first; the methods here never set
 * it, but mutableUiState is internal, so other code in the module can write it.
 */
package com.cyvira.community.presentation.viewmodel.reportcontent

import androidx.lifecycle.viewModelScope
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.community.R
import com.cyvira.community.data.model.report.ReportContentType
import com.cyvira.community.data.repository.ReportContentRepositoryImpl
import com.cyvira.community.presentation.ui.feed.fragment.reportcontent.ReportContentBottomSheetUIState
import com.cyvira.community.presentation.ui.feed.fragment.reportcontent.ReportContentBottomSheetUIStateType
import com.cyvira.network.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ReportContentViewModel(private val reportContentRepository: ReportContentRepositoryImpl) : BaseViewModel() {
    /**
     * The sheet starts in LOADING; the other constructor values are null or an empty list.
     */
    internal val mutableUiState = MutableStateFlow(
        value = ReportContentBottomSheetUIState(
            ReportContentBottomSheetUIStateType.LOADING,
            null,
            null,
            emptyList(),
            null,
        ),
    )
    val uiState: StateFlow<ReportContentBottomSheetUIState> = mutableUiState.asStateFlow()
    fun loadReportReasons() {
        viewModelScope.launch {
            // collectLatest cancels the handling of an earlier emission when a newer one arrives,
            // and each call to this method launches its own collector.
            reportContentRepository.fetchReportReasons().collectLatest { result ->
                when (result) {
                    is Result.Loading -> {
                        mutableUiState.update { it.copy(type = ReportContentBottomSheetUIStateType.LOADING) }
                    }

                    is Result.Error -> {
                        // These title and subTitle values stay in the state afterwards, because a
                        // later Loading emission here only changes type.
                        mutableUiState.update {
                            it.copy(
                                type = ReportContentBottomSheetUIStateType.REPORT_FAILED,
                                title = R.string.str_title_error,
                                subTitle = R.string.str_subtitle_error,
                            )
                        }
                    }

                    is Result.Success -> {
                        // Takes the first component of the response; a null reason list becomes
                        // empty, so the state never holds null reasons.
                        val (reasons) = result.data
                        mutableUiState.update {
                            it.copy(
                                type = ReportContentBottomSheetUIStateType.REASON_SELECTING,
                                reasons = reasons ?: emptyList(),
                            )
                        }
                    }
                }
            }
        }
    }

    fun submitReport(contentType: ReportContentType, contentId: String, communityId: String) {
        // If no reason is selected or its reasonId is null, nothing is launched and no state
        // change is emitted.
        uiState.value.selectedReason?.reasonId?.let { selectedReasonId ->
            viewModelScope.launch {
                reportContentRepository.reportContent(contentType, contentId, communityId, selectedReasonId.toInt())
                    .collectLatest { result ->
                        when (result) {
                            is Result.Loading -> {
                                // Unlike the loading step in loadReportReasons, this one also sets
                                // a progress title; subTitle keeps its previous value.
                                mutableUiState.update {
                                    it.copy(
                                        type = ReportContentBottomSheetUIStateType.LOADING,
                                        title = R.string.str_message_report_task,
                                    )
                                }
                            }

                            is Result.Error -> {
                                mutableUiState.update {
                                    it.copy(
                                        type = ReportContentBottomSheetUIStateType.REPORT_FAILED,
                                        title = R.string.str_title_error,
                                        subTitle = R.string.str_subtitle_error,
                                    )
                                }
                            }

                            is Result.Success -> {
                                // Success replaces both title and subTitle, so no error text from
                                // an earlier attempt remains.
                                mutableUiState.update {
                                    it.copy(
                                        type = ReportContentBottomSheetUIStateType.REPORT_SUCCESS,
                                        title = R.string.str_message_report_success,
                                        subTitle = R.string.str_message_report_success_reason,
                                    )
                                }
                            }
                        }
                    }
            }
        }
    }
}
