/*
 * Handles one item class of a multi-class list. clazz picks the items it serves, and inflate
 * builds the binding from the parent's context without attaching it, since RecyclerView attaches
 * rows itself.
 */
package com.valvorix.mobilex.rvadapter.sealed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.valvorix.mobilex.rvadapter.UniqueViewBinder

abstract class SealedViewBinder<out T : Any, K : T, V : ViewBinding>(
    val clazz: Class<K>,
    val inflater: (LayoutInflater, ViewGroup?, Boolean) -> V,
) : UniqueViewBinder<K, V> {
    override fun inflate(parent: ViewGroup, viewType: Int): V =
        inflater(LayoutInflater.from(parent.context), parent, false)

}
