/*
 * Routes three-argument callbacks to one of six handlers chosen by an integer kind. invoke first
 * casts the raw arguments to the types that kind expects. The handler then casts the stored target
 * to the receiver it needs and either drives Android UI from a fragment (chat screen, game launch,
 * toast), forwards to an adapter or view model, or calls the target itself as a function. Whoever
 * builds the dispatcher must pair the kind with a matching target, because a mismatch only shows
 * up when invoke runs, as a ClassCastException.
 */
package actions

import android.widget.Toast
import com.cyvira.common.NostraLogger
import com.cyvira.common.data.chat.ChatMessagingScreenData
import com.cyvira.common.data.chat.ConversationParticipant
import com.cyvira.common.data.chat.ConversationType
import com.cyvira.common.data.play.GameConfig
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.openUrl
import com.cyvira.community.create.presentation.components.CreatePost
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.surface.art.persona.models.AiLooksPersonaCollectionData
import com.cyvira.surface.art.persona.models.AiLooksPersonaTrayData
import com.cyvira.surface.art.persona.vm.AiLooksPersonaViewModel
import com.cyvira.userprofilev2.profilehome.data.FindConversationDetailsData
import com.cyvira.userprofilev2.profilehome.presentation.ProfileHomeFragment
import com.cyvira.userprofilev2.profileinfo.presentation.ProfileInfoFragment
import com.cyvira.userprofilev2.profileinfo.data.RecentlyPlayedGameData
import com.cyvira.userprofilev2.profileinfo.presentation.recyclerview.adapter.GamesAdapter

class ActionDispatcher(
    val target: Any,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Every handler returns Unit, so invoke returns Unit for all kinds. Kinds 0 to 4 each pick
     * their own handler, and any other value, including negatives, falls to onTrayItemClick.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> onConversationDetails(p1 as Boolean, p2 as FindConversationDetailsData?, p3 as String?)
        1 -> openGame(p1 as String, p2 as String, p3 as String)
        2 -> onGameClick(p1 as RecentlyPlayedGameData)
        // a List<Nothing> fits whatever element type CreatePost expects
        3 -> onCreatePost(p1 as String, p2 as List<Nothing>, p3 as Boolean)
        4 -> onTrayItemSelected(p1 as Int, p2 as AiLooksPersonaCollectionData, p3 as AiLooksPersonaTrayData)
        else -> onTrayItemClick(p1 as Int, p2 as AiLooksPersonaCollectionData, p3 as AiLooksPersonaTrayData)
    }

    /**
     * While isLoading is true nothing happens, so only a finished result opens chat or shows a
     * toast. A null details object counts as failure and shows errorMessage, or a fixed message
     * when that is null as well.
     */
    private fun onConversationDetails(isLoading: Boolean, details: FindConversationDetailsData?, errorMessage: String?) {
        if (!isLoading) {
            val fragment = target as ProfileHomeFragment
            if (details != null) {
                // The id read here is the current user's chat id, and the loop below compares each
                // participant against it to find the other side.
                val opponentUserId = details.currentUserChatId
                if (!opponentUserId.isNullOrEmpty()) {
                    val participants = details.participants
                    var participant: ConversationParticipant? = null
                    // Picks the first participant whose userId differs from that id, so for
                    // participants [self, B, C] it takes B. A null list runs zero times, and a
                    // list holding only the current user leaves participant null, which is still
                    // passed on. A null element also counts as different and yields null.
                    for (i in 0 until (participants?.size ?: 0)) {
                        if (participants?.get(i)?.userId != opponentUserId) {
                            participant = participants?.get(i)
                            break
                        }
                    }
                    val data = ChatMessagingScreenData(
                        ConversationType.INDIVIDUAL,
                        details.conversationId,
                        participant
                    )
                    NostraRedirectionManager.openChatMessaging(
                        fragment.requireContext(),
                        NostraRedirectionDataModel(
                            RedirectionConstants.ScreenName.CHAT_MESSAGE_SCREEN,
                            ObjectSerializer.serialize(
                                ChatMessagingScreenData.serializer(),
                                data
                            )
                        )
                    )
                } else {
                    NostraLogger.log(ProfileHomeFragment.TAG, "Current user chat id is empty [Chat from Profile]")
                    Toast.makeText(fragment.context, "Something went wrong!", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(fragment.context, errorMessage ?: "Something went wrong!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun openGame(gameUrl: String, gameType: String, gameId: String) {
        val fragment = target as ProfileInfoFragment
        // gameType must match exactly, in upper case. NATIVE hands the URL to openUrl, and HTML
        // opens the in-app game play screen with the id and URL serialized into a GameConfig.
        // Anything else, including lower-case values, only shows a toast.
        when (gameType) {
            "NATIVE" -> {
                fragment.requireContext().openUrl(gameUrl)
            }
            "HTML" -> {
                NostraRedirectionManager.openGamePlay(
                    fragment.requireContext(),
                    NostraRedirectionDataModel(
                        RedirectionConstants.ScreenName.GAME_PLAY,
                        ObjectSerializer.serialize(
                            GameConfig.serializer(),
                            GameConfig(gameId, gameUrl)
                        )
                    )
                )
            }
            else -> {
                Toast.makeText(fragment.context, "Can't open game currently.Try again after some time.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun onGameClick(game: RecentlyPlayedGameData) {
        // Forwards the clicked game unchanged to the adapter's own onGameClicked callback.
        val adapter: GamesAdapter = target as GamesAdapter
        adapter.onGameClicked.invoke(game)
    }

    @Suppress("UNCHECKED_CAST")
    private fun onCreatePost(postText: String, postMediaList: List<Nothing>, postFlag: Boolean) {
        // The target must be a function that takes a CreatePost. The cast only checks that it is a
        // one-argument function, so a wrong parameter type fails inside that function rather than
        // here.
        val onPostCreated: (CreatePost) -> Unit = target as (CreatePost) -> Unit
        onPostCreated(CreatePost(postText, postMediaList, postFlag))
    }

    private fun onTrayItemSelected(position: Int, collection: AiLooksPersonaCollectionData, currentTray: AiLooksPersonaTrayData) {
        val viewModel: AiLooksPersonaViewModel = target as AiLooksPersonaViewModel
        // The view model receives only the position, first through onTrayItemClick and then
        // through enableContinueButton, in that order.
        viewModel.onTrayItemClick(position)
        viewModel.enableContinueButton()
    }

    @Suppress("UNCHECKED_CAST")
    private fun onTrayItemClick(position: Int, collection: AiLooksPersonaCollectionData, currentTray: AiLooksPersonaTrayData) {
        // Unlike kind 4, this path forwards all three values unchanged to the target, which must
        // itself be a three-argument function.
        val onTrayItemClick: (Int, AiLooksPersonaCollectionData, AiLooksPersonaTrayData) -> Unit =
            target as (Int, AiLooksPersonaCollectionData, AiLooksPersonaTrayData) -> Unit
        onTrayItemClick(position, collection, currentTray)
    }
}
