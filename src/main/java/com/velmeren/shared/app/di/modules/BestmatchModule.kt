/*
 * Provides the best-match screen's view model and an expert list adapter. Neither provider is
 * scoped, so each injection builds a new instance.
 */
package com.velmeren.shared.app.di.modules

import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.domain.ExpertListingsUseCase
import com.velmeren.shared.app.networking.VelmerenApiRepo
import com.velmeren.shared.app.ui.bestmatch.BestmatchViewModel
import com.velmeren.shared.app.ui.expertsList.ExpertListViewAdapter

import dagger.Module
import dagger.Provides

@Module
class BestmatchModule{
    /**
     * Asks for the concrete VelmerenApiRepo and for the ApplicationComponent itself, which the
     * view model receives as a constructor argument.
     */
    @Provides
    fun bestmatchViewModel(velmerenApiRepo: VelmerenApiRepo,
                           expertListingsUseCase: ExpertListingsUseCase,
                           appComponen: ApplicationComponent)
            = BestmatchViewModel(velmerenApiRepo,
            expertListingsUseCase, appComponen)

    @Provides
    fun expertListViewAdapter():ExpertListViewAdapter = ExpertListViewAdapter()
}
