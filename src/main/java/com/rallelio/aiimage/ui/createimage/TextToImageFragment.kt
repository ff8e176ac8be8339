/*
 * Drives the text-to-image screen: the user types a prompt, picks a style and an aspect ratio, and
 * asks EaseViewModel to generate. Results open ImageResultActivity and are saved through
 * HistoryViewModel. onViewCreated starts style loading, builds the adapters, wires listeners and
 * then starts collectors, so the adapters must exist before observeData runs. styleId and
 * sizeCanvas are shared by the pickers, activity-result callbacks, ad callbacks and the generate
 * request. The Generate button only takes its active look once a ratio and a prompt are both set.
 */
package com.rallelio.aiimage.ui.createimage

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ads.control.admob.AdmobHelp
import com.ads.control.utils.SharedPreferencesUtils
import com.rallelio.aiimage.R
import com.rallelio.aiimage.adapter.ChooseCanvasAdapter
import com.rallelio.aiimage.adapter.ChooseStyleAdapter
import com.rallelio.aiimage.adapter.InspirationAdapter
import com.rallelio.aiimage.databinding.FragmentTextToImageBinding
import com.rallelio.aiimage.dialog.LoadingDialog
import com.rallelio.aiimage.model.local.DataCanvas
import com.rallelio.aiimage.model.local.ImageUser
import com.rallelio.aiimage.model.local.StyleJsonItem
import com.rallelio.aiimage.model.local.StyleSeeAll
import com.rallelio.aiimage.model.remote.request.EaseCreateRequest
import com.rallelio.aiimage.ui.BaseFragment
import com.rallelio.aiimage.ui.DetailStyleActivity
import com.rallelio.aiimage.ui.SeeAllActivity
import com.rallelio.aiimage.ui.SupportActivity
import com.rallelio.aiimage.utils.showToast
import com.rallelio.aiimage.utils.textChangesToFlow
import com.rallelio.aiimage.viewmodel.EaseViewModel
import com.rallelio.aiimage.viewmodel.HistoryViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Colours every case-insensitive match of each non-blank word red, then writes the result back
 * into editText with the cursor at the end. The work runs on Dispatchers.Main because it touches
 * the view.
 */
fun highlightForbiddenWords(
    context: Context,
    editText: EditText,
    fullText: String,
    forbiddenWords: List<String>,
) {
    CoroutineScope(Dispatchers.Main).launch {
        val spannable = SpannableString(fullText)

        // Blank words are skipped; an empty word would match at every index and produce
        // zero-length spans across the whole text.
        forbiddenWords.forEach { word ->
            if (word.isBlank()) return@forEach
            var startIndex = fullText.indexOf(word, ignoreCase = true)
            while (startIndex >= 0) {
                val endIndex = startIndex + word.length
                spannable.setSpan(
                    ForegroundColorSpan(Color.RED),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The search resumes one character past each match start, so overlapping matches
                // count. For "cat" in "A cat and a Cat", spans [2,5) and [12,15) are set. For "aa"
                // in "aaa", both [0,2) and [1,3) are set.
                startIndex = fullText.indexOf(word, startIndex + 1, ignoreCase = true)
            }
        }
        // setText replaces the whole text, so spans from earlier passes are dropped and only this
        // pass's red spans remain.
        editText.setText(spannable)
        editText.setSelection(spannable.toString().length)
    }
}

class TextToImageFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; every view access below assumes it is already set.
     */
    lateinit var binding: FragmentTextToImageBinding
    /**
     * Created in observeData, which must run before anything shows or updates the dialog.
     */
    lateinit var dialogLoading: LoadingDialog
    lateinit var adapterChooseStyle: ChooseStyleAdapter
    /**
     * The three inspiration adapters receive the first, second and third six-item chunks of
     * styleInspirationState.
     */
    lateinit var adapterInspiration: InspirationAdapter
    lateinit var adapterInspiration2: InspirationAdapter
    lateinit var adapterInspiration3: InspirationAdapter
    private lateinit var adapterChooseCanvas: ChooseCanvasAdapter
    private var dialogLoadError : LoadingDialog? = null
    /**
     * Checked on each non-empty text change before refreshing the Generate look; reset to false
     * when the prompt becomes empty.
     */
    var isStartAnimation = false
    /**
     * Both ViewModels are resolved lazily by Koin on first access.
     */
    private val viewModel: EaseViewModel by viewModel()
    private val historyViewModel: HistoryViewModel by viewModel()
    /**
     * Style id sent with generate requests; starts at 1 and is replaced by style clicks and by
     * results from SeeAllActivity and DetailStyleActivity.
     */
    var styleId = 1
    /**
     * Chosen aspect ratio, empty until one is picked. It is stored with ':' turned into '-', so a
     * title of 16:9 becomes 16-9.
     */
    var sizeCanvas = ""
    /**
     * resultLauncher serves DetailStyleActivity and resultSeeAllLauncher serves SeeAllActivity.
     * Both stay null until setUpEditText registers them, and because clicks call them with ?., a
     * click before that does nothing.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? =null
    private var resultSeeAllLauncher: ActivityResultLauncher<Intent>? =null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.e("app.debug", "TextToImageFragment onCreateView")
        binding = FragmentTextToImageBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("app.debug", "TextToImageFragment onViewCreated")
        // These calls only start loading; the data reaches the screen through styleJsonState and
        // styleInspirationState collected in observeData.
        viewModel.getStyleJson(requireContext())
        viewModel.getStyleInspiration(requireContext())
        // The setUp calls must precede observeData, since its collectors submit into the lateinit
        // adapters they create.
        setUpChooseStyle()
        setUpChooseCanvas()
        setUpInspiration()
        setUpEditText()
        setUpButtonClick()
        observeData()
        // Native ads are loaded one after another, a second apart
        lifecycleScope.launch {
            // Whenever AdmobHelp invokes this trailing lambda, and no ratio has been chosen yet,
            // the ratio defaults to 1-1. The lambda then highlights canvas item 0 and refreshes
            // the Generate look. Each of the three slots repeats this fallback.
            AdmobHelp.getInstance().loadNative(activity, "TextToImageFragment", binding.root, 0){
                if (sizeCanvas.isEmpty()) {
                    sizeCanvas = "1-1"
                    adapterChooseCanvas.updateItem(0)
                    setUpAnimationButton()
                }
            }
            delay(1000L)
            // After each delay the fragment may have been removed or detached; this check skips
            // the next slot in that case.
            if (isAdded && !isRemoving && !isDetached) {
                // A true remote flag hides the slot instead of loading an ad; the second slot
                // follows the same rule with its own flag.
                if (!SharedPreferencesUtils.getRemoteBoolean("disable_native_first") ) {
                    AdmobHelp.getInstance().loadNative(activity, "TextToImageFragment", binding.rltNativeFirst, 0){
                        if (sizeCanvas.isEmpty()) {
                            sizeCanvas = "1-1"
                            adapterChooseCanvas.updateItem(0)
                            setUpAnimationButton()
                        }
                    }
                }else{
                    binding.rltNativeFirst.visibility = View.GONE
                }
            }
            delay(1000L)
            if (isAdded && !isRemoving && !isDetached) {
                if (!SharedPreferencesUtils.getRemoteBoolean("disable_native_second") ) {
                    AdmobHelp.getInstance().loadNative(activity, "TextToImageFragment", binding.rltNativeSecond, 0){
                        if (sizeCanvas.isEmpty()) {
                            sizeCanvas = "1-1"
                            adapterChooseCanvas.updateItem(0)
                            setUpAnimationButton()
                        }
                    }
                } else {
                    binding.rltNativeSecond.visibility = View.GONE
                }
            }
        }
    }

    private fun observeData() {
        // The lambda given to LoadingDialog clears ViewModel progress, zeroes the dialog bar and
        // then calls cancelCollect, in that order.
        dialogLoading =  LoadingDialog(requireActivity()) {
            viewModel.cleanProgress()
            dialogLoading.setProgressDialog(0)
            viewModel.cancelCollect()
        }
        lifecycleScope.launch {
            // collectLatest abandons a submit still running for an older list once a newer list
            // arrives.
            viewModel.styleJsonState.collectLatest {
                adapterChooseStyle.submitData(it)
            }
        }
        lifecycleScope.launch {
            viewModel.styleInspirationState.collect { styleJsonItem ->
                if (styleJsonItem.isNotEmpty() ){
                   // Split into groups of six, one per inspiration list
                   val listChunk = styleJsonItem.chunked( 6)
                    // With 14 items, chunks of 6, 6 and 2 go to the three adapters. With 12 or
                    // fewer items there are under three chunks and nothing is submitted. Chunks
                    // past the third are ignored.
                    if (listChunk.size >= 3) {
                        adapterInspiration.submitData(listChunk[0])
                        adapterInspiration2.submitData(listChunk[1])
                        adapterInspiration3.submitData(listChunk[2])
                    }
                }
            }
        }
        // Collected on the view lifecycle scope, so it stops with the view. Branches are tested in
        // order: loading, result, error, progress. A loading state shows the dialog whatever else
        // it carries.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.easeState.collect(){ state ->
                 if (state.isLoading ){
                    dialogLoading.show()
                }else if (state.imageResult != null){
                    // Once a result arrives, progress is cleared and the dialog closed before any
                    // screen opens.
                    viewModel.cleanProgress()
                     dialogLoading.setProgressDialog(0)
                     dialogLoading.dismiss()
                     // When data is not empty, the interstitial runs first. Then the first image
                     // and the full list go to ImageResultActivity, along with a request rebuilt
                     // from the prompt text, sizeCanvas and styleId as they are at that moment.
                     // Last, a history row is added with id -1 and the current local time.
                     if (!state.data.isNullOrEmpty()) {
                         AdmobHelp.getInstance().showInterstitialAd {
                             val intent = Intent(requireContext(), ImageResultActivity::class.java)
                             intent.putExtra("image_result_last", state.data!!.first())
                             intent.putParcelableArrayListExtra("list_data", ArrayList(state.data!!))
                             intent.putExtra("image_request",EaseCreateRequest(binding.edtProm.text.toString(),sizeCanvas,styleId))
                             startActivity(intent)
                             val currentDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(System.currentTimeMillis())
                             historyViewModel.addImageUser(ImageUser(-1,binding.edtProm.text.toString(),state.imageResult!!.origin,currentDateTime,styleId,sizeCanvas, 1))
                         }
                     }else{
                         AdmobHelp.getInstance().showInterstitialAd {
                             val intent = Intent(requireContext(), ImageResultActivity::class.java)
                             intent.putExtra("is_error",true)
                             intent.putExtra("text_prompt",binding.edtProm.text.toString())
                             intent.putExtra("style_id",styleId)
                             startActivity(intent)
                         }
                     }
                }  else if (state.error != null) {
                    dialogLoading.dismiss()
                    dialogLoading.setProgressDialog(0)
                    viewModel.cleanProgress()
                   // An error equal to next_result, or containing 4209, opens the error-mode
                   // result screen. violation_policy shows the report_valid toast, and any other
                   // error shows the generic failure toast.
                   if ((state.error == "next_result" && state.error!!.isNotEmpty()) || (state.error!!.contains("4209") && state.error!!.isNotEmpty())){
                       AdmobHelp.getInstance().showInterstitialAd {
                           val intent = Intent(requireContext(), ImageResultActivity::class.java)
                           intent.putExtra("is_error",true)
                           intent.putExtra("text_prompt",binding.edtProm.text.toString())
                           intent.putExtra("style_id",styleId)
                           startActivity(intent)
                       }

                   }else if (state.error == "violation_policy" && state.error!!.isNotEmpty()){
                       showToast(requireContext(),getString(R.string.report_valid))
                   }else{
                       showToast(requireContext(), getString(R.string.error_process_image))
                   }
                }else if (state.progress > 0){
                    Log.d("TAG_PROGRESS", "observeData: ${state.progress}")
                    dialogLoading.setProgressDialog(state.progress)
                }
            }
        }
    }

    private fun setUpButtonClick() {
        // Generate checks the prompt first, then the ratio, and only then calls checkPrompt. Its
        // callback hands back either a String, sent as the prompt, or a List of words to
        // highlight; any other type is ignored.
        binding.btnGenerate.setOnClickListener {
           if (binding.edtProm.text.toString().isNotEmpty()){
               if (sizeCanvas.isEmpty()){
                   showToast(requireContext(),getString(R.string.choose_aspect_ratio))
               }else{
                   viewModel.checkPrompt(requireContext(),binding.edtProm.text.toString(),){
                       when (it) {
                           is String -> {
                              val easeRequest = EaseCreateRequest(
                                   prompt = it,
                                   size = sizeCanvas,
                                   style = styleId
                              )
                               viewModel.createImage(easeRequest)
                           }
                           is List<*> -> {
                               // Entries that are not Strings are dropped before highlighting.
                               val listPick = it.filterIsInstance<String>()
                               highlightForbiddenWords(requireContext(),binding.edtProm,binding.edtProm.text.toString()  , listPick)
                           }
                       }
                   }
               }
           }else{
               showToast(requireContext(),getString(R.string.enter_prompt_guide))
           }
        }
        // See all sends the current styleId after the interstitial; the chosen style returns
        // through resultSeeAllLauncher.
        binding.btnSeeAll.setOnClickListener {
            AdmobHelp.getInstance().showInterstitialAd {
                val intent = Intent(requireActivity(), SeeAllActivity::class.java)
                intent.putExtra("style_id",styleId)
                resultSeeAllLauncher?.launch(intent)
            }
        }
        binding.btnSupport.setOnClickListener {
            AdmobHelp.getInstance().showInterstitialAd {
                startActivity(Intent(requireActivity(), SupportActivity::class.java))
            }
        }
    }

    private fun setUpEditText() {
        val listPrompt = resources.getStringArray(R.array.prompt)
        // Handles the SeeAllActivity result; only RESULT_OK is applied.
        resultSeeAllLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // getIntExtra falls back to the current styleId, so a missing extra keeps it; the
                // value is null only when no data intent came back.
                val styleIdApply = result.data?.getIntExtra("style_id", styleId)
                if (styleIdApply != null) {
                    this.styleId = styleIdApply
                }
                // The position is the index, among the body items of getStyleSeeAll, of the one
                // with a matching id, or -1 when none matches. It goes to updateItem unchanged.
                val position= StyleJsonItem.getStyleSeeAll(requireActivity()).filterIsInstance<StyleSeeAll.BodyItem>().indexOfFirst {
                    it.styleJsonItem.id == styleIdApply
                }
                adapterChooseStyle.updateItem(position)
                // Launching on the main dispatcher posts the scroll to run after this callback
                // returns rather than inline.
                CoroutineScope(Dispatchers.Main).launch{
                   binding.nsvView.scrollTo(0,0)
                   binding.rcvChooseStyle.scrollToPosition(position)
                }
            }
        }
        // Handles the DetailStyleActivity result; it is applied only when style_current is
        // present, which replaces both the prompt text and the style.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val styleCurrent = result.data?.getStringExtra("style_current")
                val styleIdApply = result.data?.getIntExtra("style_id", styleId)
                if (styleCurrent != null) {
                    binding.edtProm.setText(styleCurrent)
                    if (styleIdApply != null) {
                        this.styleId = styleIdApply
                    }
                    val position= StyleJsonItem.getStyleSeeAll(requireActivity()).filterIsInstance<StyleSeeAll.BodyItem>().indexOfFirst {
                        it.styleJsonItem.id == styleIdApply
                    }
                    adapterChooseStyle.updateItem(position)
                    CoroutineScope(Dispatchers.Main).launch{
                        // The outer view scrolls to the top first. A -1 position then ends the
                        // coroutine through return@launch; otherwise the item is scrolled to an
                        // offset of half the style list's height.
                        binding.nsvView.scrollTo(0,0)
                        (binding.rcvChooseStyle.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position.takeIf { it != -1 } ?: return@launch, binding.rcvChooseStyle.height/2)
                    }
                }
            }
        }
        // The clear button goes INVISIBLE, keeping its space, while the prompt is empty. Non-empty
        // text updates the counter and may activate Generate. Empty text resets the flag and
        // restores the inactive background.
        lifecycleScope.launch {
            binding.edtProm.textChangesToFlow().collectLatest {
                binding.btnClear.visibility = if (it.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                if (it.isNotEmpty()) {
                    binding.tvCounter.text = it.length.toString()
                    if ( !isStartAnimation) {
                        setUpAnimationButton()
                    }
                } else {
                    isStartAnimation = false
                    binding.textGenerate.setBackgroundResource(R.drawable.custom_bg_button_not_event_28)
                }
            }
        }
        // Rotates the refresh icon from 0 to 180 degrees over 500 ms and fills the prompt with a
        // random sample; random() throws NoSuchElementException if the array is empty.
        binding.btGetInspired.setOnClickListener {
            val animator = ObjectAnimator.ofFloat(binding.imgRefresh, "rotation", 0f, 180f)
            animator.duration = 500
            animator.start()
            binding.edtProm.setText(listPrompt.random().toString())
        }
        binding.btnClear.setOnClickListener { binding.edtProm.setText("") }
    }

    private fun setUpInspiration() {
        // Each inspiration adapter gets two click lambdas that both open DetailStyleActivity after
        // an interstitial, and the result returns through resultLauncher. Their parameter orders
        // differ: the first is (_, name, id), the second (id, name).
        adapterInspiration = InspirationAdapter(requireContext(), mutableListOf(), { _, styleCls, styleId ->
            AdmobHelp.getInstance().showInterstitialAd {
                val intent = Intent(requireContext(), DetailStyleActivity::class.java)
                intent.putExtra("style_name", styleCls)
                intent.putExtra("style_id", styleId)
                resultLauncher?.launch(intent)
            }
        }) { styleId, styleCls ->
            AdmobHelp.getInstance().showInterstitialAd {
                val intent = Intent(requireContext(), DetailStyleActivity::class.java)
                intent.putExtra("style_name", styleCls)
                intent.putExtra("style_id", styleId)
                resultLauncher?.launch(intent)
            }
        }
        binding.rcvInspirations.isNestedScrollingEnabled = false
        binding.rcvInspirations.layoutManager = LinearLayoutManager(requireContext())
        binding.rcvInspirations.adapter = adapterInspiration

        adapterInspiration2 = InspirationAdapter(requireContext(), mutableListOf(), { _, styleCls, styleId ->
            AdmobHelp.getInstance().showInterstitialAd {
                val intent = Intent(requireContext(), DetailStyleActivity::class.java)
                intent.putExtra("style_name", styleCls)
                intent.putExtra("style_id", styleId)
                resultLauncher?.launch(intent)
            }
        }) { styleId, styleCls ->
            AdmobHelp.getInstance().showInterstitialAd {
                val intent = Intent(requireContext(), DetailStyleActivity::class.java)
                intent.putExtra("style_name", styleCls)
                intent.putExtra("style_id", styleId)
                resultLauncher?.launch(intent)
            }
        }
        binding.rcvInspirations2.isNestedScrollingEnabled = false
        binding.rcvInspirations2.layoutManager = LinearLayoutManager(requireContext())
        binding.rcvInspirations2.adapter = adapterInspiration2

        adapterInspiration3 = InspirationAdapter(requireContext(), mutableListOf(), { _, styleCls, styleId ->
            AdmobHelp.getInstance().showInterstitialAd {
                val intent = Intent(requireContext(), DetailStyleActivity::class.java)
                intent.putExtra("style_name", styleCls)
                intent.putExtra("style_id", styleId)
                resultLauncher?.launch(intent)
            }
        }) { styleId, styleCls ->
            AdmobHelp.getInstance().showInterstitialAd {
                val intent = Intent(requireContext(), DetailStyleActivity::class.java)
                intent.putExtra("style_name", styleCls)
                intent.putExtra("style_id", styleId)
                resultLauncher?.launch(intent)
            }
        }
        binding.rcvInspirations3.isNestedScrollingEnabled = false
        binding.rcvInspirations3.layoutManager = LinearLayoutManager(requireContext())
        binding.rcvInspirations3.adapter = adapterInspiration3
    }

    private fun setUpChooseCanvas() {
        // Ratio items come from DataCanvas. A click highlights the item, stores its title with ':'
        // swapped for '-', refreshes Generate and takes focus off the prompt.
        adapterChooseCanvas =
            ChooseCanvasAdapter(requireContext(), with(DataCanvas) { requireContext().getDataCanvas() }) { position, data ->
                adapterChooseCanvas.updateItem(position)
                sizeCanvas = data.title.replace(":", "-")
                setUpAnimationButton()
                binding.edtProm.clearFocus()
            }
        binding.rcvChooseCanvas.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
        binding.rcvChooseCanvas.adapter = adapterChooseCanvas
    }

    private fun setUpChooseStyle() {
        // Starts empty and is filled by the styleJsonState collector in observeData.
        adapterChooseStyle =
            ChooseStyleAdapter(requireContext(), mutableListOf<StyleSeeAll.BodyItem>()) { position, data ->
                adapterChooseStyle.updateItem(position)
                styleId = data.styleJsonItem.id
                binding.edtProm.clearFocus()
                // Unless the remote flag disables it, picking a style while no ratio is set
                // defaults the ratio to 1-1 and highlights canvas item 0.
                if (!SharedPreferencesUtils.getRemoteBoolean("disable_auto_choose_canvas") &&sizeCanvas.isEmpty()){
                    sizeCanvas = "1-1"
                    adapterChooseCanvas.updateItem(0)
                    setUpAnimationButton()
                }
            }
        binding.rcvChooseStyle.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
        binding.rcvChooseStyle.adapter = adapterChooseStyle
    }

    /**
     * Only ever switches to the active background; the inactive one is restored by the text
     * watcher when the prompt empties.
     */
    internal  fun setUpAnimationButton() {
        if (sizeCanvas.isNotEmpty() && binding.edtProm.text.toString().isNotEmpty()) {
            binding.textGenerate.setBackgroundResource(R.drawable.custom_bg_button_28)
        }
    }
    override fun onResume() {
        super.onResume()
    }
    override fun onPause() {
        super.onPause()
    }

    companion object {

        /**
         * Builds the fragment with an empty Bundle, so arguments is non-null when onCreate runs.
         */
        @JvmStatic
        fun newInstance() =
            TextToImageFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }
}
