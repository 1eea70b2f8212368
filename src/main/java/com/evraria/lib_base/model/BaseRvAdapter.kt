/*
 * Turns ViewBinding classes into RecyclerView rows. BaseRvAdapter keeps row data in dataList,
 * builds each holder from the subclass's getViewBinding and fills it with bindView using the
 * element at the same index. bindAdapter needs no subclass. Its block fills a BindAdapterScope,
 * the static inflate method of VB is found by reflection, and the new adapter is installed and
 * loaded with the list.
 */
package com.evraria.lib_base.model

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter whose rows are view bindings: getViewBinding creates a row, bindView fills it.
 */
abstract class BaseRvAdapter<T, VB : ViewBinding> :
    RecyclerView.Adapter<BaseRvAdapter.BindingHolder<VB>>() {
    val dataList = mutableListOf<T>()
    /**
     * Reading it before it is assigned throws; MainActivity assigns it right after building each
     * adapter.
     */
    lateinit var mItemClickListener: OnItemClickListener<T>

    abstract fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): VB
    abstract fun bindView(binding: VB, entity: T, position: Int)

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(list: List<T>) {
        dataList.clear()
        // The elements are copied, so later changes to the caller's list show up only after
        // another refreshData.
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<VB> =
        BindingHolder(getViewBinding(viewType, LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int) {
        bindView(holder.binding, dataList[position], position)
    }

    class BindingHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    fun interface OnItemClickListener<T> {
        fun itemClick(view: View, position: Int, data: T)
    }
}

/**
 * What the block of bindAdapter sets: the layout manager and how a row is filled.
 */
class BindAdapterScope<T, VB : ViewBinding> {
    var layoutManger: RecyclerView.LayoutManager? = null
    var bindRow: (binding: VB, data: T, position: Int, adapter: BaseRvAdapter<T, VB>) -> Unit =
        { _, _, _, _ -> }

    fun onBindView(block: (binding: VB, data: T, position: Int, adapter: BaseRvAdapter<T, VB>) -> Unit) {
        bindRow = block
    }
}

/**
 * Shows list in this RecyclerView, each row a VB inflated through its generated inflate method,
 * and returns the adapter for later refreshData calls.
 */
inline fun <T, reified VB : ViewBinding> RecyclerView.bindAdapter(
    owner: LifecycleOwner,
    list: List<T>,
    block: BindAdapterScope<T, VB>.() -> Unit
): BaseRvAdapter<T, VB> {
    // The block runs once, here, before any row exists, so onBindView must be called inside it.
    val scope = BindAdapterScope<T, VB>().apply(block)
    // Looked up once per call; a VB without inflate(LayoutInflater, ViewGroup, boolean) throws
    // NoSuchMethodException here.
    val inflate = VB::class.java.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    )
    val rvAdapter = object : BaseRvAdapter<T, VB>() {
        override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): VB =
            inflate.invoke(null, from, parent, false) as VB

        override fun bindView(binding: VB, entity: T, position: Int) =
            scope.bindRow(binding, entity, position, this)
    }
    layoutManager = scope.layoutManger
    adapter = rvAdapter
    rvAdapter.refreshData(list)
    return rvAdapter
}
