/*
 * Runs remote AI image jobs (enhance, extend, restore) and exposes their progress as one
 * observable EnhanceState. Each create method sets loading, sends a copy of the request whose
 * image list holds only the Base64-encoded bitmap, and on an accepted reply passes the session id
 * to getImages. getImages polls the task every five seconds until a result, a hard error or 20
 * retries. Only one poll runs at a time, because each new poll cancels the previous collectJob.
 * cleanProgress resets the state and cancelCollect stops polling.
 */
package com.rallelio.aiimage.viewmodel

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallelio.aiimage.model.remote.request.EnhanceCreateRequest
import com.rallelio.aiimage.model.remote.request.EnhanceTaskRequest
import com.rallelio.aiimage.model.remote.request.ExtendRequest
import com.rallelio.aiimage.model.remote.request.RestoreCreateRequest
import com.rallelio.aiimage.utils.encodeImageToBase64
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * All three create flows share the same state and the same poller, so starting a new job replaces
 * the polling of any earlier job.
 */
class BaseAiEaseViewModel(
    private val repository: EnhanceRepository
) : ViewModel() {

    /**
     * Every update uses copy on the current value, so fields not named in a change keep their
     * previous values.
     */
    private val _aiEaseState = MutableStateFlow(EnhanceState())
    val aiEaseState: StateFlow<EnhanceState> = _aiEaseState.asStateFlow()

    /**
     * Holds the single active poll; null when none has started or after cancelCollect.
     */
    private var collectJob: Job? = null

    fun createEnhancePhoto(
        request: EnhanceCreateRequest,
        bitmap: Bitmap
    ) = viewModelScope.launch {
        // Loading is set before encoding and the network call, so the UI can react before the slow
        // work begins.
        _aiEaseState.value = _aiEaseState.value.copy(isLoading = true)
        Log.d("TAG_AI_EASE", "createImage: Start")
        launch {
            // The copied request's images list is replaced by exactly one Base64 string, so any
            // images already in the caller's request are not sent.
            repository.applyEnhancePhoto(
                request.copy(
                    images = listOf(
                        bitmap.encodeImageToBase64()
                    )
                )
            )
                .onSuccess { response ->
                    if (response.success == true) {
                        // isLoading stays true here; polling clears it when it finishes.
                        getImages(response.sessionId)
                    } else {
                        // Covers a success flag of false and also a null one, since only an exact
                        // true continues.
                        _aiEaseState.value = _aiEaseState.value.copy(
                            isLoading = false,
                            error = "Create request failed"
                        )
                    }
                }
                .onFailure { error ->
                    Log.e("TAG_AI_EASE", "createImage: fail ${error.message}")
                    // A transport or parsing failure ends the job at once with no polling.
                    _aiEaseState.value = _aiEaseState.value.copy(
                        isLoading = false,
                        error = error.message
                    )
                }
        }
    }

    /**
     * Same flow as enhance, but routed through applyExtendPhoto; its result is still polled
     * through getTaskEnhance.
     */
    fun createExtendPhoto(
        request: ExtendRequest,
        bitmap: Bitmap
    ) = viewModelScope.launch {
        _aiEaseState.value = _aiEaseState.value.copy(isLoading = true)
        Log.d("TAG_AI_EASE", "createImage: Start")
        launch {
            repository.applyExtendPhoto(
                request.copy(
                    images = listOf(
                        bitmap.encodeImageToBase64()
                    )
                )
            )
                .onSuccess { response ->
                    if (response.success == true) {
                        getImages(response.sessionId)
                    } else {
                        _aiEaseState.value = _aiEaseState.value.copy(
                            isLoading = false,
                            error = "Create request failed"
                        )
                    }
                }
                .onFailure { error ->
                    Log.e("TAG_AI_EASE", "createImage: fail ${error.message}")
                    _aiEaseState.value = _aiEaseState.value.copy(
                        isLoading = false,
                        error = error.message
                    )
                }
        }
    }

    /**
     * Overload of createEnhancePhoto selected by the RestoreCreateRequest type; it calls
     * applyRestorePhoto but polls the same way.
     */
    fun createEnhancePhoto(
        request: RestoreCreateRequest,
        bitmap: Bitmap
    ) = viewModelScope.launch {
        _aiEaseState.value = _aiEaseState.value.copy(isLoading = true)
        Log.d("TAG_AI_EASE", "createImage: Start")
        launch {
            repository.applyRestorePhoto(
                request.copy(
                    images = listOf(
                        bitmap.encodeImageToBase64()
                    )
                )
            )
                .onSuccess { response ->
                    if (response.success == true) {
                        getImages(response.sessionId)
                    } else {
                        _aiEaseState.value = _aiEaseState.value.copy(
                            isLoading = false,
                            error = "Create request failed"
                        )
                    }
                }
                .onFailure { error ->
                    Log.e("TAG_AI_EASE", "createImage: fail ${error.message}")
                    _aiEaseState.value = _aiEaseState.value.copy(
                        isLoading = false,
                        error = error.message
                    )
                }
        }
    }

    private fun getImages(sessionId: String) {
        // Cancelling first keeps two loops from writing the shared state at once.
        collectJob?.cancel()

        // Polls the task until a result arrives, a hard error occurs or the retry limit is hit
        collectJob = viewModelScope.launch {
            // Progress continues from whatever value is in the state, so a value left over from an
            // earlier job carries into this one unless cleanProgress ran.
            var currentProgress = _aiEaseState.value.progress
            var isLoading = true
            var retryCount = 0
            // With a five-second delay per retry, 20 retries allow about 100 seconds of waiting.
            val maxRetries = 20

            try {
                // isActive lets cancellation stop the loop between requests.
                while (isActive && isLoading && retryCount < maxRetries) {
                    repository.getTaskEnhance(
                        request = EnhanceTaskRequest(
                            sessionId = sessionId
                        )
                    )
                        .onSuccess { response ->
                            if (response.success) {
                                // Takes only the first result; an empty or null list stores null
                                // data but still reports progress 100.
                                val item = response.data?.firstOrNull()
                                _aiEaseState.value = _aiEaseState.value.copy(
                                    isLoading = false,
                                    data = item,
                                    progress = 100
                                )
                                Log.d("TAG_AI_EASE", "createImage: $item")
                                isLoading = false
                            } else {
                                // A reply with success false counts as a retry but leaves progress
                                // unchanged.
                                retryCount++
                                delay(5000L)
                            }
                        }
                        .onFailure { error ->
                            Log.e("TAG_AI_EASE", "createImage: ${error.message}")
                            val errorMsg = error.message

                            // Only messages containing "pending" or "not found" mean the task is
                            // not ready yet; any other failure is final.
                            if (errorMsg?.contains("pending") == true || errorMsg?.contains("not found") == true) {
                                // Each not-ready reply adds 10 but is capped at 99, so 100 only
                                // comes from success. For example, 90 becomes 99, and 99 stays 99.
                                currentProgress = minOf(currentProgress + 10, 99)
                                _aiEaseState.value = _aiEaseState.value.copy(
                                    isLoading = true,
                                    progress = currentProgress
                                )
                                retryCount++
                                delay(5000L)
                            } else {
                                // Progress resets to 0 so the UI does not show a partial bar next
                                // to the error.
                                _aiEaseState.value = _aiEaseState.value.copy(
                                    isLoading = false,
                                    error = error.message,
                                    progress = 0
                                )
                                isLoading = false
                            }
                        }
                }
                // Reached only when the loop ran out of retries without a result or a final error.
                if (isLoading && retryCount >= maxRetries) {
                    _aiEaseState.value = _aiEaseState.value.copy(
                        isLoading = false,
                        error = "Task timed out",
                        progress = 0
                    )
                }
            } catch (e: CancellationException) {
                // Cancellation from a newer poll or from cancelCollect is logged and does not
                // change the state.
                Log.e("TAG_AI_EASE", "getImages: Coroutine Cancelled", e)
            } catch (e: Exception) {
                Log.e("TAG_AI_EASE", "getImages: Unexpected error", e)
            }
        }
    }

    fun cleanProgress() {
        // Returns the state to its idle values, so the next job's progress starts from 0.
        _aiEaseState.value = _aiEaseState.value.copy(
            progress = 0,
            data = null,
            error = null,
            isLoading = false
        )
    }

    /**
     * Stops polling and clears loading, but progress, data and error keep their last values.
     */
    fun cancelCollect() {
        collectJob?.cancel()
        collectJob = null
        _aiEaseState.value = _aiEaseState.value.copy(isLoading = false)
    }
}
