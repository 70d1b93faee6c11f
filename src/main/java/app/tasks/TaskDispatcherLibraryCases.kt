package app.tasks

// Library code that R8 folded into TaskDispatcher: the cases and roles below are ones no app code
// constructs, written against SDK and library internals that are not in this build, so they
// stand here, out of the build (build/left-out.txt), as they stood in TaskDispatcher.

// TaskDispatcher, first-commit lines 43-53
import actionbar.ToolbarBar
import actions.FactoryAction
import actions.TaskContinuation
import anim.AnimationAction
import autoscroll.ListAutoScroller
import binding.RemoteServiceConnection
import cache.ResourceRef
import callbacks.CompletionCallback
import com.bytedance.sdk.openadsdk.core.rp.tV.EO
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory

// TaskDispatcher, first-commit lines 58-60
import com.kyleduo.switchbutton.SwitchButton
import com.mbridge.msdk.nativex.view.RollingBCView
import com.mediaplayer.SuperpoweredMixer

// TaskDispatcher, first-commit lines 139-161
    /**
     * Returns the ids in the first column of every invalidated row, then clears the flags. An
     * empty set means nothing changed.
     */
    fun getInvalidatedTableIds(): HashSet<Int> {
        val set = HashSet<Int>()
        val cursor = (target as ChangeTracker).database
            .query(SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 3))
        try {
            while (cursor.moveToNext()) {
                set.add(cursor.getInt(0))
            }
        } finally {
            cursor.close()
        }
        // The reset statement runs only when something was invalidated, so a refresh that finds no
        // changes issues no write.
        if (!set.isEmpty()) {
            (target as ChangeTracker).resetStatement.execute()
        }
        return set
    }


// TaskDispatcher, first-commit lines 164-395
            0 -> {
                // The connection state is reset before the fallback result is logged and
                // delivered.
                val request = target as PendingRequest
                val client = request.client
                client.setConnectionState(0)
                val result = RequestResults.FALLBACK
                client.logResult(24, 6, result)
                request.deliverResult(result)
            }
            1 -> {
                val g = target as SettleTracker
                // The pending flag is cleared first, so a new request can be posted while this one
                // runs.
                g.pending = false
                val behavior = g.behavior as BottomSheetBehavior<*>
                val helper = behavior.M
                if (helper != null && helper.isSettling()
                ) {
                    g.settle(g.targetState)
                } else if (behavior.L == 2) {
                    behavior.J(g.targetState)
                }
            }
            2 -> {
                val e = target as ChangeTracker
                val closed: Lock = e.database.closeLock.readLock()
                var tableIds: Set<Int>? = null
                // Holding the read side of the close lock keeps the database from being closed
                // while the log is read and reset. Every early return below still passes through
                // the finally that unlocks it.
                closed.lock()
                try {
                    if (!e.ensureInitialized()) {
                        return
                    }
                    // Only the caller that flips the flag from true to false refreshes. Concurrent
                    // triggers collapse into one pass, and a trigger arriving after this point
                    // sets the flag again for the next pass.
                    if (!e.pendingRefresh.compareAndSet(true, false)) {
                        return
                    }
                    // Skip the refresh while a transaction is open on this connection. Reading the
                    // modification log inside a caller's transaction could report changes that are
                    // later rolled back, and the reset would be rolled back with them.
                    if ((e.database.openHelper.getWritableDatabase().delegate as SQLiteDatabase).inTransaction()) {
                        return
                    }
                    val store = e.database
                    if (!store.writeAheadLogging) {
                        tableIds = getInvalidatedTableIds()
                    } else {
                        val writableDatabase = store.openHelper.getWritableDatabase()
                        writableDatabase.beginTransaction()
                        try {
                            tableIds = getInvalidatedTableIds()
                            writableDatabase.setTransactionSuccessful()
                        } finally {
                            writableDatabase.endTransaction()
                        }
                    }
                } catch (ex: IllegalStateException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex)
                } catch (ex: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex)
                } finally {
                    closed.unlock()
                }
                val ids = tableIds
                if (ids != null && !ids.isEmpty()) {
                    synchronized(e.observers) {
                        val iterator = e.observers.iterator()
                        if (iterator.hasNext()) {
                            ((iterator.next() as Map.Entry<*, *>).value as ObserverWrapper).javaClass
                            throw NullPointerException()
                        }
                    }
                }
            }
            3 -> {
                val t = target as ToneCurveFilter
                // The texture is bound on unit 1 before the upload, so glTexImage2D fills the
                // curve texture and leaves whatever is bound on unit 0 alone.
                GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, t.curveTexture[0])
                // The lookup texture is uploaded only when all four curves have at least 256
                // entries. Otherwise the texture keeps its previous contents.
                if (t.redCurve.size >= 256 && t.greenCurve.size >= 256 && t.blueCurve.size >= 256 && t.rgbCurve.size >= 256) {
                    t.curveBytes = ByteArray(256 * 4)
                    for (x in 0 until 256) {
                        val index = x * 4
                        // Each channel entry is its input level plus that channel's offset plus
                        // the shared offset, clamped to 0..255. For example, x = 200 with a blue
                        // offset of 40 and a shared offset of 30 gives 270, which is stored as
                        // 255. Bytes are laid out R, G, B, A at index, +1, +2, +3.
                        t.curveBytes[index + 2] = max(min(255.0f, x + (t.blueCurve[x] as Float) + (t.rgbCurve[x] as Float)), 0.0f).toInt().toByte()
                        t.curveBytes[index + 1] = max(min(255.0f, x + (t.greenCurve[x] as Float) + (t.rgbCurve[x] as Float)), 0.0f).toInt().toByte()
                        t.curveBytes[index] = max(min(255.0f, x + (t.redCurve[x] as Float) + (t.rgbCurve[x] as Float)), 0.0f).toInt().toByte()
                        // The alpha byte is always 0xFF.
                        t.curveBytes[index + 3] = (-1 and 0xff).toByte()
                    }
                    // The upload is a 256×1 RGBA row: one texel per input level.
                    GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 256, 1, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(t.curveBytes))
                }
            }
            4 -> {
                val holder = target as PeekTrigger
                val c = holder.state
                if (c.armed) {
                    val pager = c.controller
                    val recyclerView = holder.anchor
                    val position = c.position
                    val y = pager.controller
                    if (y != null && position > -1) {
                        val viewAdapter = y.target as VideoAdapter
                        // The position must be within the adapter's items and the item must be a
                        // Video. Otherwise playback setup is skipped, but the overlay is still
                        // shown.
                        if (position < viewAdapter.items.size) {
                            val video = viewAdapter.items[position]
                            if (video is Video) {
                                val dataSourceFactory = viewAdapter.dataSourceFactory
                                if (dataSourceFactory != null) {
                                    val extractors = ExtractorSet()
                                    val extractorAction = FactoryAction(extractors, 11)
                                    val drmLock = Any()
                                    val loadPolicy = com.facebook.a_2(18)
                                    val mediaSource = MediaEntry.fromUri(Uri.fromFile(File(video.path)))
                                    val drm = mediaSource.playback.drm
                                    var sessionManager: SessionManager?
                                    if (drm != null && Platform.sdkVersion >= 18) {
                                        synchronized(drmLock) {
                                            sessionManager = if (!drm.equals(null)) DrmManagers.create(drm) else null
                                            sessionManager!!
                                        }
                                    } else {
                                        sessionManager = SessionManager.DISABLED
                                    }
                                    val progressiveSource = ProgressiveSource(mediaSource, dataSourceFactory, extractorAction, sessionManager, loadPolicy, 1048576)
                                    val player = viewAdapter.player
                                    if (player != null) {
                                        player.checkThread()
                                        val mediaSources = Collections.singletonList(progressiveSource)
                                        player.checkThread()
                                        // New sources are appended after those already in the
                                        // player.
                                        player.addSources(player.sourceHolders.size, mediaSources)
                                        player.setPlayWhenReady(true)
                                        val mListener = PlayerListener(player)
                                        val mMediaSession = player.analytics
                                        mMediaSession.listeners.add(mListener)
                                        val viewHolder = viewAdapter.pager
                                        if (viewHolder != null) {
                                            val itemView = viewHolder.contentView
                                            if (itemView != null) {
                                                val playerView =
                                                    itemView.findViewById<StyledPlayerView>(R.id.playerControlView)
                                                playerView?.setPlayer(viewAdapter.player)
                                            }
                                        }
                                        viewAdapter.player?.prepare()
                                    }
                                }
                            }
                        }
                    }
                    pager.overlay.visibility = View.VISIBLE
                    // Action 3 is ACTION_CANCEL. Sending it ends the list's current gesture so the
                    // list doesn't keep scrolling under the preview.
                    val obtain = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 3, 0f, 0f, 0)
                    recyclerView.onTouchEvent(obtain)
                    obtain.recycle()
                    val dimActive = pager.blurBackground
                    val previewManager = pager.host
                    if (dimActive) {
                        pager.overlay.background = null
                        val imageView1 = pager.overlay
                        val resources = (previewManager.activity as FragmentActivity).resources
                        val recyclerView1 = pager.backgroundSource
                        val context = recyclerView1.context
                        val bitmap = Bitmap.createBitmap(recyclerView1.width, recyclerView1.height, Bitmap.Config.ARGB_8888)
                        // The list is drawn into a full-size bitmap and then shrunk to 20% before
                        // blurring. For example, 1080×1920 becomes 216×384. The blur then works on
                        // 1/25 of the pixels, and a radius of 6 covers a wider share of the
                        // screen.
                        recyclerView1.draw(Canvas(bitmap))
                        val createScaledBitmap = Bitmap.createScaledBitmap(bitmap,
                                Math.round(bitmap.width * 0.2f), Math.round(bitmap.height * 0.2f), false)
                        // The blur writes into a separate copy, so its input and output
                        // allocations are different bitmaps.
                        val bW = Bitmap.createBitmap(createScaledBitmap)
                        val create = RenderScript.create(context)
                        val create2 = ScriptIntrinsicBlur.create(create, Element.U8_4(create))
                        val createFromBitmap = Allocation.createFromBitmap(create, createScaledBitmap)
                        val createFromBitmap2 = Allocation.createFromBitmap(create, bW)
                        create2.setRadius(6.0f)
                        create2.setInput(createFromBitmap)
                        create2.forEach(createFromBitmap2)
                        createFromBitmap2.copyTo(bW)
                        val canvas = Canvas(bW)
                        val paint = Paint(-16777216)
                        // Multiplying by 0xAAAAAA scales each RGB channel by 170/255, about two
                        // thirds, which darkens the blurred backdrop.
                        paint.colorFilter = LightingColorFilter(11184810, 0)
                        canvas.drawBitmap(bW, Matrix(), paint)
                        imageView1.background = BitmapDrawable(resources, bW)
                    }
                    val footerHolder = pager.popup
                    val animRunning = footerHolder.content as View
                    animRunning.alpha = 1f
                    val fS = floatArrayOf(1f)
                    val fade = ObjectAnimator.ofFloat(footerHolder.container as ViewGroup, "alpha", *fS)
                    fade.interpolator = OvershootInterpolator(1.2f)
                    fade.duration = 275
                    val oX = ObjectAnimator.ofFloat(animRunning, "scaleX", 1f)
                    oX.duration = 275
                    val oY = ObjectAnimator.ofFloat(animRunning, "scaleY", 1f)
                    oY.duration = 275
                    // set the interpolator that determines the interpolation curve of the animation
                    val set = AnimatorSet()
                    set.interpolator = OvershootInterpolator(1.2f)
                    set.play(oX).with(oY)
                    set.start()
                    fade.start()
                    (previewManager.list as RecyclerView?)?.requestDisallowInterceptTouchEvent(true)
                    pager.touchState.activeView = recyclerView
                    // The pending action is cleared last, so this preview runs once per trigger.
                    holder.state.pendingAction = null
                }
            }
            5 -> (target as JobRef).job.perform()
            6 -> (target as SwitchButton).isPressed = false

// TaskDispatcher, first-commit lines 402-445
            }
            8 -> {
                val connection = target as RemoteServiceConnection
                synchronized(connection.lock) {
                    val serviceIntent = Intent()
                    serviceIntent.setClassName(connection.packageName, "com.digitalturbine.ignite.cl.IgniteRemoteService")
                    connection.context?.let {
                        try {
                            // BIND_AUTO_CREATE creates the service if it isn't running. The bind
                            // is made under the connection's lock.
                            it.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)
                        } catch (e: Throwable) {
                            val args = arrayOf<Any>(e)
                            SdkLog.instance.logger?.e("Failed to bind IgniteRemoteService", *args)
                            // A "Too many bind requests" failure is logged but not reported as an
                            // error.
                            if (e.message != null && e.message!!.contains("Too many bind requests")) {
                                return
                            }
                            ErrorReporter.report(ErrorCategory.ONE_DT_GENERAL_ERROR, ErrorInfo.from(e, ErrorReason.IGNITE_SERVICE_UNAVAILABLE))
                        }
                    }
                }
            }
            9 -> {
                val cleaner = target as ReferenceCleaner
                while (true) {
                    try {
                        while (true) {
                            // This loop blocks until a reference is enqueued, clears it, and never
                            // returns.
                            cleaner.clearReference((cleaner.queue as ReferenceQueue<*>).remove() as ResourceRef)
                        }
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            10 -> {
                val h = target as PendingUpdater
                // The pending flag is cleared before updating, so a change made during update()
                // schedules another pass.
                h.pending = false
                h.update()

// TaskDispatcher, first-commit lines 631-1090
            12 -> {
                val resetShift = (target as TextInputLayout).c.g
                resetShift.performClick()
                // Jumping drawables to their current state skips the state animation the click
                // would otherwise start.
                resetShift.jumpDrawablesToCurrentState()
            }
            13 -> (target as CompletionHandler).complete(null)
            14 -> {
                val d = target as ListAutoScroller
                if (d.animating) {
                    val a = d.scroller
                    // A reset restarts timing from now with no stop time, so the first delta
                    // measures from this frame.
                    if (d.needsReset) {
                        d.needsReset = false
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        a.startTime = now
                        a.stopTime = -1L
                        a.lastTime = now
                        a.stopValue = 0.5f
                    }
                    // Scrolling stops once the ramp-down after stopTime has elapsed or
                    // shouldAnimate() returns false. A stopTime of -1 means no stop has been
                    // requested.
                    if (a.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > a.stopTime + a.rampDownDuration || !d.shouldAnimate()) {
                        d.animating = false
                    } else {
                        val view = d.targetView
                        // The cancel event is sent only once per run, so the target view drops its
                        // own touch handling before the list scrolls.
                        if (d.needsCancel) {
                            d.needsCancel = false
                            val e = SystemClock.uptimeMillis()
                            val e2 = MotionEvent.obtain(e, e, 3, 0f, 0f, 0)
                            view.onTouchEvent(e2)
                            e2.recycle()
                        }
                        if (a.lastTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val current = AnimationUtils.currentAnimationTimeMillis()
                        val value = a.valueAt(current)
                        val elapsed = current - a.lastTime
                        a.lastTime = current
                        // The factor 4v − 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5.
                        // For example, 16 ms elapsed at v = 0.5 with a velocity of 0.5 scrolls by
                        // 16 × 1 × 0.5 = 8.
                        val delta = (elapsed * (value * 4.0f + -4.0f * value * value) * a.velocityY).toInt()
                        d.listView.scrollListBy(delta)
                        // The task reposts itself on each animation frame until one of the stop
                        // conditions above holds.
                        view.postOnAnimation(this)
                    }
                }
            }
            15 -> {
                val fetcher = target as ConfigFetcher
                var canFetch = false
                synchronized(fetcher) {
                    // The check and the in-progress flag are set together under the fetcher's
                    // lock, so only one caller starts a request.
                    canFetch = fetcher.canMakeRequest()
                    if (canFetch) {
                        fetcher.setRequestInProgress(true)
                    }
                }
                if (canFetch) {
                    val backoff = fetcher.metadata.backoffInfo()
                    // While the backoff window is open, the request is rescheduled instead of
                    // sent.
                    if (Date(fetcher.clock.currentTimeMillis()).before(backoff.backoffEnd)) {
                        fetcher.scheduleRetry()
                    } else {
                        val provider = fetcher.identityProvider as IdentityProvider
                        val idTask = provider.idTask()
                        val tokenTask = provider.tokenTask()
                        // whenAllComplete completes even if one of the two tasks fails. The
                        // continuation receives both tasks and sees their outcomes.
                        val allTask = Tasks.whenAllComplete(idTask, tokenTask)
                        val continuation = TaskContinuation(fetcher, idTask, tokenTask, 5)
                        val fetchTask = allTask.continueWithTask(fetcher.executor, continuation)
                        Tasks.whenAllComplete(fetchTask).continueWith(fetcher.executor, CompletionCallback(7, fetcher, fetchTask))
                    }
                }
            }
            16 -> (target as ResultListener).deliver(null)
            17 -> {
                val mDispatcher = target as androidx.lifecycle.G_2
                var outputValue: Any? = null
                // The field is read and replaced inside the lock, and the call is made only after
                // the lock is released.
                synchronized(mDispatcher.a) {
                    outputValue = mDispatcher.f
                    mDispatcher.f = androidx.lifecycle.G_2.k
                }
                mDispatcher.f(outputValue)
            }
            18 -> {
                val rollingBc = target as RollingBCView
                rollingBc.setScrollState(0)
                rollingBc.populate()
            }
            19 -> (target as NightSkyView).animateFrame()
            20 -> (target as DragHelper).setDragState(0)
            21 -> {
                val holder2 = target as com.bumptech.glide.l
                holder2.c.g(holder2)
            }
            22 -> {
                val mediaView: MediaView = target as MediaView
                // The old views and component are dropped before a new media API is created and
                // attached.
                mediaView.removeAllViews()
                mediaView.mAdComponentViewApi = null
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.context).createMediaViewApi()
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi)
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView)
            }
            23 -> startDelegateWork()
            24 -> {
                val fancyShowCaseView = target as ShowcaseView
                if (!fancyShowCaseView.activity.isFinishing) {
                    val showCaseViewExists = ActivityViews.decorView(fancyShowCaseView.activity)
                        .findViewWithTag<ShowcaseView>("ShowCaseViewTag")
                    // With pass-through touches the view is not clickable, so touches reach the
                    // views below.
                    fancyShowCaseView.isClickable = !fancyShowCaseView.props.passThroughTouches
                    // Only one showcase is attached per decor view. A view carrying the tag
                    // already blocks another from being added.
                    if (showCaseViewExists == null) {
                        fancyShowCaseView.tag = "ShowCaseViewTag"
                        fancyShowCaseView.id = R.id.fscv_id
                        fancyShowCaseView.layoutParams = ViewGroup.LayoutParams(-1, -1)
                        fancyShowCaseView.rootLayout?.addView(fancyShowCaseView)
                        fancyShowCaseView.setOnTouchListener(TouchHandler(fancyShowCaseView, 1))
                        val presenters = fancyShowCaseView.presenter

                        // Focus values already computed are copied to the view before the props
                        // are applied.
                        if (presenters.focusCalculated) {
                            fancyShowCaseView.focusCenterX = presenters.centerX
                            fancyShowCaseView.focusCenterY = presenters.centerY
                        }

                        val focusProps = presenters.props
                        val focusWidth = focusProps.focusRectWidth
                        val focusY = focusProps.focusY
                        val focusX = focusProps.focusX

                        // A rectangle focus needs both width and height above zero.
                        if (focusWidth > 0) {
                            val focusHeight = focusProps.focusRectHeight
                            if (focusHeight > 0) {
                                presenters.centerX = focusX
                                presenters.centerY = focusY
                                presenters.rectWidth = focusWidth
                                presenters.rectHeight = focusHeight
                                presenters.focusShape = FocusShape.ROUNDED_RECTANGLE
                                presenters.focusCalculated = true
                            }
                        }

                        val radius = focusProps.focusCircleRadius
                        // This check runs after the rectangle one, so a positive circle radius
                        // wins when both are set.
                        if (radius > 0) {
                            presenters.centerX = focusX
                            presenters.circleRadius = radius
                            presenters.centerY = focusY
                            presenters.focusShape = FocusShape.CIRCLE
                            presenters.focusCalculated = true
                        }

                        // Canvas configurations
                        val props = fancyShowCaseView.props
                        val focusView = FocusOverlayView(fancyShowCaseView.activity)
                        focusView.animationFactor = 1.0
                        focusView.animationScale = 1.0
                        focusView.animationCounter = 20
                        focusView.animationGrowing = true
                        // Layer type 2 is a hardware layer. The CLEAR erase paint then cuts the
                        // focus hole in this view's layer only, not in the window beneath.
                        focusView.setLayerType(2, null)
                        focusView.setWillNotDraw(false)
                        focusView.setBackgroundColor(0)
                        val paint = Paint()
                        paint.isAntiAlias = true
                        paint.color = focusView.overlayColor
                        paint.alpha = 255
                        focusView.backgroundPaint = paint
                        val paint1 = Paint()
                        paint1.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                        paint1.alpha = 255
                        paint1.isAntiAlias = true
                        focusView.erasePaint = paint1
                        focusView.path = Path()
                        val paint2 = Paint()
                        paint2.isAntiAlias = true
                        paint2.color = focusView.borderColor
                        paint2.strokeWidth = focusView.borderSize
                        paint2.style = Paint.Style.STROKE
                        focusView.borderPaint = paint2
                        focusView.rect = RectF()
                        focusView.presenter = presenters
                        focusView.setBgColor(props.backgroundColor)
                        focusView.setFocusAnimationMaxValue(props.focusAnimationMaxValue)
                        focusView.setFocusAnimationStep(props.focusAnimationStep)
                        focusView.setFocusAnimationEnabled(props.focusAnimationEnabled)
                        focusView.setFocusBorderColor(props.focusBorderColor)
                        focusView.setFocusBorderSize(props.focusBorderSize)
                        focusView.setRoundRectRadius(props.roundRectRadius)
                        FocusOverlayView.initialize(focusView)
                        focusView.layoutParams = FrameLayout.LayoutParams(-1, -1)
                        fancyShowCaseView.addView(focusView)

                        val layoutRes = fancyShowCaseView.props.layoutRes
                        // A layoutRes of 0 selects the built-in title layout. Any other value
                        // inflates that layout and reports it to the optional inflate listener.
                        if (layoutRes == 0) {
                            val value = ActionHandler(fancyShowCaseView, 23)
                            val messageView = fancyShowCaseView.activity.layoutInflater.inflate(R.layout.fancy_showcase_view_layout_title, fancyShowCaseView, false)
                            if (messageView != null) {
                                fancyShowCaseView.addView(messageView)
                                value.onViewInflated(messageView)
                            }
                        } else {
                            val fancyShowCaseViewLis = fancyShowCaseView.props.inflateListener
                            val messageView = fancyShowCaseView.activity.layoutInflater.inflate(layoutRes, fancyShowCaseView, false)
                            if (messageView != null) {
                                fancyShowCaseView.addView(messageView)
                                fancyShowCaseViewLis?.onViewInflated(messageView)
                            }
                        }

                        val animationPresenter = fancyShowCaseView.animationPresenter
                        val showAction = ShowcaseAction(fancyShowCaseView, 4)
                        val animationAction = AnimationAction(fancyShowCaseView, 11)
                        val enterAnimation = (animationPresenter.animations as AnimationConfig).enterAnimation
                        if (enterAnimation != null) {
                            // With NoAnimation the view is shown at once. With no enter animation
                            // at all, neither action runs.
                            if (enterAnimation is NoAnimation) {
                                showAction.invoke()
                            } else {
                                animationAction.invoke(enterAnimation)
                            }
                        }
                        val presenter = fancyShowCaseView.presenter
                        val showOnceKey = fancyShowCaseView.props.showOnceKey
                        if (showOnceKey != null) {
                            val sharedPreferences = presenter.prefsStore.prefs as SharedPreferences?
                            if (sharedPreferences != null) {
                                val editor = sharedPreferences.edit()
                                if (editor != null) {
                                    // The show-once key is written as true only when both the
                                    // preferences and an editor are available.
                                    editor.putBoolean(showOnceKey, true)
                                    editor.apply()
                                }
                            }
                        }
                    }
                }
            }
            25 -> {
                val mWindowCallback = target as ToolbarBar
                val originalCallback = mWindowCallback.windowCallback
                val menu: Menu = mWindowCallback.getMenu()
                val mppMenu: MenuImpl? =
                        if (menu is MenuImpl) menu else null
                // Change dispatch is paused while the menu is rebuilt. The finally block resumes
                // it even if a callback throws.
                mppMenu?.stopDispatchingChanges()
                try {
                    menu.clear()
                    // The menu is emptied again when either callback declines, so a partly built
                    // menu is never left in place.
                    if (!originalCallback.onCreatePanelMenu(0, menu) ||
                            !originalCallback.onPreparePanel(0, null, menu)) {
                        // Doesn't want a menu or doesn't want prepared
                        menu.clear()
                    }
                } finally {
                    mppMenu?.startDispatchingChanges()
                }
            }
            26 -> {
                target as StateDrawable

                target.refresh(true)
                target.invalidateSelf()
            }
            27 -> {
                pollPlaybackState()
            }
            28 -> {
                drainQueue()
            }
            else -> (target as LoaderHost).onLoaderReleased()
        }
    }

    private fun startDelegateWork() {
        val worker = target as ConstraintTrackingWorker
        val className = worker.inputData.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
        // An empty or missing class name, a factory that returns null and a missing work spec all
        // end with the same result and start no delegate.
        if (TextUtils.isEmpty(className)) {
            androidx.work.r_2.d().c(ConstraintTrackingWorker.f, "No worker to delegate to.")
            worker.d.i(androidx.work.n_2())
            return
        }
        worker.e = worker.workerFactory.a(worker.applicationContext, className, worker.a)
        if (worker.e == null) {
            androidx.work.r_2.d().b(ConstraintTrackingWorker.f, "No worker to delegate to.")
            worker.d.i(androidx.work.n_2())
            return
        }
        val spec = WorkDatabaseHolder.getInstance(worker.applicationContext).workDatabase.specDao().findSpec(worker.id.toString())
        if (spec == null) {
            worker.d.i(androidx.work.n_2())
            return
        }
        val tracker = ConstraintTracker(worker.applicationContext, worker.taskExecutor, worker)
        tracker.replace(Collections.singletonList(spec))
        // The tracker is loaded with this worker's spec alone, so the check covers only its
        // constraints.
        if (tracker.areConstraintsMet(worker.id.toString())) {
            androidx.work.r_2.d().b(ConstraintTrackingWorker.f, TextJoin.join("Constraints met for delegate ", className))
            try {
                val future = worker.e.startWork()
                // The delegate's completion is handled on the background executor.
                future.addListener(DelegateListener(0, worker, future), worker.backgroundExecutor)
            } catch (ex: Throwable) {
                val tag = ConstraintTrackingWorker.f
                androidx.work.r_2.d().b(tag, TextJoin.joinThree("Delegated worker ", className, " threw exception in startWork."), ex)
                // When startWork throws, the outcome depends on the state read under the worker's
                // lock. The branch logged as unmet constraints retries, and the other branch ends
                // the same way as the early exits.
                synchronized(worker.b) {
                    if (worker.c) {
                        androidx.work.r_2.d().b(tag, "Constraints were unmet, Retrying.")
                        worker.d.i(androidx.work.o_2())
                    } else {
                        worker.d.i(androidx.work.n_2())
                    }
                }
            }
        } else {
            androidx.work.r_2.d().b(ConstraintTrackingWorker.f,
                TextJoin.joinThree("Constraints not met for delegate ", className, ". Requesting retry."))
            worker.d.i(androidx.work.o_2())
        }
    }

    private fun pollPlaybackState() {
        val playbackStateLinkerListener = target as EO
        // Without a player nothing is polled and nothing is rescheduled.
        if (PlaybackAccess.getPlayer(playbackStateLinkerListener) == null) {
            return
        }
        val mediaPositionMs = playbackStateLinkerListener.cl()

        // Check if the playback has advanced since the previous update and start/stop buffering
        // as required.
        if (mediaPositionMs > 0L && playbackStateLinkerListener.vCE() &&
            PlaybackAccess.getLastPosition(playbackStateLinkerListener) != Long.MIN_VALUE
        ) {
            try {
                // An unchanged position adds one poll interval to the stall time. The buffering
                // notice is sent once, after the stall reaches 400 ms. For example, at a 200 ms
                // interval the third unchanged poll sends it (0, 200, 400).
                if (PlaybackAccess.getLastPosition(playbackStateLinkerListener) == mediaPositionMs) {
                    if (!PlaybackAccess.isBuffering(playbackStateLinkerListener) &&
                        PlaybackAccess.getStallDuration(playbackStateLinkerListener) >= 400L) {
                        PlaybackAccess.notifyInfo(playbackStateLinkerListener, 701, 800)
                        PlaybackAccess.setBuffering(playbackStateLinkerListener, true)
                    }
                    PlaybackAccess.setStallDuration(playbackStateLinkerListener,
                        PlaybackAccess.getStallDuration(playbackStateLinkerListener) + PlaybackAccess.getPollInterval(playbackStateLinkerListener))
                } else {
                    // When the position moves again, the stall is added to the running total
                    // before the stall counter and the buffering flag are reset.
                    if (PlaybackAccess.isBuffering(playbackStateLinkerListener)) {
                        PlaybackAccess.setBufferingTotal(playbackStateLinkerListener,
                            PlaybackAccess.getBufferingTotal(playbackStateLinkerListener) + PlaybackAccess.getStallDuration(playbackStateLinkerListener))
                        PlaybackAccess.notifyInfo(playbackStateLinkerListener, 702, 800)
                        PlaybackAccess.getBufferingTotal(playbackStateLinkerListener)
                        PlaybackAccess.onBufferingEnded(playbackStateLinkerListener)
                    }
                    PlaybackAccess.setStallDuration(playbackStateLinkerListener, 0L)
                    PlaybackAccess.setBuffering(playbackStateLinkerListener, false)
                }
            } catch (t: Throwable) {
                t.message
            }
        }
        if (playbackStateLinkerListener.zPa() > 0L) {
            // Progress is reported only when the position changed, but the last position is always
            // recorded while zPa() is positive.
            if (PlaybackAccess.getLastPosition(playbackStateLinkerListener) != mediaPositionMs) {
                PlaybackAccess.updateProgress(playbackStateLinkerListener, mediaPositionMs, playbackStateLinkerListener.zPa())
            }
            PlaybackAccess.setLastPosition(playbackStateLinkerListener, mediaPositionMs)
        }

        // Polling reschedules itself at the poll interval until MY() returns true. It then reports
        // zPa() as both values and stops.
        if (!playbackStateLinkerListener.MY()) {
            // Schedule next update.
            val playProgressHandler = PlaybackAccess.getHandler(playbackStateLinkerListener)
            playProgressHandler?.postDelayed(this, PlaybackAccess.getPollInterval(playbackStateLinkerListener))
        } else {
            // Update completed. Update position and stop polling.
            PlaybackAccess.updateProgress(playbackStateLinkerListener, playbackStateLinkerListener.zPa(), playbackStateLinkerListener.zPa())
        }
    }

    private fun drainQueue() {
        while (true) {
            // Each task runs outside the scheduler's lock.
            val scheduler = target as TaskScheduler
            val task = synchronized(scheduler) {
                // The scheduler is held only while the next task is chosen. A null result ends
                // this drain loop.
                scheduler.awaitTaskToRun()
            } ?: return

            val call = task.queue!!
            val fine = TaskScheduler.logger.isLoggable(Level.FINE)
            val startNs: Long

            // Timing is captured only when FINE logging is on. Otherwise startNs stays -1 and is
            // never read.
            if (fine) {
                startNs = System.nanoTime()
                TaskLog.log(task, call, "starting")
            } else {
                startNs = -1L
            }

            try {
                TaskScheduler.runTask(scheduler, task)
            } catch (e: Throwable) {
                try {
                    (scheduler.backend.executor as ThreadPoolExecutor).execute(this)
                    throw e
                } finally {
                    // The failure is logged in the finally block, so it is logged even if
                    // resubmitting throws.
                    if (fine) {
                        TaskLog.log(task, call, "failed a run in " + TaskLog.formatDuration(System.nanoTime() - startNs))
                    }
                }
            }
            if (fine) {
                TaskLog.log(task, call, "finished run in " + TaskLog.formatDuration(
                                System.nanoTime() - startNs))
            }

