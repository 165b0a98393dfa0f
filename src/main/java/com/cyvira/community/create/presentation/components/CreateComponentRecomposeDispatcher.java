/*
 * Replays one of eight composable calls during recomposition, chosen by variant, from four stored
 * objects and the change flags. The four constructors store their arguments into first, second,
 * third and handler in different orders, and invoke casts each field back to the type the selected
 * call needs, so a constructor must be paired with a variant whose casts match what it stored. The
 * force-flagged change flags are computed once and shared by every branch.
 */
package com.cyvira.community.create.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.fragment.app.FragmentManager;

import com.cyvira.community.create.presentation.viewmodel.CreateDiscussionViewModel;
import com.cyvira.community.create.presentation.viewmodel.CreatePostViewModel;
import com.cyvira.community.data.model.notifications.Notification;
import com.cyvira.community.presentation.ui.notifications.IndividualChatRequestNotificationKt;
import com.cyvira.community.presentation.ui.notifications.NotificationItemKt;
import com.cyvira.community.presentation.ui.notifications.NotificationsScreenComposeKt;
import com.cyvira.community.presentation.viewmodel.NotificationsViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

/** Recomposes one of several four-argument composables, chosen by the variant. */
public final class CreateComponentRecomposeDispatcher implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object handler;
    public final Object third;
    public final int changed;

    /**
     * Fixes variant 0, storing the keyboard controller and both callbacks in the fields the
     * description call reads them from.
     */
    public CreateComponentRecomposeDispatcher(Modifier first, SoftwareKeyboardController second, Function1 handler,
            Function1 third, int changed) {
        variant = 0;
        this.first = first;
        this.second = second;
        this.handler = handler;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Stores arguments in positional order with the Function1 as handler; change flags come before
     * the variant. Fits variant 1 (two view models and a FragmentManager), variant 2 (modifier,
     * keyboard controller, text) and the default list section (list and two strings).
     */
    public CreateComponentRecomposeDispatcher(Object o, Object o1, Object o2, Function1 function, int i, int i1) {
        variant = i1;
        first = o;
        second = o1;
        third = o2;
        handler = function;
        changed = i;
    }

    /**
     * Maps the first Function1 to handler, the second to third and the Function2 to second,
     * matching the item and notifications calls of variants 4, 5 and 6.
     */
    public CreateComponentRecomposeDispatcher(Object o, Function1 function, Function1 function1, Function2 function2,
            int i, int i1) {
        variant = i1;
        first = o;
        handler = function;
        third = function1;
        second = function2;
        changed = i;
    }

    /**
     * Fixes variant 3, placing the two strings in second and handler so the chat-request
     * notification reads them back as its first two arguments.
     */
    public CreateComponentRecomposeDispatcher(String second, String handler, Function0 third, Modifier first,
            int changed) {
        variant = 3;
        this.second = second;
        this.handler = handler;
        this.third = third;
        this.first = first;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Computed before the switch so each branch passes the same force-flagged value.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (this.variant) {
            case 0:
                CreateDiscussionDescriptionKt.CreateDiscussionDescription(
                        (SoftwareKeyboardController) second, (Function1) handler, (Function1) third, composer,
                        updatedChanged);
                return Unit.INSTANCE;
            case 1:
                CreatePostScreenRootKt.CreatePostRoute((CreatePostViewModel) first, (CreateDiscussionViewModel) second,
                        (FragmentManager) third, (Function1) handler, composer, updatedChanged);
                return Unit.INSTANCE;
            case 2:
                EditPostComposeScreenKt.EditPostTextField((Modifier) first, (SoftwareKeyboardController) second,
                        (String) third, (Function1) handler, composer, updatedChanged);
                return Unit.INSTANCE;
            case 3:
                IndividualChatRequestNotificationKt.IndividualChatRequestNotification((String) second,
                        (String) handler, (Function0) third, (Modifier) first, composer, updatedChanged, 0);
                return Unit.INSTANCE;
            case 4:
                NotificationItemKt.NotificationItem((Notification) first, (Function1) handler, (Function1) third,
                        (Function2) second, composer, updatedChanged);
                return Unit.INSTANCE;
            case 5:
                NotificationsScreenComposeKt.showNotificationsScreen((NotificationsViewModel) first,
                        (Function1) handler, (Function1) third, (Function2) second, composer, updatedChanged);
                return Unit.INSTANCE;
            case 6:
                NotificationsScreenComposeKt.showNotificationsList((Flow) first, (Function1) handler,
                        (Function1) third, (Function2) second, composer, updatedChanged);
                return Unit.INSTANCE;
            // Any variant of 7 or more, or below 0, reaches this branch.
            default:
                NotificationsScreenComposeKt.showNotificationsSection((List) first, (String) second, (String) third,
                        (Function1) handler, composer, updatedChanged);
                return Unit.INSTANCE;
        }
    }
}
