/*
 * Shows an AI restore or recolor result next to its source image and lets the user regenerate it,
 * upscale it, pick and crop a new image, download, share, report it, and hide the logo overlay.
 * Intent extras feed setUpImageResult, which loads the source bitmap with Glide and passes the
 * given result to setImageResultResponse. Every later request goes through
 * aieViewModel.createEnhancePhoto, and observeData collects aiEaseState to show progress, record
 * history and either redraw this screen or open ImageResultEnhanceActivity. The handlers share
 * imageBitmap, imagePath, resultImage, size and isNextScale. onCreate has to register the result
 * launchers, which setUpSelectUpdate does, and create dialogLoading, which observeData does,
 * before any click or state emission can reach them.
 */
package com.rallelio.aiimage.ui.restore

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.ads.control.AdsApplication
import com.ads.control.activity.BaseAdsActivity
import com.ads.control.admob.AdmobHelp
import com.ads.control.utils.SharedPreferencesUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.rallelio.aiimage.R
import com.rallelio.aiimage.adapter.UpScaleButtonAdapter
import com.rallelio.aiimage.databinding.ActivityImageResultRestoreBinding
import com.rallelio.aiimage.dialog.ChooseStyleDialog
import com.rallelio.aiimage.dialog.DialogDownload
import com.rallelio.aiimage.dialog.DialogFeedback
import com.rallelio.aiimage.dialog.GenerateDialog
import com.rallelio.aiimage.dialog.LoadingDialog
import com.rallelio.aiimage.dialog.RemoveLogoDialog
import com.rallelio.aiimage.model.local.ImageUser
import com.rallelio.aiimage.model.remote.request.EnhanceCreateRequest
import com.rallelio.aiimage.model.remote.request.RestoreCreateRequest
import com.rallelio.aiimage.model.remote.response.EaseItem
import com.rallelio.aiimage.ui.enhnace.ImageResultEnhanceActivity
import com.rallelio.aiimage.viewmodel.BaseAiEaseViewModel
import com.rallelio.aiimage.viewmodel.HistoryViewModel
import com.permissionx.guolindev.PermissionX
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ImageResultRestoreActivity : BaseAdsActivity() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy {
        ActivityImageResultRestoreBinding.inflate(layoutInflater)
    }
    private val historyViewModel: HistoryViewModel by viewModel()
    private val aieViewModel: BaseAiEaseViewModel by viewModel()

    /**
     * Source bitmap sent with every request. It is replaced by the initial Glide load, by a
     * finished crop, and by the bitmap that imgResult.loadImages hands back after each result is
     * shown.
     */
    private var imageBitmap: Bitmap? = null
    /**
     * Origin of the result currently shown, empty until the first result arrives. It is used for
     * download, the share chooser title, history entries and the image_path extra of the scale
     * screen.
     */
    private var resultImage: String = ""
    /**
     * Computed once per instance. Rewarded logo removal hides bgLogo without changing this flag,
     * so the next setImageResultResponse shows the logo again.
     */
    private var isShowLogo = !SharedPreferencesUtils.isPro()
    /**
     * From the restore_type extra, empty when absent. It picks the label text and is the type sent
     * in every RestoreCreateRequest.
     */
    private var restoreType: String = ""
    /**
     * Either the image_path extra or, after a crop, the crop output Uri as a string.
     * setImageResultResponse requires it to be non-null.
     */
    private var imagePath: String? = null
    private var adapterScale: UpScaleButtonAdapter? = null
    /**
     * Scale factor used in enhance requests and forwarded as size_image. It starts at 2 and is
     * overwritten by each scale tap.
     */
    private var size: Int = 2
    private var categoryName: String = "general"
    /**
     * Set by a scale tap and cleared by regenerate and by a new upload, so only a scale result
     * opens ImageResultEnhanceActivity instead of updating this screen.
     */
    private var isNextScale: Boolean = false
    private var collectJob: Job? = null
    /**
     * Created in observeData, so nothing may show or dismiss it before observeData has run.
     */
    private lateinit var dialogLoading: LoadingDialog
    private var cropImage: ActivityResultLauncher<List<Uri>>? = null
    private lateinit var selectImageLauncher: ActivityResultLauncher<String>
    private lateinit var uCropContract: ActivityResultContract<List<Uri>, Uri>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the flag already holds while the base class's
        // onCreate runs.
        this.isHideNavigationBar = true
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (!isShowLogo) {
            binding.bgLogo.visibility = View.GONE
        } else {
            binding.bgLogo.visibility = View.VISIBLE
        }
        // Launchers registered in setUpSelectUpdate must exist before the activity is started, as
        // the Activity Result API requires. The Glide load started by setUpImageResult completes
        // asynchronously, after the rest of onCreate has run.
        setUpImageResult()
        setUpEventClick()
        setUpSelectUpdate()
        setUpViewScale()
        observeData()
        AdmobHelp.getInstance().loadNative(
            this,
            SharedPreferencesUtils.getRemoteInt("margin_native_distance")
        )
    }

    /**
     * Offers the two scale factors in a two-column grid, so both sit on one row. Tapping 4 at
     * position 1 sets size to 4, highlights that item, marks the result for the scale screen and
     * sends EnhanceCreateRequest("general", 4, empty list) with the current bitmap, which must
     * already be loaded.
     */
    private fun setUpViewScale() {
        adapterScale = UpScaleButtonAdapter(this, mutableListOf(2, 4)) { position, size ->
            this@ImageResultRestoreActivity.size = size
            adapterScale?.updateItem(position)
            isNextScale = true
            aieViewModel.createEnhancePhoto(
                EnhanceCreateRequest(
                    categoryName,
                    size,
                    listOf()
                ), imageBitmap!!
            )
        }
        val layoutManager =
            GridLayoutManager(this, 2)
        binding.rcvChooseScale.layoutManager = layoutManager
        binding.rcvChooseScale.adapter = adapterScale
    }

    /**
     * Wires the upload button and registers the two launchers it chains: GetContent picks an
     * image, its Uri goes to the crop contract, and the cropped image is sent as a new enhance
     * request.
     */
    private fun setUpSelectUpdate() {
        binding.btnUpload.setOnClickListener {
            // On API 33 and above the request is for READ_MEDIA_IMAGES; below that, for
            // WRITE_EXTERNAL_STORAGE.
            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }

            PermissionX.init(this)
                .permissions(
                    permission
                )
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        // GetContent with an image MIME filter opens the system picker for any
                        // image type.
                        selectImageLauncher.launch("image/*")
                    } else {
                        // The settings prompt names the same permission that was requested for
                        // this API level.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            showPermissionDeniedListDialog(
                                listOf(
                                    Manifest.permission.READ_MEDIA_IMAGES
                                )
                            )
                        } else {
                            showPermissionDeniedListDialog(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        }
                    }
                }
        }

        // Turns the first Uri of the list into a crop screen intent. The output is a new PNG in
        // cacheDir whose name includes the current millisecond time, so each crop writes its own
        // file.
        uCropContract = object : ActivityResultContract<List<Uri>, Uri>() {
            override fun createIntent(context: Context, input: List<Uri>): Intent {
                val sourceUri = input[0]
                val destinationUri = Uri.fromFile(
                    File(
                        context.cacheDir,
                        "${getString(R.string.app_name)}CropImageName_${System.currentTimeMillis()}.png"
                    )
                )
                // PNG at quality 100 keeps the crop lossless, and free-style cropping lets the
                // user choose any aspect ratio.
                val options = UCrop.Options()
                options.setCompressionFormat(Bitmap.CompressFormat.PNG)
                options.setCompressionQuality(100)
                options.setFreeStyleCropEnabled(true)
                options.setToolbarColor(Color.parseColor("#ffffff"))
                options.setStatusBarColor(Color.parseColor("#ffffff"))
                options.setActiveWidgetColor(Color.parseColor("#2F8DFE"))
                return UCrop.of(sourceUri, destinationUri)
                    .withOptions(options)
                    .getIntent(context)
            }

            // A cancelled or failed crop yields Uri.EMPTY instead of null, so the callback always
            // receives a non-null Uri.
            override fun parseResult(resultCode: Int, intent: Intent?): Uri {
                return if (resultCode == RESULT_OK && intent != null) {
                    UCrop.getOutput(intent)!!
                } else {
                    Uri.EMPTY
                }
            }
        }
        cropImage =
            registerForActivityResult(uCropContract) { result ->
                try {
                    // centerInside scales the loaded image down to fit the target without cropping
                    // it. Only onResourceReady starts a request, so a load that never succeeds
                    // sends nothing.
                    Glide.with(this)
                        .asBitmap()
                        .load(result)
                        .centerInside()
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap, transition: Transition<in Bitmap>?
                            ) {
                                imageBitmap = resource
                                imagePath = result.toString()
                                // A new upload shows its result on this screen. The request uses
                                // the current size and category, not restoreType.
                                isNextScale = false
                                aieViewModel.createEnhancePhoto(
                                    EnhanceCreateRequest(
                                        categoryName,
                                        size,
                                        listOf()
                                    ), resource
                                )
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                } catch (e: IOException) {
                    Log.e("TAG_DOANH_TV","Error loading image: ${e.message}")
                    e.printStackTrace()
                }
            }
        // The picker delivers null when the user backs out, and then nothing further happens.
        selectImageLauncher =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
                if (uri != null) {
                    cropImage?.launch(listOf(uri))
                }
            }
    }

    private fun setUpEventClick() {
        /*dialog regenerate*/
        binding.btnRegenerate.setOnClickListener {
            // A regenerated result updates this screen rather than opening the scale screen.
            isNextScale = false
            // Pro users regenerate at once. Others see GenerateDialog first, and the request is
            // sent from the rewarded-ad callback.
            if (SharedPreferencesUtils.isPro()) {
                imageBitmap?.let {
                    aieViewModel.createEnhancePhoto(
                        RestoreCreateRequest(
                            restoreType,
                            listOf()
                        ), it
                    )
                }
            } else {
                val dialog = GenerateDialog(this, {
                    AdmobHelp.getInstance().showReward(this) {
                        if (it) {
                            imageBitmap?.let {
                                aieViewModel.createEnhancePhoto(
                                    RestoreCreateRequest(
                                        restoreType,
                                        listOf()
                                    ), it
                                )
                            }
                        } else {
                            imageBitmap?.let {
                                aieViewModel.createEnhancePhoto(
                                    RestoreCreateRequest(
                                        restoreType,
                                        listOf()
                                    ), it
                                )
                            }
                        }
                    }
                })
                dialog.show()
            }
        }
        binding.btnDownload.setOnClickListener {
            // POST_NOTIFICATIONS is requested on API 33 and above, and WRITE_EXTERNAL_STORAGE
            // below that.
            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.POST_NOTIFICATIONS
            } else {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }

            PermissionX.init(this)
                .permissions(
                    permission
                )
                .request { allGranted, grantedList, deniedList ->
                    // On API 33+ saving needs no permission, so a denied notification permission
                    // only leaves the progress notification out.
                    if (allGranted || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        downloadImage()
                    } else {
                        // Below API 33 a denied storage permission blocks the download and shows
                        // the settings prompt.
                        showPermissionDeniedListDialog(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    }
                }
        }

        binding.btnReport.setOnClickListener {
            // After submitting, the report button and its label stay hidden until the next result
            // calls setImageResultResponse.
            DialogFeedback(
                this,
                onSubmit = {
                    feedBack(it)
                    setFeedbackVisibility(false)
                }).show()
        }

        binding.btnShare.setOnClickListener {
            shareImage()
        }

        binding.bgLogo.setOnClickListener {
            // Only a visible logo offers removal, and only a reward callback reporting true hides
            // it. isShowLogo is left unchanged.
            if (binding.bgLogo.visibility == View.VISIBLE) {
                RemoveLogoDialog(
                    this@ImageResultRestoreActivity,
                    onClickAds = {
                        AdmobHelp.getInstance().showReward(
                            this@ImageResultRestoreActivity
                        ) {
                            if (it) {
                                binding.bgLogo.visibility = View.GONE
                            }
                        }
                    },
                ).show()
            }
        }

        binding.btnBack.setOnClickListener {
            finish()
        }
    }

    /**
     * First targets one mail app package with an HTML body. If starting it throws, for example
     * because no activity matches that package, the catch sends the same recipient, subject and
     * text as plain text through a chooser. The recipient comes from the remote string
     * email_feedback. Either path calls setDontShopAdsTempOutSite(true) when an app open manager
     * exists.
     */
    private fun feedBack(text: String) {
        try {
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf(SharedPreferencesUtils.getRemoteString("email_feedback"))
            )
            emailIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                resources.getString(R.string.menu_help_title)
            )
            emailIntent.putExtra(Intent.EXTRA_TEXT, text)
            emailIntent.type = "text/html"
            emailIntent.setPackage("com.google.android.gm")
            startActivity(emailIntent)
            val appOpenManager = AdsApplication.getInstance().appOpenManager
            if (appOpenManager != null) {
                appOpenManager.setDontShopAdsTempOutSite(true)
            }
        } catch (e: java.lang.Exception) {
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.type = "text/plain"
            emailIntent.putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf(SharedPreferencesUtils.getRemoteString("email_feedback"))
            )
            emailIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                resources.getString(R.string.menu_help_title)
            )
            emailIntent.putExtra(Intent.EXTRA_TEXT, text)
            startActivity(
                Intent.createChooser(
                    emailIntent,
                    resources.getString(R.string.menu_help_title)
                )
            )
            val appOpenManager = AdsApplication.getInstance().appOpenManager
            if (appOpenManager != null) {
                appOpenManager.setDontShopAdsTempOutSite(true)
            }
        }
    }

    /**
     * Not cancelable, so the user must choose settings or cancel. The message lists the denied
     * permission names joined by ", ", for example android.permission.READ_MEDIA_IMAGES.
     */
    private fun showPermissionDeniedListDialog(deniedList: List<String>) {
        AlertDialog.Builder(this, R.style.MyCustomDialogTheme)
            .setTitle(R.string.permissions_required_title)
            .setMessage(getString(R.string.permissions_required_message, deniedList.joinToString(", ")))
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
        // A package-scheme Uri built from packageName opens this app's own details page in system
        // settings.
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", packageName, null)
        }
        startActivity(intent)
        val appOpenManager = AdsApplication.getInstance().appOpenManager
        if (appOpenManager != null) {
            appOpenManager.setDontShopAdsTempOutSite(true)
        }
    }

    /**
     * Pro users get DialogDownload directly. Others go through ChooseStyleDialog and a rewarded ad
     * first. In both cases the dialog receives resultImage and whether the logo overlay is
     * currently visible.
     */
    private fun downloadImage() {
        if (SharedPreferencesUtils.isPro()) {
            DialogDownload(
                this@ImageResultRestoreActivity, resultImage, binding.bgLogo.visibility == View.VISIBLE, lifecycleScope
            ).show()
        } else {
            val chooseStyleDialog = ChooseStyleDialog(
                this@ImageResultRestoreActivity,
                6,
                onClickAds = {
                    AdmobHelp.getInstance().showReward(
                        this@ImageResultRestoreActivity
                    ) {
                        DialogDownload(
                            this@ImageResultRestoreActivity,
                            resultImage,
                            binding.bgLogo.visibility == View.VISIBLE,
                            lifecycleScope
                        ).show()
                    }
                },
            )
            chooseStyleDialog.show()
        }
    }

    /**
     * Shares plain text made of the app name and a store link built from this package name, not
     * the image itself. resultImage appears only in the chooser title.
     */
    private fun shareImage() {
        try {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            var shareMessage = "\n${getString(R.string.app_name)}\n\n"
            shareMessage =
                shareMessage + "https://play.google.com/store/apps/details?id=" + this.packageName
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            startActivity(
                Intent.createChooser(
                    sendIntent,
                    "${getString(R.string.share_image)} $resultImage"
                )
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Expression body over binding.apply, so imgResult inside the collector refers to
     * binding.imgResult.
     */
    private fun observeData() = binding.apply {
        // Cancelling the loading dialog stops the view model's collection and resets the shown
        // progress to 0.
        dialogLoading = LoadingDialog(this@ImageResultRestoreActivity) {
            aieViewModel.cancelCollect()
            dialogLoading.setProgressDialog(0)
        }
        collectJob = lifecycleScope.launch {
            // collectLatest abandons handling of a state when a newer one arrives. The when takes
            // the first match, so a state with isLoading set shows progress even if it also
            // carries data or an error.
            aieViewModel.aiEaseState.collectLatest { state ->
                when {
                    state.isLoading -> {
                        dialogLoading.show()
                        dialogLoading.setProgressDialog(state.progress)
                    }

                    // An error only closes the loading dialog, and the screen keeps showing the
                    // previous result.
                    state.error != null -> {
                        dialogLoading.dismiss()
                    }

                    state.data != null -> {
                        dialogLoading.dismiss()
                        // Progress is cleared in the view model and in the dialog so the next
                        // request starts from 0.
                        aieViewModel.cleanProgress()
                        dialogLoading.setProgressDialog(0)
                        // Timestamp for the history entry, formatted as year-month-day
                        // hour:minute:second in the device locale.
                        val sdf = SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss",
                            Locale.getDefault()
                        )
                        val currentDateTime = sdf.format(java.util.Date(System.currentTimeMillis()))
                        // The scale screen opens only after the interstitial callback runs. It
                        // receives the new result, the category, the chosen size and the previous
                        // resultImage as image_path, with is_sample true so it loads that path as
                        // a plain string, as setUpImageResult does here.
                        if (isNextScale) {
                            AdmobHelp.getInstance()
                                .showInterstitialAd {
                                    val intent = Intent(
                                        this@ImageResultRestoreActivity,
                                        ImageResultEnhanceActivity::class.java
                                    )
                                    intent.putExtra("image_result_last", state.data)
                                    intent.putExtra("type_image", categoryName)
                                    intent.putExtra("size_image", size)
                                    intent.putExtra("image_path", resultImage)
                                    intent.putExtra("is_sample", true)
                                    startActivity(intent)
                                    // Stored with the previous resultImage, which is empty before
                                    // the first result, and the origin of the new result.
                                    historyViewModel.addImageUser(
                                        ImageUser(
                                            -1,
                                            resultImage,
                                            state.data!!.origin,
                                            currentDateTime,
                                            -1,
                                            restoreType,
                                            3
                                        )
                                    )
                                }
                        } else {
                            // Matches the result view's aspect ratio to the source bitmap, so 1200
                            // by 800 gives "1200:800". Non-positive sizes leave the ratio
                            // unchanged, and the bitmap must be loaded.
                            val width = imageBitmap!!.width
                            val height = imageBitmap!!.height
                            if (width > 0 && height > 0) {
                                val params = imgResult.layoutParams as ConstraintLayout.LayoutParams
                                params.dimensionRatio = "$width:$height"
                                imgResult.layoutParams = params
                            }
                            // Recorded before setImageResultResponse, so resultImage still holds
                            // the earlier result at this point.
                            historyViewModel.addImageUser(
                                ImageUser(
                                    -1,
                                    resultImage,
                                    state.data!!.origin,
                                    currentDateTime,
                                    -1, restoreType, 3
                                )
                            )
                            setImageResultResponse(state.data!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the extras and loads the source. A sample path is handed to Glide as a string, and
     * anything else is parsed as a Uri first. Once the bitmap arrives it sets the aspect ratio and
     * shows the result from the image_result_last extra.
     */
    private fun setUpImageResult() {
        try {
            val resultData: EaseItem? = intent.getParcelableExtra("image_result_last")
            restoreType = intent.getStringExtra("restore_type") ?: ""
            imagePath = intent.getStringExtra("image_path")
            val isSample = intent.getBooleanExtra("is_sample", false)
            // "restore_recolor" and "restore" get their own labels. Any other value, including an
            // empty one, gets the recolor label.
            binding.tvContentStyle.text = when (restoreType) {
                "restore_recolor" -> {
                    getString(R.string.abc_restore_recolor)
                }

                "restore" -> {
                    getString(R.string.abc_restore)
                }

                else -> {
                    getString(R.string.abc_recolor)
                }
            }
            Glide.with(this)
                .asBitmap()
                .load(if (isSample) imagePath else Uri.parse(imagePath))
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        imageBitmap = resource
                        val params = binding.imgResult.layoutParams as ConstraintLayout.LayoutParams
                        params.dimensionRatio = "${imageBitmap!!.width}:${imageBitmap!!.height}"
                        binding.imgResult.layoutParams = params
                        setImageResultResponse(resultData!!)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        } catch (e: NullPointerException) {
            Log.e("TAG_DOANH_TV", "setUpImageResult: ${e.message}")
        } catch (e: Exception) {
            Log.e("TAG_DOANH_TV", "setUpImageResult: ${e.message}")
        }
    }

    /**
     * Keeps the report button and its label in the same visibility state.
     */
    private fun setFeedbackVisibility(isVisible: Boolean) {
        binding.apply {
            val visibility = if (isVisible) View.VISIBLE else View.GONE
            btnReport.visibility = visibility
            tvReport.visibility = visibility
        }
    }

    /**
     * Publishes a result: it stores its origin, shows feedback and shimmer, restores the logo from
     * isShowLogo and asks imgResult to load imagePath and the result. The bitmap that loadImages
     * returns becomes imageBitmap, so later scale and regenerate requests use it.
     */
    private fun setImageResultResponse(resultUrl: EaseItem) {
        resultImage = resultUrl.origin
        setFeedbackVisibility(true)
        binding.sfrLoading.startShimmer()
        if (!isShowLogo) {
            binding.bgLogo.visibility = View.GONE
        } else {
            binding.bgLogo.visibility = View.VISIBLE
        }
        binding.sfrLoading.startShimmer()
        binding.imgValid.visibility = View.GONE
        binding.imgResult.loadImages(
            imagePath!!,
            resultUrl.origin
        ) { it ->
            imageBitmap = it
        }

        // An invalid result shows the invalid marker and hides the logo, the scale options and
        // feedback. A valid one shows sizeNew in tvSizeOriTitle and brings back the logo,
        // following isShowLogo, and feedback. Both cases stop and hide the shimmer.
        binding.imgResult.callbackShimmer = { isValidResult ->
            if (!isValidResult.result) {
                binding.imgValid.visibility = View.VISIBLE
                binding.sfrLoading.stopShimmer()
                binding.sfrLoading.visibility = View.GONE
                binding.bgLogo.visibility = View.GONE

                /*disable option scale*/
                binding.ctlSize.visibility = View.GONE
                /*disable view feedback*/
                setFeedbackVisibility(false)
            } else {
                binding.imgValid.visibility = View.GONE
                binding.sfrLoading.stopShimmer()
                binding.sfrLoading.visibility = View.GONE
                if (!isShowLogo) {
                    binding.bgLogo.visibility = View.GONE
                } else {
                    binding.bgLogo.visibility = View.VISIBLE
                }
                binding.tvSizeOriTitle.text = isValidResult.sizeNew
                /*enable view feedback*/
                setFeedbackVisibility(true)
            }
        }
    }
}
