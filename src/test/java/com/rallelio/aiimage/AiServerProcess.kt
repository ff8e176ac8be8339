package com.rallelio.aiimage

import com.rallelio.aiimage.di.BuildConfig
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.HttpURLConnection
import java.net.URL

/** Starts the AI server stand-in (stubs/server) once for the test run, on the port BuildConfig names. */
object AiServerProcess {
    /**
     * Robolectric loads this object once per sandbox (each graphics mode has its own), so the
     * server process is kept where every sandbox of the test JVM sees it.
     */
    private var process: Process?
        get() = System.getProperties()["aiimage.test.server"] as Process?
        set(value) {
            System.getProperties()["aiimage.test.server"] = value
        }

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

    /**
     * Runs the block while a failing server holds the port: it still translates, but every image
     * request answers 500. The stand-in comes back afterwards.
     */
    fun failImagesWhile(block: () -> Unit) {
        process?.destroy()
        process?.waitFor()
        val port = URL(BuildConfig.BASE_URL).port
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        failing.createContext("/") { exchange ->
            val translate = exchange.requestURI.path.startsWith("/translate_a/")
            val query = exchange.requestURI.rawQuery.orEmpty().substringAfter("q=", "").substringBefore("&")
            val text = URLDecoder.decode(query, "UTF-8").replace("\"", "\\\"")
            val body = (if (translate) "[[[\"$text\",\"$text\",null,null,1]],null,\"auto\"]"
                else "{\"success\":false,\"msg\":\"internal error\"}").toByteArray()
            exchange.sendResponseHeaders(if (translate) 200 else 500, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        failing.start()
        try {
            block()
        } finally {
            failing.stop(0)
            start()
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
