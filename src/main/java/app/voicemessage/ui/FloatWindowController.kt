/*
 * Draws a floating overlay from a service through WindowManager: a draggable bubble that opens a
 * track panel, and a bottom close zone that ends the service when the bubble is dropped on it.
 * init must run first because it fills the shared layoutParams and view fields.
 * FloatingTouchListener then reads and moves those fields on each drag. Tracks are loaded off the
 * main thread and handed to TrackListAdapter. A ConfigEvent arriving over EventBus clears the
 * playing highlight.
 */
package app.voicemessage.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.CallbackDispatcher
import app.media.DelegateAction
import org.greenrobot.eventbus.EventBus
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import app.audio.StorageManager
import app.audio.query.AudioCache
import app.config.ConfigEvent
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.serviceVoiceMessage.VoiceMessageFloatWindowService
import com.torvozo.videovoicechanger.valsavia.ui.voicemessage.VoiceMessageTutorialActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FloatWindowController(val service: VoiceMessageFloatWindowService) :
    View.OnClickListener {

    val windowManager =
        service.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    var expandedView: View? = null
    var closeView: View? = null
    var trackAdapter: TrackListAdapter? = null

    /**
     * Holds the overlay window's position; set in init, and every touch and snap call reads it
     * before that would throw.
     */
    lateinit var layoutParams: WindowManager.LayoutParams
    /**
     * Counts ACTION_MOVE events in the current gesture; FloatingTouchListener compares it with 4
     * to tell a tap from a drag and resets it on ACTION_UP.
     */
    var moveCount = 0

    var contentLayout: FrameLayout? = null
    var expandedFrame: FrameLayout? = null
    var dragHandle: View? = null
    var dragShrinkFrame: FrameLayout? = null

    /**
     * Puts the overlay on screen: the bubble (tap opens the track panel, drag moves it, drop on the
     * close zone ends the service), the close zone, and the track list.
     */
    fun init() {
        // On Android O and later only TYPE_APPLICATION_OVERLAY may be drawn over other apps, so
        // older releases fall back to TYPE_PHONE.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        }
        // Each call builds a new params object, so the close zone and the bubble get separate
        // gravity and position.
        fun params() = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        )
        val inflater = LayoutInflater.from(service)
        val close = inflater.inflate(R.layout.layout_float_close, null)
        closeView = close
        // The close zone is added first and pinned to the bottom centre; it is hidden only through
        // setCloseVisible.
        windowManager.addView(close, params().apply { gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL })

        val view = inflater.inflate(R.layout.layout_float_window, null)
        expandedView = view
        contentLayout = view.findViewById(R.id.layoutContent)
        expandedFrame = view.findViewById(R.id.btnExpand)
        dragShrinkFrame = view.findViewById(R.id.layoutDrag)
        dragHandle = view.findViewById(R.id.ivDrag)
        expandedFrame?.setOnTouchListener(FloatingTouchListener(this, FloatingTouchListener.MODE_EXPANDED))
        // Mode 1 is not MODE_EXPANDED, so this frame takes the listener's other branch, which
        // drags on every move with no tap threshold.
        dragShrinkFrame?.setOnTouchListener(FloatingTouchListener(this, 1))
        view.findViewById<View>(R.id.btnZoomOut).setOnClickListener(this)
        view.findViewById<View>(R.id.btnTutorial).setOnClickListener(this)

        val adapter = TrackListAdapter(CallbackDispatcher(ServiceCallbacks(service), 7), DelegateAction(this, 9))
        trackAdapter = adapter
        view.findViewById<RecyclerView>(R.id.rvTracks).apply {
            layoutManager = LinearLayoutManager(service)
            this.adapter = adapter
        }
        // With TOP|START gravity, x and y are offsets from the top-left corner, which snapToEdge
        // and the touch code rely on.
        layoutParams = params().apply { gravity = Gravity.TOP or Gravity.START }
        windowManager.addView(view, layoutParams)
        // The service unregisters this controller when it is destroyed.
        EventBus.getDefault().register(this)
        // Runs after the adapter is set, so the loaded tracks have somewhere to go.
        startRefreshingTracks()
    }

    /**
     * Selects one of the two tabs and shows only its layout; true picks the effect-changed tab.
     */
    fun updateTabs(showEffectChanged: Boolean) {
        expandedView?.findViewById<View>(R.id.tv_effect_changed)?.isSelected = showEffectChanged
        expandedView?.findViewById<View>(R.id.tv_recordings)?.isSelected = !showEffectChanged
        expandedView?.findViewById<View>(R.id.layout_effect_changed)?.visibility =
            if (showEffectChanged) View.VISIBLE else View.GONE
        expandedView?.findViewById<View>(R.id.layout_recordings)?.visibility =
            if (!showEffectChanged) View.VISIBLE else View.GONE
    }

    /**
     * On Android R and later the system-bar insets are subtracted from the window bounds. Older
     * releases return the raw display height.
     */
    fun getScreenHeight(): Int {
        val wm = windowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = wm.currentWindowMetrics
            val insets = metrics.windowInsets.getInsetsIgnoringVisibility(android.view.WindowInsets.Type.systemBars())
            metrics.bounds.height() - insets.top - insets.bottom
        } else {
            @Suppress("DEPRECATION")
            val dm = DisplayMetrics()
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getMetrics(dm)
            dm.heightPixels
        }
    }

    fun getScreenWidth(): Int {
        val wm = windowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = wm.currentWindowMetrics
            val insets = metrics.windowInsets.getInsetsIgnoringVisibility(android.view.WindowInsets.Type.systemBars())
            metrics.bounds.width() - insets.left - insets.right
        } else {
            @Suppress("DEPRECATION")
            val dm = DisplayMetrics()
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getMetrics(dm)
            dm.widthPixels
        }
    }

    /**
     * Uses the bubble's bottom edge (y plus full height) and its horizontal centre. Example:
     * screen height 2000 and close view 200 give closeTopY 1800. A bubble at y 1700, height 150
     * reaches 1850, which is inside. With width 1080 and closeRange 100, its centre must lie
     * within 440..640.
     */
    fun isInCloseZone(): Boolean {
        val centerY = layoutParams.y + expandedView!!.height
        val centerX = layoutParams.x + expandedView!!.width / 2
        val closeTopY = getScreenHeight() - closeView!!.height
        val screenCenterX = getScreenWidth() / 2
        val closeRange = service.resources.getDimensionPixelSize(R.dimen.float_close_zone)
        return centerY > closeTopY && centerX in (screenCenterX - closeRange)..(screenCenterX + closeRange)
    }

    /**
     * If trackAdapter is null, nothing loads and itemCount is null, which is not 0, so the
     * empty-state text is hidden.
     */
    fun startRefreshingTracks() {
        CoroutineScope(Dispatchers.Main).launch {
            trackAdapter?.let { adapter ->
                val tracks = withContext(Dispatchers.IO) {
                    val audioCache = AudioCache(service)
                    val audioDirectoryPath = StorageManager(service).recordingDir
                    audioCache.loadAudioFiles(audioDirectoryPath)
                }
                adapter.setTracks(tracks)
            }
            expandedView?.findViewById<TextView>(R.id.tvNoEffect)?.visibility =
                if (trackAdapter?.itemCount == 0) View.VISIBLE else View.GONE
        }
    }

    fun setCloseVisible(visible: Boolean) {
        if (visible) {
            closeView?.visibility = View.VISIBLE
        } else {
            closeView?.visibility = View.GONE
        }
    }

    /**
     * Snaps to whichever side holds the bubble's centre. Example: width 1080, x 300, view width
     * 200 gives 400 <= 540, so x becomes 0 and the arrow turns 180 degrees. Otherwise x is set to
     * the full screen width and the arrow is set to 0.
     */
    fun snapToEdge(y: Int) {
        Log.d("update_something", "updatePosition: ")
        if (layoutParams.x + expandedView!!.width / 2 <= getScreenWidth() / 2) {
            layoutParams.x = 0
            expandedView?.findViewById<View>(R.id.iv_shrink)?.rotation = 180f
        } else {
            layoutParams.x = getScreenWidth()
            expandedView?.findViewById<View>(R.id.iv_shrink)?.rotation = 0f
        }
        layoutParams.y = y
        // Shows the bubble again, which a tap had made invisible.
        expandedView?.findViewById<View>(R.id.btnExpand)?.visibility = View.VISIBLE
        windowManager.updateViewLayout(expandedView, layoutParams)
    }

    /**
     * Both buttons collapse the panel and snap the bubble back to an edge at its current y.
     */
    override fun onClick(v: View?) {
        v?.id?.let {
            when (it) {
                R.id.btnZoomOut -> {
                    expandedView?.findViewById<View>(R.id.layoutContent)?.visibility = View.GONE
                    snapToEdge(layoutParams.y)
                }

                R.id.btnTutorial -> {
                    val intent = Intent(service, VoiceMessageTutorialActivity::class.java)
                    // NEW_TASK is needed because the activity is started from a service context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    service.startActivity(intent)
                    expandedView?.findViewById<View>(R.id.layoutContent)?.visibility = View.GONE
                    snapToEdge(layoutParams.y)
                }
            }
        }
    }

    /**
     * Only delivered while registered, which init does. Resetting playingSongId to -1 and
     * rebinding clears the playing highlight from every row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ConfigEvent) {
        trackAdapter?.let {
            VoiceMessageFloatWindowService.playingSongId = -1L
            it.notifyDataSetChanged()
        }
    }
}
