/*
 * A no-argument click callback that reads the paged item at a fixed index and asks the view model
 * to handle a follow request from the logged-in user to that item's user. caseId chooses how the
 * item is read: 0 treats it as FollowerData and takes the follower id, and any other value treats
 * it as FollowingData and takes the followed user's id.
 */
package com.cyvira.userprofilev2.followersfollowing.presentation;

import androidx.paging.compose.LazyPagingItems;

import com.cyvira.common.utils.UserLoginStateManager;
import com.cyvira.userprofilev2.followersfollowing.data.FollowerData;
import com.cyvira.userprofilev2.followersfollowing.data.FollowingData;
import com.cyvira.userprofilev2.followersfollowing.presentation.viewmodel.FollowersFollowingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FollowUserClickAction implements Function0 {
    /**
     * The value must match the item type held in items, or the cast in invoke throws
     * ClassCastException.
     */
    public final int caseId;
    public final LazyPagingItems items;
    public final int index;
    public final FollowersFollowingViewModel viewModel;

    public FollowUserClickAction(LazyPagingItems items, int index, FollowersFollowingViewModel viewModel, int caseId) {
        this.caseId = caseId;
        this.items = items;
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0: {
                // The item is read when the callback runs, not when it is built, so it reflects
                // the list at click time; a null item gives a null id.
                FollowerData data = (FollowerData) this.items.get(this.index);
                String userId = data != null ? data.getFollowerId() : null;
                // A null item or null id becomes the empty string, so handleFollowRequest never
                // receives a null target.
                String targetUserId = userId == null ? "" : userId;
                // The current user id is read at click time and passed on without a null check.
                String currentUserId = UserLoginStateManager.getUserId();
                this.viewModel.handleFollowRequest(currentUserId, targetUserId);
                return Unit.INSTANCE;
            }
            default: {
                // These are the same steps as case 0, but the item is cast to FollowingData and
                // the target is the followed user's id.
                FollowingData data = (FollowingData) this.items.get(this.index);
                String userId = data != null ? data.getFollowedUserId() : null;
                String targetUserId = userId == null ? "" : userId;
                String currentUserId = UserLoginStateManager.getUserId();
                this.viewModel.handleFollowRequest(currentUserId, targetUserId);
                return Unit.INSTANCE;
            }
        }
    }
}
