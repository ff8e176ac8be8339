/*
 * Gives fragments one shared way to show or hide the native-ad containers rlt_native,
 * rlt_native_first and rlt_native_second in their own view. Each toggle is posted to the
 * activity's UI thread inside its own try, so a detached fragment, where requireActivity throws,
 * is skipped quietly. A layout that lacks a container gets a null from findViewById and is passed
 * over.
 */
package com.rallelio.aiimage.ui

import android.view.View
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.rallelio.aiimage.R

open class BaseFragment : Fragment() {
    fun showAds(){
        try {
            requireActivity().runOnUiThread {
                view?.findViewById<RelativeLayout>(R.id.rlt_native)?.visibility = View.VISIBLE
            }
        }catch (e: Exception){}
        try {
            requireActivity().runOnUiThread {
                view?.findViewById<RelativeLayout>(R.id.rlt_native_first)?.visibility = View.VISIBLE
            }
        }catch (e: Exception){}
        try {
            requireActivity().runOnUiThread {
                view?.findViewById<RelativeLayout>(R.id.rlt_native_second)?.visibility = View.VISIBLE
            }
        }catch (e: Exception){}
    }

    /**
     * Uses INVISIBLE rather than GONE, so hidden containers still keep their layout space.
     */
    fun hideAds(){
        try {
            requireActivity().runOnUiThread {
                view?.findViewById<RelativeLayout>(R.id.rlt_native)?.visibility = View.INVISIBLE
            }
        }catch (e: Exception){}
        try {
            requireActivity().runOnUiThread {
                view?.findViewById<RelativeLayout>(R.id.rlt_native_first)?.visibility = View.INVISIBLE
            }
        }catch (e: Exception){}
        try {
            requireActivity().runOnUiThread {
                view?.findViewById<RelativeLayout>(R.id.rlt_native_second)?.visibility = View.INVISIBLE
            }
        }catch (e: Exception){}
    }
}
