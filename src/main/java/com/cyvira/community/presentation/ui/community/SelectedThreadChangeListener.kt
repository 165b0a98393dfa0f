package com.cyvira.community.presentation.ui.community

import com.cyvira.common.data.community.SelectedThreadState

/**
 * Interface to notify parent activity when a community and thread are selected
 */
interface SelectedThreadChangeListener {
    /**
     * Receives the community and thread confirmed in the picker.
     */
    fun onSelectedThreadChanged(selectedThreadModel: SelectedThreadState)
}
