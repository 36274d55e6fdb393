/*
 * Adapter for a single item class, where one DefaultViewBinder serves as the ListAdapter's diff
 * callback and also creates and binds every row.
 */
package com.valvorix.mobilex.rvadapter.single

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valvorix.mobilex.rvadapter.DefaultViewHolder

/**
 * Single type adapter with binding
 */
class SingleTypeAdapter<T : Any, V : ViewBinding>(
    private val viewBinder: DefaultViewBinder<T, V>
) : ListAdapter<T, RecyclerView.ViewHolder>(viewBinder) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DefaultViewHolder(viewBinder.inflate(parent, viewType), viewBinder)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only holders from onCreateViewHolder are expected; any other holder throws instead of
        // being skipped.
        if (holder !is DefaultViewHolder<*, *>)
            throw ClassCastException("holder should be DefaultViewHolder<T,V> How did you manage to change it?")
        (holder as DefaultViewHolder<T, V>)
        // A null item skips binding, so the holder keeps whatever it last showed.
        getItem(position)?.let(holder::bind)
    }
}
