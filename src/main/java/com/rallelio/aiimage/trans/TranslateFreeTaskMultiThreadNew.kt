/*
 * Translates one stored string by sending a GET request to a translation host and joining the
 * translated segments from its JSON reply. Callers set the text with setDataTranslate and then
 * call translateText, which starts a HandlerThread and posts the request onto it. OkHttp then
 * delivers the reply on its own callback threads. Each outcome (empty text, network failure,
 * non-success status, unparsable reply or success) reports to the listener, if one is given. Every
 * path after the request calls cancelTranslate, which quits the thread held in the shared
 * handlerThread field.
 */
package com.rallelio.aiimage.trans

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.rallelio.aiimage.R
import java.io.IOException
import java.net.URLEncoder
import com.rallelio.aiimage.di.BuildConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray

class TranslateFreeTaskMultiThreadNew(
    private val context: Context, private val source: String, private val target: String,
) {
    /**
     * Set by translateText and cleared by cancelTranslate; it is null before any request and after
     * cancellation.
     */
    private var handlerThread: HandlerThread? = null
    private var textToTranslate: String? = null

    fun setDataTranslate(textToTranslate: String?) {
        this.textToTranslate = textToTranslate
    }

    fun translateText(translateSuccessListener: TranslateServiceListenerNew?) {
        // Null and empty text both end here with the generic error, before any thread or network
        // call is made.
        if (textToTranslate.isNullOrEmpty()) {
            translateSuccessListener?.translateError(context.getString(R.string.trans_error_commom))
            return
        }

        // Create a new HandlerThread
        handlerThread = HandlerThread("ApiHandlerThread").apply {
            start()
        }

        // Create a Handler using the HandlerThread's Looper
        Handler(handlerThread!!.looper).post {
            val client = OkHttpClient()
            // Percent-encodes the text so spaces and symbols survive as the q parameter; for
            // example "a b" becomes "a+b".
            val query = URLEncoder.encode(textToTranslate.toString(), "UTF-8")
            // The source and target codes go in as sl and tl, and the text goes in as q.
            val request: Request =
                Request.Builder().addHeader("Content-Type", "application/json").url(
                    "${BuildConfig.TRANSLATE_HOST}/translate_a/single?client=gtx&sl=$source&tl=$target&dt=t&ie=UTF-8&oe=UTF-8&q=$query"
                ).build()

            // Execute the API call asynchronously
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    translateSuccessListener?.translateError(context.getString(R.string.trans_error_commom))
                    cancelTranslate()
                }

                override fun onResponse(call: Call, response: Response) {
                    // use closes the response on every branch, including the early return from the
                    // catch.
                    response.use {
                        if (!response.isSuccessful) {
                            translateSuccessListener?.translateError(context.getString(R.string.trans_error_commom))
                            cancelTranslate()
                        } else {
                            var translateData = ""
                            val jsonString: String? = response.body?.string()
                            try {
                                // Expects element 0 to be an array of segments, each an array
                                // whose first item is translated text; for example [[["A
                                // ","x"],["B","y"]]] yields "A B".
                                val jsonArray = JSONArray(jsonString)
                                val firstNestedArray = jsonArray.getJSONArray(0)
                                for (i in 0 until firstNestedArray.length()) {
                                    val translation = firstNestedArray.getJSONArray(i)
                                    // Empty segment arrays are skipped rather than failing the
                                    // whole parse.
                                    if (translation.length() > 0) {
                                        translateData += translation.get(0)
                                    }
                                }
                            } catch (e: Exception) {
                                translateSuccessListener?.translateError(context.getString(R.string.trans_error_commom))
                                cancelTranslate()
                                return
                            }
                            translateSuccessListener?.translateSuccess(translateData)
                            cancelTranslate()
                        }
                    }
                }
            })
        }
    }

    /**
     * quitSafely lets messages already due finish; the null-safe call and reset make repeated
     * calls do nothing.
     */
    fun cancelTranslate() {
        handlerThread?.quitSafely()
        handlerThread = null
    }
}
