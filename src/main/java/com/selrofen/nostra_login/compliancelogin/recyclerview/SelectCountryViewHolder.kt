/*
 * Holds the inflated country row binding so the adapter can reach its text and root views on each
 * bind.
 */
package com.selrofen.nostra_login.compliancelogin.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.cyvira.common.databinding.ItemSelectStateBinding

class SelectCountryViewHolder(val binding: ItemSelectStateBinding) :
    RecyclerView.ViewHolder(binding.rootView) {
    companion object {
        const val viewType = 0
    }
}
