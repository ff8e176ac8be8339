/*
 * Binds the language pair and text at construction and runs them through
 * TranslateFreeTaskMultiThreadNew. The results are forwarded to a TranslateListenerNew. Each
 * translate call builds a new worker and stores it, so cancelTranslate can quit that worker's
 * thread. Apart from the empty-text error, which is raised on the caller's thread, callbacks
 * arrive on OkHttp's threads.
 */
package com.rallelio.aiimage.trans

import android.content.Context
import android.util.Log
import com.rallelio.aiimage.R

class TranslateNew(
    private val context: Context, source: String, target: String, textToTranslate: String?
) {
    private val textToTranslate = textToTranslate
    private val langFrom = source
    private val langTo = target
    /**
     * Holds only the most recent worker; each call replaces it, so cancelTranslate reaches only
     * the latest one.
     */
    private var translateFreeTaskMultiThread: TranslateFreeTaskMultiThreadNew? = null

    /**
     * offline has no effect; every call goes through transGoogleFree.
     */
    fun translate(offline: Boolean, translateListener: TranslateListenerNew) {
        transGoogleFree(translateListener)
    }

    /**
     * Same flow as transGoogleFree, but it delivers results to the onSuccess and onError lambdas
     * instead of a listener.
     */
    private fun translateNew(onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        if (textToTranslate.isNullOrEmpty()) {
            onError(context.getString(R.string.trans_error_commom))
        } else {
            translateFreeTaskMultiThread =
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

    private fun transGoogleFree(translateListener: TranslateListenerNew) {
        // Checked here as well, so an empty text reports its error at once without creating a
        // worker.
        if (textToTranslate.isNullOrEmpty()) {
            translateListener.translateError(context.getString(R.string.trans_error_commom))
        } else {
            translateFreeTaskMultiThread =
                TranslateFreeTaskMultiThreadNew(context, langFrom, langTo).also {
                    it.setDataTranslate(textToTranslate)
                    it.translateText(object : TranslateServiceListenerNew {
                        override fun translateSuccess(translatedText: String) {
                            translateListener.translateSuccess(translatedText)
                        }

                        override fun translateError(error: String) {
                            translateListener.translateError(error)
                        }
                    })
                }
        }
    }

    fun cancelTranslate() {
        // Any exception while quitting the thread is logged rather than rethrown, so callers may
        // cancel at any time.
        try {
            translateFreeTaskMultiThread?.cancelTranslate()
        } catch (e: Exception) {
            Log.e("Translate", "Error cancelling translation: ${e.message}")
        }
    }
}
