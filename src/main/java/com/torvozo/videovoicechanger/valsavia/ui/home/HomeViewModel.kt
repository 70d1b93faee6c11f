/*
 * Loads the studio's videos and audios from MediaRepository, counts them, and mixes ad
 * placeholders into the lists for display. Placeholders live in two lists kept across calls;
 * fillAdPlaceholders grows them to the number a list size needs, and buildMixedList and getAdItems
 * call it before reading them. On creation it posts the stored premium flag, registers with the
 * introduction manager under "main_screen" and installs a billing listener that turns billing
 * events into LiveData posts and premium writes to preferences; onCleared releases the
 * introduction manager.
 */
package com.torvozo.videovoicechanger.valsavia.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import media.MediaRepository
import billingstate.BillingState
import introduction.IntroductionAppManager
import billing.BillingListener
import billing.BillingRepository
import billing.ProductDetailsWrapper
import adplacement.insertAdItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ads.AdItem
import model.AudioItem
import model.MediaItem
import base.BaseMainViewModel
import app.prefs.AppPreferences as SharePreferences
import app.ads.repository.AdsRepository

class HomeViewModel(
    private val sharePref: SharePreferences,
    private val videoRepository: MediaRepository,
    private val adsRepository: AdsRepository,
    private val introductionAppManager: IntroductionAppManager,
    provideBillingRepository: BillingRepository,
) : BaseMainViewModel() {

    val studioVideosLiveData = MutableLiveData<ArrayList<MediaItem>>()
    val studioAudiosLiveData = MutableLiveData<ArrayList<AudioItem>>()

    /**
     * Posted once from preferences in init; the billing callbacks below write the preference but
     * do not post here.
     */
    val isPremiumLiveData = MutableLiveData<Boolean>()
    val selectedTabLiveData = MutableLiveData<Int>()
    val totalMediaLiveData = MutableLiveData<Int>()

    val adsLiveData = introductionAppManager.introductionLiveData

    /**
     * Starts as "yearly" before any plan is picked.
     */
    val selectedPlanLiveData = MutableLiveData("yearly")
    val productDetailsLiveData = MutableLiveData<List<ProductDetailsWrapper>>()
    val purchasesLiveData = MutableLiveData<List<String>>()
    val billingStateLiveData = MutableLiveData<BillingState>()

    /**
     * Placeholder ads kept across calls; their count only grows, to at most three, and each entry
     * starts with a null payload.
     */
    val adVideoItems = arrayListOf<AdItem>()
    val adAudioItems = arrayListOf<AdItem>()

    private var adLoadCount = 0
    private var isLoading = false


    init {
        isPremiumLiveData.postValue(sharePref.isPremium())

        introductionAppManager.registerScreen("main_screen", viewModelScope)

        // onAlreadyPurchased and onPurchaseSuccess store the premium flag before posting the
        // state, so a restored or new purchase persists across launches.
        provideBillingRepository.setListener(object : BillingListener {
            override fun onConnectionFailed() {
                billingStateLiveData.postValue(BillingState.Failed)
            }

            override fun onBillingIdle() {
            }

            override fun onConnecting() {
                billingStateLiveData.postValue(BillingState.Connecting)
            }

            override fun onProductDetailsLoaded(listProductDetails: ArrayList<ProductDetailsWrapper>) {
                productDetailsLiveData.postValue(listProductDetails)
            }

            override fun onAlreadyPurchased(productDetails: ProductDetailsWrapper) {
                sharePref.setPremium(true)
                billingStateLiveData.postValue(BillingState.Restored())
            }

            override fun onPurchaseSuccess() {
                sharePref.setPremium(true)
                billingStateLiveData.postValue(BillingState.Purchased)
            }

            override fun onPurchasesLoaded(listPurchases: ArrayList<String>) {
                purchasesLiveData.postValue(listPurchases)
            }
        })
    }

    override fun onCleared() {
        introductionAppManager.release()
    }

    /**
     * For video the result of insertAdItems is returned as is; for audio the media is copied and,
     * unless premium or no placeholders exist, ads are inserted one by one, each index counted
     * after the previous insert. Example with 20 items: the first ad goes to index 1, making 21
     * items, then the second placeholder goes to index 14, giving 22.
     */
    fun buildMixedList(
        mediaList: ArrayList<Any>,
        isPremium: Boolean,
        isVideoAd: Boolean
    ): ArrayList<Any> {
        val mixedList = arrayListOf<Any>()

        fillAdPlaceholders(mediaList, isVideoAd)
        val adList = if (isVideoAd) {
            insertAdItems(mediaList, isPremium, adVideoItems)
        } else {
            mixedList.addAll(mediaList)
            if (!isPremium && adAudioItems.isNotEmpty()) {
                // Ads go at positions 1, 14 and 30; missing placeholders fall back to the first one
                if (mixedList.size < 1) {
                    mixedList.add(adAudioItems[0])
                } else if (mixedList.size < 14) {
                    mixedList.add(1, adAudioItems[0])
                } else if (mixedList.size < 30) {
                    mixedList.add(1, adAudioItems[0])
                    mixedList.add(14, adAudioItems[if (1 < adAudioItems.size) 1 else 0])
                } else {
                    mixedList.add(1, adAudioItems[0])
                    // Each fallback to index 0 repeats the first placeholder when fewer exist than
                    // the size needs.
                    val secondIndex = if (1 < adAudioItems.size) 1 else 0
                    mixedList.add(14, adAudioItems[secondIndex])
                    val thirdIndex = secondIndex + 1
                    mixedList.add(30, adAudioItems[if (thirdIndex < adAudioItems.size) thirdIndex else 0])
                }
                mixedList
            } else mixedList

        }
        return adList
    }

    /**
     * Returns a one-element list holding the first placeholder of the chosen kind, creating it if
     * absent.
     */
    fun getAdItems(isVideoAd : Boolean) : ArrayList<Any>{
        fillAdPlaceholders(arrayListOf(), isVideoAd)
        val adList = if(isVideoAd){
            if(adVideoItems.isEmpty()){
                adVideoItems.add(AdItem(null))
            }
            arrayListOf<Any>(adVideoItems[0])
        }else{
            if(adAudioItems.isEmpty()){
                adAudioItems.add(AdItem(null))
            }
            arrayListOf<Any>(adAudioItems[0])
        }
        return adList
    }


    /**
     * The needed count is 1 below 14 items, 2 below 30, else 3; repeat with a zero or negative
     * count does nothing, so placeholders are never removed. Example: 20 items with one video
     * placeholder adds one more. An empty list only guarantees one placeholder.
     */
    fun fillAdPlaceholders(mediaList : ArrayList<Any>, isVideoAd: Boolean) {
        if (mediaList.isNotEmpty()) {
            val neededAd = when {
                mediaList.size < 14 -> 1
                mediaList.size < 30 -> 2
                else -> 3
            }
            val currentAdNumber = if(isVideoAd) adVideoItems.size else adAudioItems.size
            repeat(neededAd - currentAdNumber) {
                if(isVideoAd) adVideoItems.add(AdItem(null))
                else adAudioItems.add(AdItem(null))
            }

        } else {
            if(mediaList.isEmpty()){
                if(isVideoAd){
                    if(adVideoItems.isEmpty()) adVideoItems.add(AdItem(null))
                }else{
                    if(adAudioItems.isEmpty()) adAudioItems.add(AdItem(null))
                }
            }
        }

    }

    /**
     * getStudioVideos launches its own coroutine, so videos load alongside audios and this one
     * does not wait for it; sort_desc defaults to true, which keeps repository order, while false
     * reverses it.
     */
    fun getStudioAudios() {
        viewModelScope.launch {
            audiosLoadingLiveData.value = true
            getStudioVideos()
            val filteredMediaItems =
                withContext(Dispatchers.IO) { videoRepository.loadAudios() }
            val sortDesc = sharePref.prefs.getBoolean("sort_desc", true)

            studioAudiosLiveData.postValue(if (sortDesc) {
                ArrayList(filteredMediaItems)
            } else {
                ArrayList(filteredMediaItems.reversed())
            })
            audiosLoadingLiveData.value = false
        }
    }

    fun getStudioVideos() {
        viewModelScope.launch {
            videosLoadingLiveData.value = true

            val filteredMediaItems =
                withContext(Dispatchers.IO) { videoRepository.loadVideos() }
            val sortDesc = sharePref.prefs.getBoolean("sort_desc", true)

            studioVideosLiveData.postValue(if (sortDesc) {
                ArrayList(filteredMediaItems)
            } else {
                ArrayList(filteredMediaItems.reversed())
            })
            videosLoadingLiveData.value = false
        }
    }

    fun getTotalMedia() {
        viewModelScope.launch {
            // The count is reset to 0, then set to the sum of both list sizes after loading videos
            // and then audios in turn on the IO dispatcher.
            totalMediaLiveData.value = 0
            val total = withContext(Dispatchers.IO) { videoRepository.loadVideos() }.size +
                    withContext(Dispatchers.IO) { videoRepository.loadAudios() }.size
            totalMediaLiveData.value = total
        }
    }

}
