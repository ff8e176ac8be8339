/*
 * Generic RecyclerView adapter that inflates each row through a supplied ViewBinding factory and
 * leaves the per-item drawing to a subclass's bind.
 */
package com.rallelio.aiimage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAdapter<T, VB : ViewBinding>(
    private val context: Context,
    var items: List<T>,
    private val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB
) : RecyclerView.Adapter<BaseAdapter<T, VB>.BaseViewHolder>() {

    /**
     * Replaces the list wholesale and redraws every row; no per-item diff is computed.
     */
    protected fun setData(newItems: List<T>) {
        this.items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * attachToParent is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(bindingInflater.invoke(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bindItem(items[position], position)
    }

    abstract fun bind(binding: VB, item: T, position: Int)

    /**
     * Declared inner so that bindItem can call the enclosing adapter's abstract bind.
     */
    inner class BaseViewHolder(val binding: VB) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: T, position: Int) {
            bind(binding, item, position)
        }
    }
}
