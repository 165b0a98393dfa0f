/*
 * Supplies a new paging source each time it is invoked, picking by kind between a following source
 * and a followers source for one user id. The view model's profile repository is read inside
 * invoke, not in the constructor, so each call passes whatever that field holds at that moment.
 */
package com.cyvira.userprofilev2.followersfollowing.presentation.viewmodel;

import com.cyvira.userprofilev2.followersfollowing.data.FetchFollowersPagingSource;
import com.cyvira.userprofilev2.followersfollowing.data.FetchFollowingPagingSource;

import kotlin.jvm.functions.Function0;

// Creates the following (kind 0) or followers paging source for a user.
public final class FollowersFollowingPagingSourceFactory implements Function0 {
    public final int kind;
    public final FollowersFollowingViewModel viewModel;
    public final String userId;

    public FollowersFollowingPagingSourceFactory(FollowersFollowingViewModel followersFollowingViewModel, String str, int i) {
        this.kind = i;
        this.viewModel = followersFollowingViewModel;
        this.userId = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only kind 0 yields the following source; every other value, negatives included, falls
        // through to the followers source.
        switch (this.kind) {
            case 0:
                return new FetchFollowingPagingSource(this.viewModel.profileRepository, this.userId);
            default:
                return new FetchFollowersPagingSource(this.viewModel.profileRepository, this.userId);
        }
    }
}
