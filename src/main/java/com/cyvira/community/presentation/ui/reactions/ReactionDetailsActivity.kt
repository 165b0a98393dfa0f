package com.cyvira.community.presentation.ui.reactions

import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.ui.Modifier
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreenViewModelFactoryProvider
import com.cyvira.community.presentation.viewmodel.ReactionsViewModel

class ReactionDetailsActivity : NostraBaseActivity() {

    private val viewModel: ReactionsViewModel by viewModels(
        factoryProducer = { FullScreenViewModelFactoryProvider(10).invoke() as ViewModelProvider.Factory }
    )

    /**
     * The empty default is always overwritten in onCreate before anything reads it.
     */
    private var redirectionData: String? = ""

    companion object {
        private val TAG = ReactionDetailsActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the extra is missing this becomes null.
        redirectionData = intent.getStringExtra("redirectionDataKey")

        // With null data neither request runs, yet the list below is still composed. Both requests
        // repeat on every onCreate, including after recreation.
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
