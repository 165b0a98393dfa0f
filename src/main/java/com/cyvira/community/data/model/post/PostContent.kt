/*
 * Holds the content of one post as a kotlinx.serialization model in which each typed payload, such
 * as image, video, 3D object, promotional block or discussion data, sits in its own nullable field
 * under a fixed snake_case key. A reader picks the kind of post by checking which of these fields
 * is non-null.
 */
package com.cyvira.community.data.model.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostContent(
    @SerialName("image_data") val imageData: ImagePostContent? = null,
    @SerialName("post_text_with_link_data") val postTextWithLinkData: LinkPostContent? = null,
    @SerialName("text_data") val textData: TextPostContent? = null,
    @SerialName("video_data") val videoData: VideoPostContent? = null,
    @SerialName("web_view_data") val webViewData: WebViewPostContent? = null,
    @SerialName("object_3d_data") val object3dData: Object3dContent? = null,
    @SerialName("quickplay_object_3d_data") val quickplayObject3dData: QuickPlayObject3dContent? = null,
    @SerialName("quickplay_share_game_data") val quickplayShareGameData: QuickPlayShareGameContent? = null,
    @SerialName("quickplay_videos_promotional_data") val quickplayVideosPromotionalData: QuickPlayVideosPromotionalContent? = null,
    @SerialName("quickplay_games_promotional_data") val quickplayGamesPromotionalData: QuickPlayGamesPromotionalContent? = null,
    @SerialName("app_suggestion_data") val appSuggestionData: AppSuggestionContent? = null,
    @SerialName("live_section_data") val liveSectionData: LiveSectionContent? = null,
    @SerialName("top_posts_data") val topPostsData: TopPostsContent? = null,
    @SerialName("editors_choice_data") val editorsChoiceData: EditorsChoiceContent? = null,
    @SerialName("cross_selling_data") val crossSellingData: CrossSellingContent? = null,
    @SerialName("surface_art_promotional_data") val surfaceArtPromotionalData: SurfaceArtPromotionalContent? = null,
    @SerialName("surface_art_image_post_data") val surfaceArtImagePostData: SurfaceArtImagePostContent? = null,
    @SerialName("banner_data") val bannerData: BannerContent? = null,
    @SerialName("ai_top_posts_data") val aiTopPostsData: AiTopPostsContent? = null,
    @SerialName("discussion_text_data") val discussionTextPostData: DiscussionTextPostContent? = null,
    @SerialName("discussion_image_data") val discussionImagePostData: DiscussionImagePostData? = null,
    @SerialName("discussion_video_data") val discussionVideoPostData: DiscussionVideoPostData? = null,
    @SerialName("discussion_promotion_data") val discussionPromotionData: DiscussionPromotionContent? = null,
)
