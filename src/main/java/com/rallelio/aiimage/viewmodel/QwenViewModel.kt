/*
 * Runs a two-step request and publishes its progress through qwenState. The bitmap is resized,
 * encoded to base64, and a chat id is requested; on success, that id and the image are sent to
 * fetch a text result. Every update replaces the whole QwenState, so a result and an error never
 * appear together. Only the second step's coroutine is kept in qwenJob, which is what cancelJob
 * stops.
 */
package com.rallelio.aiimage.viewmodel

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallelio.aiimage.model.remote.request.QwenRequest
import com.rallelio.aiimage.utils.Toolbox
import com.rallelio.aiimage.utils.encodeImageToBase64
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class QwenViewModel (private val qwenRepository: QwenRepository) : ViewModel() {
    /**
     * Private backing flow; observers get the read-only qwenState.
     */
    private val _qwenState = MutableStateFlow(QwenState())
    val qwenState: StateFlow<QwenState> = _qwenState.asStateFlow()

    /**
     * Holds only the result request from getQwenResult, not the coroutine started by createChatId.
     */
    private var qwenJob: Job? = null


    fun createChatId(resource: Bitmap) = viewModelScope.launch {
        _qwenState.value = QwenState(loading = true)
        val newSize = Toolbox.getNewSizeBtm(256, 256, resource.width, resource.height)
        val reBtm =  Toolbox.getResizedBitmap(resource, newSize[0], newSize[1], true)
        val base64Image = reBtm.encodeImageToBase64()

        val result = qwenRepository.createChatId()
        // A Result is either success or failure, so exactly one of these two blocks runs.
        result.getOrNull()?.let {
            if (it.status) {
                // Loading stays true here and is cleared when the result request writes its state.
                getQwenResult(it.uuid, base64Image)
            } else {
                _qwenState.value = QwenState(loading = false, error = "Chat id request failed")
            }
        }
        result.exceptionOrNull()?.let {
            _qwenState.value = QwenState(loading = false, error = it.message)
        }
    }

    private fun getQwenResult(uuid: String, base64Image: String) {
        // Cancels any earlier result request so only the newest one can write state.
        qwenJob?.cancel()
        val qwenRequest = QwenRequest(chat_id = uuid, base64 = base64Image)
        try {
            qwenJob = viewModelScope.launch {
                val result = qwenRepository.getQwenResult(qwenRequest)
                result.getOrNull()?.let {
                    if (it.status) {
                        _qwenState.value =
                            QwenState(promptResult = it.data)
                    } else {
                        _qwenState.value = QwenState(loading = false, error = "Result request failed")
                    }
                }
                // The repository rethrows cancellation, so a cancelled job ends without writing an
                // error state.
                result.exceptionOrNull()?.let {
                    Log.e("TAG_APP_DEV", "getImages: ${it.message}")
                    _qwenState.value = QwenState(loading = false, error = it.message)
                }
            }
        }catch (e: CancellationException) {
            Log.e("TAG_APP_DEV", "getImages: Coroutine Cancelled", e)
        } catch (e: Exception) {
            Log.e("TAG_APP_DEV", "getImages: Unexpected error", e)
        }
    }

    /**
     * If called while the chat id step is still running, that step can still launch a new result
     * request afterwards.
     */
    fun cancelJob(){
        qwenJob?.cancel()
    }

}
