/*
 * Single-select list of canvas options. bind draws each row from its isSelected flag and gates
 * clicks behind pro status or a rewarded ad. updateItem moves the selection and refreshes only the
 * two affected rows.
 */
package com.rallelio.aiimage.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.ads.control.activity.BaseAdsActivity
import com.ads.control.admob.AdmobHelp
import com.ads.control.utils.SharedPreferencesUtils
import com.rallelio.aiimage.R
import com.rallelio.aiimage.databinding.ItemCanvasBinding
import com.rallelio.aiimage.dialog.ChooseCanvasDialog
import com.rallelio.aiimage.model.local.DataCanvas

class ChooseCanvasAdapter(
    val context: Context,
    items: List<DataCanvas>,
    val onClickCanvas: (position: Int, item: DataCanvas) -> Unit
) : BaseAdapter<DataCanvas, ItemCanvasBinding>(context, items, ItemCanvasBinding::inflate) {
    /**
     * Index of the row last selected through updateItem, or -1 if updateItem has not been called
     * yet.
     */
    private var previousPosition = -1

    override fun bind(binding: ItemCanvasBinding, item: DataCanvas, position: Int) {
        binding.apply {
            imgCanvas.setImageResource(item.imageCanvas)
            tvCanvas.text = item.title
            bgCanvas.setBackgroundResource(if (item.isSelected) R.drawable.custom_bg_canvas else R.drawable.custom_bg_color_transparent)
            // Selected rows use opaque white; unselected rows use the same white with partial
            // alpha.
            imgCanvas.imageTintList = ColorStateList.valueOf(if (item.isSelected) Color.parseColor("#FFFFFF") else Color.parseColor("#CCFFFFFF"))
            tvCanvas.setTextColor(if (item.isSelected) Color.parseColor("#FFFFFF") else Color.parseColor("#CCFFFFFF"))
            if (!SharedPreferencesUtils.isPro()) {
                icAds.visibility = View.VISIBLE
            } else {
                icAds.visibility = View.GONE
            }
            btnCanvas.setOnClickListener {
                if (SharedPreferencesUtils.isPro()) {
                    onClickCanvas(position, item)
                } else {
                    // Non-pro users get the dialog, whose callback shows a rewarded ad and passes
                    // onClickCanvas to showReward. Here context must be a BaseAdsActivity, or the
                    // cast throws.
                    ChooseCanvasDialog(context, {
                        AdmobHelp.getInstance().showReward(context as BaseAdsActivity) {
                            onClickCanvas(position, item)
                        }
                    }).show()
                }
            }
        }
    }

    /**
     * Example: with row 2 selected, updateItem(5) clears row 2, sets row 5, refreshes both rows
     * and records 5. Passing the current position clears it and then sets it again, so it stays
     * selected.
     */
    fun updateItem(position: Int) {
        if (previousPosition > -1) {
            items[previousPosition].isSelected = false
        }
        items[position].isSelected = true
        if (previousPosition > -1){
            notifyItemChanged(previousPosition)
        }
        notifyItemChanged(position)
        previousPosition = position
    }
}
