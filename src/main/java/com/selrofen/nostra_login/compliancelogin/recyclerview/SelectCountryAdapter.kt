/*
 * Shows CountryData entries as rows in a RecyclerView and reports taps through the given
 * CallbackDispatcher. The list is diffed by ListAdapter. Each bind styles a row from the item's
 * isSelected flag and attaches a fresh click listener carrying that item. The adapter never
 * changes selection itself; it only reflects the flags of the list it is given.
 */
package com.selrofen.nostra_login.compliancelogin.recyclerview

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.callbacks.CallbackDispatcher
import com.cyvira.common.data.compliance.CountryData
import com.cyvira.common.databinding.ItemSelectStateBinding
import com.cyvira.common.sticker.presentation.ViewClickDispatcher

class SelectCountryAdapter(private val onCountrySelected: CallbackDispatcher) :
    ListAdapter<CountryData, SelectCountryViewHolder>(diffCallback) {

    companion object {
        /**
         * Rows are matched by name, so two entries with the same name count as one row to the
         * diff. Contents compare with equals, which decides whether a matched row is rebound, for
         * example when isSelected changes.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<CountryData>() {
            override fun areItemsTheSame(oldItem: CountryData, newItem: CountryData): Boolean {
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: CountryData, newItem: CountryData): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Bind the country list item at the [position].
     * @param holder SelectCountryViewHolder SelectCountryViewHolder
     * @param position Int index of country data
     */
    override fun onBindViewHolder(holder: SelectCountryViewHolder, position: Int) {
        val countryItem = getItem(position)
        countryItem?.let {
            val itemView = holder.binding
            itemView.textView.text = it.name

            /**
             * Check if the item is the one selected.
             * If item is selected, indicate with checkmark and different color.
             */
            if (it.isSelected) {
                // The same color id tints both the text and the check drawable, so a selected row
                // uses one color throughout.
                itemView.textView.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        2131100479
                    )
                )
                // The drawable sits only in the end (right) slot; the other three slots are
                // cleared with 0.
                itemView.textView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    2131231266,
                    0
                )
                itemView.textView.compoundDrawableTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            2131100479
                        )
                    )
            } else {
                // Both branches set the text color and drawables because holders are recycled, and
                // a row that showed a selected country would otherwise keep its checkmark and
                // color.
                itemView.textView.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        2131100518
                    )
                )
                itemView.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            // A new listener is built on every bind with the current item, so a recycled row
            // reports the country it now shows, not an earlier one.
            val countryClickListener =
                ViewClickDispatcher(14, onCountrySelected, countryItem)
            // The listener goes on the root view, so a tap anywhere on the row counts.
            itemView.rootView.setOnClickListener(countryClickListener)
        }
    }

    /**
     * Create and wrap view as SelectCountryViewHolder.
     * @param parent ViewGroup
     * @param viewType Int
     * @return SelectCountryViewHolder holds view for country to select
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectCountryViewHolder {
        // Every row uses the same layout, so viewType is not consulted.
        return SelectCountryViewHolder(
            ItemSelectStateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }
}
