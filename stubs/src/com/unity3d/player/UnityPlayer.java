// Stand-in for Unity's player library (com.unity3d.player, not served): the static
// currentActivity that plugins read to reach the activity hosting the player, and UnitySendMessage,
// whose messages (no engine runs to receive them) are logged and kept in sentMessages.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer {
    /** The activity of the most recently created player, or null before any player exists. */
    public static Activity currentActivity;

    /** Every message sent to the engine, in order, as {gameObject, methodName, message}. */
    public static final List<String[]> sentMessages = Collections.synchronizedList(new ArrayList<>());

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.d("UnityPlayer", "UnitySendMessage " + gameObject + "." + methodName + ": " + message);
        sentMessages.add(new String[] {gameObject, methodName, message});
    }
}
