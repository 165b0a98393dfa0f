/*
 * Hosts the participant-selection screen: onCreate inflates the view binding and sets its root as
 * the content view, adding no other behaviour.
 */
package com.cyvira.chat.selectparticipant.presentation

import android.os.Bundle
import com.cyvira.chat.R
import com.cyvira.chat.databinding.ActivitySelectParticipantBinding
import com.cyvira.common.presentation.ui.NostraBaseActivity

class ChatSelectParticipantActivity : NostraBaseActivity() {
    companion object {
        private val TAG: String = ChatSelectParticipantActivity::class.java.simpleName
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept local because no other member of the activity reads the views.
        val binding: ActivitySelectParticipantBinding = ActivitySelectParticipantBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
