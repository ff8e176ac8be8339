/*
 * Keeps the saved image history for the UI. getAllImageUser loads every stored ImageUser through
 * the database's Result-returning calls, deletes and hides entries whose seven-day window has run
 * out, and publishes the rest as an ImageUserState in a StateFlow. Add, update and delete each run
 * in viewModelScope and only log their outcome, so the flow changes only when getAllImageUser runs
 * again.
 */
package com.rallelio.aiimage.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallelio.aiimage.database.UserDatabase
import com.rallelio.aiimage.model.local.ImageUser
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Counts the whole days since createdAt, read as yyyy-MM-dd HH:mm:ss in the default locale, and
 * subtracts them from seven, never going below zero. An image created 3 days ago gives 4, one
 * created 6 days 23 hours ago gives 1 because toDays truncates, and one created 10 days ago gives
 * 0.
 */
fun getRemainingDays(createdAt: String): Int {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    // A null parse result yields -1, which the history filter does not count as expired.
    val createdDate = dateFormat.parse(createdAt) ?: return -1

    val currentDate = Calendar.getInstance().time
    val diffInMillis = currentDate.time - createdDate.time
    val daysPassed = TimeUnit.MILLISECONDS.toDays(diffInMillis).toInt()

    val remainingDays = 7 - daysPassed
    return remainingDays.coerceAtLeast(0)
}

class HistoryViewModel(
    private val database: UserDatabase
) : ViewModel() {
    private val _imageUser = MutableStateFlow(ImageUserState())
    val imageUser = _imageUser.asStateFlow()

    /** The photo last picked on the image tab, as a URI string. */
    var imageUri1: String? = null

    // Lấy toàn bộ dữ liệu
    fun getAllImageUser() = viewModelScope.launch {
        // Replacing the whole state drops any earlier data and error while loading.
        _imageUser.value = ImageUserState(isLoading = true)
        try {
            val result = database.getAllImage()
            if (result.isSuccess) {
                val allImage = result.getOrNull() ?: emptyList()
                // Zero covers every image seven or more days old, because negative counts were
                // clamped to zero.
                val sevenDayImage = allImage.filter { getRemainingDays(it.date) == 0 }
                for (image in sevenDayImage) {
                    // Each delete runs in its own coroutine and is not awaited, so the list below
                    // is published before those removals finish.
                    deleteImageUser(image.id)
                }
                val data = allImage.minus(sevenDayImage)
                _imageUser.value = ImageUserState(isLoading = false, data = data)
            }
            result.exceptionOrNull()?.let {
                Log.e("TAG_APP_DEV", "getAllImageUser: ${it.message}")
                _imageUser.value = ImageUserState(isLoading = false, error = it.message.toString())
            }
        } catch (e: Exception) {
            _imageUser.value = ImageUserState(isLoading = false, error = e.message.toString())
        }

    }

    // Xoá ảnh
    fun deleteImageUser(imageId: Int) = viewModelScope.launch {
        val result = database.removeImage(imageId)
        if (result.isSuccess) {
            val res = result.getOrNull() ?: -1
            Log.e("TAG_APP_DEV", "deleteImageUser: success")
        }
        result.exceptionOrNull()?.let {
            Log.e("TAG_APP_DEV", "deleteImageUser: ${it.message}")
        }
    }

    // Thêm ảnh
    fun addImageUser(imageUser: ImageUser) = viewModelScope.launch {
        val result = database.insertImage(imageUser)
        if (result.isSuccess) {
            val res = result.getOrNull() ?: -1
            Log.e("TAG_APP_DEV", "addImageUser: success")
        }
        result.exceptionOrNull()?.let {
            Log.e("TAG_APP_DEV", "addImageUser: ${it.message}")
        }
    }

    // Cập nhật ảnh
    fun updateImageUser(imageUser: ImageUser) = viewModelScope.launch {
        val result = database.updateImage(imageUser)
        if (result.isSuccess) {
            val res = result.getOrNull() ?: -1
            Log.e("TAG_APP_DEV", "updateImageUser: success")
        }
        result.exceptionOrNull()?.let {
            Log.e("TAG_APP_DEV", "updateImageUser: ${it.message}")
        }
    }

}
