/*
 * Keeps the process-wide listener list that the Unity player fragment notifies on quit and unload,
 * plus a Constants holder whose nested classes are all empty.
 */
package com.cyvira.unitysdk

object NostraUnitySdkManager {
    internal val listeners: ArrayList<Listener> = ArrayList()

    interface Listener {
        fun onUnityPlayerQuitted()
        fun onUnityPlayerUnloaded()
    }

    class Constants {
        class AndroidActionTypes {

        }

        class UnityActionTypes {

        }

        class UnityErrorCode {

        }

        class AndroidUnityCommunication {

        }

        class UnityAnalytics {

        }
    }
}
