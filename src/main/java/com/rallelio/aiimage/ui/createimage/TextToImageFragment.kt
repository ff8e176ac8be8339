package com.rallelio.aiimage.ui.createimage

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun highlightForbiddenWords(
    context: Context,
    editText: EditText,
    fullText: String,
    forbiddenWords: List<String>,
) {
    // Runs on the main dispatcher because it writes to the EditText.
    CoroutineScope(Dispatchers.Main).launch {
        val spannable = SpannableString(fullText)

        forbiddenWords.forEach { word ->
            if (word.isBlank()) return@forEach
            var startIndex = fullText.indexOf(word, ignoreCase = true)
            while (startIndex >= 0) {
                val endIndex = startIndex + word.length
                spannable.setSpan(
                    ForegroundColorSpan(Color.RED),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Searching again from startIndex + 1 also finds overlapping matches. For example,
                // "aa" in "aaa" matches at 0 and at 1.
                startIndex = fullText.indexOf(word, startIndex + 1, ignoreCase = true)
            }
        }
        editText.setText(spannable)
        // setText moves the cursor to the start, so this places it back at the end of the text.
        editText.setSelection(spannable.toString().length)
    }
}
