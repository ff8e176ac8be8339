/*
 * Shows one generated image and lets the user regenerate it, edit its prompt, upscale it,
 * download, share or report it, with rewarded or interstitial ads gating most actions for non-pro
 * users. onCreate reads the launching intent in one of two modes: a result mode, which takes an
 * EaseItem and its EaseCreateRequest, or an error mode, which takes only a prompt and a style id.
 * Generation and enhancement results come back through two view-model state flows collected in
 * observeData. A new result is either drawn in place or sent to ImageResultEnhanceActivity, and
 * each success is saved to history through HistoryViewModel. The Glide-loaded bitmap is kept in
 * imageBitmap because the upscale buttons send it to the enhance request.
 */
package com.rallelio.aiimage.ui.createimage

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.ads.control.AdsApplication
import com.ads.control.activity.BaseAdsActivity
import com.ads.control.admob.AdmobHelp
import com.ads.control.customview.DialogUtil
import com.ads.control.utils.SharedPreferencesUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.rallelio.aiimage.R
import com.rallelio.aiimage.adapter.UpScaleButtonAdapter
import com.rallelio.aiimage.databinding.ActivityImageResultBinding
import com.rallelio.aiimage.dialog.ChooseStyleDialog
import com.rallelio.aiimage.dialog.DialogDownload
import com.rallelio.aiimage.dialog.DialogEditPrompt
import com.rallelio.aiimage.dialog.DialogFeedback
import com.rallelio.aiimage.dialog.GenerateDialog
import com.rallelio.aiimage.dialog.LoadingDialog
import com.rallelio.aiimage.dialog.RemoveLogoDialog
import com.rallelio.aiimage.model.local.ImageUser
import com.rallelio.aiimage.model.local.StyleJsonItem
import com.rallelio.aiimage.model.local.StyleSeeAll
import com.rallelio.aiimage.model.remote.request.EaseCreateRequest
import com.rallelio.aiimage.model.remote.request.EnhanceCreateRequest
import com.rallelio.aiimage.model.remote.response.EaseItem
import com.rallelio.aiimage.ui.ImageViewDetailActivity
import com.rallelio.aiimage.ui.enhnace.ImageResultEnhanceActivity
import com.rallelio.aiimage.utils.showToast
import com.rallelio.aiimage.viewmodel.BaseAiEaseViewModel
import com.rallelio.aiimage.viewmodel.EaseViewModel
import com.rallelio.aiimage.viewmodel.HistoryViewModel
import com.permissionx.guolindev.PermissionX

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import org.koin.androidx.viewmodel.ext.android.viewModel

class ImageResultActivity : BaseAdsActivity() {
    private val binding by lazy { ActivityImageResultBinding.inflate(layoutInflater) }
    private val historyViewModel: HistoryViewModel by viewModel()
    private val viewModel: EaseViewModel by viewModel()
    /**
     * True when the screen was opened with "is_error". In that case imageRequest stays null,
     * because only the result branch of setUpImageResult reads it.
     */
    private var isError = false
    private var dialogDownload: DialogDownload? = null
    /**
     * Origin URL of the image now shown. setImageResultResponse sets it, and download, share,
     * detail view and enhance all use it.
     */
    var resultImage: String = ""

    /**
     * Read once, when the activity is built. Each later call to setImageResultResponse restores
     * the logo overlay from this value, not from a fresh pro check.
     */
    private var isShowLogo = !SharedPreferencesUtils.isPro()
    /**
     * Comes from the "image_request" extra. Regenerate and edit reuse its size and style, so the
     * new image keeps the first one's aspect and style.
     */
    var imageRequest: EaseCreateRequest? = null
    lateinit var dialogLoading: LoadingDialog
    lateinit var dialogLoadingEnhance: LoadingDialog

    private var adapterScale: UpScaleButtonAdapter? = null
    /**
     * Upscale factor last chosen, taken from the adapter's items 2 and 4. It is passed on to the
     * enhance screen and stored in history.
     */
    var size = 2
    var categoryName = "general"

    private var collectJob: Job? = null
    private val aieViewModel: BaseAiEaseViewModel by viewModel()
    private var imageBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that it is already in place while the base activity is
        // created.
        isHideNavigationBar = true
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        if (!isShowLogo) {
            binding.bgLogo.visibility = View.GONE
        } else {
            binding.bgLogo.visibility = View.VISIBLE
        }
        // setUpImageResult runs first because it fills btnProm. setUpEditProm then creates its
        // dialog with that prompt as the starting text. observeData must run before any state
        // arrives, since it initialises the lateinit loading dialogs.
        setUpImageResult()
        setUpEditProm()
        setUpEventClick()
        observeData()
        setUpViewScale()

        AdmobHelp.getInstance()
            .loadNative(
                this,
                SharedPreferencesUtils.getRemoteInt("margin_native_distance")
            )
    }

    private fun setUpViewScale(){
        // Each tap records the factor, moves the selection to the tapped item and starts an
        // enhance request with categoryName and the bitmap from the last successful Glide load.
        // The outcome arrives through aiEaseState in observeData.
        adapterScale = UpScaleButtonAdapter(this, mutableListOf(2, 4)){current, size1 ->
            size = size1
            adapterScale?.updateItem(current)
            Log.e("TAG_DOANH_TV", "setUpViewScale: $resultImage", )
            val enhanceRequest = EnhanceCreateRequest(categoryName, size1, listOf())
            aieViewModel.createEnhancePhoto(enhanceRequest, imageBitmap!!)
        }
        // Two columns, so the two scale buttons sit side by side in a single row.
        val grid = GridLayoutManager(this, 2)
        binding.rcvChooseScale.layoutManager = grid
        binding.rcvChooseScale.adapter = adapterScale
    }



    /**
     * Wires every button. Regenerate and download are direct for pro users. Otherwise they first
     * pass through an offer dialog and a rewarded ad, and they continue only when the reward
     * callback reports true.
     */
    private fun setUpEventClick() {
        binding.btnRegenerate.setOnClickListener {
            if (SharedPreferencesUtils.isPro()){
                // checkPrompt answers with a String when the prompt is accepted, and that string
                // becomes the new request's prompt. It answers with a List when it found forbidden
                // words, and those words are then marked in red in btnProm. Any other type is
                // ignored.
                viewModel.checkPrompt(this, binding.btnProm.text.toString()) { result ->
                    when (result) {
                        is String -> {
                            val request = EaseCreateRequest(result,
                                imageRequest?.size!!,
                                imageRequest?.style!!
                            )
                            viewModel.onReAgainClicked(request)
                        }

                        is List<*> -> {
                            val forbiddenWordsList = result.filterIsInstance<String>() // lấy list từ Any
                            highlightForbiddenWords(
                                this,
                                binding.btnProm,
                                binding.btnProm.text.toString(),
                                forbiddenWordsList
                            )
                        }

                        else -> {
                        }
                    }
                }

            }else{
                // Same prompt check as the pro branch, but it runs only after GenerateDialog's
                // action and a rewarded ad that paid out.
                val dialog = GenerateDialog(this, {
                    AdmobHelp.getInstance().showReward(this){reward ->
                        if (reward){
                            viewModel.checkPrompt(this, binding.btnProm.text.toString()) { result ->
                                when (result) {
                                    is String -> {
                                        val request = EaseCreateRequest(result,
                                            imageRequest?.size!!,
                                            imageRequest?.style!!
                                        )
                                        viewModel.onReAgainClicked(request)
                                    }

                                    is List<*> -> {
                                        val forbiddenWordsList = result.filterIsInstance<String>() // lấy list từ Any
                                        highlightForbiddenWords(
                                            this,
                                            binding.btnProm,
                                            binding.btnProm.text.toString(),
                                            forbiddenWordsList
                                        )
                                    }

                                    else -> {
                                    }
                                }
                            }

                        }
                    }
                })
                dialog.show()
            }
        }
        binding.btnDownload.setOnClickListener {
            // From API 33 the request is for the notification permission; before that it is for
            // storage write access.
            val permissionsToRequest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.POST_NOTIFICATIONS
            } else {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
            PermissionX.init(this)
                .permissions(
                    permissionsToRequest,
                )
                .request { allGranted, grantedList, deniedList ->
                    // On API 33+ saving needs no permission, so a denied notification permission
                    // only leaves the progress notification out.
                    if (allGranted || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        downloadImage()
                    } else {
                        // Only reachable below API 33, so the storage permission is the one named
                        // in the settings prompt.
                        showPermissionDeniedListDialog(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    }
                }
        }

        binding.btnReport.setOnClickListener {
            // After feedback is handed off, the report button and its label are hidden. A later
            // setImageResultResponse shows them again.
            val dialogFb = DialogFeedback(this, {
                feedBack(it)
                setFeedbackVisibility(false)
            })
            dialogFb.show()
        }
        binding.btnShare.setOnClickListener {
            shareImage()
        }

        binding.bgLogo.setOnClickListener {
            if (binding.bgLogo.visibility == View.VISIBLE){
                // Only the overlay is hidden. The next setImageResultResponse shows it again while
                // isShowLogo is true, and the detail screen receives the overlay's current state.
                RemoveLogoDialog(this, {
                    AdmobHelp.getInstance().showReward(this) { reward ->

                        if (reward) {
                            binding.bgLogo.visibility = View.GONE
                        }
                    }
                }).show()
            }
        }

        binding.imgResult.setOnClickListener {
            // The detail screen opens only from the interstitial's completion callback. It gets
            // the origin URL and whether the logo overlay is visible at that moment.
            AdmobHelp.getInstance().showInterstitialAd {
                val agrs = Intent(this, ImageViewDetailActivity::class.java)
                agrs.putExtra("is_show_logo", binding.bgLogo.visibility == View.VISIBLE)
                agrs.putExtra("result_image", resultImage)
                startActivity(agrs)
            }
        }
    }

    /**
     * Builds an email with the remote-config feedback address, the help title as subject and the
     * user's text as body. It first aims the intent at one mail package. If startActivity throws,
     * for example because that app is missing, it falls back to a plain-text chooser.
     */
    private fun feedBack(data: String) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
                .putExtra(
                    Intent.EXTRA_EMAIL, arrayOf(
                        SharedPreferencesUtils.getRemoteString("email_feedback")
                    )
                )
                .putExtra(
                    Intent.EXTRA_SUBJECT,
                    resources.getString(R.string.menu_help_title)
                )
                .putExtra(
                    Intent.EXTRA_TEXT, data
                )
                .setType("text/html")
                .setPackage("com.google.android.gm")
            // Each time this class launches an outside screen (mail, settings), it calls
            // setDontShopAdsTempOutSite(true) on the app-open manager, when one exists.
            startActivity(intent)
            val appOpenManager = AdsApplication.getInstance().appOpenManager
            appOpenManager?.setDontShopAdsTempOutSite(true)

        } catch (ex: Exception) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent
                .putExtra(
                    Intent.EXTRA_EMAIL, arrayOf(
                        SharedPreferencesUtils.getRemoteString("email_feedback")
                    )
                )
                .putExtra(
                    Intent.EXTRA_SUBJECT,
                    resources.getString(R.string.menu_help_title)
                )
                .putExtra(
                    Intent.EXTRA_TEXT, data
                )

            startActivity(
                Intent.createChooser(
                    intent, resources.getString(
                        R.string.menu_help_title
                    )
                )
            )
            val appOpenManager = AdsApplication.getInstance().appOpenManager
            appOpenManager?.setDontShopAdsTempOutSite(true)
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap, so the user has to pick either
     * settings or cancel. The denied permission names are joined with ", " into the message.
     */
    private fun showPermissionDeniedListDialog(deniedList: List<String>) {
        AlertDialog.Builder(this, R.style.MyCustomDialogTheme)
            .setTitle(R.string.permissions_required_title)
            .setMessage(
                getString(
                    R.string.permissions_required_message,
                    deniedList.joinToString(", ") { it } // list các quyền bị từ chối
                )
            )
            .setPositiveButton(R.string.go_to_settings) { _, _ ->
                openAppSettings()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Builds a "package:<this app>" URI so that settings opens this app's details page.
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
        val appOpenManager = AdsApplication.getInstance().appOpenManager
        appOpenManager?.setDontShopAdsTempOutSite(true)
    }

    private fun downloadImage() {
        // Pro users reach DialogDownload at once. Others reach it only after ChooseStyleDialog's
        // ad action and a granted reward. Either way the dialog is told whether the logo overlay
        // is visible now, so a logo removed by reward carries over.
        if (SharedPreferencesUtils.isPro()){
            DialogDownload(this, resultImage, binding.bgLogo.visibility == View.VISIBLE, lifecycleScope).show()
        }else{
            val chooseStyleDialog = ChooseStyleDialog(this, 6, onClickAds = {
                AdmobHelp.getInstance().showReward(this){ reward ->
                    if (reward) {
                        DialogDownload(this, resultImage, binding.bgLogo.visibility == View.VISIBLE, lifecycleScope).show()
                    }
                }
            })
            chooseStyleDialog.show()
        }
    }

    /**
     * Shares a text message with the app name and its store page, and appends the image URL to the
     * chooser title. Any exception while building or starting the share is ignored.
     */
    private fun shareImage() {
        try {
            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                val appName = getString(R.string.app_name)
                var shareMessage = "\n" + appName + "\n\n"
                shareMessage =
                    """${shareMessage}https://play.google.com/store/apps/details?id=$packageName"""
                putExtra(Intent.EXTRA_TEXT, shareMessage)
                startActivity(
                    Intent.createChooser(
                        this,
                        getString(R.string.share_image) + " " + resultImage
                    )
                )
            }
        } catch (e: java.lang.Exception) {
        }
    }

    private fun observeData() {
        // Cancelling a loading dialog stops the matching view model's collection and resets the
        // bar to 0, so the next run starts from empty.
        dialogLoading = LoadingDialog(this) {
            viewModel.cancelCollect()
            dialogLoading.setProgressDialog(0)
        }
        dialogLoadingEnhance = LoadingDialog(this){
            aieViewModel.cancelCollect()
            dialogLoadingEnhance.setProgressDialog(0)
        }
        lifecycleScope.launch {
            // collectLatest drops work for an older state when a newer one arrives. The branches
            // are checked in a fixed order (loading, result, error, progress), so a state carrying
            // both a result and progress is treated as a result.
            viewModel.easeState.collectLatest { state ->
                if (state.isLoading) {
                    dialogLoading.show()
                } else if (state.imageResult != null) {
                    viewModel.cleanProgress()
                    dialogLoading.setProgressDialog(0)
                    dialogLoading.dismiss()

                    // A finished run that returned no items relaunches this activity in error mode
                    // with the current prompt and style, after an interstitial. The current screen
                    // stays on the back stack.
                    if (state.data.isEmpty()){
                        AdmobHelp.getInstance().showInterstitialAd {
                            val agrs = Intent(this@ImageResultActivity, ImageResultActivity::class.java)
                            agrs.putExtra("is_error", true)
                            agrs.putExtra("text_prompt", binding.btnProm.text.toString())
                            agrs.putExtra("style_id", imageRequest?.style)
                            startActivity(agrs)
                        }
                    }else {
                        setImageResultResponse(state.imageResult!!)
                        // History timestamps use the "yyyy-MM-dd HH:mm:ss" pattern in the device
                        // locale. The record keeps the prompt text, origin URL, request style and
                        // size, and type 1.
                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val currentTime = sdf.format(System.currentTimeMillis())
                        historyViewModel.addImageUser(
                            ImageUser(
                                -1,
                                binding.btnProm.text.toString(),
                                state.imageResult!!.origin,
                                currentTime,
                                imageRequest?.style!!,
                                imageRequest?.size!!,
                                1
                            )
                        )
                    }
                } else if (state.error != null) {
                    dialogLoading.dismiss()
                    dialogLoading.setProgressDialog(0)
                    viewModel.cleanProgress()

                    // "next_result" relaunches this screen in error mode, the same as an empty
                    // result. "violation_policy" only shows the policy toast. Any other error text
                    // gets the generic processing-error toast.
                    if (state.error == "next_result" && (state.error!!.isNotEmpty())){
                        AdmobHelp.getInstance().showInterstitialAd {
                            val agrs = Intent(this@ImageResultActivity, ImageResultActivity::class.java)
                            agrs.putExtra("is_error", true)
                            agrs.putExtra("text_prompt", binding.btnProm.text.toString())
                            agrs.putExtra("style_id", imageRequest?.style!!)
                            startActivity(agrs)
                        }
                    }else if (state.error == "violation_policy" && (state.error!!.isNotEmpty())){
                        showToast(this@ImageResultActivity, getString(R.string.report_valid))
                    }else{
                        showToast(this@ImageResultActivity, getString(R.string.error_process_image))
                    }
                } else if (state.progress > 0){
                    dialogLoading.setProgressDialog(state.progress)
                }
            }
        }
        lifecycleScope.launch {
            aieViewModel.aiEaseState.collectLatest { state ->
                if (state.isLoading) {
                    // While the enhance is loading, the progress is pushed into the dialog on each
                    // emission, so the bar follows the state without a separate branch.
                    dialogLoadingEnhance.show()
                    dialogLoadingEnhance.setProgressDialog(state.progress)
                } else if (state.error != null) {
                    // Enhance errors only close the dialog; no message is shown.
                    dialogLoadingEnhance.dismiss()
                } else if (state.data != null) {
                    dialogLoadingEnhance.dismiss()
                    aieViewModel.cleanProgress()
                    dialogLoadingEnhance.setProgressDialog(0)
                    // After the interstitial, the enhance screen receives the enhanced item,
                    // category, scale, source URL and is_sample=true. A history entry of type 2 is
                    // then written with the source URL in the first text field.
                    AdmobHelp.getInstance().showInterstitialAd {
                        val intent = Intent(this@ImageResultActivity, ImageResultEnhanceActivity::class.java)
                        intent.putExtra("image_result_last", state.data as Parcelable)
                        intent.putExtra("type_image", categoryName)
                        intent.putExtra("size_image", size)
                        intent.putExtra("image_path", resultImage)
                        intent.putExtra("is_sample", true)
                        startActivity(intent)
                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val currentTime = sdf.format(System.currentTimeMillis())
                        historyViewModel.addImageUser(
                            ImageUser(
                                -1,
                                resultImage,
                                state.data!!.origin,
                                currentTime,
                                size,
                                categoryName,
                                2
                            )
                        )
                    }
                }
            }
        }


    }

    /**
     * The prompt dialog is created once, so its initial text is whatever btnProm held during
     * onCreate. Confirming writes the new text into btnProm and, after the same pro/reward gate as
     * regenerate, sends a fresh createImage rather than onReAgainClicked.
     */
    private fun setUpEditProm() {
        val dialogEditPrompt = DialogEditPrompt(this, binding.btnProm.text.toString(), {
            binding.btnProm.text = it

            if (SharedPreferencesUtils.isPro()){
                // An empty prompt never reaches checkPrompt; the user only gets the prompt guide
                // toast.
                if (binding.btnProm.text.toString().isNotEmpty()) {
                    viewModel.checkPrompt(this, binding.btnProm.text.toString()) { result ->
                        when (result) {
                            is String -> {
                                val request = EaseCreateRequest(
                                    result,
                                    imageRequest?.size!!,
                                    imageRequest?.style!!
                                )
                                viewModel.createImage(request)

                            }

                            is List<*> -> {
                                val forbiddenWordsList =
                                    result.filterIsInstance<String>() // lấy list từ Any
                                highlightForbiddenWords(
                                    this,
                                    binding.btnProm,
                                    binding.btnProm.text.toString(),
                                    forbiddenWordsList
                                )
                            }

                            else -> {
                            }
                        }
                    }
                } else {
                    showToast(this, getString(R.string.enter_prompt_guide))
                }
            }else{
                val dialog = GenerateDialog(this, {
                    AdmobHelp.getInstance().showReward(this){reward ->
                        if (reward) {
                            if (binding.btnProm.text.toString().isNotEmpty()) {
                                viewModel.checkPrompt(this, binding.btnProm.text.toString()) { result ->
                                    when (result) {
                                        is String -> {
                                            val request = EaseCreateRequest(
                                                result,
                                                imageRequest?.size!!,
                                                imageRequest?.style!!
                                            )
                                            viewModel.createImage(request)
                                        }

                                        is List<*> -> {
                                            val forbiddenWordsList =
                                                result.filterIsInstance<String>() // lấy list từ Any
                                            highlightForbiddenWords(
                                                this,
                                                binding.btnProm,
                                                binding.btnProm.text.toString(),
                                                forbiddenWordsList
                                            )
                                        }

                                        else -> {
                                        }
                                    }
                                }
                            } else {
                                showToast(this, getString(R.string.enter_prompt_guide))
                            }
                        }
                    }
                })
                dialog.show()
            }
        }, lifecycleScope)
        binding.btnProm.setOnClickListener {
            dialogEditPrompt.show()
        }
    }

    /**
     * Marks every case-insensitive occurrence of each forbidden word in red and replaces the
     * view's text with the styled copy. For "Kill the kill" and ["kill"], the spans cover 0..4 and
     * 9..13, and the third search, from 10, returns -1.
     */
    fun highlightForbiddenWords(
        context: Context,
        editText: TextView,
        fullText: String,
        forbiddenWords: List<String> // ví dụ: listOf("fight", "kill", "good")
    ) {
        // The work is launched on the main dispatcher in its own scope, so the text changes after
        // this function returns. That scope is not tied to the activity's lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            val spannable = SpannableString(fullText)

            for (word in forbiddenWords) {
                // Blank entries are skipped, so an empty or space-only word never marks any text.
                if (word.isBlank()) continue

                val startIndex = fullText.indexOf(word, ignoreCase = true)
                var currentIndex = startIndex

                while (currentIndex >= 0) {
                    val endIndex = currentIndex + word.length

                    spannable.setSpan(
                        ForegroundColorSpan(Color.RED),
                        currentIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Tìm lần xuất hiện tiếp theo
                    currentIndex = fullText.indexOf(word, currentIndex + 1, ignoreCase = true)
                }
            }

            editText.text = spannable
        }
    }

    /**
     * Used only in result mode. It shows the style name whose id matches imageRequest.style and
     * puts the request prompt into btnProm. If no style matches, tvContentStyle is left unchanged.
     */
    private fun setUpView() {
        binding.btnBack.setOnClickListener {
            finish()
        }
        StyleJsonItem.getStyleSeeAll(this).forEach {
            when (it) {
                is StyleSeeAll.BodyItem -> {
                    if (imageRequest !=null && imageRequest?.style == it.styleJsonItem.id) {
                        binding.tvContentStyle.text = it.styleJsonItem.style
                    }
                }

                else -> {}
            }
        }
        binding.btnProm.text = imageRequest?.prompt
    }

    private fun setUpImageResult() {
        isError = intent.getBooleanExtra("is_error", false)
        if (isError) {
            setViewImageError()
        } else {
            // This local name hides the resultImage field. The field is set from it later, inside
            // setImageResultResponse.
            val resultImage = intent.getParcelableExtra<EaseItem>("image_result_last")
            imageRequest = intent.getParcelableExtra<EaseCreateRequest>("image_request")
            val list = intent.getParcelableArrayListExtra<EaseItem>("list_data")
            setUpView()
            if (list != null) {
                // Any "list_data" items are passed on to the view model. The ease flow compares
                // its data against them when deciding whether a result was empty.
                viewModel.setDataList(list)
            }
            val size = imageRequest?.size
            val params = binding.imgResult.layoutParams as ConstraintLayout.LayoutParams
            if (size != null) {
                // Request sizes use a dash and ConstraintLayout ratios use a colon, so "9-16"
                // becomes "9:16". Unknown sizes and a missing request both fall back to "1:1".
                params.dimensionRatio = when (size) {
                    "1-1" -> "1:1"
                    "2-3" -> "2:3"
                    "4-3" -> "4:3"
                    "3-2" -> "3:2"
                    "3-4" -> "3:4"
                    "5-4" -> "5:4"
                    "9-16" -> "9:16"
                    "4-5" -> "4:5"
                    "16-9" -> "16:9"
                    else -> "1:1"
                }
            }else {
                params.dimensionRatio = "1:1"
            }
            binding.imgResult.layoutParams = params
            // Result mode requires the "image_result_last" extra.
            setImageResultResponse(resultImage!!)
        }
    }

    private fun setViewImageError() {
        val text = intent.getStringExtra("text_prompt")
        // Reads the style id as an Int with default 0. Only a style whose id equals that value
        // gets its name shown.
        val styleId = intent.getIntExtra("style_id", 0)
        binding.btnProm.text = text
        StyleJsonItem.getStyleSeeAll(this).forEach {
            when (it) {
                is StyleSeeAll.BodyItem -> {
                    if (styleId == it.styleJsonItem.id) {
                        binding.tvContentStyle.text = it.styleJsonItem.style
                    }
                }

                else -> {}
            }
        }
        // Glide is given the no-image drawable as the error image for imgResult, and the shimmer
        // is stopped, because no result will load in this mode.
        Glide.with(this)
            .load("")
            .error(R.drawable.ic_no_image_drawble).into(binding.imgResult)
        binding.sfrLoading.stopShimmer()
        // The policy dialog cannot be dismissed by back or an outside tap. Its only button closes
        // the screen.
        DialogUtil.Builder(this)
            .title(getString(R.string.error_policy_title))
            .content(getString(R.string.error_policy_content))
            .doneText(getString(R.string.regenaral_image))
            .canceledOnTouchOutside(false)
            .cancelable(false)
            .onDone {
                finish()
            }
            .show()
    }

    private fun setFeedbackVisibility(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.btnReport.visibility = visibility
        binding.tvReport.visibility = visibility
    }

    /**
     * Resets the view for a new result: it stores the URL, shows the report controls, starts the
     * shimmer, restores the logo from isShowLogo and warns when the item is flagged nsfw. It then
     * loads the image as a Bitmap.
     */
    fun setImageResultResponse(resultUrl: EaseItem) {
        resultImage = resultUrl.origin
        setFeedbackVisibility(true)
        binding.sfrLoading.startShimmer()
        if (!isShowLogo) {
            binding.bgLogo.visibility = View.GONE
        } else {
            binding.bgLogo.visibility = View.VISIBLE
        }
        if (resultUrl.nsfw) {
            showToast(this, getString(R.string.report_valid))
        }
        Glide.with(this)
            .asBitmap()
            .load(resultUrl.origin)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?){
                    // The bitmap is kept for the upscale buttons, which send it with each enhance
                    // request.
                    imageBitmap = resource
                    binding.imgValid.visibility = View.GONE
                    binding.sfrLoading.stopShimmer()
                    binding.sfrLoading.visibility = View.GONE
                    if (!isShowLogo) {
                        binding.bgLogo.visibility = View.GONE
                    } else {
                        binding.bgLogo.visibility = View.VISIBLE
                    }
                    binding.ctlSize.visibility = View.VISIBLE
                    // Shows the decoded pixel size, for example "1024x1536px" for a 1024-wide,
                    // 1536-tall bitmap.
                    binding.tvSizeOriTitle.text = "${resource.width}x${resource.height}px"

                    binding.imgResult.setImageBitmap(resource)
                    setFeedbackVisibility(true)
                }

                // Nothing is released here, so imageBitmap and the view keep the last bitmap after
                // the target is cleared.
                override fun onLoadCleared(placeholder: Drawable?) {}
                // A failed load shows the invalid-image view and hides the logo, the size panel
                // and the report controls. imageBitmap keeps whatever was loaded before.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    binding.imgValid.visibility = View.VISIBLE
                    binding.sfrLoading.stopShimmer()
                    binding.sfrLoading.visibility = View.GONE
                    binding.bgLogo.visibility = View.GONE
                    binding.ctlSize.visibility = View.GONE
                    setFeedbackVisibility(false)
                }
            })
    }


}
