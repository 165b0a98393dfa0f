package com.cyvira.common.presentation.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Base class of Nostra View Model.
 *
 * @simpleName BaseViewModel
 */
open class BaseViewModel: ViewModel()
