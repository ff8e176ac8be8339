/*
 * Shows an enhanced image result and lets the user run the enhancement again at 2x or 4x, upload
 * and crop a new picture to enhance, and download, share or report the result. onCreate reads the
 * launch intent, wires clicks and result launchers, then starts one collector on
 * aieViewModel.aiEaseState. Every enhancement path (scale chip, upload, regenerate) ends in
 * aieViewModel.createEnhancePhoto, and the collector shows progress, stores a history entry, and
 * either shows the result here or opens a new instance of this activity. imageBitmap, resultImage,
 * imagePath, size and categoryName are shared by these paths, so each request uses whatever the
 * last load or intent left in them.
 */
package com.rallelio.aiimage.ui.enhnace

import android.Manifest
import android.app.Activity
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
import androidx.core.net.toUri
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
import com.rallelio.aiimage.databinding.ActivityImageResultEnhanceBinding
import com.rallelio.aiimage.dialog.ChooseStyleDialog
import com.rallelio.aiimage.dialog.DialogDownload
import com.rallelio.aiimage.dialog.DialogFeedback
import com.rallelio.aiimage.dialog.GenerateDialog
import com.rallelio.aiimage.dialog.LoadingDialog
import com.rallelio.aiimage.dialog.RemoveLogoDialog
import com.rallelio.aiimage.model.local.ImageUser
import com.rallelio.aiimage.model.remote.request.EnhanceCreateRequest
import com.rallelio.aiimage.model.remote.response.EaseItem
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

class ImageResultEnhanceActivity : BaseAdsActivity() {
    private val binding by lazy { ActivityImageResultEnhanceBinding.inflate(layoutInflater) }
    private val historyViewModel: HistoryViewModel by viewModel()
    private val aieViewModel: BaseAiEaseViewModel by viewModel()
    private lateinit var dialogLoading: LoadingDialog
    /**
     * Bitmap the next request is built from. It is set by the intent image load, the cropped
     * upload, the scale reload and the loadImages callback, so it holds whichever of these
     * finished last. The collector's same-screen branch dereferences it with !!, so a result must
     * not arrive before one of those loads.
     */
    private var imageBitmap: Bitmap? = null
    private var adapterScale: UpScaleButtonAdapter? = null
    /**
     * Crop launcher and its contract, both built in setUpSelectUpdate; the launcher takes a list
     * whose first Uri is cropped.
     */
    private var cropImage: ActivityResultLauncher<List<Uri>>? = null
    private var uCropContract: ActivityResultContract<List<Uri>, Uri>? = null
    private lateinit var selectImageLauncher: ActivityResultLauncher<String>
    /**
     * Set true only by a scale tap. The collector reads and clears it on the next successful
     * result to send that result to a new activity instead of this screen.
     */
    private var isNextScale: Boolean = false
    /**
     * Before-image source passed to imgResult.loadImages. It comes from the image_path extra or
     * from the cropped upload's Uri string, and setImageResultResponse requires it to be non-null.
     */
    private var imagePath: String? = null
    private var collectJob: Job? = null
    /**
     * Evaluated once when the activity object is created, so a later change to pro status does not
     * affect it on this screen. Every place that restores bgLogo visibility reads this value.
     */
    private var isShowLogo =  !SharedPreferencesUtils.isPro()
    /**
     * Scale factor sent with each request. The -1 start value is replaced in setUpImageResult by
     * the size_image extra (default 2), then by any scale chip the user taps.
     */
    var size: Int = -1
    /**
     * Category sent with each request and used to pick the style label. It falls back to "general"
     * when the extra is missing.
     */
    var categoryName: String = ""
    /**
     * URL of the current result (EaseItem.origin). It stays empty until setImageResultResponse
     * runs, and the scale, download and share actions all use it.
     */
    var resultImage = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        isHideNavigationBar = true
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
         if(!isShowLogo){
             binding.bgLogo.visibility = View.GONE
         }else binding.bgLogo.visibility = View.VISIBLE

        // Order matters here. setUpSelectUpdate registers activity-result launchers, which must
        // happen before the activity is STARTED. observeData creates dialogLoading, which only the
        // collector uses. setUpImageResult only starts an async load, and its callback shows the
        // result later.
        setUpImageResult()
        setUpEventClick()
        setUpSelectUpdate()
        observeData()
        setUpViewScale()
        AdmobHelp.getInstance().loadNative(this, SharedPreferencesUtils.getRemoteInt("margin_native_distance"))
    }

    private fun setUpViewScale() {
        // Offers scales 2 and 4. A tap marks the chip selected, reloads the current result URL as
        // a bitmap and requests an enhancement at that scale. For example, tapping 4 on a 2x
        // result sets size to 4 and sends EnhanceCreateRequest(categoryName, 4, emptyList()) with
        // the 2x image as input.
        adapterScale = UpScaleButtonAdapter(this, mutableListOf(2, 4)) { position, item ->
            size = item
            adapterScale?.updateItem(position)
            // Set before the async load so the collector sends the coming result to a new screen.
            isNextScale = true
            Glide.with(this)
                .asBitmap()
                .load(resultImage)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        imageBitmap = resource
                        // item and size are equal here, since size was set to item at the start of
                        // the tap.
                        aieViewModel.createEnhancePhoto(EnhanceCreateRequest(categoryName, item, emptyList()), imageBitmap!!)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        }
        // Two columns put both scale chips in one row.
        val layoutManager = GridLayoutManager(this, 2)
        binding.rcvChooseScale.layoutManager = layoutManager
        binding.rcvChooseScale.adapter = adapterScale

    }

    private fun setUpSelectUpdate() {
        // The upload flow runs permission, then the system picker, then the crop, then an
        // enhancement. The permission asked for depends on the API level: READ_MEDIA_IMAGES from
        // API 33, the storage permission below it.
        binding.btnUpload.setOnClickListener{
            PermissionX.init(this)
                .permissions(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Manifest.permission.READ_MEDIA_IMAGES
                    } else {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }
                )
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        // The picked Uri goes to selectImageLauncher's callback below. That
                        // lateinit is assigned later in this method, but before any click can
                        // happen.
                        selectImageLauncher.launch("image/*")
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            showPermissionDeniedListDialog ( listOf(Manifest.permission.READ_MEDIA_IMAGES))
                        } else {
                            showPermissionDeniedListDialog ( listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        }
                    }
                }
        }
        // Wraps UCrop as an ActivityResultContract so the crop screen can be launched through
        // registerForActivityResult. The input list must hold at least one Uri, and only the first
        // one is cropped.
        uCropContract = object : ActivityResultContract<List<Uri>, Uri>() {
            override fun createIntent(context: Context, input: List<Uri>): Intent {
                val sourceUri = input[0]
                // Each crop writes a new file under cacheDir, named with the current time in
                // milliseconds, so repeated crops do not overwrite each other.
                val destinationUri = Uri.fromFile(
                    File(
                        context.cacheDir,
                        getString(R.string.app_name) + "CropImageName_" + System.currentTimeMillis() + ".png"
                    )
                )

                // PNG at quality 100 keeps the crop lossless, and free-style cropping lets the
                // user choose any aspect ratio.
                val options = UCrop.Options().apply {
                    setCompressionFormat(Bitmap.CompressFormat.PNG)
                    setCompressionQuality(100)
                    setFreeStyleCropEnabled(true)
                    setToolbarColor(Color.parseColor("#ffffff"))
                    setStatusBarColor(Color.parseColor("#ffffff"))
                    setActiveWidgetColor(Color.parseColor("#2F8DFE"))
                }
                val uCropIntent = UCrop.of(sourceUri, destinationUri)
                    .withOptions(options)
                    .getIntent(context)

                return uCropIntent
            }

            // A cancelled crop yields Uri.EMPTY instead of null, because the contract's output
            // type is non-null.
            override fun parseResult(resultCode: Int, intent: Intent?): Uri {
                return if (resultCode == Activity.RESULT_OK && intent != null) {
                    UCrop.getOutput(intent)!!
                } else {
                    Uri.EMPTY
                }
            }
        }
        // The cropped file is decoded with centerInside and kept as imageBitmap, and its Uri
        // string becomes imagePath. An enhancement is then requested at the current size and
        // category.
        cropImage = registerForActivityResult(uCropContract!!) { result ->
            try {
                Glide.with(this).asBitmap().load(result)
                    .centerInside()
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            imageBitmap = resource
                            imagePath = result.toString()
                            aieViewModel.createEnhancePhoto(EnhanceCreateRequest(categoryName, size, emptyList()), resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })
            } catch (e: IOException) {
                Log.e("TAG_ENHANCE", "Error loading image: ${e.message}")
                e.printStackTrace()
            }
        }

        // Registered after cropImage, because its callback forwards the picked Uri to it. A
        // dismissed picker returns null, and then nothing happens.
        selectImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()
        ) { uri: Uri? ->
            if (uri != null) {
                cropImage?.launch(listOf(uri))
            }
        }
    }

    private fun setUpEventClick() {
        // Pro users run the enhancement again on the current bitmap directly. Other users first
        // see GenerateDialog, whose ad option shows a rewarded ad and then sends the same request.
        // No request is sent while imageBitmap is null.
        binding.btnRegenerate.setOnClickListener{
            if (SharedPreferencesUtils.isPro()) {
                imageBitmap?.let {
                    aieViewModel.createEnhancePhoto(
                        EnhanceCreateRequest(categoryName, size, emptyList()),
                        it
                    )
                }
            } else {
                GenerateDialog(this, onClickAds = {
                    AdmobHelp.getInstance().showReward(this@ImageResultEnhanceActivity) {
                        if (it) {
                            imageBitmap?.let { image->
                                aieViewModel.createEnhancePhoto(
                                    EnhanceCreateRequest(categoryName, size, emptyList()),
                                    image
                                )
                            }
                        }else{
                            imageBitmap?.let { image->
                                aieViewModel.createEnhancePhoto(
                                    EnhanceCreateRequest(categoryName, size, emptyList()),
                                    image
                                )
                            }
                        }
                    }
                }).show()
            }
        }
        binding.btnDownload.setOnClickListener{
            PermissionX.init(this)
                .permissions(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Manifest.permission.POST_NOTIFICATIONS
                    } else {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }
                )
                .request { allGranted, _, _ ->
                    // On API 33+ saving needs no permission, so a denied notification permission
                    // only leaves the progress notification out.
                    if (allGranted || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        downloadImage()
                    } else {
                        showPermissionDeniedListDialog( listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    }
                }

        }
        // Once feedback is submitted, the report button and its label stay hidden until
        // setImageResultResponse shows them again.
        binding.btnReport.setOnClickListener {
            DialogFeedback(
                this@ImageResultEnhanceActivity,
                onSubmit = { text ->
                    feedBack(text)
                    setFeedbackVisibility(false)
                },
            ).show()
        }
        binding.btnShare.setOnClickListener{
            shareImage()
        }
        // Earning the reward only hides bgLogo. downloadImage reads that visibility and passes it
        // to DialogDownload as showLogo.
        binding.bgLogo.setOnClickListener{
            if(binding.bgLogo.visibility == View.VISIBLE) {
                RemoveLogoDialog(this, onClickAds = {

                    AdmobHelp.getInstance().showReward(this@ImageResultEnhanceActivity) {
                        if (it) {
                            binding.bgLogo.visibility = View.GONE
                        }
                    }
                }).show()
            }
        }
        binding.btnBack.setOnClickListener {
            finish()
        }
    }
    /**
     * Sends the feedback text to the address stored under the email_feedback remote string, first
     * through one fixed mail app package. If starting that intent throws, the catch builds an
     * ACTION_SEND without a package and shows a chooser. Both paths call
     * setDontShopAdsTempOutSite(true) right after leaving the app, as openAppSettings does.
     */
    private fun feedBack(message: String) {
        try {
            val emailIntent = Intent(Intent.ACTION_SEND);
            emailIntent.putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf<String>( SharedPreferencesUtils.getRemoteString("email_feedback"))
            )
            emailIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                resources.getString(R.string.menu_help_title)
            )
            emailIntent.putExtra(
                Intent.EXTRA_TEXT,
                message
            )
            emailIntent.setType("text/html");
            emailIntent.setPackage("com.google.android.gm")
            this@ImageResultEnhanceActivity.startActivity(emailIntent);
            AdsApplication.getInstance().appOpenManager?.setDontShopAdsTempOutSite(true);
        } catch (e: java.lang.Exception) {
            // Gmail is not available, fall back to a generic chooser
            val shareIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf<String>(
                       SharedPreferencesUtils.getRemoteString("email_feedback")
                    )
                )
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    resources.getString(R.string.menu_help_title)
                )
                putExtra(
                    Intent.EXTRA_TEXT,
                    message
                )
            }
            this@ImageResultEnhanceActivity.startActivity(Intent.createChooser(shareIntent, resources.getString(R.string.menu_help_title))
            )
            AdsApplication.getInstance().appOpenManager?.setDontShopAdsTempOutSite(true);
        }

    }
    /**
     * Non-cancelable dialog that lists the denied permission names joined by ", ". The positive
     * button opens this app's settings page.
     */
    private fun showPermissionDeniedListDialog(deniedList: List<String>) {
        AlertDialog.Builder(this, R.style.MyCustomDialogTheme)
            .setTitle(R.string.permissions_required_title)
            .setMessage(
                getString(
                    R.string.permissions_required_message,
                    deniedList.joinToString(", ") { it }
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
        // A package: URI built from packageName points the settings screen at this app.
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
        AdsApplication.getInstance().appOpenManager?.setDontShopAdsTempOutSite(true);
    }
    /**
     * Pro users get DialogDownload at once. Other users go through ChooseStyleDialog (type 6) and
     * a rewarded ad first. In both cases showLogo is read when the download dialog opens, so a
     * logo hidden earlier by a reward stays out.
     */
    private fun downloadImage() {
           if (SharedPreferencesUtils.isPro()) {
               val showLogo = binding.bgLogo.visibility == View.VISIBLE
               DialogDownload(this, resultImage, showLogo,lifecycleScope).show()
           }else {
               ChooseStyleDialog(
                   context = this,
                   typeDialog = 6,
                   onClickAds = {
                        AdmobHelp.getInstance().showReward(this) {
                            val showLogo = binding.bgLogo.visibility == View.VISIBLE
                            DialogDownload(this, resultImage, showLogo,lifecycleScope).show()
                        }
                   }
               ).show()
           }
    }
    /**
     * Shares a text message made of the app name and this package's store page, not the image
     * file. resultImage appears only in the chooser title. Any exception from startActivity is
     * ignored.
     */
    private fun shareImage() {
        try {
            val shareIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                putExtra(
                    Intent.EXTRA_TEXT, "\n" + getString(R.string.app_name) + "\n\n"
                            + "https://play.google.com/store/apps/details?id=" + packageName
                )
            }

            this@ImageResultEnhanceActivity.startActivity(
                Intent.createChooser(
                    shareIntent,
                    getString(R.string.share_image) + " " + resultImage
                )
            )
        }catch (_:Exception) {
        }
    }
    private fun observeData() {

        // onFail calls aieViewModel.cancelCollect() and sets the progress back to 0, so the next
        // request starts from an empty bar.
        dialogLoading = LoadingDialog(this, onFail = {
            aieViewModel.cancelCollect()
            dialogLoading.setProgressDialog(0)
        })

        // collectLatest drops the handling of an older state when a newer one arrives. States are
        // checked in the order loading, error, data, so a state that is still loading only updates
        // the progress even if it also carries data.
        collectJob = lifecycleScope.launch {
            aieViewModel.aiEaseState.collectLatest {
                if (it.isLoading) {
                    dialogLoading.show()
                    dialogLoading.setProgressDialog(it.progress)
                }
                else if (it.error != null) {
                    dialogLoading.dismiss()
                }else if (it.data != null) {
                    dialogLoading.dismiss()
                    // Progress is reset in both the view model and the dialog, so the next
                    // request's dialog starts at 0.
                    aieViewModel.cleanProgress()
                    dialogLoading.setProgressDialog(0)
                    val currentTime = System.currentTimeMillis()
                    val dateFormat = SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss",  // Example: 2023-03-01 14:30:45
                        Locale.getDefault()
                    )
                    val dateTimeString = dateFormat.format(currentTime)
                    // A scale result opens a new instance of this activity once the interstitial
                    // callback runs, and that callback's argument is ignored. The old result URL
                    // is passed as image_path with is_sample true, so the new screen loads it as a
                    // plain string and uses it as the before-image in loadImages.
                    if (isNextScale) {
                        isNextScale = false
                        AdmobHelp.getInstance().showInterstitialAd { _ ->
                            val intent = Intent(this@ImageResultEnhanceActivity, ImageResultEnhanceActivity::class.java)
                            intent.putExtra("image_result_last", it.data)
                            intent.putExtra("type_image", categoryName)
                            intent.putExtra("size_image", size)
                            intent.putExtra("image_path", resultImage)
                            intent.putExtra("is_sample", true)
                            startActivity(intent)
                            // Written inside the ad callback, so the history entry exists only
                            // once that callback runs. prompt holds the input result URL, styleId
                            // the scale and sizeCanvas the category, with type 2.
                            historyViewModel.addImageUser(
                                ImageUser(
                                    id = -1,
                                    prompt = resultImage,
                                    date = dateTimeString,
                                    imageUrl = it.data!!.origin,
                                    styleId = size,
                                    sizeCanvas = categoryName,
                                    type = 2
                                )
                            )
                        }
                    } else {
                        // For a same-screen result, imgResult's aspect ratio follows the input
                        // bitmap. For example, 1200x800 gives dimensionRatio "1200:800". A
                        // zero-sized bitmap leaves the previous ratio in place.
                        val realWidth = imageBitmap!!.width
                        val realHeight = imageBitmap!!.height

                        if (realWidth > 0 && realHeight > 0) {
                            val params = binding.imgResult.layoutParams as ConstraintLayout.LayoutParams
                            params.dimensionRatio = "$realWidth:$realHeight"
                            binding.imgResult.layoutParams = params
                        }

                        historyViewModel.addImageUser(
                            ImageUser(
                                id = -1,
                                prompt = resultImage,
                                date = dateTimeString,
                                imageUrl = it.data!!.origin,
                                styleId = size,
                                sizeCanvas = categoryName,
                                type = 2
                            )
                        )
                        setImageResultResponse(it.data!!)
                    }
                }
            }
        }
    }
    private fun setUpImageResult() {

        // Reads the launch extras, including those the scale branch of observeData writes. size
        // defaults to 2, is_sample defaults to false, and a missing image_result_last reaches
        // setImageResultResponse as null.
        val resultUrl = intent.getParcelableExtra<EaseItem>("image_result_last")
        size = intent.getIntExtra("size_image", 2)
        categoryName = intent.getStringExtra("type_image") ?: "general"
        imagePath = intent.getStringExtra("image_path")
        val isSample = intent.getBooleanExtra("is_sample", false)
        Log.e("TAG_ENHANCE", "setUpImageResult: ${imagePath}")
        // is_sample decides how image_path is loaded: as the string itself, such as a result URL,
        // or converted to a Uri. The result is shown only from onResourceReady, so a failed load
        // never shows it.
        Glide.with(this)
            .asBitmap()
            .load( if (isSample) imagePath else imagePath?.toUri() )
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    imageBitmap = resource
                    val params = binding.imgResult.layoutParams as ConstraintLayout.LayoutParams
                    params.dimensionRatio = "${imageBitmap!!.width}:${imageBitmap!!.height}"
                    binding.imgResult.layoutParams = params
                    setImageResultResponse(resultUrl)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })


        // Only "anime" and "old_photo" get their own labels; every other category shows the
        // general label.
        binding.tvContentStyle.text =  when (categoryName) {
            "anime" -> getString(R.string.abc_anime)
            "old_photo" -> getString(R.string.abc_old_photo)
            else -> getString(R.string.abc_general)
        }

    }
    /**
     * Toggles the report button and its label together.
     */
    private fun setFeedbackVisibility(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.btnReport.visibility = visibility
        binding.tvReport.visibility = visibility
    }

    /**
     * Shows a result on this screen. resultUrl and imagePath must be non-null, since both are
     * dereferenced with !!. loadImages gets imagePath as the before-image and the result URL, and
     * its callback replaces imageBitmap, so a later regenerate works on that bitmap.
     */
    fun setImageResultResponse(resultUrl: EaseItem?) {
        resultImage = resultUrl!!.origin
        setFeedbackVisibility(true)
        binding.sfrLoading.startShimmer()
         if(!isShowLogo){
             binding.bgLogo.visibility = View.GONE
         }else binding.bgLogo.visibility = View.VISIBLE
        binding.sfrLoading.startShimmer()
        // The invalid marker stays hidden until loadImages reports a failure.
        binding.imgValid.visibility = View.GONE
        binding.imgResult.loadImages(imagePath!!,resultUrl.origin) {
            imageBitmap = it
        }
        // callbackShimmer reports the load outcome. On failure, imgValid is shown and the logo and
        // report button are hidden. On success, the logo follows isShowLogo and the two size
        // labels take sizeOri and sizeNew from the callback.
        binding.imgResult.callbackShimmer = { callback ->
            if (!callback.result) {
                binding.imgValid.visibility = View.VISIBLE
                binding.sfrLoading.stopShimmer()
                binding.sfrLoading.setVisibility(View.GONE)
                binding.bgLogo.setVisibility(View.GONE)
                setFeedbackVisibility(false)
            } else {
                binding.imgValid.setVisibility(View.GONE)
                binding.sfrLoading.stopShimmer()
                binding.sfrLoading.setVisibility(View.GONE)
                if(!isShowLogo){
                    binding.bgLogo.visibility = View.GONE
                }else binding.bgLogo.visibility = View.VISIBLE
                binding.tvSizeOriTitle.text = callback.sizeOri
                binding.tvSizeNewTitle.text = callback.sizeNew
                setFeedbackVisibility(true)
            }
        }
    }
}
