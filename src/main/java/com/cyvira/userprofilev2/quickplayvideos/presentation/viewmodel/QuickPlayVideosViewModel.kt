/*
 * Builds a paged flow of one user's quick-play videos. Each load generation gets a fresh
 * QuickPlayVideosPagingSource backed by the profile repository, and the flow is cached in the view
 * model's scope.
 */
package com.cyvira.userprofilev2.quickplayvideos.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl
import com.cyvira.userprofilev2.quickplaygames.data.QuickPlayGame
import com.cyvira.userprofilev2.quickplayvideos.data.QuickPlayVideosPagingSource
import kotlinx.coroutines.flow.Flow

/**
 * Holds the repository for the quick-play videos screen and pages the user's videos.
 */
class QuickPlayVideosViewModel(val profileRepository: ProfileRepositoryImpl) : BaseViewModel() {

    /**
     * Each call creates a new Pager, so a screen should collect a single returned flow. cachedIn
     * keeps the loaded pages for new collectors until the view model is cleared. The factory must
     * build a new source because Paging cannot reuse an invalidated one.
     */
    fun getQuickPlayVideos(userId: String?): Flow<PagingData<QuickPlayGame>> =
        Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = { QuickPlayVideosPagingSource(profileRepository, userId) }
        ).flow.cachedIn(viewModelScope)
}
