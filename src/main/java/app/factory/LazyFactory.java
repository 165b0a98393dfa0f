package app.factory;

import com.selrofen.nostra_login.compliancelogin.SelectAgeAndRegionActivity;
import com.selrofen.nostra_login.compliancelogin.viewmodel.SelectAgeAndRegionViewModelFactory;
import com.selrofen.nostra_login.compliancelogin.viewmodel.SelectCountryBottomSheetViewModelFactory;
import com.selrofen.nostra_login.repository.AuthApiRepositoryImpl;
import com.moengage.core.internal.data.events.EventUtils;
import com.moengage.core.internal.utils.ReflectionUtils;
import com.moengage.pushbase.internal.fragments.DatePickerFragment;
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
import com.cyvira.play.gameplay.presentation.ui.GamePlayActivity;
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

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumsKt;

/**
 * Builds one of several lazily created objects, chosen by kind; each invoke call makes a fresh
 * instance, so any caching must happen in the caller.
 */
public final class LazyFactory implements Function0 {
    public final int kind;

    public LazyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind above 28, or below 0, falls to the default and returns DatePickerFragment.j().
        int kind = this.kind;
        switch (kind) {
            case 0:
                return new CommonWebGameOperationsImpl();
            case 1:
                // The companion read is kept for its class-loading side effect only; the value is
                // never used.
                int companion = GamePlayActivity.Companion;
                return new CommonWebGameOperationsImpl();
            case 2:
                // Each enum serializer is keyed by the fully qualified enum name; changing the
                // string changes the serial name other code may match on.
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.chat.group.data.model.GroupInviteAction", GroupInviteAction.values());
            case 3:
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.chat.group.data.model.GroupMemberStatus", GroupMemberStatus.values());
            case 4:
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.surface.art.generation.data.model.AvatarGenerationStatus", AvatarGenerationStatus.values());
            case 5:
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.surface.art.review.models.UserImageSelectionScreenType", UserImageSelectionScreenType.values());
            case 6:
                int companion2 = EditProfileFragment.Companion;
                // Each factory gets its own repository and request handler; nothing is shared
                // between kinds or between calls.
                return new EditProfileViewModelFactory(new ProfileRepositoryImpl(new NetworkRequestHandler()));
            case 7:
                // TAG is read only to touch ProfileHomeFragment; the local is unused.
                String str = ProfileHomeFragment.TAG;
                ProfileRepositoryImpl profileRepository = new ProfileRepositoryImpl(new NetworkRequestHandler());
                NetworkRequestHandler blockHandler = new NetworkRequestHandler();
                // Block and profile repositories each get a separate NetworkRequestHandler.
                return new ProfileInfoViewModelFactory(new BlockUserRepositoryImpl(blockHandler), profileRepository);
            case 8:
                String str2 = ProfileHomeFragment.TAG;
                return new ProfileAiLooksViewModelFactory(new ProfileRepositoryImpl(new NetworkRequestHandler()));
            case 9:
                return new SendPostByChatViewModelFactory(new SendPostByChatRepositoryImpl(new NetworkRequestHandler()));
            case 10:
                int companion3 = ProfileInfoFragment.Companion;
                ProfileRepositoryImpl profileRepository2 = new ProfileRepositoryImpl(new NetworkRequestHandler());
                NetworkRequestHandler blockHandler2 = new NetworkRequestHandler();
                // Kind 10 builds the same factory as kind 7; only the class touched first differs.
                return new ProfileInfoViewModelFactory(new BlockUserRepositoryImpl(blockHandler2), profileRepository2);
            case 11:
                // SharedPostType supplies its own serializer instead of the simple enum form used
                // by the other kinds.
                return SharedPostType.createSerializer();
            case 12:
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.common.data.chat.ConversationType", ConversationType.values());
            case 13:
                // The three names must stay in step with SelectedThreadType.values(), one per
                // constant in order, and the annotation array must have the same length.
                return EnumsKt.a("com.cyvira.common.data.community.SelectedThreadType", SelectedThreadType.values(), new String[]{"HOME", "LIVE", "THREAD"}, new Annotation[][]{null, null, null});
            case 14:
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.common.data.surface_art.AiLooksCreationSource", AiLooksCreationSource.values());
            case 15:
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.common.data.surface_art.AiLooksFullScreenSource", AiLooksFullScreenSource.values());
            case 16:
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.userprofilev2.utils.ProfileAction", ProfileAction.values());
            case 17:
                // Nested enums are named with a dot here, not the JVM dollar form.
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.common.redirection_manager.RedirectionConstants.ScreenElement", RedirectionConstants.ScreenElement.values());
            case 18:
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.common.redirection_manager.RedirectionConstants.ScreenName", RedirectionConstants.ScreenName.values());
            case 19:
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.common.user.model.UserStatus", UserStatus.values());
            case 20:
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.community.create.data.model.FetchDefaultThreadFeature", FetchDefaultThreadFeature.values());
            case 21:
                int companion4 = SelectAgeAndRegionActivity.Companion;
                return new SelectAgeAndRegionViewModelFactory();
            case 22:
                return new SelectCountryBottomSheetViewModelFactory(new AuthApiRepositoryImpl());
            case 23:
                // Kinds 23 to 28 delegate to library helpers, returning whatever those produce.
                return EventUtils.a();
            case 24:
                return EventUtils.b();
            case 25:
                return ReflectionUtils.d();
            case 26:
                return ReflectionUtils.a();
            case 27:
                return ReflectionUtils.c();
            case 28:
                return DatePickerFragment.l();
            default:
                return DatePickerFragment.j();
        }
    }
}
