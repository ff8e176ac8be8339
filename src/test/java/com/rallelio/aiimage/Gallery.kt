package com.rallelio.aiimage

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import com.yalantis.ucrop.UCrop
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Plays the phone's gallery and uCrop's screen: the person allows the permission, picks a photo
 * (a real PNG of the given size and colour) and crops it as it is.
 */
object Gallery {
    fun pick(host: AppHost, upload: View, width: Int, height: Int, color: Int = Color.RED) {
        shadowOf(host.app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        upload.performClick()
        host.idle(300)
        check(host.asked().action == Intent.ACTION_GET_CONTENT) { "no picker was asked for" }
        val photo = File(host.app.cacheDir, "photo-${System.nanoTime()}.png")
        photo.outputStream().use {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        host.answer(Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = host.asked()
        check(crop.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI) == Uri.fromFile(photo)) { "the crop was not asked for the picked photo" }
        val cropped = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        photo.copyTo(File(cropped.path!!))
        host.answer(Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped))
    }
}
