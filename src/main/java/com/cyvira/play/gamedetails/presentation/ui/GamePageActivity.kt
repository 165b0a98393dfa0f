/*
 * Hosts the game page: inflates a layout that holds the navigation host fragment, which then
 * controls the screens shown.
 */
package com.cyvira.play.gamedetails.presentation.ui

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.navigation.fragment.NavHostFragment
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.play.R
import com.cyvira.play.databinding.ActivityGpGamePageBinding

/**
 * Container activity hosting the game page navigation host fragment.
 */
class GamePageActivity : NostraBaseActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView so the window draws behind the system bars
        // from the first layout.
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        setContentView(ActivityGpGamePageBinding.inflate(layoutInflater).root)

        // Looked up only after setContentView has inflated the container. The cast throws if this
        // id does not hold a NavHostFragment.
        val nostraNavHostFragment =
            (supportFragmentManager.findFragmentById(R.id.fcv_gp_game_details_nostra_nav_hf) as NavHostFragment)
    }

    companion object {}
}
