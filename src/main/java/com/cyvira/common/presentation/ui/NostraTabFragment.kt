/*
 * Abstract base for tab fragments, adding nothing to NostraBaseFragment.
 */
package com.cyvira.common.presentation.ui

abstract class NostraTabFragment : NostraBaseFragment()
