/*
 * Lets the user pick a gallery image, crop it and send it for restoring, recoloring or both, then
 * opens a result screen with the processed image. The upload button asks for a media or storage
 * permission and opens the content picker. The picked URI goes into a uCrop contract, and the
 * cropped file is decoded by Glide, rotated and kept in imageBitmap. The generate button reads
 * imageBitmap and the two toggle flags to choose restoreType; pro status, an earlier native-ad
 * click or a rewarded ad must allow the request. The view model's state flow drives a loading
 * dialog, and on success an interstitial callback opens ImageResultRestoreActivity and records a
 * history entry, while the sample buttons open the same screen directly with fixed URLs.
 */
package com.rallelio.aiimage.ui.restore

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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.ads.control.AdsApplication
import com.ads.control.activity.BaseAdsActivity
import com.ads.control.admob.AdmobHelp
import com.ads.control.utils.SharedPreferencesUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.rallelio.aiimage.R
import com.rallelio.aiimage.databinding.FragmentRestoreBinding
import com.rallelio.aiimage.dialog.ChooseStyleDialog
import com.rallelio.aiimage.di.BuildConfig
import com.rallelio.aiimage.dialog.LoadingDialog
import com.rallelio.aiimage.model.local.ImageUser
import com.rallelio.aiimage.model.local.SampleEnhanceData
import com.rallelio.aiimage.model.remote.request.RestoreCreateRequest
import com.rallelio.aiimage.model.remote.response.EaseItem
import com.rallelio.aiimage.ui.BaseFragment
import com.rallelio.aiimage.utils.Toolbox
import com.rallelio.aiimage.utils.showToast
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

class RestoreFragment : BaseFragment() {
    /**
     * Registered in setUpSelectUpdate from uCropContract; it is launched with a one-element list
     * and returns the cropped file URI, or Uri.EMPTY when cropping did not finish.
     */
    private lateinit var cropImage: ActivityResultLauncher<List<Uri>>
    private lateinit var selectImageLauncher: ActivityResultLauncher<String>
    /**
     * Assigned once in setUpSelectUpdate just before it is registered, so the later non-null
     * unwrap holds.
     */
    private var uCropContract: ActivityResultContract<List<Uri>, Uri>? = null
    private var isStartAnimation = false
    lateinit var binding: FragmentRestoreBinding
    lateinit var dialogLoading: LoadingDialog
    /**
     * URI of the last cropped file; it is sent as "image_path" to the result screen and stored as
     * the history entry's prompt.
     */
    var imageUriSelect: Uri? = null
    /**
     * Rotated bitmap of the current image, or null when there is none; generation refuses to run
     * while it is null, and crop cancel and the close button reset it.
     */
    var imageBitmap: Bitmap? = null
    /**
     * Set true when the native ad is clicked; from then on every generate branch skips the reward
     * dialog for as long as this fragment instance lives.
     */
    private var clickAds = false
    private var imageResult: String? = null
    /**
     * Both toggles start true, so with no taps the generate button requests "restore_recolor".
     */
    private var isSelectedEnhance: Boolean = true
    private var isSelectedColor: Boolean = true

    private val baseAiEaseViewModel: BaseAiEaseViewModel by viewModel()
    /**
     * Last requested mode; observeData reads it only when a success state arrives, so each
     * generate branch assigns it before calling createEnhancePhoto.
     */
    var restoreType: String = "restore"
    private val historyViewModel: HistoryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }

    }

    private var autoScrollJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRestoreBinding.inflate(inflater, container, false)
        Log.e("app.debug", "RestoreFragment onCreateView")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("app.debug", "RestoreFragment onViewCreated")
        // Listener setup runs here, before the fragment is started; registerForActivityResult
        // inside setUpSelectUpdate must run before that point. observeData creates dialogLoading,
        // which the flow collector needs.
        setUpSelectedRatio()
        setUpButtonClick()
        setUpSelectUpdate()
        setUpViewSample()
        observeData()
        // Loads a native ad into the fragment's root view; the click callback hides icAds and sets
        // clickAds, which unlocks generation without a rewarded ad.
        lifecycleScope.launch {
            AdmobHelp.getInstance()
                .loadNative(
                    activity,
                    "TextToImageFragment",
                    binding.root,
                    0
                ) {
                    clickAds = true
                    binding.icAds.visibility = View.GONE
                }

        }
    }

    /**
     * Fills four before/after sample views from getListSample entries 0 to 3, and each view's
     * shimmer is stopped and hidden once that view reports through callbackShimmer.
     */
    private fun setUpViewSample() {
        binding.rcvSample.run {
            this.imgStyle1.loadImages(
                getListSample()[0].imageUrlFirst,
                getListSample()[0].imageUrlSecond,
            )
            this.imgStyle1.callbackShimmer = {
                this.shimmerViewContainer1.stopShimmer()
                this.shimmerViewContainer1.visibility = View.GONE
            }
            this.imgStyle2.loadImages(
                getListSample()[1].imageUrlFirst,
                getListSample()[1].imageUrlSecond,
            )
            this.imgStyle2.callbackShimmer = {
                this.shimmerViewContainer2.stopShimmer()
                this.shimmerViewContainer2.visibility = View.GONE
            }
            this.imgStyle3.loadImages(
                getListSample()[2].imageUrlFirst,
                getListSample()[2].imageUrlSecond,
            )
            this.imgStyle3.callbackShimmer = {
                this.shimmerViewContainer3.stopShimmer()
                this.shimmerViewContainer3.visibility = View.GONE
            }
            this.imgStyle4.loadImages(
                getListSample()[3].imageUrlFirst,
                getListSample()[3].imageUrlSecond,
            )
            this.imgStyle4.callbackShimmer = {
                this.shimmerViewContainer4.stopShimmer()
                this.shimmerViewContainer4.visibility = View.GONE
            }

            // The list position is the index into getListSample, so btnSample1 opens entry 0, and
            // so on; each click waits for the interstitial callback, then opens the result screen
            // flagged "is_sample".
            listOf(btnSample1, btnSample2, btnSample3, btnSample4).forEachIndexed { index, button ->
                button.setOnClickListener {
                    AdmobHelp.getInstance().showInterstitialAd {
                        val intent = Intent(requireContext(), ImageResultRestoreActivity::class.java)
                        // Both URL fields of the EaseItem get the second (after) sample URL with
                        // "256webp" swapped for "1024webp"; for example
                        // ".../256webp/recolor_1.webp" becomes ".../1024webp/recolor_1.webp".
                        intent.putExtra("image_result_last", EaseItem(1, false, getListSample()[index].imageUrlSecond.replace("256webp", "1024webp"),getListSample()[index].imageUrlSecond.replace("256webp", "1024webp")))
                        intent.putExtra("restore_type", getListSample()[index].category)
                        intent.putExtra("image_path", getListSample()[index].imageUrlFirst)
                        intent.putExtra("is_sample", true)
                        startActivity(intent)
                    }
                }
            }
            imgStyle1.setClickView(true)
            imgStyle2.setClickView(true)
            imgStyle3.setClickView(true)
            imgStyle4.setClickView(true)
        }
    }

    /**
     * Creates the loading dialog and collects the view model state for as long as the view exists,
     * turning loading, error and data states into dialog updates, a toast or navigation.
     */
    private fun observeData() {
        // Runs when the loading dialog reports failure: it clears the view model's progress,
        // resets the dialog bar to 0 and cancels the running collection.
        dialogLoading = LoadingDialog(requireActivity(), onFail = {
            baseAiEaseViewModel.cleanProgress()
            dialogLoading.setProgressDialog(0)
            baseAiEaseViewModel.cancelCollect()

        })
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops the handling of an older state when a newer one arrives. The
            // checks run in order (loading, then error, then data), so a state with none of these
            // set changes nothing.
            baseAiEaseViewModel.aiEaseState.collectLatest { uiState ->
                if (uiState.isLoading) {
                    dialogLoading.show()
                    dialogLoading.setProgressDialog(uiState.progress)
                } else if (uiState.error != null) {
                    dialogLoading.dismiss()
                    showToast(requireContext(), getString(R.string.error_process_image))

                } else if (uiState.data != null) {
                    dialogLoading.dismiss()
                    // Progress is reset here so the next request's dialog starts from 0 rather
                    // than the last value.
                    baseAiEaseViewModel.cleanProgress()
                    dialogLoading.setProgressDialog(0)
                    // The activity launch and the history write both happen only inside the
                    // callback given to showInterstitialAd.
                    AdmobHelp.getInstance().showInterstitialAd {
                        val intent = Intent(requireContext(), ImageResultRestoreActivity::class.java)
                        intent.putExtra("image_result_last", uiState.data)
                        intent.putExtra("restore_type", restoreType)
                        intent.putExtra("image_path", imageUriSelect.toString())
                        startActivity(intent)
                        // Timestamp in the pattern "yyyy-MM-dd HH:mm:ss" with the device's default
                        // locale.
                        val currentDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(System.currentTimeMillis())

                        // The history record reuses fields: prompt holds the source URI string,
                        // imageUrl the result's origin, and sizeCanvas the restoreType used.
                        historyViewModel.addImageUser(
                            imageUser = ImageUser(
                                id = -1,
                                prompt = imageUriSelect.toString(),
                                imageUrl = uiState.data!!.origin,
                                date = currentDate,
                                styleId = -1,
                                sizeCanvas = restoreType,
                                3
                            )
                        )
                    }

                }
            }
        }
    }

    /**
     * Maps the toggles to a mode: both on gives "restore_recolor", only enhance gives "restore",
     * only color gives "recolor", and neither gives a toast. The combined case must come first, or
     * the enhance branch would also catch it.
     */
    private fun setUpButtonClick() {
        binding.btnGenerate.setOnClickListener {
            when {
                // A null bitmap means no image was cropped yet, or it was cleared by close or a
                // cancelled crop.
                imageBitmap == null -> {
                    showToast(requireContext(), getString(R.string.noti_select_image))
                }

                else ->
                    when {
                        isSelectedEnhance && isSelectedColor -> {
                            // Pro users and anyone who clicked the native ad send the request at
                            // once; everyone else goes through the dialog and a rewarded ad.
                            if (SharedPreferencesUtils.isPro() || clickAds) {
                                restoreType = "restore_recolor"
                                baseAiEaseViewModel.createEnhancePhoto(
                                    RestoreCreateRequest(restoreType, listOf()),
                                    imageBitmap!!
                                )
                            } else {
                                // The dialog's callback shows a rewarded ad, and the request is
                                // sent only from the reward callback. The cast needs the host
                                // activity to be a BaseAdsActivity.
                                ChooseStyleDialog(requireContext(), 5, {
                                    AdmobHelp.getInstance()
                                        .showReward(getContext() as BaseAdsActivity) {
                                            restoreType = "restore_recolor"
                                            baseAiEaseViewModel.createEnhancePhoto(
                                                RestoreCreateRequest(restoreType, listOf()),
                                                imageBitmap!!
                                            )
                                        }
                                }).show()
                            }
                        }

                        // Reached only when enhance is on and color is off, because the combined
                        // case was tested first.
                        isSelectedEnhance -> {
                            if (SharedPreferencesUtils.isPro() || clickAds) {
                                restoreType = "restore"
                                baseAiEaseViewModel.createEnhancePhoto(
                                    RestoreCreateRequest(restoreType, listOf()),
                                    imageBitmap!!
                                )
                            } else {
                                ChooseStyleDialog(requireContext(), 5, {
                                    AdmobHelp.getInstance()
                                        .showReward(getContext() as BaseAdsActivity) {
                                            restoreType = "restore"
                                            baseAiEaseViewModel.createEnhancePhoto(
                                                RestoreCreateRequest(restoreType, listOf()),
                                                imageBitmap!!
                                            )
                                        }
                                }).show()
                            }
                        }

                        // Reached only when color is on and enhance is off.
                        isSelectedColor -> {
                            if (SharedPreferencesUtils.isPro() || clickAds) {
                                restoreType = "recolor"
                                baseAiEaseViewModel.createEnhancePhoto(
                                    RestoreCreateRequest(restoreType, listOf()),
                                    imageBitmap!!
                                )
                            } else {
                                ChooseStyleDialog(requireContext(), 5, {
                                    AdmobHelp.getInstance()
                                        .showReward(getContext() as BaseAdsActivity) {
                                            restoreType = "recolor"
                                            baseAiEaseViewModel.createEnhancePhoto(
                                                RestoreCreateRequest(restoreType, listOf()),
                                                imageBitmap!!
                                            )
                                        }
                                }).show()
                            }
                        }

                        else -> {
                            showToast(requireContext(), getString(R.string.noti_select_option))
                        }
                    }
            }
        }
    }

    /**
     * Wires the upload, crop and close flow. Upload asks for a permission, then the picker runs,
     * then the crop contract, and the cropped file is decoded into imageBitmap and shown in
     * imgSelected.
     */
    private fun setUpSelectUpdate() {
        binding.btnUpload.setOnClickListener {
            PermissionX.init(requireActivity())
                .permissions(
                    when {
                        // On API 33 and up the media image permission is requested; below that it
                        // is the external storage write permission.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                            Manifest.permission.READ_MEDIA_IMAGES
                        }

                        else -> {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }
                    }
                )
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        selectImageLauncher.launch("image/*")
                    } else {
                        when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                                showPermissionDeniedListDialog(
                                    listOf(Manifest.permission.READ_MEDIA_IMAGES
                                ))
                            }

                            else -> {
                                showPermissionDeniedListDialog(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                            }
                        }
                    }
                }
        }
        // Custom contract that turns a source URI into a uCrop intent and turns the crop result
        // back into a URI.
        uCropContract = object : ActivityResultContract<List<Uri>, Uri>() {

            override fun createIntent(context: Context, input: List<Uri>): Intent {
                // Only the first element is cropped, so the input list must not be empty; the
                // launcher below always passes one URI.
                val sourceUri = input[0]
                // The output goes to the cache dir under the app name plus "CropImageName_" and
                // the current millis, so each crop writes a new file.
                val destinationUri =
                    Uri.fromFile(File(context.cacheDir, "${getString(R.string.app_name)}CropImageName_${System.currentTimeMillis()}.jpeg"))

                val options = UCrop.Options().apply {
                    setCompressionFormat(Bitmap.CompressFormat.JPEG)
                    // JPEG at quality 100 keeps the cropped output at the encoder's highest
                    // quality setting.
                    setCompressionQuality(100)

                    // Free-style cropping lets the user change the crop frame's aspect ratio
                    // instead of keeping a fixed one.
                    setFreeStyleCropEnabled(true)
                    setToolbarColor(Color.parseColor("#ffffff"))
                    setStatusBarColor(Color.parseColor("#ffffff"))

                    setActiveWidgetColor(Color.parseColor("#2F8DFE"))

                }

                return UCrop.of(sourceUri, destinationUri)
                    .withOptions(options).getIntent(context)
            }

            // Uri.EMPTY stands for a cancelled or failed crop, and the result callback checks for
            // it.
            override fun parseResult(resultCode: Int, intent: Intent?): Uri {
                return if (resultCode == Activity.RESULT_OK && intent != null) {
                    UCrop.getOutput(intent)!!
                } else Uri.EMPTY
            }

        }
        // Registers the contract that was just assigned above, so the let block runs and the
        // non-null unwrap holds.
        cropImage = uCropContract?.let {
            registerForActivityResult(it) { result ->
                try {
                    // A cancelled crop clears the bitmap, greys the generate button and hides the
                    // preview and close button, the same as tapping close.
                    if (result == Uri.EMPTY) {
                        imageBitmap = null
                        binding.btnGenerate.setBackgroundResource(R.drawable.custom_bg_button_not_event_28)
                        binding.imgSelected.visibility = View.GONE
                        binding.btnClose.visibility = View.GONE
                        return@registerForActivityResult
                    }
                    imageUriSelect = result
                    binding.imgSelected.visibility = View.VISIBLE
                    binding.btnClose.visibility = View.VISIBLE
                    // Shimmer runs until the Glide listener below reports success or failure.
                    binding.sfrLoading.apply {
                        visibility = View.VISIBLE
                        startShimmer()
                    }
                    // Returning false from both listener methods only stops the shimmer and lets
                    // Glide still deliver the result to the custom target.
                    Glide.with(this@RestoreFragment)
                        .asBitmap()
                        .load(result)
                        .centerInside()
                        .listener(object : RequestListener<Bitmap> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Bitmap>,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.sfrLoading.stopShimmer()
                                binding.sfrLoading.visibility = View.GONE
                                return false
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                model: Any,
                                target: Target<Bitmap>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.sfrLoading.stopShimmer()
                                binding.sfrLoading.visibility = View.GONE
                                return false
                            }
                        })
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?,
                            ) {
                                // Toolbox.rotateImageIfRequired gets the crop URI and the decoded
                                // bitmap and returns the bitmap kept for processing.
                                val rotatedBitmap =
                                    Toolbox.rotateImageIfRequired(
                                        requireContext(),
                                        result,
                                        resource
                                    )
                                // The rotated bitmap, without rounded corners, is what
                                // createEnhancePhoto receives.
                                imageBitmap = rotatedBitmap
                                // The preview's dimension ratio is set from the rotated size
                                // before the image is drawn into it.
                                updateImageRatio(rotatedBitmap!!)
                                // A second load draws the rotated bitmap into the preview with 12
                                // px rounded corners; only the preview is rounded.
                                Glide.with(this@RestoreFragment)
                                    .load(
                                        rotatedBitmap
                                    ).apply(RequestOptions().transform(RoundedCorners(12)))
                                    .into(binding.imgSelected)
                                // Switches the generate button to its active background now that
                                // an image exists.
                                setUpAnimationButton()
                            }
                        })
                } catch (e: IOException) {
                    Log.e("TAG_IMAGE", "Error loading image: ${e.message}")
                    e.printStackTrace()
                }
            }

        }!!
        // A null URI from the picker, when the user backs out, is ignored, so no crop starts.
        selectImageLauncher =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
                if (uri != null) {
                    cropImage.launch(listOf(uri))
                }
            }
        // Clearing imageBitmap makes the next generate tap show the select-image toast;
        // imageUriSelect is left as it was.
        binding.btnClose.setOnClickListener {
            imageBitmap = null
            imageResult = null
            binding.imgSelected.visibility = View.GONE
            binding.btnClose.visibility = View.GONE
            binding.btnGenerate.setBackgroundResource(R.drawable.custom_bg_button_not_event_28)

        }
    }

    /**
     * Sets the preview's constraint ratio to the bitmap's own size, for example 1200 by 800 gives
     * "1200:800". A zero width or height leaves the layout unchanged, and imgSelected must sit in
     * a ConstraintLayout for the cast.
     */
    fun updateImageRatio(bitmap: Bitmap) {
        val width = bitmap.width
        val height = bitmap.height
        if (width > 0 && height > 0) {
            val params = binding.imgSelected.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = "$width:$height"
            binding.imgSelected.layoutParams = params
        }
    }

    /**
     * Each toggle flips its flag and swaps the icon to match; the flags are read only when
     * generate is tapped.
     */
    private fun setUpSelectedRatio() {
        binding.btnSelectedEnhance.setOnClickListener {
            isSelectedEnhance = !isSelectedEnhance
            if (isSelectedEnhance) {
                binding.btnSelectedEnhance.setImageResource(R.drawable.ic_ratio_selected)
            } else {
                binding.btnSelectedEnhance.setImageResource(R.drawable.ic_ratio_unselected)
            }
        }
        binding.btnSelectedColor.setOnClickListener {
            isSelectedColor = !isSelectedColor
            if (isSelectedColor) {
                binding.btnSelectedColor.setImageResource(R.drawable.ic_ratio_selected)
            } else {
                binding.btnSelectedColor.setImageResource(R.drawable.ic_ratio_unselected)
            }
        }
    }

    /**
     * Joins the permission names with ", " into the message. The positive button opens this app's
     * details page in system settings and calls setDontShopAdsTempOutSite(true) on the app-open
     * manager if one exists; the dialog cannot be dismissed by tapping outside it.
     */
    private fun showPermissionDeniedListDialog(deniedList: List<String>) {
        val permissionsList = deniedList.joinToString(", ")
        AlertDialog.Builder(requireActivity(), R.style.MyCustomDialogTheme)
            .setTitle(R.string.permissions_required_title)
            .setMessage(
                getString(
                    R.string.permissions_required_message,
                    permissionsList
                )
            )
            .setPositiveButton(R.string.go_to_settings) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", requireActivity().packageName, null)
                intent.data = uri
                startActivity(intent)
                AdsApplication.getInstance().appOpenManager?.setDontShopAdsTempOutSite(true)

            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Marks the animation flag and gives the generate button its active background; it is called
     * after each successful image load.
     */
    fun setUpAnimationButton() {
        isStartAnimation = true
        binding.btnGenerate.setBackgroundResource(R.drawable.custom_bg_button_28)
    }


    override fun onResume() {
        super.onResume()
    }


    /**
     * Builds a new list on every call. Entries 0 to 3 feed imgStyle1-4 and btnSample1-4; the first
     * URL is the before image, the second the after image, and the last field is sent as
     * "restore_type".
     */
    private fun getListSample(): MutableList<SampleEnhanceData> {
        return mutableListOf(
            SampleEnhanceData(
                "${BuildConfig.BASE_URL}/imageai/enhance/256webp/recolor_11.webp",
                "${BuildConfig.BASE_URL}/imageai/enhance/256webp/recolor_1.webp",
                -1,
                "restore_recolor"
            ),
            SampleEnhanceData(
                "${BuildConfig.BASE_URL}/imageai/enhance/256webp/recolor_22.webp",
                "${BuildConfig.BASE_URL}/imageai/enhance/256webp/recolor_2.webp",
                -1,
                "restore"
            ),
            SampleEnhanceData(
                "${BuildConfig.BASE_URL}/imageai/enhance/256webp/recolor_33.webp",
                "${BuildConfig.BASE_URL}/imageai/enhance/256webp/recolor_3.webp",
                -1,
                "recolor"
            ),
            SampleEnhanceData(
                "${BuildConfig.BASE_URL}/imageai/enhance/256webp/recolor_44.webp",
                "${BuildConfig.BASE_URL}/imageai/enhance/256webp/recolor_4.webp",
                -1,
                "restore_recolor"
            )
        )
    }


    override fun onPause() {
        super.onPause()
        // The null-safe call does nothing when autoScrollJob was never assigned.
        autoScrollJob?.cancel()
    }

    /**
     * newInstance returns a fragment whose arguments bundle is empty.
     */
    companion object {
        @JvmStatic
        fun newInstance() =
            RestoreFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }
}
