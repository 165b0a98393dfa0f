/*
 * Abstract base for the app's fragments, adding no behaviour to Fragment.
 */
package com.cyvira.common.presentation.ui

import androidx.fragment.app.Fragment

abstract class NostraBaseFragment: Fragment()
