/*
 * Retrofit interface of suspend POST calls to the aiease paths: four send a request body to start
 * a job, and two post to get_task. Each returns Response, so a non-2xx status arrives as an
 * unsuccessful response rather than an exception.
 */
package com.rallelio.aiimage.di

import com.rallelio.aiimage.model.remote.request.EaseCreateRequest
import com.rallelio.aiimage.model.remote.request.EaseTaskRequest
import com.rallelio.aiimage.model.remote.request.EnhanceCreateRequest
import com.rallelio.aiimage.model.remote.request.EnhanceTaskRequest
import com.rallelio.aiimage.model.remote.request.ExtendRequest
import com.rallelio.aiimage.model.remote.request.RestoreCreateRequest
import com.rallelio.aiimage.model.remote.response.EaseCreateResponse
import com.rallelio.aiimage.model.remote.response.EaseTaskResponse
import com.rallelio.aiimage.model.remote.response.EnhanceCreateResponse
import com.rallelio.aiimage.model.remote.response.EnhanceTaskResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiClientCreate2 {

    @POST("aiease/t2i")
    suspend fun createImageEase(@Body request: EaseCreateRequest): Response<EaseCreateResponse>

    @POST("aiease/get_task")
    suspend fun getTaskEase(@Body request: EaseTaskRequest): Response<EaseTaskResponse>



    /**
     * Extend, enhance and restore all decode into EnhanceCreateResponse, unlike the text-to-image
     * call above.
     */
    @POST("aiease/ai-extender")
    suspend fun createImageExtender(@Body request: ExtendRequest): Response<EnhanceCreateResponse>

    @POST("aiease/enhance-photo")
    suspend fun applyEnhancePhoto(@Body request: EnhanceCreateRequest): Response<EnhanceCreateResponse>

    @POST("aiease/restore-photo")
    suspend fun applyRestorePhoto(@Body request: RestoreCreateRequest): Response<EnhanceCreateResponse>

    /**
     * Posts to the same path as getTaskEase; only the request and response types differ, so each
     * call decodes that endpoint's JSON into its own model.
     */
    @POST("aiease/get_task")
    suspend fun getTaskEnhancePhoto(@Body request: EnhanceTaskRequest): Response<EnhanceTaskResponse>
}
