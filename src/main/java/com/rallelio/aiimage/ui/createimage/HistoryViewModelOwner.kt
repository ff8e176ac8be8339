/*
 * Returns the wrapped fragment on each call, so it can serve as a ViewModel store owner producer.
 */
package com.rallelio.aiimage.ui.createimage

import androidx.fragment.app.Fragment

class HistoryViewModelOwner(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
