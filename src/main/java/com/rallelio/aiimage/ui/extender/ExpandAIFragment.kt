/*
 * Lets the user pick an image, crop it, choose a target canvas size or aspect ratio, and send the
 * position of the image inside that canvas to an extend request. ExpandAIFragment runs the upload
 * button through a permission request, the system content picker and a crop screen. Glide decodes
 * the cropped Uri into originalImage, and every other action checks that field first. The ratio
 * chips and the width/height fields rebuild imageManipulator, and the three top-level scale
 * functions turn the image size plus a chosen AspectRatio into the numbers shown in those fields,
 * each returned value clamped to 100..2000. Generate reads the image location from
 * imageManipulator and hands it, with imageManipulator.scaleBitmap, to baseAiEaseViewModel, whose
 * aiEaseState flow is collected for results.
 */
package com.rallelio.aiimage.ui.extender

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.AdsApplication
import com.ads.control.admob.AdmobHelp
import com.ads.control.customview.DialogUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.rallelio.aiimage.R
import com.rallelio.aiimage.adapter.CommonRatioAdapter
import com.rallelio.aiimage.customview.viewpagerdotsindicator.ImageManipulator
import com.rallelio.aiimage.databinding.FragmentExpandAIBinding
import com.rallelio.aiimage.dialog.LoadingDialog
import com.rallelio.aiimage.model.local.AspectRatio
import com.rallelio.aiimage.model.local.getAspectRatioByLabel
import com.rallelio.aiimage.model.local.getCommonRatio
import com.rallelio.aiimage.model.local.getListAspectRatioItem
import com.rallelio.aiimage.model.remote.request.ExtendRequest
import com.rallelio.aiimage.model.remote.request.LocationData
import com.rallelio.aiimage.ui.BaseFragment
import com.rallelio.aiimage.utils.showToast
import com.rallelio.aiimage.viewmodel.BaseAiEaseViewModel
import com.rallelio.aiimage.viewmodel.HistoryViewModel
import com.permissionx.guolindev.PermissionX
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

/**
 * Holds all editing state in mutable fields that click listeners, Glide callbacks and result
 * launchers share on the main thread.
 */
class ExpandAIFragment : BaseFragment() {
    /**
     * Set in cropImage to the latest crop result that is not Uri.EMPTY.
     */
    var imageUriSelect: Uri? = null
    /**
     * Decoded crop result; null means no image is loaded. The ratio chips, the size fields,
     * Generate and the focusability of etWidth/etHeight all depend on it. The close button and a
     * cancelled crop set it back to null.
     */
    var originalImage: Bitmap? = null
    lateinit var binding: FragmentExpandAIBinding
    /**
     * Replaced with a new instance on every image load, ratio pick or confirmed size edit, never
     * changed in place. Because it is lateinit, reading it before the first image has loaded
     * throws, so callers check originalImage first.
     */
    lateinit var imageManipulator: ImageManipulator
    /**
     * Created in observeData; its callback refers back to this property, which is assigned by the
     * time the callback can run.
     */
    lateinit var dialogLoading: LoadingDialog
    lateinit var commonRatioAdapter: CommonRatioAdapter
    lateinit var socialRatioAdapter: CommonRatioAdapter
    /**
     * Both view models come from Koin's viewModel delegate and are created on first access.
     */
    internal val baseAiEaseViewModel: BaseAiEaseViewModel by viewModel()
    internal val historyViewModel: HistoryViewModel by viewModel()

    /**
     * sizeScale of the last chip tapped in either ratio list; stays null until a chip is picked
     * with an image loaded.
     */
    internal var aspectRatioSelected: Double? = null

    /**
     * Edges of the image inside the canvas that were sent with the last Generate tap.
     */
    internal var locationModel: LocationData? = null
    /**
     * Label of the selected chip, starting as the first social ratio label set in setUpView.
     */
    internal var categoryName: String = ""


    companion object {
        @JvmStatic
        fun newInstance(): ExpandAIFragment {
            // The arguments bundle is empty, and onCreate reads nothing from it.
            return ExpandAIFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }

        const val BACKGROUND_SCALE_FACTOR = 1.2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentExpandAIBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        // Registers the picker and crop launchers. This happens in onViewCreated, before the
        // fragment is started, which registerForActivityResult requires.
        setUpSelectUpdate()

        setUpButtonClick()
        setUpEditText()
        // Creates dialogLoading before starting the state collection, so a state handler never
        // sees it uninitialised. updateEditTextState then locks the size fields, because no image
        // is loaded yet.
        observeData()
        updateEditTextState()
        showGuide()
        // Runs in the fragment's lifecycleScope, so the ad request's coroutine ends with the
        // fragment.
        lifecycleScope.launch {
            AdmobHelp.getInstance().loadNative(
                activity,
                "ExpandAIFragment",
                binding.root,
                0
            ) {}
        }
    }

    private fun setUpEditText() {
        // Calls ExpandAIFragmentEditTextSetup with this coroutine scope; the work lives only as
        // long as lifecycleScope.
        lifecycleScope.launch {
            ExpandAIFragmentEditTextSetup(binding)(this)
        }
        // On Done, both fields are read, not only the one edited, so the pair must be valid before
        // imageManipulator is rebuilt. Example: width 1200 and height 800 give a 1200x800 scaled
        // copy of originalImage.
        binding.etWidth.setOnEditorActionListener { v, actionId, event ->
            var result = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus()
                // Empty or non-numeric text becomes 0, which then fails the 100..2000 check.
                val widthUpdate = binding.etWidth.text.toString().toIntOrNull() ?: 0
                val heightUpdate = binding.etHeight.text.toString().toIntOrNull() ?: 0
                // Width is checked first. If both values are out of range, only width is reset to
                // "2000" and reported; height is reported on the next Done. Returning false leaves
                // the IME action unconsumed and imageManipulator unchanged.
                if (widthUpdate > 2000 || widthUpdate < 100) {
                    binding.etWidth.setText("2000")
                    showToast(requireContext(), getString(R.string.error_invalid_width))
                    return@setOnEditorActionListener false
                }
                if (heightUpdate > 2000 || heightUpdate < 100) {
                    showToast(requireContext(), getString(R.string.error_invalid_height))
                    binding.etHeight.setText("2000")
                    return@setOnEditorActionListener false
                }
                // The fields can take focus only while originalImage is set (see
                // updateEditTextState). scaleBitmap is resized to exactly the typed size, so its
                // proportions follow the fields, not the source image.
                imageManipulator = ImageManipulator(
                    context = requireContext(),
                    addImageCustom = binding.imgSelected,
                    originalBitmap = originalImage!!,
                    scaleBitmap = Bitmap.createScaledBitmap(
                        originalImage!!, widthUpdate, heightUpdate, true
                    )
                )
                hideKeyboard(v)
                result = true
            }
            return@setOnEditorActionListener result
        }
        // Same validation and rebuild as the etWidth listener, so Done in either field has the
        // same effect.
        binding.etHeight.setOnEditorActionListener { v, actionId, event ->
            var result = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus()
                val widthUpdate = binding.etWidth.text.toString().toIntOrNull() ?: 0
                val heightUpdate = binding.etHeight.text.toString().toIntOrNull() ?: 0
                if (widthUpdate > 2000 || widthUpdate < 100) {
                    binding.etWidth.setText("2000")
                    showToast(requireContext(), getString(R.string.error_invalid_width))
                    return@setOnEditorActionListener false
                }
                if (heightUpdate > 2000 || heightUpdate < 100) {
                    showToast(requireContext(), getString(R.string.error_invalid_height))
                    binding.etHeight.setText("2000")
                    return@setOnEditorActionListener false
                }
                imageManipulator = ImageManipulator(
                    context = requireContext(),
                    addImageCustom = binding.imgSelected,
                    originalBitmap = originalImage!!,
                    scaleBitmap = Bitmap.createScaledBitmap(
                        originalImage!!, widthUpdate, heightUpdate, true
                    )
                )
                hideKeyboard(v)
                result = true
            }
            return@setOnEditorActionListener result
        }

    }

    /**
     * Called at start, after each image load and on close, so focus and the cursor follow whether
     * originalImage is set.
     */
    internal fun updateEditTextState() {
        binding.etWidth.apply {
            isFocusable = originalImage != null
            isFocusableInTouchMode = originalImage != null
            isCursorVisible = originalImage != null
        }
        binding.etHeight.apply {
            isFocusable = originalImage != null
            isFocusableInTouchMode = originalImage != null
            isCursorVisible = originalImage != null
        }
    }

    /**
     * Hides the keyboard using the window token of the field that fired the action, with no flags.
     */
    private fun hideKeyboard(view: View) {
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun observeData() {
        // The callback clears the view model's progress, resets the dialog's bar to 0 and cancels
        // collection, in that order.
        dialogLoading = LoadingDialog(requireActivity()) {
            baseAiEaseViewModel.cleanProgress()
            dialogLoading.setProgressDialog(0)
            baseAiEaseViewModel.cancelCollect()
        }

        lifecycleScope.launch {
            // collectLatest cancels the handling of a previous state when a newer one arrives.
            // Each state goes to a new ExpandAIFragmentObserveDataAction bound to this fragment.
            baseAiEaseViewModel.aiEaseState.collectLatest { response ->
                ExpandAIFragmentObserveDataAction(this@ExpandAIFragment)(response)
            }
        }

    }

    private fun setUpButtonClick() {

        // Needs an image; imageManipulator was built when that image finished loading.
        binding.btnGenerate.setOnClickListener {
            if (originalImage != null) {
                val position = imageManipulator.getImageLocation()
                // A rectangle with all four edges at zero counts as no expansion, and no request
                // is sent.
                if (position.left == 0 && position.right == 0 && position.top == 0 && position.bottom == 0) {
                    showToast(requireContext(), getString(R.string.noti_expand))
                    return@setOnClickListener
                }

                // LocationData takes the edges in top, right, bottom, left order.
                locationModel = LocationData(position.top, position.right, position.bottom, position.left)

                Log.d("TAG_EXPAND_AI", "setUpButtonClick: $locationModel")

                Log.d("TAG_EXPAND_AI", "${imageManipulator.scaleBitmap.width} : ${imageManipulator.scaleBitmap.height}")
                // The request carries the location and an empty list. The bitmap sent is
                // imageManipulator.scaleBitmap. After a size edit or a square-ratio pick it has
                // the size shown in the fields; after a load or a landscape or portrait ratio pick
                // it has the original size.
                baseAiEaseViewModel.createExtendPhoto(ExtendRequest(locationModel!!, emptyList()) ,imageManipulator.scaleBitmap)
            } else {
                showToast(requireContext(), getString(R.string.noti_select_image))
            }
        }
    }

    private fun setUpView() {
        // Default category before any chip is tapped.
        categoryName = getString(R.string.social_media_aspect_ratio_0_label)
        getListAspectRatioItem(requireContext())
        // Type argument 1 is used for the common list. A tap highlights the item and calls
        // updateItem(-1) on the social list, so a pick in one list clears the other. Without an
        // image, the tap only shows a toast.
        commonRatioAdapter = CommonRatioAdapter(requireContext(), 1, getCommonRatio(requireContext())){ it, position ->
            if (originalImage != null) {
                categoryName = it.label
                commonRatioAdapter.updateItem(position)
                socialRatioAdapter.updateItem(-1)
                // Here aspectRatioSelected is set before updateScaleView, and in the social list
                // after it. updateScaleView does not read it, so the order does not change the
                // result.
                aspectRatioSelected = it.sizeScale
                updateScaleView(it,position)
            } else {
                showToast(requireContext(), getString(R.string.noti_select_image))
            }
        }
        // Both chip lists scroll horizontally with their own LinearLayoutManager.
        binding.rcvChooseCommon.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rcvChooseCommon.adapter = commonRatioAdapter

        // The social list uses type 2 and the items from getAspectRatioByLabel, with the same
        // mutual clearing as the common list.
        socialRatioAdapter = CommonRatioAdapter(requireContext(), 2, getAspectRatioByLabel(requireContext())){ it, position ->
            if (originalImage != null) {
                categoryName = it.label
                socialRatioAdapter.updateItem(position)
                commonRatioAdapter.updateItem(-1)
                updateScaleView(it,position)
                aspectRatioSelected = it.sizeScale
            } else {
                showToast(requireContext(), getString(R.string.noti_select_image))
            }
        }

        binding.rcvChooseSocial.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rcvChooseSocial.adapter = socialRatioAdapter


    }

    /**
     * Chooses a scale helper by the source image's own width/height ratio: above 1 uses
     * getScaleOriginalImageBigger1, exactly 1 uses getScaleOriginalImageEqual1, below 1 uses
     * getScaleOriginalImageSmaller1. The helper's pair fills the text fields. Only in the square
     * case is it also the size of scaleBitmap. Example: a 3000x1500 image with sizeScale 0.75
     * shows 1500 and 2000.
     */
    private fun updateScaleView(
        it: AspectRatio,
        position: Int
    ) {
        // The !! reads rely on both chip handlers having checked originalImage before calling.
        val ratioOriginal =
            originalImage!!.width.toDouble() / originalImage!!.height.toDouble()
        when {
            // Landscape: the fields get the computed frame, while scaleBitmap keeps the original
            // width and height and the chip's sizeScale goes in as aspectRatio.
            ratioOriginal > 1 -> {
                val originalBitmap = originalImage
                val widthUpdate = originalBitmap!!.width.toDouble()
                val heightUpdate = originalBitmap.height.toDouble()

                val pairScale = getScaleOriginalImageBigger1(
                    originalImage!!.width.toDouble(), originalImage!!.height.toDouble(), it, requireContext()
                )

                val widthFrame = pairScale.first
                val heightFrame = pairScale.second

                binding.etWidth.setText(widthFrame.toString())
                binding.etHeight.setText(heightFrame.toString())

                imageManipulator = ImageManipulator(
                    context = requireContext(),
                    addImageCustom = binding.imgSelected,
                    originalBitmap = originalImage!!,
                    scaleBitmap = Bitmap.createScaledBitmap(
                        originalImage!!, widthUpdate.toInt(), heightUpdate.toInt(), true
                    ),
                    aspectRatio = it.sizeScale.toFloat()
                )
            }
            // This is exact Double equality, so only truly square images such as 1024x1024 land
            // here; 1024x1023 goes to the portrait branch.
            ratioOriginal == 1.0 -> {
                val pairScale = getScaleOriginalImageEqual1(
                    originalImage!!.width.toDouble(), originalImage!!.height.toDouble(), it, requireContext()
                )
                val widthUpdate = pairScale.first
                val heightUpdate = pairScale.second
                binding.etWidth.setText(widthUpdate.toString())
                binding.etHeight.setText(heightUpdate.toString())
                imageManipulator = ImageManipulator(
                    context = requireContext(),
                    addImageCustom = binding.imgSelected,
                    originalBitmap = originalImage!!,
                    scaleBitmap = Bitmap.createScaledBitmap(
                        originalImage!!, widthUpdate, heightUpdate, true
                    ),
                    aspectRatio = it.sizeScale.toFloat()
                )

            }
            else -> {
                // Portrait images (ratio below 1) reach here. As in the landscape branch,
                // scaleBitmap keeps the original size.
                val pairScale = getScaleOriginalImageSmaller1(
                    originalImage!!.width.toDouble(), originalImage!!.height.toDouble(), it, requireContext()
                )
                val widthUpdate = pairScale.first
                val heightUpdate = pairScale.second

                binding.etWidth.setText(widthUpdate.toString())
                binding.etHeight.setText(heightUpdate.toString())

                val originalBitmap = originalImage
                val originalWidth = originalBitmap!!.width.toDouble()
                val originalHeight = originalBitmap.height.toDouble()
                imageManipulator = ImageManipulator(
                    context = requireContext(),
                    addImageCustom = binding.imgSelected,
                    originalBitmap = originalImage!!,
                    scaleBitmap = Bitmap.createScaledBitmap(
                        originalImage!!, originalWidth.toInt(), originalHeight.toInt(), true
                    ),
                    aspectRatio = it.sizeScale.toFloat()
                )
            }
        }
    }

    /**
     * Joins the denied permission names with ", " into the message. The positive button opens this
     * app's details page in system settings. The dialog cannot be dismissed by tapping outside.
     */
    private fun showPermissionDeniedListDialog(deniedList: List<String>) {
        var listPermissionsNeeded = ""
        listPermissionsNeeded = deniedList.joinToString(separator = ", ") { it }
        val builder = AlertDialog.Builder(requireActivity(), R.style.MyCustomDialogTheme)
        builder.setTitle(R.string.permissions_required_title)
            .setMessage(getString(R.string.permissions_required_message, listPermissionsNeeded))
            .setPositiveButton(R.string.go_to_settings) { dialog, which ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", requireActivity().packageName, null)
                intent.data = uri
                startActivity(intent)
                // Called only on the settings path, after the settings screen is started.
                AdsApplication.getInstance().appOpenManager?.setDontShopAdsTempOutSite(true)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }


    /**
     * These stay null until setUpSelectUpdate assigns them during onViewCreated.
     */
    private var uCropContract: ActivityResultContract<List<Uri>, Uri>? = null
    private var cropImage: ActivityResultLauncher<List<Uri>>? = null
    private var selectImageLauncher: ActivityResultLauncher<String>? = null

    /**
     * Builds the pick-crop-load chain: btnUpload asks for one storage permission,
     * selectImageLauncher opens the content picker, the picked Uri goes to cropImage, and Glide
     * decodes the crop result.
     */
    private fun setUpSelectUpdate() {

        binding.btnUpload.setOnClickListener {
            // The requested permission depends on the API level: READ_MEDIA_IMAGES from TIRAMISU
            // on, WRITE_EXTERNAL_STORAGE below it.
            PermissionX.init(requireActivity())
                .permissions(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Manifest.permission.READ_MEDIA_IMAGES
                    } else {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }
                )
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        // The !! is safe to reach because selectImageLauncher is assigned later in
                        // this same method, before any click can run.
                        selectImageLauncher!!.launch("image/*")
                    } else {
                        // The dialog names the permission that was requested, chosen by API level
                        // again, rather than using deniedList.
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

        // Opens the crop screen for the picked image; Uri.EMPTY means no crop result
        uCropContract = object : ActivityResultContract<List<Uri>, Uri>() {
            override fun createIntent(context: Context, input: List<Uri>): Intent {
                // Each crop gets its own output file in cacheDir, named by the current time in
                // milliseconds.
                val destination = Uri.fromFile(File(context.cacheDir, "crop_${System.currentTimeMillis()}.jpg"))
                // Only the first Uri is cropped; the only caller in this class passes a list of
                // one.
                return UCrop.of(input[0], destination).getIntent(context)
            }

            override fun parseResult(resultCode: Int, intent: Intent?): Uri {
                if (resultCode != Activity.RESULT_OK || intent == null) {
                    return Uri.EMPTY
                }
                // A result without an output Uri also maps to Uri.EMPTY, so the callback tests for
                // a single value.
                return UCrop.getOutput(intent) ?: Uri.EMPTY
            }
        }
        cropImage = registerForActivityResult(uCropContract!!) { resultUri ->
            try {
                // A cancelled or failed crop clears originalImage and hides the preview and the
                // close button. imageManipulator keeps whatever it held before.
                if (resultUri == Uri.EMPTY) {
                    originalImage = null
                    binding.textGenerate.setBackgroundResource(R.drawable.custom_bg_button_not_event_28)
                    binding.imgSelected.isVisible = false
                    binding.btnClose.isVisible = false
                    return@registerForActivityResult
                }

                // Shows the preview area and a shimmer while Glide decodes the crop.
                imageUriSelect = resultUri
                binding.imgSelected.isVisible = true
                binding.btnClose.isVisible = true
                binding.sfrLoading.isVisible = true
                binding.sfrLoading.startShimmer()

                // The CustomTarget below is created without a size, so Glide asks for the bitmap
                // at its original size.
                Glide.with(requireContext())
                    .asBitmap()
                    .load(resultUri)
                    .centerInside()
                    .listener(object : RequestListener<Bitmap> {
                        // Hides the shimmer, the preview and the close button, and shows a toast.
                        // originalImage keeps its earlier value. Returning false lets Glide also
                        // notify the target.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.sfrLoading.stopShimmer()
                            binding.sfrLoading.isVisible = false
                            binding.imgSelected.isVisible = false
                            binding.btnClose.isVisible = false
                            showToast(requireContext(), getString(R.string.noti_select_image))
                            return false
                        }

                        // Glide calls the listener before the target. Returning false passes the
                        // bitmap on to the CustomTarget, which builds imageManipulator. Before
                        // that, this sets originalImage, unlocks the fields, matches the preview's
                        // ratio, shows the size label and switches the Generate background.
                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: com.bumptech.glide.load.DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // A null bitmap leaves every field and view as it was.
                            if (resource == null) {
                                return false
                            }
                            // Set before the helper calls below, because updateEditTextState,
                            // updateTextOrinal and setUpAnimationButton all read it.
                            originalImage = resource
                            binding.sfrLoading.isVisible = false
                            binding.sfrLoading.stopShimmer()
                            updateEditTextState()
                            updateImageRatio(resource)
                            updateTextOrinal()
                            setUpAnimationButton()
                            return false
                        }
                    })
                    .into(object : CustomTarget<Bitmap>() {
                        // Builds the first manipulator from the image's own ratio, wrapped as an
                        // AspectRatio labelled "Original" with type 0. Type 0 sends each helper to
                        // its label branch. If no social label equals "Original", sizes pass
                        // through unchanged apart from the long-side cap and clamping.
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            val xRatio =
                                resource.width.toDouble() / resource.height.toDouble()
                            when {
                                // Landscape example with no label match: 3000x1500 shows (2000,
                                // 1500), and 1600x900 shows (1600, 900). scaleBitmap keeps the
                                // original size.
                                xRatio > 1 -> {
                                    val originalWidth = resource.width.toDouble()
                                    val originalHeight = resource.height.toDouble()
                                    val pairScale =
                                        getScaleOriginalImageBigger1(
                                            originalWidth,
                                            originalHeight,
                                            AspectRatio("Original", 0, xRatio, 0),
                                            requireContext()
                                        )
                                    binding.etWidth.setText(pairScale.first.toString())
                                    binding.etHeight.setText(pairScale.second.toString())
                                    imageManipulator = ImageManipulator(
                                        context = requireContext(),
                                        addImageCustom = binding.imgSelected,
                                        originalBitmap = resource,
                                        scaleBitmap = Bitmap.createScaledBitmap(
                                            resource,
                                            originalWidth.toInt(),
                                            originalHeight.toInt(),
                                            true
                                        ),
                                        aspectRatio = xRatio.toFloat()
                                    )


                                }
                                // Square example: 2500x2500 shows (2000, 2000), and 800x800 shows
                                // (800, 800).
                                xRatio == 1.0 -> {
                                    val originalWidth = resource.width.toDouble()
                                    val originalHeight = resource.height.toDouble()
                                    val pairScale =
                                        getScaleOriginalImageEqual1(
                                            originalWidth,
                                            originalHeight,
                                            AspectRatio("Original", 0, xRatio, 0),
                                            requireContext()
                                        )
                                    binding.etWidth.setText(pairScale.first.toString())
                                    binding.etHeight.setText(pairScale.second.toString())
                                    imageManipulator = ImageManipulator(
                                        context = requireContext(),
                                        addImageCustom = binding.imgSelected,
                                        originalBitmap = resource,
                                        scaleBitmap = Bitmap.createScaledBitmap(
                                            resource,
                                            originalWidth.toInt(),
                                            originalHeight.toInt(),
                                            true
                                        ),
                                        aspectRatio = xRatio.toFloat()
                                    )
                                }
                                else -> {
                                    // Portrait example with no label match: 900x1600 keeps (900,
                                    // 1600), because width is recomputed as height times its own
                                    // ratio, and 1500x3000 shows (1500, 2000).
                                    val originalWidth = resource.width.toDouble()
                                    val originalHeight = resource.height.toDouble()
                                    val pairScale =
                                        getScaleOriginalImageSmaller1(
                                            originalWidth,
                                            originalHeight,
                                            AspectRatio("Original", 0, xRatio, 0),
                                            requireContext()
                                        )
                                    binding.etWidth.setText(pairScale.first.toString())
                                    binding.etHeight.setText(pairScale.second.toString())
                                    imageManipulator = ImageManipulator(
                                        context = requireContext(),
                                        addImageCustom = binding.imgSelected,
                                        originalBitmap = resource,
                                        scaleBitmap = Bitmap.createScaledBitmap(
                                            resource,
                                            originalWidth.toInt(),
                                            originalHeight.toInt(),
                                            true
                                        ),
                                        aspectRatio = xRatio.toFloat()
                                    )
                                }
                            }
                        }

                        // The target is not bound to a view, so there is nothing to reset here.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            } catch (e: IOException) {
                Log.e("TAG_EXPAND_AI", "Error loading image: ${e.message}")
                e.printStackTrace()
            }
        }




        // GetContent returns null when the picker is closed without a choice; the crop is then not
        // launched.
        selectImageLauncher =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
                if (uri != null) {
                    cropImage?.launch(listOf(uri))
                }
            }

        // Resets the screen to its no-image state: preview and close button hidden, Generate
        // greyed, fields locked and emptied, size label hidden. imageManipulator is not replaced.
        binding.btnClose.setOnClickListener {
            originalImage = null
            binding.imgSelected.isVisible = false
            binding.btnClose.isVisible = false
            binding.textGenerate.setBackgroundResource(R.drawable.custom_bg_button_not_event_28)
            updateEditTextState()
            binding.etHeight.setText("")
            binding.etWidth.setText("")
            updateTextOrinal()

        }
    }

    /**
     * Shows the source size label, for example " 1200x800px", only while an image is loaded.
     */
    internal fun updateTextOrinal() {
            if (originalImage != null) {
                    binding.tvSizeOri.isVisible = true
                    binding.tvSizeOriTitle.isVisible = true
                binding.tvSizeOriTitle.text = " ${originalImage!!.width}x${originalImage!!.height}px"
            } else {
                    binding.tvSizeOri.isVisible = false
                    binding.tvSizeOriTitle.isVisible = false

            }
    }

    /**
     * Sets the preview's ConstraintLayout dimensionRatio so the box takes the bitmap's
     * proportions; a 1200x800 bitmap gives "1200:800".
     */
    internal fun updateImageRatio(bitmap: Bitmap) {
        // Get the width and height of the original image
        val imageWidth = bitmap.width
        val imageHeight = bitmap.height

        // Set aspect ratio in dimensionRatio format (e.g., 4:3)
        if (imageWidth > 0 && imageHeight > 0) {

            val layoutParams = binding.imgSelected.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio =
                "$imageWidth:$imageHeight" // Set ratio as width:height
            binding.imgSelected.layoutParams = layoutParams
        }
    }

    /**
     * Generate's background reflects whether an image is loaded; the button's click handler does
     * its own check.
     */
    internal fun setUpAnimationButton() {
            if (originalImage != null) {
                binding.textGenerate.setBackgroundResource(R.drawable.custom_bg_button_28)
            }else {
                binding.textGenerate.setBackgroundResource(R.drawable.custom_bg_button_not_event_28)
            }
    }

    /**
     * Shown on every onViewCreated and cannot be cancelled; onDone adds no action of its own.
     */
    private fun showGuide() {
     // Inflated with a null parent because the dialog supplies the container.
     val customView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_extender, null, false)
        DialogUtil.Builder(requireContext())
            .title(getString(R.string.abc_tab_expand))
            .content(getString(R.string.expand_guide))
            .doneText(getString(R.string.abc_expand_action))
            .setCustomView(customView)
            .canceledOnTouchOutside(false)
            .cancelable(false)
            .onDone {
            }.show()
        // The view is looked up after show(), but it is the same inflated instance handed to the
        // builder, so Glide loads into the dialog's image.
        val imageGuide = customView.findViewById<ImageView>(R.id.imgExtend)
        Glide.with(this)
            .load(R.drawable.extender)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageGuide)
    }
}

/**
 * Maps a square source size and a chosen AspectRatio to the width and height shown in the size
 * fields. Type 1 ratios are matched by exact sizeScale and other types by label against the
 * social_media_aspect_ratio_N_label strings. A sizeScale or label with no case leaves the sizes
 * unchanged. Every result is clamped to 100..2000 and rounded.
 */
fun getScaleOriginalImageEqual1(
    width: Double,
    height: Double,
    aspectRatio: AspectRatio,
    context: Context,
): Pair<Int, Int> {
    var scaleWidth = width
    var scaleHeight = height
    var sizeWidth: Double
    var sizeHeight: Double

    // For square input both sides are equal, so this is the same as width >= 2000; both sides then
    // become exactly 2000.
    if (scaleWidth >= 2000 && scaleHeight >= 2000) {
        scaleWidth = scaleWidth.coerceIn(100.0, 2000.0)
        scaleHeight = scaleHeight.coerceIn(100.0, 2000.0)
        if (aspectRatio.type == 1) {
            // Double when-branches compare by exact equality, so a sizeScale that differs from
            // these literals in its last digit matches no case.
            when (aspectRatio.sizeScale) {
                1.0 -> {
                    scaleWidth *= aspectRatio.sizeScale
                    scaleHeight *= aspectRatio.sizeScale
                }

                0.5625 -> {
                    scaleWidth *= aspectRatio.sizeScale
                    scaleHeight /= aspectRatio.sizeScale
                }

                // 2000*1.777... is about 3556, which the final clamp cuts to 2000, and
                // 2000/1.777... gives 1125, so the result is (2000, 1125). The 0.5625 case above
                // gives the mirror pair (1125, 2000).
                1.7777777777777777 -> {
                    scaleWidth *= aspectRatio.sizeScale
                    scaleHeight /= aspectRatio.sizeScale

                }

                // Both sides become 2400 and are clamped back, giving (2000, 2000).
                1.2 -> {
                    scaleWidth *= aspectRatio.sizeScale
                    scaleHeight *= aspectRatio.sizeScale
                }

                // Only width changes: 2000*0.75 gives (1500, 2000). The 1.333... case gives the
                // mirror pair (2000, 1500).
                0.75 -> {
                    scaleWidth *= aspectRatio.sizeScale

                }

                0.6666666666666666 -> {
                    scaleWidth *= aspectRatio.sizeScale
                    scaleHeight /= aspectRatio.sizeScale

                }

                1.3333333333333333 -> {
                    scaleHeight /= aspectRatio.sizeScale

                }

                1.5 -> {
                    scaleWidth *= aspectRatio.sizeScale
                    scaleHeight /= aspectRatio.sizeScale
                }
            }
        } else {
            // Labels are resolved through context on each call, so matching uses the strings as
            // that context resolves them.
            when (aspectRatio.label) {
                context.getString(R.string.social_media_aspect_ratio_1_label), context.getString(R.string.social_media_aspect_ratio_2_label),
                context.getString(R.string.social_media_aspect_ratio_3_label), -> {
                    scaleWidth *= aspectRatio.sizeScale
                    scaleHeight /= aspectRatio.sizeScale
                }

                context.getString(R.string.social_media_aspect_ratio_4_label), context.getString(R.string.social_media_aspect_ratio_6_label),
                context.getString(R.string.social_media_aspect_ratio_7_label), context.getString(R.string.social_media_aspect_ratio_9_label),
                context.getString(R.string.social_media_aspect_ratio_10_label),
                -> {
                    scaleHeight /= aspectRatio.sizeScale
                }
            }
        }
        // Final clamp and rounding for the large branch; for example, 3555.6 becomes 2000.
        sizeWidth = scaleWidth.coerceIn(100.0, 2000.0)
        sizeHeight = scaleHeight.coerceIn(100.0, 2000.0)
        return Pair(sizeWidth.roundToInt(), sizeHeight.roundToInt())
    } else {

        // Width, height less than 2000
        if (aspectRatio.type == 1) {
            when (aspectRatio.sizeScale) {
                1.0 -> {
                    scaleWidth = aspectRatio.sizeScale * scaleWidth
                    scaleHeight = aspectRatio.sizeScale * scaleHeight
                }

                0.5625 -> {
                    scaleHeight /= aspectRatio.sizeScale
                }

                1.7777777777777777 -> {
                    scaleWidth = aspectRatio.sizeScale * scaleWidth
                }

                1.2 -> {
                    scaleWidth = aspectRatio.sizeScale * scaleWidth
                    scaleHeight = aspectRatio.sizeScale * scaleHeight
                }

                0.75 -> {
                    scaleHeight /= aspectRatio.sizeScale
                }

                0.6666666666666666 -> {
                    scaleHeight /= aspectRatio.sizeScale
                }

                1.3333333333333333 -> {
                    scaleWidth = aspectRatio.sizeScale * scaleWidth
                }

                1.5 -> {
                    scaleWidth = aspectRatio.sizeScale * scaleWidth
                }
            }
        } else {
            when (aspectRatio.label) {
                context.getString(R.string.social_media_aspect_ratio_1_label), context.getString(R.string.social_media_aspect_ratio_2_label),
                context.getString(R.string.social_media_aspect_ratio_3_label),
                -> {
                    scaleHeight /= aspectRatio.sizeScale
                }

                context.getString(R.string.social_media_aspect_ratio_4_label), context.getString(R.string.social_media_aspect_ratio_10_label),
                -> {
                    scaleWidth *= aspectRatio.sizeScale
                }

                context.getString(R.string.social_media_aspect_ratio_6_label), context.getString(R.string.social_media_aspect_ratio_7_label),
                context.getString(R.string.social_media_aspect_ratio_9_label), -> {
                    // Width is scaled first and height is derived from it, capped at 2000 on
                    // width. Example 1500x1500 with 1.5: width 2250 is capped at 2000 and height
                    // 2000/1.5 gives about 1333, so the result is (2000, 1333).
                    scaleWidth *= aspectRatio.sizeScale
                    if (scaleWidth > 2000) {
                        scaleWidth = scaleWidth.coerceIn(100.0, 2000.0)
                        scaleHeight = scaleWidth / aspectRatio.sizeScale
                    } else scaleHeight = scaleWidth / aspectRatio.sizeScale
                }
            }
        }
        sizeWidth = scaleWidth.coerceIn(100.0, 2000.0)
        sizeHeight = scaleHeight.coerceIn(100.0, 2000.0)
        return Pair(sizeWidth.roundToInt(), sizeHeight.roundToInt())
    }
}

/**
 * Same role as getScaleOriginalImageEqual1, for landscape sources. If width is at least 2000 it
 * becomes 2000, while height keeps its original value unless a case replaces it. Unmatched ratios
 * fall through to the final clamp. Example 3000x1500 with 0.5625: width 2000*0.5625 = 1125 and
 * height 2000, so the result is (1125, 2000).
 */
fun getScaleOriginalImageBigger1(
    width: Double,
    height: Double,
    aspectRatio: AspectRatio,
    context: Context,
): Pair<Int, Int> {
    var scaleWidth = width
    var scaleHeight = height
    if (scaleWidth >= 2000) {
        scaleWidth = scaleWidth.coerceIn(100.0, 2000.0)
        if (aspectRatio.type == 1) {
            when (aspectRatio.sizeScale) {
                1.0 -> {
                    scaleHeight = scaleWidth
                }

                0.5625 -> {
                    scaleWidth *= aspectRatio.sizeScale
                    scaleHeight = 2000.0
                }

                1.7777777777777777 -> {
                    scaleHeight = scaleWidth / aspectRatio.sizeScale
                }

                1.2 -> {
                    scaleWidth *= aspectRatio.sizeScale
                    // Height shrinks by the same factor as width. For 3000x1500: 1500/(3000/2000)
                    // = 1000. Width 2000*1.2 = 2400 is clamped, so the result is (2000, 1000).
                    scaleHeight /= width / 2000
                }

                0.75 -> {
                    scaleWidth *= aspectRatio.sizeScale
                    scaleHeight = 2000.0
                }

                0.6666666666666666 -> {
                    scaleWidth *= aspectRatio.sizeScale
                    scaleHeight = 2000.0
                }

                // Height is derived from the capped width: 2000/1.333... gives (2000, 1500), and
                // the 1.5 case below gives (2000, 1333).
                1.3333333333333333 -> {
                    scaleHeight = scaleWidth / aspectRatio.sizeScale
                }

                1.5 -> {
                    scaleHeight = scaleWidth / aspectRatio.sizeScale
                }
            }
        } else {
            // Labels 1, 2, 3, 8 and 10 scale width and pin height at 2000. Label 5 pins height at
            // 2000, which makes a 2000x2000 square. Labels 4, 6, 7 and 9 derive height from the
            // 2000 width.
            when (aspectRatio.label) {
                context.getString(R.string.social_media_aspect_ratio_1_label), context.getString(R.string.social_media_aspect_ratio_2_label),
                context.getString(R.string.social_media_aspect_ratio_3_label), context.getString(R.string.social_media_aspect_ratio_8_label),
                context.getString(R.string.social_media_aspect_ratio_10_label), -> {
                    scaleWidth *= aspectRatio.sizeScale
                    scaleHeight = 2000.0
                }

                context.getString(R.string.social_media_aspect_ratio_5_label) -> {
                    scaleHeight = 2000.0
                }

                context.getString(R.string.social_media_aspect_ratio_4_label), context.getString(R.string.social_media_aspect_ratio_6_label),
                context.getString(R.string.social_media_aspect_ratio_7_label), context.getString(R.string.social_media_aspect_ratio_9_label),
                -> {
                    scaleHeight = scaleWidth / aspectRatio.sizeScale
                }
            }
        }
        scaleWidth = scaleWidth.coerceIn(100.0, 2000.0)
        scaleHeight = scaleHeight.coerceIn(100.0, 2000.0)
        return Pair(scaleWidth.roundToInt(), scaleHeight.roundToInt())
    } else {

        //width, height less than 2000
        if (aspectRatio.type == 1) {
            // Small landscape example 1600x900: 1.0 gives (1600, 1600), and an unmatched type-1
            // scale goes to the else case.
            when (aspectRatio.sizeScale) {
                1.0 -> {
                    scaleHeight = scaleWidth
                }

                // Width is derived from height: 1.777...*900 gives (1600, 900).
                1.7777777777777777 -> {
                    scaleWidth = aspectRatio.sizeScale * scaleHeight
                }

                // Each side is scaled and later clamped on its own: 1600x900 gives (1920, 1080),
                // and 1800x1000 gives (2000, 1200).
                1.2 -> {
                    scaleWidth *= aspectRatio.sizeScale
                    scaleHeight *= aspectRatio.sizeScale
                }

                else -> {
                    // Any other sizeScale: height is derived from width. If that passes 2000,
                    // width becomes sizeScale*2000 and height is clamped to 2000 below. For
                    // 1600x900, 0.75 gives 2133, so the result is (1500, 2000); 1.5 gives (1600,
                    // 1067).
                    scaleHeight = scaleWidth / aspectRatio.sizeScale
                    if (scaleHeight > 2000) {
                        scaleWidth = aspectRatio.sizeScale * 2000.0
                    }
                }
            }
        } else {
            when (aspectRatio.label) {
                context.getString(R.string.social_media_aspect_ratio_1_label), context.getString(R.string.social_media_aspect_ratio_2_label),
                context.getString(R.string.social_media_aspect_ratio_3_label), context.getString(R.string.social_media_aspect_ratio_8_label),
                context.getString(R.string.social_media_aspect_ratio_10_label),
                -> {
                    scaleHeight = scaleWidth / aspectRatio.sizeScale
                }

                context.getString(R.string.social_media_aspect_ratio_5_label),
                -> {
                    scaleHeight = scaleWidth
                }

                context.getString(R.string.social_media_aspect_ratio_4_label), context.getString(R.string.social_media_aspect_ratio_6_label),
                context.getString(R.string.social_media_aspect_ratio_7_label), context.getString(R.string.social_media_aspect_ratio_9_label),
                -> {
                    // Width is derived from height. If it passes 2000, height is recomputed as
                    // 2000/sizeScale and width is clamped below. For 1600x900 with 2.5: width
                    // 2250, so height is 800 and the result is (2000, 800).
                    scaleWidth = aspectRatio.sizeScale * scaleHeight
                    if (scaleWidth > 2000) {
                        scaleHeight = 2000.0 / aspectRatio.sizeScale
                    }
                }
            }
        }
        scaleWidth = scaleWidth.coerceIn(100.0, 2000.0)
        scaleHeight = scaleHeight.coerceIn(100.0, 2000.0)
        return Pair(scaleWidth.roundToInt(), scaleHeight.roundToInt())
    }
}

/**
 * Mirror of getScaleOriginalImageBigger1 for portrait sources, with height as the long side capped
 * at 2000 when it is at least 2000. Example 1500x3000 with 1.777...: height 2000/1.777... = 1125
 * and width 2000, so the result is (2000, 1125).
 */
fun getScaleOriginalImageSmaller1(
    width: Double,
    height: Double,
    aspectRatio: AspectRatio,
    context: Context,
): Pair<Int, Int> {
    var scaleWidth = width
    var scaleHeight = height
    // Only height is tested, so a portrait image with height 2000 or more takes this branch
    // whatever its width.
    if (scaleHeight >= 2000) {
        scaleHeight = scaleHeight.coerceIn(100.0, 2000.0)
        if (aspectRatio.type == 1) {
            when (aspectRatio.sizeScale) {
                1.0 -> {
                    scaleWidth = scaleHeight
                }

                0.5625 -> {
                    scaleWidth = scaleHeight * aspectRatio.sizeScale
                    scaleHeight = 2000.0
                }

                1.7777777777777777 -> {
                    scaleHeight /= aspectRatio.sizeScale
                    scaleWidth = 2000.0
                }

                1.2 -> {
                    scaleHeight *= aspectRatio.sizeScale
                    // Width shrinks by the same factor as height. For 1500x3000: 1500/(3000/2000)
                    // = 1000. Height 2400 is clamped, so the result is (1000, 2000).
                    scaleWidth /= height / 2000
                }

                0.75 -> {
                    scaleWidth = scaleHeight * aspectRatio.sizeScale
                    scaleHeight = 2000.0
                }

                0.6666666666666666 -> {
                    scaleWidth = scaleHeight * aspectRatio.sizeScale
                    scaleHeight = 2000.0
                }

                1.3333333333333333 -> {
                    scaleHeight /= aspectRatio.sizeScale
                    scaleWidth = 2000.0
                }

                1.5 -> {
                    scaleHeight /= aspectRatio.sizeScale
                    scaleWidth = 2000.0
                }
            }
        } else {
            // Labels 1, 2, 3, 8 and 10 derive width from the capped height. Label 5 makes a
            // 2000x2000 square. Labels 4, 6, 7 and 9 pin width at 2000 and divide height.
            when (aspectRatio.label) {
                context.getString(R.string.social_media_aspect_ratio_1_label), context.getString(R.string.social_media_aspect_ratio_2_label),
                context.getString(R.string.social_media_aspect_ratio_3_label), context.getString(R.string.social_media_aspect_ratio_8_label),
                context.getString(R.string.social_media_aspect_ratio_10_label), -> {
                    scaleWidth = scaleHeight * aspectRatio.sizeScale
                    scaleHeight = 2000.0
                }

                context.getString(R.string.social_media_aspect_ratio_5_label) -> {
                    scaleWidth = 2000.0
                }

                context.getString(R.string.social_media_aspect_ratio_4_label), context.getString(R.string.social_media_aspect_ratio_6_label),
                context.getString(R.string.social_media_aspect_ratio_7_label), context.getString(R.string.social_media_aspect_ratio_9_label),
                -> {
                    scaleHeight /= aspectRatio.sizeScale
                    scaleWidth = 2000.0
                }
            }
        }
        scaleWidth = scaleWidth.coerceIn(100.0, 2000.0)
        scaleHeight = scaleHeight.coerceIn(100.0, 2000.0)
        return Pair(scaleWidth.roundToInt(), scaleHeight.roundToInt())
    } else {

        // Width, height less than 2000
        if (aspectRatio.type == 1) {
            // Small portrait example 900x1600: 1.0 gives (1600, 1600), and 1.2 gives (1080, 1920).
            when (aspectRatio.sizeScale) {
                1.0 -> {
                    scaleWidth = scaleHeight
                }

                1.2 -> {
                    scaleWidth *= aspectRatio.sizeScale
                    scaleHeight *= aspectRatio.sizeScale
                }

                else -> {
                    // Width is derived from height. If it passes 2000, height becomes
                    // 2000/sizeScale. For 900x1600, 0.75 gives (1200, 1600), and 1.777... gives
                    // width 2844, so the result is (2000, 1125).
                    scaleWidth = scaleHeight * aspectRatio.sizeScale
                    if (scaleWidth > 2000) {
                        scaleHeight = 2000.0 / aspectRatio.sizeScale
                    }
                }
            }
        } else {
            // Non-type-1 ratios take the same formula whatever their label, so no label check
            // happens here.
            scaleWidth = scaleHeight * aspectRatio.sizeScale
            if (scaleWidth > 2000) {
                scaleHeight = 2000.0 / aspectRatio.sizeScale
            }
        }
        scaleWidth = scaleWidth.coerceIn(100.0, 2000.0)
        scaleHeight = scaleHeight.coerceIn(100.0, 2000.0)
        return Pair(scaleWidth.roundToInt(), scaleHeight.roundToInt())
    }
}
