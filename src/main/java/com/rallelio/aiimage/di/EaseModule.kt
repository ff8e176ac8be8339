/*
 * Declares the Koin definitions for networking, the history database, repositories and view
 * models. Each single is created once, on first request, and then shared, while each viewModel
 * entry gives every owner its own instance.
 */
package com.rallelio.aiimage.di

import com.rallelio.aiimage.database.UserDatabase
import com.rallelio.aiimage.viewmodel.BaseAiEaseViewModel
import com.rallelio.aiimage.viewmodel.EaseRepository
import com.rallelio.aiimage.viewmodel.EaseViewModel
import com.rallelio.aiimage.viewmodel.EnhanceRepository
import com.rallelio.aiimage.viewmodel.HistoryViewModel
import com.rallelio.aiimage.viewmodel.QwenRepository
import com.rallelio.aiimage.viewmodel.QwenViewModel
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object EaseModule {

    /** The HTTP side: OkHttp (logging bodies while DEBUG), Retrofit with Gson, and both API clients. */
    val loggingModule = module {
        single {
            OkHttpClient.Builder()
                .addInterceptor(HttpLoggingInterceptor().apply {
                    // BASIC logs only request and response lines, and only in debug builds;
                    // release builds log nothing.
                    level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BASIC else HttpLoggingInterceptor.Level.NONE
                })
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()
        }
        // get() here resolves the OkHttpClient single above, so every call shares its 60-second
        // timeouts.
        single {
            Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL)
                .client(get())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        // Both clients come from the same Retrofit instance, so they share its base URL, HTTP
        // client and Gson converter.
        single { get<Retrofit>().create(ApiClientCreate1::class.java) }
        single { get<Retrofit>().create(ApiClientCreate2::class.java) }
    }

    /** The history database, the repositories and the view models built on them. */
    val databaseModule = module {
        // androidContext() is the context given to Koin at start-up.
        single { UserDatabase.getInstance(androidContext()) }
        // Each get() resolves the constructor argument from the loaded definitions. Lookups happen
        // when an object is first requested, so the order of definitions does not matter.
        single { EaseRepository(get()) }
        single { EnhanceRepository(get()) }
        single { QwenRepository(get()) }
        viewModel { EaseViewModel(get()) }
        viewModel { BaseAiEaseViewModel(get()) }
        viewModel { QwenViewModel(get()) }
        viewModel { HistoryViewModel(get()) }
    }
}
