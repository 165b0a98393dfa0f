package com.cyvira.common.utils

import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager

// Clears the stored credential state when signing out of Google auth
internal suspend fun clearCredentialState(credentialManager: CredentialManager) {
    // Clears the stored credential state for all providers, not a single account.
    val request = ClearCredentialStateRequest()
    // Suspends until the clear completes; a failure propagates to the caller.
    credentialManager.clearCredentialState(request)
}
