/*
 * Resolves a HistoryViewModel through Koin in the fragment's scope. The caller chooses the store
 * owner. Extras come from the caller when given, otherwise from the fragment's default creation
 * extras. Both are read again on every invoke.
 */
package com.rallelio.aiimage.ui.createimage

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.rallelio.aiimage.viewmodel.HistoryViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HistoryViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,

    ) : () -> HistoryViewModel {
    override fun invoke(): HistoryViewModel {
        // Reading the owner on each call ties the ViewModel's lifetime to whichever store owner
        // ownerProducer returns.
        val viewModelStore = ownerProducer().viewModelStore
        // Caller-supplied extras take precedence; only a null extrasProducer uses the fragment's
        // defaults.
        val defaultExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Key null lets Koin build the store key, so the same store and qualifier give back the
        // same HistoryViewModel.
        return resolveViewModel<HistoryViewModel>(
            vmClass = HistoryViewModel::class,
            viewModelStore = viewModelStore,
            extras = defaultExtras,
            qualifier = qualifier,
            key = null,
            parameters = parameters,
            scope = fragment.getKoinScope(),
        )
    }
}
