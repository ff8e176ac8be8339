package com.rallelio.aiimage

import android.view.View
import android.widget.TextView
import com.rallelio.aiimage.database.UserDatabase
import com.rallelio.aiimage.databinding.ActivityHistoryBinding
import com.rallelio.aiimage.model.local.ImageUser
import com.rallelio.aiimage.ui.HistoryActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    @Test
    fun theListShowsTheNewestFirstPurgesOldRowsAndDeletes() {
        val host = AppHost().launch()
        val main = FirstRun.walk(host)
        host.idle(1000)
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val now = System.currentTimeMillis()
        val db = UserDatabase.getInstance(host.app)
        runBlocking {
            db.insertImage(ImageUser(-1, "an old fox", "http://127.0.0.1:1/old.png", format.format(now - 8L * 24 * 3600 * 1000), 2, "1-1", 1))
            db.insertImage(ImageUser(-1, "a red fox", "http://127.0.0.1:1/a.png", format.format(now - 3600 * 1000), 2, "1-1", 1))
            db.insertImage(ImageUser(-1, "a blue bird", "http://127.0.0.1:1/b.png", format.format(now), 3, "16-9", 1))
        }

        main.findViewById<View>(R.id.btn_history).performClick()
        val history = host.waitFor(HistoryActivity::class.java)
        val binding = ActivityHistoryBinding.bind(history.findViewById(R.id.main))
        host.until { binding.rcvHistory.findViewHolderForAdapterPosition(0) != null }
        host.idle(500)
        val first = binding.rcvHistory.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("a blue bird", first.findViewById<TextView>(R.id.tv_enter_prompt).text.toString())
        assertEquals(listOf("a red fox", "a blue bird"), runBlocking { db.getAllImage().getOrThrow() }.map { it.prompt })

        first.findViewById<View>(R.id.rltRemove).performClick()
        host.idle(500)
        assertEquals(listOf("a red fox"), runBlocking { db.getAllImage().getOrThrow() }.map { it.prompt })
        assertEquals(View.GONE, binding.imgEmpty.visibility)
        val left = binding.rcvHistory.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("a red fox", left.findViewById<TextView>(R.id.tv_enter_prompt).text.toString())
    }
}
