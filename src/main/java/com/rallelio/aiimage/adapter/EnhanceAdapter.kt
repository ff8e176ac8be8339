/*
 * Binds each enhance option's category, prompt and preview image into a row and forwards clicks
 * with the row's position. Clicks alone change nothing; the highlight moves only when updateItem
 * is called, which rebinds just the old and new rows.
 */
package com.rallelio.aiimage.adapter

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.rallelio.aiimage.R
import com.rallelio.aiimage.databinding.ItemEnhanceBinding

/**
 * The enhance categories (general, anime, old photo): one selected at a time.
 */
class EnhanceAdapter(
    val context: Context,
    items: List<EnhanceModel>,
    val onClickEnhance: (position: Int, item: EnhanceModel) -> Unit
) : BaseAdapter<EnhanceModel, ItemEnhanceBinding>(context, items, ItemEnhanceBinding::inflate) {

    /**
     * The row drawn with the selected background; -1 until updateItem is first called.
     */
    private var selectedPosition = -1

    override fun bind(binding: ItemEnhanceBinding, item: EnhanceModel, position: Int) {
        binding.apply {
            tvCategory.text = item.category
            tvPrompt.text = item.prompt
            Glide.with(context).load(item.imageUrl).placeholder(R.drawable.ic_no_image_drawble).into(imgViewPrompt)
            sfrLoading.visibility = View.GONE
            icAds.visibility = View.GONE
            // The background is set in both branches, so a recycled view never keeps a stale
            // highlight.
            cslProm.setBackgroundResource(
                if (position == selectedPosition) R.drawable.aspect_rounded_background_selected
                else R.drawable.aspect_rounded_background
            )
            btnEnhance.setOnClickListener { onClickEnhance(position, item) }
        }
    }

    fun updateItem(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        if (previous > -1) notifyItemChanged(previous)
        // Example: with row 2 selected, updateItem(5) rebinds rows 2 and 5; calling it again with
        // 5 rebinds row 5 twice.
        notifyItemChanged(position)
    }
}
