/*
 * One touch listener serves seven controls, with kind choosing how target is cast and handled.
 * Kinds 0, 3 and 4 start a coroutine on the IO dispatcher when pressed and cancel it on release or
 * cancel. Kinds 1 and 2 disable a list controller's list while an item is pressed, post a delayed
 * update task, and on release re-enable the list and release the stored player. Kinds 5 and 6 fire
 * a view's callback on press and perform a click on release. Every path except a press on a
 * disabled list consumes the event by returning true.
 */
package app.bravevel.ui

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.torvozo.videovoicechanger.valsavia.ui.garsatec.GarsaTecActivity
import com.torvozo.videovoicechanger.valsavia.ui.cutvideo.CutVideoActivity
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoiseActivity
import common.DelayedViewAction
import app.ui.adapter.AudioListController
import app.ui.adapter.FileListController
import garsatec.GarsaTecHoldCoroutine
import app.cutvideo.ui.exportDelayCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.effect.CenterEffectView
import ui.effect.EffectSeekBarView
import logging.LogUtil

class AudioTouchListener(
    private val target: Any,
    private val kind: Int,
) : View.OnTouchListener {
    override fun onTouch(v: View, e: MotionEvent): Boolean {
        // Each branch casts target unchecked, so a kind paired with the wrong target type throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val id = e.action
                val activity = (target) as AudioRemoveNoiseActivity
                if (id == MotionEvent.ACTION_UP || id == MotionEvent.ACTION_CANCEL) {
                    // Release or cancel stops the coroutine started on ACTION_DOWN. With no stored
                    // job, nothing is cancelled.
                    activity.exportJob?.cancel(null)
                    // The current state is posted as a result only while isProcessing is set, and
                    // a null live value skips posting. The flag is cleared on every release.
                    if (activity.isProcessing) {
                        val message = "changed viewModel.startTime: " + activity.viewModel.startTrim
                        LogUtil.log(message)
                        val model = activity.viewModel
                        val path = activity.path
                        val state = model.stateLive.value as NoiseRemoveState?
                        if (state != null) {
                            model.postResult(path, state)
                        }
                    }
                    activity.isProcessing = false
                } else if (e.action == MotionEvent.ACTION_DOWN && activity.viewModel.duration > 60000) {
                    val player = activity.audioPlayer
                    player?.pause()
                    // A fresh scope is made for each press, and its job is stored on the activity
                    // so the matching release can cancel it.
                    val factory = CoroutineScope(Dispatchers.IO)
                    activity.exportJob =
                        factory.launch {
                            activity.seekRepeatCoroutine(v)
                        }
                }
            }

            1 -> {
                val id1 = e.action
                val listController = target as AudioListController
                // Release and cancel share the clean-up below. Only a real ACTION_UP while
                // playbackState is false runs leftList and schedules the delayed action.
                if (id1 == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) {
                    val listView = listController.rv
                    if (listView != null) {
                        // Re-enables the list that ACTION_DOWN disabled.
                        listView.isEnabled = true
                    }
                    if (!listController.playbackState && e.action == MotionEvent.ACTION_UP) {
                        val state = listController.scrollState
                        // scrollState 0 is switched to 1000 before leftList runs, so later
                        // releases skip leftList while it stays 1000.
                        if (state == 0) {
                            listController.scrollState = 1000
                            val audio = listController.audio
                            listController.leftList(audio)
                        }
                        val handler = Handler(Looper.getMainLooper())
                        val runnable = DelayedViewAction(2, listController, v)
                        // DelayedViewAction with code 2 runs on the main looper 1000 ms after
                        // release.
                        handler.postDelayed(runnable, 1000)
                    }
                    v.isSelected = false
                    listController.playbackState = false
                    listController.rightList(null)
                    val mainHandler = listController.mainHandler
                    val updateTask = listController.updateTask
                    // Removing updateTask drops the 500 ms press callback if release comes first.
                    // For example, a 300 ms tap never runs it.
                    mainHandler.removeCallbacks(updateTask)
                    val player = listController.owner
                    // The stored player is released and cleared, so the next press starts without
                    // one.
                    player?.release()
                    listController.owner = null
                } else if (e.action == MotionEvent.ACTION_DOWN) {
                    val listView = listController.rv
                    // While the list is disabled, as it is after an unreleased press, this touch
                    // returns false and nothing is selected.
                    if (listView != null && !listView.isEnabled) {
                        return false
                    }
                    v.isSelected = true
                    val lockedView = listController.rv
                    if (lockedView != null) {
                        lockedView.isEnabled = false
                    }
                    val mainHandler = listController.mainHandler
                    val updateTask = listController.updateTask
                    // updateTask runs only if the press lasts 500 ms without a release or cancel
                    // removing it.
                    mainHandler.postDelayed(updateTask, 500)
                }
            }

            2 -> {
                val id2 = e.action
                val fileController = target as FileListController
                // Mirrors kind 1 on a FileListController, using refreshing, currentAudio,
                // adapterState and DelayedViewAction code 3.
                if (id2 == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) {
                    val listView = fileController.recyclerView
                    if (listView != null) {
                        listView.isEnabled = true
                    }
                    if (!fileController.refreshing && e.action == MotionEvent.ACTION_UP) {
                        val state = fileController.scrollState
                        if (state == 0) {
                            fileController.scrollState = 1000
                            val audio = fileController.currentAudio
                            fileController.leftList(audio)
                        }
                        val handler2 = Handler(Looper.getMainLooper())
                        val runnable2 = DelayedViewAction(3, fileController, v)
                        handler2.postDelayed(runnable2, 1000)
                    }
                    v.isSelected = false
                    fileController.refreshing = false
                    fileController.rightList(null)
                    val mainHandler = fileController.mainHandler
                    val updateTask = fileController.updateTask
                    mainHandler.removeCallbacks(updateTask)
                    val player = fileController.adapterState
                    player?.release()
                    fileController.adapterState = null
                } else if (e.action == MotionEvent.ACTION_DOWN) {
                    val listView = fileController.recyclerView
                    if (listView != null && !listView.isEnabled) {
                        return false
                    }
                    v.isSelected = true
                    val lockedView = fileController.recyclerView
                    if (lockedView != null) {
                        lockedView.isEnabled = false
                    }
                    val mainHandler = fileController.mainHandler
                    val updateTask = fileController.updateTask
                    mainHandler.postDelayed(updateTask, 500)
                }
            }

            3 -> {
                val id3 = e.action
                val activity3 = (target) as GarsaTecActivity
                if (id3 == MotionEvent.ACTION_UP || id3 == MotionEvent.ACTION_CANCEL) {
                    val job3 = activity3.playbackJob
                    job3?.cancel(null)
                } else if (e.action == MotionEvent.ACTION_DOWN) {
                    // Each press overwrites playbackJob with a new IO coroutine running
                    // GarsaTecHoldCoroutine on the view, which the next release or cancel cancels.
                    val scope3 = CoroutineScope(Dispatchers.IO)
                    activity3.playbackJob =
                        scope3.launch {
                            GarsaTecHoldCoroutine(v, activity3).invoke(Unit)
                        }
                }
            }

            4 -> {
                val id4 = e.action
                val activity2 = (target) as CutVideoActivity
                if (id4 == MotionEvent.ACTION_UP || id4 == MotionEvent.ACTION_CANCEL) {
                    val job2 = activity2.coroutineJob
                    job2?.cancel(null)
                } else if (e.action == MotionEvent.ACTION_DOWN) {
                    // Each press overwrites coroutineJob with a new IO coroutine running
                    // exportDelayCoroutine, which the next release or cancel cancels.
                    val scope2 = CoroutineScope(Dispatchers.IO)
                    activity2.coroutineJob =
                        scope2.launch {
                            exportDelayCoroutine(v, activity2)
                        }
                }
            }

            5 -> {
                val id5 = e.action
                val activity4 = (target) as CenterEffectView
                // Press invokes the optional listener, and release calls performClick so the
                // view's click handling still runs. Other actions, such as moves, are ignored but
                // still consumed.
                if (id5 == MotionEvent.ACTION_DOWN) {
                    val listener = activity4.listener
                    if (listener != null) {
                        listener.invoke()
                    }
                } else if (id5 == MotionEvent.ACTION_UP) {
                    v.performClick()
                }
            }

            6 -> {
                val id6 = e.action
                val activity5 = (target) as EffectSeekBarView
                // Same pattern as kind 5, using the seek bar view's optional callback.
                if (id6 == MotionEvent.ACTION_DOWN) {
                    val callback = activity5.callback
                    if (callback != null) {
                        callback.invoke()
                    }
                } else if (id6 == MotionEvent.ACTION_UP) {
                    v.performClick()
                }
            }
        }
        // Returning true keeps the rest of the gesture's events coming to this listener.
        return true
    }
}
