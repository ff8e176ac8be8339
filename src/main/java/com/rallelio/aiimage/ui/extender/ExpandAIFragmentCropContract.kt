/*
 * Turns the first of a list of image URIs into a uCrop editing screen and maps that screen's
 * result back to a single URI. createIntent writes the crop to a timestamped JPEG in the app
 * cache, and parseResult returns that file's URI on success or Uri.EMPTY when the user cancels or
 * no intent comes back, so callers must check for EMPTY.
 */
package com.rallelio.aiimage.ui.extender

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import com.yalantis.ucrop.UCrop
import java.io.File

class ExpandAIFragmentCropContract : ActivityResultContract<List<Uri>, Uri>() {
    override fun createIntent(context: Context, input: List<Uri>): Intent {
        // Only the first URI is read, so an empty list throws IndexOutOfBoundsException.
        val sourceUri: Uri = input[0]
        val destinationUri: Uri = Uri.fromFile(
            File(
                context.cacheDir,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) "CropImageName_" + System.currentTimeMillis() + ".jpeg" else "CropImageName_" + System.currentTimeMillis() + ".jpeg"
            )
        )

        val options = UCrop.Options()
        options.setCompressionFormat(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(100)
        // Free-style crop lets the user drag the frame to any aspect ratio instead of a fixed one.
        options.setFreeStyleCropEnabled(true)
        options.setToolbarColor(Color.parseColor("#ffffff"))
        options.setStatusBarColor(Color.parseColor("#ffffff"))
        options.setActiveWidgetColor(Color.parseColor("#2F8DFE"))

        return UCrop.of(sourceUri, destinationUri)
            .withOptions(options)
            .getIntent(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri {
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            UCrop.getOutput(intent)!!
        } else {
            Uri.EMPTY
        }
    }
}
