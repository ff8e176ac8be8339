/*
 * Binds each style item into a row and marks at most one row as selected. A tap only passes its
 * position and item to onClickStyle; the highlight moves when the caller calls updateItem.
 */
package com.rallelio.aiimage.adapter

import android.content.Context
import android.view.View
import com.rallelio.aiimage.databinding.ItemStyleBinding
import com.rallelio.aiimage.model.local.StyleSeeAll

/**
 * The style strip: one selected style at a time, marked by its highlight.
 */
class ChooseStyleAdapter(
    val context: Context,
    items: MutableList<StyleSeeAll.BodyItem>,
    val onClickStyle: (position: Int, item: StyleSeeAll.BodyItem) -> Unit
) : BaseAdapter<StyleSeeAll.BodyItem, ItemStyleBinding>(context, items, ItemStyleBinding::inflate) {
    /**
     * -1 means nothing is selected, so every row starts without its highlight.
     */
    private var selectedPosition = -1

    override fun bind(binding: ItemStyleBinding, item: StyleSeeAll.BodyItem, position: Int) {
        binding.apply {
            tvStyle.text = item.styleJsonItem.style
            loadStyleImage(context, imgStyle, item.styleJsonItem)
            shimmerViewContainer.visibility = View.GONE
            icAds.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the row's size when the highlight toggles.
            bgStyleSeleted.visibility = if (position == selectedPosition) View.VISIBLE else View.INVISIBLE
            btnStyle.setOnClickListener { onClickStyle(position, item) }
        }
    }

    fun submitData(list: List<StyleSeeAll.BodyItem>) {
        setData(list)
    }

    /** Selects the item at position (-1 clears the selection) and refreshes both rows. */
    fun updateItem(position: Int) {
        // Moving from row 2 to row 5 rebinds rows 2 and 5 only; updateItem(-1) after row 3 rebinds
        // only row 3.
        val previous = selectedPosition
        selectedPosition = position
        if (previous > -1) notifyItemChanged(previous)
        if (position > -1) notifyItemChanged(position)
    }
}
