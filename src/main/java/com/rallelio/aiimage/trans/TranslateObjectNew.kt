/*
 * One-shot helper that checks for empty text, runs a fresh TranslateFreeTaskMultiThreadNew, and
 * forwards its result to onSuccess or onError.
 */
package com.rallelio.aiimage.trans

import android.content.Context
import com.rallelio.aiimage.R

object TranslateObjectNew {
    fun translate(
        context: Context,
        langFrom: String,
        langTo: String,
        textToTranslate: String?,
        onSuccess:(String) -> Unit,
        onError:(String) -> Unit
    ) {
        if (textToTranslate.isNullOrEmpty()) {
            onError(context.getString(R.string.trans_error_commom))
        } else {
            // The worker is not kept, so this call cannot be cancelled; the worker quits its own
            // thread after reporting, and the callbacks run off the caller's thread.
            TranslateFreeTaskMultiThreadNew(context, langFrom, langTo).also {
                it.setDataTranslate(textToTranslate)
                it.translateText(object : TranslateServiceListenerNew {
                    override fun translateSuccess(textTransObjects: String) {
                        onSuccess(textTransObjects)
                    }

                    override fun translateError(error: String) {
                        onError(error)
                    }
                })
            }
        }
    }
}
