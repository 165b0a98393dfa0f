/*
 * A face scan either succeeds or fails with a possibly null FaceScanError.
 */
package com.cyvira.surface.art.selfie.models

sealed class FaceScanResult {

    data object Success : FaceScanResult()

    data class Error(val error: FaceScanError?) : FaceScanResult()
}
