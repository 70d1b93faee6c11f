package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.home.HomeFragment
import com.torvozo.videovoicechanger.valsavia.base.base.BaseActivity
import org.greenrobot.eventbus.EventBus

/**
 * Typed base [Fragment] giảm boilerplate cho các screen-level Fragment.
 *
 * Subclass override [createBinding] để tạo ViewBinding, các hook
 * [setupViews], [initData], [setupListeners] được gọi tuần tự trong
 * [onViewCreated]. Tùy chọn override [releaseResources] để dọn dẹp khi
 * `onDestroyView`.
 */
abstract class BaseBindingFragment<T : ViewBinding> : Fragment() {

    /** Subclass cung cấp binding cho view của Fragment. */
    abstract fun createBinding(): ViewBinding

    /** true cho các Fragment muốn nhận EventBus event. */
    open fun usesEventBus(): Boolean = this is HomeFragment

    /** Hook đầu tiên trong onViewCreated. Mặc định no-op. */
    open fun setupViews() {}

    /** Hook thứ hai trong onViewCreated. Mặc định no-op. */
    open fun initData() {}

    /** Hook cuối trong onViewCreated. Mặc định no-op. */
    open fun setupListeners() {}

    /** Other names screens give the same steps: with setupViews, initData, setupListeners. */
    open fun bindContent() {}
    open fun populateNativeAd() {}
    open fun observeViewModel() {}
    open fun setupClickListeners() {}

    /** Hook gọi ở `onDestroyView`. Mặc định no-op. */
    open fun releaseResources() {}

    /**
     * Created once per Fragment instance and never cleared, so after onDestroyView a re-created
     * view reuses the same binding and root.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: T by lazy { createBinding() as T }

    // The pages' injected view models (by viewModels()) come from the app's factory, the one the
    // hosting activity's Hilt base hands out.
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /**
     * Final so every subclass returns the lazily built binding root; returning it again after the
     * view is destroyed hands back the earlier root.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root

    /**
     * Unregisters before releaseResources and super, mirroring the register in onViewCreated, so
     * events stop before resources are freed.
     */
    override fun onDestroyView() {
        if (usesEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        releaseResources()
        super.onDestroyView()
    }

    /**
     * Final to lock the hook order: register, then setupViews, initData, setupListeners. EventBus
     * registration happens before the hooks so events posted during them are received.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (usesEventBus()) {
            EventBus.getDefault().register(this)
        }
        setupViews()
        bindContent()
        populateNativeAd()
        initData()
        observeViewModel()
        setupListeners()
        setupClickListeners()
    }

    // ==========================================
    // Common helpers
    // ==========================================

    fun showToast(messageRes: Int) {
        // requireContext throws when detached; the catch turns a late toast into a logged no-op
        // instead of a crash.
        try {
            val context = requireContext()
            Toast.makeText(context, context.getString(messageRes), Toast.LENGTH_SHORT).show()
        } catch (e: Exception) { e.printStackTrace() }
    }

    /** Wrap `BaseActivity.executeWithAd { }` của Activity chứa Fragment. */
    fun runWithAd(action: () -> Unit) {
        (requireActivity() as BaseActivity<*>).executeWithAd(action)
    }

    /**
     * Cast assumes the host Activity is a BaseActivity; any other host throws ClassCastException.
     */
    fun isChristmasTheme(): Boolean = (requireActivity() as BaseActivity<*>).isChristmasUI()
}
