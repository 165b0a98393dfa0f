// Stand-in for the app's backend, for tests and the launcher: the in-memory state the stand-in
// answers from, seeded from stubs/backend/seed.json.
package backend

import java.io.File
import java.util.concurrent.atomic.AtomicLong

class User(
    val id: String,
    var name: String,
    var displayName: String,
    var photo: String?,
    var verified: Boolean = false,
    var bio: String? = null,
    var instaHandle: String? = null,
    var fbHandle: String? = null,
    var discordHandle: String? = null,
    val createdAt: String = "2024-01-01T00:00:00Z",
    var gamesPlayed: Int = 0,
    /** The app's own account (feed cards); never suggested as a friend. */
    val system: Boolean = false,
)

class ForumThread(val id: String, var title: String, var imageUrl: String?, var spec: String, val groupId: String, val communityId: String)
class Group(val id: String, var title: String, var iconUrl: String?, val communityId: String, val threads: MutableList<ForumThread> = ArrayList())
class Community(
    val id: String,
    var name: String,
    var imageUrl: String?,
    var gameId: String?,
    val members: MutableSet<String> = LinkedHashSet(),
    val groups: MutableList<Group> = ArrayList(),
    var pinned: Boolean = false,
)

class PostS(
    val id: String,
    var type: String,
    val creator: String,
    var threadId: String?,
    val createdAt: String,
    var content: MutableMap<String, Any?>,
    val reactions: MutableMap<String, String> = LinkedHashMap(),
    var shares: Int = 0,
    var paidPromotion: Boolean = false,
    val savedBy: MutableSet<String> = HashSet(),
    val hiddenFor: MutableSet<String> = HashSet(),
)

class Comment(
    val id: String,
    val postId: String,
    val parentId: String?,
    val user: String,
    val text: String?,
    val sticker: String?,
    val createdAt: String,
    val reactions: MutableMap<String, String> = LinkedHashMap(),
)

class Conversation(
    val id: String,
    var type: String,
    val participants: MutableList<String>,
    var title: String? = null,
    var photo: String? = null,
    var admin: String? = null,
    val invited: MutableMap<String, String> = LinkedHashMap(), // invited user -> inviter
    val readUpTo: MutableMap<String, Long> = HashMap(),
)

class ChatMsg(val id: String, val conversationId: String, val sender: String, val type: String, val content: Map<String, Any?>, val time: Long)

class AvatarJob(val id: String, val userId: String, val draftId: String?, val startedAt: Long, var avatars: List<Map<String, Any?>> = emptyList())

class Draft(val id: String, val userId: String, val feature: String, val meta: Map<String, Any?>, val media: MutableList<Map<String, Any?>> = ArrayList(), var status: String = "CREATED")

/** Uploaded bytes, served back at /media/<id>. */
class Media(val id: String, var contentType: String, var bytes: ByteArray?)

class BackendState {
    @Volatile var baseUrl: String = ""
    private val counter = AtomicLong(1000)
    fun newId(prefix: String) = "$prefix-${counter.incrementAndGet()}"

    val users = LinkedHashMap<String, User>()
    val identities = HashMap<String, String>()
    val tokens = HashMap<String, String>()
    val follows = LinkedHashSet<Pair<String, String>>() // follower -> followed
    val blocks = LinkedHashSet<Pair<String, String>>() // blocker -> blocked
    val communities = ArrayList<Community>()
    var defaultCommunityId = ""
    val posts = ArrayList<PostS>() // newest first
    val comments = ArrayList<Comment>()
    val conversations = ArrayList<Conversation>()
    val messages = ArrayList<ChatMsg>()
    val notifications = ArrayList<MutableMap<String, Any?>>()
    val avatarJobs = LinkedHashMap<String, AvatarJob>()
    val aiLooks = LinkedHashMap<String, MutableList<Map<String, Any?>>>() // user -> avatars
    val generations = HashMap<String, Int>() // user -> generations made
    val drafts = LinkedHashMap<String, Draft>()
    val media = LinkedHashMap<String, Media>()
    val dataPractices = HashMap<String, MutableMap<String, Any?>>()
    val ages = HashMap<String, MutableMap<String, Any?>>()
    val deleted = HashSet<String>()
    val analyticsBatches = ArrayList<List<Any?>>() // superset event batches, as received
    val reports = ArrayList<Map<String, Any?>>() // reported content: user, content, community, reason
    var raw: Map<String, Any?> = emptyMap()
    val remoteConfig = LinkedHashMap<String, Any?>() // what Remote Config's fetch answers
    val rtdb = Rtdb()

    val generationLimit: Int get() = (raw["generation_trial_limit"] as? Number)?.toInt() ?: 3

    fun user(id: String?): User = users[id ?: ""] ?: throw ApiError(404, "Unknown user: $id")
    fun community(id: String?): Community = communities.firstOrNull { it.id == id } ?: throw ApiError(404, "Unknown community: $id")
    fun post(id: String?): PostS = posts.firstOrNull { it.id == id } ?: throw ApiError(404, "Unknown post: $id")
    fun comment(id: String?): Comment = comments.firstOrNull { it.id == id } ?: throw ApiError(404, "Unknown comment: $id")
    fun conversation(id: String?): Conversation = conversations.firstOrNull { it.id == id } ?: throw ApiError(404, "Unknown conversation: $id")
    fun thread(id: String?): ForumThread? = communities.flatMap { c -> c.groups.flatMap { it.threads } }.firstOrNull { it.id == id }
    fun group(id: String?): Group? = communities.flatMap { it.groups }.firstOrNull { it.id == id }

    fun followers(u: String) = follows.filter { it.second == u }.map { it.first }
    fun following(u: String) = follows.filter { it.first == u }.map { it.second }
    fun isBlocked(a: String, b: String) = (a to b) in blocks || (b to a) in blocks

    fun now(): String = java.time.Instant.now().toString()

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun fromSeed(file: File): BackendState {
            val s = BackendState()
            val seed = Js.copy(Js.parse(file.readText())) as MutableMap<String, Any?>
            s.raw = seed
            fun list(k: String) = (seed[k] as? List<Map<String, Any?>>) ?: emptyList()
            fun str(m: Map<String, Any?>, k: String) = m[k]?.toString()
            for (u in list("users")) {
                val id = str(u, "id")!!
                s.users[id] = User(
                    id, str(u, "name") ?: id, str(u, "display_name") ?: id, str(u, "photo"), u["verified"] == true,
                    str(u, "bio"), str(u, "insta_handle"), str(u, "fb_handle"), str(u, "discord_handle"),
                    str(u, "created_at") ?: "2024-01-01T00:00:00Z", (u["games_played"] as? Number)?.toInt() ?: 0, u["system"] == true,
                )
                str(u, "identity")?.let { s.identities[it] = id }
                str(u, "token")?.let { s.tokens[it] = id }
            }
            (seed["follows"] as? List<List<String>>)?.forEach { s.follows.add(it[0] to it[1]) }
            (seed["blocks"] as? List<List<String>>)?.forEach { s.blocks.add(it[0] to it[1]) }
            for (c in list("communities")) {
                val com = Community(str(c, "id")!!, str(c, "name") ?: "", str(c, "image_url"), str(c, "game_id"), pinned = c["pinned"] == true)
                (c["members"] as? List<String>)?.let { com.members.addAll(it) }
                for (g in (c["groups"] as? List<Map<String, Any?>>) ?: emptyList()) {
                    val grp = Group(str(g, "id")!!, str(g, "title") ?: "", str(g, "icon_url"), com.id)
                    for (t in (g["threads"] as? List<Map<String, Any?>>) ?: emptyList()) {
                        grp.threads.add(ForumThread(str(t, "id")!!, str(t, "title") ?: "", str(t, "image_url"), str(t, "spec") ?: "NONE", grp.id, com.id))
                    }
                    com.groups.add(grp)
                }
                s.communities.add(com)
            }
            s.defaultCommunityId = seed["default_community_id"]?.toString() ?: s.communities.firstOrNull()?.id ?: ""
            for (p in list("posts")) {
                val post = PostS(
                    str(p, "id")!!, str(p, "type") ?: "POST_TEXT", str(p, "creator")!!, str(p, "thread"),
                    str(p, "created_at") ?: "2024-06-01T10:00:00Z", (p["content"] as? MutableMap<String, Any?>) ?: LinkedHashMap(),
                    shares = (p["shares"] as? Number)?.toInt() ?: 0, paidPromotion = p["is_paid_promotion"] == true,
                )
                (p["reactions"] as? Map<String, String>)?.let { post.reactions.putAll(it) }
                s.posts.add(post)
            }
            for (c in list("comments")) {
                val cm = Comment(str(c, "id")!!, str(c, "post")!!, str(c, "parent"), str(c, "user")!!, str(c, "text"), str(c, "sticker"), str(c, "created_at") ?: "2024-06-01T11:00:00Z")
                (c["reactions"] as? Map<String, String>)?.let { cm.reactions.putAll(it) }
                s.comments.add(cm)
            }
            for (c in list("conversations")) {
                val cv = Conversation(str(c, "id")!!, str(c, "type") ?: "INDIVIDUAL", ((c["participants"] as? List<String>) ?: emptyList()).toMutableList(), str(c, "title"), str(c, "photo"), str(c, "admin"))
                (c["invited"] as? Map<String, String>)?.let { cv.invited.putAll(it) }
                s.conversations.add(cv)
            }
            for (m in list("messages")) {
                val msg = ChatMsg(str(m, "id")!!, str(m, "conversation")!!, str(m, "sender")!!, str(m, "type") ?: "TEXT",
                    (m["content_data"] as? Map<String, Any?>) ?: mapOf("text" to mapOf("message" to str(m, "text"))), (m["time"] as? Number)?.toLong() ?: 0L)
                s.messages.add(msg)
                s.rtdbAdd(msg)
            }
            list("notifications").forEach { s.notifications.add(it.toMutableMap()) }
            (seed["ai_looks"] as? Map<String, List<Map<String, Any?>>>)?.forEach { (u, l) -> s.aiLooks[u] = l.toMutableList() }
            (seed["generations"] as? Map<String, Number>)?.forEach { (u, n) -> s.generations[u] = n.toInt() }
            (seed["remote_config"] as? Map<String, Any?>)?.let { s.remoteConfig.putAll(it) }
            return s
        }
    }

    /**
     * Puts a message where the chat listens (chat/conversations/<id>/messages/<message id>). The
     * location keeps a conversation's newest 20 messages, the history's first page, so what a
     * listener first hears is already on screen and older pages come only from the history.
     */
    fun rtdbAdd(m: ChatMsg) {
        val at = "chat/conversations/${m.conversationId}/messages"
        rtdb.put("$at/${m.id}", rtdbMessage(m))
        messages.filter { it.conversationId == m.conversationId }.sortedByDescending { it.time }.drop(20)
            .filter { rtdb.get("$at/${it.id}") != null }.forEach { rtdb.put("$at/${it.id}", null) }
    }

    /** A message as the chat's Firebase listener maps it (ChatMessage { message: Message }). */
    fun rtdbMessage(m: ChatMsg): Map<String, Any?> = mapOf(
        "message" to mapOf(
            "clientMessageId" to m.id,
            "time" to m.time,
            "type" to m.type,
            "creatorId" to m.sender,
            "contentData" to m.content,
        )
    )
}

/** The Realtime Database's data: one JSON tree with a version that grows on every write; watchers wait for it. */
class Rtdb {
    private val root = LinkedHashMap<String, Any?>()
    @Volatile var version = 0L
        private set
    private val lock = Object()
    @Volatile private var closed = false

    private fun segments(path: String) = path.split("/").filter { it.isNotEmpty() }

    fun get(path: String): Any? = synchronized(lock) {
        var node: Any? = root
        // Only maps are walked, so a path step into a stored list answers null. The Realtime
        // Database keeps an array as children keyed by index and serves a path such as items/0.
        for (s in segments(path)) node = (node as? Map<*, *>)?.get(s) ?: return null
        Js.copy(node)
    }

    @Suppress("UNCHECKED_CAST")
    fun put(path: String, value: Any?) {
        synchronized(lock) {
            val segs = segments(path)
            if (segs.isEmpty()) {
                root.clear()
                (value as? Map<String, Any?>)?.let { root.putAll(Js.copy(it) as Map<String, Any?>) }
            } else {
                var node: MutableMap<String, Any?> = root
                for (s in segs.dropLast(1)) {
                    val next = node[s]
                    node = if (next is MutableMap<*, *>) next as MutableMap<String, Any?> else LinkedHashMap<String, Any?>().also { node[s] = it }
                }
                // Writing null removes only the last key. The walk above has already created any
                // missing parents as empty maps, so a parent that was emptied, or never written,
                // reads back as an empty object. The Realtime Database stores no empty nodes and
                // answers null for such a path.
                if (value == null) node.remove(segs.last()) else node[segs.last()] = Js.copy(value)
            }
            version++
            lock.notifyAll()
        }
    }

    /** Waits until the version passes [since] (or the timeout), then answers the version and the value at [path]. */
    fun watch(path: String, since: Long, timeoutMs: Long): Map<String, Any?> {
        val deadline = System.currentTimeMillis() + timeoutMs
        synchronized(lock) {
            while (version <= since && !closed) {
                val left = deadline - System.currentTimeMillis()
                if (left <= 0) break
                lock.wait(left)
            }
        }
        val v = version
        return linkedMapOf("version" to v, "value" to get(path))
    }

    /** Ends every pending watch (the server is stopping). */
    fun close() = synchronized(lock) { closed = true; lock.notifyAll() }
}
