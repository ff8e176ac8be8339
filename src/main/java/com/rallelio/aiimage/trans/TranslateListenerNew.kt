/*
 * Receives the outcome of TranslateNew.translate: the translated text or an error message.
 */
package com.rallelio.aiimage.trans

interface TranslateListenerNew {
    fun translateSuccess(textTransObjects: String)
    fun translateError(error: String)
}
