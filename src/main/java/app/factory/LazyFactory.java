/*
 * Builds one object, chosen by a fixed kind, each time invoke is called, so one Function0 class
 * can back many lazy suppliers. Kinds 0 and 1 give web game operations, and kinds 6 to 10 give
 * view-model factories wired to repositories over new NetworkRequestHandler instances. Kinds 21
 * and 22 give two more view-model factories, and the remaining kinds up to 22 give kotlinx
 * serialization serializers. Any other kind throws. Only the kind is stored, so invoke can be
 * called any number of times in any order.
 */
package app.factory;

import com.selrofen.nostra_login.compliancelogin.viewmodel.SelectAgeAndRegionViewModelFactory;
import com.selrofen.nostra_login.compliancelogin.viewmodel.SelectCountryBottomSheetViewModelFactory;
import com.selrofen.nostra_login.repository.AuthApiRepositoryImpl;
import com.cyvira.chat.group.data.model.GroupInviteAction;
import com.cyvira.chat.group.data.model.GroupMemberStatus;
import com.cyvira.chat.sendPostInChat.data.model.SharedPostType;
import com.cyvira.chat.sendPostInChat.data.repository.SendPostByChatRepositoryImpl;
import com.cyvira.chat.sendPostInChat.presentation.viewmodel.SendPostByChatViewModelFactory;
import com.cyvira.common.block.BlockUserRepositoryImpl;
import com.cyvira.common.data.chat.ConversationType;
import com.cyvira.common.data.community.SelectedThreadType;
import com.cyvira.common.data.surface_art.AiLooksCreationSource;
import com.cyvira.common.data.surface_art.AiLooksFullScreenSource;
import com.cyvira.common.redirection_manager.RedirectionConstants;
import com.cyvira.common.user.model.UserStatus;
import com.cyvira.community.create.data.model.FetchDefaultThreadFeature;
import com.cyvira.network.NetworkRequestHandler;
import com.cyvira.play.gameplay.presentation.CommonWebGameOperationsImpl;
import com.cyvira.surface.art.generation.data.model.AvatarGenerationStatus;
import com.cyvira.surface.art.review.models.UserImageSelectionScreenType;
import com.cyvira.userprofilev2.editprofile.presentation.EditProfileFragment;
import com.cyvira.userprofilev2.editprofile.presentation.viewmodel.EditProfileViewModelFactory;
import com.cyvira.userprofilev2.profile_ai_looks.presentation.viewmodel.ProfileAiLooksViewModelFactory;
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl;
import com.cyvira.userprofilev2.profilehome.presentation.ProfileHomeFragment;
import com.cyvira.userprofilev2.profileinfo.presentation.ProfileInfoFragment;
import com.cyvira.userprofilev2.profileinfo.presentation.viewmodel.ProfileInfoViewModelFactory;
import com.cyvira.userprofilev2.utils.ProfileAction;


import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumsKt;

public final class LazyFactory implements Function0 {
    /**
     * Set at construction; picks which object invoke builds. The handled values are 0 to 22.
     */
    public final int kind;

    public LazyFactory(int kind) {
        this.kind = kind;
    }

    /**
     * invoke returns Object, so callers cast to the type their kind produces. A wrong kind shows
     * up as a ClassCastException at the caller.
     */
    @Override
    public final Object invoke() {
        // Nothing is cached here. Constructor branches build a new object on every call, so a
        // caller that needs one instance must keep the first result.
        int kind = this.kind;
        switch (kind) {
            // Kinds 0 and 1 produce the same type, each time a new CommonWebGameOperationsImpl.
            case 0:
                return new CommonWebGameOperationsImpl();
            case 1:
                return new CommonWebGameOperationsImpl();
            // The first argument becomes the serializer's descriptor serial name, and values()
            // supplies the constants in declaration order. Renaming or reordering constants
            // therefore changes what the serializer writes and accepts.
            case 2:
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.chat.group.data.model.GroupInviteAction", GroupInviteAction.values());
            case 3:
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.chat.group.data.model.GroupMemberStatus", GroupMemberStatus.values());
            case 4:
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.surface.art.generation.data.model.AvatarGenerationStatus", AvatarGenerationStatus.values());
            case 5:
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.surface.art.review.models.UserImageSelectionScreenType", UserImageSelectionScreenType.values());
            case 6:
                // The chain is built from the inside out: a request handler, then
                // ProfileRepositoryImpl, then the view-model factory.
                return new EditProfileViewModelFactory(new ProfileRepositoryImpl(new NetworkRequestHandler()));
            case 7:
                String str = ProfileHomeFragment.TAG;
                // Kind 7 gives the block repository and the profile repository separate
                // NetworkRequestHandler instances, and the factory takes the block repository as
                // its first argument.
                ProfileRepositoryImpl profileRepository = new ProfileRepositoryImpl(new NetworkRequestHandler());
                NetworkRequestHandler blockHandler = new NetworkRequestHandler();
                return new ProfileInfoViewModelFactory(new BlockUserRepositoryImpl(blockHandler), profileRepository);
            case 8:
                String str2 = ProfileHomeFragment.TAG;
                return new ProfileAiLooksViewModelFactory(new ProfileRepositoryImpl(new NetworkRequestHandler()));
            case 9:
                return new SendPostByChatViewModelFactory(new SendPostByChatRepositoryImpl(new NetworkRequestHandler()));
            case 10:
                // Kind 10 builds the same ProfileInfoViewModelFactory arrangement as kind 7, again
                // with two separate handlers.
                ProfileRepositoryImpl profileRepository2 = new ProfileRepositoryImpl(new NetworkRequestHandler());
                NetworkRequestHandler blockHandler2 = new NetworkRequestHandler();
                return new ProfileInfoViewModelFactory(new BlockUserRepositoryImpl(blockHandler2), profileRepository2);
            case 11:
                // SharedPostType supplies its own generated serializer instead of the simple enum
                // form used by the other kinds.
                return SharedPostType.Companion.serializer();
            case 12:
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.common.data.chat.ConversationType", ConversationType.values());
            case 13:
                // SelectedThreadType's generated serializer, which keeps its declared serial names.
                return SelectedThreadType.Companion.serializer();
            case 14:
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.common.data.surface_art.AiLooksCreationSource", AiLooksCreationSource.values());
            case 15:
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.common.data.surface_art.AiLooksFullScreenSource", AiLooksFullScreenSource.values());
            case 16:
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.userprofilev2.utils.ProfileAction", ProfileAction.values());
            case 17:
                // For the nested ScreenElement and ScreenName enums, the serial name joins the
                // outer and inner class names with a dot.
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.common.redirection_manager.RedirectionConstants.ScreenElement", RedirectionConstants.ScreenElement.values());
            case 18:
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.common.redirection_manager.RedirectionConstants.ScreenName", RedirectionConstants.ScreenName.values());
            case 19:
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.common.user.model.UserStatus", UserStatus.values());
            case 20:
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.community.create.data.model.FetchDefaultThreadFeature", FetchDefaultThreadFeature.values());
            case 21:
                // Kind 21's factory takes no arguments, while kind 22 wraps a new
                // AuthApiRepositoryImpl.
                return new SelectAgeAndRegionViewModelFactory();
            case 22:
                return new SelectCountryBottomSheetViewModelFactory(new AuthApiRepositoryImpl());
            // The shrinker had merged MoEngage's own lazy values into this class as further kinds;
            // they reach the SDK's internals and no app code asks for them.
            default:
                // Any kind outside 0 to 22 fails here. For example, kind 23 throws with the
                // message "Unknown LazyFactory kind: 23".
                throw new IllegalArgumentException("Unknown LazyFactory kind: " + kind);
        }
    }
}
