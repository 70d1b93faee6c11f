/*
 * A base for pages that show one list through an AudioAdapterBase. setupViews builds the adapter
 * from the subclass and gives it ListCallback kind 1 as its listener. initData redraws the list
 * whenever native ad state changes.
 */
package app.audio.pages

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.actions.ObserverDelegate as ObserverRelay
import com.torvozo.videovoicechanger.valsavia.ui.App

abstract class ListFragmentBase<T : ViewBinding> : ViewModelFragment<T>() {

    lateinit var adapter: AudioAdapterBase

    abstract fun createAdapter(): AudioAdapterBase

    abstract val recyclerView: RecyclerView
    abstract val emptyLayout: LinearLayoutCompat
    abstract val adItems: List<Any>

    override fun setupViews() {
        adapter = createAdapter()
        adapter.listener = ListCallback(1, this)
        recyclerView.adapter = adapter
    }

    override fun initData() {
        App.app.nativeManager.liveData.observe(this, ObserverRelay(3, ListCallback(0, this)))

    }

}
