package com.selrofen.nostra_login.viewModel

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.cyvira.common.NostraLogger
import io.sentry.Sentry

// owner is the view model when used as a failure listener and the success callback when used as a success listener.
class AuthLoginListener (private val owner: Any) :
    OnSuccessListener<Any?>, OnFailureListener {

    /**
     * Casts owner to AuthViewModel, so a listener built around a callback throws
     * ClassCastException here instead of reporting the failure.
     */
    override fun onFailure(it: Exception) {
        (owner as AuthViewModel).mutableLoginStatus.value = NostraLoginStatusResult.Failure
        NostraLogger.log("AuthViewModel", "Firebase auth login failed")
        Sentry.captureMessage("Firebase auth login failed!")
    }

    /**
     * The cast is unchecked, so a non-function owner fails only when invoke runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        (owner as (Any?) -> Unit).invoke(result)
    }

}
