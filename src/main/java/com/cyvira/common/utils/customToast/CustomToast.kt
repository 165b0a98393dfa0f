/*
 * Shows a short toast for a community: the inflated layout gets a rounded, grey-stroked
 * background, the community image and name, and is then wrapped in a margined FrameLayout before
 * being shown.
 */
package com.cyvira.common.utils.customToast

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.cyvira.common.R
import com.cyvira.common.utils.imageutils.loadImageIntoView

object CustomToast{

    fun showCommunityToast(context: Context, communityName: String, communityImageUrl: String) {
        val inflater = LayoutInflater.from(context)
        // With a null root the XML root's layout parameters are not applied; the FrameLayout
        // params below supply them instead.
        val layout = inflater.inflate(R.layout.custom_author_toast, null)

        val icon = layout.requireViewById<ImageView>(R.id.icon)
        val title = layout.requireViewById<TextView>(R.id.title)
        val toastContentLayout = layout.requireViewById<ConstraintLayout>(R.id.toast_content_layout)
        // The background tint is cleared on the content layout before the rounded background is
        // applied.
        ViewCompat.setBackgroundTintList(toastContentLayout, null)
        val strokeColor = ContextCompat.getColor(context, R.color.decorative_grey_20)
        val drawable = GradientDrawable().apply {
            cornerRadius = context.resources.getDimension(R.dimen.form_field_corner_radius)
            // The stroke width is taken in whole pixels, while the corner radius keeps its
            // fractional value.
            setStroke(context.resources.getDimensionPixelSize(R.dimen.stroke_width_1), strokeColor)
        }
        toastContentLayout.background = drawable

        icon.loadImageIntoView(communityImageUrl)
        title.text = communityName

        // Wrap layout in FrameLayout with margins
        val frameLayout = FrameLayout(context)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The same margin is set on left and right only, so with a full-width frame the content is
        // inset by it on each side.
        val margin = context.resources.getDimensionPixelSize(R.dimen.dimension_32)
        layoutParams.setMargins(margin, 0, margin, 0)
        frameLayout.addView(layout, layoutParams)

        // The toast itself is created from the application context, while the views above come
        // from the passed context.
        val toast = Toast(context.applicationContext)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = frameLayout
        toast.show()
    }
}
