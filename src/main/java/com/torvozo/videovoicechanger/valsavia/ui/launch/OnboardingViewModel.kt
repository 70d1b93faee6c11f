/*
 * Plain ViewModel that receives an ads repository and declares no members.
 */
package com.torvozo.videovoicechanger.valsavia.ui.launch

import androidx.lifecycle.ViewModel
import app.ads.repository.AdsRepository

class OnboardingViewModel(private val adsRepository: AdsRepository) : ViewModel() {}
