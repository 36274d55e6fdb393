/*
 * Shows a list whose items may be of several classes, choosing a binder for each item by matching
 * its runtime class name to a binder's clazz. getItemViewType returns that binder's viewType,
 * onCreateViewHolder finds the binder again by viewType and inflates it, and onBindViewHolder
 * passes the item to the holder.
 */
package com.valvorix.mobilex.rvadapter.sealed

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valvorix.mobilex.rvadapter.DefaultViewHolder
import com.valvorix.mobilex.rvadapter.UniqueViewBinder

class SealedAdapter<T : Any>(
    diffUtil: DiffUtil.ItemCallback<T>,
    vararg viewBinders: SealedViewBinder<*, *, *>,
) : ListAdapter<T, RecyclerView.ViewHolder>(diffUtil) {

    private val binders = viewBinders.toList()


    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // If several binders share a viewType, the first one in constructor order is used.
        val sealedViewBinder = binders.firstOrNull { it.viewType == viewType }
            ?: throw ClassCastException("Unknown viewType $viewType")
        val binding = sealedViewBinder.inflate(parent, viewType)
        return DefaultViewHolder(binding, sealedViewBinder as UniqueViewBinder<Any, ViewBinding>)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)!!
        // Only an exact class-name match counts, so an item of a subclass of a binder's clazz
        // throws here.
        return binders.firstOrNull { it.clazz.name == item::class.java.name }
            ?.viewType
            ?: throw ClassCastException("Unknown viewType")
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item leaves the holder unbound for this position.
        val item = getItem(position) ?: return
        if (holder is DefaultViewHolder<*, *>)
            (holder as DefaultViewHolder<T, *>).bind(item)
    }

}
