/*
 * A click callback that opens the user profile screen for the paged item at a fixed index, using
 * the redirection manager and the captured Context. caseId 0 reads a FollowerData and uses the
 * follower id; any other value reads a FollowingData and uses the followed user's id.
 */
package com.cyvira.userprofilev2.followersfollowing.presentation;

import android.content.Context;

import androidx.paging.compose.LazyPagingItems;

import com.cyvira.common.redirection_manager.NostraRedirectionDataModel;
import com.cyvira.common.redirection_manager.NostraRedirectionManager;
import com.cyvira.common.redirection_manager.RedirectionConstants;
import com.cyvira.userprofilev2.followersfollowing.data.FollowerData;
import com.cyvira.userprofilev2.followersfollowing.data.FollowingData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenUserProfileAction implements Function0 {
    public final int caseId;
    public final Context context;
    public final LazyPagingItems items;
    public final int index;

    public OpenUserProfileAction(Context context, LazyPagingItems items, int index, int caseId) {
        this.caseId = caseId;
        this.context = context;
        this.items = items;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0: {
                // The item is read when clicked; if it or its id is null, the model is built with
                // a null id, not an empty string.
                FollowerData data = (FollowerData) this.items.get(this.index);
                NostraRedirectionDataModel model = new NostraRedirectionDataModel(RedirectionConstants.ScreenName.USER_PROFILE,
                        data != null ? data.getFollowerId() : null);
                // The redirection runs from the captured Context, so that Context must still be
                // usable when the click happens.
                NostraRedirectionManager.redirectTo(this.context, model);
                return Unit.INSTANCE;
            }
            default: {
                // The same as case 0, but the item is cast to FollowingData and the id is the
                // followed user's.
                FollowingData data = (FollowingData) this.items.get(this.index);
                NostraRedirectionDataModel model = new NostraRedirectionDataModel(RedirectionConstants.ScreenName.USER_PROFILE,
                        data != null ? data.getFollowedUserId() : null);
                NostraRedirectionManager.redirectTo(this.context, model);
                return Unit.INSTANCE;
            }
        }
    }
}
