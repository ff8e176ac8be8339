/*
 * Fills each card with a style's name and image and forwards taps. The shimmer placeholder is
 * hidden on every bind.
 */
package com.rallelio.aiimage.adapter

import android.content.Context
import android.view.View
import com.rallelio.aiimage.databinding.ItemInspirationCardBinding
import com.rallelio.aiimage.model.local.StyleJsonItem

/**
 * One category's example cards; a click hands back the position, the category and the style id.
 */
class InspirationChildAdapter(
    val context: Context,
    items: MutableList<StyleJsonItem>,
    val onClickStyle: (position: Int, styleCls: String, styleId: Int) -> Unit
) : BaseAdapter<StyleJsonItem, ItemInspirationCardBinding>(context, items, ItemInspirationCardBinding::inflate) {

    override fun bind(binding: ItemInspirationCardBinding, item: StyleJsonItem, position: Int) {
        binding.apply {
            tvStyle.text = item.style
            loadStyleImage(context, imgInspiration, item)
            shimmerViewContainer.visibility = View.GONE
            // The callback gets the item's style_lang_default string and id, not the displayed
            // style text, along with the position captured at bind time.
            btnSelected.setOnClickListener { onClickStyle(position, item.style_lang_default, item.id) }
        }
    }
}
