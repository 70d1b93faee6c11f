package app.billing.sale

// Library code that R8 folded into ClickActionListener: the cases and roles below are ones no app code
// constructs, written against SDK and library internals that are not in this build, so they
// stand here, out of the build (build/left-out.txt), as they stood in ClickActionListener.

// ClickActionListener, first-commit lines 7-13
import app.analytics.AnalyticsLogger
import app.analytics.AudioEventType
import app.bravevel.ui.AudioRemoveNoiseHelpDialog
import app.bravevel.ui.AudioTouchListener
import app.ui.adapter.AdapterHolder
import app.ui.callback.CallbackDialog
import app.ui.detail.AudioDetailAction

// ClickActionListener, first-commit lines 21-25
import app.ui2.BoardingDataHolder
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.internal.O_2
import com.skydoves.powerspinner.PowerSpinnerView

// ClickActionListener, first-commit lines 41-90
            27 -> {
                val controlView = (viewHolder as p5.j_2).l
                val player = controlView.h0
                // Only acts when a player exists and j(29) is true; otherwise the click does
                // nothing.
                if (player != null && (player as A4.e_2).j(29)) {
                    val parameters = (controlView.h0 as q4.E_2).Q()
                    val currentPlayer = controlView.h0
                    val parametersBuilder = o5.g_2(parameters)
                    // Rebuilds the parameters from a copy of the current ones, changing only what
                    // these two calls set.
                    parametersBuilder.a(1)
                    parametersBuilder.e(1)
                    val newParameters = o5.h_2(parametersBuilder)
                    (currentPlayer as q4.E_2).g0(newParameters)
                    val autoLabel = controlView.resources.getString(R.string.exo_track_selection_auto)
                    // Slot 1 of the label array is set to the "auto" text so the menu shows the
                    // new choice.
                    controlView.f.j[1] = autoLabel
                    controlView.k.dismiss()
                }
                return
            }
            26 -> {
                p5.t_2.a(viewHolder as p5.t_2)
                return
            }
            25 -> {
                val boardingFragment = viewHolder as BoardingDataHolder
                val boardData = boardingFragment.boardingData
                val titleRes = boardData?.titleRes
                // Logs the onboarding step from the page title; an unknown or null title logs
                // nothing but still advances.
                when (titleRes) {
                    R.string.walkthought_title_1 -> {
                        AnalyticsLogger.log(AudioEventType.ONBOARDING_1_CLICK_NEXT)
                    }
                    R.string.walkthought_title_2 -> {
                        AnalyticsLogger.log(AudioEventType.ONBOARDING_2_CLICK_NEXT)
                    }
                    R.string.walkthought_title_3 -> {
                        AnalyticsLogger.log(AudioEventType.ONBOARDING_3_CLICK_NEXT)
                    }
                    else -> {

                    }
                }
                (boardingFragment.requireActivity() as WalkThoughtActivity).showNextPage()
                return
            }

// ClickActionListener, first-commit lines 95-100
            23 -> {
                val dialog = viewHolder as CallbackDialog
                dialog.listener?.onButtonClick()
                dialog.dismiss()
                return
            }

// ClickActionListener, first-commit lines 118-134
            19 -> {
                val picker = viewHolder as com.google.android.material.datepicker.l<*>
                picker.h()
            }
            18 -> {
                (viewHolder as O_2).cancel()
            }
            17 -> {
                MaxNativeAdView.b(
                    viewHolder as MaxNativeAd,
                    view
                )
            }
            16 -> {
                val adRounderButton = viewHolder as AdRounderButton
                adRounderButton.clickListener?.onClick(adRounderButton)
            }

// ClickActionListener, first-commit lines 140-181
            }
            13 -> {
                val delegate = viewHolder as V5.w_2
                // If the field is null nothing happens, including the q() call.
                delegate.f?.apply {
                    // The cursor is read before the transformation changes, since setting it can
                    // move the selection; it is restored only if non-negative.
                    val selection = selectionEnd
                    // Toggles between hidden and plain text on each click.
                    if (delegate.f?.transformationMethod is PasswordTransformationMethod) {
                        delegate.f!!.setTransformationMethod(null)
                    } else {
                        delegate.f!!.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    }
                    if (selection >= 0) {
                        delegate.f!!.setSelection(selection)
                    }
                    delegate.q()
                }
            }
            12 -> {
                (viewHolder as V5.j_2).u()
            }
            11 -> {
                val delegate = viewHolder as V5.d_2
                delegate.i?.run {
                    // Clears the text only when the field exists, then runs q() on the same
                    // delegate.
                    text?.clear()
                    delegate.q()
                }
            }
            10 -> {
                val centerEffectView = viewHolder as CenterEffectView
                // Clicking only attaches the touch listener; later touches do the work.
                centerEffectView.binding.touchTarget.setOnTouchListener(
                    AudioTouchListener(
                        centerEffectView,
                        5
                    )
                )
                return

