/*
 * Acts as a lazy supplier of dependencies keyed by variant. Each invoke builds and returns a fresh
 * object, mostly a ViewModel factory wired to a newly created repository with its own
 * NetworkRequestHandler, so no repository or handler is shared between calls or variants. Some
 * variants return other things: an enum serializer, the player from NostraExoPlayerManager, a bare
 * NetworkRequestHandler or a PlayTabFragment class instance. Variants 5, 17, 18, 20, 22, 26 and
 * 27, and any value above 28 or below 0, return Unit.INSTANCE. Callers must cast the Object result
 * to the type their variant yields.
 */
package com.cyvira.community.presentation.ui.feed.fullScreenContent;

import com.cyvira.common.presentation.ui.widgets.exoplayer.NostraExoPlayerManager;
import com.cyvira.common.sticker.data.repository.StickerRepositoryImpl;
import com.cyvira.community.data.repository.CommunityRepositoryImpl;
import com.cyvira.community.data.repository.NotificationsRepositoryImpl;
import com.cyvira.community.presentation.viewmodel.CommentsViewModelFactory;
import com.cyvira.community.presentation.viewmodel.CommunityTabViewModelFactory;
import com.cyvira.community.presentation.viewmodel.NotificationsViewModelFactory;
import com.cyvira.community.presentation.viewmodel.PostDetailsViewModelFactory;
import com.cyvira.community.presentation.viewmodel.ReactionsViewModelFactory;
import com.cyvira.network.NetworkRequestHandler;
import com.cyvira.network.NostraApiStatus;
import com.cyvira.play.gamedetails.data.repository.GameDetailsRepositoryImpl;
import com.cyvira.play.gamedetails.presentation.viewmodel.GameDetailsViewModelFactory;
import com.cyvira.play.gamediscovery.presentation.ui.PlayTabFragment$mViewModel$2$1;
import com.cyvira.surface.art.commons.data.repository.AiLooksRepositoryImpl;
import com.cyvira.surface.art.fullscreen.vm.AiLooksFullScreenViewModelFactory;
import com.cyvira.surface.art.generation.data.repository.AiLooksGenerationRepositoryImpl;
import com.cyvira.surface.art.generation.vm.AiLooksGenerationViewModelFactory;
import com.cyvira.surface.art.persona.vm.AiLooksPersonaViewModelFactory;
import com.cyvira.surface.art.review.vm.AiLooksReviewViewModelFactory;
import com.cyvira.surface.art.selfie.vm.SelfieViewModelFactory;
import com.cyvira.surface.art.videogalleryPicker.viewmodel.VideoGalleryPickerViewModelFactory;
import com.cyvira.userprofilev2.profile_ai_looks.presentation.viewmodel.ProfileAiLooksViewModelFactory;
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumsKt;

public final class FullScreenViewModelFactoryProvider implements Function0 {
    /**
     * Fixed at construction, so one object always takes the same branch of invoke.
     */
    public final int variant;

    public FullScreenViewModelFactoryProvider(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variants 0, 2, 4, 9 and 10 all yield a reactions factory, and 1 and 3 a
                // community tab factory, each call creating its own repository instance.
                return new ReactionsViewModelFactory(new CommunityRepositoryImpl(new NetworkRequestHandler()));
            case 1:
                return new CommunityTabViewModelFactory(new CommunityRepositoryImpl(new NetworkRequestHandler()));
            case 2:
                return new ReactionsViewModelFactory(new CommunityRepositoryImpl(new NetworkRequestHandler()));
            case 3:
                return new CommunityTabViewModelFactory(new CommunityRepositoryImpl(new NetworkRequestHandler()));
            case 4:
                return new ReactionsViewModelFactory(new CommunityRepositoryImpl(new NetworkRequestHandler()));
            case 5:
                // No object is built for this variant; the caller receives Unit.
                return Unit.INSTANCE;
            case 6:
                return new NotificationsViewModelFactory(new NotificationsRepositoryImpl());
            case 7:
                // The post details factory needs two repositories, and each one gets a separate
                // NetworkRequestHandler.
                CommunityRepositoryImpl communityRepositoryImpl = new CommunityRepositoryImpl(new NetworkRequestHandler());
                StickerRepositoryImpl stickerRepositoryImpl = new StickerRepositoryImpl(new NetworkRequestHandler());
                return new PostDetailsViewModelFactory(communityRepositoryImpl, stickerRepositoryImpl);
            case 8:
                return new CommentsViewModelFactory(new CommunityRepositoryImpl(new NetworkRequestHandler()));
            case 9:
                return new ReactionsViewModelFactory(new CommunityRepositoryImpl(new NetworkRequestHandler()));
            case 10:
                return new ReactionsViewModelFactory(new CommunityRepositoryImpl(new NetworkRequestHandler()));
            case 11:
                // Builds a kotlinx.serialization serializer for NostraApiStatus from its declared
                // constants, named by the fully qualified class name; it is not a ViewModel
                // factory.
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.network.NostraApiStatus", NostraApiStatus.values());
            case 12:
                return new GameDetailsViewModelFactory(new GameDetailsRepositoryImpl(new NetworkRequestHandler()));
            // Returns the shared on-demand player rather than creating a new one.
            case 13:
                return NostraExoPlayerManager.INSTANCE.getSimplePlayer();
            case 14:
                // Returns a new instance of this PlayTabFragment class as is; nothing here invokes
                // it.
                return new PlayTabFragment$mViewModel$2$1();
            case 15:
                // A standalone handler, not wrapped in any repository.
                return new NetworkRequestHandler();
            case 16:
                return new AiLooksFullScreenViewModelFactory(new AiLooksRepositoryImpl(new NetworkRequestHandler()));
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return new AiLooksGenerationViewModelFactory(new AiLooksGenerationRepositoryImpl(new NetworkRequestHandler()));
            case 20:
                return Unit.INSTANCE;
            case 21:
                // Variants 21, 23 and 24 build factories without a repository, so no network
                // handler is created for them.
                return new AiLooksPersonaViewModelFactory();
            case 22:
                return Unit.INSTANCE;
            case 23:
                return new AiLooksReviewViewModelFactory();
            case 24:
                return new SelfieViewModelFactory();
            case 25:
                // Uses the same repository type as variant 16, but a separate instance.
                return new VideoGalleryPickerViewModelFactory(new AiLooksRepositoryImpl(new NetworkRequestHandler()));
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return new ProfileAiLooksViewModelFactory(new ProfileRepositoryImpl(new NetworkRequestHandler()));
            // Negative or unknown variants land here and yield Unit instead of throwing.
            default:
                return Unit.INSTANCE;
        }
    }
}
