/*
 * Lets the user pick a photo, crop it, and pair it with a text prompt, an aspect ratio and a style
 * to ask for a generated image. onViewCreated wires everything in a fixed sequence: it requests
 * style data, builds the style and canvas pickers, sets up the prompt field, the pick-then-crop
 * chain and the buttons, and then starts collecting view model state flows. A picked image passes
 * through GetContent, then a UCrop activity, then Glide, which decodes the cropped file into a
 * bitmap handed to ImageUriTarget. The fields styleId, sizeCanvas and imageBitmap are shared
 * between the click handlers and the helper classes that receive this fragment. Generation goes
 * through checkPrompt, which either starts createImage or marks the forbidden words in the prompt.
 */
package com.rallelio.aiimage.ui.createimage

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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.AdsApplication
import com.ads.control.admob.AdmobHelp
import com.ads.control.utils.SharedPreferencesUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.rallelio.aiimage.R
import com.rallelio.aiimage.adapter.ChooseCanvasAdapter
import com.rallelio.aiimage.adapter.ChooseStyleAdapter
import com.rallelio.aiimage.databinding.FragmentImageToImageBinding
import com.rallelio.aiimage.dialog.DialogQwenLoadingImage
import com.rallelio.aiimage.dialog.LoadingDialog
import com.rallelio.aiimage.model.local.DataCanvas
import com.rallelio.aiimage.model.local.StyleJsonItem
import com.rallelio.aiimage.model.local.StyleSeeAll
import com.rallelio.aiimage.model.remote.request.EaseCreateRequest
import com.rallelio.aiimage.ui.BaseFragment
import com.rallelio.aiimage.ui.SeeAllActivity
import com.rallelio.aiimage.utils.showToast
import com.rallelio.aiimage.viewmodel.EaseViewModel
import com.rallelio.aiimage.viewmodel.HistoryViewModel
import com.rallelio.aiimage.viewmodel.QwenViewModel
import com.permissionx.guolindev.PermissionX
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlin.jvm.JvmStatic
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Several fields are public or internal, and the fragment itself is passed to helpers such as
 * ImageUriTarget and the state collectors, so this state may also be read or changed outside this
 * class.
 */
class ImageToImageFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; because it is lateinit, any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentImageToImageBinding
    val viewModel: EaseViewModel by viewModel()
    internal val historyViewModel: HistoryViewModel by viewModel()
    internal val qwenViewModel: QwenViewModel by viewModel()
    /**
     * Created in observeData, and its cancel callback refers back to this same field.
     */
    lateinit var dialogLoading: LoadingDialog
    lateinit var adapterChooseStyle: ChooseStyleAdapter
    private lateinit var adapterChooseCanvas: ChooseCanvasAdapter
    /**
     * Starts at 1 and is replaced by the style picker or the See All result; it is the third
     * argument of EaseCreateRequest.
     */
    var styleId = 1
    /**
     * Empty means no aspect ratio has been chosen, and generation is then refused with a toast;
     * otherwise it holds the canvas title with ':' turned into '-', so a title such as 16:9
     * becomes 16-9.
     */
    var sizeCanvas = ""
    var isStartAnimation = false
    /**
     * Holds the URI of the latest crop output, not the picker's original URI.
     */
    private var imageUriSelect: Uri? = null
    private var selectImageLauncher: ActivityResultLauncher<String>? = null
    private var uCropContract: ActivityResultContract<List<Uri>, Uri>? = null
    private var cropImage: ActivityResultLauncher<List<Uri>>? = null
    /**
     * Set to null when a crop is cancelled, when the close button is pressed and when Glide clears
     * the crop target.
     */
    var imageBitmap: Bitmap? = null
    private var resultSeeAllLauncher: ActivityResultLauncher<Intent>? = null

    companion object {
        @JvmStatic
        fun newInstance() =
            ImageToImageFragment().apply {
                // The Bundle is empty, so arguments is non-null but has no keys.
                arguments = Bundle()
            }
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
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentImageToImageBinding.inflate(inflater, container, false)
        Log.e("dev.alpha", "ImageToImageFragment onCreateView" )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both requests are made before the adapters exist; their results reach the UI through
        // styleJsonState, which observeData collects.
        viewModel.getStyleJson(requireContext())
        viewModel.getStyleInspiration(requireContext())
        // The style adapter's click callback uses adapterChooseCanvas, which only exists after
        // setUpChooseCanvas on the next line, so no style click may be handled before both calls
        // have finished.
        setUpChooseStyle()
        setUpChooseCanvas()
        setUpEditText()
        // registerForActivityResult is called in here and in setUpEditText; the Activity Result
        // API requires this before the fragment reaches STARTED and throws IllegalStateException
        // if it happens later, which is why the launchers are not created in the click handlers.
        setUpSelectUpdate()
        setUpButtonClick()
        observeData()
        // If no ratio has been chosen when the trailing lambda runs, the first canvas item is
        // highlighted as 1-1 and the generate button is refreshed.
        AdmobHelp.getInstance().loadNative(activity, "ImageToImageFragment", binding.root, 0) {
            if (sizeCanvas.isEmpty()) {
                sizeCanvas = "1-1"
                adapterChooseCanvas.updateItem(0)
                setUpAnimationButton()
            }
        }
        Log.e("dev.alpha", "ImageToImageFragment onViewCreated" )
    }

    private fun setUpSelectUpdate() {

        // Only the first element of the input list is used; the output is a PNG in the cache
        // directory whose name carries the current time in milliseconds, so each crop writes a new
        // file.
        uCropContract = object : ActivityResultContract<List<Uri>, Uri>() {
            override fun createIntent(context: Context, input: List<Uri>): Intent {
                val inputUri = input[0]
                val outputUri = Uri.fromFile(
                    File(
                        context.cacheDir,
                        "${getString(R.string.app_name)}CropImageName_${System.currentTimeMillis()}.png"
                    )
                )

                // Free-style cropping lets the user change the crop frame's proportions; for PNG
                // the quality value has no effect because the format is lossless.
                val uCropOptions = UCrop.Options().apply {
                    setCompressionFormat(Bitmap.CompressFormat.PNG)
                    setCompressionQuality(100)
                    setFreeStyleCropEnabled(true)

                    // Colors of the crop screen
                    setToolbarColor("#ffffff".toColorInt())
                    setStatusBarColor("#ffffff".toColorInt())
                    setActiveWidgetColor("#2F8DFE".toColorInt())
                }

                val intent: Intent =
                    UCrop.of(inputUri, outputUri).withOptions(uCropOptions).getIntent(context)
                return intent
            }

            // Uri.EMPTY serves as the cancel marker: it is returned for any result other than
            // RESULT_OK with data.
            override fun parseResult(resultCode: Int, intent: Intent?): Uri {
                return if (resultCode == Activity.RESULT_OK && intent != null) {
                    UCrop.getOutput(intent)!!
                } else {
                    Uri.EMPTY
                }
            }
        }

        // Receives the crop result: Uri.EMPTY resets the preview and the button to the inactive
        // state, and any other URI is shown and decoded.
        cropImage = registerForActivityResult(uCropContract!!) { uri ->
            try {
                // An empty uri means the crop was cancelled
                if (uri == Uri.EMPTY) {
                    imageBitmap = null
                    binding.textGenerate.setBackgroundResource(R.drawable.custom_bg_button_not_event_28)
                    binding.imgSelected.visibility = View.GONE
                    binding.btnClose.visibility = View.GONE
                    return@registerForActivityResult
                }
                imageUriSelect = uri
                binding.imgSelected.visibility = View.VISIBLE
                binding.btnClose.visibility = View.VISIBLE
                binding.sfrLoading.run {
                    visibility = View.VISIBLE
                    startShimmer()
                }
                // Glide decodes the cropped file as a Bitmap, and centerInside scales it down only
                // when needed to fit the requested size, keeping its proportions.
                Glide.with(requireContext())
                    .asBitmap()
                    .load(uri)
                    .centerInside()
                    .listener(object : RequestListener<Bitmap> {
                        // Returning false from both listener methods lets Glide continue its
                        // normal handling, so the CustomTarget below still receives the bitmap or
                        // the failure.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    })
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadStarted(placeholder: Drawable?) {

                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            // ImageUriTarget describes the photo (createChatId), turns it upright,
                            // shows it in the image's own proportions and updates the generate
                            // button.
                            ImageUriTarget(this@ImageToImageFragment, uri).onResourceReady(resource, transition)
                            // The crop URI is also stored as a string on the history view model.
                            historyViewModel.imageUri1 = uri.toString()

                            binding.sfrLoading.run {
                                visibility = View.GONE
                                stopShimmer()
                            }
                            imageUriSelect = uri
                        }

                        // Glide may reuse or recycle the bitmap after clearing, so the reference
                        // to it is dropped.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            imageBitmap = null
                        }

                    })
            } catch (e: IOException) {
                Log.e("TAG_DEV_BETA", "Error loading image: ${e.message}")
                e.printStackTrace()
            }
        }
        // GetContent returns null when the user leaves the picker without choosing, and then
        // nothing happens; otherwise the URI goes to the cropper as a one-element list.
        selectImageLauncher =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                uri?.let {
                    cropImage?.launch(listOf(it))
                }
            }
        // Hides the preview and sets the button back to the inactive background; imageUriSelect is
        // left as it is.
        binding.btnClose.setOnClickListener {
            imageBitmap = null
            binding.imgSelected.visibility = View.GONE
            binding.btnClose.visibility = View.GONE
            binding.textGenerate.setBackgroundResource(R.drawable.custom_bg_button_not_event_28)
        }
    }

    /**
     * Sets the ImageView's ConstraintLayout ratio as width:height, so a 1080 by 1920 bitmap gives
     * "1080:1920"; the guard skips the update when either side is zero. It is not called anywhere
     * in this class.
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

    private fun observeData() {
        // Cancelling the loading dialog clears the view model's progress, resets the dialog's
        // progress to 0 and stops the view model's collection.
        dialogLoading = LoadingDialog(requireActivity()) {
            viewModel.cleanProgress()
            dialogLoading.setProgressDialog(0)
            viewModel.cancelCollect()
        }
        val dialogQwen = DialogQwenLoadingImage(requireActivity(), onCancel = {
            qwenViewModel.cancelJob()
        })
        // Each flow is collected in its own coroutine on the view lifecycle scope, so all three
        // stop when the view is destroyed; collectLatest cancels a handler that is still running
        // when a newer value arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.styleJsonState.collectLatest(StyleJsonCollector(this@ImageToImageFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.easeState.collectLatest(EaseStateCollector(this@ImageToImageFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            qwenViewModel.qwenState.collectLatest(
                QwenStateCollector(dialogQwen, this@ImageToImageFragment)
            )
        }
    }

    private fun setUpButtonClick() {
        binding.btnUpload.setOnClickListener {
            // The permission asked for depends on the OS version: READ_MEDIA_IMAGES from API 33,
            // WRITE_EXTERNAL_STORAGE below it. The picker opens only when all requested
            // permissions are granted.
            PermissionX.init(requireActivity()).permissions(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                }
            ).request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    selectImageLauncher!!.launch("image/*")
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        showPermissionDeniedListDialog(
                            listOf(
                                Manifest.permission.READ_MEDIA_IMAGES
                            )
                        )
                    } else {
                        showPermissionDeniedListDialog(
                            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        )
                    }
                }
            }
        }
        // Checks run in this order: a non-empty prompt, then a chosen ratio, then the view model's
        // prompt check; the request is sent only if all three pass.
        binding.btnGenerate.setOnClickListener {
            if (binding.edtProm.text.toString().isNotEmpty()) {
                if (sizeCanvas.isEmpty()) {
                    showToast(requireContext(), getString(R.string.choose_aspect_ratio))
                } else {
                    // The check yields either the accepted prompt or the list of forbidden words
                    viewModel.checkPrompt(
                        requireContext(), binding.edtProm.text.toString()
                    ) { promptOrWords ->
                        when (promptOrWords) {
                            is String -> {
                                val easeRequest = EaseCreateRequest(promptOrWords, sizeCanvas, styleId)
                                viewModel.createImage(easeRequest)
                            }
                            is List<*> -> {
                                // The element type of List<*> is erased, so filterIsInstance keeps
                                // only the String entries before they are highlighted.
                                val words = promptOrWords.filterIsInstance<String>()
                                highlightForbiddenWords(
                                    requireContext(),
                                    binding.edtProm,
                                    binding.edtProm.text.toString(),
                                    words
                                )
                            }
                        }

                    }
                }
            } else {
                showToast(requireContext(), getString(R.string.enter_prompt_guide))
            }
        }
        binding.btnSeeAll.setOnClickListener {
            val intent = Intent(requireActivity(), SeeAllActivity::class.java)
            // The current styleId is sent so SeeAllActivity can tell which style is selected; the
            // result is returned under the same "style_id" key.
            intent.putExtra("style_id", styleId)
            resultSeeAllLauncher?.launch(intent)
        }
    }

    private fun setUpEditText() {
        val defaultPrompts = resources.getStringArray(R.array.prompt)
        resultSeeAllLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The current styleId is the default, so a result without the extra leaves it
                // unchanged, and a null data Intent gives null, which is skipped.
                val styleIdFromResult = result.data?.getIntExtra("style_id", styleId)
                styleIdFromResult?.let {
                    styleId = it
                }
                // Finds the position of the returned style among the BodyItem entries only;
                // indexOfFirst gives -1 when there is no match or when styleIdFromResult is null.
                val index = StyleJsonItem.getStyleSeeAll(
                    requireActivity()
                ).filterIsInstance<StyleSeeAll.BodyItem>()
                    .indexOfFirst {
                        val id = it.styleJsonItem.id
                        styleIdFromResult != null && id == styleIdFromResult
                    }
                adapterChooseStyle.updateItem(index)
                CoroutineScope(Dispatchers.Default).launch {
                    scrollToStyle(binding, index)
                }
            }
        }
        // This coroutine runs on the fragment's lifecycleScope, not the view's, so its lifetime
        // follows the fragment.
        lifecycleScope.launch {
            EditTextCollector(binding, this@ImageToImageFragment).collect()
        }
        binding.btnClear.setOnClickListener {
            binding.edtProm.setText("")
        }
    }

    private fun setUpChooseCanvas() {
        binding.rcvChooseCanvas.isNestedScrollingEnabled = true
        // getDataCanvas is an extension inside DataCanvas that takes a Context receiver, so it is
        // called within with(DataCanvas).
        val dataCanvas = with(DataCanvas) { requireContext().getDataCanvas() }
        adapterChooseCanvas =
            ChooseCanvasAdapter(requireContext(), dataCanvas) { index, dataCanvas ->
                adapterChooseCanvas.updateItem(index)
                // The stored form uses '-' where the title uses ':', and this is the value sent in
                // EaseCreateRequest.
                sizeCanvas = dataCanvas.title.replace(":", "-")
                // Clearing focus takes the cursor out of the prompt after a ratio is tapped.
                binding.edtProm.clearFocus()
            }
        binding.rcvChooseCanvas.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rcvChooseCanvas.adapter = adapterChooseCanvas
    }

    private fun setUpChooseStyle() {
        // The adapter starts with an empty list; nothing in this method fills it.
        adapterChooseStyle =
            ChooseStyleAdapter(requireContext(), arrayListOf()) { index, styleJsonItem ->
                adapterChooseStyle.updateItem(index)
                styleId = styleJsonItem.styleJsonItem.id
                binding.edtProm.clearFocus()
                // Controlled by a remote boolean: when it is false and no ratio has been chosen
                // yet, choosing a style also chooses the first ratio, 1-1.
                val disableAutoChooseCanvas = SharedPreferencesUtils.getRemoteBoolean("disable_auto_choose_canvas")
                if(!disableAutoChooseCanvas && sizeCanvas.isEmpty()) {
                    sizeCanvas = "1-1"
                    adapterChooseCanvas.updateItem(0)
                    setUpAnimationButton()
                }
            }
        binding.rcvChooseStyle.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rcvChooseStyle.adapter = adapterChooseStyle
    }

    /**
     * Only switches the button to its active background, and only when both a ratio and a prompt
     * are present; the crop-cancel and close handlers switch it back to inactive.
     */
    fun setUpAnimationButton() {
        if (sizeCanvas.isNotEmpty() && binding.edtProm.text.toString().isNotEmpty()) {
            binding.textGenerate.setBackgroundResource(
                R.drawable.custom_bg_button_28
            )
        }
    }

    private fun showPermissionDeniedListDialog(
        deniedList: List<String>
    ) {
        // The message lists the denied permission names joined by ", ", and because
        // setCancelable(false) is set, the dialog closes only through one of its two buttons.
        AlertDialog.Builder(
            requireActivity(),
            R.style.MyCustomDialogTheme
        )
            .setTitle(R.string.permissions_required_title)
            .setMessage(
                getString(
                    R.string.permissions_required_message,
                    deniedList.joinToString(", ") { it },

                    )
            )
            .setPositiveButton(R.string.go_to_settings) { _, _ ->
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                ).apply {
                    // A "package" URI with this app's package name opens this app's own details
                    // page in system Settings.
                    data = Uri.fromParts(
                        "package",
                        requireActivity().packageName,
                        null
                    )
                }
                startActivity(intent)
                // The call is skipped when appOpenManager is null; otherwise
                // setDontShopAdsTempOutSite(true) is set just after the Settings screen is
                // started.
                AdsApplication.getInstance().appOpenManager?.setDontShopAdsTempOutSite(true)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }
}
