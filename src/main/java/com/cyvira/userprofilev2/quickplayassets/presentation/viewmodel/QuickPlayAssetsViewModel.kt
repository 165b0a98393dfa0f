package com.cyvira.userprofilev2.quickplayassets.presentation.viewmodel

import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl

/**
 * Keeps the profile repository for quick-play asset loading.
 */
class QuickPlayAssetsViewModel(
    val profileRepository: ProfileRepositoryImpl,
) : BaseViewModel()
