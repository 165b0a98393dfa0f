/*
 * Runs one chat conversation screen: a bottom-anchored message list, an input box with media and
 * sticker pickers, and a file-upload progress banner. onCreate wires views, listeners and four
 * lifecycle-scoped collectors, and loads the launch screen data into the view model. Each onStart
 * builds a fresh adapter over the view model's message holder, clears paging and cached messages,
 * and asks for conversation details; onStop marks the holder inactive and stops message listening.
 * Upload broadcasts are received only between onStart and onStop, while time, date and timezone
 * broadcasts are received from onCreate to onDestroy. Helper objects take this activity plus an
 * index that picks their behaviour.
 */
package com.cyvira.chat.presentation.conversation.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvira.chat.R
import com.cyvira.chat.databinding.ActivityChatMessagingBinding
import com.cyvira.chat.group.presentation.ui.GroupDetailsActivity
import com.cyvira.chat.presentation.conversation.adapter.ChatMessagingAdapter
import com.cyvira.chat.presentation.conversation.viewmodel.ChatMessagingViewModel
import com.cyvira.chat.presentation.conversation.viewmodel.NewChatMsgMediaState
import com.cyvira.common.NostraLogger
import com.cyvira.common.data.chat.ChatMessagingScreenData
import com.cyvira.common.data.chat.ConversationType
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.common.receivers.TimeChangeReceiver
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.dimenToPx
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.fileUpload.services.fileUpload.FileUploadForegroundService
import com.cyvira.fileUpload.services.fileUpload.models.NostraFileUploadServiceProgressResponse
import com.cyvira.fileUpload.services.fileUpload.models.UploadServiceResultModel
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.common.presentation.ui.widgets.recyclerview.AdaptiveSpacingItemDecoration
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import app.chat.messages.ChatItemClickListener

class ChatMessagingActivity : NostraBaseActivity(), NewChatMsgMediaInterface {
    companion object {
        private const val defaultPosition = 0
    }

    /**
     * Assigned in onCreate before any view is touched; the receivers, helpers and public methods
     * below all read it, so none may run before onCreate.
     */
    lateinit var binding: ActivityChatMessagingBinding
    val TAG = "ChatMessagingActivity"

    /**
     * The view model outlives configuration changes, so screenData and conversationId may already
     * be set when onCreate runs again.
     */
    val viewModel: ChatMessagingViewModel by viewModels { ChatMessagingViewModel.Factory }


    /**
     * Registered as a field initializer because activity result launchers must be registered
     * during initialization, before the activity is started; results go to
     * ChatMessagingResultListener with index 1.
     */
    private val groupDetailsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { ChatMessagingResultListener(this, 1).onActivityResult(it) }

    /**
     * Part of NewChatMsgMediaInterface: writes the new media state into the view model, whose
     * observers react to it.
     */
    override fun onStateChanged(newState: NewChatMsgMediaState) {
        viewModel.mediaState.value = newState
    }

    /**
     * Lets the user pick at most 10 images or videos; the picked URIs go to
     * ChatMessagingResultListener with index 2.
     */
    val mediaPickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(
            10
        )
    ) { ChatMessagingResultListener(this, 2).onActivityResult(it) }
    /**
     * Registered with timeChangeFilter in onCreate and unregistered in onDestroy, so it listens
     * for the activity's whole life.
     */
    private val timeChangeReceiver = TimeChangeReceiver()
    private val timeChangeFilter = IntentFilter().apply {
        addAction(Intent.ACTION_TIME_CHANGED)
        addAction(Intent.ACTION_DATE_CHANGED)
        addAction(Intent.ACTION_TIMEZONE_CHANGED)
    }
    /**
     * Replaced by a new adapter on every onStart.
     */
    private var adapter: ChatMessagingAdapter? = null
    /**
     * Created once in onCreate, which always runs before onStart registers it on each new adapter.
     */
    private lateinit var adapterObserver: ChatMessagingAdapterObserver

    /**
     * A blank conversation name falls back to the unknown_user string, and a missing id or type
     * becomes an empty string. The sheet is not cancelable, so back presses and outside taps do
     * not dismiss it; results posted under "inviteAction" reach the listener set up in onStart.
     */
    fun showInviteBottomSheet() {
        val username = viewModel.getConversationName().ifBlank { getString(R.string.unknown_user) }
        val conversationId = viewModel.conversationId ?: ""
        val conversationType = viewModel.messageDataHolder.conversationDetails?.data?.conversationType ?: ""

        val bottomSheet = ChatInviteBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putString("username", username)
                putString("conversation_id", conversationId)
                putString("conversation_type", conversationType)
            }
            isCancelable = false
        }
        bottomSheet.show(supportFragmentManager, bottomSheet.tag)
    }

    /**
     * Launched in lifecycleScope, so a pending scroll is cancelled when the activity is destroyed.
     */
    fun scrollToEnd() {
        lifecycleScope.launch {
            ChatMessagingActivityScrollToEnd(this@ChatMessagingActivity).scroll()
        }
    }

    /**
     * Group chats open GroupDetailsActivity through groupDetailsLauncher so its result comes back;
     * requireNotNull throws IllegalArgumentException if the group has no conversationId. Any other
     * type opens the other user's profile.
     */
    fun openConversationDetails() {
        if (viewModel.screenData?.conversationType == ConversationType.GROUP) {
            val conversationId = viewModel.screenData?.conversationId
            requireNotNull(conversationId) { "Either conversationId or membersToBeAdded must be provided" }
            val intent = Intent(this, GroupDetailsActivity::class.java)
            intent.putExtra("conversation_id", conversationId)
            groupDetailsLauncher.launch(intent)

        } else {
            val otherUserId = viewModel.getOtherUserId()
            NostraRedirectionManager.openProfile(
                context = this,
                NostraRedirectionDataModel(
                    RedirectionConstants.ScreenName.USER_PROFILE, otherUserId
                )
            )

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatMessagingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val layoutManager = LinearLayoutManager(this)

        // Items fill from the bottom, so a short conversation sits right above the input box.
        layoutManager.stackFromEnd = true
        binding.rvChatMessages.layoutManager = layoutManager
        val space = this.dimenToPx(R.dimen.xxs).toInt()
        val spacingDecoration = AdaptiveSpacingItemDecoration(space, true)
        binding.rvChatMessages.addItemDecoration(spacingDecoration)
        // One mutable flag shared by the scroll listener and the adapter observer, so a value
        // written by one is read by the other.
        val scrollState = Ref.BooleanRef()
        binding.rvChatMessages.addOnScrollListener(ChatMessagingScrollListener(layoutManager, scrollState, this))
        // The adapter is made in onStart; the observer is registered on each new adapter there.
        adapterObserver = ChatMessagingAdapterObserver(this, scrollState)


        binding.editTxtBox.addTextChangedListener(ChatInputTextWatcher(this))

        binding.editTxtBox.setMediaSelectionListener(ChatMediaSelectionListener(this))


        // ChatMessagingClickListener indices: 0 media picker, 1 stickers, 2 back, 3/4 details or
        // profile, 5 unblock, 6 options menu, any other the send button.
        binding.imgAction.setOnClickListener(
            ChatMessagingClickListener(this, 7)
        )
        binding.imgAttach.setOnClickListener(
            ChatMessagingClickListener(this, 0)
        )
        binding.imgSticker.setOnClickListener(
            ChatMessagingClickListener(this, 1)
        )
        binding.imgBack.setOnClickListener(
            ChatMessagingClickListener(this, 2)
        )
        binding.txtUserName.setOnClickListener(
            ChatMessagingClickListener(this, 3)
        )
        binding.imgProfilePic.setOnClickListener(
            ChatMessagingClickListener(this, 4)
        )
        binding.imgConversationDetails.setOnClickListener(
            ChatMessagingClickListener(this, 3)
        )
        binding.btnUnblock.setOnClickListener(
            ChatMessagingClickListener(this, 5)
        )
        binding.imgMoreOptions.setOnClickListener(ChatMessagingClickListener(this, 6))
        // Uses ChatItemClickListener from the messages package rather than this screen's click
        // listener.
        binding.progressContainer.setOnClickListener(
            ChatItemClickListener(2)
        )

        binding.btnScrollToEnd.setOnClickListener { scrollToEnd() }

        // Paired with the unregisterReceiver call in onDestroy; registering twice without
        // unregistering would leak the receiver.
        registerReceiver(timeChangeReceiver, timeChangeFilter)
        // Each collector runs in lifecycleScope until the activity is destroyed; they are separate
        // launches so one suspending collection does not block the others.
        lifecycleScope.launch {
            initViewModelObserversJob()
        }
        lifecycleScope.launch {
            ChatMessagingActivityViewModelObservers(this@ChatMessagingActivity).collect()
        }
        lifecycleScope.launch {
            collectLifecycleStates(this@ChatMessagingActivity)
        }

        val inviteFlow = viewModel.inviteStateFlow
        lifecycleScope.launch {
            collectChatInviteState(inviteFlow, this@ChatMessagingActivity, this@ChatMessagingActivity)
        }

        // Without this extra, screenData and conversationId keep whatever the view model already
        // held, such as after a configuration change.
        // The extra holds the redirection model; its data is the screen data JSON.
        val screenDataJson = intent?.getStringExtra("redirectionDataKey")?.let {
            // decodeFromString throws a SerializationException on malformed JSON, and the inner
            // screen data is decoded the same way, so bad extras crash onCreate.
            ObjectSerializer.json.decodeFromString<NostraRedirectionDataModel>(it).data
        }
        if (screenDataJson != null) {
            val screenData = ObjectSerializer.json.decodeFromString<ChatMessagingScreenData>(screenDataJson)
            viewModel.screenData = screenData
            viewModel.conversationId = screenData.conversationId
        }
        // The header is filled only for an individual opponent; a null photo leaves the image view
        // as it is, and a null display name shows unknown_user.
        viewModel.screenData?.individualOpponent?.let { opponent ->
            opponent.photo?.let { photoUrl ->
                binding.imgProfilePic.loadImageIntoView(photoUrl, isCircular = true)
            }

            val userName = opponent.displayName ?: getString(R.string.unknown_user)
            binding.txtUserName.text = userName
        }

    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy to pair with the registration in onCreate.
        unregisterReceiver(timeChangeReceiver)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Helper indices 0 to 3 select scroll and action behaviour in those classes; a new adapter
        // per start means onStop and onStart never reuse a stale one.
        adapter = ChatMessagingAdapter(
            this,
            viewModel.messageDataHolder,
            ChatMessagingScrollCallback(this, 0),
            ChatMessagingActionHandler(this, 1),
            ChatMessagingActionHandler(this, 2),
            ChatMessagingActionHandler(this, 3)
        )
        binding.rvChatMessages.adapter = adapter
        adapter?.registerAdapterDataObserver(adapterObserver)
        // The holder is cleared right after this while the adapter already points at it, so the
        // observer registered above sees the list that is rebuilt by the later fetch.
        scrollToEnd()
        // Reset paging and cached messages before loading the conversation again
        viewModel.apply {
            hasReachedHistoryEnd = false
            pageNumber = 1
            messageDataHolder.apply {
                messages.clear()
                messageIds.clear()
                conversationDetails = null
                lastMessageKey = null
                // isActive is set true here and false in onStop, marking whether the screen is in
                // the foreground.
                isActive = true
            }
            fetchConversationDetails()
        }

        // From Android 13 a runtime-registered receiver must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app, on earlier versions too.
        val filter = IntentFilter().apply {
            addAction(FileUploadForegroundService.Companion.ResponseIntentFilterActions.progressAction)
            addAction(FileUploadForegroundService.Companion.ResponseIntentFilterActions.resultAction)
        }
        ContextCompat.registerReceiver(this, uploadStatusReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        // FragmentManager keeps one listener per key, so registering again on each start replaces
        // the earlier one instead of adding another. Tying it to this activity as lifecycle owner
        // delivers results only while the activity is started.
        supportFragmentManager.setFragmentResultListener(
            "inviteAction",
            this,
            ChatMessagingResultListener(this@ChatMessagingActivity, 0)
        )
        supportFragmentManager.setFragmentResultListener(
            "stickerSelection",
            this,
            ChatMessagingResultListener(this@ChatMessagingActivity, 3)
        )
    }

    /**
     * Initialized when the activity is constructed, so it exists before onStart registers it even
     * though it is declared after onStart.
     */
    private val uploadStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            when (intent?.action) {

                FileUploadForegroundService.Companion.ResponseIntentFilterActions.progressAction -> {
                    val data =
                        intent.getStringExtra(FileUploadForegroundService.Companion.ResponseIntentFilterActions.dataExtra)
                    // A missing or blank extra gives a null model; then no banner update happens,
                    // but the list still scrolls to the end.
                    val model = data?.takeIf {
                        it.isNotBlank()
                    }?.let {

                        ObjectSerializer.json.decodeFromString<NostraFileUploadServiceProgressResponse?>(
                            it
                        )
                    }

                    model?.let { response ->
                        if (binding.progressContainer.isVisible.not()) {
                            binding.progressContainer.isVisible = true
                        }


                        val status = "Uploading file ${response.currentFile} of ${response.totalFiles}"
                        // Integer percent of the current file, e.g. 512 of 2048 bytes gives 51200
                        // / 2048 = 25; a size of 0 or less shows 0 and avoids dividing by zero.
                        val progress = if (response.currentFileContentSize > 0) {
                            (response.currentFileUploadedBytes * 100 / response.currentFileContentSize).toInt()
                        } else {
                            0
                        }
                        binding.txtUploadStatus.text = status
                        binding.uploadProgressBar.progress = progress
                    }
                    scrollToEnd()
                }

                // Marks the end of an upload: the result, if it parses, is only logged, and the
                // banner is hidden either way.
                FileUploadForegroundService.Companion.ResponseIntentFilterActions.resultAction -> {
                    val data =
                        intent.getStringExtra(FileUploadForegroundService.Companion.ResponseIntentFilterActions.dataExtra)
                    val model = data.takeIf {
                        it.isNullOrBlank().not()
                    }?.let {
                        ObjectSerializer.json.decodeFromString<UploadServiceResultModel?>(it ?: "")
                    }

                    model?.let {
                        NostraLogger.info(TAG, "File upload result: $it")
                    }
                    binding.progressContainer.isVisible = false
                    scrollToEnd()
                }
            }
        }

    }

    /**
     * Hides the banner and unregisters the upload receiver registered in onStart; stopping message
     * listening here is balanced by the reset and fetch on the next onStart.
     */
    override fun onStop() {
        binding.progressContainer.isVisible = false
        unregisterReceiver(uploadStatusReceiver)
        viewModel.apply {
            messageDataHolder.isActive = false
            chatSource.stopListeningForMessages()
        }
        super.onStop()
    }

    /**
     * A null message shows a generic text; each call posts its own hide 3000 ms after that call.
     */
    fun showError(message: String?) {
        val errorMessage = message ?: "Something went wrong!"
        binding.txtError.text = errorMessage
        binding.errorContainer.isVisible = true

        binding.errorContainer.postDelayed({ binding.errorContainer.isVisible = false }, 3000)
    }

    /**
     * The preview replaces whatever is in the container and goes on the back stack, so Back
     * removes it. The list is copied into an ArrayList because putParcelableArrayList accepts only
     * that type.
     */
    fun showMediaPreview(uris: List<Uri>) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.replace(
            binding.mediaPreviewContainer.id,
            NewChatMsgMediaPreviewFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(NewChatMsgMediaPreviewFragment.ARG_MEDIA_URIS, ArrayList(uris))
                }
            },
            null
        )
        ft.addToBackStack("NewChatMsgMediaPreviewFragment")
        ft.commit()
    }

}
