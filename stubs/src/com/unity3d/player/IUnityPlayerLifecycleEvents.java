// Stand-in for Unity's player library (com.unity3d.player, not served): the lifecycle callbacks
// the Unity player reports to its host.
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
