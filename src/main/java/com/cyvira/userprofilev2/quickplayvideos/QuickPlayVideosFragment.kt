/*
 * Shows one user's quick play videos as a paged list. onCreateView inflates the binding and reads
 * the user id from the arguments, then onViewCreated builds the adapter and starts collecting the
 * view model's paging flow into it. The binding and adapter are internal so the
 * QuickPlayVideosCallback extension can switch the loader, error, empty and list views.
 */
package com.cyvira.userprofilev2.quickplayvideos

import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.cyvira.common.presentation.ui.NostraBaseFragment
import com.cyvira.userprofilev2.databinding.FragmentQuickplayVideosBinding
import com.cyvira.userprofilev2.followersfollowing.presentation.ProfileViewModelFactoryProvider
import com.cyvira.userprofilev2.quickplayvideos.presentation.recyclerview.QuickPlayVideosAdapter
import com.cyvira.userprofilev2.quickplayvideos.presentation.viewmodel.QuickPlayVideosViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class QuickPlayVideosFragment : NostraBaseFragment() {

    companion object {
        /** Compose stability marker (0: stable), read by ProfileViewModelFactoryProvider. */
        @JvmField
        val stableFlags: Int = 0

        val TAG: String = QuickPlayVideosFragment::class.java.simpleName
    }

    internal lateinit var binding: FragmentQuickplayVideosBinding
    internal lateinit var quickPlayVideosAdapter: QuickPlayVideosAdapter
    private lateinit var userId: String

    private val viewModel: QuickPlayVideosViewModel by viewModels(
        factoryProducer = { ProfileViewModelFactoryProvider(13).invoke() as ViewModelProvider.Factory }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuickplayVideosBinding.inflate(inflater, container, false)
        // The arguments must hold "userId". A bundle without it throws here, while a null bundle
        // leaves userId unset, so reading it in setObservers fails.
        arguments?.let {
            userId = it.getString("userId") ?: throw IllegalArgumentException("UserId is required")
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One callback handles both item clicks and load-state changes, branching on the type of
        // value it receives.
        quickPlayVideosAdapter = QuickPlayVideosAdapter(QuickPlayVideosCallback())
        quickPlayVideosAdapter.addLoadStateListener(QuickPlayVideosCallback())
        binding.videosRecyclerView.adapter = quickPlayVideosAdapter

        setObservers()
    }

    // Collects the paged videos of the user and feeds them to the adapter
    private fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a pending submitData when newer PagingData arrives, and the
            // view lifecycle scope stops collection when the view is destroyed.
            viewModel.getQuickPlayVideos(userId).collectLatest { quickPlayVideosAdapter.submitData(it) }
        }
    }
}
