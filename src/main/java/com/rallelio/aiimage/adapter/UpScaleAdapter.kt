/*
 * Shows each integer scale factor as a button labelled like "2x", highlights the one selected row,
 * and puts every row after the first behind a rewarded ad for non-pro users. bind reads
 * selectedPosition to pick each button's background. updateItem moves that selection and redraws
 * the affected rows. A click reaches onClickScale at once for pro users or for row 0, and
 * otherwise only after the reward from the dialog's ad option.
 */
package com.rallelio.aiimage.adapter

import android.content.Context
import android.view.View
import com.ads.control.activity.BaseAdsActivity
import com.ads.control.admob.AdmobHelp
import com.ads.control.utils.SharedPreferencesUtils
import com.rallelio.aiimage.R
import com.rallelio.aiimage.databinding.ItemEnhanceScaleBinding
import com.rallelio.aiimage.dialog.ChooseStyleDialog

class UpScaleAdapter(
    private val context: Context,
    items: MutableList<Int>,
    private val onClickScale: (position:Int,item:Int) -> Unit
) :
    BaseAdapter<Int, ItemEnhanceScaleBinding>(
        context,
        items,
        ItemEnhanceScaleBinding::inflate
    ) {

    /**
     * Starts at 0, so the first row is highlighted before updateItem is ever called.
     */
    private var selectedPosition: Int = 0
    override fun bind(binding: ItemEnhanceScaleBinding, item: Int, position: Int) {
        binding.tvScale.text = "${item}x"
        if (position > 0&& !SharedPreferencesUtils.isPro()) {
            binding.icAds.visibility = View.VISIBLE
        } else {
            binding.icAds.visibility = View.GONE
        }
        if(position ==selectedPosition){
            binding.btnScale.setBackgroundResource(R.drawable.custom_bg_canvas)
        }else{
            binding.btnScale.setBackgroundResource(R.drawable.custom_bg_color_transparent)
        }

        binding.btnScale.setOnClickListener {
            // Pro status is checked when the click happens, not when the row is bound, so a status
            // change after binding still applies.
            if (SharedPreferencesUtils.isPro()) {
                onClickScale.invoke(position,item)
                return@setOnClickListener
            }
            // Non-pro users watch a rewarded ad for every scale except the first
            if(position>0){
                ChooseStyleDialog(context,1, onClickAds = {
                    AdmobHelp.getInstance().showReward(context as BaseAdsActivity) {
                        onClickScale.invoke(position,item)
                    }
                }).show()
            }else{
                onClickScale.invoke(position,item)
            }
        }
    }


    fun updateItem(position: Int) {
        val oldPosition = selectedPosition
        selectedPosition =position
        // Both the old and the new row are redrawn, so only one row stays highlighted; for
        // example, moving from 0 to 2 redraws rows 0 and 2.
        notifyItemChanged(oldPosition)
        notifyItemChanged(selectedPosition)

    }

}
