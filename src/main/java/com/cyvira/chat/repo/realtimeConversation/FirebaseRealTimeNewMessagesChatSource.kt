/*
 * Streams child events from one conversation's messages node in the Firebase Realtime Database to
 * a single IChatSourceListener. startListen tears down any earlier registration, creates a
 * one-lane IO coroutine scope on first use, and registers a ChatChildEventListener on the messages
 * reference. Each child callback moves onto that scope, converts the snapshot to a ChatMessage and
 * forwards it. Null results are dropped, and exceptions become onError calls.
 * stopListeningForMessages uses the shared childListener and messagesRef fields to unregister.
 */
package com.cyvira.chat.repo.realtimeConversation

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.cyvira.chat.models.ChatMessage
import com.cyvira.common.NostraLogger
import io.sentry.Sentry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FirebaseRealTimeNewMessagesChatSource : IRealTimeChatSource {

    private var job: Job? = null
    private var scope: CoroutineScope? = null

    private var messagesRef: DatabaseReference? = null
    private var listener: IChatSourceListener? = null

    /**
     * Volatile because startListen and stopListeningForMessages write it on the caller's thread,
     * while coroutines on the IO scope read it to check whether their event source is still
     * current.
     */
    @Volatile
    private var childListener: ChildEventListener? = null

    fun initScope() {
        job = Job()
        // limitedParallelism(1) runs at most one block at a time, so events are handled one after
        // another in launch order rather than concurrently.
        scope = CoroutineScope(job!! + Dispatchers.IO.limitedParallelism(1))
    }

    /**
     * Listens to the messages of one conversation (chat/conversations/<id>/messages), replacing any
     * earlier listening. Firebase first reports every stored message as added, then each new one.
     */
    override fun startListen(conversationId: String, listener: IChatSourceListener) {
        // Removing the old registration first keeps events from two conversations away from the
        // same listener.
        stopListeningForMessages()
        if (scope == null) {
            initScope()
        }
        this.listener = listener
        val ref = FirebaseDatabase.getInstance().getReference(messagesPath(conversationId))
        val childEventListener = ChatChildEventListener()
        messagesRef = ref
        // Assigned before registration so the identity check in onChildAdded already matches when
        // the first event arrives.
        childListener = childEventListener
        ref.addChildEventListener(childEventListener)
    }

    /** Stops the message listener; the scope stays, so listening can start again. */
    override fun stopListeningForMessages() {
        // Removes the listener from the same reference it was added to, which is why messagesRef
        // is kept.
        childListener?.let { messagesRef?.removeEventListener(it) }
        childListener = null
        messagesRef = null
    }

    private inner class ChatChildEventListener : ChildEventListener {
        override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
            scope?.launch {
                // Drops added events still queued from a listener that has since been replaced or
                // stopped. After stopListeningForMessages nulls childListener, no queued add is
                // forwarded.
                if (childListener !== this@ChatChildEventListener) return@launch
                try {
                    NostraLogger.log(
                        "FirebaseRealTimeNewMessagesChatSource",
                        "New chat child added by firebase"
                    )
                    // Maps the snapshot fields onto ChatMessage. An empty snapshot yields null and
                    // is skipped.
                    val chatMessage = dataSnapshot.getValue(ChatMessage::class.java)
                    if (chatMessage != null) {
                        listener?.chatMessageAdded(chatMessage)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Callers receive this fixed text, not the exception's message.
                    listener?.onError("Something went wrong!")
                }
            }
        }

        override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildName: String?) {
            scope?.launch {
                try {
                    val chatMessage = dataSnapshot.getValue(ChatMessage::class.java)
                    if (chatMessage != null) {
                        listener?.chatMessageChanged(chatMessage)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    listener?.onError("Something went wrong!")
                }
            }
        }

        override fun onChildRemoved(dataSnapshot: DataSnapshot) {
            scope?.launch {
                try {
                    val chatMessage = dataSnapshot.getValue(ChatMessage::class.java)
                    if (chatMessage != null) {
                        listener?.chatMessageRemoved(chatMessage)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    listener?.onError("Something went wrong!")
                }
            }
        }

        // A moved child is reported to the listener as a change.
        override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildName: String?) {
            scope?.launch {
                try {
                    val chatMessage = dataSnapshot.getValue(ChatMessage::class.java)
                    if (chatMessage != null) {
                        listener?.chatMessageChanged(chatMessage)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    listener?.onError("Something went wrong!")
                }
            }
        }

        /**
         * Runs directly on Firebase's callback thread rather than on the scope. The database's own
         * message goes to the listener, and the exception is also sent to Sentry.
         */
        override fun onCancelled(databaseError: DatabaseError) {
            databaseError.toException().printStackTrace()
            listener?.onError(databaseError.message)
            Sentry.captureException(databaseError.toException())
        }
    }
}

/** The Realtime Database location of a conversation's messages. */
fun messagesPath(conversationId: String): String = "chat/conversations/$conversationId/messages"
