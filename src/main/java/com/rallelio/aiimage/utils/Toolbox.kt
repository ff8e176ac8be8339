package com.rallelio.aiimage.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface

object Toolbox {

    /** The largest size with the image's proportions that fits in maxWidth x maxHeight: [width, height]. */
    fun getNewSizeBtm(maxWidth: Int, maxHeight: Int, width: Int, height: Int): IntArray {
        val scale = minOf(maxWidth.toFloat() / width, maxHeight.toFloat() / height)
        return intArrayOf(maxOf(1, (width * scale).toInt()), maxOf(1, (height * scale).toInt()))
    }

    fun getResizedBitmap(bitmap: Bitmap, width: Int, height: Int, filter: Boolean): Bitmap =
        Bitmap.createScaledBitmap(bitmap, width, height, filter)

    /** Turns a photo upright by the rotation its EXIF data records; other images come back as they are. */
    fun rotateImageIfRequired(context: Context, uri: Uri, bitmap: Bitmap): Bitmap {
        val orientation = try {
            context.contentResolver.openInputStream(uri)?.use {
                ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            } ?: ExifInterface.ORIENTATION_NORMAL
        } catch (e: Exception) {
            ExifInterface.ORIENTATION_NORMAL
        }
        val degrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
