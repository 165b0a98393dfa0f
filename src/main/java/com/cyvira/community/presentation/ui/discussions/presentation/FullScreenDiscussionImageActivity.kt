/*
 * Shows one discussion image full screen: onCreate inflates the view binding, sets it as the
 * content view, then loads the URL from the "img_url" intent extra into its image view.
 */
package com.cyvira.community.presentation.ui.discussions.presentation

import android.os.Bundle
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.databinding.ActivityDiscussionFullScreenImageBinding

class FullScreenDiscussionImageActivity: NostraBaseActivity() {

    /**
     * Assigned in onCreate before any access; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityDiscussionFullScreenImageBinding

    /**
     * Read lazily on first use, so a missing "img_url" extra throws IllegalArgumentException
     * inside onCreate rather than at construction.
     */
    private val imageUrl: String by lazy {
        intent.getStringExtra("img_url") ?: throw IllegalArgumentException("img_url cannot be null")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDiscussionFullScreenImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // First access to imageUrl happens here, so the extra is read only after the layout is
        // set.
        binding.imageViewDiscussionFullScreen.loadImageIntoView(imageUrl)
    }

    companion object {
        private val TAG: String = FullScreenDiscussionImageActivity::class.java.simpleName
    }
}
