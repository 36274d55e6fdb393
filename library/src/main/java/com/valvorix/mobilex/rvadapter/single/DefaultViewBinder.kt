/*
 * Handles a list with one item class. One subclass serves as the diff callback and also inflates
 * and binds the rows. viewType is fixed at 0.
 */
package com.valvorix.mobilex.rvadapter.single

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.valvorix.mobilex.rvadapter.UniqueViewBinder

abstract class DefaultViewBinder<T : Any, V : ViewBinding>(
    val inflater: (LayoutInflater, ViewGroup, Boolean) -> V,
) : DiffUtil.ItemCallback<T>(), UniqueViewBinder<T, V> {

    override val viewType: Int = 0

    override fun inflate(parent: ViewGroup, viewType: Int): V =
        inflater(LayoutInflater.from(parent.context), parent, false)

    /**
     * Each call creates a new adapter.
     */
    fun asAdapter(): SingleTypeAdapter<T, V> = SingleTypeAdapter(this)
}
