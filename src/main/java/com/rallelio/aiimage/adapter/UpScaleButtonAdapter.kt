/*
 * Shows each integer scale factor as a "Nx" button with the same canvas background on every row.
 * For non-pro users, every row shows the ad icon, and a click on any row opens the dialog, whose
 * ad option leads to a rewarded ad before onClickScale runs. Pro users reach onClickScale
 * directly.
 */
package com.rallelio.aiimage.adapter

import android.content.Context
import android.view.View
import com.ads.control.activity.BaseAdsActivity
import com.ads.control.admob.AdmobHelp
import com.ads.control.utils.SharedPreferencesUtils
import com.rallelio.aiimage.R
import com.rallelio.aiimage.databinding.ItemEnhanceButtonScaleBinding
import com.rallelio.aiimage.dialog.ChooseStyleDialog

class UpScaleButtonAdapter(
    private val context: Context,
    items: MutableList<Int>,
    private val onClickScale: (position:Int,item:Int) -> Unit
) :
    BaseAdapter<Int, ItemEnhanceButtonScaleBinding>(
        context,
        items,
        ItemEnhanceButtonScaleBinding::inflate
    ) {

    private var selectedPosition: Int = 0
    override fun bind(binding: ItemEnhanceButtonScaleBinding, item: Int, position: Int) {
        binding.tvScale.text = "${item}x"
        if (!SharedPreferencesUtils.isPro()) {
            binding.icAds.visibility = View.VISIBLE
        } else {
            binding.icAds.visibility = View.GONE
        }
        // The background is the same whatever selectedPosition holds.
        binding.btnScale.setBackgroundResource(R.drawable.custom_bg_canvas)

        binding.btnScale.setOnClickListener {
            if (SharedPreferencesUtils.isPro()) {
                onClickScale.invoke(position,item)
                return@setOnClickListener
            }
            // Non-pro users watch a rewarded ad for every scale
            ChooseStyleDialog(context,position+3, onClickAds = {
                AdmobHelp.getInstance().showReward(context as BaseAdsActivity) {
                    onClickScale.invoke(position,item)
                }
            }).show()
        }
    }


    /**
     * Stores the new position and asks the adapter to rebind the previously stored row and the new
     * one.
     */
    fun updateItem(position: Int) {
        val oldPosition = selectedPosition
        selectedPosition =position
        notifyItemChanged(oldPosition)
        notifyItemChanged(selectedPosition)

    }

}
