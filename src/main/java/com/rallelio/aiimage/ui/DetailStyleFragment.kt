/*
 * Fills a style detail page from the StyleJsonItem that newInstance places in its arguments. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.rallelio.aiimage.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.rallelio.aiimage.R
import com.rallelio.aiimage.adapter.loadStyleImage
import com.rallelio.aiimage.databinding.FragmentDetailStyleBinding
import com.rallelio.aiimage.model.local.StyleJsonItem

/**
 * One page of the style detail: the style's picture, name, category and its example prompt.
 */
class DetailStyleFragment : Fragment() {

    private var _binding: FragmentDetailStyleBinding? = null
    /**
     * This throws if used outside that window, once _binding has been cleared.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDetailStyleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when no bundle was set. A bundle without the style returns early
        // and leaves the page as inflated.
        val style = BundleCompat.getParcelable(requireArguments(), ARG_STYLE, StyleJsonItem::class.java) ?: return
        // The shimmer is hidden first; loadStyleImage then shows either the avatar or the no-image
        // picture.
        binding.sfrLoading.visibility = View.GONE
        loadStyleImage(requireContext(), binding.imageView, style)
        binding.tvTitleStyle.text = style.style
        binding.tvContentStyle.text = style.style_cls
        binding.tvPromptTitle.text = getString(R.string.abc_prompt_example)
        binding.tvPrompt.text = style.prompt
        binding.tvPromptExample.text = style.example_prompt
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be released while the fragment itself
        // lives on.
        _binding = null
    }

    companion object {
        private const val ARG_STYLE = "style"

        fun newInstance(style: StyleJsonItem) = DetailStyleFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_STYLE, style) }
        }
    }
}
