/*
 * Zero-argument click action that sends one fixed value to a single callback, chosen by caseIndex.
 * The value can be a paid-partnership info event, a discard, change-community or AI-looks event, a
 * boolean, or the join-community flow event. Cases 7 to 12 each read a static member of a feed
 * view holder class before sending the join-community event. Every index from 15 up, including
 * values with no listed case, sends that same event.
 */
package com.cyvira.community.create.presentation.components;

import com.cyvira.community.data.model.feed.OpenJoinCommunityFlow;
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeed3dObjectPostViewHolder;
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedImagePostViewHolder;
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedQuickPlay3dObjectPostViewHolder;
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedQuickPlayShareGamePostViewHolder;
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedSurfaceArtImagePostViewHolder;
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedVideoPostViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FeedClickDispatchAction implements Function0 {
    public final int caseIndex;
    public final Function1 callback;

    public FeedClickDispatchAction(int caseIndex, Function1 function1) {
        this.caseIndex = caseIndex;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // Both singletons are fetched once before the switch. The many cases that share them
        // therefore pass the same instances.
        final ShowPaidPartnershipInfo showPaidPartnershipInfo = ShowPaidPartnershipInfo.INSTANCE;
        final OpenJoinCommunityFlow openJoinCommunityFlow = OpenJoinCommunityFlow.INSTANCE;
        Function1 function1 = this.callback;
        // caseIndex is fixed at construction, so an instance always sends the same value. For
        // example, caseIndex 5 always sends ReplaceAiLooksClicked.
        switch (this.caseIndex) {
            case 0:
                // Cases 0 and 1 send the same paid-partnership event.
                function1.invoke(showPaidPartnershipInfo);
                return Unit.INSTANCE;
            case 1:
                function1.invoke(showPaidPartnershipInfo);
                return Unit.INSTANCE;
            case 2:
                // Cases 2 to 5 each send their own singleton rather than one of the two locals
                // above.
                function1.invoke(DiscardPost.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                function1.invoke(ChangeCommunityClicked.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                function1.invoke(AiLooksClicked.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                function1.invoke(ReplaceAiLooksClicked.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                // The same callback receives Booleans in cases 6, 13 and 14 and event objects in
                // every other case. Its handler therefore has to tell the types apart.
                function1.invoke(false);
                return Unit.INSTANCE;
            case 7:
                // The view holder's static state is read before dispatching.
                int threeDObjectViewType = CommunityFeed3dObjectPostViewHolder.VIEW_TYPE;
                // This case and cases 8 to 12 differ only in which view holder member they read.
                // All of them send the join-community event.
                function1.invoke(openJoinCommunityFlow);
                return Unit.INSTANCE;
            case 8:
                int imageViewType = CommunityFeedImagePostViewHolder.VIEW_TYPE;
                function1.invoke(openJoinCommunityFlow);
                return Unit.INSTANCE;
            case 9:
                int quickPlayInitialState = CommunityFeedQuickPlay3dObjectPostViewHolder.INITIAL_STATE;
                function1.invoke(openJoinCommunityFlow);
                return Unit.INSTANCE;
            case 10:
                int shareGameDefaultIndex = CommunityFeedQuickPlayShareGamePostViewHolder.DEFAULT_INDEX;
                function1.invoke(openJoinCommunityFlow);
                return Unit.INSTANCE;
            case 11:
                int surfaceArtViewType = CommunityFeedSurfaceArtImagePostViewHolder.viewType;
                function1.invoke(openJoinCommunityFlow);
                return Unit.INSTANCE;
            case 12:
                String videoTag = CommunityFeedVideoPostViewHolder.TAG;
                function1.invoke(openJoinCommunityFlow);
                return Unit.INSTANCE;
            case 13:
                // Case 13 sends the same false as case 6, and case 14 is the only case that sends
                // true.
                function1.invoke(false);
                return Unit.INSTANCE;
            case 14:
                function1.invoke(true);
                return Unit.INSTANCE;
            case 15:
                // Cases 15 to 19 send the join-community event with no other work.
                function1.invoke(openJoinCommunityFlow);
                return Unit.INSTANCE;
            case 16:
                function1.invoke(openJoinCommunityFlow);
                return Unit.INSTANCE;
            case 17:
                function1.invoke(openJoinCommunityFlow);
                return Unit.INSTANCE;
            case 18:
                function1.invoke(openJoinCommunityFlow);
                return Unit.INSTANCE;
            case 19:
                function1.invoke(openJoinCommunityFlow);
                return Unit.INSTANCE;
            // Any unlisted index, including a negative one, lands here. For example, caseIndex 42
            // also sends the join-community event.
            default:
                function1.invoke(openJoinCommunityFlow);
                return Unit.INSTANCE;
        }
    }
}
