/*
 * Shows a photo passed in by an earlier screen, lets the user pick an output size, and sends an
 * outpaint (expand) request for it. resultData comes from the intent, and a Glide load then
 * decodes its origin image into originalImage and builds an ImageManipulator over a scaled copy.
 * Ratio chips and the width/height fields rebuild that manipulator, and Generate reads the image
 * location from it to call BaseAiEaseViewModel.createExtendPhoto. Progress and results come back
 * through aiEaseState, which opens ImageResultExpandActivity after an interstitial ad and writes a
 * history record.
 */
package com.rallelio.aiimage.ui.extender

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ads.control.activity.BaseAdsActivity
import com.ads.control.admob.AdmobHelp
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.rallelio.aiimage.R
import com.rallelio.aiimage.adapter.CommonRatioAdapter
import com.rallelio.aiimage.customview.viewpagerdotsindicator.ImageManipulator
import com.rallelio.aiimage.databinding.ActivityExpandContinuteBinding
import com.rallelio.aiimage.dialog.LoadingDialog
import com.rallelio.aiimage.model.local.AspectRatio
import com.rallelio.aiimage.model.local.getAspectRatioByLabel
import com.rallelio.aiimage.model.local.getCommonRatio
import com.rallelio.aiimage.model.local.ImageUser
import com.rallelio.aiimage.model.remote.request.ExtendRequest
import com.rallelio.aiimage.model.remote.request.LocationData
import com.rallelio.aiimage.model.remote.response.EaseItem
import com.rallelio.aiimage.utils.showToast
import com.rallelio.aiimage.utils.textChangesToFlow
import com.rallelio.aiimage.viewmodel.BaseAiEaseViewModel
import com.rallelio.aiimage.viewmodel.HistoryViewModel
import com.google.gson.Gson
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.roundToInt

/**
 * Screen state lives in the fields below, filled in the order onCreate sets up; originalImage and
 * imageManipulator stay unset until the Glide load finishes.
 */
class ExpandContinueActivity : BaseAdsActivity() {

    /**
     * The binding is lazy, so the layout is inflated on first access in onCreate, before any setup
     * method touches a view.
     */
    internal val binding by lazy {
        ActivityExpandContinuteBinding.inflate(layoutInflater)
    }
    /**
     * Assigned only inside callbacks that already hold a non-null originalImage, so checking
     * originalImage first keeps reads of this lateinit from throwing.
     */
    internal lateinit var imageManipulator: ImageManipulator
    internal lateinit var dialogLoading: LoadingDialog
    /**
     * Decoded bitmap of the selected photo; it stays null if the intent had no result_data or the
     * load failed, and most actions then show noti_select_image instead.
     */
    internal var originalImage: Bitmap? = null
    /**
     * Passed on as the "ratio" extra, cast to Serializable, when the result screen opens.
     */
    internal var aspectRatio: Double? = null
    /**
     * Keeps the origin path as a Uri; its string form goes into the result intent and into the
     * history record's prompt.
     */
    internal var imageUriSelect: Uri? = null
    internal val baseAiEaseViewModel by viewModel<BaseAiEaseViewModel>()
    internal val historyViewModel by viewModel<HistoryViewModel>()
    /**
     * Label of the last tapped ratio chip; it goes into the type_image extra and the first half of
     * the history record's sizeCanvas.
     */
    internal  var categoryName = ""
    /**
     * Margins last sent to the server; it is set on Generate and later forwarded and saved as
     * JSON.
     */
    internal var locationModel: LocationData? = null
    /**
     * Two adapters over separate ratio lists; picking in one clears the other, so at most one chip
     * looks selected.
     */
    private lateinit var commonRatioAdapter: CommonRatioAdapter
    private lateinit var socialRatioAdapter: CommonRatioAdapter

    /**
     * Image item handed over as the "result_data" parcelable; its origin field is the path that
     * gets loaded.
     */
    private var resultData: EaseItem? = null

    /**
     * The order matters: setUpView must create commonRatioAdapter and read resultData before
     * setUpImageSelected, because the load callback calls commonRatioAdapter.updateItem(0).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setUpView()
        setUpImageSelected()
        setUpButtonClick()
        setUpEditText()
        observeData()
        setUpAnimationButton()
    }

    /**
     * Starts the shimmer, loads resultData.origin as a bitmap, and picks default output dimensions
     * once it arrives; without resultData the screen stays empty.
     */
    private fun setUpImageSelected() {
        resultData?.let { item ->
            val imagePath = item.origin
            imageUriSelect = Uri.parse(imagePath)
            binding.sfrLoading.apply {
                visibility = View.VISIBLE
                startShimmer()
            }
            // A RequestListener that returns false in both callbacks lets Glide go on to the
            // CustomTarget, so the listener only hides the shimmer and the target does the real
            // work.
            Glide.with(this)
                .asBitmap()
                .load(imagePath)
                .centerInside()
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.sfrLoading.apply {
                            stopShimmer()
                            visibility = View.GONE
                        }
                        return false
                    }
                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.sfrLoading.apply {
                            stopShimmer()
                            visibility = View.GONE
                        }
                        return false
                    }
                })

                .into(object : CustomTarget<Bitmap>() {
                    // Runs on the main thread with the decoded bitmap; it seeds originalImage, the
                    // size fields, the manipulator, the view's ratio and the first common chip.
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        Log.d("TAG_EXPAND", "onResourceReady: ${resource.width} : ${resource.height}")
                        originalImage = resource
                        // Width over height; for example 1200x800 gives 1.5, which falls into the
                        // wide branch.
                        val originalRatio = originalImage!!.width.toDouble() / originalImage!!.height.toDouble()
                        // Each branch enlarges the image by 20% unless its long side exceeds 2000,
                        // in which case that side becomes 2000 and the other keeps the ratio;
                        // scaleValue then clamps each side to 100..2000 separately.
                        val (newWidth, newHeight) = when {
                            // Exact double equality, so only images with identical width and
                            // height land here; 500x500 becomes 600x600, and 50x50 becomes 60x60
                            // and is clamped to 100x100.
                            originalRatio == 1.0 -> {
                                // Trường hợp 1: Tỉ lệ 1:1 (Hình ảnh vuông)
                                scaleValue(originalImage!!.width * 1.2) to scaleValue(originalImage!!.height * 1.2)
                            }
                            originalRatio > 1.0 -> {
                                // Trường hợp 2: Ảnh rộng (Tỉ lệ > 1:1)
                                if (originalImage!!.width > 2000) {
                                    // For 3000x1500 the scale is 1.5, so the target is 2000 by
                                    // 1500/1.5 = 1000.
                                    val scale = originalImage!!.width.toDouble() / 2000
                                    scaleValue(2000.0) to scaleValue(originalImage!!.height.toDouble() / scale)
                                } else {
                                    // For 1000x500 this gives 1200x600, both inside the clamp
                                    // range.
                                    scaleValue(originalImage!!.width * 1.2) to scaleValue(originalImage!!.height * 1.2)
                                }
                            }
                            else -> {
                                // Trường hợp 3: Ảnh cao (Tỉ lệ < 1:1)
                                if (originalImage!!.height > 2000) {
                                    // For 800x4000 the scale is 2, so the target is 400 by 2000.
                                    val scale = originalImage!!.height.toDouble() / 2000
                                    scaleValue(originalImage!!.width.toDouble() / scale) to scaleValue(2000.0)
                                } else {
                                    scaleValue(originalImage!!.width * 1.2) to scaleValue(originalImage!!.height * 1.2)
                                }

                            }
                        }
                        // Writes the computed size into the edit fields, which are also what the
                        // result intent reads as width and height.
                        binding.etWidth.setText(newWidth.toString())
                        binding.etHeight.setText(newHeight.toString())
                        // This call passes the original ratio as a fifth argument, which the
                        // edit-field path below does not.
                        imageManipulator = ImageManipulator(
                            this@ExpandContinueActivity,
                            binding.imgSelected,
                            originalImage!!,
                            Bitmap.createScaledBitmap(originalImage!!, newWidth, newHeight, true),
                            originalRatio.toFloat())
                        // Makes the preview view match the bitmap's shape before the chip and size
                        // label update.
                        updateImageRatio(resource)
                        commonRatioAdapter.updateItem(0)
                        updateTextOrinal()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    // Rounds to the nearest pixel after clamping, so 2160.0 becomes 2000 and 60.0
                    // becomes 100.
                    private fun scaleValue(value: Double): Int {
                        return value.coerceIn(100.0, 2000.0).roundToInt()
                    }

                })
        }
    }

    /**
     * Turns typing in either size field into a rebuilt manipulator, and closes the keyboard on
     * Done.
     */
    private fun setUpEditText() {
        // Dùng `lifecycleScope` để thu thập Flow trong lifecycle của Activity/Fragment
        lifecycleScope.launch {
            // Each field emits only after 1000 ms with no change, and combine waits until both
            // fields have emitted once before giving a pair.
            val widthFlow = binding.etWidth.textChangesToFlow().debounce(1000) // Bộ lọc debounce
            val heightFlow = binding.etHeight.textChangesToFlow().debounce(1000)
            // Kết hợp các Flow với combine
            val combinedFlow = widthFlow.combine(heightFlow) { width, height ->
                val widthInt = width.toIntOrNull()
                val heightInt = height.toIntOrNull()
                // Empty or non-numeric text maps to null, so half-typed values such as "12a" are
                // skipped without any message.
                if (width.isNotEmpty() && height.isNotEmpty() && widthInt != null && heightInt != null) {
                    widthInt to heightInt
                } else {
                    null
                }
            }
            // Both bounds are inclusive, so 100 and 2000 pass and 99 or 2001 are rejected, the
            // same range scaleValue uses.
            combinedFlow.collectLatest {
                if (it != null && originalImage != null) {
                    // Thực hiện hành động với dữ liệu
                    val newWidth = it.first
                    val newHeight = it.second
                    if (newWidth > 2000 || newWidth < 100) {
                        // An out-of-range width is replaced by the original width clamped to the
                        // range; for a 3000-wide original the field becomes "2000" and no
                        // manipulator is built from the bad value.
                        binding.etWidth.setText(originalImage!!.width.coerceIn(100, 2000).toString())
                        showToast(this@ExpandContinueActivity, getString(R.string.error_invalid_width))
                        return@collectLatest
                    }
                    if (newHeight > 2000 || newHeight < 100) {
                        showToast(this@ExpandContinueActivity, getString(R.string.error_invalid_height))
                        binding.etHeight.setText(originalImage!!.height.coerceIn(100, 2000).toString())
                        return@collectLatest
                    }
                    // Built from the typed size with no ratio argument, unlike the chip and load
                    // paths.
                    imageManipulator = ImageManipulator(
                        this@ExpandContinueActivity,
                        binding.imgSelected,
                        originalImage!!,
                        Bitmap.createScaledBitmap(originalImage!!, newWidth, newHeight, true)
                    )
                }
            }
        }
        // Returning true on IME_ACTION_DONE consumes the action after dropping focus and hiding
        // the keyboard; other actions return false and keep the default handling.
        binding.etWidth.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus()
                hideKeyboard(v)
                true
            } else {
                false
            }
        }
        binding.etHeight.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus()
                hideKeyboard(v)
                true
            } else {
                false
            }
        }
    }

    /**
     * Flag 0 hides the soft keyboard with no extra conditions, using the window token of the field
     * that sent Done.
     */
    private fun hideKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }


    /**
     * Creates the loading dialog and reacts to each aiEaseState, checked in this order: loading
     * first, then error, then data.
     */
    private fun observeData() {
        // The callback given to the dialog clears the view model's progress, resets the bar to 0
        // and cancels the running collection.
        dialogLoading = LoadingDialog(this) {
            baseAiEaseViewModel.cleanProgress()
            dialogLoading.setProgressDialog(0)
            baseAiEaseViewModel.cancelCollect()
        }
        lifecycleScope.launch {
            baseAiEaseViewModel.aiEaseState.collectLatest { state ->
                if (state.isLoading) {
                    // Shows the dialog again on each loading emission and pushes the current
                    // progress value into it.
                    dialogLoading.show()
                    dialogLoading.setProgressDialog(state.progress)
                } else if (state.error != null) {
                    // On error the dialog closes and a generic processing-error toast appears; the
                    // screen stays open so the user can retry.
                    dialogLoading.dismiss()
                    showToast(this@ExpandContinueActivity, getString(R.string.error_process_image))
                } else if (state.data != null) {
                    // Progress is reset here so a later request starts its bar from 0.
                    dialogLoading.dismiss()
                    baseAiEaseViewModel.cleanProgress()
                    dialogLoading.setProgressDialog(0)
                    // The result screen opens and this activity finishes only from the ad helper's
                    // callback; the history insert below is issued right away without waiting for
                    // it.
                    AdmobHelp.getInstance().showInterstitialAd {
                        startActivity(Intent(this@ExpandContinueActivity, ImageResultExpandActivity::class.java).apply {
                            // The width and height extras are read back from the edit fields as
                            // they are at this moment.
                            putExtra("image_result_last", state.data as Parcelable)
                            putExtra("type_image", categoryName)
                            putExtra("location", locationModel)
                            putExtra("ratio", aspectRatio as Serializable?)
                            putExtra("width", binding.etWidth.text.toString().toInt())
                            putExtra("height", binding.etHeight.text.toString().toInt())
                            putExtra("image_path", imageUriSelect.toString())
                        })
                        finish()
                    }
                    // Local time in yyyy-MM-dd HH:mm:ss with the default locale, stored as the
                    // history date.
                    val currentDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        .format(System.currentTimeMillis())
                    val gson = Gson()
                    val location = gson.toJson(locationModel)
                    // The history entry uses id -1, styleId -1 and type 4; prompt holds the source
                    // image path, and sizeCanvas joins the chip label and the location JSON with
                    // "|".
                    historyViewModel.addImageUser(
                        ImageUser(
                            id = -1,
                            prompt = imageUriSelect.toString(),
                            imageUrl = state.data!!.origin,
                            date = currentDate,
                            styleId = -1,
                             sizeCanvas = "$categoryName|$location",
                            type = 4
                        )
                    )


                }
            }
        }
    }

    /**
     * Back closes the screen; Generate checks that an image is loaded, then reads the margins from
     * the manipulator.
     */
    private fun setUpButtonClick() {
        binding.btnBack.setOnClickListener { finish() }
        binding.btnGenerate.setOnClickListener() {
            if (originalImage != null) {
                // A location with all four sides at 0 means nothing to expand, so the user gets
                // noti_expand and no request is sent.
                imageManipulator.getImageLocation().let {
                    if(it.right == 0 && it.bottom == 0 && it.left ==0 && it.top ==0) showToast(this, getString(R.string.noti_expand)) else {
                        // The margins are stored in locationModel before the request, because the
                        // data branch in observeData forwards and saves this same object.
                        locationModel = LocationData(
                            top = it.top,
                            right = it.right,
                            bottom = it.bottom,
                            left = it.left
                        )
                        Log.d("TAG_EXPAND", "setUpButtonClick: $locationModel")
                        // Sends the margins with an empty list as the second ExtendRequest field,
                        // together with the manipulator's scaleBitmap.
                        baseAiEaseViewModel.createExtendPhoto(
                            ExtendRequest(
                                locationModel!!,
                                emptyList()
                            ), imageManipulator.scaleBitmap)
                    }
                }
            } else {
                showToast(this,  getString(R.string.noti_select_image))
            }
        }
    }

    /**
     * Reads the incoming item and wires both ratio lists; the image itself is loaded later, in
     * setUpImageSelected.
     */
    private fun setUpView() {
        categoryName = getString(R.string.social_media_aspect_ratio_0_label)
        // A missing extra leaves resultData null, so nothing loads and every chip tap shows
        // noti_select_image.
        resultData = intent.getParcelableExtra("result_data")

        categoryName = getString(R.string.social_media_aspect_ratio_0_label)
        // The common list is adapter type 1; a tap records the label, marks that position and
        // clears the social list with -1 before resizing.
        commonRatioAdapter = CommonRatioAdapter(this, 1,getCommonRatio(this)) { aspectRatio, position ->
            if (originalImage != null) {
                categoryName = aspectRatio.label
                commonRatioAdapter.updateItem(position)
                socialRatioAdapter.updateItem(-1)
                updateScaleView(aspectRatio, position)
            } else {
                showToast(this, getString(R.string.noti_select_image))
            }
        }
        binding.rcvChooseCommon.layoutManager =
            LinearLayoutManager(this@ExpandContinueActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.rcvChooseCommon.adapter = commonRatioAdapter
        // The social list is adapter type 2 and mirrors the common list, clearing it instead.
        socialRatioAdapter = CommonRatioAdapter(this, 2,getAspectRatioByLabel(this)) { aspectRatio, position ->
            if (originalImage != null) {
                categoryName = aspectRatio.label
                socialRatioAdapter.updateItem(position)
                commonRatioAdapter.updateItem(-1)
                updateScaleView(aspectRatio, position)
            } else {
                showToast(this, getString(R.string.noti_select_image))
            }
        }
        binding.rcvChooseSocial.layoutManager =
            LinearLayoutManager(this@ExpandContinueActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.rcvChooseSocial.adapter = socialRatioAdapter

    }

    /**
     * Writes new default dimensions into the edit fields and rebuilds the manipulator for the
     * chosen ratio; the helper used depends on the shape of the original.
     */
    private fun updateScaleView(aspectRatio: AspectRatio, pos: Int) {
        // The same width-over-height test as the load path, but here the wide case (> 1) is
        // checked before the exact square case.
        val originalRatio = originalImage!!.width.toDouble() / originalImage!!.height.toDouble()
        when {
            // For wide originals the fields show the helper's result, while the manipulator
            // receives a copy at the original pixel size and the chip's sizeScale.
            originalRatio > 1 -> {
                // Trường hợp hình gốc dạng ngang (ảnh rộng)
                val (newWidth, newHeight) = getScaleOriginalImageBigger1(
                    originalImage!!.width.toDouble(),
                    originalImage!!.height.toDouble(),
                    aspectRatio,
                    this
                )

                // Cập nhật dữ liệu lên UI
                binding.etWidth.setText(newWidth.toString())
                binding.etHeight.setText(newHeight.toString())

                // Cập nhật thông tin cho imageManipulator
                imageManipulator = ImageManipulator(
                    this,
                    binding.imgSelected,
                    originalImage!!,
                    Bitmap.createScaledBitmap(originalImage!!, originalImage!!.width, originalImage!!.height, true),
                    aspectRatio.sizeScale.toFloat()
                )
            }

            // Only the square branch scales the manipulator's bitmap to the helper's newWidth and
            // newHeight.
            originalRatio == 1.0 -> {
                // Trường hợp hình gốc dạng vuông
                val (newWidth, newHeight) = getScaleOriginalImageEqual1(
                    originalImage!!.width.toDouble(),
                    originalImage!!.height.toDouble(),
                    aspectRatio,
                    this
                )

                // Cập nhật dữ liệu lên UI
                binding.etWidth.setText(newWidth.toString())
                binding.etHeight.setText(newHeight.toString())

                // Cập nhật thông tin cho imageManipulator
                imageManipulator = ImageManipulator(
                    this,
                    binding.imgSelected,
                    originalImage!!,
                    Bitmap.createScaledBitmap(originalImage!!, newWidth, newHeight, true),
                    aspectRatio.sizeScale.toFloat()
                )
            }

            else -> {
                // Trường hợp hình gốc dạng dọc (ảnh cao)
                val (newWidth, newHeight) = getScaleOriginalImageSmaller1(
                    originalImage!!.width.toDouble(),
                    originalImage!!.height.toDouble(),
                    aspectRatio,
                    this
                )

                // Cập nhật dữ liệu lên UI
                binding.etWidth.setText(newWidth.toString())
                binding.etHeight.setText(newHeight.toString())

                // Cập nhật thông tin cho imageManipulator
                imageManipulator = ImageManipulator(
                    this,
                    binding.imgSelected,
                    originalImage!!,
                    Bitmap.createScaledBitmap(originalImage!!, originalImage!!.width, originalImage!!.height, true),
                    aspectRatio.sizeScale.toFloat()
                )
            }
        }

    }

    /**
     * Shows the decoded source size with a leading space, for example " 1200x800px".
     */
    private fun updateTextOrinal() {
        val textSize = " ${originalImage!!.width}x${originalImage!!.height}px"
        binding.tvSizeOriTitle.text = textSize
    }

    /**
     * Guards against a zero side, so the layout ratio string never holds 0.
     */
    private fun updateImageRatio(bitmap: Bitmap) {
        val width = bitmap.width
        val height = bitmap.height

        if (width > 0 && height > 0) {
            val layoutParams = binding.imgSelected.layoutParams as ConstraintLayout.LayoutParams
            // A ConstraintLayout ratio such as "1200:800" makes the preview keep the bitmap's
            // shape whatever its constrained size is.
            layoutParams.dimensionRatio = "$width:$height"
            binding.imgSelected.layoutParams = layoutParams
        }
    }

    /**
     * Only sets the Generate label's background drawable; nothing is animated here.
     */
    private fun setUpAnimationButton() {
        binding.textGenerate.setBackgroundResource(R.drawable.custom_bg_button_28)
    }
}
