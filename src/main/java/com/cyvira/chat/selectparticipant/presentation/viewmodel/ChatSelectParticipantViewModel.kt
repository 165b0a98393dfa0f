package com.cyvira.chat.selectparticipant.presentation.viewmodel

import com.cyvira.chat.selectparticipant.data.repository.ChatSelectParticipantRepositoryImpl
import com.cyvira.common.presentation.viewmodel.BaseViewModel

/**
 * Holds the repository handed in by its factory and adds nothing to what BaseViewModel provides.
 */
class ChatSelectParticipantViewModel(
    private val repository: ChatSelectParticipantRepositoryImpl
) : BaseViewModel()
