package com.cyvira.userprofilev2.profileactivity.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.userprofilev2.profileactivity.data.ProfileActivityData
import com.cyvira.userprofilev2.profileactivity.data.ProfileActivityPagingSource
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl
import kotlinx.coroutines.flow.Flow

/**
 * Carries the repository for profile activity screens and pages the user's comment and reaction
 * history.
 */
class ProfileActivityViewModel(val profileRepository: ProfileRepositoryImpl) : BaseViewModel() {

    /**
     * Paged activities of the given user (empty or own id: the signed-in user's private history).
     */
    fun getWalletActivities(userId: String): Flow<PagingData<ProfileActivityData>> =
        Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = { ProfileActivityPagingSource(profileRepository, userId) }
        ).flow.cachedIn(viewModelScope)
}
