package com.rallelio.aiimage.viewmodel

import com.rallelio.aiimage.di.ApiClientCreate2
import com.rallelio.aiimage.model.remote.request.EaseCreateRequest
import com.rallelio.aiimage.model.remote.request.EaseTaskRequest
import com.rallelio.aiimage.model.remote.response.EaseCreateResponse
import com.rallelio.aiimage.model.remote.response.EaseTaskResponse
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

class EaseRepository(
    private val apiClientCreate: ApiClientCreate2
) {
    suspend fun createImageEase(request: EaseCreateRequest): Result<EaseCreateResponse> =
        call { apiClientCreate.createImageEase(request) }.mapCatching {
            if (!it.success) throw Exception("create failed")
            it
        }

    /**
     * A task still running answers with an error body saying "pending" or "not found", which the
     * view model reads as "poll again".
     */
    suspend fun getTaskEase(request: EaseTaskRequest): Result<EaseTaskResponse> =
        call { apiClientCreate.getTaskEase(request) }.mapCatching {
            if (!it.success) throw Exception("task failed")
            it
        }
}

/**
 * Wraps a call in a Result: a non-2xx answer fails with its error body (or its code), and network
 * or parsing errors fail with their own message.
 */
internal suspend fun <T> call(request: suspend () -> Response<T>): Result<T> {
    return try {
        val response = request()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            Result.success(body)
        } else {
            val error = response.errorBody()?.string()
            Result.failure(Exception(if (error.isNullOrEmpty()) "HTTP ${response.code()}" else error))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(Exception(e.message ?: e.toString(), e))
    }
}
