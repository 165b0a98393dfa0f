/*
 * Shows who reacted to a post. onCreate reads the post reference from the launching intent and
 * asks the view model for the reaction count and the reacted profiles. It then hands the same id
 * and view model to the ReactionsList composable, so loading starts before the screen is composed.
 */
package com.cyvira.community.presentation.ui.reactions

import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.ui.Modifier
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreenViewModelFactoryProvider
import com.cyvira.community.presentation.viewmodel.ReactionsViewModel

class ReactionDetailsActivity : NostraBaseActivity() {

    /**
     * The view model is created lazily on first access. Its factory comes from
     * FullScreenViewModelFactoryProvider and is cast to ViewModelProvider.Factory.
     */
    private val viewModel: ReactionsViewModel by viewModels(
        factoryProducer = { FullScreenViewModelFactoryProvider(10).invoke() as ViewModelProvider.Factory }
    )

    private var redirectionData: String? = ""

    companion object {
        private val TAG = ReactionDetailsActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra holds the redirection model as JSON; its data is the post id. When the extra
        // is missing this becomes null.
        redirectionData = intent.getStringExtra("redirectionDataKey")?.let {
            ObjectSerializer.deserialize(NostraRedirectionDataModel.serializer(), it).data
        }

        // Without an id, neither request is made and the list below receives an empty string.
        redirectionData?.let {
            viewModel.getReactionsCount(it)
            viewModel.fetchReactedProfiles(reactionType = null, postId = it)
        }


        setContent {
            ReactionsList(
                Modifier,
                redirectionData.orEmpty(),
                viewModel
            )
        }
    }
}
