/*
 * Handles a tap on a game notification in one of two ways, chosen by which constructor built the
 * object. Variant 0 opens the Android game's app URL through openUrl, and does nothing if the meta
 * or URL is absent. Variant 1 packs the instant game's id and URL into a GameConfig, serializes it
 * to JSON and passes it to the redirection manager to open the game-play screen.
 */
package com.cyvira.community.presentation.ui.notifications;

import android.content.Context;

import com.cyvira.common.data.play.GameConfig;
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel;
import com.cyvira.common.redirection_manager.NostraRedirectionManager;
import com.cyvira.common.redirection_manager.RedirectionConstants;
import com.cyvira.common.utils.CommonUtilsKt;
import com.cyvira.community.data.model.notifications.AndroidGameMeta;
import com.cyvira.community.data.model.notifications.InstantGameMeta;
import com.cyvira.community.data.model.notifications.Notification;
import com.cyvira.network.utils.ObjectSerializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GameNotificationClickAction implements Function0<Unit> {
    public final Context context;
    public final Notification notification;
    /**
     * Set only by the constructors: 0 by the Notification-first one, 1 by the Context-first one.
     */
    public final int variant;

    /** Instant game (variant 1): redirects to in-app game play. */
    public GameNotificationClickAction(Context context, Notification notification) {
        this.variant = 1;
        this.context = context;
        this.notification = notification;
    }

    /**
     * Android game (variant 0): opens the app URL. The argument order alone selects the variant.
     */
    public GameNotificationClickAction(Notification notification, Context context) {
        this.variant = 0;
        this.notification = notification;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        if (variant == 0) {
            AndroidGameMeta androidGameMeta = notification.getNotificationContent().getAndroidGameMeta();
            // There is no fallback: without meta or URL the tap has no effect.
            if (androidGameMeta != null && androidGameMeta.getAppUrl() != null) {
                CommonUtilsKt.openUrl(context, androidGameMeta.getAppUrl());
            }
            return Unit.INSTANCE;
        }
        InstantGameMeta instantGameMeta = notification.getNotificationContent().getInstantGameMeta();
        // Unlike variant 0, missing instant-game meta does not stop the redirect; both fields
        // become null and a GameConfig with null id and URL is still sent.
        String gameId = instantGameMeta != null ? instantGameMeta.getGameId() : null;
        String gameUrl = instantGameMeta != null ? instantGameMeta.getGameUrl() : null;
        // The third GameConfig argument is always false on this path.
        GameConfig gameConfig = new GameConfig(gameId, gameUrl, false);
        // The target screen receives the config as a JSON string, so its fields must round-trip
        // through GameConfig's generated serializer.
        String serialized = ObjectSerializer.json.encodeToString(GameConfig.Companion.serializer(), gameConfig);
        NostraRedirectionManager.redirectTo(
                context,
                new NostraRedirectionDataModel(RedirectionConstants.ScreenName.GAME_PLAY, serialized));
        return Unit.INSTANCE;
    }
}
