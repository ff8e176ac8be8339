/*
 * Holds one fragment and hands back that same instance on every call.
 */
package com.rallelio.aiimage.ui.extender

import androidx.fragment.app.Fragment

internal class ThisFragmentGetterAlt(
  private val thisViewModel: Fragment,
): () -> Fragment {
  override fun invoke(): Fragment {
    return thisViewModel
  }
}
