/*
 * Shows one result image drawn edge to edge, with the root view padded by the system bar insets,
 * and loads a banner ad. The image path and whether to add the watermark come from the intent.
 * ImageWithLogoHelper loads the image, and its callback puts the resulting bitmap into imgResult.
 */
package com.rallelio.aiimage.ui

import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.ads.control.activity.BaseAdsActivity
import com.ads.control.admob.AdmobHelp
import com.rallelio.aiimage.R
import com.rallelio.aiimage.databinding.ActivityImageViewDetailBinding
import com.rallelio.aiimage.utils.ImageWithLogoHelper

class ImageViewDetailActivity : BaseAdsActivity() {
    private val binding by lazy {
        ActivityImageViewDetailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        isHideNavigationBar = true
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Returning the insets passes them on, so child views can still read them.
            insets
        }
        AdmobHelp.getInstance().loadBanner(this)
        setUpView()
    }

    private fun setUpView() {
        // Without the extra, no watermark is requested.
        val isLogo = intent.getBooleanExtra("is_show_logo", false)
        // A missing path becomes an empty string and is still handed to the loader.
        val pathResult = intent.getStringExtra("result_image") ?: ""

        binding.btnBack.setOnClickListener {
            finish()
        }

        ImageWithLogoHelper(this,
            binding.imgResult,
            pathResult,
            R.drawable.ic_details_watermark
        ).loadImage(isLogo) {
            binding.imgResult.setImageBitmap(it)
        }
    }
}
