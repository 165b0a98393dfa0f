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

import kotlinx.serialization.json.Json;

/**
 * Click action for game notifications. Variant 0 opens the Android game's app URL, and variant 1
 * redirects to in-app game play.
 */
public final class GameNotificationClickAction implements Function0 {
    public final Context context;
    public final Notification notification;
    public final int variant;

    public GameNotificationClickAction(Context context, Notification notification) {
        this.variant = 1;
        this.context = context;
        this.notification = notification;
    }

    /**
     * The argument order alone selects variant 0, so swapping the arguments changes the behaviour.
     */
    public GameNotificationClickAction(Notification notification, Context context) {
        this.variant = 0;
        this.notification = notification;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Notification notification = this.notification;
        Context context = this.context;
        switch (this.variant) {
            case 0:
                AndroidGameMeta androidGameMeta = notification.meta.androidGameMeta;
                if (androidGameMeta != null) {
                    String appUrl = androidGameMeta.appUrl;
                    // Does nothing when the metadata or its URL is missing.
                    if (appUrl != null) {
                        CommonUtilsKt.openUrl(context, appUrl);
                    }
                }
                return Unit.INSTANCE;
            default:
                NostraRedirectionDataModel.Companion companion = NostraRedirectionDataModel.Companion;
                RedirectionConstants.ScreenName screenName = RedirectionConstants.ScreenName.GAME_PLAY;
                Json json = ObjectSerializer.json;
                // A missing instant game meta still redirects, using a GameConfig that holds a
                // null id and a null URL.
                InstantGameMeta instantGameMeta = notification.meta.instantGameMeta;
                String gameId = instantGameMeta != null ? instantGameMeta.gameId : null;
                String gameUrl = instantGameMeta != null ? instantGameMeta.gameUrl : null;
                GameConfig gameConfig = new GameConfig(gameId, gameUrl);
                // The game config is passed to the redirect target as a JSON string, encoded with
                // the shared serializer.
                String serialized = json.encodeToString(GameConfig.Companion.serializer(), gameConfig);
                NostraRedirectionManager.redirectTo(context, new NostraRedirectionDataModel(screenName, serialized));
                return Unit.INSTANCE;
        }
    }
}
