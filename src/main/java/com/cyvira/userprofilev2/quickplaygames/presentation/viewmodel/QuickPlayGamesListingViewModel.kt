/*
 * Builds a paged stream of quick-play games for one named section. It loads ten items per page,
 * without placeholders, from a QuickPlayGamesListingSource backed by the profile repository. The
 * stream is cached in the view model's scope.
 */
package com.cyvira.userprofilev2.quickplaygames.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl
import com.cyvira.userprofilev2.quickplaygames.data.QuickPlayGame
import com.cyvira.userprofilev2.quickplaygames.data.QuickPlayGamesListingSource
import kotlinx.coroutines.flow.Flow

class QuickPlayGamesListingViewModel(val profileRepository: ProfileRepositoryImpl) :
    BaseViewModel() {

    fun getSectionPagingData(sectionName: String): Flow<PagingData<QuickPlayGame>> {
        // Each call creates a separate Pager and its own cache. The factory lambda builds a fresh
        // source for the same section whenever paging invalidates the previous one.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
            ),
            pagingSourceFactory = { QuickPlayGamesListingSource(profileRepository, sectionName) }
        ).flow.cachedIn(viewModelScope)
    }
}
