/*
 * Shows a full-screen dialog for editing a prompt before generating. It fills edtProm with
 * tvPrompt, then collects textChangesToFlow in lifecycleScope, so Generate stays enabled only for
 * non-empty text and the counter reads "length/500". Generate passes the field's current text to
 * onClickGenerate and then dismisses. Clear empties the field, which the flow turns into a
 * disabled button and "0/500", while Close dismisses without calling back.
 */
package com.rallelio.aiimage.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import com.ads.control.R
import com.ads.control.customview.BaseDialog
import com.rallelio.aiimage.databinding.DialogEditPromBinding
import com.rallelio.aiimage.utils.textChangesToFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * When the caller passes no scope, a new main-thread scope is created for the text collector.
 */
class DialogEditPrompt(
    private val mContext: Context,
    private val tvPrompt: String,
    private val onClickGenerate: (String) -> Unit,
    private val lifecycleScope: CoroutineScope = CoroutineScope(Dispatchers.Main),
) : BaseDialog(mContext) {

    private lateinit var binding: DialogEditPromBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window?.setBackgroundDrawableResource(R.color.transparent)

        binding = DialogEditPromBinding.inflate(LayoutInflater.from(context))
        this.setContentView(binding.root)
        this.window?.setGravity(Gravity.CENTER)
        this.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // The window fills the screen, and a 76sdp top margin pushes the content down from the top
        // edge.
        val margin = context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._76sdp)

        val params = binding.root.layoutParams as FrameLayout.LayoutParams

        params.setMargins(0, margin, 0, 0)
        binding.root.layoutParams = params
        binding.edtProm.setText(tvPrompt)

        lifecycleScope.launch {
            // collectLatest drops an unfinished block when newer text arrives, so the latest text
            // always decides the button and counter state.
            binding.edtProm.textChangesToFlow()
                .collectLatest { prompt  ->
                    binding.btnGenerate.isEnabled = prompt.isNotEmpty()

                    // Empty text disables Generate and shows a zero count.
                    binding.tvCounter.text = "${prompt.length}/500"
                }
        }

        // Sets the counter right away so it is correct before any flow emission, e.g. "a red fox"
        // shows "9/500".
        binding.tvCounter.text = "${tvPrompt.length}/500"

        binding.btnClear.setOnClickListener {
            binding.edtProm.setText("")
        }

        binding.btnGenerate.setOnClickListener {
            // Reads the field at click time instead of relying on the last value the flow
            // delivered.
            onClickGenerate.invoke(binding.edtProm.text.toString())
            dismiss()
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }
}
