package com.rallelio.aiimage.di

object BuildConfig {
    /**
     * Compile-time constant, so every check on DEBUG is fixed at build time.
     */
    const val DEBUG: Boolean = true

    /**
     * The AI server the ApiClientCreate calls go to; the paths are relative, so it ends in "/".
     * Here it is the stand-in server on this machine (stubs/server), which also serves the enhance
     * and restore screens' sample pictures.
     */
    const val BASE_URL: String = "http://127.0.0.1:18765/"

    /** The host of the translation call (TranslateFreeTaskMultiThreadNew). */
    const val TRANSLATE_HOST: String = "http://127.0.0.1:18765"
}
