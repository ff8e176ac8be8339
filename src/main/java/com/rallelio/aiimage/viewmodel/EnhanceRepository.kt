package com.rallelio.aiimage.viewmodel

import com.rallelio.aiimage.di.ApiClientCreate2
import com.rallelio.aiimage.model.remote.request.EnhanceCreateRequest
import com.rallelio.aiimage.model.remote.request.EnhanceTaskRequest
import com.rallelio.aiimage.model.remote.request.ExtendRequest
import com.rallelio.aiimage.model.remote.request.RestoreCreateRequest
import com.rallelio.aiimage.model.remote.response.EnhanceCreateResponse
import com.rallelio.aiimage.model.remote.response.EnhanceTaskResponse

/** Enhance, extend and restore share one task endpoint; each result is polled the same way. */
class EnhanceRepository(
    private val apiClientCreate: ApiClientCreate2
) {
    suspend fun applyEnhancePhoto(request: EnhanceCreateRequest): Result<EnhanceCreateResponse> =
        call { apiClientCreate.applyEnhancePhoto(request) }

    suspend fun applyExtendPhoto(request: ExtendRequest): Result<EnhanceCreateResponse> =
        call { apiClientCreate.createImageExtender(request) }

    suspend fun applyRestorePhoto(request: RestoreCreateRequest): Result<EnhanceCreateResponse> =
        call { apiClientCreate.applyRestorePhoto(request) }

    /** A task that reports success false fails with its msg, e.g. "pending". */
    suspend fun getTaskEnhance(request: EnhanceTaskRequest): Result<EnhanceTaskResponse> =
        call { apiClientCreate.getTaskEnhancePhoto(request) }.mapCatching {
            if (!it.success) throw Exception(it.msg ?: "task failed")
            it
        }
}
