package com.cyvira.userprofilev2.quickplayvideos.presentation.viewmodel

import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl

/**
 * Holds the repository for the quick-play videos screen; no state or calls are defined here.
 */
class QuickPlayVideosViewModel(private val profileRepository: ProfileRepositoryImpl) : BaseViewModel()
