/*
 * Supplies a ReportContentViewModel built with the repository given to this factory, so a
 * ViewModelProvider can create it with that dependency; requests for other classes throw
 * IllegalArgumentException.
 */
package com.cyvira.community.presentation.viewmodel.reportcontent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvira.community.data.repository.ReportContentRepositoryImpl

class ReportContentViewModelFactory(private val reportContentRepository: ReportContentRepositoryImpl) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = if (modelClass.isAssignableFrom(ReportContentViewModel::class.java)) {
        ReportContentViewModel(reportContentRepository) as T
    } else {
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
