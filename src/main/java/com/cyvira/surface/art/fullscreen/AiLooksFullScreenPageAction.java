/*
 * Acts on the avatar shown on the pager's current page. Each branch reads the avatar list from the
 * current ui state and indexes it with the pager's current page, so the state and the pager must
 * describe the same list. Variant 0 downloads the avatar's media, 1 opens sending it in chat, and
 * any other value opens post creation with the avatar attached. The three-argument constructor
 * picks that last branch.
 */
package com.cyvira.surface.art.fullscreen;

import android.content.Context;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.State;

import com.cyvira.common.data.chat.SendMsgInChatData;
import com.cyvira.common.data.community.SelectedThreadState;
import com.cyvira.common.data.createpost.CreatePostScreenData;
import com.cyvira.common.data.surface_art.SurfaceArtAvatar;
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel;
import com.cyvira.common.redirection_manager.NostraRedirectionManager;
import com.cyvira.common.redirection_manager.RedirectionConstants;
import com.cyvira.common.utils.imageutils.ImageUtils;
import com.cyvira.network.utils.ObjectSerializer;
import com.cyvira.surface.art.fullscreen.vm.AiLooksFullScreenUiState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.Json;

public final class AiLooksFullScreenPageAction implements Function0 {
    public final int variant;

    public final Context context;
    public final State uiState;
    public final PagerState pagerState;

    /**
     * Fixes the variant at 2, which falls to the default branch.
     */
    public AiLooksFullScreenPageAction(Context context, State mutableState, PagerState pagerState) {
        this.variant = 2;
        this.context = context;
        this.uiState = mutableState;
        this.pagerState = pagerState;
    }

    public AiLooksFullScreenPageAction(State mutableState, PagerState pagerState, Context context, int i) {
        this.variant = i;
        this.uiState = mutableState;
        this.pagerState = pagerState;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                State mutableState = this.uiState;
                PagerState pagerState = this.pagerState;
                Context context = this.context;
                // The state and the page are read when invoke runs, not when the action is built,
                // so a swipe before the tap selects the newly shown avatar. List.get throws
                // IndexOutOfBoundsException if the page is past the end of the list, for example
                // page 3 with two avatars.
                String str = ((SurfaceArtAvatar) ((AiLooksFullScreenUiState) mutableState.getValue()).getAvatars().get(pagerState.getCurrentPage())).getMediaUrl();
                // An avatar with no media URL is skipped, and nothing is downloaded.
                if (str != null) {
                    ImageUtils.downloadImage(context, str);
                }
                return Unit.INSTANCE;
            case 1:
                State mutableState2 = this.uiState;
                PagerState pagerState2 = this.pagerState;
                Context context2 = this.context;
                SurfaceArtAvatar surfaceArtAvatar = (SurfaceArtAvatar) ((AiLooksFullScreenUiState) mutableState2.getValue()).getAvatars().get(pagerState2.getCurrentPage());
                // The avatar goes in as the third field of SendMsgInChatData, with the first two
                // fields null. The object is then serialized to a JSON string by the shared
                // ObjectSerializer.json.
                NostraRedirectionManager.openSendPostByChat(context2, new NostraRedirectionDataModel(RedirectionConstants.ScreenName.SEND_POST_BY_CHAT, ObjectSerializer.json.encodeToString(SendMsgInChatData.Companion.serializer(), new SendMsgInChatData(null, null, surfaceArtAvatar))));
                return Unit.INSTANCE;
            default:
                State mutableState3 = this.uiState;
                PagerState pagerState3 = this.pagerState;
                Context context3 = this.context;
                Json json = ObjectSerializer.json;
                // The post draft starts from a fresh SelectedThreadState and a one-element list
                // holding only the current avatar.
                NostraRedirectionManager.openCreatePost(context3, new NostraRedirectionDataModel(RedirectionConstants.ScreenName.CREATE_POST, ObjectSerializer.json.encodeToString(CreatePostScreenData.Companion.serializer(), new CreatePostScreenData(new SelectedThreadState(), CollectionsKt.listOf(((AiLooksFullScreenUiState) mutableState3.getValue()).getAvatars().get(pagerState3.getCurrentPage()))))));
                return Unit.INSTANCE;
        }
    }
}
