/*
 * Shows the result of an image-extend request and lets the user regenerate it, upscale it,
 * download it, share it or report it. setUpImageResult reads the intent extras and loads the
 * source image into imageBitmap, then shows the result through setImageResultResponse. Regenerate,
 * upscale and crop all send a bitmap to BaseAiEaseViewModel. observeData collects its aiEaseState
 * flow: an extend result replaces the shown result and is saved to history, and a scale result
 * opens a new instance of this screen. For users who are not pro, regenerate, download and logo
 * removal first show a dialog and a reward ad.
 */
package com.rallelio.aiimage.ui.extender

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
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
import com.rallelio.aiimage.databinding.ActivityImageResultExpandBinding
import com.rallelio.aiimage.dialog.ChooseStyleDialog
import com.rallelio.aiimage.dialog.DialogDownload
import com.rallelio.aiimage.dialog.DialogFeedback
import com.rallelio.aiimage.dialog.GenerateDialog
import com.rallelio.aiimage.dialog.LoadingDialog
import com.rallelio.aiimage.dialog.RemoveLogoDialog
import com.rallelio.aiimage.model.local.ImageUser
import com.rallelio.aiimage.model.remote.request.EnhanceCreateRequest
import com.rallelio.aiimage.model.remote.request.ExtendRequest
import com.rallelio.aiimage.model.remote.request.LocationData
import com.rallelio.aiimage.model.remote.response.EaseItem
import com.rallelio.aiimage.viewmodel.BaseAiEaseViewModel
import com.rallelio.aiimage.viewmodel.HistoryViewModel
import com.google.gson.Gson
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

class ImageResultExpandActivity : BaseAdsActivity() {

    /**
     * Inflated on first use, which is setContentView in onCreate, so every listener and callback
     * works on this same view tree.
     */
    private val binding by lazy {
        ActivityImageResultExpandBinding.inflate(layoutInflater)
    }

    /**
     * Both view models come from Koin and are scoped to this activity.
     */
    private val historyViewModel by viewModel<HistoryViewModel>()
    private val aieViewModel by viewModel<BaseAiEaseViewModel>()


    /**
     * Holds the coroutine started in observeData, which lifecycleScope cancels when the activity
     * is destroyed.
     */
    private var collectJob: Job? = null
    lateinit var dialogLoading: LoadingDialog

    var locationModel: LocationData? = null
    private var aspectRatio: Double? = null
    /**
     * Origin URL of the result now on screen; it stays empty until setImageResultResponse runs,
     * and download, share and upscale all read it.
     */
    var resultImage: String = ""
    private var imagePath: String? = null
    var resultData: EaseItem? = null
    /**
     * Evaluated once when the activity is created, so a purchase made while this screen is open
     * does not change it for this instance.
     */
    private var isShowLogo: Boolean = !SharedPreferencesUtils.isPro()

    /**
     * Last bitmap handed to a request or reported by imgResult; the Glide callbacks and loadImages
     * overwrite it, and regenerate sends whatever it holds.
     */
    var imageBitmap: Bitmap? = null
    /**
     * Starts at -1 until setUpImageResult replaces it with the "size_image" extra (default 2);
     * choosing an upscale option replaces it again.
     */
    var size: Int = -1
    var categoryName: String = ""
    var isNextScale = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the value is already in place when the base class's
        // onCreate runs.
        isHideNavigationBar = true
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (!isShowLogo) {
            binding.bgLogo.visibility = View.GONE
        } else {
            binding.bgLogo.visibility = View.VISIBLE
        }
        // setUpImageResult runs first because the later steps read the fields it fills from the
        // intent. setUpSelectUpdate registers the result launchers here, because
        // registerForActivityResult must be called before the activity is started.
        setUpImageResult()
        setUpEventClick()
        setUpSelectUpdate()
        observeData()
        setUpViewScale()
        // Loads a native ad, using a margin value taken from remote config.
        AdmobHelp.getInstance().loadNative(this@ImageResultExpandActivity, SharedPreferencesUtils.getRemoteInt("margin_native_distance"))
    }

    private var adapterScale: UpScaleButtonAdapter? = null


    private fun setUpViewScale() {
        // Offers the options 2 and 4 in a two-column grid. The callback's pos is stored in size
        // and sent as the scale value of the enhance request.
        adapterScale = UpScaleButtonAdapter(this@ImageResultExpandActivity, mutableListOf(2, 4)) { p, pos ->
            size = pos
            adapterScale?.updateItem(p)
            // Marks the next successful result as a scale result, so observeData opens a new
            // screen instead of showing it here. The flag is cleared when that result is handled.
            isNextScale = true
            // Decodes the result URL shown on screen, not the source image, so the upscale applies
            // to the extended image.
            Glide.with(this@ImageResultExpandActivity).asBitmap().load(resultImage).into(object :
                CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    imageBitmap = resource
                    // The outcome arrives later through aiEaseState, where the isNextScale flag
                    // routes it.
                    aieViewModel.createEnhancePhoto(
                        EnhanceCreateRequest(categoryName, pos, emptyList()), imageBitmap!!
                    )
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
        }
        binding.rcvChooseScale.layoutManager = GridLayoutManager(this@ImageResultExpandActivity, 2)
        binding.rcvChooseScale.adapter = adapterScale
    }

    /**
     * The contract is built in setUpSelectUpdate; cropImage uses it, and picking an image through
     * selectImageLauncher launches cropImage.
     */
    private var uCropContract: ActivityResultContract<List<Uri>, Uri>? = null
    private var cropImage: ActivityResultLauncher<List<Uri>>? = null
    private var selectImageLauncher: ActivityResultLauncher<String>? = null

    private fun setUpSelectUpdate() {

        binding.btnGenerate.setOnClickListener {
            val intent = Intent(this@ImageResultExpandActivity, ExpandContinueActivity::class.java)
            intent.putExtra("result_data", resultData!!)
            startActivity(intent)
        }

        // Only the first URI of the input list is cropped. The output is a PNG in the cache
        // directory, and the timestamp in its name keeps one crop from overwriting another.
        uCropContract = object : ActivityResultContract<List<Uri>, Uri>() {
            override fun createIntent(context: Context, input: List<Uri>): Intent {
                val uri: Uri = input[0]
                val outputUri = File(
                    context.cacheDir,
                    getString(R.string.app_name) + "CropImageName" + "_" + System.currentTimeMillis() + ".png"
                )
                val options = UCrop.Options()
                options.setCompressionFormat(Bitmap.CompressFormat.PNG)
                options.setCompressionQuality(100)
                // Free-style crop lets the user pick any aspect ratio rather than a fixed one.
                options.setFreeStyleCropEnabled(true)
                options.setToolbarColor(Color.parseColor("#ffffff"))
                options.setStatusBarColor(Color.parseColor("#ffffff"))
                options.setActiveWidgetColor(Color.parseColor("#2F8DFE"))
                return UCrop.of(uri, Uri.fromFile(outputUri)).withOptions(options).getIntent(context)
            }

            // On a cancelled or failed crop this returns Uri.EMPTY instead of null, so the
            // callback still runs and gets that empty URI.
            override fun parseResult(resultCode: Int, intent: Intent?): Uri {
                return if (resultCode == RESULT_OK && intent != null) {
                    UCrop.getOutput(intent)!!
                } else {
                    Uri.EMPTY
                }
            }
        }

        // Đăng ký ActivityResultLauncher cho crop
        cropImage = registerForActivityResult(uCropContract!!) { result: Uri ->
            try {
                // centerInside scales the cropped bitmap down to fit the target. The bitmap
                // becomes imageBitmap and is sent with the current size.
                Glide.with(this).asBitmap().load(result).centerInside().into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        imageBitmap = resource
                        aieViewModel.createEnhancePhoto(EnhanceCreateRequest(categoryName, size, emptyList()), resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })

            } catch (e: IOException) {
                Log.e("TAG_APP_LOG", "Error loading image: " + e.message)
                e.printStackTrace()
            }
        }

        // Đăng ký ActivityResultLauncher cho select image
        selectImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) {
                cropImage?.launch(listOf(uri))
            }
        }
    }

    private fun setUpEventClick() {
        // Sends an extend request with the stored location and the current imageBitmap. Nothing is
        // sent while imageBitmap is still null, for example before the source image has loaded.
        binding.btnRegenerate.setOnClickListener {
            if (SharedPreferencesUtils.isPro()) {
                if (imageBitmap != null) {
                    // Regenerates with the margins of the "location" extra, which every start of
                    // this screen passes.
                    aieViewModel.createExtendPhoto(ExtendRequest(locationModel!!, emptyList()), imageBitmap!!)
                }
            } else {
                // The GenerateDialog callback shows a reward ad, and the request is sent whatever
                // reward flag the ad callback passes.
                GenerateDialog(this@ImageResultExpandActivity, {
                    AdmobHelp.getInstance().showReward(
                        this
                    ) {
                        if (it) {
                            if (imageBitmap != null) {
                                aieViewModel.createExtendPhoto(ExtendRequest(locationModel!!, emptyList()), imageBitmap!!)
                            }
                        } else {
                            if (imageBitmap != null) {
                                aieViewModel.createExtendPhoto(ExtendRequest(locationModel!!, emptyList()), imageBitmap!!)
                            }
                        }
                    }
                }).show()
            }
        }

        binding.btnDownload.setOnClickListener {
            // Asks for POST_NOTIFICATIONS on API 33 and above, and for WRITE_EXTERNAL_STORAGE
            // below that.
            PermissionX.init(this@ImageResultExpandActivity).permissions(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.POST_NOTIFICATIONS else Manifest.permission.WRITE_EXTERNAL_STORAGE).request { allGranted, _, _ ->
                // On API 33+ saving needs no permission, so a denied notification permission only
                // leaves the progress notification out.
                if (allGranted || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    downloadImage()
                } else {
                    // Show permission guidance dialog
                    val deniedList = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    showPermissionDeniedListDialog(deniedList)
                }
            }

        }

        binding.btnReport.setOnClickListener {
            // After feedback is sent, the report controls stay hidden until setImageResultResponse
            // shows them again for the next result.
            DialogFeedback(this) {
                feedBack(it)
                setFeedbackVisibility(false)
            }.show()
        }

        binding.btnShare.setOnClickListener {
            shareImage()
        }

        binding.bgLogo.setOnClickListener {
            // Hiding the logo changes only the view, not isShowLogo, so the next call to
            // setImageResultResponse shows the logo again.
            if (binding.bgLogo.visibility == View.VISIBLE) {
                RemoveLogoDialog(
                    this, {
                        AdmobHelp.getInstance().showReward(
                            this
                        ) {
                            if (it) {
                                binding.bgLogo.visibility = View.GONE
                            }
                        }
                    }
                ).show()
            }
        }
        binding.btnBack.setOnClickListener {
            finish()
        }
    }

    /**
     * First sends the mail intent to the single app package set on it. If startActivity throws,
     * for example because that app is missing, the catch sends a text/plain intent through a
     * system chooser instead.
     */
    private fun feedBack(text: String) {
        try {
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(SharedPreferencesUtils.getRemoteString("email_feedback")))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.menu_help_title))
            emailIntent.putExtra(Intent.EXTRA_TEXT, text)
            emailIntent.type = "text/html"
            emailIntent.setPackage("com.google.android.gm")
            startActivity(emailIntent)
            // The `?: return` leaves the method when there is no app-open manager; otherwise that
            // manager is told not to show its ad when the user comes back from the mail app.
            val openManager = AdsApplication.getInstance().appOpenManager ?: return
            openManager.setDontShopAdsTempOutSite(true)
        } catch (e: Exception) {
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.type = "text/plain"
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(SharedPreferencesUtils.getRemoteString("email_feedback")))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.menu_help_title))
            emailIntent.putExtra(Intent.EXTRA_TEXT, text)
            startActivity(Intent.createChooser(emailIntent, getString(R.string.menu_help_title)))
            val openManager = AdsApplication.getInstance().appOpenManager ?: return
            openManager.setDontShopAdsTempOutSite(true)
        }
    }


    private fun showPermissionDeniedListDialog(deniedList: List<String>) {
        // The dialog cannot be cancelled: the user must choose settings or cancel. The permission
        // names are joined with ", " into the message.
        AlertDialog.Builder(this@ImageResultExpandActivity, R.style.MyCustomDialogTheme).setTitle(R.string.permissions_required_title).setMessage(
            getString(
                R.string.permissions_required_message, deniedList.joinToString(", ")
            )
        ).setPositiveButton(R.string.go_to_settings) { dialog, which ->
            openAppSettings()
        }.setNegativeButton(R.string.cancel) { dialog, which ->
            dialog.dismiss()
        }.setCancelable(false).show()
    }

    /**
     * Opens this app's details page in system settings by building a "package:" URI from
     * packageName, then stops the app-open ad for the return trip.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.setData(uri)
        startActivity(intent)
        val openManager = AdsApplication.getInstance().appOpenManager ?: return
        openManager.setDontShopAdsTempOutSite(true)
    }


    /**
     * DialogDownload receives the result URL and whether the logo is visible right now. Users who
     * are not pro pass through ChooseStyleDialog and a reward ad, and the download dialog then
     * opens whatever the ad reports.
     */
    private fun downloadImage() {
        if (SharedPreferencesUtils.isPro()) {
            DialogDownload(this, resultImage, binding.bgLogo.visibility == View.VISIBLE, lifecycleScope).show()
        } else {
            ChooseStyleDialog(this, 6, {
                AdmobHelp.getInstance().showReward(this) {
                    DialogDownload(this, resultImage, binding.bgLogo.visibility == View.VISIBLE, lifecycleScope).show()
                }
            }).show()
        }
    }

    /**
     * The shared text holds the app name and its store listing. resultImage appears only in the
     * chooser title, not in the shared text. Any exception is caught and the share is dropped.
     */
    private fun shareImage() {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            var shareMessage = "\n" + getString(R.string.app_name) + "\n\n"
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + packageName
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_image) + ' ' + resultImage))
        } catch (e: Exception) {
        }
    }

    private fun observeData() {
        binding
        // Cancelling the loading dialog stops the view model's work and resets the progress bar to
        // zero, so the next request starts from an empty bar.
        dialogLoading = LoadingDialog(this@ImageResultExpandActivity) {
            aieViewModel.cancelCollect()
            dialogLoading.setProgressDialog(0)
        }

        collectJob = lifecycleScope.launch {
            // collectLatest drops the handling of a state as soon as a newer one arrives. The when
            // checks isLoading first, so a loading state wins even if it also carries an error or
            // data.
            aieViewModel.aiEaseState.collectLatest { state ->
                when {
                    state.isLoading -> {
                        dialogLoading.show()
                        dialogLoading.setProgressDialog(state.progress)
                    }

                    // An error only closes the dialog; the previous result stays on screen.
                    state.error != null -> {
                        dialogLoading.dismiss()
                    }

                    state.data != null -> {

                        dialogLoading.dismiss()

                        // Progress is cleared in the view model and in the dialog before the
                        // result is handled, so a later request does not start from the old
                        // percentage.
                        aieViewModel.cleanProgress()
                        dialogLoading.setProgressDialog(0)

                        // The pattern gives the local date and time down to the second, and this
                        // string is stored with the history entry.
                        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(System.currentTimeMillis())

                        // A scale result opens a new instance of this screen. is_sample true makes
                        // it load image_path as a plain string, not through Uri.parse. The
                        // "location" extra goes on, for its regenerate.
                        if(isNextScale){
                            isNextScale = false
                            // The new screen opens and the history entry is saved only inside the
                            // interstitial callback. The entry stores the pre-scale URL, the new
                            // origin, and type 2.
                            AdmobHelp.getInstance().showInterstitialAd {
                                val intent = Intent(this@ImageResultExpandActivity, ImageResultExpandActivity::class.java)
                                intent.putExtra("image_result_last", state.data)
                                intent.putExtra("type_image", categoryName)
                                intent.putExtra("size_image", size)
                                intent.putExtra("image_path", resultImage)
                                intent.putExtra("is_sample", true)
                                intent.putExtra("location", locationModel)
                                startActivity(intent)

                                historyViewModel.addImageUser(
                                    ImageUser(
                                        -1,
                                        resultImage,
                                        state.data!!.origin,
                                        date,
                                        size,
                                        categoryName,
                                        2
                                    )
                                )
                            }
                        }else{

                            // Sets imgResult's ratio as "width:height" from imageBitmap, for
                            // example "1024:768". A zero dimension skips the change, which
                            // prevents a division by zero.
                            imageBitmap!!.let {
                                val width = it.width
                                val height = it.height
                                if (width > 0 && height > 0) {
                                    val params = binding.imgResult.layoutParams as ConstraintLayout.LayoutParams
                                    params.dimensionRatio = "${width}:${height}"
                                    binding.imgResult.layoutParams = params
                                }
                            }
                            val gson = Gson()
                            // Gson writes the location as JSON, or as "null" when it is null. The
                            // category field then reads, for example, "general|{...}" so the
                            // margins are kept with the entry, which is stored as type 4.
                            val jsonString = gson.toJson(this@ImageResultExpandActivity.locationModel)
                            this@ImageResultExpandActivity.historyViewModel.addImageUser(
                                ImageUser(
                                    -1,
                                    resultImage,
                                    state.data!!.origin,
                                    date,
                                    size,
                                    categoryName + "|" + jsonString,
                                    4
                                )
                            )
                            // Storing the newest result lets btnGenerate pass it on to
                            // ExpandContinueActivity.
                            resultData = state.data!!
                            setImageResultResponse(state.data!!)
                        }

                    }
                }
            }
        }
    }

    private fun setUpImageResult() {

        // Extras defaults: size 2 when "size_image" is missing, and category "general" when
        // "type_image" is missing.
        resultData = intent.getParcelableExtra("image_result_last")
        size = intent.getIntExtra("size_image", 2)
        categoryName = intent.getStringExtra("type_image") ?: "general"

        imagePath = intent.getStringExtra("image_path")
        locationModel = intent.getParcelableExtra("location")
        aspectRatio = intent.getDoubleExtra("ratio", 0.0)

        val isSample = intent.getBooleanExtra("is_sample", false)

        // When the source bitmap is ready, it becomes imageBitmap and sets imgResult's ratio
        // before the result is shown. resultData is force-unwrapped here, so the
        // "image_result_last" extra must be present.
        Glide.with(this).asBitmap().load(if (isSample) imagePath else Uri.parse(imagePath)).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    imageBitmap = resource
                    val params = binding.imgResult.layoutParams as ConstraintLayout.LayoutParams
                    // Float division gives a decimal ratio: a 1200×800 bitmap gives "1.5".
                    params.dimensionRatio = "${resource.width.toFloat() / resource.height}"
                    binding.imgResult.layoutParams = params
                    setImageResultResponse(resultData!!)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
        binding.tvContentStyle.text = categoryName
    }


    /**
     * Shows or hides the report button and its label together.
     */
    private fun setFeedbackVisibility(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.btnReport.visibility = visibility
        binding.tvReport.visibility = visibility
    }

    /**
     * Stores the result's origin in resultImage, resets the logo, shimmer and invalid marker, then
     * hands the source path and result URL to loadImages. The bitmap loadImages reports replaces
     * imageBitmap, so later regenerates use it.
     */
    fun setImageResultResponse(resultUrl: EaseItem) {

        this.resultImage = resultUrl.origin

        setFeedbackVisibility(true)
        binding.sfrLoading.startShimmer()
        if (!isShowLogo) binding.bgLogo.visibility = View.GONE else binding.bgLogo.visibility = View.VISIBLE
        binding.sfrLoading.startShimmer()
        binding.imgValid.visibility = View.GONE

        // imagePath is force-unwrapped, so the "image_path" extra is required.
        binding.imgResult.loadImages(imagePath!!, resultUrl.origin) { bitmap -> imageBitmap = bitmap }

        // A failed result shows the invalid marker and hides the logo and report controls. A
        // successful one stops the shimmer, restores the logo setting and fills in the old and new
        // size labels.
        binding.imgResult.callbackShimmer = {
            if (!it.result) {
                binding.imgValid.visibility = View.VISIBLE
                binding.sfrLoading.stopShimmer()
                binding.sfrLoading.visibility = View.GONE
                binding.bgLogo.visibility = View.GONE
                setFeedbackVisibility(false)
            } else {
                binding.imgValid.visibility = View.GONE
                binding.sfrLoading.stopShimmer()
                binding.sfrLoading.visibility = View.GONE
                if (!isShowLogo) binding.bgLogo.visibility = View.GONE else binding.bgLogo.visibility = View.VISIBLE
                binding.tvSizeOriTitle.text = it.sizeOri
                binding.tvSizeNewTitle.text = it.sizeNew
                setFeedbackVisibility(true)
            }
        }
    }
}
