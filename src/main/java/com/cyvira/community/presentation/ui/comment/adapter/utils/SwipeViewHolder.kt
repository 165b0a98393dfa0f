/*
 * Declares an abstract RecyclerView.ViewHolder base that adds nothing beyond the root view.
 */
package com.cyvira.community.presentation.ui.comment.adapter.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SwipeViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)
