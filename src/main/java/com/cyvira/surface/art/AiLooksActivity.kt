/*
 * Hosts the looks-creation flow in a single fragment container. On first creation it shows the
 * gallery picker, built from the launch arguments, as the first back-stack entry. Back presses pop
 * fragments until only that entry is left, then close the activity. A finished generation closes
 * it with RESULT_OK.
 */
package com.cyvira.surface.art

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import app.dispatch.ResultSupplier
import com.cyvira.common.data.surface_art.AiLooksActivityArgs
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.surface.art.generation.AiLooksCreationFragmentListener
import com.cyvira.surface.art.videogalleryPicker.VideoGalleryPickerFragment

class AiLooksActivity : NostraBaseActivity(), AiLooksCreationFragmentListener {

    companion object

    /**
     * Resolved once per instance, the first time onCreate reads source or referenceImageId.
     */
    private val argsLazy: AiLooksActivityArgs by argsLazy()

    // The AiLooksActivityArgs json the caller put under "redirectionDataKey".
    private fun argsLazy(): Lazy<AiLooksActivityArgs> = lazy { ResultSupplier(this, 0).invoke() as AiLooksActivityArgs }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val fragmentManager = supportFragmentManager
            val entryCount = fragmentManager.backStackEntryCount
            // Popping the last entry would undo the picker and leave the container empty, so the
            // activity closes instead.
            if (entryCount == 1) {
                finish()
                return
            }
            supportFragmentManager.popBackStackImmediate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_ai_looks)
        onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )
        // After recreation the fragment manager restores the back stack itself, so adding again
        // would stack a second picker.
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.fragment_container_view, VideoGalleryPickerFragment.newInstance(
                    creationSource = argsLazy.source,
                    referenceImageId =  argsLazy.referenceImageId,
                    openGallery = false
                )
            )
            // Putting the picker on the back stack makes backStackEntryCount 1, the count the back
            // callback treats as last.
            addToBackStack("VideoGalleryPickerFragment")
            commit()
        }
    }

    /**
     * The user is done with the new looks: the flow ends and the caller gets RESULT_OK.
     */
    override fun completedAiLooksGeneration() {
        setResult(RESULT_OK)
        finish()
    }
}
