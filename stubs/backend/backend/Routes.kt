// Stand-in for the app's backend, for tests and the launcher: the endpoints, routed on the path
// (and method) only, answering from BackendState in the app's envelope
// {"status":"NOSTRA_OK","error":null,"data":...}.
package backend

import java.security.MessageDigest

/**
 * Routes each request by its path, and for a few endpoints by its method, to a handler that reads
 * and changes the shared BackendState, and answers with a Resp. Most answers use the ok envelope;
 * failures are thrown as ApiError with an HTTP code, and bad() gives 400. handle first maps the
 * bearer token in the auth or authorization header to a user who is not deleted, and answers 401
 * unless the path matches an OPEN prefix; rtdb-watch waits outside the state lock, while every
 * other route runs under synchronized(s), one request at a time. Paged lists use 1-based page
 * numbers and sizes clamped to at least 1, so page 2 of size 10 is items 10 to 19. Media arrives
 * in order: presigned-urls creates an empty Media, a PUT to media/<id> fills its bytes, and
 * update-media-status needs those bytes before it starts an avatar job or sends a chat message; a
 * polled avatar job turns COMPLETED about 2 s after it starts.
 */
@Suppress("UNCHECKED_CAST")
class Routes(private val s: BackendState, private val baseUrl: () -> String) {

    companion object {
        fun ok(data: Any?): Map<String, Any?> = linkedMapOf("status" to "NOSTRA_OK", "error" to null, "data" to data)
        fun errorBody(code: Int, msg: String): Map<String, Any?> = linkedMapOf(
            "status" to "NOSTRA_UNKNOWN",
            "error" to linkedMapOf("error_code" to code, "error_msg" to msg, "message" to msg),
            "data" to null,
            "message" to msg,
        )
        /** Paths answered without a token (start-up and login), and the database / media / Remote Config passthroughs. */
        private val OPEN = listOf("api/v2/users/auth/token", "api/v2/app-config", "api/v2/geo/", "rtdb", "rtdb-watch/", "media/", "v1/people/me", "analytics/api/v0/analytics/", "pages/", "remote-config")
    }

    private fun json(body: Any?) = Resp(200, body)
    private fun okr(data: Any?) = Resp(200, ok(data))
    private fun bad(msg: String): Nothing = throw ApiError(400, msg)
    private fun need(r: Req, vararg names: String): String = r.param(*names)?.takeIf { it.isNotEmpty() } ?: bad("Missing field: ${names.first()}")

    fun handle(r: Req): Resp {
        val p = r.path
        val token = (r.headers["auth"] ?: r.headers["authorization"] ?: "").removePrefix("Bearer ").trim()
        r.userId = synchronized(s) { s.tokens[token]?.takeIf { it !in s.deleted } }
        if (r.userId == null && OPEN.none { p == it.trimEnd('/') || p.startsWith(it) }) throw ApiError(401, "Unauthorized")
        if (p.startsWith("rtdb-watch")) return rtdbWatch(r, p.removePrefix("rtdb-watch").trim('/'))
        synchronized(s) { return route(r, p) }
    }

    private fun me(r: Req): String = r.userId ?: throw ApiError(401, "Unauthorized")

    private fun route(r: Req, p: String): Resp {
        when {
            p.startsWith("rtdb/") || p == "rtdb" -> return rtdb(r, p.removePrefix("rtdb").trim('/'))
            p.startsWith("media/") -> return mediaRoute(r, p.removePrefix("media/"))
            // plain web pages (the UniWebView plug-in's host loads these)
            p.startsWith("pages/") -> return page(p.removePrefix("pages/"))
        }
        return when (p) {
            // start-up and login
            "api/v2/app-config" -> okr(appConfig())
            "remote-config" -> json(s.remoteConfig)
            "api/v2/geo/countryList" -> okr(linkedMapOf("countries" to s.raw["countries"], "userLocation" to linkedMapOf("country" to userCountry())))
            "api/v2/geo/findCountryState" -> json(findCountryState())
            "api/v2/users/auth/token" -> json(login(r))
            "api/v2/chat/token" -> okr(linkedMapOf("token" to "rtdb-" + me(r)))
            "v1/people/me" -> json(linkedMapOf("birthdays" to listOf(linkedMapOf("date" to linkedMapOf("year" to 1998, "month" to 5, "day" to 17)))))
            // feed and communities
            "api/v2/posts" -> okr(feed(r))
            "api/v2/group/thread/posts" -> okr(threadFeed(r))
            "api/v2/community/default" -> okr(defaultThread(r))
            "api/v2/communities-paginated" -> okr(communities(r))
            "api/v2/community/join" -> okr(join(r, true))
            "api/v2/community/leave" -> okr(join(r, false))
            "api/v2/groups" -> okr(groups(r))
            "api/v2/threads" -> okr(threads(r))
            "api/v2/filters" -> okr(linkedMapOf("filters" to (s.raw["filters"] ?: emptyList<Any>())))
            "api/v2/community/post" -> okr(linkedMapOf("post" to postJson(s.post(need(r, "identifier", "post_id")), me(r))))
            "api/v2/post" -> postCrud(r)
            "api/v2/post/discussion-text" -> okr(createDiscussion(r))
            "api/v2/post/ai-avatar" -> okr(createSurfaceArtPost(r))
            "api/v2/post/save" -> okr(save(r, true))
            "api/v2/post/unsave" -> okr(save(r, false))
            "api/v2/post/share" -> okr(share(r))
            "api/v2/post/ai-looks", "v1/avatar/list" -> okr(aiLooksList(r))
            "api/v2/comments" -> okr(commentsOf(r))
            "api/v2/comment-replies" -> okr(repliesOf(r))
            "api/v2/comment" -> okr(addComment(r, need(r, "post_id"), null, r.param("comment_text"), r.param("sticker")))
            "api/v2/comment/reply" -> okr(reply(r))
            "api/v2/discussion/replies" -> okr(discussionReplies(r))
            "api/v2/discussion/reply" -> okr(addDiscussionReply(r))
            "api/v2/reaction" -> okr(react(r))
            "api/v2/reactions/count" -> okr(reactionCounts(s.post(need(r, "post_id"))))
            "api/v2/reactions/profiles" -> okr(reactionProfiles(r))
            "api/v2/report-reasons" -> okr(s.raw["report_reasons"])
            "api/v2/report" -> okr(report(r))
            "api/v2/notifications" -> okr(notifications(r))
            "api/v2/stickers" -> okr(stickers(r))
            "api/v2/user/age-restrictions/details" -> okr(ageDetails(me(r)))
            "api/v2/user/age-restrictions/update" -> okr(ageUpdate(r))
            "api/v2/user/data-practices" -> okr(dataPractices(me(r)))
            "api/v2/user/data-practices/update" -> okr(dataPracticesUpdate(r))
            "api/v2/rtf/deleteAccount" -> okr(deleteAccount(r))
            // users and profiles
            "app/v2/users/follow" -> okr(follow(r, true))
            "app/v2/users/unfollow" -> okr(follow(r, false))
            "app/users/overview" -> okr(overview(me(r), me(r)))
            "app/users/publicOverview" -> okr(overview(need(r, "profileUserId", "userId", "user_id", "id", "profileRedirectionUserId"), me(r)))
            "app/users/followers" -> okr(followList(r, true))
            "app/users/following" -> okr(followList(r, false))
            "app/users/block" -> okr(block(r, true))
            "app/users/unblock" -> okr(block(r, false))
            "app/users/getBlockedList" -> okr(blockedList(r))
            "api/v2/activities/private", "api/v2/activities/public" -> okr(activities(r, p.endsWith("private")))
            "api/v2/upload-media" -> okr(uploadMedia(r))
            "api/v2/posts/user" -> okr(userPosts(r))
            // play
            "api/v2/play-tab" -> json(linkedMapOf("status" to "NOSTRA_OK", "message" to "", "data" to linkedMapOf("play_tab_url" to playTabUrl())))
            "api/v2/games/game-details" -> okr(gameDetails(r))
            "api/v2/quick-play/getProfileGamesSection" -> okr(quickPlay("profile_games_section"))
            "api/v2/quick-play/getContinuePlayingPosts", "api/v2/quick-play/getLikedPosts", "api/v2/quick-play/getSavedQuickPlayPosts" ->
                okr(linkedMapOf("posts" to creatorPage(r, p.substringAfterLast('/'), false)))
            "api/v2/quick-play/getUserPosts" -> okr(linkedMapOf("posts" to creatorPage(r, "getUserPosts")))
            "api/v2/quick-play/getUserCharacters" -> okr(linkedMapOf("characters" to creatorPage(r, "getUserCharacters")))
            "api/v1/glance/recommendations" -> okr(recommendations(r))
            // chat
            "api/v2/chat/fetch-conversations" -> okr(conversations(r))
            "api/v2/chat/fetch-conversation-details" -> okr(conversationDetails(s.conversation(need(r, "conversation_id")), me(r)))
            "api/v2/chat/conversation-history" -> okr(history(r))
            "api/v2/chat/initiate-conversation", "api/v2/chat/find-conversation" -> okr(initiate(r))
            "api/v2/chat/send-message" -> okr(sendMessage(r))
            "api/v2/chat/share-message" -> okr(shareMessage(r))
            "api/v2/chat/friends-for-chat", "api/v2/chat/suggested-friends", "api/v2/chat/share-participants", "api/v2/chat/group/group-members-to-add" -> okr(chatPeople(r, p))
            "api/v2/chat/group/invited-conversation-count" -> okr(linkedMapOf("invited_conversation_count" to invitesFor(me(r)).size))
            "api/v2/chat/group/invited-group-conversations" -> okr(groupInvites(r))
            "api/v2/chat/group/create-group-conversation" -> okr(createGroup(r))
            "api/v2/chat/group/update-group" -> okr(updateGroup(r))
            "api/v2/chat/group/fetch-group-details" -> okr(groupDetails(s.conversation(need(r, "conversation_id")), me(r)))
            "api/v2/chat/group/leave-group" -> okr(leaveGroup(r))
            "api/v2/chat/group/remove-member" -> okr(removeMember(r))
            "api/v2/chat/group/invite-members" -> okr(inviteMembers(r))
            "api/v2/chat/group/invite-action", "api/v2/chat/invite-action" -> okr(inviteAction(r))
            "api/v2/chat/group/join" -> okr(inviteAction(r, "ACCEPTED"))
            // uploads, drafts and AI looks
            "api/v2/presigned-urls" -> json(linkedMapOf("status" to "NOSTRA_OK", "message" to "", "data" to presignedUrls(r)))
            "api/v2/draft-feature-media" -> json(linkedMapOf("status" to "NOSTRA_OK", "message" to "", "data" to createDraft(r)))
            "api/v2/update-media-status" -> okr(updateDraft(r))
            "api/v2/regenerate-avatars" -> okr(regenerate(r))
            "v1/avatar/check-trial" -> okr(trialStatus(me(r)))
            "v1/avatar" -> if (r.method == "DELETE") okr(deleteAvatar(r)) else okr(avatarJob(r))
            // background work: the superset event log keeps each accepted batch
            "analytics/api/v0/analytics/spaces/nostra/log/12345" -> okr(linkedMapOf("accepted" to analyticsLog(r)))
            else -> when {
                p.startsWith("app/updateInfo") -> okr(updateInfo(r, p.removePrefix("app/updateInfo").trim('/')))
                p.startsWith("api/v1/feed/post/") -> okr(linkedMapOf("post" to postJson(s.post(p.substringAfterLast('/')), me(r))))
                else -> throw ApiError(404, "No such endpoint: ${r.method} /$p")
            }
        }
    }

    // ---------------------------------------------------------------- start-up and login

    private fun appConfig(): Map<String, Any?> {
        val cfg = (s.raw["app_config"] as? Map<String, Any?>)?.toMutableMap() ?: LinkedHashMap()
        cfg["server_time"] = System.currentTimeMillis()
        cfg["game_play_config"] = linkedMapOf("play_tab_url" to playTabUrl())
        return cfg
    }

    private fun playTabUrl(): String = (s.raw["play_tab_url"]?.toString() ?: "/play").let { if (it.startsWith("/")) baseUrl() + "/media" + it else it }

    private fun userCountry(): Any? {
        val code = (s.raw["user_location"] as? Map<String, Any?>)?.get("country")
        return (s.raw["countries"] as? List<Map<String, Any?>>)?.firstOrNull { it["code"] == code }
    }

    private fun findCountryState(): Map<String, Any?> {
        val loc = s.raw["user_location"] as? Map<String, Any?>
        val country = userCountry()
        val state = loc?.get("state")
        val data = linkedMapOf("country" to country, "state" to state, "countries" to s.raw["countries"], "userLocation" to linkedMapOf("country" to country))
        return linkedMapOf("status" to "NOSTRA_OK", "statusCode" to "NOSTRA_OK", "error" to null, "data" to data, "locationData" to data)
    }

    private fun login(r: Req): Map<String, Any?> {
        val identities = r.json["identities"] as? List<Map<String, Any?>>
        val identity = identities?.firstOrNull()
        val sha = identity?.get("sha256")?.toString()
        if (identity == null || sha.isNullOrEmpty()) throw ApiError(400, "Missing field: identities")
        val type = identity["type"]?.toString() ?: "GUEST"
        val key = "$type:$sha"
        // A deleted account stays deleted: its identity signs up afresh.
        val uid = (s.identities[key] ?: s.identities[sha])?.takeIf { it !in s.deleted } ?: run {
            val id = s.newId("user")
            val full = r.param("fullName")?.takeIf { it.isNotBlank() } ?: "Guest ${id.substringAfter('-')}"
            s.users[id] = User(id, full, full.lowercase().replace(Regex("[^a-z0-9]"), "_"), r.param("profilePic"))
            s.community(s.defaultCommunityId).members.add(id)
            s.identities[key] = id
            id
        }
        val token = "tok-" + sha256("$uid:${System.nanoTime()}").take(32)
        s.tokens[token] = uid
        val u = s.user(uid)
        val data = linkedMapOf(
            "message" to "ok", "nostraUserToken" to token, "userId" to uid, "fullName" to u.name,
            "displayName" to u.displayName, "userPhoto" to u.photo, "notificationId" to "notif-$uid",
        )
        return linkedMapOf("status" to "NOSTRA_OK", "error" to null, "userData" to data, "data" to data)
    }

    // ---------------------------------------------------------------- feed and communities

    private fun canSee(p: PostS, me: String) = me !in p.hiddenFor && !s.isBlocked(me, p.creator) && p.creator !in s.deleted

    private fun page(r: Req, defSize: Int): Pair<Int, Int> {
        val no = r.int("page_no", r.int("pageNo", r.int("page", 1)))
        val size = r.int("page_size", r.int("pageSize", defSize))
        return no.coerceAtLeast(1) to size.coerceAtLeast(1)
    }

    private fun <T> slice(list: List<T>, no: Int, size: Int): List<T> = list.drop((no - 1) * size).take(size)

    private fun feed(r: Req): Map<String, Any?> {
        val me = me(r)
        val (no, size) = page(r, 10)
        val communityId = r.param("community_id")?.takeIf { it.isNotEmpty() } ?: s.defaultCommunityId
        s.community(communityId)
        val list = s.posts.filter { s.thread(it.threadId)?.communityId == communityId && canSee(it, me) }
        return linkedMapOf("page_no" to no, "page_size" to size, "default_community_id" to s.defaultCommunityId,
            "posts" to slice(list, no, size).map { postJson(it, me) })
    }

    private fun threadFeed(r: Req): Map<String, Any?> {
        val me = me(r)
        val (no, size) = page(r, 10)
        val threadId = need(r, "thread_id")
        val thread = s.thread(threadId) ?: throw ApiError(404, "Unknown thread: $threadId")
        val list = s.posts.filter { it.threadId == thread.id && canSee(it, me) }
        return linkedMapOf("page_no" to no, "page_size" to size, "default_community_id" to s.defaultCommunityId,
            "posts" to slice(list, no, size).map { postJson(it, me) })
    }

    fun communityJson(c: Community, me: String?) = linkedMapOf(
        "community_id" to c.id, "name" to c.name, "image_url" to c.imageUrl, "member_count" to c.members.size,
        "is_joined" to (me != null && me in c.members), "is_pinned" to c.pinned, "share_link" to "${baseUrl()}/c/${c.id}",
        "has_notification" to false, "game_id" to c.gameId,
    )

    private fun threadJson(t: ForumThread) = linkedMapOf("thread_id" to t.id, "thread_title" to t.title, "image_url" to t.imageUrl, "notification" to false, "thread_specification" to t.spec)

    private fun groupJson(g: Group) = linkedMapOf("group_id" to g.id, "title" to g.title, "icon_url" to g.iconUrl, "total_thread_count" to g.threads.size, "top_threads" to g.threads.take(3).map { threadJson(it) })

    private fun defaultThread(r: Req): Map<String, Any?> {
        val feature = when (val f = r.param("feature") ?: "NONE") { "AI_AVATAR" -> "AI_LOOKS"; else -> f }
        val thread = r.param("thread_id")?.takeIf { it.isNotEmpty() }?.let { s.thread(it) ?: throw ApiError(404, "Unknown thread: $it") }
        val group = thread?.let { s.group(it.groupId) } ?: r.param("group_id")?.takeIf { it.isNotEmpty() }?.let { s.group(it) ?: throw ApiError(404, "Unknown group: $it") }
        val community = s.community(group?.communityId ?: r.param("community_id")?.takeIf { it.isNotEmpty() } ?: s.defaultCommunityId)
        val g = group ?: community.groups.firstOrNull { gr -> gr.threads.any { it.spec == feature } } ?: community.groups.first()
        val t = thread ?: g.threads.firstOrNull { it.spec == feature } ?: g.threads.firstOrNull { it.spec == "NONE" } ?: g.threads.first()
        return linkedMapOf("community" to communityJson(community, r.userId), "group" to groupJson(g), "thread" to threadJson(t))
    }

    private fun communities(r: Req): Map<String, Any?> {
        val (no, size) = page(r, 10)
        val me = me(r)
        val sorted = s.communities.sortedByDescending { me in it.members }
        return linkedMapOf("page_no" to no, "page_size" to size, "default_community_id" to s.defaultCommunityId,
            "communities" to slice(sorted, no, size).map { communityJson(it, me) })
    }

    private fun join(r: Req, join: Boolean): Map<String, Any?> {
        val c = s.community(need(r, "community_id"))
        if (join) c.members.add(me(r)) else c.members.remove(me(r))
        return linkedMapOf("joined_community" to join, "community_joined" to join, "community_id" to c.id)
    }

    private fun groups(r: Req): Map<String, Any?> {
        val (no, size) = page(r, 10)
        val c = s.community(r.param("community_id")?.takeIf { it.isNotEmpty() } ?: s.group(r.param("group_id"))?.communityId ?: s.defaultCommunityId)
        return linkedMapOf("page_no" to no, "page_size" to size, "groups" to slice(c.groups, no, size).map { groupJson(it) })
    }

    private fun threads(r: Req): Map<String, Any?> {
        val (no, size) = page(r, 10)
        val g = s.group(need(r, "group_id")) ?: throw ApiError(404, "Unknown group")
        return linkedMapOf("page_no" to no, "page_size" to size, "threads" to slice(g.threads, no, size).map { threadJson(it) })
    }

    fun creatorJson(uid: String, me: String?): Map<String, Any?> {
        val u = s.users[uid]
        return linkedMapOf("user_alternate_reference_id" to uid, "user_name" to (u?.displayName ?: uid), "user_photo" to u?.photo,
            "user_verified" to (u?.verified ?: false), "is_followed_by_me" to (me != null && (me to uid) in s.follows))
    }

    fun postJson(p: PostS, me: String?): Map<String, Any?> {
        val t = s.thread(p.threadId)
        val comments = s.comments.filter { it.postId == p.id && it.parentId == null }
        val top = comments.lastOrNull()
        val menu = mutableListOf("SAVE_POST", "SHARE_POST")
        if (p.creator == me) { menu += "EDIT_POST"; menu += "DELETE_POST" } else { menu += "NOT_INTERESTED"; menu += "REPORT_POST" }
        return linkedMapOf(
            "post_id" to p.id, "post_type" to p.type, "content" to served(when (p.type) {
                "TOP_POSTS_CARD" -> topPostsContent(p, t?.communityId, me)
                "DISCUSSION_PROMOTION_CARD" -> discussionPromotionContent(p, me)
                else -> p.content
            }),
            "meta_data" to linkedMapOf("community_id" to t?.communityId, "creator_info" to creatorJson(p.creator, me),
                "group_id" to t?.groupId, "thread_id" to t?.id, "thread_title" to t?.title),
            "user_reaction" to p.reactions[me ?: ""], "reaction_count" to p.reactions.size,
            "comment_count" to s.comments.count { it.postId == p.id }, "share_count" to p.shares,
            "share_link" to "${baseUrl()}/p/${p.id}", "created_at" to p.createdAt, "menu_options" to menu,
            "top_comment" to top?.let { linkedMapOf("id" to it.id, "text" to it.text, "creator_id" to it.user, "creator_user_name" to (s.users[it.user]?.displayName ?: it.user)) },
            "is_paid_promotion" to p.paidPromotion, "is_saved" to (me in p.savedBy),
        )
    }

    /** The seed's own media ("/media/posts/..."), served by this server, get its address. */
    private fun served(v: Any?): Any? = when (v) {
        is String -> if (v.startsWith("/media/")) baseUrl() + v else v
        is Map<*, *> -> v.mapValues { served(it.value) }
        is List<*> -> v.map { served(it) }
        else -> v
    }

    /**
     * The top posts card lists the community's most reacted posts that have an image, from the current state,
     * leaving out discussions, which the app opens in their own screen and not in post details, after an empty
     * first item, which the app's list always shows as a blank slot over the card's background.
     */
    private fun topPostsContent(card: PostS, communityId: String?, me: String?): Map<String, Any?> {
        val bg = (card.content["top_posts_data"] as? Map<String, Any?>)?.get("bg_image_url")
        val top = s.posts.filter { it.id != card.id && !it.type.startsWith("DISCUSSION_") && s.thread(it.threadId)?.communityId == communityId && (me == null || canSee(it, me)) }
            .mapNotNull { p ->
                val c = p.content.values.firstOrNull() as? Map<String, Any?>
                val img = (c?.get("images") as? List<Map<String, Any?>>)?.firstOrNull()?.get("url")
                    ?: (c?.get("videos") as? List<Map<String, Any?>>)?.firstOrNull()?.get("thumbnail")
                img?.let { p to it }
            }
            .sortedByDescending { it.first.reactions.size }
            .take(5)
        return linkedMapOf("top_posts_data" to linkedMapOf("bg_image_url" to bg, "top_post_items" to listOf(linkedMapOf<String, Any?>()) + top.map { (p, img) ->
            linkedMapOf("post_id" to p.id, "desc_text" to ((p.content.values.firstOrNull() as? Map<String, Any?>)?.get("desc_text")),
                "image_thumbnail" to img, "image_url" to img, "creator_info" to creatorJson(p.creator, me),
                "post_like_count" to p.reactions.size, "post_comment_count" to s.comments.count { it.postId == p.id })
        }))
    }

    /** Each promoted discussion that names a post carries that post, as it is now, to open on click. */
    private fun discussionPromotionContent(card: PostS, me: String?): Map<String, Any?> {
        val data = (card.content["discussion_promotion_data"] as? Map<String, Any?>) ?: return card.content
        val items = (data["items"] as? List<Map<String, Any?>>).orEmpty().map { item ->
            val post = (item["post_id"] as? String)?.let { id -> s.posts.firstOrNull { it.id == id && it.id != card.id } }
            LinkedHashMap(item).apply { if (post != null) put("click_data", postJson(post, me)) }
        }
        return linkedMapOf("discussion_promotion_data" to (LinkedHashMap(data).apply { put("items", items) }))
    }

    private fun threadFor(r: Req): ForumThread {
        val tid = need(r, "thread_id")
        return s.thread(tid) ?: throw ApiError(404, "Unknown thread: $tid")
    }

    private fun storeFiles(r: Req): List<Map<String, Any?>> = r.multipart.files.map { f ->
        val m = Media(s.newId("media"), f.contentType ?: "application/octet-stream", f.bytes)
        s.media[m.id] = m
        linkedMapOf("url" to "${baseUrl()}/media/${m.id}", "type" to m.contentType)
    }

    private fun contentFor(text: String?, media: List<Map<String, Any?>>): Pair<String, MutableMap<String, Any?>> {
        val images = media.filter { it["type"].toString().startsWith("image") }
        val videos = media.filter { it["type"].toString().startsWith("video") }
        return when {
            videos.isNotEmpty() -> "POST_VIDEO" to linkedMapOf("video_data" to linkedMapOf("desc_text" to text, "videos" to videos.map { linkedMapOf("url" to it["url"], "thumbnail" to it["url"]) }) as Any?)
            images.isNotEmpty() -> "POST_IMAGE" to linkedMapOf("image_data" to linkedMapOf("desc_text" to text, "images" to images.map { linkedMapOf("url" to it["url"]) }) as Any?)
            else -> "POST_TEXT" to linkedMapOf("text_data" to linkedMapOf("desc_text" to text) as Any?)
        }
    }

    /** Media posted into a discussions thread is a media discussion: its post text is the title, then the description on the next lines. */
    private fun discussionMediaContent(text: String?, media: List<Map<String, Any?>>): Pair<String, MutableMap<String, Any?>> {
        val data = LinkedHashMap(contentFor(null, media).second.values.first() as Map<String, Any?>)
        data.remove("desc_text"); data["title"] = text?.substringBefore('\n'); data["description"] = text?.substringAfter('\n', "")?.ifEmpty { null }
        return "DISCUSSION_MEDIA_POST" to linkedMapOf((if ("videos" in data) "discussion_video_data" else "discussion_image_data") to data as Any?)
    }

    private fun postCrud(r: Req): Resp {
        val me = me(r)
        return when (r.method) {
            "DELETE" -> {
                val p = s.post(need(r, "post_id"))
                if (p.creator != me) throw ApiError(403, "Not your post")
                s.posts.remove(p); s.comments.removeAll { it.postId == p.id }
                okr(linkedMapOf("post_id" to p.id, "deleted" to true))
            }
            "POST" -> {
                val t = threadFor(r)
                val text = r.param("post_text")
                val media = storeFiles(r)
                if (text.isNullOrBlank() && media.isEmpty()) bad("Missing field: post_text")
                val (type, content) = if (t.spec == "DISCUSSIONS" && media.isNotEmpty()) discussionMediaContent(text, media) else contentFor(text, media)
                val p = PostS(s.newId("post"), type, me, t.id, s.now(), content, paidPromotion = r.param("is_paid_promotion") == "true")
                s.posts.add(0, p)
                okr(postJson(p, me))
            }
            else -> { // PATCH / PUT: edit
                val p = s.post(need(r, "post_id"))
                if (p.creator != me) throw ApiError(403, "Not your post")
                r.param("thread_id")?.takeIf { it.isNotEmpty() }?.let { p.threadId = threadFor(r).id }
                val oldMedia = (p.content.values.firstOrNull() as? Map<String, Any?>)?.let { c ->
                    ((c["images"] as? List<Map<String, Any?>>)?.map { linkedMapOf("url" to it["url"], "type" to "image/*") } ?: emptyList()) +
                        ((c["videos"] as? List<Map<String, Any?>>)?.map { linkedMapOf("url" to it["url"], "type" to "video/*") } ?: emptyList())
                } ?: emptyList()
                // remove_media=true drops the post's earlier media; the files sent now are its media then.
                val media = (if (r.param("remove_media") == "true") emptyList() else oldMedia) + storeFiles(r)
                val text = r.param("post_text") ?: (p.content.values.firstOrNull() as? Map<String, Any?>)?.get("desc_text")?.toString()
                if (p.type in listOf("POST_TEXT", "POST_IMAGE", "POST_VIDEO")) {
                    val (type, content) = contentFor(text, media)
                    p.type = type; p.content = content
                }
                okr(postJson(p, me))
            }
        }
    }

    private fun createDiscussion(r: Req): Map<String, Any?> {
        val t = threadFor(r)
        val title = need(r, "title")
        val p = PostS(s.newId("post"), "DISCUSSION_TEXT_POST", me(r), t.id, s.now(),
            linkedMapOf("discussion_text_data" to linkedMapOf("title" to title, "description" to r.param("description"))), paidPromotion = r.param("is_paid_promotion") == "true")
        s.posts.add(0, p)
        return postJson(p, me(r))
    }

    private fun createSurfaceArtPost(r: Req): Map<String, Any?> {
        val t = threadFor(r)
        val avatars = (r.json["avatars"] as? List<Any?>) ?: bad("Missing field: avatars")
        val p = PostS(s.newId("post"), "SURFACE_ART_POST", me(r), t.id, s.now(),
            linkedMapOf("surface_art_image_post_data" to linkedMapOf("desc_text" to r.param("post_text"), "avatars" to avatars)))
        s.posts.add(0, p)
        return postJson(p, me(r))
    }

    private fun save(r: Req, save: Boolean): Map<String, Any?> {
        val p = s.post(need(r, "post_id"))
        if (save) p.savedBy.add(me(r)) else p.savedBy.remove(me(r))
        return if (save) linkedMapOf("savePost" to true, "post_id" to p.id) else linkedMapOf("unsavePost" to true, "post_id" to p.id)
    }

    private fun share(r: Req): Map<String, Any?> {
        val p = s.post(need(r, "post_id"))
        p.shares++
        return linkedMapOf("shared_post" to p.id, "share_count" to p.shares, "shared" to true)
    }

    // ---------------------------------------------------------------- comments and reactions

    private fun commentJson(c: Comment, me: String?, withReplies: Boolean): Map<String, Any?> {
        val replies = s.comments.filter { it.parentId == c.id }
        val u = s.users[c.user]
        return linkedMapOf(
            "id" to c.id, "comment" to c.text, "sticker" to c.sticker?.let { linkedMapOf("sticker_image" to it) },
            "commentator" to linkedMapOf("user_alternate_reference_id" to c.user, "name" to (u?.displayName ?: c.user),
                "is_commentator_verified" to (u?.verified ?: false), "avatar" to u?.photo),
            "created_at" to c.createdAt, "reaction" to c.reactions[me ?: ""], "reaction_count" to c.reactions.size,
            "reply_count" to replies.size, "replies" to if (withReplies) replies.take(2).map { commentJson(it, me, false) } else null,
            "depth" to if (c.parentId == null) 0 else 1,
        )
    }

    private fun commentsOf(r: Req): Map<String, Any?> {
        val p = s.post(need(r, "post_id"))
        val (no, size) = page(r, 10)
        val all = s.comments.filter { it.postId == p.id && it.parentId == null && !s.isBlocked(me(r), it.user) }.reversed()
        // A selected comment (opened from a notification) leads the list.
        val selected = r.param("selected_comment_id")?.let { id -> all.firstOrNull { it.id == id } }
        val list = if (selected != null) listOf(selected) + (all - selected) else all
        return linkedMapOf("page_no" to no, "page_size" to size, "comments" to slice(list, no, size).map { commentJson(it, me(r), true) })
    }

    private fun repliesOf(r: Req): Map<String, Any?> {
        val c = s.comment(need(r, "comment_id"))
        val (no, size) = page(r, 10)
        val all = s.comments.filter { it.parentId == c.id }
        val selected = r.param("selected_reply_id")?.let { id -> all.firstOrNull { it.id == id } }
        val list = if (selected != null) listOf(selected) + (all - selected) else all
        return linkedMapOf("page_no" to no, "page_size" to size, "replies" to slice(list, no, size).map { commentJson(it, me(r), false) })
    }

    private fun addComment(r: Req, postId: String, parent: String?, text: String?, sticker: String?): Map<String, Any?> {
        val p = s.post(postId)
        if (text.isNullOrBlank() && sticker.isNullOrBlank()) bad("Missing field: comment_text")
        val c = Comment(s.newId("comment"), p.id, parent, me(r), text, sticker, s.now())
        s.comments.add(c)
        val target = if (parent != null) s.comment(parent).user else p.creator
        val who = s.user(me(r)).displayName
        if (parent != null) notify(target, me(r), "REPLY", "$who replied to your comment", mapOf("reply_meta" to linkedMapOf("post_id" to p.id, "comment_id" to parent, "reply_id" to c.id,
            "comment_text" to s.comment(parent).text, "reply_text" to text, "sticker_url" to sticker)))
        else notify(target, me(r), "POST_COMMENT", "$who commented on your post", mapOf("post_comment_meta" to linkedMapOf("post_id" to p.id, "comment_id" to c.id,
            "comment_text" to text, "sticker_url" to sticker, "community_name" to s.community(s.thread(p.threadId)?.communityId ?: s.defaultCommunityId).name)))
        return commentJson(c, me(r), false)
    }

    private fun reply(r: Req): Map<String, Any?> {
        val parent = s.comment(need(r, "comment_id"))
        return addComment(r, parent.postId, parent.id, r.param("reply_text"), r.param("sticker"))
    }

    /** A reply to a discussion post (a comment; a reply to a reply names its parent) in the DiscussionReply shape. */
    private fun discussionReplyJson(c: Comment, me: String, withParent: Boolean = true): Map<String, Any?> {
        val u = s.users[c.user]
        val palette = listOf("#FF7A59", "#4FC3F7", "#9CCC65", "#BA68C8", "#FFD54F")
        return linkedMapOf(
            "reply_id" to c.id, "reply_type" to "TEXT_ONLY",
            "created_at" to runCatching { java.time.Instant.parse(c.createdAt).toEpochMilli() }.getOrDefault(0L),
            "commentator" to linkedMapOf("user_id" to c.user, "profile_redirection_id" to c.user, "name" to (u?.displayName ?: c.user),
                "avatar" to (u?.photo ?: ""), "user_verified" to (u?.verified ?: false), "color" to palette[Math.floorMod(c.user.hashCode(), palette.size)]),
            "is_by_me" to (c.user == me),
            "content_data" to linkedMapOf("reply_text_data" to linkedMapOf("text" to (c.text ?: ""))),
            "parent_reply" to if (withParent) c.parentId?.let { id -> s.comments.firstOrNull { it.id == id } }?.let { discussionReplyJson(it, me, false) } else null,
        )
    }

    private fun discussionReplies(r: Req): Map<String, Any?> {
        val p = s.post(need(r, "post_id"))
        val (no, size) = page(r, 10)
        val list = s.comments.filter { it.postId == p.id && !s.isBlocked(me(r), it.user) }
        return linkedMapOf("page_no" to no, "page_size" to size, "replies" to slice(list, no, size).map { discussionReplyJson(it, me(r)) })
    }

    private fun addDiscussionReply(r: Req): Map<String, Any?> {
        val p = s.post(need(r, "parent_post_id"))
        val text = need(r, "content")
        val parent = r.param("parent_reply_id")?.takeIf { it.isNotEmpty() }?.let { s.comment(it) }
        val c = Comment(s.newId("reply"), p.id, parent?.id, me(r), text, null, s.now())
        s.comments.add(c)
        return discussionReplyJson(c, me(r))
    }

    private fun react(r: Req): Map<String, Any?> {
        val me = me(r)
        val added = r.json["reaction_added"] as? Boolean ?: bad("Missing field: reaction_added")
        val type = r.param("reaction_type") ?: "NOSTRA_LIKE"
        val commentId = r.param("reply_id")?.takeIf { it.isNotEmpty() } ?: r.param("comment_id")?.takeIf { it.isNotEmpty() }
        val reactions = if (commentId != null) s.comment(commentId).reactions else s.post(need(r, "post_id")).reactions
        if (added) reactions[me] = type else reactions.remove(me)
        if (added && commentId == null) {
            val p = s.post(r.param("post_id"))
            notify(p.creator, me, "POST_REACTION", "${s.user(me).displayName} reacted to your post", mapOf("post_reaction_meta" to linkedMapOf("post_id" to p.id)))
        }
        return linkedMapOf("success" to true, "reaction_type" to type, "total_reactions_count" to reactions.size.toString(), "reaction_added" to added)
    }

    private fun reactionCounts(p: PostS): Map<String, Any?> {
        fun c(t: String) = p.reactions.values.count { it == t }.toString()
        return linkedMapOf("reactions_count" to p.reactions.size.toString(), "nostra_likes_count" to c("NOSTRA_LIKE"),
            "nostra_buff_count" to c("NOSTRA_BUFF"), "nostra_og_count" to c("NOSTRA_OG"), "nostra_op_count" to c("NOSTRA_OP"))
    }

    private fun reactionProfiles(r: Req): Map<String, Any?> {
        val p = s.post(need(r, "post_id"))
        val (no, size) = page(r, 10)
        val type = r.param("reaction_type")?.takeIf { it.isNotEmpty() && it != "ALL" }
        val list = p.reactions.entries.filter { type == null || it.value == type }
        return linkedMapOf("page_no" to no, "page_size" to size, "user_profiles" to slice(list, no, size).map { (uid, t) ->
            val u = s.users[uid]
            linkedMapOf("user_name" to (u?.displayName ?: uid), "profile_redirection_user_id" to uid, "name" to (u?.name ?: uid),
                "user_avtar" to u?.photo, "is_following" to ((me(r) to uid) in s.follows), "reaction_type" to t, "is_verified" to (u?.verified ?: false))
        })
    }

    // ---------------------------------------------------------------- report content

    /** A report names post content of its own community and one of the offered reasons. */
    private fun report(r: Req): Map<String, Any?> {
        val p = s.post(need(r, "content_id"))
        val community = need(r, "community_id")
        if (s.thread(p.threadId)?.communityId != community) bad("Content is not in community $community")
        val reason = r.int("reason_id", -1)
        if ((s.raw["report_reasons"] as? List<Map<String, Any?>>).orEmpty().none { (it["reason_id"] as? Number)?.toInt() == reason }) bad("Unknown reason: $reason")
        s.reports += linkedMapOf("user" to me(r), "content_type" to r.param("content_type"), "content_id" to p.id, "community_id" to community, "reason_id" to reason)
        return linkedMapOf("success" to true, "message" to "Thanks for reporting")
    }

    // ---------------------------------------------------------------- notifications

    /** Adds a notification for [to] in the app's Notification shape; [meta] is keyed by the content field it fills. */
    private fun notify(to: String, from: String, type: String, text: String, meta: Map<String, Any?>) {
        if (to == from) return
        val u = s.users[from]
        val content = linkedMapOf<String, Any?>("post_reaction_meta" to null, "post_share_meta" to null, "reply_meta" to null, "post_comment_meta" to null,
            "android_game_meta" to null, "instant_game_meta" to null, "follow_meta" to null, "individual_chat_request_meta" to null, "group_invite_meta" to null)
        content.putAll(meta)
        s.notifications.forEach { it["latest"] = false }
        s.notifications.add(0, linkedMapOf(
            "to" to to, "notification_id" to s.newId("notification"), "read_status" to false, "latest" to true,
            "time_stamp" to System.currentTimeMillis(), "user_details" to listOf(linkedMapOf("user_id" to from, "user_avatar" to (u?.photo ?: ""))),
            "notification_icon" to (u?.photo ?: ""), "notification_type" to type, "notification_source" to "COMMUNITY_PLATFORM",
            "notification_title" to text, "notification_content" to content,
        ))
    }

    private fun notifications(r: Req): Map<String, Any?> {
        val (no, size) = page(r, 20)
        val list = s.notifications.filter { it["to"] == null || it["to"] == me(r) }
        return linkedMapOf("page_no" to no, "page_size" to size, "fetchOlderNotifications" to (list.size > no * size),
            "notifications" to slice(list, no, size).map { it - "to" })
    }

    // ---------------------------------------------------------------- users and profiles

    private fun follow(r: Req, follow: Boolean): Map<String, Any?> {
        val me = me(r)
        val other = s.user(need(r, if (follow) "followedUserId" else "unfollowedUserId", "userId", "user_id")).id
        if (other == me) bad("Cannot follow yourself")
        if (follow) {
            if (s.follows.add(me to other)) notify(other, me, "FOLLOW", "${s.user(me).displayName} started following you", mapOf("follow_meta" to linkedMapOf("user_id" to me,
                "user_avatar" to s.user(me).photo, "user_name" to s.user(me).displayName, "follower_count" to s.followers(other).size)))
        } else s.follows.remove(me to other)
        return linkedMapOf("followed" to follow, "unfollowed" to !follow, "success" to true,
            "followersCount" to s.followers(other).size, "followingCount" to s.following(me).size).also { if (!follow) it["unfollowed"] = true }
    }

    private fun overview(uid: String, me: String): Map<String, Any?> {
        val u = s.user(uid)
        val joined = s.communities.filter { uid in it.members }
        return linkedMapOf(
            "availableBadges" to emptyList<Any>(), "avatar" to u.photo, "bioDescription" to u.bio, "challengesWinCount" to 0,
            "createdAt" to u.createdAt, "displayName" to u.displayName, "earnedBadges" to emptyList<Any>(),
            "followedCommunities" to linkedMapOf("communities" to joined.map { linkedMapOf("id" to it.id, "logo" to it.imageUrl, "name" to it.name, "userCount" to it.members.size) }, "resourceUrl" to null),
            "followersCount" to s.followers(uid).size, "followingCount" to s.following(uid).size, "fullName" to u.name,
            "gamesPlayed" to u.gamesPlayed, "isFollowing" to ((me to uid) in s.follows), "isVerifiedStreamer" to u.verified,
            "leaderboardWinCount" to 0, "recentlyPlayedGames" to linkedMapOf("games" to emptyList<Any>(), "resourceUrl" to null),
            "statsCountStartDate" to u.createdAt, "streamsDone" to 0, "userId" to uid, "weeklyTimeSpent" to 0,
            "instaHandle" to u.instaHandle, "fbHandle" to u.fbHandle, "discordHandle" to u.discordHandle, "nostraUserId" to uid,
            "isAppChatEnabled" to true, "userStatus" to userStatus(me, uid), "isUserBlockingEnabled" to true,
            "isBlocked" to ((me to uid) in s.blocks),
        )
    }

    private fun followerJson(uid: String, me: String, owner: String): Map<String, Any?> {
        val u = s.user(uid)
        return linkedMapOf("followedAt" to u.createdAt, "followerAvatar" to u.photo, "followerBio" to u.bio,
            "followerDisplayName" to u.displayName, "followerFullName" to u.name, "followerGamesPlayed" to u.gamesPlayed,
            "followerId" to uid, "followerUserBadge" to null, "followerUserBadgeIconUrl" to null, "followersCount" to s.followers(uid).size,
            "isFollowing" to ((me to uid) in s.follows), "userId" to owner)
    }

    private fun followingJson(uid: String, me: String, owner: String): Map<String, Any?> {
        val u = s.user(uid)
        return linkedMapOf("followedAt" to u.createdAt, "followedUserAvatar" to u.photo, "followedUserBadge" to null, "followedUserBadgeIconUrl" to null,
            "followedUserBio" to u.bio, "followedUserDisplayName" to u.displayName, "followedUserFullName" to u.name,
            "followedUserGamesPlayed" to u.gamesPlayed, "followedUserId" to uid, "followersCount" to s.followers(uid).size,
            "isFollowing" to ((me to uid) in s.follows), "userId" to owner)
    }

    private fun followList(r: Req, followers: Boolean): Map<String, Any?> {
        val uid = r.param("userId", "user_id", "id")?.takeIf { it.isNotEmpty() && it != "null" } ?: me(r)
        s.user(uid)
        val no = r.int("page", r.int("page_no", 1)).coerceAtLeast(1)
        val size = 20
        val ids = if (followers) s.followers(uid) else s.following(uid)
        val items = slice(ids, no, size).map { if (followers) followerJson(it, me(r), uid) else followingJson(it, me(r), uid) }
        val pages = (ids.size + size - 1) / size
        return linkedMapOf("currentPage" to no, "data" to items, "suggestionModel" to null, "totalItems" to ids.size, "totalPages" to pages)
    }

    private fun block(r: Req, block: Boolean): Map<String, Any?> {
        val me = me(r)
        val other = s.user(need(r, "user_id", "userId", "blocked_user_id")).id
        if (block) { s.blocks.add(me to other); s.follows.remove(me to other); s.follows.remove(other to me) } else s.blocks.remove(me to other)
        return linkedMapOf("user_id" to other, "user_status" to "ACTIVE", "success" to true, "blocked" to block)
    }

    private fun blockedList(r: Req): Map<String, Any?> {
        val (no, size) = page(r, 10)
        val ids = s.blocks.filter { it.first == me(r) }.map { it.second }
        return linkedMapOf("page_no" to no, "page_size" to size, "blocked_users" to slice(ids, no, size).map { uid ->
            val u = s.user(uid)
            linkedMapOf("id" to uid, "user_id" to uid, "name" to u.name, "user_name" to u.displayName, "display_name" to u.displayName, "profile_image" to u.photo)
        })
    }

    /** The user's comments, replies and post reactions, newest first, in the ProfileActivityData shape. */
    private fun activities(r: Req, private: Boolean): Map<String, Any?> {
        val uid = if (private) me(r) else (r.param("userId", "user_id", "id")?.takeIf { it.isNotEmpty() } ?: me(r))
        s.user(uid)
        val no = r.int("page", r.int("page_no", 1)).coerceAtLeast(1)
        val size = 10
        val items = ArrayList<Pair<Long, Map<String, Any?>>>()
        fun time(t: String) = runCatching { java.time.Instant.parse(t).toEpochMilli() }.getOrDefault(0L)
        fun desc(p: PostS) = (p.content.values.firstOrNull() as? Map<String, Any?>)?.let { it["desc_text"] ?: it["title"] }?.toString()
        fun banner(p: PostS) = (p.content.values.firstOrNull() as? Map<String, Any?>)?.let { c ->
            ((c["images"] as? List<Map<String, Any?>>)?.firstOrNull()?.get("url") ?: (c["videos"] as? List<Map<String, Any?>>)?.firstOrNull()?.get("thumbnail"))?.toString()
        }
        for (c in s.comments.filter { it.user == uid }) {
            val p = s.posts.firstOrNull { it.id == c.postId } ?: continue
            val parent = c.parentId?.let { id -> s.comments.firstOrNull { it.id == id } }
            items += time(c.createdAt) to linkedMapOf(
                "activity_type" to if (parent != null) "COMMENT_REPLY" else "COMMENT", "activity_post_id" to p.id, "activity_time" to time(c.createdAt),
                "activity_title_headline" to if (parent != null) "Replied to a comment" else "Commented on a post",
                "activity_post_author_name" to (s.users[p.creator]?.displayName ?: ""), "activity_post_author_id" to p.creator,
                "activity_post_description" to desc(p), "activity_comment_type" to if (c.sticker != null) "STICKER" else "TEXT",
                "activity_comment_text" to c.text, "activity_sticker" to c.sticker, "activity_reaction" to null, "activity_banner_image" to banner(p),
                "comment_owner" to parent?.let { linkedMapOf("username" to s.users[it.user]?.displayName) },
            )
        }
        for (p in s.posts.filter { uid in it.reactions }) {
            items += time(p.createdAt) to linkedMapOf(
                "activity_type" to "POST_REACTION", "activity_post_id" to p.id, "activity_time" to time(p.createdAt),
                "activity_title_headline" to "Reacted to a post", "activity_post_author_name" to (s.users[p.creator]?.displayName ?: ""),
                "activity_post_author_id" to p.creator, "activity_post_description" to desc(p), "activity_comment_type" to null,
                "activity_reaction" to p.reactions[uid], "activity_banner_image" to banner(p),
            )
        }
        val sorted = items.sortedByDescending { it.first }.map { it.second }
        return linkedMapOf("page_no" to no, "page_size" to size, "activities" to slice(sorted, no, size))
    }

    private fun userPosts(r: Req): Map<String, Any?> {
        val uid = r.param("user_id", "userId")?.takeIf { it.isNotEmpty() } ?: me(r)
        s.user(uid)
        val (no, size) = page(r, 10)
        val list = s.posts.filter { it.creator == uid && canSee(it, me(r)) }
        return linkedMapOf("page_no" to no, "page_size" to size, "default_community_id" to s.defaultCommunityId,
            "posts" to slice(list, no, size).map { postJson(it, me(r)) })
    }

    private fun uploadMedia(r: Req): Map<String, Any?> {
        val f = r.multipart.files.firstOrNull() ?: bad("Missing field: media")
        val m = Media(s.newId("media"), r.multipart.fields["mime_type"] ?: f.contentType ?: "image/jpeg", f.bytes)
        s.media[m.id] = m
        val url = "${baseUrl()}/media/${m.id}"
        return linkedMapOf("cdn_url" to url, "cdnUrl" to url, "url" to url)
    }

    private fun updateInfo(r: Req, uid: String): Map<String, Any?> {
        val me = me(r)
        if (uid.isNotEmpty() && uid != me) throw ApiError(403, "Not your profile")
        val u = s.user(me)
        r.param("avatar")?.takeIf { it.isNotEmpty() }?.let { u.photo = it }
        r.param("displayName")?.let { u.displayName = it }
        r.param("fullName")?.let { u.name = it }
        r.param("bioDescription", "bio")?.let { u.bio = it }
        r.param("instaHandle")?.let { u.instaHandle = it }
        r.param("fbHandle")?.let { u.fbHandle = it }
        r.param("discordHandle")?.let { u.discordHandle = it }
        return linkedMapOf("age" to (s.ages[me]?.get("age")), "instaHandle" to u.instaHandle, "fbHandle" to u.fbHandle, "discordHandle" to u.discordHandle,
            "avatar" to u.photo, "bioDescription" to u.bio, "displayName" to u.displayName, "fullName" to u.name)
    }

    private fun ageDetails(me: String) = s.ages[me] ?: linkedMapOf("age_restricted" to false, "age" to null, "cool_off_timestamp" to null,
        "region" to (s.raw["user_location"] as? Map<String, Any?>)?.get("country"), "is_data_policy_accepted" to null)

    private fun ageUpdate(r: Req): Map<String, Any?> {
        val age = r.param("age")?.toDoubleOrNull()?.toInt() ?: bad("Missing field: age")
        // An empty region keeps the one the backend already holds for the user.
        val region = r.param("region")?.takeIf { it.isNotEmpty() } ?: ageDetails(me(r))["region"] ?: bad("Missing field: region")
        val restricted = age < ((s.raw["minimum_age"] as? Number)?.toInt() ?: 13)
        val m = linkedMapOf<String, Any?>("age_restricted" to restricted, "age" to age,
            "cool_off_timestamp" to if (restricted) System.currentTimeMillis() + 24L * 3600_000 else null, "region" to region,
            "is_data_policy_accepted" to r.json["is_data_policy_accepted"])
        s.ages[me(r)] = m
        return m
    }

    private fun dataPractices(me: String): Map<String, Any?> =
        linkedMapOf("user_data_practices" to (s.dataPractices[me] ?: ((s.raw["data_practices"] as? Map<String, Any?>) ?: emptyMap())))

    private fun dataPracticesUpdate(r: Req): Map<String, Any?> {
        val m = LinkedHashMap(s.dataPractices[me(r)] ?: ((s.raw["data_practices"] as? Map<String, Any?>) ?: emptyMap()))
        r.json.filterValues { it != null }.forEach { (k, v) -> m[k] = v }
        s.dataPractices[me(r)] = m
        return dataPractices(me(r))
    }

    private fun deleteAccount(r: Req): Map<String, Any?> {
        s.deleted.add(me(r))
        s.tokens.entries.removeIf { it.value == me(r) }
        return linkedMapOf("message" to "Your account is deleted", "requestId" to s.newId("delete-request"))
    }

    // ---------------------------------------------------------------- play

    private fun quickPlay(key: String): Any? = (s.raw["quick_play"] as? Map<String, Any?>)?.get(key)

    /** One page of a quick-play list: a creator's items (of the asked post type, e.g. VIDEO), or the user's own listing. */
    private fun creatorPage(r: Req, key: String, byCreator: Boolean = true): List<Map<String, Any?>> {
        val (no, size) = page(r, 10)
        val creator = r.param("creator_id")?.takeIf { it.isNotEmpty() } ?: me(r)
        val type = r.param("post_type")
        val list = ((quickPlay(key) as? List<Map<String, Any?>>) ?: emptyList())
            .filter { !byCreator || it["creatorId"] == creator && (type == null || it["postType"].toString().contains(type)) }
        return slice(list, no, size)
    }

    private fun gameDetails(r: Req): Map<String, Any?> {
        val id = need(r, "gameId", "game_id")
        val game = (s.raw["games"] as? List<Map<String, Any?>>)?.firstOrNull { (it["game_details"] as? Map<String, Any?>)?.get("game_id") == id }
            ?: throw ApiError(404, "Unknown game: $id")
        return game
    }

    private fun stickers(r: Req): Map<String, Any?> {
        val (no, size) = page(r, 50)
        val all = (s.raw["stickers"] as? List<Any?>) ?: emptyList()
        return linkedMapOf("page_no" to no, "page_size" to size, "stickers" to slice(all, no, size))
    }

    private fun recommendations(r: Req): Map<String, Any?> {
        val (no, size) = page(r, 7)
        val me = me(r)
        val people = s.users.values.filter { !it.system }.map { it.id }.filter { it != me && it !in s.deleted && !s.isBlocked(me, it) }
        return linkedMapOf("page_no" to no, "page_size" to size, "recommendations" to slice(people, no, size).map { participantJson(it) })
    }

    // ---------------------------------------------------------------- chat

    private fun participantJson(uid: String): Map<String, Any?> {
        val u = s.users[uid]
        return linkedMapOf("user_id" to uid, "display_name" to (u?.displayName ?: uid), "photo" to u?.photo, "profile_redirection_user_id" to uid,
            "name" to (u?.name ?: uid), "is_following" to false)
    }

    private fun messageJson(m: ChatMsg): Map<String, Any?> = linkedMapOf(
        "message_id" to m.id, "client_timestamp" to m.time, "message_type" to m.type, "sender_user_id" to m.sender,
        "content_data" to m.content, "messageSender" to participantJson(m.sender),
    )

    /** UserStatus of [other] as [me] sees it. */
    private fun userStatus(me: String, other: String?): String = when {
        other == null -> "ACTIVE"
        (me to other) in s.blocks -> "BLOCKED_BY_ME"
        (other to me) in s.blocks -> "BLOCKED"
        else -> "ACTIVE"
    }

    private fun conversationJson(c: Conversation, me: String): Map<String, Any?> {
        val last = s.messages.lastOrNull { it.conversationId == c.id }
        val other = c.participants.firstOrNull { it != me }
        val individual = c.type == "INDIVIDUAL"
        val unread = s.messages.count { it.conversationId == c.id && it.sender != me && it.time > (c.readUpTo[me] ?: 0L) }
        return linkedMapOf(
            "conversation_id" to c.id, "type" to c.type, "unread_msg_count" to unread,
            "title" to if (individual) s.users[other]?.displayName else c.title,
            "conversation_img" to if (individual) s.users[other]?.photo else c.photo,
            "last_msg" to last?.let { linkedMapOf("id" to it.id, "timestamp" to it.time, "content_data" to it.content, "status" to "SENT", "type" to it.type,
                "sender_user_id" to it.sender, "sender_display_name" to s.users[it.sender]?.displayName) },
            "participant_list" to c.participants.map { participantJson(it) },
            "inviter" to c.invited[me]?.let { inviterJson(it) },
            "current_user_chat_id" to me, "is_chat_locked" to (other != null && individual && s.isBlocked(me, other)),
            "profile_redirection_user_id" to if (individual) other else null,
            "user_status" to if (individual) userStatus(me, other) else "ACTIVE",
        )
    }

    private fun conversations(r: Req): Map<String, Any?> {
        val me = me(r)
        val (no, size) = page(r, 20)
        val type = r.param("conversation_type")?.takeIf { it.isNotEmpty() && it != "ALL" }
        val list = s.conversations.filter { me in it.participants && (type == null || it.type == type) }
            .sortedByDescending { c -> s.messages.lastOrNull { it.conversationId == c.id }?.time ?: 0L }
        return linkedMapOf("page_no" to no, "conversations" to slice(list, no, size).map { conversationJson(it, me) })
    }

    private fun inviterJson(uid: String) = linkedMapOf("username" to s.users[uid]?.displayName, "user_id" to uid)

    private fun conversationDetails(c: Conversation, me: String): Map<String, Any?> {
        if (me !in c.participants && me !in c.invited) throw ApiError(403, "Not in conversation")
        val other = c.participants.firstOrNull { it != me }
        return linkedMapOf(
            "conversation_id" to c.id, "conversation_type" to c.type, "current_user_chat_id" to me,
            "participant_list" to c.participants.map { participantJson(it) },
            "group_details" to if (c.type == "GROUP") linkedMapOf("conversation_name" to c.title, "conversation_photo" to c.photo,
                "member_state" to if (me in c.participants) "ACTIVE" else "INVITED") else null,
            "individual_details" to if (c.type == "INDIVIDUAL" && other != null) linkedMapOf("conversation_name" to s.users[other]?.displayName,
                "conversation_photo" to s.users[other]?.photo, "profile_redirection_user_id" to other) else null,
            "invite_meta" to c.invited[me]?.let { linkedMapOf("inviter_chat_id" to it, "invite_state" to "NO_ACTION") },
            "user_status" to if (c.type == "INDIVIDUAL") userStatus(me, other) else "ACTIVE",
        )
    }

    private fun history(r: Req): Map<String, Any?> {
        val me = me(r)
        val c = s.conversation(need(r, "conversation_id"))
        if (me !in c.participants) throw ApiError(403, "Not in conversation")
        val (no, size) = page(r, 20)
        val all = s.messages.filter { it.conversationId == c.id }.sortedByDescending { it.time }
        all.firstOrNull()?.let { c.readUpTo[me] = it.time }
        return linkedMapOf("page_no" to no, "page_size" to size, "current_user_chat_id" to me, "messages" to slice(all, no, size).map { messageJson(it) })
    }

    private fun initiate(r: Req): Map<String, Any?> {
        val me = me(r)
        val other = s.user(need(r, "participant_id", "participant_nostra_id", "participantNostraId", "user_id")).id
        val c = s.conversations.firstOrNull { it.type == "INDIVIDUAL" && it.participants.toSet() == setOf(me, other) }
            ?: Conversation(s.newId("conversation"), "INDIVIDUAL", mutableListOf(me, other)).also { s.conversations.add(it) }
        val other2 = s.user(other)
        return linkedMapOf("conversation_id" to c.id, "current_user_chat_id" to me, "title" to other2.displayName, "conversation_type" to c.type,
            "conversation_img" to other2.photo, "participants" to c.participants.map { participantJson(it) })
    }

    private fun postMessage(c: Conversation, sender: String, clientId: String?, time: Long?, type: String, content: Map<String, Any?>): ChatMsg {
        if (sender !in c.participants) throw ApiError(403, "Not in conversation")
        val other = c.participants.firstOrNull { it != sender }
        if (c.type == "INDIVIDUAL" && other != null && s.isBlocked(sender, other)) throw ApiError(403, "Chat is locked")
        val m = ChatMsg(clientId?.takeIf { it.isNotEmpty() } ?: s.newId("message"), c.id, sender, type, content, time ?: System.currentTimeMillis())
        s.messages.add(m)
        c.readUpTo[sender] = m.time
        s.rtdbAdd(m)
        return m
    }

    private fun sendMessage(r: Req): Map<String, Any?> {
        val c = s.conversation(need(r, "conversation_id"))
        val msg = r.json["message"] as? Map<String, Any?> ?: bad("Missing field: message")
        val content = msg["content_data"] as? Map<String, Any?> ?: bad("Missing field: content_data")
        val m = postMessage(c, me(r), r.param("client_message_id"), (r.json["client_timestamp"] as? Number)?.toLong(), msg["type"]?.toString() ?: "TEXT", content)
        return linkedMapOf("client_message_id" to m.id, "message_id" to m.id, "conversation_id" to c.id)
    }

    private fun shareMessage(r: Req): Map<String, Any?> {
        val me = me(r)
        val ids = (r.json["conversation_ids"] as? List<Any?>)?.map { it.toString() }?.toMutableList() ?: ArrayList()
        r.param("conversation_id")?.let { ids += it }
        (r.json["participant_ids"] as? List<Any?>)?.forEach { pid ->
            val other = s.user(pid.toString()).id
            ids += (s.conversations.firstOrNull { it.type == "INDIVIDUAL" && it.participants.toSet() == setOf(me, other) }
                ?: Conversation(s.newId("conversation"), "INDIVIDUAL", mutableListOf(me, other)).also { s.conversations.add(it) }).id
        }
        if (ids.isEmpty()) bad("Missing field: conversation_ids")
        val msg = r.json["message"] as? Map<String, Any?>
        val type = msg?.get("type")?.toString() ?: r.param("type") ?: "SHARE_POST"
        // The shared card reaches the chat under content_data.shared_post, where the chat's message model reads it.
        val content = (msg?.get("content_data") as? Map<String, Any?>)?.let { if ("shared_post" in it) it else linkedMapOf("shared_post" to it) }
            ?: linkedMapOf("shared_post" to (r.json["content"] ?: r.json))
        val sent = ids.distinct().map { postMessage(s.conversation(it), me, null, null, type, content).id }
        return linkedMapOf("success" to true, "message_ids" to sent)
    }

    private fun chatParticipantJson(uid: String, me: String): Map<String, Any?> {
        val u = s.user(uid)
        val conv = s.conversations.firstOrNull { it.type == "INDIVIDUAL" && it.participants.toSet() == setOf(me, uid) }
        return linkedMapOf("user_id" to uid, "alternate_reference_id" to uid, "username" to u.displayName, "full_name" to u.name,
            "is_verified" to u.verified, "user_avatar" to u.photo, "conversation_id" to conv?.id)
    }

    private fun memberJson(uid: String, c: Conversation?, me: String): Map<String, Any?> {
        val u = s.user(uid)
        val status = when {
            c == null -> "NOT_YET_INVITED"
            uid in c.participants -> "ACTIVE"
            uid in c.invited -> "INVITED"
            else -> "NOT_YET_INVITED"
        }
        return linkedMapOf("user_id" to uid, "username" to u.name, "display_name" to u.displayName, "is_verified" to u.verified,
            "user_photo" to u.photo, "is_admin" to (c?.admin == uid), "member_status" to status, "profile_redirection_user_id" to uid,
            "isCurrentUserAdmin" to (c?.admin == me))
    }

    private fun chatPeople(r: Req, p: String): Map<String, Any?> {
        val me = me(r)
        val (no, size) = page(r, 20)
        val friends = (s.following(me) + s.followers(me)).distinct().filter { it !in s.deleted && !s.isBlocked(me, it) }
        return when {
            p.endsWith("group-members-to-add") -> {
                val c = r.param("conversation_id")?.takeIf { it.isNotEmpty() }?.let { s.conversation(it) }
                val list = friends.filter { c == null || it !in c.participants }
                linkedMapOf("page_no" to no, "page_size" to size, "potential_group_members" to slice(list, no, size).map { memberJson(it, c, me) })
            }
            p.endsWith("suggested-friends") -> {
                val list = s.users.values.filter { !it.system }.map { it.id }.filter { it != me && (me to it) !in s.follows && it !in s.deleted && !s.isBlocked(me, it) }
                linkedMapOf("page_no" to no, "page_size" to size, "suggested_friends" to slice(list, no, size).map { uid ->
                    val u = s.user(uid)
                    linkedMapOf("alternate_reference_id" to uid, "username" to u.displayName, "full_name" to u.name, "is_verified" to u.verified, "user_avatar" to u.photo)
                })
            }
            else -> {
                // Share recommendations (SendPostRecommendation) also carry title, subtitle, avatar and type.
                val items = slice(friends, no, size).map { chatParticipantJson(it, me) }.map { m ->
                    if (!p.endsWith("share-participants")) m else LinkedHashMap(m).apply {
                        put("title", m["username"]); put("subtitle", m["full_name"]); put("avatar", m["user_avatar"]); put("type", "INDIVIDUAL")
                    }
                }
                linkedMapOf("page_no" to no, "page_size" to size, "friends" to items, "participants" to items, "recommendations" to items)
            }
        }
    }

    private fun groupDetails(c: Conversation, me: String): Map<String, Any?> {
        if (me !in c.participants && me !in c.invited) throw ApiError(403, "Not in group")
        return linkedMapOf(
            "conversation_id" to c.id, "group_name" to c.title, "group_photo" to c.photo,
            "admins" to listOfNotNull(c.admin).map { memberJson(it, c, me) },
            "members" to c.participants.map { memberJson(it, c, me) },
            "current_user_chat_id" to me,
        )
    }

    private fun createGroup(r: Req): Map<String, Any?> {
        val me = me(r)
        val name = need(r, "group_name")
        val members = (r.json["members_user_ids"] as? List<Any?>)?.map { s.user(it.toString()).id } ?: bad("Missing field: members_user_ids")
        val c = Conversation(s.newId("conversation"), "GROUP", mutableListOf(me), name, null, me)
        s.conversations.add(c)
        members.filter { it != me }.forEach { c.invited[it] = me; notify(it, me, "GROUP_INVITE", "${s.user(me).displayName} invited you to $name", groupInviteMeta(c)) }
        postMessage(c, me, null, null, "INFO", linkedMapOf("info" to "${s.user(me).displayName} created the group"))
        return groupDetails(c, me)
    }

    private fun updateGroup(r: Req): Map<String, Any?> {
        val c = s.conversation(need(r, "conversation_id"))
        if (c.admin != me(r)) throw ApiError(403, "Only the admin can edit the group")
        r.param("group_name")?.takeIf { it.isNotEmpty() }?.let { c.title = it }
        r.multipart.files.firstOrNull()?.let { f ->
            val m = Media(s.newId("media"), f.contentType ?: "image/jpeg", f.bytes); s.media[m.id] = m
            c.photo = "${baseUrl()}/media/${m.id}"
        }
        return groupDetails(c, me(r))
    }

    private fun leaveGroup(r: Req): Map<String, Any?> {
        val c = s.conversation(need(r, "conversation_id"))
        if (!c.participants.remove(me(r))) throw ApiError(403, "Not in group")
        if (c.admin == me(r)) c.admin = c.participants.firstOrNull()
        return linkedMapOf("is_success" to true)
    }

    private fun removeMember(r: Req): Map<String, Any?> {
        val c = s.conversation(need(r, "conversation_id"))
        if (c.admin != me(r)) throw ApiError(403, "Only the admin can remove members")
        val member = need(r, "member_user_id")
        if (!c.participants.remove(member) && c.invited.remove(member) == null) throw ApiError(404, "Unknown member: $member")
        return linkedMapOf("is_success" to true)
    }

    private fun inviteMembers(r: Req): Map<String, Any?> {
        val me = me(r)
        val c = s.conversation(need(r, "conversation_id"))
        if (me !in c.participants) throw ApiError(403, "Not in group")
        val ids = r.json["members_user_ids"] as? List<Any?> ?: bad("Missing field: members_user_ids")
        ids.map { s.user(it.toString()).id }.filter { it !in c.participants }.forEach {
            c.invited[it] = me
            notify(it, me, "GROUP_INVITE", "${s.user(me).displayName} invited you to ${c.title}", groupInviteMeta(c))
        }
        return linkedMapOf("isSuccess" to true)
    }

    private fun groupInviteMeta(c: Conversation) = mapOf("group_invite_meta" to linkedMapOf("conversation_id" to c.id, "group_name" to c.title,
        "group_icon" to c.photo, "group_members_count" to c.participants.size))

    private fun invitesFor(me: String) = s.conversations.filter { me in it.invited }

    private fun groupInvites(r: Req): Map<String, Any?> {
        val me = me(r)
        val (no, size) = page(r, 20)
        return linkedMapOf("page_no" to no, "page_size" to size, "group_invites" to slice(invitesFor(me), no, size).map { c ->
            linkedMapOf("group_name" to c.title, "group_photo" to c.photo, "conversation_id" to c.id, "inviter" to inviterJson(c.invited[me]!!))
        })
    }

    private fun inviteAction(r: Req, forced: String? = null): Map<String, Any?> {
        val me = me(r)
        val c = s.conversation(need(r, "conversation_id"))
        val action = forced ?: need(r, "action")
        val inviter = c.invited.remove(me) ?: throw ApiError(404, "No invite")
        when (action) {
            "ACCEPTED", "ACCEPT" -> { c.participants.add(me); postMessage(c, me, null, null, "INFO", linkedMapOf("info" to "${s.user(me).displayName} joined")) }
            "DECLINE_WITH_BLOCK", "DECLINED_WITH_BLOCK" -> s.blocks.add(me to inviter)
        }
        return linkedMapOf("is_success" to true, "conversation_id" to c.id, "action" to action)
    }

    // ---------------------------------------------------------------- uploads, drafts and AI looks

    private fun presignedUrls(r: Req): List<Map<String, Any?>> {
        val medias = r.json["medias"] as? List<Map<String, Any?>> ?: bad("Missing field: medias")
        return medias.map { m ->
            val media = Media(s.newId("media"), m["mime_type"]?.toString() ?: "application/octet-stream", null)
            s.media[media.id] = media
            linkedMapOf("id" to (m["id"] as? Number)?.toInt(), "uploadable" to true, "upload_url" to "${baseUrl()}/media/${media.id}",
                "cdn_url" to "${baseUrl()}/media/${media.id}", "fields" to null)
        }
    }

    private fun page(name: String): Resp {
        val title = name.substringBeforeLast('.').ifEmpty { throw ApiError(404, "Unknown page") }
        val html = "<html><head><title>$title</title></head><body><h1>$title</h1>" +
            "<a id=\"send\" href=\"uniwebview://action?page=$title\">Send</a>" +
            "<a id=\"file\" href=\"${baseUrl()}/pages/$title.txt\" download>Download</a></body></html>"
        return if (name.endsWith(".txt")) Resp(200, null, "$title\n".toByteArray(), "text/plain") else Resp(200, null, html.toByteArray(), "text/html")
    }

    private fun analyticsLog(r: Req): Int {
        val events = r.json["appLoginEvents"] as? List<Any?> ?: bad("Missing field: appLoginEvents")
        s.analyticsBatches.add(events)
        return events.size
    }

    private fun mediaRoute(r: Req, id: String): Resp {
        val m = s.media[id.substringBefore('/')] ?: return if (id.startsWith("play")) Resp(200, null, "<html><body><h1>Play</h1></body></html>".toByteArray(), "text/html")
            else if (id.startsWith("posts/")) placeholder(id) else throw ApiError(404, "Unknown media")
        return when (r.method) {
            "PUT", "POST" -> {
                val part = r.multipart.files.firstOrNull()
                m.bytes = part?.bytes ?: r.body
                r.contentType.takeIf { it.isNotEmpty() && !it.startsWith("multipart/") }?.let { m.contentType = it }
                Resp(200, null, ByteArray(0))
            }
            else -> Resp(if (m.bytes == null) 404 else 200, null, m.bytes ?: ByteArray(0), m.contentType)
        }
    }

    /** The seed's post media: a plain grey picture, or a grey two-minute video (placeholder.mp4 beside seed.json). */
    private fun placeholder(name: String): Resp {
        if (name.endsWith(".mp4")) return Resp(200, null, java.io.File(BackendStandIn.findSeed().parentFile, "placeholder.mp4").readBytes(), "video/mp4")
        val img = java.awt.image.BufferedImage(320, 180, java.awt.image.BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply { color = java.awt.Color(0x78, 0x90, 0x9C); fillRect(0, 0, 320, 180); dispose() }
        val out = java.io.ByteArrayOutputStream()
        javax.imageio.ImageIO.write(img, "png", out)
        return Resp(200, null, out.toByteArray(), "image/png")
    }

    private fun createDraft(r: Req): Map<String, Any?> {
        val feature = need(r, "feature")
        val meta = r.json["feature_meta"] as? Map<String, Any?> ?: emptyMap()
        val d = Draft(s.newId("draft"), me(r), feature, meta)
        (r.json["media"] as? List<Map<String, Any?>>)?.forEach { d.media.add(it) }
        s.drafts[d.id] = d
        return linkedMapOf("draft_id" to d.id)
    }

    private fun mediaUploaded(url: String?): Boolean = url != null && s.media[url.substringAfterLast('/')]?.bytes != null

    private fun updateDraft(r: Req): Map<String, Any?> {
        val me = me(r)
        val d = s.drafts[need(r, "draft_id")] ?: throw ApiError(404, "Unknown draft")
        if (d.userId != me) throw ApiError(403, "Not your draft")
        val media = r.json["media"] as? List<Map<String, Any?>> ?: bad("Missing field: media")
        d.media.clear(); d.media.addAll(media)
        val missing = media.filter { !mediaUploaded(it["url"]?.toString()) }
        if (missing.isNotEmpty()) throw ApiError(400, "Media not uploaded: ${missing.map { it["id"] }}")
        d.status = "UPLOADED"
        var featureResponse: Map<String, Any?>? = null
        when (d.feature) {
            "AI_AVATAR" -> {
                val used = s.generations[me] ?: 0
                if (used >= s.generationLimit) throw ApiError(429, "No generations left")
                val job = AvatarJob(s.newId("job"), me, d.id, System.currentTimeMillis())
                s.avatarJobs[job.id] = job
                s.generations[me] = used + 1
                featureResponse = linkedMapOf("ai_avatar" to linkedMapOf("avatar_generation_job_id" to job.id, "next_ping" to 1000))
            }
            "CHAT_SEND_MEDIA_MESSAGE" -> {
                val cm = d.meta["chat_send_message"] as? Map<String, Any?> ?: bad("Missing field: chat_send_message")
                val c = s.conversation(cm["conversation_id"]?.toString())
                val items = media.map { linkedMapOf("media_url" to it["url"], "mime_type" to it["mime_type"], "thumbnail_url" to it["url"]) }
                val single = items.singleOrNull()
                val (type, content) = when {
                    single != null && single["mime_type"].toString().startsWith("video") -> "SINGLE_VIDEO" to linkedMapOf("single_video" to linkedMapOf("media" to single, "text" to cm["text"]))
                    single != null -> "SINGLE_IMAGE" to linkedMapOf("single_image" to linkedMapOf("media" to single, "text" to cm["text"]))
                    else -> "MULTIPLE_MEDIA" to linkedMapOf("multiple_media" to linkedMapOf("media" to items, "text" to cm["text"]))
                }
                postMessage(c, me, null, (cm["client_timestamp"] as? Number)?.toLong(), type, content)
            }
        }
        return linkedMapOf("draft_id" to d.id, "feature" to d.feature, "success" to true, "feature_response" to featureResponse, "media" to d.media)
    }

    private fun regenerate(r: Req): Map<String, Any?> {
        val me = me(r)
        val d = s.drafts[need(r, "draft_id")] ?: throw ApiError(404, "Unknown draft")
        val used = s.generations[me] ?: 0
        if (used >= s.generationLimit) throw ApiError(429, "No generations left")
        val job = AvatarJob(s.newId("job"), me, d.id, System.currentTimeMillis())
        s.avatarJobs[job.id] = job
        s.generations[me] = used + 1
        return linkedMapOf("draft_id" to d.id, "feature" to d.feature, "success" to true,
            "feature_response" to linkedMapOf("ai_avatar" to linkedMapOf("avatar_generation_job_id" to job.id, "next_ping" to 1000)))
    }

    /** The trial: a fixed number of generations per user (seed `generation_trial_limit`); always in force. */
    private fun trialStatus(me: String): Map<String, Any?> {
        val used = s.generations[me] ?: 0
        val left = (s.generationLimit - used).coerceAtLeast(0)
        return linkedMapOf("trialsRemaining" to left, "trialsUsed" to used, "resetInHours" to 24, "canGenerate" to (left > 0))
    }

    /** A job is PENDING for about 2 s after it starts, then COMPLETED with its avatars. */
    private fun avatarJob(r: Req): Map<String, Any?> {
        val job = s.avatarJobs[need(r, "jobId", "job_id")] ?: throw ApiError(404, "Unknown job")
        if (job.userId != me(r)) throw ApiError(403, "Not your job")
        val age = System.currentTimeMillis() - job.startedAt
        val status = if (age < 2000) "PENDING" else "COMPLETED"
        if (status == "COMPLETED" && job.avatars.isEmpty()) {
            val templates = (s.raw["avatar_templates"] as? List<String>) ?: listOf("https://assets.example/avatars/look.png")
            val draft = s.drafts[job.draftId]
            val ref = ((draft?.meta?.get("ai_avatar") as? Map<String, Any?>)?.get("referenceImageId") ?: draft?.media?.firstOrNull()?.get("url")?.toString()?.substringAfterLast('/'))?.toString()
            job.avatars = templates.mapIndexed { i, url -> linkedMapOf("avatarId" to "${job.id}-a$i", "avatarUrl" to url, "avatarReferenceImageId" to ref) }
            s.aiLooks.getOrPut(job.userId) { ArrayList() }.addAll(0, job.avatars)
        }
        val t = trialStatus(job.userId)
        return linkedMapOf("jobId" to job.id, "nextPing" to 1000, "status" to status, "avatars" to if (status == "COMPLETED") job.avatars else emptyList<Any>(),
            "trialsRemaining" to t["trialsRemaining"], "resetInHours" to 24)
    }

    private fun deleteAvatar(r: Req): Map<String, Any?> {
        val id = need(r, "avatarId", "avatar_id")
        val list = s.aiLooks[me(r)] ?: ArrayList()
        if (!list.removeIf { it["avatarId"] == id }) throw ApiError(404, "Unknown avatar")
        return linkedMapOf("is_success" to true)
    }

    private fun aiLooksList(r: Req): Map<String, Any?> {
        val (no, size) = page(r, 12)
        val list = s.aiLooks[me(r)] ?: emptyList<Map<String, Any?>>()
        return linkedMapOf("page_no" to no, "page_size" to size, "total_items" to list.size, "avatars" to slice(list, no, size))
    }

    // ---------------------------------------------------------------- Realtime Database

    private fun rtdb(r: Req, path: String): Resp = when (r.method) {
        "GET" -> json(s.rtdb.get(path))
        "PUT" -> { val v = Js.parse(String(r.body, Charsets.UTF_8)); s.rtdb.put(path, v); json(v) }
        "POST" -> {
            val key = s.newId("push")
            s.rtdb.put("$path/$key", Js.parse(String(r.body, Charsets.UTF_8)))
            json(linkedMapOf("name" to key))
        }
        "DELETE" -> { s.rtdb.put(path, null); json(null) }
        else -> throw ApiError(405, "Method not allowed")
    }

    private fun rtdbWatch(r: Req, path: String): Resp {
        val since = r.query["since"]?.toLongOrNull() ?: -1L
        // Waits outside the state lock so other requests go on.
        return json(s.rtdb.watch(path, since, 25_000))
    }

    private fun sha256(t: String) = MessageDigest.getInstance("SHA-256").digest(t.toByteArray()).joinToString("") { "%02x".format(it) }
}
