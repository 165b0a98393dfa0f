/*
 * Bundles two zero-argument callbacks for the group details screen behind one Function0. Selector
 * 0 reads the conversation id from the launching intent, and any other value asks the view model
 * to leave the group. Both branches work on the same activity instance.
 */
package com.cyvira.chat.group.presentation.ui;

import com.cyvira.chat.group.presentation.viewmodel.GroupDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GroupDetailsFunction0 implements Function0 {
    // Picks which of the bundled lambdas invoke() runs.
    public final int selector;
    public final GroupDetailsActivity this_startActivityForResultContract;

    public GroupDetailsFunction0(GroupDetailsActivity groupDetailsActivity, int i) {
        this.selector = i;
        this.this_startActivityForResultContract = groupDetailsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        GroupDetailsActivity $this_startActivityForResultContract = this.this_startActivityForResultContract;
        switch (this.selector) {
            case 0:
                int i = GroupDetailsActivity.defaultValue;
                // Null when the launching intent has no conversation_id extra.
                return $this_startActivityForResultContract.getIntent().getStringExtra("conversation_id");
            default:
                int i2 = GroupDetailsActivity.defaultValue;
                // The group id comes from the activity's lazy value. When it is null, nothing is
                // sent to the view model and the callback just returns Unit.
                String str = (String) $this_startActivityForResultContract.groupIdLazy.getValue();
                if (str != null) {
                    ((GroupDetailsViewModel) $this_startActivityForResultContract.viewModel.getValue()).leaveGroup(str);
                }
                return Unit.INSTANCE;
        }
    }
}
