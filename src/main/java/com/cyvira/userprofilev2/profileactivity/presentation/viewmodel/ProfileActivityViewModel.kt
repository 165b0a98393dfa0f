package com.cyvira.userprofilev2.profileactivity.presentation.viewmodel

import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl

/**
 * Carries the repository for profile activity screens; it adds no state of its own.
 */
class ProfileActivityViewModel(val profileRepository: ProfileRepositoryImpl) : BaseViewModel()
