package app.ui2

import androidx.lifecycle.ViewModel
import app.adsdata.AdsRepository

/**
 * Only the ads repository is held, and the class adds no behaviour of its own.
 */
class AdsViewModelFactory(val adsRepository: AdsRepository) : ViewModel()
