/*
 * Resolves a HistoryViewModel through Koin when invoked as a producer function. It uses the
 * owner's store, the caller's or the fragment's default extras, the fragment's Koin scope and a
 * null key. Because of that, repeated calls against one store yield the same held view model.
 */
package com.rallelio.aiimage.ui.extender

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.rallelio.aiimage.viewmodel.HistoryViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class HistoryViewModelProvider(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val ownerProducer: () -> ViewModelStoreOwner,
  private val extrasProducer: (() -> CreationExtras)?,
  private val parameters: (() -> ParametersHolder)?,
): () -> HistoryViewModel {
  override fun invoke(): HistoryViewModel {
    val viewModelStore = ownerProducer().viewModelStore
    val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
    val scope = fragment.getKoinScope()
    return resolveViewModel(
      HistoryViewModel::class,
      viewModelStore,
      null,
      extras,
      parameters = parameters,
      qualifier = qualifier,
      scope = scope
    )
  }
}
