package com.norririx.selbevex.ui.rate

import app.games.GameInfo
import app.sync.FeedbackRepository
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin definitions for the like/dislike card: koinViewModel<RateViewModel>(parametersOf(product))
 * builds one view model per game or test. FeedbackRepository must be registered with Koin too.
 */
val rateModule = module {
    viewModel { params -> RateViewModel(get<FeedbackRepository>(), params.get<GameInfo>().id) }
}
