/*
 * Hosts five audio list pages in a ViewPager2 with titled tabs and ties them to the
 * activity-scoped SelectMusicViewModel. setupViews builds the pages and adapter and attaches the
 * tab mediator, setupListeners adds the page-change callback, and initData observes the view
 * model. When the selected tab becomes 0 the audio permission is requested through
 * permissionLauncher, and a granted result or a resume with permission loads the root directory.
 */
package app.audio.editor

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.actions.FunctionObserver
import app.ads.AdListHolder
import app.audio.pages.AlbumsFragment
import app.audio.pages.ArtistsFragment
import app.audio.pages.FavoritePage
import app.audio.pages.FolderPage
import app.audio.pages.TracksFragment
import app.audio.pages.ViewModelFragment
import com.google.android.material.tabs.TabLayoutMediator as ProgressCallback
import androidx.fragment.app.Fragment
import app.solnelor.FragmentListPagerAdapter
import app.databinding.FragmentAudioBinding
import app.media.DelegateAction
import app.audio.PermissionManager

class AudioFragment : BaseFragment<FragmentAudioBinding>() {
    lateinit var pages: ArrayList<ViewModelFragment<*>>
    lateinit var audioPagesAdapter: FragmentListPagerAdapter
    /**
     * Same class and same activity store as primaryViewModelStore, so both lazies resolve to one
     * shared view model instance.
     */
    val secondaryViewModelStore: Lazy<SelectMusicViewModel> = ViewModelLazy(
        SelectMusicViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )
    val primaryViewModelStore: Lazy<SelectMusicViewModel> = ViewModelLazy(
        SelectMusicViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )
    lateinit var permissionManager: PermissionManager
    /**
     * Registered as a field initializer so it runs during fragment construction, before the
     * fragment is created, as the Activity Result API requires.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), AudioPageCallback(this)
    )
    val viewPagerHolder = lazy(DelegateAction(this, 3))

    override fun createBinding(): ViewBinding = FragmentAudioBinding.inflate(layoutInflater, null, false)

    override fun setupViews() {
        AdListHolder.load()
        // List order fixes tab positions: 0 tracks, 1 favorites, 2 artists, 3 albums, 4 folders,
        // and AudioPageCallback reads tab titles by the same index.
        pages = arrayListOf<ViewModelFragment<*>>(
            TracksFragment(),
            FavoritePage(),
            ArtistsFragment(),
            AlbumsFragment(),
            FolderPage()
        )
        val activity = requireActivity()
        audioPagesAdapter = FragmentListPagerAdapter(activity, ArrayList<Fragment>(pages))
        (viewPagerHolder.value as ViewPager2).setAdapter(audioPagesAdapter)
        val tabLayout = binding.tabLayout
        val viewPager = viewPagerHolder.value as ViewPager2
        val configurationStrategy = AudioPageCallback(this)
        val mediator = ProgressCallback(tabLayout, viewPager, configurationStrategy)
        // Must come after setAdapter, since attach fails on a ViewPager2 without an adapter, and
        // it asks AudioPageCallback for each tab's title.
        mediator.attach()
    }

    override fun setupListeners() {
        binding.viewPager2.registerOnPageChangeCallback(CallbackDispatcher(this, 0))
    }

    override fun onResume() {
        super.onResume()
        if (permissionManager.hasAudioPermission()) {
            val currentValue = secondaryViewModelStore.value.videoFolders.value
            // Loads only when the folder list is null or empty, so returning to an already
            // populated screen does not rescan.
            if (currentValue.isNullOrEmpty()) {
                secondaryViewModelStore.value.loadRootDirectory()
            }
        }
    }

    override fun initData() {
        primaryViewModelStore.value.selectedTab.observe(
            this, FunctionObserver(8, ResultHandler(this, 0))
        )
        secondaryViewModelStore.value.videoSearchSource.observe(
            this, FunctionObserver(8, ResultHandler(this, 1))
        )
    }
}
