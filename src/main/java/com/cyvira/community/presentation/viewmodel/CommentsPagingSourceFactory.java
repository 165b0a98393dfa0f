/*
 * Builds a paging source on demand from the view model's repository and the stored id: kind 0
 * yields a source of user comments, any other kind a source of replies. Each invoke returns a new
 * instance, since Paging needs a fresh source after every invalidation.
 */
package com.cyvira.community.presentation.viewmodel;

import com.cyvira.community.data.repository.CommunityRepositoryImpl;
import com.cyvira.community.data.source.RepliesPagingSource;
import com.cyvira.community.data.source.UserCommentsPagingSource;

import kotlin.jvm.functions.Function0;

public final class CommentsPagingSourceFactory implements Function0 {
    public final int kind;
    public final CommentsViewModel viewModel;
    public final String id;

    public CommentsPagingSourceFactory(CommentsViewModel commentsViewModel, String str, int i) {
        this.kind = i;
        this.viewModel = commentsViewModel;
        this.id = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CommentsViewModel commentsViewModel = this.viewModel;
                String str = this.id;
                // The repository is read from the view model at call time, not when the factory
                // was made.
                CommunityRepositoryImpl communityRepositoryImpl = commentsViewModel.getRepository();
                return new UserCommentsPagingSource(communityRepositoryImpl, str);
            default:
                CommunityRepositoryImpl communityRepositoryImpl2 = this.viewModel.getRepository();
                String str2 = this.id;
                return new RepliesPagingSource(communityRepositoryImpl2, str2);
        }
    }
}
