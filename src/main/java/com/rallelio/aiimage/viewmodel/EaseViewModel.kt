/*
 * Drives an image-generation screen: a prompt is translated to English and checked for forbidden
 * keywords, and a create request then returns a session id that is polled until results arrive.
 * Results reach the UI through StateFlows: easeState carries loading, progress, errors and the
 * chosen image, and dataList carries the non-nsfw items. createImage hands the session to
 * getImages, which launches itself again every five seconds while the server answers pending.
 * collectJob holds the polling coroutine and errorJob holds the violation countdown, so
 * cancelCollect can stop both.
 */
package com.rallelio.aiimage.viewmodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ads.control.utils.SharedPreferencesUtils
import com.rallelio.aiimage.model.local.StyleInspiration
import com.rallelio.aiimage.model.local.StyleJsonItem
import com.rallelio.aiimage.model.local.StyleSeeAll
import com.rallelio.aiimage.model.remote.request.EaseCreateRequest
import com.rallelio.aiimage.model.remote.request.EaseTaskRequest
import com.rallelio.aiimage.model.remote.response.EaseItem
import com.rallelio.aiimage.trans.TranslateObjectNew
import com.rallelio.aiimage.utils.CheckPrompt

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class EaseViewModel(
    private val easeRepository: EaseRepository
) : ViewModel() {

    /**
     * Filled with only the items whose nsfw flag is false after a poll succeeds; onReAgainClicked
     * reads it to decide whether it can show another image without a new request.
     */
    private val _dataList = MutableStateFlow<List<EaseItem>>(emptyList())
    val dataList: StateFlow<List<EaseItem>> = _dataList

    /**
     * Each getImages call cancels this job and stores its own, so it always refers to the newest
     * poll.
     */
    private var collectJob: Job? = null
    /**
     * Holds the countdown started for a blocked prompt when check_safe_prompt is on; each new
     * violation replaces it.
     */
    private var errorJob: Job? = null
    /**
     * Reset to false whenever a poll succeeds and set to true after onReAgainClicked shows a
     * stored item, so each result set allows one switch before a new request.
     */
    private var isSecondItemShown = false



    /**
     * Replaces the list without touching isSecondItemShown, so onReAgainClicked can use a restored
     * list only while that flag is still false.
     */
    fun setDataList(listData : ArrayList<EaseItem>) {
        _dataList.value = listData
    }

    private val _easeState = MutableStateFlow(EaseState())
    val easeState: StateFlow<EaseState> = _easeState.asStateFlow()

    private val _styleJsonState = MutableStateFlow<List<StyleSeeAll.BodyItem>>(emptyList())
    val styleJsonState: StateFlow<List<StyleSeeAll.BodyItem>> = _styleJsonState.asStateFlow()

    /**
     * Loads the inspiration list from StyleJsonItem with the given context and publishes it to
     * styleInspirationState.
     */
    fun getStyleInspiration(context: Context) = viewModelScope.launch {
        _styleInspirationState.emit(StyleJsonItem.getStyleJson(context))
    }
    fun getStyleJson(context: Context) = viewModelScope.launch {
        // Keeps only BodyItem entries and drops any other StyleSeeAll element types.
        val list = StyleJsonItem.getStyleSeeAll(context).filterIsInstance<StyleSeeAll.BodyItem>()
        _styleJsonState.emit(list)
    }

    private val _styleInspirationState = MutableStateFlow<List<StyleInspiration>>(emptyList())
    val styleInspirationState: StateFlow<List<StyleInspiration>> = _styleInspirationState.asStateFlow()

    /**
     * Sets isLoading, translates the prompt from an auto-detected language to English, then checks
     * the English text. onResult receives the translated String when the prompt passes, or a List
     * of keywords when it is blocked, so callers must check the type.
     */
    fun checkPrompt(context: Context, txtPrompt: String, onResult: (Any) -> Unit) = viewModelScope.launch {
        _easeState.value = _easeState.value.copy(isLoading = true)
        TranslateObjectNew.translate(context, "auto", "en",
            txtPrompt, {
                val foundKeywords = findForbiddenKeywords(it)
                // When this remote flag is off, keywords are still searched for but ignored, and
                // every translated prompt passes.
                if (SharedPreferencesUtils.getRemoteBoolean("enable_check_safe_prompt")) {
                    if (foundKeywords.isEmpty()) {
                        onResult(it)
                        return@translate
                    } else {
                        // Dịch các từ khóa bị cấm sang ngôn ngữ đã chọn
                        val codeLangDisplay =
                            SharedPreferencesUtils.getString("code_lang_display_google", "")
                        // The display language saved under code_lang_display_google is the target,
                        // so blocked words come back both in English and in that language.
                        updateLiveData(context, foundKeywords, it, codeLangDisplay) { result ->
                            Log.d("TAG_DOANH_TV", "$result")
                            onResult(result)
                            // This second remote flag chooses between a timed countdown that ends
                            // in next_result and an immediate violation_policy error.
                            if (SharedPreferencesUtils.getRemoteBoolean("check_safe_prompt")) {
                                errorJob?.cancel()
                                errorJob = viewModelScope.launch(Dispatchers.Default) {
                                    // The range is inclusive: 11 ticks one second apart, progress
                                    // 0 to 100. This runs in viewModelScope, so clearing the
                                    // ViewModel, cancelCollect or the next check stops it.
                                    for (i in 0..10) {
                                        delay(1000L) // 1 giây
                                        _easeState.emit(
                                            _easeState.value.copy(
                                                isLoading = false,
                                                progress = i * 10
                                            )
                                        )
                                    }
                                    // Reached only if the loop finishes without being cancelled;
                                    // progress goes back to 0 along with the next_result error.
                                    _easeState.emit(
                                        _easeState.value.copy(
                                            isLoading = false,
                                            progress = 0,
                                            error = "next_result"
                                        )
                                    )
                                }
                            } else {
                                // Without the countdown, loading stops and the violation error is
                                // published in the same callback that handed the keywords to
                                // onResult.
                                _easeState.value =
                                    _easeState.value.copy(
                                        isLoading = false,
                                        error = "violation_policy"
                                    )
                            }
                            return@updateLiveData
                        }

                    }
                } else {
                    onResult(it)
                    return@translate
                }
            }, {
                // On translation failure the error is logged and published, which clears isLoading.
                Log.e("TAG_DOANH_TV", "checkPrompt: $it", )
                _easeState.value = _easeState.value.copy(isLoading = false, error = "Translation failed")

            }
        )
    }


    // Gộp các từ khóa bị cấm với bản dịch của chúng
    private fun updateLiveData(
        context: Context,
        foundKeywords: List<String>,
        text: String,
        lang: String, onResult: (Any) -> Unit
    ) {
        // Dịch lại phần badWords sang ngôn ngữ đã chọn
        TranslateObjectNew.translate(context, "en", lang, foundKeywords.joinToString(", "), {
            // Appends the translated pieces, split on ", ", to the English keywords. For example,
            // ["a", "b"] is sent as "a, b" and returned as "A, B", which gives ["a", "b", "A",
            // "B"]. A translation that drops the separator adds one joined element.
            val removeBadWords = foundKeywords + it.split(", ")
            onResult(removeBadWords)
        }, {
            Log.e("TAG_DOANH_TV", "Error")
            // If translation fails, only the English keywords are returned, so the prompt is still
            // blocked.
            onResult(foundKeywords)
        }
        )
    }

    // Tìm các cụm từ bị cấm trong văn bản
    private fun findForbiddenKeywords(inputText: String): List<String> {
        val foundKeywords = mutableListOf<String>()
        // Each keyword is escaped, wrapped in \b boundaries and matched ignoring case, so "cat"
        // matches "Cat here" but not "concat". Results keep the list's order, and a new Regex is
        // compiled for each keyword on every call.
        CheckPrompt.forbiddenKeywords.forEach { keyword ->
            if ( Regex(
                    "\\b${Regex.escape(keyword)}\\b",
                    RegexOption.IGNORE_CASE
                ).containsMatchIn(inputText)
            ) {
                foundKeywords.add(keyword)
            }
        }
        return foundKeywords
    }


    /**
     * Replaces the whole state, so any earlier image, error and progress fall back to EaseState's
     * defaults while the session is requested.
     */
    fun createImage(request: EaseCreateRequest) = viewModelScope.launch {
        Log.d("TAG_DOANH_TV", "createImage: Start")
        _easeState.emit(
            EaseState(
                isLoading = true
            )
        )
        val result = easeRepository.createImageEase(request)
        if (result.isSuccess) {
            val data = result.getOrThrow()
            if (data.success) {
                Log.d("TAG_DOANH_TV", "createImage: ${data.sessionId}")
                // getImages runs in its own job, so this coroutine ends while polling goes on.
                getImages(data.sessionId)
            } else {
                _easeState.emit(EaseState(isLoading = false, error = "Create request failed"))
            }
        }
        // A Result holds either a value or an exception, so this branch and the isSuccess branch
        // never both run; the exception's message, which may be null, becomes the error.
        result.exceptionOrNull()?.let {
            Log.e("TAG_DOANH_TV", "createImage: fail ${it.message}")
            _easeState.emit(
                EaseState(
                    isLoading = false,
                    error = it.message
                )
            )
        }
    }

    /**
     * Polls the task once per call and, on a pending answer, launches a fresh call, so the
     * coroutines form a chain with one of them live at a time.
     */
    private fun getImages(sessionId: String) {
        collectJob?.cancel()
        collectJob = viewModelScope.launch {
            try {
                // Read from the current state on each call, so repeated pending answers build on
                // the last emitted progress.
                var process: Int = easeState.value.progress
                val result = easeRepository.getTaskEase(EaseTaskRequest(sessionId))
                if (result.isSuccess) {
                    val data = result.getOrThrow()
                    // When the response reports no success, no state is emitted and no further
                    // poll is scheduled.
                    if (data.success) {
                        _dataList.emit(data.data.filter { item -> !item.nsfw })
                        isSecondItemShown = false // Initialize the flag when data is first loaded
                        // When every returned item is nsfw, imageResult falls back to a
                        // placeholder EaseItem built from -1 and empty strings.
                        _easeState.emit(
                            EaseState(
                                isLoading = false,
                                imageResult = data.data.filter { item -> !item.nsfw }.firstOrNull() ?: EaseItem(-1,false,"",""),// nếu nsfw là true thì không get từ đầu tiên
                                progress = 100,
                                data = data.data.filter { item -> !item.nsfw }
                            )
                        )
                        Log.d("TAG_DOANH_TV", "createImage: ${data.data.filter { item -> !item.nsfw }}")
                    }
                }
                result.exceptionOrNull()?.let { error ->
                    Log.e("TAG_DOANH_TV", "createImage: ${error.message}")
                    // Any message containing pending or not found, matched case-sensitively,
                    // counts as still running; any other error ends polling.
                    if (error.message?.contains("pending") == true || error.message?.contains("not found") == true) { // Bắt lỗi Not Found giống như Pending
                        Log.e("TAG_DOANH_TV", "getImages: $sessionId Pending")
                        // Progress rises by 10 per poll and is capped at 99, leaving 100 for a
                        // finished result, for example 0, 10, … 90, 99, 99.
                        process = minOf(process + 10, 99)
                        // A new EaseState holding only progress is built, so every other field,
                        // isLoading included, takes its default while polling.
                        _easeState.emit(
                            EaseState(
                                progress = process,
                            )
                        )
                        delay(5000L)
                        // This call cancels the job it runs in, which is already at its last step,
                        // and stores the new job in collectJob, so cancelCollect reaches the
                        // newest poll.
                        getImages(sessionId)
                    }
                    else {
                        // Unlike the pending path, this copies the state, so earlier data and
                        // imageResult stay alongside the error.
                        _easeState.emit(
                            _easeState.value.copy(
                                isLoading = false,
                                error = error.message ?: error.toString(),
                                progress = 0
                            )
                        )
                    }
                }
            } catch (e: CancellationException) {
                // Xử lý khi coroutine bị hủy
                Log.e("TAG_DOANH_TV", "getImages: Coroutine Cancelled", e)
            } catch (e: Exception) {
                // Xử lý lỗi không mong muốn
                Log.e("TAG_DOANH_TV", "getImages: Unexpected error", e)
            }
        }
    }
    /**
     * If a previous poll left more than one item and the extra one has not been shown, this plays
     * a five-second progress run and then shows a stored item instead of making a request;
     * otherwise it creates a new image.
     */
    fun onReAgainClicked(request: EaseCreateRequest) {
        viewModelScope.launch {
            if (dataList.value.size > 1 && !isSecondItemShown ) {
                var count = 0
                // Emits progress 0, 20, 40, 60 and 80 one second apart; 100 is never emitted, and
                // progress drops to 0 when the image is shown.
                while(count < 5) {
                    delay(1000L)
                    _easeState.emit(_easeState.value.copy(
                        isLoading = false,
                        progress = count * 20
                    ))
                    count++
                }

                // lastOrNull takes the final item, so with three stored items the third one is
                // shown.
                _easeState.emit(
                    _easeState.value.copy(
                        isLoading = false,
                        imageResult = dataList.value.lastOrNull(),
                        progress = 0,
                        data = dataList.value
                    )
                )
                // Set after the switch, so the next click falls through to createImage.
                isSecondItemShown = true
            } else {
                createImage(request)
            }
        }
    }


    /**
     * Clears progress, image and error but keeps data, unlike cancelCollect, which replaces the
     * whole state.
     */
    fun cleanProgress(){
        _easeState.value =
            _easeState.value.copy(
                isLoading = false,
                progress = 0,
                imageResult = null,
                error = null
            )
    }

    /**
     * Stops polling and any violation countdown but leaves dataList as it is.
     */
    fun cancelCollect() {
        collectJob?.cancel()
        collectJob = null
        errorJob?.cancel()
        errorJob = null
        _easeState.value = EaseState(isLoading = false)
    }

}
