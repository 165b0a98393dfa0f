/*
 * Hosts the full-screen avatar fragment in a view-binding layout that draws edge to edge. The
 * launching intent carries SurfaceArtFullScreenData as JSON under redirectionDataKey. onCreate
 * decodes that data and passes its four fields to newInstance, which encodes them again for the
 * fragment's arguments. The fragment sets this activity's result and finishes it on back press.
 */
package com.cyvira.surface.art.fullscreen

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.commit
import com.cyvira.common.data.surface_art.SurfaceArtFullScreenData
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.surface.art.databinding.ActivityAiLooksFullscreenBinding

/**
 * Hosts ai look full screen
 */
class AiLooksFullscreenActivity : NostraBaseActivity() {
    private lateinit var binding: ActivityAiLooksFullscreenBinding
    
    companion object {
        /**
         * Its value, 0, equals Activity.RESULT_CANCELED.
         */
        const val NO_RESULT_CODE: Int = 0
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityAiLooksFullscreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // If the extra is missing, the frame stays empty; malformed JSON makes decodeFromString
        // throw during onCreate.
        if (savedInstanceState == null) intent.getStringExtra("redirectionDataKey")?.let {
            val screenData = ObjectSerializer.json.decodeFromString(SurfaceArtFullScreenData.serializer(), it)
            // The fragment is added only on first creation; after recreation the fragment
            // manager restores the earlier one, so a single instance occupies the
            // frame.
            supportFragmentManager.commit {
                // With a null tag, the fragment can be found afterwards only by its container id.
                add(
                    binding.contentFrame.id,
                    AiLooksFullScreenFragment.Companion.newInstance(
                        avatars = screenData.avatars,
                        source = screenData.source,
                        currentIndex = screenData.currentIndex,
                        lastPageNumber = screenData.lastPageNumber
                    ),
                    null
                )
            }
        }
    }
}
