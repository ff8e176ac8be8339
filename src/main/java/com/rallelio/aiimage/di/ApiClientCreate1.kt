/*
 * Retrofit interface of two suspend POST calls, resolved against the client's base URL; each
 * returns Response, so non-2xx statuses come back without throwing.
 */
package com.rallelio.aiimage.di

import com.rallelio.aiimage.model.remote.request.QwenRequest
import com.rallelio.aiimage.model.remote.response.QwenResponse
import com.rallelio.aiimage.model.remote.response.QwenResponseNewId
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiClientCreate1 {

    /**
     * Sends no request body.
     */
    @POST("qwenlm/new")
    suspend fun createQwenChatId(): Response<QwenResponseNewId>

    @POST("qwenlm/i2t")
    suspend fun createQwenImage(@Body request: QwenRequest): Response<QwenResponse>


}
