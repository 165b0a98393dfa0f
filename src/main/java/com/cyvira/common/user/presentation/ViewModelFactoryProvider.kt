/*
 * Builds one value on demand, chosen by the integer fixed at construction: view model factories
 * wired to fresh repositories, an enum serializer, image disk caches, Compose state holders, a
 * constant or Unit. Each call to invoke runs the matching branch again, so most indices yield a
 * new object every time, and instances share no state. The return type is Any, so the caller must
 * cast to the type its index produces, and a mismatched index fails only at that cast. The
 * file-level suppression lets this file call helpers from kotlinx.serialization.internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyvira.common.user.presentation

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

import coil.disk.DiskCache

import com.cyvira.android.NostraApplication
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.common.block.BlockUserRepositoryImpl
import com.cyvira.common.user.presentation.viewmodel.BlockUserConfirmationViewModelFactory
import com.cyvira.common.utils.Constants
import com.cyvira.common.utils.imageutils.ImageLoaderUtils
import com.cyvira.community.create.data.repository.CreatePostRepositoryImpl
import com.cyvira.community.create.presentation.viewmodel.CreatePostViewModelFactory
import com.cyvira.community.create.presentation.viewmodel.EditPostViewModelFactory
import com.cyvira.community.create.presentation.viewmodel.SelectAiLooksViewModelFactory
import com.cyvira.community.data.repository.CommunityRepositoryImpl
import com.cyvira.community.data.repository.ReportContentRepositoryImpl
import com.cyvira.community.presentation.ui.discussions.presentation.viewmodel.DiscussionDetailsViewModelFactory
import com.cyvira.community.presentation.viewmodel.CommentsViewModelFactory
import com.cyvira.community.presentation.viewmodel.CommunityTabViewModelFactory
import com.cyvira.community.presentation.viewmodel.ExploreCommunitiesViewModelFactory
import com.cyvira.community.presentation.viewmodel.JoinCommunityViewModelFactory
import com.cyvira.community.presentation.viewmodel.ReactionsViewModelFactory
import com.cyvira.community.presentation.viewmodel.community.ChangeCommunityViewModelFactory
import com.cyvira.community.presentation.viewmodel.community.CommunityListViewModelFactory
import com.cyvira.community.presentation.viewmodel.compliance.DataPrivacyBottomSheetViewModelFactory
import com.cyvira.community.presentation.viewmodel.compliance.SelectStateBottomSheetViewModelFactory
import com.cyvira.community.presentation.viewmodel.reportcontent.ReportContentViewModelFactory
import com.cyvira.network.NetworkRequestHandler

import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Supplies lazily created view model factories, serializers and initial state values,
 * selected by [index].
 */
class ViewModelFactoryProvider(
    private val index: Int,
) : Function0<Any> {
    /**
     * Nothing is cached, so two calls on the same provider return two different factories,
     * repositories and network handlers; a caller that needs one shared instance must keep the
     * first result.
     */
    override fun invoke(): Any =
        when (index) {
            0 -> {
                // The repository gets its own NetworkRequestHandler, separate from those built by
                // every other branch.
                BlockUserConfirmationViewModelFactory(
                    BlockUserRepositoryImpl(NetworkRequestHandler())
                )
            }

            1 -> {
                // The string is the serial name written into the descriptor, so changing it
                // changes how ContentSize appears to formats; values() supplies the entries in
                // declaration order, which the serializer uses as element indices.
                createSimpleEnumSerializer(
                    "com.cyvira.common.utils.Constants.ContentSize",
                    Constants.ContentSize.values()
                )
            }

            2 -> {
                // Unlike the branches around it, this one hands back whatever object
                // ImageLoaderUtils.diskCache currently refers to, not a newly built cache.
                ImageLoaderUtils.diskCache
            }

            3 -> {
                // The cast throws ClassCastException if the provided application is not a
                // NostraApplication.
                val cacheDir = (NostraAppProvider.getApp() as NostraApplication).applicationContext.cacheDir
                val file = cacheDir.resolve("nostra_cache")
                // mkdirs creates the folder and any missing parents before the builder receives
                // it, and it is harmless when the folder already exists.
                file.mkdirs()
                // 536870912 bytes is 512 MiB, which caps the size the builder would otherwise
                // compute for this cache.
                DiskCache.Builder()
                    .directory(file)
                    .maximumMaxSizeBytes(536870912L)
                    .build()
            }

            4 -> {
                // Same construction as index 7, so both indices give interchangeable factories.
                CreatePostViewModelFactory(
                    CommunityRepositoryImpl(NetworkRequestHandler())
                )
            }

            5 -> {
                EditPostViewModelFactory(
                    CommunityRepositoryImpl(NetworkRequestHandler())
                )
            }

            6 -> {
                // Uses CreatePostRepositoryImpl instead of the community repository that the other
                // post factories take.
                SelectAiLooksViewModelFactory(
                    CreatePostRepositoryImpl(NetworkRequestHandler())
                )
            }

            7 -> {
                CreatePostViewModelFactory(
                    CommunityRepositoryImpl(NetworkRequestHandler())
                )
            }

            8 -> {
                // Each call makes a separate MutableState<String> starting empty, so holders from
                // indices 8, 9 and 11 never share text.
                mutableStateOf("")
            }

            9 -> {
                mutableStateOf("")
            }

            10 -> {
                // Unit is returned where the slot has no value to supply, and is the same object
                // on every call.
                Unit
            }

            11 -> {
                mutableStateOf("")
            }

            12 -> {
                Unit
            }

            13 -> {
                // The Int 2 is boxed because the result type is Any.
                2
            }

            14 -> {
                // Primitive-specialised int state starting at 0, so reads and writes of the
                // counter avoid boxing.
                mutableIntStateOf(0)
            }

            15 -> {
                CommentsViewModelFactory(
                    CommunityRepositoryImpl(NetworkRequestHandler())
                )
            }

            16 -> {
                // Identical to index 27, so each call still yields a distinct factory and
                // repository.
                ReactionsViewModelFactory(
                    CommunityRepositoryImpl(NetworkRequestHandler())
                )
            }

            17 -> {
                ChangeCommunityViewModelFactory(
                    CommunityRepositoryImpl(NetworkRequestHandler())
                )
            }

            18 -> {
                CommunityListViewModelFactory(
                    CommunityRepositoryImpl(NetworkRequestHandler())
                )
            }

            19 -> {
                JoinCommunityViewModelFactory(
                    CommunityRepositoryImpl(NetworkRequestHandler())
                )
            }

            20 -> {
                // Takes no constructor arguments, like the factory at index 21.
                DataPrivacyBottomSheetViewModelFactory()
            }

            21 -> {
                SelectStateBottomSheetViewModelFactory()
            }

            22 -> {
                mutableIntStateOf(0)
            }

            23 -> {
                DiscussionDetailsViewModelFactory(
                    CommunityRepositoryImpl(NetworkRequestHandler())
                )
            }

            24 -> {
                ExploreCommunitiesViewModelFactory(
                    CommunityRepositoryImpl(NetworkRequestHandler())
                )
            }

            25 -> {
                CommunityTabViewModelFactory(
                    CommunityRepositoryImpl(NetworkRequestHandler())
                )
            }

            26 -> {
                Unit
            }

            27 -> {
                ReactionsViewModelFactory(
                    CommunityRepositoryImpl(NetworkRequestHandler())
                )
            }

            28 -> {
                // Takes ReportContentRepositoryImpl, not the community repository.
                ReportContentViewModelFactory(
                    ReportContentRepositoryImpl(NetworkRequestHandler())
                )
            }

            else -> {
                // Any index outside 0 to 28, such as 29 or -1, ends here and gets the same kind of
                // factory as index 25.
                CommunityTabViewModelFactory(
                    CommunityRepositoryImpl(NetworkRequestHandler())
                )
            }
        }
}
