package com.cyvira.community.presentation.viewmodel

import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.community.data.repository.NotificationsRepositoryImpl

/**
 * Holds the repository only; it adds no state or behaviour of its own.
 */
class NotificationsViewModel(val notificationsRepository: NotificationsRepositoryImpl): BaseViewModel()
