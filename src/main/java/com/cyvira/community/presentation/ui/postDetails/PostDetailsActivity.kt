/*
 * An activity whose only job is to host the post details fragment in its container.
 */
package com.cyvira.community.presentation.ui.postDetails

import android.os.Bundle
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.community.R
import com.cyvira.community.databinding.ActivityPostDetailsBinding

/**
 * Host of [PostDetailsFragmentV2], started by NostraRedirectionManager.openPostDetails. The
 * redirection data (a PostDetailsRedirectionDataModel as JSON under "redirectionDataKey") stays on
 * this activity's intent, where the fragment reads it.
 */
class PostDetailsActivity : NostraBaseActivity() {

    /**
     * Assigned first thing in onCreate, before any other use.
     */
    private lateinit var binding: ActivityPostDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPostDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // The fragment is added with a tag so findFragmentByTag can find it again; commit is
            // asynchronous, so the fragment is not attached yet when onCreate returns.
            supportFragmentManager.beginTransaction()
                .replace(R.id.post_details_container, PostDetailsFragmentV2(), TAG)
                .commit()
        }
    }

    companion object {
        private val TAG: String = PostDetailsFragmentV2::class.java.simpleName
    }
}
