/*
 * Shows a vertical feed of inspiration sections, where a header row is followed by a body row that
 * holds a horizontal list of styles. getItemViewType maps each item kind to a view type, and
 * onCreateViewHolder picks the matching binding. onBindViewHolder casts the item to that kind
 * before binding it. A header's "See all" link reads the item just after it, so each section's
 * BodyItem must sit directly behind its HeaderItem. Style taps pass through a nested
 * InspirationChildAdapter to onClickStyle, and "See all" taps go to onClickSeeAll.
 */
package com.rallelio.aiimage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rallelio.aiimage.databinding.ItemInspirationChildBinding
import com.rallelio.aiimage.databinding.ItemInspirationTitleBinding
import com.rallelio.aiimage.model.local.StyleInspiration
import com.rallelio.aiimage.model.local.StyleJsonItem

class InspirationAdapter(
    private val context: Context,
    private var items: MutableList<StyleInspiration>,
    private val onClickStyle: (Int, String, Int) -> Unit,
    private val onClickSeeAll: (Int, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }

    /**
     * Replaces every item and redraws the whole list, with no per-item diff.
     */
    fun submitData(data: List<StyleInspiration>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any other view type throws IllegalArgumentException, but getItemViewType only returns
        // these two.
        return when (viewType) {
            TYPE_HEADER -> {
                HeaderViewHolder(
                    ItemInspirationTitleBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), parent, false
                    )
                )
            }

            TYPE_ITEM -> {
                val binding = ItemInspirationChildBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
                ReactantViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * The when needs no else branch, so HeaderItem and BodyItem cover every StyleInspiration
     * value.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is StyleInspiration.HeaderItem -> TYPE_HEADER
        is StyleInspiration.BodyItem -> TYPE_ITEM
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder type follows getItemViewType for the same position, so each cast below
        // matches the item.
        when (holder) {
            is HeaderViewHolder -> {
                val headerItem = items[position] as StyleInspiration.HeaderItem
                holder.bind(headerItem.title, position)
            }

            is ReactantViewHolder -> {
                val item = items[position] as StyleInspiration.BodyItem
                holder.bind(item)
            }
        }

    }

    inner class HeaderViewHolder(private val binding: ItemInspirationTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(title: String, position: Int) {
            binding.apply {
                tvInspirationTitle.text = title
                // Set visible first because a recycled holder may still be GONE from an earlier
                // header that had no styles after it.
                tvSeeAll.visibility = View.VISIBLE
                // "See all" opens the style of the first item in the following section
                val nextItem = items.getOrNull(position + 1)
                if (nextItem is StyleInspiration.BodyItem && nextItem.styleJsonItem.isNotEmpty()) {
                    val id = nextItem.styleJsonItem.first().id
                    val style_lang_default = nextItem.styleJsonItem.first().style_lang_default
                    tvSeeAll.setOnClickListener {
                        onClickSeeAll(
                            id,
                            style_lang_default
                        )
                    }
                } else {
                    tvSeeAll.visibility = View.GONE
                }
            }
        }
    }

    inner class ReactantViewHolder(private val binding: ItemInspirationChildBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: StyleInspiration.BodyItem) {
            // A new child adapter and layout manager are built on every bind, so a recycled row
            // always shows the styles of its current item.
            val inspirationChildAdapter =
                InspirationChildAdapter(
                    context,
                    item.styleJsonItem as MutableList<StyleJsonItem>
                ) { position, styleCls, styleId -> onClickStyle(position, styleCls, styleId) }
            binding.rcvInspirationChild.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.rcvInspirationChild.adapter = inspirationChildAdapter
        }
    }
}
