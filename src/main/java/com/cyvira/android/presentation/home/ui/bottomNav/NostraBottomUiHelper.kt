/*
 * Drives the home screen's bottom navigation bar from a single selected-tab state. selectTab first
 * returns the previously selected tab to its resting look, with its static icon shown and its
 * label white. It then gives the new tab its active look. Only when the tab really changes does it
 * play that tab's animation, colour the label with colorPrimary, swap the divider drawable and
 * slide the divider with moveIndicator. Both methods read currentTab, which is updated last, so
 * moveIndicator still sees the old tab as its starting point.
 */
package com.cyvira.android.presentation.home.ui.bottomNav

import android.view.View
import android.view.animation.TranslateAnimation

import androidx.core.content.ContextCompat

import com.cyvira.android.R
import com.cyvira.android.databinding.LayoutHomeBottomNavDefaultBinding
import com.cyvira.android.presentation.home.ui.HomeTabAndBackHandler
import com.cyvira.android.presentation.home.ui.NostraHomeActivity
import com.cyvira.common.presentation.bottomnavbar.NostraBottomNavTab

/**
 * The listener is invoked with the chosen tab at the end of every selectTab call, including when
 * the same tab is chosen again.
 */
class NostraBottomUiHelper(
    @JvmField val activity: NostraHomeActivity,
    @JvmField val bottomTabChangeListener: HomeTabAndBackHandler
) {
    /**
     * Starting value of currentTab, so the first selectTab call resets the Connect views as if
     * Connect had been active.
     */
    private val defaultTab = NostraBottomNavTab.Connect()
     /**
      * Must be assigned before selectTab or getSelectedTab's callers touch the views; reading it
      * earlier throws UninitializedPropertyAccessException.
      */
     lateinit var  bottomNavBinding: LayoutHomeBottomNavDefaultBinding
    /**
     * Read by both selectTab and moveIndicator, and written only at the end of selectTab.
     */
    private var currentTab: NostraBottomNavTab= defaultTab
    /**
     * The tab last passed to selectTab; Connect until a tab is selected.
     */
    fun getSelectedTab(): NostraBottomNavTab = currentTab

    fun selectTab(newlySelectedTab: NostraBottomNavTab) {
        // Undoes the previous tab's active styling. Each tab uses its own set of icon, animation
        // and label views, and these are not numbered alike (Play pairs tabFiveAnimation with
        // tabFourIcon and tabThreeLabel).
        when(currentTab) {
            is NostraBottomNavTab.Connect -> {
                bottomNavBinding.tabTwoAnimation.visibility= View.INVISIBLE
                bottomNavBinding.tabThreeIcon.visibility= View.VISIBLE
                val colorFromResource = ContextCompat.getColor(bottomNavBinding.rootLayout.context, R.color.colorWhite)
                bottomNavBinding.tabTwoLabel.setTextColor(colorFromResource)
            }
            is NostraBottomNavTab.Play -> {
                bottomNavBinding.tabFiveAnimation.visibility= View.INVISIBLE
                bottomNavBinding.tabFourIcon.visibility= View.VISIBLE
                val colorFromResource = ContextCompat.getColor(bottomNavBinding.rootLayout.context, R.color.colorWhite)
                bottomNavBinding.tabThreeLabel.setTextColor(colorFromResource)
            }
            is NostraBottomNavTab.Quick -> {
                bottomNavBinding.tabEightAnimation.visibility= View.INVISIBLE
                bottomNavBinding.tabSevenIcon.visibility= View.VISIBLE
                val colorFromResource = ContextCompat.getColor(bottomNavBinding.rootLayout.context, R.color.colorWhite)
                bottomNavBinding.tabFiveLabel.setTextColor(colorFromResource)
            }
            is NostraBottomNavTab.Chat -> {
                bottomNavBinding.tabOneAnimation.visibility= View.INVISIBLE
                bottomNavBinding.homeIcon.visibility= View.VISIBLE
                val colorFromResource = ContextCompat.getColor(bottomNavBinding.rootLayout.context, R.color.colorWhite)
                bottomNavBinding.tabOneLabel.setTextColor(colorFromResource)
            }
            is NostraBottomNavTab.Profile -> {
                // Profile has no animation view, so only its icon visibility and label colour are
                // restored.
                bottomNavBinding.tabSixIcon.visibility= View.VISIBLE
                val colorFromResource = ContextCompat.getColor(bottomNavBinding.rootLayout.context, R.color.colorWhite)
                bottomNavBinding.tabFourLabel.setTextColor(colorFromResource)
            }
            else -> {
            }
        }

        // Applies the new tab's active styling, using the same view sets that the first when
        // resets.
        when(newlySelectedTab) {
            is NostraBottomNavTab.Connect -> {
                bottomNavBinding.tabThreeIcon.visibility= View.INVISIBLE
                bottomNavBinding.tabTwoAnimation.visibility= View.VISIBLE
                // On reselecting the current tab, the visibility swap above still runs, but the
                // animation, label colour, drawable and divider slide are skipped.
                if (currentTab != newlySelectedTab) {
                    bottomNavBinding.tabTwoAnimation.playAnimation()
                    val color = ContextCompat.getColor(bottomNavBinding.rootLayout.context, R.color.colorPrimary)
                    bottomNavBinding.tabTwoLabel.setTextColor(color)
                    val newDrawable = ContextCompat.getDrawable(bottomNavBinding.rootLayout.context, R.drawable.ic_slide_connect)
                    bottomNavBinding.tabDivider.background = newDrawable
                    // Called before currentTab is updated, so moveIndicator measures the slide
                    // from the tab being left.
                    moveIndicator(bottomNavBinding.secondTab.x)
                }
            }
            is NostraBottomNavTab.Play -> {
                bottomNavBinding.tabFourIcon.visibility= View.INVISIBLE
                bottomNavBinding.tabFiveAnimation.visibility= View.VISIBLE
                if (currentTab != newlySelectedTab) {
                    bottomNavBinding.tabFiveAnimation.playAnimation()
                    val color = ContextCompat.getColor(bottomNavBinding.rootLayout.context, R.color.colorPrimary)
                    bottomNavBinding.tabThreeLabel.setTextColor(color)
                    val newDrawable = ContextCompat.getDrawable(bottomNavBinding.rootLayout.context, R.drawable.ic_slide_play)
                    bottomNavBinding.tabDivider.background = newDrawable
                    moveIndicator(bottomNavBinding.thirdTab.x)
                }
            }
            is NostraBottomNavTab.Quick -> {
                bottomNavBinding.tabSevenIcon.visibility= View.INVISIBLE
                bottomNavBinding.tabEightAnimation.visibility= View.VISIBLE
                if (currentTab != newlySelectedTab) {
                    bottomNavBinding.tabEightAnimation.playAnimation()
                    val color = ContextCompat.getColor(bottomNavBinding.rootLayout.context, R.color.colorPrimary)
                    bottomNavBinding.tabFiveLabel.setTextColor(color)
                    val newDrawable = ContextCompat.getDrawable(bottomNavBinding.rootLayout.context, R.drawable.ic_slide_quick)
                    bottomNavBinding.tabDivider.background = newDrawable
                    moveIndicator(bottomNavBinding.fifthTab.x)
                }
            }
            is NostraBottomNavTab.Chat -> {
                bottomNavBinding.homeIcon.visibility= View.INVISIBLE
                bottomNavBinding.tabOneAnimation.visibility= View.VISIBLE
                if (currentTab != newlySelectedTab) {
                    bottomNavBinding.tabOneAnimation.playAnimation()
                    val color = ContextCompat.getColor(bottomNavBinding.rootLayout.context, R.color.colorPrimary)
                    bottomNavBinding.tabOneLabel.setTextColor(color)
                    val newDrawable = ContextCompat.getDrawable(bottomNavBinding.rootLayout.context, R.drawable.ic_slide_chat)
                    bottomNavBinding.tabDivider.background = newDrawable
                    moveIndicator(bottomNavBinding.firstTab.x)
                }
            }
            is NostraBottomNavTab.Profile -> {
                // Profile changes no icon or animation visibility; it only recolours its label and
                // moves the divider.
                if (currentTab != newlySelectedTab) {
                    val color = ContextCompat.getColor(bottomNavBinding.rootLayout.context, R.color.colorPrimary)
                    bottomNavBinding.tabFourLabel.setTextColor(color)
                    val newDrawable = ContextCompat.getDrawable(bottomNavBinding.rootLayout.context, R.drawable.ic_slide_me)
                    bottomNavBinding.tabDivider.background = newDrawable
                    moveIndicator(bottomNavBinding.fourthTab.x)
                }
            }
            else -> {
            }
        }

        // Must come after the moveIndicator calls above, or the slide would start from the new tab
        // instead of the old one.
        currentTab = newlySelectedTab
        // Notifies the listener even when the tab did not change.
        bottomTabChangeListener.invoke(newlySelectedTab)
    }

    /**
     * Slides tabDivider from the previous tab to toPosition. The start is the previous tab's x
     * minus secondTab.x, and the end is toPosition minus secondTab.x. For example, if secondTab.x =
     * 200 and thirdTab.x = 400, leaving Play starts at 200.
     */
    private fun moveIndicator(toPosition: Float) {
        // Both ends of the slide are measured from secondTab.x. For example, with firstTab.x = 0,
        // secondTab.x = 200 and fifthTab.x = 800, moving from Chat to Quick animates from -200 to
        // 600.
        val startX = bottomNavBinding.secondTab.x
        val offset = when (currentTab) {
            is NostraBottomNavTab.Play -> {
                bottomNavBinding.thirdTab.x - startX
            }
            is NostraBottomNavTab.Connect -> {
                bottomNavBinding.secondTab.x - startX
            }
            is NostraBottomNavTab.Quick -> {
                bottomNavBinding.fifthTab.x - startX
            }
            is NostraBottomNavTab.Chat -> {
                bottomNavBinding.firstTab.x - startX
            }
            is NostraBottomNavTab.Profile -> {
                bottomNavBinding.fourthTab.x - startX
            }
            else -> {
                // An unmatched tab starts the slide at zero, the same start as Connect.
                0.toFloat()
            }
        }
        // TranslateAnimation moves only the drawn image, by deltas from the divider's laid-out
        // position; the y deltas are zero, so it moves horizontally only.
        val anim = TranslateAnimation(offset, toPosition - startX, 0f, 0f)
        // Duration in milliseconds.
        anim.duration = 200
        // Keeps the divider drawn at the end position after the animation ends; without it, the
        // divider would snap back to its laid-out place.
        anim.fillAfter = true
        bottomNavBinding.tabDivider.startAnimation(anim)

    }
}
