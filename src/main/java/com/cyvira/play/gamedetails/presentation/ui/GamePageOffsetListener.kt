/*
 * Drives the game page header from the app bar's collapse offset. When the bar is fully collapsed,
 * it shows the toolbar title, icon and top install button, hides the collapsed header, and slides
 * the bottom install bar in from below. In every other position it reverses this and slides the
 * bottom bar down. Each callback also sets the fragment's needsInitialScroll flag: false once
 * collapsed, true otherwise.
 */
package com.cyvira.play.gamedetails.presentation.ui

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.google.android.material.appbar.AppBarLayout
import com.cyvira.common.utils.NostraAnimationUtils
import com.cyvira.play.databinding.FragmentGamePageBinding
import kotlin.math.abs

class GamePageOffsetListener(
    private val fragment: GamePageFragment,
    private val binding: FragmentGamePageBinding
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val totalRange = appBarLayout.totalScrollRange
        val scrollRange = abs(verticalOffset)

        // verticalOffset is zero or negative, so abs gives the distance scrolled; for example, a
        // range of 600 and an offset of -600 both give 600 and match. If the total range is 0, an
        // offset of 0 lands here rather than in the expanded branch.
        if (scrollRange == totalRange) {
            fragment.needsInitialScroll = false
            binding.toolbarTitle.visibility = View.VISIBLE
            binding.toolbarIcon.visibility = View.VISIBLE
            binding.collapsedHeader.visibility = View.INVISIBLE
            binding.installPlayButton.visibility = View.VISIBLE

            val layout = binding.installPlayButtonBottom

            // Checking visibility first keeps repeated collapsed callbacks from restarting the
            // slide-in.
            if (layout.visibility != View.VISIBLE) {
                layout.visibility = View.VISIBLE
                // The bar starts 200 px beyond its own height: a height of 120 starts at
                // translationY 320 and animates to 0 over 750 ms, slowing near the end.
                val startY = layout.height.toFloat() + 200f
                layout.translationY = startY
                ObjectAnimator.ofFloat(layout, "translationY", 0f).apply {
                    duration = 750
                    interpolator = DecelerateInterpolator()
                }.start()
            }

        } else if (verticalOffset == 0) {
            // The fully expanded case and the partial case below make the same view changes.
            fragment.needsInitialScroll = true
            binding.toolbarTitle.visibility = View.GONE
            binding.toolbarIcon.visibility = View.GONE
            binding.collapsedHeader.visibility = View.VISIBLE
            NostraAnimationUtils.slideDown(binding.installPlayButtonBottom)
            binding.installPlayButton.visibility = View.GONE
        } else {
            fragment.needsInitialScroll = true
            binding.toolbarTitle.visibility = View.GONE
            binding.toolbarIcon.visibility = View.GONE
            binding.collapsedHeader.visibility = View.VISIBLE
            NostraAnimationUtils.slideDown(binding.installPlayButtonBottom)
            binding.installPlayButton.visibility = View.GONE
        }
    }
}
