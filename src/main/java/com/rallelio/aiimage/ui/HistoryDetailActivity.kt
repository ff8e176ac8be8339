/*
 * Shows one saved generation in detail and lets the user open it full screen, share it, download
 * it or regenerate it. The ImageUser passed in the intent drives everything. Its type (1 to 4)
 * decides how setUpView sizes and loads the image, and it also decides which view-model request
 * setTypeGenerate sends. Results come back through the easeState and aiEaseState flows collected
 * in observeData. showRegenerateState then puts the new URL into imageUser and runs setUpView
 * again. The logo overlay starts from the user's pro status, and non-pro users pass through a
 * dialog and a rewarded ad before downloading or regenerating.
 */
package com.rallelio.aiimage.ui

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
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
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.rallelio.aiimage.R
import com.rallelio.aiimage.databinding.ActivityHistoryDetailBinding
import com.rallelio.aiimage.dialog.ChooseStyleDialog
import com.rallelio.aiimage.dialog.DialogDownload
import com.rallelio.aiimage.dialog.GenerateDialog
import com.rallelio.aiimage.dialog.LoadingDialog
import com.rallelio.aiimage.dialog.RemoveLogoDialog
import com.rallelio.aiimage.model.local.ImageUser
import com.rallelio.aiimage.model.local.StyleJsonItem
import com.rallelio.aiimage.model.local.StyleSeeAll
import com.rallelio.aiimage.model.remote.request.EaseCreateRequest
import com.rallelio.aiimage.model.remote.request.EnhanceCreateRequest
import com.rallelio.aiimage.model.remote.request.ExtendRequest
import com.rallelio.aiimage.model.remote.request.LocationData
import com.rallelio.aiimage.model.remote.request.RestoreCreateRequest
import com.rallelio.aiimage.trans.TranslateListenerNew
import com.rallelio.aiimage.trans.TranslateNew
import com.rallelio.aiimage.utils.CheckPrompt
import com.rallelio.aiimage.utils.getBitmapFromImageUrl
import com.rallelio.aiimage.utils.showToast
import com.rallelio.aiimage.viewmodel.BaseAiEaseViewModel
import com.rallelio.aiimage.viewmodel.EaseViewModel
import com.rallelio.aiimage.viewmodel.HistoryViewModel
import com.google.gson.Gson
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryDetailActivity : BaseAdsActivity() {
    /**
     * Read from the "image_user" extra in onCreate. After a successful regenerate it is replaced
     * by a copy holding the new URL. Most later code unwraps it with !!, so the activity expects
     * the extra to be present.
     */
    var imageUser: ImageUser? = null

    private val binding by lazy {
        ActivityHistoryDetailBinding.inflate(layoutInflater)
    }

    /**
     * Resolved lazily through Koin. No code in this class reads it.
     */
    private val historyViewModel by viewModel<HistoryViewModel>()

    /**
     * Serves the enhance, restore and extend requests used for types 2 to 4. Its aiEaseState is
     * collected in observeData.
     */
    private val baseAiEaseViewModel by viewModel<BaseAiEaseViewModel>()

    /**
     * Serves the type 1 prompt-based createImage request. Its easeState is collected in
     * observeData.
     */
    private val viewModel by viewModel<EaseViewModel>()

    /**
     * Progress dialog for type 1 regeneration. It is created in observeData, so regenerate must
     * not run before observeData has run.
     */
    lateinit var dialogLoading: LoadingDialog

    /**
     * Progress dialog shared by the enhance, restore and extend requests (types 2 to 4). Like
     * dialogLoading, it is created in observeData.
     */
    lateinit var dialogEnhanceAndRestoreLoading: LoadingDialog

    /**
     * Filled only when setUpView handles a type 4 item. setTypeGenerate unwraps it with !! for the
     * extend request, so setUpView must run before a type 4 regenerate.
     */
    private var locationData: LocationData? = null

    /**
     * Worked out once, when the activity object is constructed: non-pro users get the logo. Hiding
     * the logo after a reward changes only the view's visibility, not this flag.
     */
    var isShowLogo = !SharedPreferencesUtils.isPro()

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // Set before super.onCreate so the base activity can read it during its own setup.
        isHideNavigationBar = true
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        @Suppress("DEPRECATION")
        imageUser = intent.getParcelableExtra("image_user")
        // setUpView runs before observeData. That is safe because it only registers the regenerate
        // click handler, and the dialogs that handler needs exist by the time a user can click.
        setUpView()
        setUpLogo()
        observeData()
        // The native ad request takes a remote-config int read under "margin_native_distance".
        AdmobHelp.getInstance().loadNative(this, SharedPreferencesUtils.getRemoteInt("margin_native_distance"))
        AdmobHelp.getInstance().loadRewardAd(this)

        // Sets the starting logo visibility. setUpView and the image-load callbacks apply the same
        // rule again once the image arrives.
        if (!isShowLogo) {
            binding.bgLogo.visibility = View.GONE
        } else {
            binding.bgLogo.visibility = View.VISIBLE
        }
    }

    /**
     * Wires the logo overlay, image tap, share and download buttons. It runs once from onCreate,
     * so these listeners are not registered again on regenerate.
     */
    private fun setUpLogo() {
        binding.bgLogo.setOnClickListener {
            // The overlay is only clickable while it is showing. Tapping it offers a rewarded ad,
            // and the logo is hidden only when the reward callback reports true.
            if (binding.bgLogo.visibility == View.VISIBLE) {
                RemoveLogoDialog(this, {
                    AdmobHelp.getInstance().showReward(this) {
                        if (it) {
                            binding.bgLogo.visibility = View.GONE
                        }
                    }
                }).show()
            }
        }

        binding.imageView.setOnClickListener {
            // The detail screen opens only after the interstitial callback fires. It receives the
            // isShowLogo flag rather than the overlay's current visibility, so a logo removed by
            // reward still counts as shown there.
            AdmobHelp.getInstance().showInterstitialAd {
                val intent = Intent(this, ImageViewDetailActivity::class.java)
                intent.putExtra("is_show_logo", isShowLogo)
                intent.putExtra("result_image", imageUser?.imageUrl)
                startActivity(intent)
            }
        }

        binding.btnShare.setOnClickListener {
            shareImage()
        }

        binding.btnDownload.setOnClickListener {
            // Requests one permission, chosen by API level: POST_NOTIFICATIONS on API 33
            // (TIRAMISU) and above, WRITE_EXTERNAL_STORAGE below that.
            PermissionX.init(this).permissions(
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Manifest.permission.POST_NOTIFICATIONS
                    else -> Manifest.permission.WRITE_EXTERNAL_STORAGE
                }
            ).request { allGranted, _, _ ->
                if (allGranted) {
                    downloadImage()
                } else {
                    // When the request is refused, a settings prompt lists the permissions. Which
                    // ones it lists depends on the same API 33 split.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        showPermissionDeniedListDialog(
                            listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS)
                        )
                    } else {
                        showPermissionDeniedListDialog(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    }
                }
            }
        }
    }

    private fun downloadImage() {
        // Pro users get the download dialog straight away. Others see ChooseStyleDialog first,
        // then a rewarded ad. The download dialog opens from the reward callback whatever boolean
        // it receives.
        if (SharedPreferencesUtils.isPro()) {
            // The third argument is the overlay's current visibility. A user who removed the logo
            // by reward is therefore treated as logo-free here. imageUrl must be non-null.
            DialogDownload(this, imageUser?.imageUrl!!, binding.bgLogo.visibility == View.VISIBLE, lifecycleScope).show()
        } else {
            ChooseStyleDialog(this, 6, {
                AdmobHelp.getInstance().showReward(this) {
                    DialogDownload(this, imageUser?.imageUrl!!, binding.bgLogo.visibility == View.VISIBLE, lifecycleScope).show()
                }
            }).show()
        }
    }

    /**
     * Builds a non-cancelable dialog whose message is the denied permission names joined with ",
     * ". Its positive button leads to the app's system settings page.
     */
    private fun showPermissionDeniedListDialog(deniedList: List<String>) {
        AlertDialog.Builder(this, R.style.MyCustomDialogTheme)
            .setTitle(R.string.permissions_required_title)
            .setMessage(getString(R.string.permissions_required_message, deniedList.joinToString(", ") { it }))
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
        // The "package" URI scheme with this app's package name sends the settings screen straight
        // to this app's details page.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", packageName, null)
        }
        startActivity(intent)
        // Runs after the settings screen is launched, so the app-open ad manager is flagged before
        // the user leaves the app.
        AdsApplication.getInstance().appOpenManager?.setDontShopAdsTempOutSite(true)
    }

    /**
     * Shares plain text, not the image file. The text is the app name followed by a store-listing
     * link built from packageName. The image URL appears only in the chooser title.
     */
    private fun shareImage() {
        try {
            val i = Intent(Intent.ACTION_SEND)
            i.type = "text/plain"
            i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            var body = "\n" + getString(R.string.app_name) + "\n\n"
            body += "https://play.google.com/store/apps/details?id=" + packageName
            i.putExtra(Intent.EXTRA_TEXT, body)
            // imageUser!! throws if the extra was missing. That exception, and any other thrown
            // while building or launching the chooser, is caught below and ignored.
            startActivity(Intent.createChooser(i, getString(R.string.share_image) + " ${imageUser!!.imageUrl}"))
            AdsApplication.getInstance().appOpenManager?.setDontShopAdsTempOutSite(true)
        } catch (e: Exception) {
        }
    }

    /**
     * Creates both loading dialogs, then collects the two state flows in lifecycleScope so
     * collection stops with the activity. Cancelling a dialog hands cancellation to the matching
     * view model's cancelCollect.
     */
    private fun observeData() {
        dialogLoading = LoadingDialog(this) {
            viewModel.cancelCollect()
        }

        dialogEnhanceAndRestoreLoading = LoadingDialog(this) {
            baseAiEaseViewModel.cancelCollect()
        }

        lifecycleScope.launch {
            // collectLatest drops handling of an older emission when a newer one arrives. Each
            // state is mapped to the shared handler along with this flow's own dialog.
            viewModel.easeState.collectLatest {
                showRegenerateState(dialogLoading, it.isLoading, it.progress, it.imageResult?.origin, it.error)
            }
        }

        lifecycleScope.launch {
            baseAiEaseViewModel.aiEaseState.collectLatest {
                // The aiEaseState result URL sits under data, while easeState keeps it under
                // imageResult. Both read the origin field.
                showRegenerateState(dialogEnhanceAndRestoreLoading, it.isLoading, it.progress, it.data?.origin, it.error)
            }
        }
    }

    /** A regenerated result replaces the shown one; an error closes the dialog with a toast. */
    private fun showRegenerateState(dialog: LoadingDialog, isLoading: Boolean, progress: Int, resultUrl: String?, error: String?) {
        // The branches are checked in order, so loading wins over a result, and a result wins over
        // an error. For example, a state with isLoading true and progress 40 only calls
        // setProgressDialog(40), even if an error is also set.
        if (isLoading) {
            dialog.setProgressDialog(progress)
        } else if (resultUrl != null) {
            dialog.dismiss()
            // Only the in-memory copy gets the new URL. Nothing in this method stores it.
            // setUpView then reloads the view from it and registers the back and regenerate
            // listeners again.
            imageUser = imageUser?.copy(imageUrl = resultUrl)
            setUpView()
        } else if (error != null) {
            dialog.dismiss()
            showToast(this, getString(R.string.error_process_image))
        }
    }

    /**
     * Lays out the screen from imageUser.type. Type 1 loads imageUrl with Glide, with an aspect
     * ratio taken from sizeCanvas. Types 2 to 4 treat prompt as the source image and show it
     * against imageUrl in imagePath. Any other type, or a null imageUser, skips the image
     * branches.
     */
    private fun setUpView() {
        with(binding) {
            btnBack.setOnClickListener {
                finish()
            }

            // For type 1, sizeCanvas holds a ratio written with a dash and prompt holds the text
            // prompt. The matching style name comes from the first see-all body item with the same
            // id.
            when (imageUser?.type) {
                1 -> {
                    val styleId = imageUser?.styleId
                    val item = StyleJsonItem.getStyleSeeAll(this@HistoryDetailActivity).filter {
                        it is StyleSeeAll.BodyItem && it.styleJsonItem.id == styleId
                    }.firstOrNull() as? StyleSeeAll.BodyItem
                    val sizeCanvas = imageUser?.sizeCanvas

                    val params = binding.imageView.layoutParams as ConstraintLayout.LayoutParams
                    sizeCanvas?.let {
                        // Turns the stored dash form into ConstraintLayout's colon form; for
                        // example "9-16" becomes "9:16". An unknown value or a null sizeCanvas
                        // falls back to "1:1".
                        when (sizeCanvas) {
                            "1-1" -> {
                                params.dimensionRatio = "1:1"
                            }

                            "2-3" -> {
                                params.dimensionRatio = "2:3"
                            }

                            "3-2" -> {
                                params.dimensionRatio = "3:2"
                            }

                            "3-4" -> {
                                params.dimensionRatio = "3:4"
                            }

                            "4-3" -> {
                                params.dimensionRatio = "4:3"
                            }

                            "4-5" -> {
                                params.dimensionRatio = "4:5"
                            }

                            "5-4" -> {
                                params.dimensionRatio = "5:4"
                            }

                            "9-16" -> {
                                params.dimensionRatio = "9:16"
                            }

                            "16-9" -> {
                                params.dimensionRatio = "16:9"
                            }

                            else -> {
                                params.dimensionRatio = "1:1"
                            }
                        }
                    } ?: kotlin.run {
                        params.dimensionRatio = "1:1"
                    }
                    // The layout params must be set again for the new dimensionRatio to take
                    // effect.
                    binding.imageView.layoutParams = params


                    // If no style matches styleId, item is null and the label is cleared.
                    tvContentStyle.text = item?.styleJsonItem?.style
                    tvPrompt.text = imageUser?.prompt

                    Glide.with(this@HistoryDetailActivity)
                        .load(imageUser?.imageUrl)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // On failure the shimmer stops and the logo is hidden. Returning
                                // false lets Glide go on with its normal failure handling.
                                binding.sfrLoading.stopShimmer()
                                binding.sfrLoading.visibility = View.GONE
                                binding.bgLogo.visibility = View.GONE
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // On success the shimmer stops and the logo follows isShowLogo.
                                // Returning false lets Glide put the drawable into imageView
                                // itself.
                                binding.sfrLoading.stopShimmer()
                                binding.sfrLoading.visibility = View.GONE
                                if (!isShowLogo) {
                                    binding.bgLogo.visibility = View.GONE
                                } else {
                                    binding.bgLogo.visibility = View.VISIBLE
                                }
                                return false
                            }
                        })
                        .into(binding.imageView)
                }

                2 -> {
                    // Starts an async load of the source image only to size imagePath. sizeCanvas
                    // here names the enhance mode shown as the label; an unknown value shows the
                    // general label.
                    setViewImageBitmap()

                    when (imageUser?.sizeCanvas) {
                        "old_photo" -> {
                            tvContentStyle.text = getString(R.string.abc_old_photo)
                        }

                        "anime" -> {
                            tvContentStyle.text = getString(R.string.abc_anime)
                        }

                        "general" -> {
                            tvContentStyle.text = getString(R.string.abc_general)
                        }

                        else -> {
                            tvContentStyle.text = getString(R.string.abc_general)
                        }
                    }

                    binding.sfrLoading.startShimmer()

                    imagePath.apply {
                        // For this type, prompt holds the source image URL and imageUrl holds the
                        // result. Both are unwrapped with !!.
                        loadImages(
                            imageUser?.prompt!!,
                            imageUser?.imageUrl!!
                        )
                        // The callback's result flag chooses between two outcomes. On failure the
                        // logo is hidden. On success it follows isShowLogo.
                        callbackShimmer = {
                            if (!it.result) {
                                binding.sfrLoading.stopShimmer()
                                binding.sfrLoading.visibility = View.GONE
                                binding.bgLogo.visibility = View.GONE
                            } else {
                                binding.sfrLoading.stopShimmer()
                                binding.sfrLoading.visibility = View.GONE
                                if (!isShowLogo) {
                                    binding.bgLogo.visibility = View.GONE
                                } else {
                                    binding.bgLogo.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }

                3 -> {
                    setViewImageBitmap()

                    // Any sizeCanvas other than "restore_recolor" or "restore" shows the recolor
                    // label.
                    tvContentStyle.text = when (imageUser?.sizeCanvas) {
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

                    binding.sfrLoading.startShimmer()

                    imagePath.apply {
                        loadImages(
                            imageUser?.prompt!!, imageUser?.imageUrl!!
                        )

                        // Same shimmer and logo handling as the type 2 branch, driven by the
                        // callback's result flag.
                        callbackShimmer = {
                            if (!it.result) {
                                binding.sfrLoading.stopShimmer()
                                binding.sfrLoading.visibility = View.GONE
                                binding.bgLogo.visibility = View.GONE
                            } else {
                                binding.sfrLoading.stopShimmer()
                                binding.sfrLoading.visibility = View.GONE
                                if (!isShowLogo) {
                                    binding.bgLogo.visibility = View.GONE
                                } else {
                                    binding.bgLogo.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }

                4 -> {
                    setViewImageBitmap()
                    // sizeCanvas holds "<label>|<location data json>"
                    val data = imageUser!!.sizeCanvas.split("|")
                    // Requires at least one "|" in sizeCanvas; otherwise data[1] throws. Text
                    // after a second "|" is left out of the JSON.
                    val result = data[0]
                    // Gson fills locationData here, ready for a later extend request.
                    locationData = Gson().fromJson(data[1], LocationData::class.java)
                    tvContentStyle.text = result

                    binding.sfrLoading.startShimmer()

                    imagePath.apply {
                        loadImages(
                            imageUser?.prompt!!, imageUser?.imageUrl!!
                        )

                        // Same shimmer and logo handling as the type 2 branch.
                        callbackShimmer = {
                            if (!it.result) {
                                binding.sfrLoading.stopShimmer()
                                binding.sfrLoading.visibility = View.GONE
                                binding.bgLogo.visibility = View.GONE
                            } else {
                                binding.sfrLoading.stopShimmer()
                                binding.sfrLoading.visibility = View.GONE
                                if (!isShowLogo) {
                                    binding.bgLogo.visibility = View.GONE
                                } else {
                                    binding.bgLogo.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }

        // Runs for every type after the branch above, so the shimmer is started again here.
        binding.sfrLoading.startShimmer()
        if (!isShowLogo) {
            binding.bgLogo.visibility = View.GONE
        } else {
            binding.bgLogo.visibility = View.VISIBLE
        }

        // The date is shown as it is stored, after the localized prefix.
        binding.tvCreateAt.text = getString(R.string.abc_create_at) + ": ${imageUser?.date}"

        // Pro users regenerate at once. Others go through GenerateDialog and a rewarded ad, and
        // setTypeGenerate runs from the reward callback with either result.
        binding.btnRegenerate.setOnClickListener {
            if (SharedPreferencesUtils.isPro()) {
                setTypeGenerate()
            } else {
                GenerateDialog(this@HistoryDetailActivity, {
                    AdmobHelp.getInstance().showReward(this@HistoryDetailActivity) {
                        if (it) {
                            setTypeGenerate()
                        } else {
                            setTypeGenerate()
                        }
                    }
                }).show()
            }
        }
    }
    }

    /**
     * Reads the decoded size of the prompt image and copies it onto imagePath as an aspect ratio.
     * For example, a 1200 by 800 bitmap gives "1200:800". Nothing is drawn into imagePath here.
     */
    private fun setViewImageBitmap() {
        with(binding) {
            Glide.with(this@HistoryDetailActivity)
                .asBitmap()
                .load(imageUser?.prompt)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // match the comparison view to the source image's aspect ratio
                        val params = binding.imagePath.layoutParams
                        // The ratio is applied only when imagePath sits in a ConstraintLayout;
                        // other parent types are left unchanged.
                        if (params is ConstraintLayout.LayoutParams) {
                            params.dimensionRatio = "${resource.width}:${resource.height}"
                            binding.imagePath.layoutParams = params
                        }
                    }

                    // No bitmap is kept, so there is nothing to release when the target is
                    // cleared.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }


    /**
     * Sends the regenerate request that matches the type. Its result arrives later through the
     * flows collected in observeData, not through a return value.
     */
    private fun setTypeGenerate() {
        when (imageUser?.type) {
            1 -> {
                generalImage()
            }

            2 -> {
                // The dialog is shown before the bitmap fetch, so a failed fetch has to dismiss it
                // here with a toast.
                dialogEnhanceAndRestoreLoading.show()
                getBitmapFromImageUrl(this, imageUser!!.prompt) { bitmap ->
                    if (bitmap != null) {
                        // The enhance request is built from the stored mode (sizeCanvas) and
                        // styleId, with an empty list as the third argument.
                        val request = EnhanceCreateRequest(
                            imageUser!!.sizeCanvas,
                            imageUser!!.styleId,
                            emptyList<String>()
                        )

                        baseAiEaseViewModel.createEnhancePhoto(request, bitmap)
                    } else {
                        dialogEnhanceAndRestoreLoading.dismiss()
                        showToast(this, getString(R.string.error_process_image))
                    }
                }
            }

            3 -> {
                dialogEnhanceAndRestoreLoading.show()
                getBitmapFromImageUrl(this, imageUser!!.prompt) { bitmap ->
                    if (bitmap != null) {
                        val request = RestoreCreateRequest(
                            imageUser!!.sizeCanvas,
                            emptyList<String>()
                        )

                        // The restore request goes through the same createEnhancePhoto call as
                        // enhance. Only the request type differs.
                        baseAiEaseViewModel.createEnhancePhoto(request, bitmap)
                    } else {
                        dialogEnhanceAndRestoreLoading.dismiss()
                        showToast(this, getString(R.string.error_process_image))
                    }
                }
            }

            4 -> {
                dialogEnhanceAndRestoreLoading.show()
                getBitmapFromImageUrl(this, imageUser!!.prompt) { bitmap ->
                    if (bitmap != null) {
                        // Relies on setUpView having parsed locationData from sizeCanvas for this
                        // type 4 item.
                        val request = ExtendRequest(locationData!!, emptyList<String>())
                        baseAiEaseViewModel.createExtendPhoto(request, bitmap)
                    } else {
                        dialogEnhanceAndRestoreLoading.dismiss()
                        showToast(this, getString(R.string.error_process_image))
                    }
                }
            }
        }
    }

    /**
     * Regenerates a type 1 image from the prompt text currently shown. The text is checked in
     * three steps: it must not be empty, it must pass CheckPrompt, and a display-language code
     * must be stored.
     */
    private fun generalImage() {
        with(binding) {
            if (tvPrompt.text.toString().isNotEmpty()) {
                if (CheckPrompt.isPromptSafe(tvPrompt.text.toString())) {
                    dialogLoading.show()
                    val currentLang =
                        SharedPreferencesUtils.getString("code_lang_display_support", "")

                    // If no language code is stored, the dialog closes again without a toast and
                    // no request is sent.
                    if (currentLang.isNullOrEmpty()) {
                        dialogLoading.dismiss()
                        return
                    }

                    // "en", "en_GB" and "en_US" send the prompt unchanged. Any other code, for
                    // example "fr", is first translated from that code to "en", and the translated
                    // text is sent instead.
                    when (currentLang) {
                        "en" -> {
                            viewModel.createImage(
                                EaseCreateRequest(
                                    tvPrompt.text.toString(),
                                    imageUser?.sizeCanvas!!,
                                    imageUser?.styleId!!,
                                )
                            )
                        }

                        "en_GB" -> {
                            viewModel.createImage(
                                EaseCreateRequest(
                                    tvPrompt.text.toString(),
                                    imageUser?.sizeCanvas!!,
                                    imageUser?.styleId!!,
                                )
                            )
                        }

                        "en_US" -> {
                            viewModel.createImage(
                                EaseCreateRequest(
                                    tvPrompt.text.toString(),
                                    imageUser?.sizeCanvas!!,
                                    imageUser?.styleId!!,
                                )
                            )
                        }

                        else -> {
                            TranslateNew(
                                this@HistoryDetailActivity,
                                currentLang,
                                "en",
                                tvPrompt.text.toString()
                            ).translate(false, object : TranslateListenerNew {
                                // The request uses the translated text with the stored sizeCanvas
                                // and styleId. Progress and the result then arrive through
                                // easeState.
                                override fun translateSuccess(textTransObjects: String) {
                                    viewModel.createImage(
                                        EaseCreateRequest(
                                            textTransObjects,
                                            imageUser?.sizeCanvas!!,
                                            imageUser?.styleId!!
                                        )
                                    )
                                }

                                override fun translateError(error: String) {
                                    // A failed translation closes the dialog and shows the generic
                                    // processing error. No request is sent.
                                    dialogLoading.dismiss()
                                    showToast(
                                        this@HistoryDetailActivity,
                                        getString(R.string.error_process_image)
                                    )
                                }
                            })
                        }
                    }
                } else {
                    // A prompt refused by CheckPrompt gets the generic processing error. The
                    // loading dialog was never shown, so there is nothing to dismiss.
                    showToast(
                        this@HistoryDetailActivity,
                        getString(R.string.error_process_image)
                    )
                }
            } else {
                // An empty prompt shows the prompt-entry guide instead of an error.
                showToast(
                    this@HistoryDetailActivity,
                    getString(R.string.enter_prompt_guide)
                )
            }
        }
    }
}
