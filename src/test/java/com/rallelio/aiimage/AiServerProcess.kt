package com.rallelio.aiimage

import com.rallelio.aiimage.di.BuildConfig
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Starts the AI server stand-in (stubs/server) once for the test run, on the port BuildConfig names. */
object AiServerProcess {
    private var process: Process? = null

    @Synchronized
    fun start() {
        if (process?.isAlive == true || answers()) return
        val port = URL(BuildConfig.BASE_URL).port.toString()
        val java = File(System.getProperty("java.home"), "bin/java").path
        process = ProcessBuilder(java, "-Djava.awt.headless=true", "stubs/server/AiServer.java", port)
            .redirectErrorStream(true)
            .redirectOutput(File("target/ai-server.log"))
            .start()
        Runtime.getRuntime().addShutdownHook(Thread { process?.destroy() })
        val deadline = System.currentTimeMillis() + 60000
        while (!answers()) {
            check(System.currentTimeMillis() < deadline && process!!.isAlive) { "the AI server stand-in did not start" }
            Thread.sleep(200)
        }
    }

    private fun answers(): Boolean = try {
        val connection = URL(BuildConfig.TRANSLATE_HOST + "/translate_a/single?q=ping").openConnection() as HttpURLConnection
        connection.connectTimeout = 500
        connection.responseCode == 200
    } catch (e: Exception) {
        false
    }
}
