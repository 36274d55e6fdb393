/*
 * Inflates and binds a view binding for items of one view type.
 */
package com.valvorix.mobilex.rvadapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

interface UniqueViewBinder<T, V : ViewBinding> {
    val viewType: Int
    fun inflate(parent: ViewGroup, viewType: Int): V
    fun bind(binding: V, item: T)
}
