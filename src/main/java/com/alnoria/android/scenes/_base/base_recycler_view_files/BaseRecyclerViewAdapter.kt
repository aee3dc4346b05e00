package com.alnoria.android.scenes._base.base_recycler_view_files

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewAdapter<T, out L: BaseRecyclerListener, VH : BaseViewHolder<T, L>>(
    private val context: Context, private var listener: @UnsafeVariance L? = null) : RecyclerView.Adapter<VH>() {
    private var items = arrayListOf<T>()
    private var layoutInflater: LayoutInflater = LayoutInflater.from(context)
    var isLastRow = false

    fun getContext(): Context {
        return context
    }

    fun getListItems(): ArrayList<T> {
        return items
    }

    /**
     * Swaps the backing list reference without any notify call, so the caller must refresh the
     * view.
     */
    fun setListItems(listItems: ArrayList<T>) {
        this.items = listItems
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        // Holds the result for the most recently bound position only; with 5 items, binding
        // position 4 sets it true.
        isLastRow = position == items.size - 1
        holder.isLastItem(isLastRow)
        holder.onBind(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * replace current items with new one. All view elements will be notifies with [RecyclerView.Adapter.notifyDataSetChanged].
     * @param items ArrayList of items
     */
    fun setItems(items: ArrayList<T>) {
        setItems(items, true)
    }

    /**
     * replace current items with new one and notify list about changes if needed
     * @param items ArrayList of items
     * @param notifyChanges if is set as `true` all list elements will be notified otherwise none
     */
    @Throws(IllegalArgumentException::class)
    private fun setItems(items: ArrayList<T>?, notifyChanges: Boolean) {
        if (items == null) {
            throw IllegalArgumentException(
                "(setListItems)Cannot set `null` item to the Recycler adapter"
            )
        }

        // Copies into the existing list, so later changes to the argument do not reach the
        // adapter.
        val newItems = ArrayList(items)
        this.items.clear()
        this.items.addAll(newItems)
        if (notifyChanges) {
            notifyDataSetChanged()
        }
    }

    /**
     * update list data and notify all list elements of changes
     */
    fun updateItems(items: ArrayList<T>) {
        // Unlike setItems, keeps the caller's list instance, so the caller's later changes are
        // shared.
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * update list data and notify about changes of the differences using [DiffUtil]
     */
    fun updateItems(items: ArrayList<T>?, diffCallback: DiffUtil.Callback) {
        // The diff is computed with move detection off. It is dispatched only after the new items
        // are in place, so the notifications match the data.
        val diffUtilResult = DiffUtil.calculateDiff(diffCallback, false)
        setItems(items, false)
        diffUtilResult.dispatchUpdatesTo(this)
    }

    fun getItems(): ArrayList<T> {
        return this.items
    }

    fun getItems(position: Int): T {
        return this.items[position]
    }

    /**
     * adds object to the list
     * @param item is added to the end of the list
     */
    @Throws(IllegalArgumentException::class)
    fun add(item: T) {
        // T may be a nullable type, so null is rejected at runtime.
        if (item == null) {
            throw IllegalArgumentException("(add)Cannot add null item to the Recycler adapter")
        }

        this.items.add(item)
        notifyItemInserted(this.items.size - 1)
    }

    fun addToBeginning(item: T) {
        if (item == null) {
            throw IllegalArgumentException("(add)Cannot add null item to the Recycler adapter")
        }

        this.items.add(0, item)
        notifyItemInserted(0)
    }

    fun addAll(items: ArrayList<T>) {
        this.items.addAll(items)
        // The start index is the old size; 3 existing plus 2 added gives a range starting at 3
        // with count 2.
        notifyItemRangeInserted(this.items.size - items.size, items.size)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * remove item from recycler of requested item
     * @param item object that will be removed from the view
     */
    fun remove(item: T) {
        val index = items.indexOf(item)

        // indexOf gives -1 when the item is absent, and nothing happens. Only the first equal item
        // is removed.
        if (index > -1) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(hasStableIds)
    }

    fun setLIstener(listener: @UnsafeVariance L?) {
        this.listener = listener
    }

    fun getListener(): L? {
        return listener
    }

    // region Inflater region
    fun inflate(@LayoutRes layout: Int, parent: ViewGroup, attachToRoot: Boolean): View {
        return layoutInflater.inflate(layout, parent, attachToRoot)
    }

    /**
     * Not attached here, because RecyclerView attaches holder views itself.
     */
    fun inflate(@LayoutRes layout: Int, parent: ViewGroup): View {
        return inflate(layout, parent, false)
    }
    // endregion

    abstract override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH
}
