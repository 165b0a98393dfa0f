/*
 * Hosts one CommunityListFragment in the list container and swaps it when a community is chosen.
 * On creation it shows the selected community, or the current one if none is selected, and adds no
 * fragment when both ids are null. A later OK result with the matching request code and a
 * community id replaces that fragment, this time with no thread id.
 */
package com.cyvira.community.presentation.ui.community

import android.os.Bundle
import androidx.activity.addCallback
import com.cyvira.common.data.community.SelectedThreadState
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.community.databinding.ActivityCommunityListBinding

internal class CommunityListActivity : NostraBaseActivity() {
    internal var lastBackPressedTime: Long = 0L
    /**
     * Read first in onCreate. The non-null cast throws if the provider returns null or any type
     * other than SelectedThreadState.
     */
    private val threadState: SelectedThreadState by lazy {
        CommunityArgumentProvider(this, 0).invoke() as SelectedThreadState
    }
    private lateinit var binding: ActivityCommunityListBinding
    /**
     * Results are delivered after onCreate, so binding is already set when this runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 180328 && resultCode == android.app.Activity.RESULT_OK) {
            val id = data?.getStringExtra("community_id")
            if (id != null) {
                val ft = supportFragmentManager.beginTransaction()
                ft.replace(binding.listContainer.id,
                    CommunityListFragment.newInstance(id,null,null, null))
                ft.commit()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCommunityListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (threadState.selectedCommunityId ?: threadState.currentCommunityId)?.let { id ->
            val ft = supportFragmentManager.beginTransaction()
            // The selected id wins over the current one. For example, selected "a" and current "b"
            // shows "a" together with the selected thread id.
            ft.replace(binding.listContainer.id,
                CommunityListFragment.newInstance(id, threadState.selectedThreadId, null, null), null)
            ft.commit()
        }

        // Back presses are routed to DoubleBackToExitCallback instead of the default finish
        // behaviour.
        onBackPressedDispatcher.addCallback(this) { DoubleBackToExitCallback(this@CommunityListActivity).invoke(this) }
    }
    companion object {






        const val DEFAULT_FLAGS = 0
    }
}
