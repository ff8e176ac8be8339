/*
 * Reacts to each enhance-state update. Loading shows a progress dialog, an error closes it with a
 * toast, and a result resets progress, opens the result screen after an interstitial ad and
 * records the job in history. The branches are checked in order, so a state that is still loading
 * is never treated as an error or a result.
 */
package com.rallelio.aiimage.ui.extender

import android.content.Intent
import android.os.Parcelable
import com.ads.control.admob.AdmobHelp
import com.rallelio.aiimage.R
import com.rallelio.aiimage.model.local.ImageUser
import com.rallelio.aiimage.utils.showToast
import com.rallelio.aiimage.viewmodel.EnhanceState
import com.google.gson.Gson
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

class ExpandAIFragmentObserveDataAction(private val fragment: ExpandAIFragment) {

    suspend operator fun invoke(state: EnhanceState) {
        if (state.isLoading) {
            // Show loading UI
            fragment.dialogLoading.show()
            fragment.dialogLoading.setProgressDialog(state.progress)
        } else if (state.error != null) {
            // Show error message
            fragment.dialogLoading.dismiss()
            showToast(
                fragment.requireContext(), fragment.getString(R.string.error_process_image)
            )
        } else if (state.data != null) {
            fragment.dialogLoading.dismiss()
            // Clears both the stored progress and the dialog's bar, so the next run starts from
            // zero.
            fragment.baseAiEaseViewModel.cleanProgress()
            fragment.dialogLoading.setProgressDialog(0)
            AdmobHelp.getInstance().showInterstitialAd {
                // Runs in the ad callback, so the result screen opens only when the ad helper
                // calls it back. The extras carry the result, category, location, aspect ratio and
                // source image path.
                val intent = Intent(
                    fragment.requireContext(), ImageResultExpandActivity::class.java
                )
                intent.putExtra("image_result_last", state.data as Parcelable?)
                intent.putExtra("type_image", fragment.categoryName)
                intent.putExtra("location", fragment.locationModel as Parcelable?)
                intent.putExtra("ratio", fragment.aspectRatioSelected as Serializable?)
                intent.putExtra("image_path", fragment.imageUriSelect.toString())
                fragment.startActivity(intent)
            }

            // Runs as soon as showInterstitialAd returns, whenever its callback fires later.
            val timeStamp = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault()
            ).format(System.currentTimeMillis())
            val location = Gson().toJson(fragment.locationModel)
            // The source URI is stored in prompt. sizeCanvas packs the category, then "|", then
            // the location's Gson JSON. For category "nature" with a null location this gives
            // "nature|null".
            fragment.historyViewModel.addImageUser(
                ImageUser(
                    id = -1,
                    prompt = fragment.imageUriSelect.toString(),
                    imageUrl = state.data!!.origin,
                    date = timeStamp,
                    styleId = -1,
                    sizeCanvas = "${fragment.categoryName}|${location}",
                    type = 4
                )
            )
        }
    }
}
