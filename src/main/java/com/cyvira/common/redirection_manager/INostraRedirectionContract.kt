package com.cyvira.common.redirection_manager

import android.content.Context

/**
 * Redirections the common module cannot start itself (the login screen lives in the app module);
 * the app sets its implementation on NostraRedirectionManager at start-up.
 */
interface INostraRedirectionContract {

    fun redirect(context: Context, model: NostraRedirectionDataModel?)

    fun startAuthRedirection(context: Context, model: NostraRedirectionDataModel?)
}
