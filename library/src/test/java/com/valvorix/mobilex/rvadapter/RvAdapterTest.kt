/*
 * Checks both RecyclerView adapters by laying out a real RecyclerView under Robolectric and
 * reading the text of each child. Every row binds to a bare TextView. A single-type binder becomes
 * an adapter through asAdapter, while the sealed adapter picks a binder by the item's class and
 * reports that binder's view type.
 */
package com.valvorix.mobilex.rvadapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valvorix.mobilex.rvadapter.sealed.SealedAdapter
import com.valvorix.mobilex.rvadapter.sealed.SealedViewBinder
import com.valvorix.mobilex.rvadapter.single.DefaultViewBinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

class TextBinding(private val view: TextView) : ViewBinding {
    override fun getRoot() = view
}

/**
 * Ignores parent and attach and builds a TextView in code, matching the shape of an inflate
 * function.
 */
fun inflateText(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = TextBinding(TextView(inflater.context))

sealed interface Row {
    class Title(val text: String) : Row
    class Count(val n: Int) : Row
    // No test registers a binder for this class, so it shows what happens with an unregistered
    // class.
    object Other : Row
}

class TitleBinder : SealedViewBinder<Row, Row.Title, TextBinding>(Row.Title::class.java, ::inflateText) {
    /**
     * The two view types, 1 and 2, are distinct so the adapter can tell the two binders apart.
     */
    override val viewType = 1
    override fun bind(binding: TextBinding, item: Row.Title) {
        binding.root.text = "title ${item.text}"
    }
}

class CountBinder : SealedViewBinder<Row, Row.Count, TextBinding>(Row.Count::class.java, ::inflateText) {
    override val viewType = 2
    override fun bind(binding: TextBinding, item: Row.Count) {
        binding.root.text = "count ${item.n}"
    }
}

@RunWith(RobolectricTestRunner::class)
class RvAdapterTest {
    private val rowDiff = object : DiffUtil.ItemCallback<Row>() {
        // Rows have no key, so items are compared by identity.
        override fun areItemsTheSame(oldItem: Row, newItem: Row) = oldItem === newItem
        override fun areContentsTheSame(oldItem: Row, newItem: Row) = oldItem === newItem
    }

    private fun <T : Any> shown(adapter: ListAdapter<T, *>, items: List<T>): List<String> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(view)
        // A first list on an empty adapter is applied at once, so the layout below already sees
        // the items.
        adapter.submitList(items)
        // Measuring and laying out at a fixed 500 by 1000 creates the child views without waiting
        // for a frame.
        view.measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY))
        view.layout(0, 0, 500, 1000)
        return (0 until view.childCount).map { (view.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun singleTypeAdapterBindsEachItem() {
        val binder = object : DefaultViewBinder<String, TextBinding>(::inflateText) {
            override fun bind(binding: TextBinding, item: String) {
                binding.root.text = "item $item"
            }
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
        assertEquals(listOf("item a", "item b"), shown(binder.asAdapter(), listOf("a", "b")))
    }

    @Test
    fun sealedAdapterBindsEachClassWithItsBinder() {
        val adapter = SealedAdapter(rowDiff, TitleBinder(), CountBinder())
        assertEquals(listOf("title a", "count 2"), shown(adapter, listOf(Row.Title("a"), Row.Count(2))))
        // Positions 0 and 1 hold a Title and a Count, so they report TitleBinder's 1 and
        // CountBinder's 2.
        assertEquals(listOf(1, 2), listOf(0, 1).map(adapter::getItemViewType))
        val unregistered = SealedAdapter(rowDiff, TitleBinder()).apply { submitList(listOf(Row.Other)) }
        // An item whose class has no binder makes getItemViewType throw ClassCastException.
        assertThrows(ClassCastException::class.java) { unregistered.getItemViewType(0) }
    }
}
