/*
 * Provides an edit text that accepts GIF and PNG content sent from the keyboard. It declares those
 * MIME types to the input method and wraps the input connection. When content is committed, the
 * wrapper requests read permission for the content URI and hands it to the registered listener.
 */
package com.cyvira.common.presentation.ui.widgets

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.view.inputmethod.InputContentInfo
import androidx.appcompat.widget.AppCompatEditText

class NostraImageKeyboardEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    private val supportedMimeTypes = arrayOf("image/gif", "image/png")

    interface MediaSelectionListener {
        fun onMediaSelected(uri: Uri)
    }

    /**
     * One listener at a time; setting another replaces it.
     */
    private var mediaSelectionListener: MediaSelectionListener? = null

    fun setMediaSelectionListener(listener: MediaSelectionListener) {
        mediaSelectionListener = listener
    }

    /**
     * super may return null, and the wrapper is then built around a null target.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val ic = super.onCreateInputConnection(outAttrs)
        outAttrs.contentMimeTypes = supportedMimeTypes
        return MediaAcceptingInputConnection(ic)
    }

    /**
     * The false flag makes the wrapper's target fixed once built.
     */
    inner class MediaAcceptingInputConnection(ic: InputConnection?) : InputConnectionWrapper(ic, false) {

        override fun commitContent(
            inputContentInfo: InputContentInfo,
            flags: Int,
            opts: Bundle?
        ): Boolean {
            // Extract the contentUri
            val inputUri = inputContentInfo.contentUri?: return false

            // request the temporary permission to read from the contentUri
            inputContentInfo.requestPermission()

            mediaSelectionListener?.onMediaSelected(inputUri)

            // Returns true even with no listener set, so the content counts as consumed and is
            // dropped.
            return true
        }
    }
}
