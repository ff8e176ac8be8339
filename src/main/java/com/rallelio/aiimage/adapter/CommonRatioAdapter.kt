/*
 * Shows aspect ratios with one highlighted choice and routes taps either straight to onClickStyle
 * or through a reward ad first. BaseAdapter inflates each row and calls bind, and updateItem moves
 * the highlight by rebinding rows. The ratio labelled social_media_aspect_ratio_0_label is free.
 * Every ratio is free for pro users. Any other tap opens ChooseStyleDialog, whose callback shows a
 * reward ad and only then calls onClickStyle. The ad badge uses the same test, so it marks the
 * rows that take the ad path.
 */
package com.rallelio.aiimage.adapter

import android.content.Context
import android.graphics.Color
import androidx.core.view.isVisible
import com.ads.control.activity.BaseAdsActivity
import com.ads.control.admob.AdmobHelp
import com.ads.control.utils.SharedPreferencesUtils
import com.rallelio.aiimage.R
import com.rallelio.aiimage.databinding.ItemAspectRatioBinding
import com.rallelio.aiimage.dialog.ChooseStyleDialog
import com.rallelio.aiimage.model.local.AspectRatio

class CommonRatioAdapter(
    private val context: Context,
    private val type: Int,
    items: List<AspectRatio>,
    private val onClickStyle: (AspectRatio, Int) -> Unit = { _, _ -> }
) : BaseAdapter<AspectRatio, ItemAspectRatioBinding>(
    context,
    items,
    ItemAspectRatioBinding::inflate
) {
    // -1 means nothing is selected, and bind compares each row's position to it.
    private var selectedPosition = -1

    // Example: with row 2 selected, updateItem(5) rebinds rows 2 and 5, while updateItem(-1)
    // clears the selection and rebinds only row 2.
    fun updateItem(position: Int) {
        val previousPosition = selectedPosition
        selectedPosition = position
        if (previousPosition >= 0) notifyItemChanged(previousPosition)
        if (position >= 0) notifyItemChanged(position)
    }

    override fun bind(binding: ItemAspectRatioBinding, item: AspectRatio, position: Int) {
        val isSelected = selectedPosition == position
        binding.apply {
            ivIcon.setImageResource(item.iconResId)
            bgSelected.setBackgroundResource(
                if (isSelected) R.drawable.aspect_rounded_background_selected
                else R.drawable.aspect_rounded_background
            )
            tvCanvas.setTextColor(Color.parseColor(if (isSelected) "#2F8DFE" else "#FFFFFF"))
            tvCanvas.text = item.label

            // Ratios other than the default one require a rewarded ad for non-pro users
            btnSelected.setOnClickListener {
                if (item.label != context.getString(R.string.social_media_aspect_ratio_0_label) && !SharedPreferencesUtils.isPro()) {
                    val dialog = ChooseStyleDialog(context, 1, {
                        // context is cast to BaseAdsActivity here, so this path needs the adapter
                        // to be built with such an activity.
                        AdmobHelp.getInstance().showReward(context as BaseAdsActivity) {
                            onClickStyle(item, position)
                        }
                    })
                    dialog.show()
                } else onClickStyle(item, position)
            }

            icAds.isVisible = item.label != context.getString(R.string.social_media_aspect_ratio_0_label) && !SharedPreferencesUtils.isPro()
        }
    }
}
