/*
 * Binds settings rows. BaseAdapter inflates each ItemSettingBinding and calls bind, which sets the
 * icon and title and sends the tapped row's index to onItemClick.
 */
package com.rallelio.aiimage.adapter

import android.content.Context
import com.rallelio.aiimage.databinding.ItemSettingBinding

class SettingAdapter(
    private val context: Context,
    items: List<SettingItem>,
    val onItemClick: (Int) -> Unit
) :
    BaseAdapter<SettingItem, ItemSettingBinding>(context, items, ItemSettingBinding::inflate) {

    override fun bind(binding: ItemSettingBinding, item: SettingItem, position: Int) {
        binding.apply {
            imgSetting.setImageResource(item.imageResId)
            tvSetting.text = item.title

            btnSetting.setOnClickListener {
                // Reports the position captured when the row was bound.
                onItemClick.invoke(position)
            }
        }
    }
}
