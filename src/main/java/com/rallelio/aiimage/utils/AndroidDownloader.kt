/*
 * Downloads remote files and saves bitmaps as images, and it builds cropped copies of bitmaps.
 * Remote URLs go to the system DownloadManager, which writes them into public Downloads. In-memory
 * bitmaps are encoded as PNG and written either to a plain file in Downloads or to MediaStore
 * images under Pictures. The two suspend variants write to MediaStore on the IO dispatcher and
 * post status notifications on channel image_download_channel, always with notification id 1. They
 * then report the result through onResult on the main dispatcher, and one of them writes in
 * 4096-byte chunks so it can report percentages. The crop helpers remove a fixed margin from every
 * side, and dpToPx converts a margin given in dp to pixels.
 */
package com.rallelio.aiimage.utils

import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.app.NotificationCompat
import com.rallelio.aiimage.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns as soon as the request is queued, because the system service does the transfer. The
 * saved name joins both arguments, so fileName "cat" and fileType "png" land at Downloads/cat.png,
 * and the system notification stays visible after completion.
 */
fun Context.downloadFile(url: String, fileName: String, fileType: String) {
    val request = DownloadManager.Request(Uri.parse(url))
        .setTitle(getString(R.string.abc_download))
        .setDescription(getString(R.string.abc_download_image) + " $fileName.$fileType")
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$fileName.$fileType")
        .setAllowedOverMetered(true)

    val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    // The download id returned by enqueue is discarded, so callers cannot later query or cancel
    // this download.
    downloadManager.enqueue(request)

    // The toast fires right after queueing, before any bytes arrive, so it does not mean the
    // download finished.
    showToast("Downloading $fileName.$fileType")
}


/**
 * Returns the written File, or null when opening or writing throws IOException.
 */
fun Context.saveBitmapToFile(bitmap: Bitmap, fileName: String): File? {
    val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    if (!directory.exists()) {
        directory.mkdirs() // Tạo thư mục nếu nó chưa tồn tại
    }

    // FileOutputStream opens without append, so an existing file with the same name is truncated
    // and overwritten; for example, "cat" becomes Downloads/cat.png.
    val file = File(directory, "$fileName.png")
    // If mkdirs above could not create the directory, the FileOutputStream constructor throws
    // FileNotFoundException, which is an IOException, so this path also ends in null.
    return try {
        // PNG is lossless, so the quality value 100 has no effect on the output.
        FileOutputStream(file).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.flush()
        }
        file
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

/**
 * This returns the content URI as a string, or null when the insert fails or writing throws
 * IOException. The file goes under Pictures while being registered in the Images collection.
 */
fun Context.saveBitmapToMediaStore(bitmap: Bitmap, fileName: String): String? {
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName.png")
        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES) // Lưu trong thư mục Pictures
    }

    val resolver = contentResolver
    // insert yields null when the provider cannot create the row, and the ?.let below then makes
    // the whole function return null.
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

    return uri?.let {
        try {
            // If openOutputStream returns null, the write block is skipped but the URI string is
            // still returned.
            resolver.openOutputStream(it)?.use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.flush()
            }
            it.toString() // Trả về URI đã lưu thành công
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}

/**
 * Delivers its result twice: onResult receives it on the main thread, and the same URI string or
 * null is then returned from the IO context.
 */
suspend fun Context.saveBitmapToMediaStoreWithNotification(
    bitmap: Bitmap,
    fileName: String,
    onResult: (Boolean, String?) -> Unit
): String? =
    withContext(Dispatchers.IO) {
        val notificationChannelId = "image_download_channel"
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not add a duplicate, so repeating this on every call is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                notificationChannelId,
                "Image Download",
                NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(channel)
        }

        // Create initial notification for download progress
        val notificationBuilder =
            NotificationCompat.Builder(this@saveBitmapToMediaStoreWithNotification, notificationChannelId)
                .setContentTitle(getString(R.string.abc_download))
                .setContentText(getString(R.string.abc_download_image))
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setOngoing(true)
        // Id 1 is shared with every later notify and cancel here and in the other overload. Each
        // new status replaces the previous one, and overlapping saves overwrite each other's
        // notification.
        notificationManager.notify(1, notificationBuilder.build())

        // Prepare the file to be saved
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName.png")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }

        val resolver = contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        if (uri != null) {
            try {
                resolver.openOutputStream(uri)?.use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    outputStream.flush()
                }

                // The callback runs on the main dispatcher, so the caller may touch UI inside it.
                // This block finishes before the URI is returned below.
                withContext(Dispatchers.Main) {
                    // Update notification for success
                    val doneNotificationBuilder =
                        NotificationCompat.Builder(this@saveBitmapToMediaStoreWithNotification, notificationChannelId)
                            .setContentTitle(getString(R.string.image_saved))
                            .setContentText(getString(R.string.your_image_has_been_successfully_saved))
                            .setSmallIcon(android.R.drawable.stat_sys_download_done)
                            .setOngoing(false)

                    notificationManager.notify(1, doneNotificationBuilder.build())

                    // Return success and URI
                    onResult(true, uri.toString())
                }
                uri.toString()
            } catch (e: IOException) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    // Update notification for save failure
                    val doneNotificationBuilder =
                        NotificationCompat.Builder(this@saveBitmapToMediaStoreWithNotification, notificationChannelId)
                            .setContentTitle(getString(R.string.error_saving_image))
                            .setContentText(getString(R.string.there_was_an_error_while_saving_your_image))
                            .setSmallIcon(android.R.drawable.stat_sys_download_done)
                            .setOngoing(false)

                    notificationManager.notify(1, doneNotificationBuilder.build())

                    // Return failure
                    onResult(false, null)
                }
                null
            }
        } else {
            // When the row could not be inserted, the in-progress notification is removed rather
            // than replaced by an error notification.
            withContext(Dispatchers.Main) {
                notificationManager.cancel(1)
                onResult(false, null)
            }
            null
        }
    }

/**
 * Works like the overload above but adds progress reporting. Unlike onResult, onProgress is
 * invoked on the IO dispatcher, so UI code inside it must switch threads itself.
 */
suspend fun Context.saveBitmapToMediaStoreWithNotification(
    bitmap: Bitmap,
    fileName: String,
    onProgress: (Int) -> Unit, // Progress callback
    onResult: (Boolean, String?) -> Unit
): String? =
    withContext(Dispatchers.IO) {
        val notificationChannelId = "image_download_channel"
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                notificationChannelId,
                "Image Download",
                NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(channel)
        }

        val notificationBuilder =
            NotificationCompat.Builder(this@saveBitmapToMediaStoreWithNotification, notificationChannelId)
                .setContentTitle(getString(R.string.abc_download))
                .setContentText("Saving image...")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setOngoing(true)
                .setProgress(100, 0, false)

        notificationManager.notify(1, notificationBuilder.build())

        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName.png")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }

        val resolver = contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        if (uri != null) {
            try {
                resolver.openOutputStream(uri)?.use { outputStream ->
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)

                    // Simulate progress during write
                    val totalBytes = byteArrayOutputStream.size().toFloat()
                    val byteArray = byteArrayOutputStream.toByteArray()
                    var writtenBytes = 0

                    val bufferSize = 4096 // Set buffer size for progress updates
                    // With 10000 encoded bytes the chunks are 4096, 4096 and 1808, and the
                    // reported progress is 40, 81 and 100. An empty array skips the loop, so no
                    // progress is reported.
                    for (i in byteArray.indices step bufferSize) {
                        val length = minOf(bufferSize, byteArray.size - i)
                        outputStream.write(byteArray, i, length)
                        outputStream.flush()
                        writtenBytes += length

                        // Update progress
                        val progress = (writtenBytes / totalBytes * 100).toInt()
                        onProgress(progress)

                        // Update notification with progress
                        notificationBuilder.setProgress(100, progress, false)
                        // The same builder is reused, so only the bar advances while the title and
                        // text stay. The final notification is built fresh and therefore has no
                        // bar.
                        notificationManager.notify(1, notificationBuilder.build())
                    }
                }

                withContext(Dispatchers.Main) {
                    // Update notification for success
                    val doneNotificationBuilder =
                        NotificationCompat.Builder(this@saveBitmapToMediaStoreWithNotification, notificationChannelId)
                            .setContentTitle(getString(R.string.image_saved))
                            .setContentText(getString(R.string.your_image_has_been_successfully_saved))
                            .setSmallIcon(android.R.drawable.stat_sys_download_done)
                            .setOngoing(false)

                    notificationManager.notify(1, doneNotificationBuilder.build())
                    onResult(true, uri.toString())
                }
                uri.toString()
            } catch (e: IOException) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    val doneNotificationBuilder =
                        NotificationCompat.Builder(this@saveBitmapToMediaStoreWithNotification, notificationChannelId)
                            .setContentTitle(getString(R.string.error_saving_image))
                            .setContentText(getString(R.string.there_was_an_error_while_saving_your_image))
                            .setSmallIcon(android.R.drawable.stat_sys_download_done)
                            .setOngoing(false)

                    notificationManager.notify(1, doneNotificationBuilder.build())
                    onResult(false, null) // Indicate failure
                }
                null
            }
        } else {
            withContext(Dispatchers.Main) {
                notificationManager.cancel(1)
                onResult(false, null) // Indicate failure
            }
            null
        }
    }


/**
 * The result is 2×margin smaller in each dimension, so width and height must exceed 2×margin or
 * createBitmap throws IllegalArgumentException. For example, 100×80 with marginPx 10.5 gives
 * margin 10 and an 80×60 result.
 */
fun cropBitmapWithMargin(
    bitmap: Bitmap,
    marginPx: Float,
    bottomRadiusPx: Float = 12f // Bo tròn phần dưới
): Bitmap {
    val margin = marginPx.toInt()

    // Cắt bitmap với viền
    val croppedRect = Rect(margin, margin, bitmap.width - margin, bitmap.height - margin)
    val croppedBitmap = Bitmap.createBitmap(croppedRect.width(), croppedRect.height(), Bitmap.Config.ARGB_8888)

    // Tạo canvas để vẽ ảnh cắt lên
    val canvas = Canvas(croppedBitmap)

    // Tạo đường cong bo tròn cho phần dưới
    val path = Path().apply {
        // Holds one x,y radius pair per corner in the order shown. The zero top pairs keep the top
        // corners square.
        val radii = floatArrayOf(
            0f, 0f,       // Top-left
            0f, 0f,       // Top-right
            bottomRadiusPx, bottomRadiusPx, // Bottom-right
            bottomRadiusPx, bottomRadiusPx  // Bottom-left
        )
        addRoundRect(
            RectF(0f, 0f, croppedRect.width().toFloat(), croppedRect.height().toFloat()),
            radii,
            Path.Direction.CW
        )
    }

    // Áp dụng bo tròn
    canvas.clipPath(path)
    // The clip must be set before drawing. The source and destination rectangles have equal size,
    // so pixels are copied 1:1 without scaling. Pixels cut off by the rounded corners stay
    // transparent, because a newly created ARGB_8888 bitmap starts fully transparent.
    canvas.drawBitmap(bitmap, croppedRect, Rect(0, 0, croppedRect.width(), croppedRect.height()), Paint())

    return croppedBitmap
}

/**
 * imagePath is a drawable resource id. decodeResource returns null when the resource cannot be
 * decoded, and reading width would then throw. Unlike cropBitmapWithMargin, no corners are rounded
 * here.
 */
fun cropImageWithMargin(context: Context, imagePath: Int, marginDp: Float): Bitmap {

    // Giải mã bitmap từ tài nguyên
     val originalBitmap = BitmapFactory.decodeResource(context.resources, imagePath)

    // Chuyển đổi DP sang PX
    val marginPx = dpToPx(context, marginDp)

    // Truncates toward zero, so 22.9 px becomes a 22 px margin on each side.
    val margin = marginPx.toInt()

    // Tính toán khu vực cần crop
    val croppedRect = Rect(
        margin,
        margin,
        originalBitmap.width - margin,
        originalBitmap.height - margin
    )

    // Tạo Bitmap mới
    val croppedBitmap = Bitmap.createBitmap(
        croppedRect.width(),
        croppedRect.height(),
        Bitmap.Config.ARGB_8888
    )

    // Tạo Canvas và vẽ Bitmap cắt
    val canvas = Canvas(croppedBitmap)
    canvas.drawBitmap(
        originalBitmap,
        croppedRect,
        Rect(0, 0, croppedRect.width(), croppedRect.height()),
        Paint()
    )

    return croppedBitmap
}

/**
 * Multiplies dp by the screen density without rounding; for example, 16 dp at density 2.75 gives
 * 44.0 px. Callers such as cropImageWithMargin truncate the result.
 */
fun dpToPx(context: Context, dp: Float): Float {
    val density = context.resources.displayMetrics.density
    return dp * density
}
