/*
 * Collects free-text feedback in a centred dialog and passes the final text to onSubmit when the
 * user submits. Five preset buttons act as toggles: each one adds its own label to the input field
 * or removes it again. Two maps are shared between the button click handlers and the text watcher.
 * selectionState records which buttons are highlighted. selectedContentMap maps each added label
 * to its button, so the watcher can clear a highlight once that label is gone from the text. Every
 * change to the field passes through afterTextChanged, including changes made by button clicks.
 */
package com.rallelio.aiimage.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import com.ads.control.R
import com.ads.control.customview.BaseDialog
import com.rallelio.aiimage.databinding.DialogFeedBackBinding

class DialogFeedback(private val mContext: Context, private val onSubmit: (String) -> Unit = {}) :
    BaseDialog(mContext) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(R.color.transparent)
        binding = DialogFeedBackBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The cast needs the root to be attached already, so this must stay after setContentView.
        // The equal side margins inset the card inside the full-width window.
        val margin = context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._16sdp)
        val layoutParams = binding.root.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(margin, 0, margin, 0)
        binding.root.layoutParams = layoutParams

        val listBtn = mutableListOf<TextView>(
            binding.btn1,
            binding.btn2,
            binding.btn3,
            binding.btn4,
            binding.btn5,
        )

        // Nothing to send yet: submit waits for the first text (a layout can't disable a RelativeLayout).
        binding.btnSubmit.isEnabled = false
        binding.edtProm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                val text = p0.toString()

                // Deselect buttons whose text was removed from the input by hand
                val keyRemove = selectedContentMap.keys.filter { !text.contains(it) }
                // keyRemove is a separate list built by filter, so removing entries here does not
                // change the map while it is being iterated.
                keyRemove.forEach {
                    val textView = selectedContentMap[it]
                    textView?.setBackgroundResource(com.rallelio.aiimage.R.drawable.custom_bg_feedback_unselected)
                    selectionState[textView!!] = false
                    selectedContentMap.remove(it)
                }
                // For example, deleting all the text disables submit and switches it to the
                // not_event background. Typing again restores the enabled look.
                val isEnable = text.isNotEmpty()
                binding.btnSubmit.isEnabled = isEnable
                binding.btnSubmit.setBackgroundResource(
                    if (isEnable)
                        com.rallelio.aiimage.R.drawable.custom_bg_button
                    else
                        com.rallelio.aiimage.R.drawable.custom_bg_button_not_event
                )
            }
        })

        for (btn in listBtn) {
            setChangeBackground(btn, binding.edtProm)
        }


        // The text is passed untrimmed, exactly as it appears in the field, and the dialog closes
        // straight after the callback.
        binding.btnSubmit.setOnClickListener {
            onSubmit.invoke(binding.edtProm.text.toString())
            dismiss()
        }

    }

    // Both maps are filled when the dialog is constructed, before onCreate runs. They only change
    // through the click handlers and the text watcher.
    private val selectionState = mutableMapOf<TextView, Boolean>()
    private val selectedContentMap = mutableMapOf<String, TextView>()

    private fun setChangeBackground(textView: TextView, edtPromt: EditText) {
        // The label is read once, at setup. It then serves as the key in selectedContentMap and as
        // the text that is added or removed.
        val contentTextview = textView.text.toString()
        textView.setOnClickListener {
            val isSelected = selectionState[textView] ?: false
            val contentEdtPromt = edtPromt.text.toString()

            if (isSelected) {
                textView.setBackgroundResource(com.rallelio.aiimage.R.drawable.custom_bg_feedback_unselected)
                selectionState[textView] = false
                // replace removes every occurrence of the label. For example, "Bad UI Slow" with
                // label "Slow" becomes "Bad UI " and is trimmed to "Bad UI". setText fires
                // afterTextChanged first, and that pass already drops the label from the map.
                edtPromt.setText(contentEdtPromt.replace(contentTextview, "").trim())
                selectedContentMap.remove(contentTextview)
            } else {
                textView.setBackgroundResource(com.rallelio.aiimage.R.drawable.custom_bg_feedback_selected)
                selectionState[textView] = true
                // Setting the text here fires the watcher before the label is added to the map on
                // the following lines, so the new label is not checked in that pass.
                val newContent = if (contentEdtPromt.isEmpty()) contentTextview
                else "$contentEdtPromt $contentTextview"
                edtPromt.setText(newContent.trim())
                selectedContentMap[contentTextview] = textView
            }

            // setText moves the cursor back to the start, so this puts it after the last character
            // and typing continues at the end.
            edtPromt.setSelection(edtPromt.text.length)
        }
    }

    private lateinit var binding: DialogFeedBackBinding
}
