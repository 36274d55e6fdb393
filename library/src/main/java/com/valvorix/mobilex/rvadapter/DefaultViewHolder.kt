/*
 * Wraps one inflated binding and sends each bind call to the shared binder, so the binder owns the
 * binding logic.
 */
package com.valvorix.mobilex.rvadapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class DefaultViewHolder<T : Any, V : ViewBinding>(
    val binding: V,
    val sharedViewHolder: UniqueViewBinder<T, V>,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: T) {
        sharedViewHolder.bind(
            binding,
            item
        )
    }
}
