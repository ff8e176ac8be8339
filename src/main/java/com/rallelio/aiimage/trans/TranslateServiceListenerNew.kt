/*
 * Callback through which TranslateFreeTaskMultiThreadNew reports the joined translated text or an
 * error message.
 */
package com.rallelio.aiimage.trans

interface TranslateServiceListenerNew {
    fun translateSuccess(textTransObjects: String)
    fun translateError(error: String)
}
