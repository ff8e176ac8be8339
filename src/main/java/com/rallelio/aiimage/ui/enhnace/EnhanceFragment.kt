/*
 * Lets the user pick a gallery image, crop it, choose an enhancement category and an upscale
 * factor, then submit it and open the result screen. The upload button asks for a storage or media
 * permission, then opens the content picker. Its Uri goes to a UCrop contract, and the cropped Uri
 * is decoded by Glide into imageBitmap. The generate button builds an EnhanceCreateRequest from
 * categoryName and size and hands it to baseAiEaseViewModel. observeData collects aiEaseState to
 * drive the loading dialog, save a history entry and start ImageResultEnhanceActivity.
 * categoryName, size, imageBitmap and imageUriSelect are the shared state that the click handlers,
 * the crop callback and the state collector read and write.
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ads.control.AdsApplication
import com.ads.control.admob.AdmobHelp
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
import com.rallelio.aiimage.adapter.EnhanceAdapter
import com.rallelio.aiimage.adapter.EnhanceModel
import com.rallelio.aiimage.adapter.UpScaleAdapter
import com.rallelio.aiimage.databinding.FragmentEnhanceBinding
import com.rallelio.aiimage.di.BuildConfig
import com.rallelio.aiimage.dialog.LoadingDialog
import com.rallelio.aiimage.model.local.ImageUser
import com.rallelio.aiimage.model.local.SampleEnhanceData
import com.rallelio.aiimage.model.remote.request.EnhanceCreateRequest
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

class EnhanceFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): EnhanceFragment {
            val fragment = EnhanceFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Inflated in onCreateView and used by every setup method, so none of them may run before
     * onCreateView.
     */
    lateinit var binding: FragmentEnhanceBinding
    /**
     * Created in observeData; its constructor lambda runs when the dialog is cancelled and is used
     * to stop the running job.
     */
    lateinit var dialogLoading: LoadingDialog
    private val baseAiEaseViewModel: BaseAiEaseViewModel by viewModel()
    private var selectImageLauncher: ActivityResultLauncher<String>? = null
    private var cropImage: ActivityResultLauncher<List<Uri>>? = null
    private var uCropContract: ActivityResultContract<List<Uri>, Uri>? = null
    private var adapterEnhance: EnhanceAdapter? = null
    private var adapterScale: UpScaleAdapter? = null
    /**
     * Upscale factor sent with the request; 2 matches the first entry offered by setUpViewScale,
     * and a tap on the other entry sets it to 4.
     */
    var size = 2
    /**
     * Empty means no category chosen yet; the generate button refuses to submit while it is empty.
     */
    var categoryName = ""
    /**
     * Decoded and rotation-corrected crop result; null means there is nothing to submit, and the
     * generate button checks this first.
     */
    var imageBitmap: Bitmap? = null
    /**
     * Cropped image Uri, stored as a string in the history record and passed to the result screen
     * as image_path.
     */
    var imageUriSelect: Uri? = null
    private var autoScrollJob: Job? = null
    private var isStartAnimation = false
    private val historyViewModel: HistoryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEnhanceBinding.inflate(inflater, container, false)
        Log.e("dev.user", "EnhanceFragment onCreateView")
        return binding.root
    }

    /**
     * The setup order matters: observeData creates dialogLoading before any state can be
     * collected, and setUpSelectUpdate registers the activity-result launchers here, before the
     * fragment reaches STARTED, after which AndroidX rejects registration.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("dev.user", "EnhanceFragment onViewCreated")
        setUpViewScale()
        setUpViewEnhance()
        setUpSelectUpdate()
        setUpButtonClick()
        setUpViewSample()
        observeData()
        lifecycleScope.launch {
            AdmobHelp.getInstance()
                .loadNative(activity, "TextToImageFragment", binding.root, 0) {
                    // When the native ad callback fires and the user has not picked a category,
                    // "general" becomes the default and adapter item 0 is highlighted to match. If
                    // an image is already loaded, the generate button also becomes active.
                    if (categoryName.isEmpty()) {
                        categoryName = "general"
                        setUpAnimationButton()
                        adapterEnhance?.updateItem(0)
                    }
                }
        }

    }

    /**
     * Binds the four before/after sample views to entries 0 to 3 of getListSample(). Each view
     * hides its own shimmer when its images report back through callbackShimmer.
     */
    private fun setUpViewSample() {
        binding.rcvSample.imgStyle1.loadImages(
            getListSample()[0].imageUrlFirst,
            getListSample()[0].imageUrlSecond
        )
        binding.rcvSample.imgStyle1.callbackShimmer = {
            binding.rcvSample.shimmerViewContainer1.stopShimmer()
            binding.rcvSample.shimmerViewContainer1.visibility = View.GONE
        }
        binding.rcvSample.imgStyle2.loadImages(
            getListSample()[1].imageUrlFirst,
            getListSample()[1].imageUrlSecond
        )
        binding.rcvSample.imgStyle2.callbackShimmer = {
            binding.rcvSample.shimmerViewContainer2.stopShimmer()
            binding.rcvSample.shimmerViewContainer2.visibility = View.GONE
        }
        binding.rcvSample.imgStyle3.loadImages(
            getListSample()[2].imageUrlFirst,
            getListSample()[2].imageUrlSecond
        )
        binding.rcvSample.imgStyle3.callbackShimmer = {
            binding.rcvSample.shimmerViewContainer3.stopShimmer()
            binding.rcvSample.shimmerViewContainer3.visibility = View.GONE
        }
        binding.rcvSample.imgStyle4.loadImages(
            getListSample()[3].imageUrlFirst,
            getListSample()[3].imageUrlSecond
        )
        binding.rcvSample.imgStyle4.callbackShimmer = {
            binding.rcvSample.shimmerViewContainer4.stopShimmer()
            binding.rcvSample.shimmerViewContainer4.visibility = View.GONE
        }
        // The click index is the sample index, so btnSample1 opens entry 0 and btnSample4 opens
        // entry 3.
        listOf(
            binding.rcvSample.btnSample1,
            binding.rcvSample.btnSample2,
            binding.rcvSample.btnSample3,
            binding.rcvSample.btnSample4
        ).forEachIndexed { index, appCompatImageView ->
            appCompatImageView.setOnClickListener {
                // The result screen opens only from the interstitial callback, and is_sample=true
                // marks the launch as a sample rather than a user job.
                AdmobHelp.getInstance().showInterstitialAd {
                    val intent = Intent(requireContext(), ImageResultEnhanceActivity::class.java)
                    intent.putExtra(
                        "image_result_last",
                        EaseItem(
                            1, false,
                            getListSample()[index].imageUrlSecond.replace("256webp", "1024webp"),
                            getListSample()[index].imageUrlSecond.replace("256webp", "1024webp")
                        )
                    )
                    intent.putExtra("type_image", getListSample()[index].category)
                    intent.putExtra("size_image", getListSample()[index].size)
                    intent.putExtra(
                        "image_path",
                        getListSample()[index].imageUrlFirst.replace("256webp", "1024webp")
                    )
                    intent.putExtra("is_sample", true)
                    startActivity(intent)
                }
            }
        }
        binding.rcvSample.imgStyle1.setClickView(true)
        binding.rcvSample.imgStyle2.setClickView(true)
        binding.rcvSample.imgStyle4.setClickView(true)
        binding.rcvSample.imgStyle3.setClickView(true)
    }

    /**
     * Turns view-model state into UI. The branches are checked in order: loading, then error, then
     * data, so a state that is still loading is never treated as a result.
     */
    private fun observeData() {
        // Cancelling the dialog clears the view-model progress, resets the bar to 0 and calls
        // cancelCollect, so a cancelled job starts from zero next time.
        dialogLoading = LoadingDialog(requireActivity()) {
            baseAiEaseViewModel.cleanProgress()
            dialogLoading.setProgressDialog(0)
            baseAiEaseViewModel.cancelCollect()
        }
        lifecycleScope.launch {
            // collectLatest drops work for an older state when a newer one arrives, so only the
            // latest state drives the dialog.
            baseAiEaseViewModel.aiEaseState.collectLatest { state ->
                if (state.isLoading) {
                    dialogLoading.show()
                    dialogLoading.setProgressDialog(state.progress)
                } else if (state.error != null) {
                    dialogLoading.dismiss()
                    showToast(
                        requireContext(),
                        getString(R.string.error_process_image)
                    )
                } else if (state.data != null) {
                    // Progress is reset here as well as on cancel, so the next job's dialog does
                    // not open at the previous value.
                    dialogLoading.dismiss()
                    baseAiEaseViewModel.cleanProgress()
                    dialogLoading.setProgressDialog(0)
                    val currentTime = System.currentTimeMillis()
                    // Timestamp for the history row, formatted as yyyy-MM-dd HH:mm:ss in the
                    // device's default locale.
                    val formattedTime =
                        SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss",
                            Locale.getDefault()
                        ).format(
                            currentTime
                        )
                    // Saves the source Uri, the result's origin, the timestamp and the current
                    // size and category. The first and last constructor values are fixed as
                    // written.
                    historyViewModel.addImageUser(
                        ImageUser(
                            -1,
                            imageUriSelect.toString(),
                            state.data!!.origin,
                            formattedTime,
                            size,
                            categoryName,
                            2
                        )
                    )
                    AdmobHelp.getInstance().showInterstitialAd {
                        val intent =
                            Intent(requireContext(), ImageResultEnhanceActivity::class.java)
                        // The whole result item is passed, along with the category and size read
                        // at the moment the result arrives.
                        intent.putExtra("image_result_last", state.data)
                        intent.putExtra("type_image", categoryName)
                        intent.putExtra("size_image", size)
                        intent.putExtra("image_path", imageUriSelect.toString())
                        startActivity(intent)
                    }
                }
            }
        }
    }


    /**
     * Checks the image before the category. For example, with a bitmap loaded but categoryName
     * still "", the user sees the choose_enhance_ratio toast and no request is made.
     */
    private fun setUpButtonClick() {
        binding.btnGenerate.setOnClickListener {
            if (imageBitmap != null) {
                if (categoryName.isEmpty()) {
                    showToast(
                        requireContext(),
                        getString(R.string.choose_enhance_ratio)
                    )
                } else {
                    // The third request argument is always an empty list here.
                    val requestFuture = EnhanceCreateRequest(
                        categoryName, size, listOf()
                    )
                    baseAiEaseViewModel.createEnhancePhoto(requestFuture, imageBitmap!!)
                }
            } else {
                showToast(
                    requireContext(),
                    getString(R.string.noti_select_image)
                )
            }
        }
    }

    /**
     * Wires the upload button, the crop contract, both result launchers and the close button. The
     * flow is permission, then picker, then cropper, then Glide decode.
     */
    private fun setUpSelectUpdate() {
        binding.btnUpload.setOnClickListener {
            PermissionX.init(requireActivity())
                .permissions(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Quyền mới cho Android 13 và cao hơn
                        Manifest.permission.READ_MEDIA_IMAGES
                    } else {
                        // Quyền cũ cho các phiên bản dưới Android 13
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }
                )
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        // The non-null assertion depends on selectImageLauncher being assigned
                        // later in this method, which happens before any click can be handled.
                        selectImageLauncher!!.launch("image/*")

                    } else {
                        // The dialog names the permission requested for this SDK level instead of
                        // using the callback's deniedList.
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
        // Cropping contract: only input[0] is cropped, and the output goes to the app cache.
        uCropContract = object : ActivityResultContract<List<Uri>, Uri>() {
            override fun createIntent(context: Context, input: List<Uri>): Intent {
                val options = UCrop.Options()
                // Naming the file with the current millisecond time gives every crop its own file,
                // so an earlier crop is not overwritten.
                val destinationUri = input[0].let { uri ->
                    Uri.fromFile(
                        File(
                            context.cacheDir,
                            "CropImageName_${System.currentTimeMillis()}.jpeg"
                        )
                    )
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    options.setCompressionFormat(android.graphics.Bitmap.CompressFormat.JPEG)
                } else {
                    options.setCompressionFormat(android.graphics.Bitmap.CompressFormat.JPEG)
                }
                // Quality 100 with JPEG output; free-style cropping lets the user choose any
                // aspect ratio.
                options.setCompressionQuality(100)
                options.setFreeStyleCropEnabled(true)
                options.setToolbarColor(Color.parseColor("#ffffff"))
                options.setStatusBarColor(Color.parseColor("#ffffff"))
                options.setActiveWidgetColor(Color.parseColor("#2F8DFE"))

                return UCrop.of(input[0], destinationUri)
                    .withOptions(options)
                    .getIntent(context)
            }

            // A cancelled or failed crop maps to Uri.EMPTY instead of null, so the callback can
            // check for that one value. A successful result requires UCrop.getOutput to be
            // non-null because of the !!.
            override fun parseResult(resultCode: Int, intent: Intent?): Uri {
                return if (resultCode == Activity.RESULT_OK && intent != null) {
                    UCrop.getOutput(intent)!!
                } else {
                    Uri.EMPTY
                }
            }
        }
        cropImage = registerForActivityResult(uCropContract!!) {
            try {
                // A cancelled crop clears any earlier bitmap and puts the generate button back to
                // its inactive background, so a stale image can't be submitted.
                if (it == Uri.EMPTY) {
                    imageBitmap = null
                    binding.textGenerate.setBackgroundResource(R.drawable.custom_bg_button_not_event_28)
                    binding.imgSelected.visibility = View.GONE
                    binding.btnClose.visibility = View.GONE
                    return@registerForActivityResult
                }
                imageUriSelect = it
                binding.imgSelected.visibility = View.VISIBLE
                binding.btnClose.visibility = View.VISIBLE
                binding.sfrLoading.visibility = View.VISIBLE
                // The shimmer covers the decode time; both listener callbacks stop it, so it ends
                // whether loading succeeds or fails.
                binding.sfrLoading.startShimmer()
                // Use Glide to load the image as a Bitmap
                Glide.with(requireContext()).asBitmap()
                    .load(it)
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
                            // Returning false lets Glide go on to deliver the result to the
                            // target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Xử lý khi ảnh đã tải xong
                            binding.sfrLoading.stopShimmer()
                            binding.sfrLoading.visibility = View.GONE
                            // Returning false here also lets the CustomTarget below receive the
                            // bitmap.
                            return false
                        }

                    })
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Passes the cropped Uri and the decoded bitmap to
                            // Toolbox.rotateImageIfRequired and keeps its result as the image to
                            // submit. The !! below requires that result to be non-null.
                            val rotatedBitmap =
                                Toolbox.rotateImageIfRequired(requireContext(), it, resource)
                            imageBitmap = rotatedBitmap
                            // The view's ratio is set before the bitmap is loaded into it, so it
                            // is drawn in the image's own proportions.
                            updateImageRatio(rotatedBitmap!!)
                            // Show the rotated bitmap with rounded corners
                            Glide.with(this@EnhanceFragment)
                                .load(rotatedBitmap)
                                .apply(
                                    RequestOptions().transform(
                                        RoundedCorners(12)
                                    )
                                )
                                .into(binding.imgSelected)
                            // Called after imageBitmap is set, so the button turns active if a
                            // category is already chosen.
                            setUpAnimationButton()
                        }

                        // Nothing is released here; imageBitmap keeps its own reference to the
                        // rotated bitmap.
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })
            } catch (e: IOException) {
                Log.e("TAG_IMAGE_LOADER", "Error loading image: ${e.message}")
                e.printStackTrace()
            }
        }

        // GetContent returns null when the user backs out, and then nothing happens; a picked Uri
        // goes straight to the cropper.
        selectImageLauncher =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                uri?.let {
                    cropImage?.launch(
                        listOf(
                            it
                        )
                    )
                }
            }
        // Clears only the bitmap and views; imageUriSelect stays until the next crop, but generate
        // is still blocked because it checks imageBitmap.
        binding.btnClose.setOnClickListener {
            imageBitmap = null
            binding.imgSelected.visibility = View.GONE
            binding.btnClose.visibility = View.GONE
            binding.textGenerate.setBackgroundResource(R.drawable.custom_bg_button_not_event_28)
        }
    }

    /**
     * Sets the ConstraintLayout ratio from the bitmap size. For example, 1200x800 gives
     * "1200:800", so the view keeps a 3:2 shape. If either side is zero the layout is left
     * unchanged.
     */
    private fun updateImageRatio(bitmap: Bitmap) {
        val width = bitmap.width
        val height = bitmap.height
        if (width > 0 && height > 0) {
            val params = binding.imgSelected.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = "$width:$height"
            binding.imgSelected.layoutParams = params
        }
    }

    /**
     * Maps the tapped row to the category string sent to the server: 0 is "general", 1 is "anime",
     * 2 is "old_photo", and any other position falls back to "general". Tapping row 1 sets
     * categoryName to "anime".
     */
    private fun setUpViewEnhance() {
        adapterEnhance = EnhanceAdapter(requireContext(), getListEnhance()) { position, _ ->
            categoryName = when (position) {
                0 -> {
                    "general"
                }

                1 -> {
                    "anime"
                }

                2 -> {
                    "old_photo"
                }

                else -> {
                    "general"
                }
            }
            adapterEnhance?.updateItem(position = position)
            setUpAnimationButton()
        }
        binding.rcvSelected.layoutManager = LinearLayoutManager(requireContext())
        binding.rcvSelected.adapter = adapterEnhance
    }


    /**
     * Offers the factors 2 and 4 in a two-column grid, so both appear on one row; the callback
     * passes the factor itself, and it becomes size.
     */
    private fun setUpViewScale() {
        adapterScale = UpScaleAdapter(
            requireContext(), mutableListOf(
                2, 4
            )
        ) { position, size ->
            this.size = size
            adapterScale?.updateItem(position = position)

        }
        binding.rcvChooseScale.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rcvChooseScale.adapter = adapterScale
    }


    /**
     * The order of these three entries must match the position mapping in setUpViewEnhance, or a
     * row would send the wrong category.
     */
    private fun getListEnhance(): List<EnhanceModel> {
        return mutableListOf(
            EnhanceModel(
                1,
                "${BuildConfig.BASE_URL}/imageai/enhance/256webp/enhance_featue_1.webp",
                requireContext().getString(R.string.abc_general),
                requireContext().getString(R.string.abc_general_prompt)
            ),
            EnhanceModel(
                2,
                "${BuildConfig.BASE_URL}/imageai/enhance/256webp/enhance_featue_2.webp",
                requireContext().getString(R.string.abc_anime),
                requireContext().getString(R.string.abc_anime_prompt)
            ),
            EnhanceModel(
                3,
                "${BuildConfig.BASE_URL}/imageai/enhance/256webp/enhance_featue_3.webp",
                requireContext().getString(R.string.abc_old_photo),
                requireContext().getString(R.string.abc_old_photo_prompt)
            )
        )
    }

    /**
     * Opens this app's system details page through a package: Uri so the user can grant the
     * permission by hand. setCancelable(false) means only the two buttons close the dialog.
     */
    private fun showPermissionDeniedListDialog(deniedList: List<String>) {
        AlertDialog.Builder(
            requireActivity(),
            R.style.MyCustomDialogTheme
        )
            .setTitle(R.string.permissions_required_title)
            .setMessage(
                getString(
                    R.string.permissions_required_message,
                    deniedList.joinToString(", ")
                )
            )
            .setPositiveButton(R.string.go_to_settings) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", requireActivity().packageName, null)
                }
                startActivity(intent)
                // Called on the app-open manager, if there is one, after the settings screen has
                // been started.
                AdsApplication.getInstance().appOpenManager?.setDontShopAdsTempOutSite(true)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Only ever switches the button to its active background, and only when both a category and a
     * bitmap are set. Switching back is done by the crop-cancel and close handlers.
     */
    private fun setUpAnimationButton() {
        isStartAnimation = true
        if (categoryName.isNotEmpty() && imageBitmap != null) {
            binding.textGenerate.setBackgroundResource(R.drawable.custom_bg_button_28)
        }
    }

    override fun onPause() {
        super.onPause()
        // The safe call does nothing when no job has been set.
        autoScrollJob?.cancel()
    }


    /**
     * Each entry holds the before URL, the after URL, the scale factor and the category. Index 0
     * to 3 feeds imgStyle1 to imgStyle4 and btnSample1 to btnSample4, and a new list is built on
     * each call.
     */
    private fun getListSample(): List<SampleEnhanceData> {
        return mutableListOf(
            SampleEnhanceData(
                "${BuildConfig.BASE_URL}/imageai/enhance/256webp/enhance_example_1.webp",
                "${BuildConfig.BASE_URL}/imageai/enhance/256webp/enhance_example_2.webp",
                2,
                "general"
            ),
            SampleEnhanceData(
                "${BuildConfig.BASE_URL}/imageai/enhance/256webp/enhance_example_4.webp",
                "${BuildConfig.BASE_URL}/imageai/enhance/256webp/enhance_example_3.webp",
                4,
                "anime"
            ),
            SampleEnhanceData(
                "${BuildConfig.BASE_URL}/imageai/enhance/256webp/enhance_example_5.webp",
                "${BuildConfig.BASE_URL}/imageai/enhance/256webp/enhance_example_6.webp",
                4,
                "old_photo"
            ),
            SampleEnhanceData(
                "${BuildConfig.BASE_URL}/imageai/enhance/256webp/enhance_example_7.webp",
                "${BuildConfig.BASE_URL}/imageai/enhance/256webp/enhance_example_8.webp",
                2,
                "general"
            )
        )
    }
}
