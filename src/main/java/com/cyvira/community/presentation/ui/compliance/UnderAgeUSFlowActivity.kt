/*
 * Shows the under-age screen of the US flow from its view binding, and makes Back leave the whole
 * flow instead of one screen.
 */
package com.cyvira.community.presentation.ui.compliance

import android.os.Bundle
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.community.databinding.ActivityUnderAgeUsFlowBinding

internal class UnderAgeUSFlowActivity : NostraBaseActivity() {
    private lateinit var binding: ActivityUnderAgeUsFlowBinding

    // region override methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUnderAgeUsFlowBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
    // endregion

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default Back handling, this also finishes the activities below this one that
        // share its affinity, so earlier screens cannot be reached.
        finishAffinity()
    }

    companion object {
        private val TAG: String = UnderAgeUSFlowActivity::class.java.simpleName
    }
}
