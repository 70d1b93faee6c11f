/*
 * ViewModel that only holds the ads repository passed in at construction.
 */
package app.ui2

import androidx.lifecycle.ViewModel
import app.ads.repository.AdsRepository

class AdsViewModelFactory(val adsRepository: AdsRepository) : ViewModel()
