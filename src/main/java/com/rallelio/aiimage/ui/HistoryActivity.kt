/*
 * Lists the user's saved images, reversed from the order the view model emits them. It collects
 * the view model's imageUser state in lifecycleScope and maps loading, error and data onto the
 * progress and empty views. onResume asks for a reload, so the list refreshes each time the screen
 * returns. Tapping an item shows an interstitial, then opens HistoryDetailActivity with that item.
 * Deleting an item asks the view model to delete it and drops the row from the adapter at once.
 */
package com.rallelio.aiimage.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.ads.control.activity.BaseAdsActivity
import com.ads.control.admob.AdmobHelp
import com.rallelio.aiimage.adapter.ImageHistoryAdapter
import com.rallelio.aiimage.databinding.ActivityHistoryBinding
import com.rallelio.aiimage.viewmodel.HistoryViewModel

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryActivity : BaseAdsActivity() {

    /**
     * Assigned in setUpView, which onCreate runs before observeData, so the collector never
     * reaches it uninitialised.
     */
    private lateinit var imageAdapter: ImageHistoryAdapter
    private val viewModel: HistoryViewModel by viewModel()
    private val binding by lazy {
        ActivityHistoryBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        isHideNavigationBar = true
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setUpView()
        observeData()
    }

    private fun observeData() {
        lifecycleScope.launch {
            viewModel.imageUser.collect {
                when {
                    it.isLoading -> {
                        binding.progressCircular.visibility = View.VISIBLE
                    }
                    // On error the empty image is shown but the adapter's current list is left as
                    // it was.
                    it.error.isNotEmpty() -> {
                        binding.progressCircular.visibility = View.GONE
                        binding.imgEmpty.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.progressCircular.visibility = View.GONE
                        if (it.data.isNotEmpty()) {
                            binding.imgEmpty.visibility = View.GONE
                            // Submits a reversed copy, so the last item emitted appears at the
                            // top.
                            imageAdapter.submitList(it.data.reversed())
                        } else {
                            binding.imgEmpty.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    private fun setUpView() {
        imageAdapter = ImageHistoryAdapter(this, arrayListOf(), { data, _ ->
            AdmobHelp.getInstance().showInterstitialAd {
                val intent = Intent(this, HistoryDetailActivity::class.java)
                intent.putExtra("image_user", data)
                startActivity(intent)
            }
        }, { data, pos ->
            viewModel.deleteImageUser(data.id)
            imageAdapter.removeItem(pos)
            binding.rcvHistory.notifyItemRemoved(pos)
            if (imageAdapter.checkEmptyList()) {
                binding.imgEmpty.visibility = View.VISIBLE
            } else binding.imgEmpty.visibility = View.GONE
        })
        binding.rcvHistory.layoutManager = LinearLayoutManager(this)
        binding.rcvHistory.setAdapter(
            imageAdapter,
            "HistoryActivity",
            "rcv_history",
            "medium",
            1,
            6,
            10,
            5,
            true
        )

        binding.btnBack.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so coming back from the
        // detail screen refetches the list.
        viewModel.getAllImageUser()
    }
}
