package com.rallelio.aiimage

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.ads.control.activity.SelectLanguageStart
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start in its host (README): launches the app from its manifest, goes through the
 * first-run screens when they show, prints the screen reached and saves it as target/screen.png.
 * Not part of the test suite: run it with `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val host = AppHost().launch()
        host.idle(8000)
        if (host.top is SelectLanguageStart) FirstRun.walk(host)
        host.idle(2000)
        val screen = host.top!!
        val file = save(screen, File("target/screen.png"))
        println("Reached ${screen.javaClass.name}; its window is saved in ${file.absolutePath}")
    }

    companion object {
        fun save(activity: Activity, file: File): File {
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(maxOf(1, view.width), maxOf(1, view.height), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return file
        }
    }
}
