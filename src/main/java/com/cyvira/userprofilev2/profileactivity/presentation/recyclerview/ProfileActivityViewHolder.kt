/*
 * Holds the inflated activity row binding so the adapter reaches its views directly, plus a zero
 * constant.
 */
package com.cyvira.userprofilev2.profileactivity.presentation.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.userprofilev2.databinding.ItemProfileActivityBinding

class ProfileActivityViewHolder(val binding: ItemProfileActivityBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
