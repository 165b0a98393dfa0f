/*
 * Hosts a Unity player inside a fragment and passes the fragment's lifecycle on to it.
 * onCreateView builds the player and adds its frame layout to the inflated root; pause, resume and
 * view teardown are forwarded in step. Unity quit and unload events go to every listener
 * registered in NostraUnitySdkManager.listeners.
 */
package com.cyvira.unitysdk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.unity3d.player.IUnityPlayerLifecycleEvents
import com.unity3d.player.UnityPlayerForActivityOrService

class NostraUnityPlayerFragment : Fragment() {

    /**
     * The shared list is read when each event fires, so listeners added after the fragment is
     * built still get it.
     */
    private val mUnityLifeCycleListener = object : IUnityPlayerLifecycleEvents {
        override fun onUnityPlayerQuitted() {
            NostraUnitySdkManager.listeners.forEach {
                it.onUnityPlayerQuitted()
            }
        }

        override fun onUnityPlayerUnloaded() {
            NostraUnitySdkManager.listeners.forEach {
                it.onUnityPlayerUnloaded()
            }
        }
    }

    /**
     * Set only in onCreateView, so onPause, onResume or onDestroyView running before it would
     * throw.
     */
    private lateinit var mUnityPlayer: UnityPlayerForActivityOrService


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mUnityPlayer = UnityPlayerForActivityOrService(requireContext(), mUnityLifeCycleListener)
        val view: View? = inflater.inflate(R.layout.fragment_nostra_unity_player, container, false)
        // The cast needs the layout's root to be a ViewGroup, since the player's frame layout is
        // added to it as a child.
        val rootLayout = view as ViewGroup
        rootLayout.addView(mUnityPlayer.frameLayout)
        mUnityPlayer.frameLayout.requestFocus()
        return view
    }

    override fun onDestroyView() {
        mUnityPlayer.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        mUnityPlayer.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mUnityPlayer.onResume()
    }

    companion object
}
