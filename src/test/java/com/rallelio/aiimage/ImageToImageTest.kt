package com.rallelio.aiimage

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.widget.ImageView
import com.rallelio.aiimage.database.UserDatabase
import com.rallelio.aiimage.databinding.FragmentImageToImageBinding
import com.rallelio.aiimage.ui.createimage.ImageResultActivity
import com.rallelio.aiimage.ui.createimage.ImageToImageFragment
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageToImageTest {
    @Test
    fun aPickedAndCroppedPhotoIsDescribedIntoThePromptAndGenerated() {
        AiServerProcess.start()
        val host = AppHost().launch()
        host.answeredByTest += UCropActivity::class.java.name
        val main = FirstRun.walk(host)
        host.idle(3000)
        main.findViewById<android.view.View>(R.id.bt_tab_image).performClick()
        host.idle(1000)
        val fragment = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as ImageToImageFragment
        val tab = FragmentImageToImageBinding.bind(fragment.requireView())

        // The person allows the permission, picks a photo in the gallery and crops it.
        shadowOf(host.app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        tab.btnUpload.performClick()
        host.idle(300)
        assertEquals(Intent.ACTION_GET_CONTENT, host.asked().action)
        val photo = File(host.app.cacheDir, "photo.png")
        photo.outputStream().use {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        host.answer(Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = host.asked()
        assertEquals(Uri.fromFile(photo), crop.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI))
        val cropped = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        photo.copyTo(File(cropped.path!!))
        host.answer(Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped))

        assertTrue(host.until(30000) { tab.edtProm.text!!.isNotEmpty() })
        assertTrue(tab.edtProm.text.toString(), tab.edtProm.text!!.startsWith("A wide picture of 256 x 170 pixels in red"))

        // A style, and with it the first ratio, is picked.
        tab.rcvChooseStyle.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        tab.btnGenerate.performClick()
        val result = host.waitFor(ImageResultActivity::class.java, 60000)
        val image = result.findViewById<ImageView>(R.id.img_result)
        assertTrue(host.until { image.drawable != null })
        val rows = runBlocking { UserDatabase.getInstance(host.app).getAllImage().getOrThrow() }
        assertEquals(1, rows.single().type)
        assertEquals(tab.edtProm.text.toString(), rows.single().prompt)
    }
}
