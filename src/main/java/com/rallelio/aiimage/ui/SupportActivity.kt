/*
 * Shows a support screen whose close button finishes the activity, and asks AdmobHelp to load a
 * native ad with argument 0 once the lazily inflated binding is set as content.
 */
package com.rallelio.aiimage.ui

import android.os.Bundle
import com.ads.control.activity.BaseAdsActivity
import com.ads.control.admob.AdmobHelp
import com.rallelio.aiimage.databinding.ActivitySupportBinding

class SupportActivity : BaseAdsActivity() {

    private val binding by lazy { ActivitySupportBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        isHideNavigationBar = true
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.btnClose.setOnClickListener {
            finish()
        }

        AdmobHelp.getInstance().loadNative(this, 0)
    }
}
