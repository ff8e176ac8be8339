/*
 * Resolves an EaseViewModel through Koin. The store owner comes from the caller and the Koin scope
 * is the fragment's. When no extras are given, the fragment's default creation extras are used.
 * Each invoke reads the owner and the extras afresh.
 */
package com.rallelio.aiimage.ui.createimage

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.rallelio.aiimage.viewmodel.EaseViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EaseViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,

    ) : () -> EaseViewModel {
    override fun invoke(): EaseViewModel {
        // The store is taken from ownerProducer on every call, so the ViewModel is shared with,
        // and lives as long as, whatever owner it returns.
        val viewModelStore = ownerProducer().viewModelStore
        // Extras from the caller win; a null extrasProducer falls back to the fragment's defaults.
        val defaultExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // With key null, Koin derives the store key itself, so repeat calls on the same store and
        // qualifier reach the same instance.
        return resolveViewModel<EaseViewModel>(
            vmClass = EaseViewModel::class,
            viewModelStore = viewModelStore,
            extras = defaultExtras,
            qualifier = qualifier,
            key = null,
            parameters = parameters,
            scope = fragment.getKoinScope(),
        )
    }
}
