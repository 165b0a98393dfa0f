/*
 * One Function0 type covers many jobs, chosen by caseId. Some cases build view model factories for
 * the profile screens, each over new repositories with their own NetworkRequestHandler. Others
 * build kotlinx.serialization serializers for profile and community enums, start the login state,
 * or do nothing. invoke returns either the built object or Unit, so each caller must know which
 * caseId it passed and cast the result to match. Nothing is cached: every call builds new
 * factories, repositories and handlers.
 */
package com.cyvira.userprofilev2.followersfollowing.presentation;

import com.cyvira.common.block.BlockUserRepositoryImpl;
import com.cyvira.common.utils.UserLoginStateManager;
import com.cyvira.community.data.model.comment.CommentDataType;
import com.cyvira.community.data.model.comment.UserCommentType;
import com.cyvira.community.data.model.feed.ThreadSpecification;
import com.cyvira.community.data.model.post.BannerType;
import com.cyvira.community.data.model.post.PostType;
import com.cyvira.community.data.model.post.PostUserAction;
import com.cyvira.community.data.model.report.ReasonType;
import com.cyvira.community.data.model.report.ReportContentType;
import com.cyvira.community.data.repository.CommunityRepositoryImpl;
import com.cyvira.network.NetworkRequestHandler;
import com.cyvira.userprofilev2.followersfollowing.presentation.viewmodel.FollowersFollowingViewModelFactory;
import com.cyvira.userprofilev2.profile_ai_looks.presentation.viewmodel.ProfileAiLooksViewModelFactory;
import com.cyvira.userprofilev2.profileactivity.data.UserActivityType;
import com.cyvira.userprofilev2.profileactivity.presentation.ProfileActivityFragment;
import com.cyvira.userprofilev2.profileactivity.presentation.viewmodel.ProfileActivityViewModelFactory;
import com.cyvira.userprofilev2.profilefeed.presentation.ProfileFeedFragment;
import com.cyvira.userprofilev2.profilefeed.presentation.viewmodel.ProfileFeedViewModelFactory;
import com.cyvira.userprofilev2.profilehome.data.ProfileRepositoryImpl;
import com.cyvira.userprofilev2.quickplayassets.QuickPlayAssetsFragment;
import com.cyvira.userprofilev2.quickplayassets.presentation.viewmodel.QuickPlayAssetsViewModelFactory;
import com.cyvira.userprofilev2.quickplaygames.QuickPlayGamesFragment;
import com.cyvira.userprofilev2.quickplaygames.data.QuickPlayPostType;
import com.cyvira.userprofilev2.quickplaygames.data.QuickPlaySectionName;
import com.cyvira.userprofilev2.quickplaygames.presentation.QuickPlayGamesListingFragment;
import com.cyvira.userprofilev2.quickplaygames.presentation.viewmodel.QuickPlayGamesListingViewModelFactory;
import com.cyvira.userprofilev2.quickplaygames.presentation.viewmodel.QuickPlayGamesViewModelFactory;
import com.cyvira.userprofilev2.quickplayvideos.QuickPlayVideosFragment;
import com.cyvira.userprofilev2.quickplayvideos.presentation.viewmodel.QuickPlayVideosViewModelFactory;
import com.cyvira.userprofilev2.settings.presentation.YourDataSettingsFragment;
import com.cyvira.userprofilev2.settings.presentation.blockedUsers.BlockedUsersActivity;
import com.cyvira.userprofilev2.settings.presentation.blockedUsers.viewmodel.BlockedUsersViewModelFactory;
import com.cyvira.userprofilev2.settings.presentation.viewmodel.YourDataSettingsViewModelFactory;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumsKt;

public final class ProfileViewModelFactoryProvider implements Function0 {
    /**
     * Fixed at construction; ids 0 to 28 have their own case, and any other value reaches default
     * and yields Unit.
     */
    public final int caseId;

    public ProfileViewModelFactoryProvider(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        // The unused static field reads only make sure the owning screen class is initialised.
        switch (this.caseId) {
            // Cases 0, 1, 27, 28 and default return Unit and do nothing else.
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            // Cases 2 and 3 build the same factory type over the same kind of repository; they
            // differ only in which fragment class they read from.
            case 2: {
                int flags = FollowersFragment.stableFlags;
                return new FollowersFollowingViewModelFactory(new ProfileRepositoryImpl(new NetworkRequestHandler()));
            }
            case 3: {
                int flags = FollowingFragment.stableFlags;
                return new FollowersFollowingViewModelFactory(new ProfileRepositoryImpl(new NetworkRequestHandler()));
            }
            case 4:
                // Case 4 builds its factory without reading any fragment class.
                return new ProfileAiLooksViewModelFactory(new ProfileRepositoryImpl(new NetworkRequestHandler()));
            case 5:
                // Builds an enum serializer with this qualified name as its serial name, over all
                // UserActivityType constants in declaration order.
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.userprofilev2.profileactivity.data.UserActivityType", UserActivityType.values());
            case 6: {
                int flags = ProfileActivityFragment.stableFlags;
                return new ProfileActivityViewModelFactory(new ProfileRepositoryImpl(new NetworkRequestHandler()));
            }
            case 7: {
                int flags = ProfileFeedFragment.stableFlags;
                // Case 7 is the one factory that takes both a profile and a community repository,
                // and each repository gets its own NetworkRequestHandler.
                return new ProfileFeedViewModelFactory(new ProfileRepositoryImpl(new NetworkRequestHandler()), new CommunityRepositoryImpl(new NetworkRequestHandler()));
            }
            case 8: {
                int flags = QuickPlayAssetsFragment.stableFlags;
                return new QuickPlayAssetsViewModelFactory(new ProfileRepositoryImpl(new NetworkRequestHandler()));
            }
            case 9: {
                int flags = QuickPlayGamesFragment.stableFlags;
                return new QuickPlayGamesViewModelFactory(new ProfileRepositoryImpl(new NetworkRequestHandler()));
            }
            case 10:
                // Cases 10 and 11 build enum serializers the same way as case 5, for the two quick
                // play enums.
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.userprofilev2.quickplaygames.data.QuickPlayPostType", QuickPlayPostType.values());
            case 11:
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.userprofilev2.quickplaygames.data.QuickPlaySectionName", QuickPlaySectionName.values());
            case 12: {
                int flags = QuickPlayGamesListingFragment.stableFlags;
                return new QuickPlayGamesListingViewModelFactory(new ProfileRepositoryImpl(new NetworkRequestHandler()));
            }
            case 13: {
                int flags = QuickPlayVideosFragment.stableFlags;
                return new QuickPlayVideosViewModelFactory(new ProfileRepositoryImpl(new NetworkRequestHandler()));
            }
            case 14:
                // Case 14 starts the login state for its side effect and returns Unit, not a
                // factory.
                UserLoginStateManager.initialize();
                return Unit.INSTANCE;
            case 15: {
                int flags = YourDataSettingsFragment.stableFlags;
                return new YourDataSettingsViewModelFactory(new ProfileRepositoryImpl(new NetworkRequestHandler()));
            }
            case 16: {
                // Case 16 reads the same field as case 15 but builds nothing and returns Unit.
                int flags = YourDataSettingsFragment.stableFlags;
                return Unit.INSTANCE;
            }
            case 17: {
                // Cases 17 and 18 do the same work: each builds a factory over a new block-user
                // repository and a new profile repository, each with its own handler.
                return new BlockedUsersViewModelFactory(new BlockUserRepositoryImpl(new NetworkRequestHandler()), new ProfileRepositoryImpl(new NetworkRequestHandler()));
            }
            case 18:
                return new BlockedUsersViewModelFactory(new BlockUserRepositoryImpl(new NetworkRequestHandler()), new ProfileRepositoryImpl(new NetworkRequestHandler()));
            case 19:
                // Cases 19 to 26 build serializers for community model enums in the same way as
                // case 5, except case 21.
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.community.data.model.comment.CommentDataType", CommentDataType.values());
            case 20:
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.community.data.model.comment.UserCommentType", UserCommentType.values());
            case 21:
                // Unlike the other enum cases, this uses the marked variant: it takes one serial
                // name and one annotation array per constant, matched by position, so the first
                // name goes with the first constant and all three annotation arrays here are null.
                return EnumsKt.createMarkedEnumSerializer("com.cyvira.community.data.model.feed.ThreadSpecification", ThreadSpecification.values(), new String[]{"NONE", "AI_LOOKS", "DISCUSSIONS"}, new Annotation[][]{null, null, null});
            case 22:
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.community.data.model.post.BannerType", BannerType.values());
            case 23:
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.community.data.model.post.PostType", PostType.values());
            case 24:
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.community.data.model.post.PostUserAction", PostUserAction.values());
            case 25:
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.community.data.model.report.ReasonType", ReasonType.values());
            case 26:
                return EnumsKt.createSimpleEnumSerializer("com.cyvira.community.data.model.report.ReportContentType", ReportContentType.values());
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            // Any caseId above 28 or below 0 lands here and gets Unit, with no error.
            default:
                return Unit.INSTANCE;
        }
    }
}
