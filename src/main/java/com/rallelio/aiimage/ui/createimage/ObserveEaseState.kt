/*
 * Turns each EaseState emission into changes to the loading dialog and the app's navigation. Only
 * the first matching case applies, checked in this order: loading, finished result, error,
 * progress. A state that carries several of these triggers only the earliest one. A result or an
 * error closes the dialog and resets progress in the view model. It then opens ImageResultActivity
 * behind an interstitial ad, either with the generated images or in error mode. Successful results
 * are also saved to history.
 */
package com.rallelio.aiimage.ui.createimage

import android.content.Intent
import com.ads.control.admob.AdmobHelp
import com.rallelio.aiimage.R
import com.rallelio.aiimage.model.local.ImageUser
import com.rallelio.aiimage.model.remote.request.EaseCreateRequest
import com.rallelio.aiimage.utils.showToast
import com.rallelio.aiimage.viewmodel.EaseState
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

internal suspend fun ImageToImageFragment.observeEaseState(state: EaseState) {
    when {
        state.isLoading -> {
            dialogLoading.show()
        }

        state.imageResult != null -> {
            // Progress is reset in the view model and the dialog bar is set to 0 before
            // dismissing, so the next run starts from zero.
            viewModel.cleanProgress()
            dialogLoading.setProgressDialog(0)
            dialogLoading.dismiss()
            // A result with an empty data list is handled like a failed run: the result screen
            // gets only is_error, the prompt text and the style id.
            if (state.data.isEmpty()) {
                AdmobHelp.getInstance().showInterstitialAd {
                    startActivity(Intent(requireContext(), ImageResultActivity::class.java).apply {
                        putExtra("is_error", true)
                        putExtra("text_prompt", binding.edtProm.text.toString())
                        putExtra("style_id", styleId)
                    })
                }
            } else {
                AdmobHelp.getInstance().showInterstitialAd {
                    startActivity(Intent(requireActivity(), ImageResultActivity::class.java).apply {
                        putExtra("image_result_last", state.imageResult)
                        putParcelableArrayListExtra("list_data", ArrayList(state.data))
                        putExtra(
                            "image_request",
                            EaseCreateRequest(binding.edtProm.text.toString(), sizeCanvas, styleId)
                        )
                    })
                    val simpleDateFormat =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    // The history entry is written inside the ad callback, after the result screen
                    // has been started. It is given -1 as its id, and the time is formatted with
                    // the device's default locale.
                    historyViewModel.addImageUser(
                        ImageUser(
                            -1,
                            binding.edtProm.text.toString(),
                            state.imageResult!!.origin,
                            simpleDateFormat.format(System.currentTimeMillis()),
                            styleId,
                            sizeCanvas,
                            1
                        )
                    )
                }
            }
        }

        state.error != null -> {
            dialogLoading.dismiss()
            dialogLoading.setProgressDialog(0)
            viewModel.cleanProgress()
            val error = state.error.orEmpty()
            // Example: an error that is exactly next_result, or any text containing 4209, opens
            // the result screen in error mode. Exactly violation_policy shows the report_valid
            // toast. Anything else, including an empty message, shows the generic error toast.
            when {
                (error == "next_result" && error.isNotEmpty()) ||
                        (error.contains("4209") && error.isNotEmpty()) -> {
                    AdmobHelp.getInstance().showInterstitialAd {
                        startActivity(Intent(requireContext(), ImageResultActivity::class.java).apply {
                            putExtra("is_error", true)
                            putExtra("text_prompt", binding.edtProm.text.toString())
                            putExtra("style_id", styleId)
                        })
                    }
                }

                error == "violation_policy" && error.isNotEmpty() -> {
                    requireContext().showToast(getString(R.string.report_valid))
                }

                else -> {
                    requireContext().showToast(getString(R.string.error_process_image))
                }
            }
        }

        // This branch is reached only when the state is not loading and has no result or error. A
        // progress of 0 or less leaves the dialog unchanged.
        state.progress > 0 -> {
            dialogLoading.setProgressDialog(state.progress)
        }
    }
}
