package com.rallelio.aiimage.di

object BuildConfig {
    /**
     * Compile-time constant, so every check on DEBUG is fixed at build time.
     */
    const val DEBUG: Boolean = true
}
