/*
 * Holds the home screen's state as LiveData and builds the lists it shows with ad placeholders
 * mixed in. Two placeholder caches, videoItems and adItems, are grown by padPlaceholders to fit a
 * list's length. insertAds and firstItemList then read those caches, so they share the same AdItem
 * objects. Premium status is read from preferences at start and posted again whenever the billing
 * manager reports a purchase. The introduction presenter is registered in init and unregistered in
 * onCleared.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ads.AdItem
import app.intro.IntroductionPresenter
import app.prefs.AppPreferences
import app.ads.repository.AdsRepository
import app.repository.MediaRepository
import app.ui.base.LiveDataHolder as BaseViewModel
import billing.BillingManager
import kotlinx.coroutines.launch

class HomeViewModel(
    val sharePref: AppPreferences,
    val videoRepository: MediaRepository,
    adsRepository: AdsRepository,
    private val introductionAppManager: IntroductionPresenter,
    provideBillingRepository: BillingManager
) : BaseViewModel() {

    lateinit var screenState: HomeScreenState
    var isLoaded = false

    val videosState = MutableLiveData<VideosState?>()
    val adsState = MutableLiveData<AdsState?>()
    val isPremium = MutableLiveData<Boolean?>()
    val billingState = MutableLiveData<BillingState?>()
    val purchaseResult = MutableLiveData<SingleEvent<Result<String>>>()
    val introState = introductionAppManager.appDataView

    val selectedPlan = MutableLiveData<String?>("yearly")
    val purchaseState = MutableLiveData<PurchaseState?>()
    val priceState = MutableLiveData<PriceState?>()
    val errorState = MutableLiveData<ErrorState?>()

    // The permission flow the home screen waits on, replayed on resume.
    var navigator: GarsaTecStatus? = null
    var isFirstLoad = false
    val allAudioSelected = MutableLiveData<Boolean>()
    val allVideoSelected = MutableLiveData<Boolean>()
    val preferences: AppPreferences get() = sharePref
    /**
     * Exposes the loading flag inherited from the base class under a second name.
     */
    val loadingState: MutableLiveData<Boolean> get() = isLoading
    // Loading flags of the studio videos and audios, and the total of both lists.
    val countLoadingState = MutableLiveData<Boolean>()
    val sortedLoadingState = MutableLiveData<Boolean>()
    val countState = MutableLiveData<Int>()

    init {
        // Set synchronously, so observers see the stored status before any billing callback. The
        // callback uses postValue, so its update can come from off the main thread.
        isPremium.value = sharePref.isPremium()
        introductionAppManager.register("main_screen", viewModelScope)
        provideBillingRepository.setOnPurchaseUpdated { isPremium.postValue(sharePref.isPremium()) }
    }

    /**
     * Per-tab placeholder caches. Nothing in this class removes entries, so they only grow, to at
     * most three through padPlaceholders.
     */
    val videoItems = ArrayList<Any?>()
    val adItems = ArrayList<Any?>()

    override fun onCleared() {
        introductionAppManager.unregister()
    }

    /**
     * Makes sure the chosen cache holds one placeholder per ad slot the list needs: 1 below 14
     * items, 2 below 30, 3 otherwise; an empty list still gets one. For example, a 20-item list
     * with an empty cache adds two AdItems, and a later 5-item list adds none, because the cache
     * never shrinks.
     */
    private fun padPlaceholders(list: ArrayList<Any?>, isVideoChip: Boolean) {
        if (list.isEmpty()) {
            if (isVideoChip) {
                if (videoItems.isEmpty())
                    videoItems.add(AdItem(null))
            } else {
                if (adItems.isEmpty())
                    adItems.add(AdItem(null))
            }
            return
        }

        val targetCount = when {
            list.size < 14 -> 1
            list.size < 30 -> 2
            else -> 3
        }
        val targetList = if (isVideoChip) videoItems else adItems

        val fillAmount = targetCount - targetList.size
        if (fillAmount > 0) {
            repeat(fillAmount) {
                if (isVideoChip) {
                    videoItems.add(AdItem(null))
                } else {
                    adItems.add(AdItem(null))
                }
            }
        }
    }

    fun insertAds(
        other: ArrayList<Any?>,
        videosTab: Boolean,
        sortedList: Boolean,
    ): ArrayList<Any?> {
        // The cache is chosen by sortedList, not videosTab, so the branch below always reads
        // adItems, which this call has just padded.
        padPlaceholders(other, sortedList)
        val listInsideAds: List<Any?> = if (sortedList) videoItems else adItems
        if (sortedList) {
            return app.util.AppHelpers.insertAdItems(other, videosTab, videoItems)
        }
        val result = ArrayList<Any?>()
        result.addAll(other)
        // Ads go at positions 1, 14 and 30 depending on how long the list is.
        if (!videosTab && listInsideAds.isNotEmpty()) {
            when {
                result.size < 1 -> result.add(listInsideAds[0])
                result.size < 14 -> result.add(1, listInsideAds[0])
                result.size < 30 -> {
                    result.add(1, listInsideAds[0])
                    // Index 14 is counted after the first insert, so the second ad lands before
                    // what was originally item 14. The fallback to slot 0 covers a cache with one
                    // entry.
                    result.add(14, listInsideAds[if (1 < listInsideAds.size) 1 else 0])
                }

                else -> {
                    result.add(1, listInsideAds[0])

                    val size1 = if (1 < listInsideAds.size) 1 else 0
                    result.add(14, listInsideAds[size1])

                    val size2 = size1 + 1
                    result.add(30, listInsideAds[if (size2 < listInsideAds.size) size2 else 0])
                }
            }

        }
        return result
    }

    // Returns a one-item list holding the first ad placeholder of the tab.
    fun firstItemList(videosTab: Boolean): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        padPlaceholders(result, videosTab)
        val listInsideAds = if (videosTab) videoItems else adItems
        val floatingList = if (videosTab) videoItems else adItems
        if (floatingList.isEmpty()) floatingList.add(AdItem(null))
        // Returns the instance held in the cache, not a new AdItem.
        return arrayListOf(listInsideAds[0])
    }

    fun fetchVideos() {
        // Each fetch launches in viewModelScope, so the work it starts is cancelled once the view
        // model is cleared.
        viewModelScope.launch {
            HomeLoadSortedCoroutine(this@HomeViewModel)
        }
    }

    fun fetchAds() {
        viewModelScope.launch {
            HomeLoadCountCoroutine(this@HomeViewModel)
        }
    }

    fun fetchPlans() {
        viewModelScope.launch {
            HomeSortedSizeCoroutine(this@HomeViewModel)
        }
    }
}
