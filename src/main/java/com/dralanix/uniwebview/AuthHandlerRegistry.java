/*
 * Defines the calls an auth handler registry takes from a proxy activity. It also shares one
 * handler id map instance as an interface constant.
 */
package com.dralanix.uniwebview;

import android.content.Intent;

public interface AuthHandlerRegistry {
    void handleActivityResult(UniWebViewProxyActivity activity, int requestCode, int resultCode, Intent data);
    void handleIntent(Intent intent);
    void reset();
    void start(UniWebViewProxyActivity activity);
    void stop();
  
    HandlerIdMap handlerIdMap = HandlerIdMap.INSTANCE;
}
