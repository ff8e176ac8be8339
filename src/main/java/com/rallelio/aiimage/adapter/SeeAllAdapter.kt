/*
 * Renders a flat list of StyleSeeAll entries, where each entry's subclass picks a header row or a
 * style row. getItemViewType maps the entry to a view type, onCreateViewHolder inflates the
 * binding for that type, and onBindViewHolder reads the same position again and casts it to the
 * matching subclass. selectedPosition, the only mutable state, is set by updateItem and read while
 * binding to draw the highlight.
 */
package com.rallelio.aiimage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rallelio.aiimage.databinding.ItemInspirationTitleBinding
import com.rallelio.aiimage.databinding.ItemStyleAllBinding
import com.rallelio.aiimage.model.local.StyleJsonItem
import com.rallelio.aiimage.model.local.StyleSeeAll

/**
 * The whole style catalogue: a header per category, then its styles. A click hands back the
 * position, the style and its id.
 */
class SeeAllAdapter(
    private val context: Context,
    private val items: List<StyleSeeAll>,
    private val onClickStyle: (Int, StyleJsonItem, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }

    /**
     * -1 means no row is highlighted.
     */
    private var selectedPosition = -1

    /** Selects the body item at position and refreshes the rows involved. */
    fun updateItem(position: Int) {
        // Keeping the old value lets both the row losing the highlight and the row gaining it
        // rebind: moving from 3 to 5 refreshes rows 3 and 5, and passing -1 only clears the old
        // row.
        val previous = selectedPosition
        selectedPosition = position
        if (previous > -1) notifyItemChanged(previous)
        if (position > -1) notifyItemChanged(position)
    }

    /**
     * No else branch is needed because both subclasses are covered, and the result decides which
     * holder onCreateViewHolder builds.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is StyleSeeAll.HeaderItem -> TYPE_HEADER
        is StyleSeeAll.BodyItem -> TYPE_ITEM
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(ItemInspirationTitleBinding.inflate(inflater, parent, false))
            else -> StyleViewHolder(ItemStyleAllBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.binding.apply {
                tvInspirationTitle.text = (items[position] as StyleSeeAll.HeaderItem).title
                tvSeeAll.visibility = View.GONE
            }

            is StyleViewHolder -> holder.binding.apply {
                val style = (items[position] as StyleSeeAll.BodyItem).styleJsonItem
                tvStyle.text = style.style
                loadStyleImage(context, imgStyle, style)
                shimmerViewContainer.visibility = View.GONE
                icAds.visibility = View.GONE
                bgStyleSeleted.visibility = if (position == selectedPosition) View.VISIBLE else View.INVISIBLE
                // The listener captures this bind's position and style, and it is replaced on each
                // rebind.
                btnStyle.setOnClickListener { onClickStyle(position, style, style.id) }
            }
        }
    }

    class HeaderViewHolder(val binding: ItemInspirationTitleBinding) : RecyclerView.ViewHolder(binding.root)

    class StyleViewHolder(val binding: ItemStyleAllBinding) : RecyclerView.ViewHolder(binding.root)
}
