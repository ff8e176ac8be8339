/*
 * Wraps the two network calls behind Result values so callers never see a thrown error except
 * coroutine cancellation in getQwenResult. Each method treats a non-successful response as a
 * failure, and any exception from the call or from reading the body becomes a failure too.
 */
package com.rallelio.aiimage.viewmodel

import com.rallelio.aiimage.di.ApiClientCreate1
import com.rallelio.aiimage.model.remote.request.QwenRequest
import com.rallelio.aiimage.model.remote.response.QwenResponse
import com.rallelio.aiimage.model.remote.response.QwenResponseNewId
import kotlin.coroutines.cancellation.CancellationException

class QwenRepository(
    private val apiClientCreate: ApiClientCreate1
) {
    suspend fun createChatId(): Result<QwenResponseNewId> {
        return try {
            val response = apiClientCreate.createQwenChatId()
            if (response.isSuccessful) {
                // An empty body makes the !! throw, and the catch below turns that into a failure
                // Result.
                Result.success(response.body()!!)
            } else Result.failure(Exception("Failed to create image"))

        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    /**
     * Sends the chat id and base64 image and returns the parsed response.
     */
    suspend fun getQwenResult(qwenRequest: QwenRequest): Result<QwenResponse> {
        return try {
            val response = apiClientCreate.createQwenImage(qwenRequest)
            if (response.isSuccessful) {
                Result.success(response.body()!!)
            } else Result.failure(Exception("Failed to create image"))

        } catch (e: Exception) {
            // Rethrowing cancellation lets the caller's coroutine stop rather than receive it as
            // an ordinary failure.
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }
}
