// Stand-in for AppsFlyer's licence verification library (com.appsflyer:lvl, not served), which the
// AppsFlyer SDK calls on start. It asks Google Play's licensing service, which this host does not
// have, so every check ends in a failure and no licence result is ever reported.
package com.appsflyer.lvl;

import android.content.Context;

public class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    /**
     * The nonce and context are ignored, and the failure comes at once, on the calling thread.
     */
    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("Google Play licensing service is not available"));
    }
}
