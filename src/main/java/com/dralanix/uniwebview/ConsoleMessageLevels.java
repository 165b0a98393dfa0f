/*
 * A static initializer fills the table once, when the class is first used. Indexing by each
 * level's ordinal keeps lookups independent of the enum's declaration order.
 */
package com.dralanix.uniwebview;

import android.webkit.ConsoleMessage;

// Maps each console message level's ordinal to its switch case index.
public abstract class ConsoleMessageLevels {
    public static final int[] MESSAGE_LEVEL_CASES;

    static {
        // The array is sized to the number of enum levels, so a level not assigned below reads as
        // 0.
        int[] levels = new int[ConsoleMessage.MessageLevel.values().length];
        levels[ConsoleMessage.MessageLevel.DEBUG.ordinal()] = 1;
        levels[ConsoleMessage.MessageLevel.LOG.ordinal()] = 2;
        levels[ConsoleMessage.MessageLevel.WARNING.ordinal()] = 3;
        levels[ConsoleMessage.MessageLevel.ERROR.ordinal()] = 4;
        levels[ConsoleMessage.MessageLevel.TIP.ordinal()] = 5;
        MESSAGE_LEVEL_CASES = levels;
    }
}
