/*
 * Further branches of a touch dispatch keyed by an integer kind. Kind 7 tracks release timing on
 * an AudioSeekController. Kind 8 and all other kinds pass the touch to a web view helper and
 * return its result.
 */
package app.bravevel.ui

// Library code that R8 folded into AudioTouchListener: the cases and roles below are ones no app code
// constructs, written against SDK and library internals that are not in this build, so they
// stand here, out of the build (build/left-out.txt), as they stood in AudioTouchListener.

// AudioTouchListener, first-commit lines 227-255

            7 -> {
                val activity6 = (target) as AudioSeekController
                // Action 1 is MotionEvent.ACTION_UP, so only releases change the click state.
                if (e.action == 1) {
                    // A release outside 300 ms of the last one clears the flag first
                    val now = System.currentTimeMillis()
                    val time = activity6.lastTouchTime
                    val diff = now - time
                    // A gap beyond 300 ms, or a negative one from a clock change, resets the flag.
                    if (diff !in 0..300) {
                        activity6.isClick = false
                    }
                    activity6.updateState()
                    // isClick is set after updateState, so updateState sees false after a slow
                    // release and the previous release's true after a quick one, for example two
                    // releases 200 ms apart.
                    activity6.isClick = true
                    activity6.lastTouchTime = System.currentTimeMillis()
                }
                // Returns false so the view still gets the touch for its own seek handling.
                return false
            }

            8 -> {
                val activity7 = (target) as AndroidWebViewContainer
                return AndroidWebViewContainer.a(activity7, v, e)
            }

            else -> {
                val touchHandler = target as WebViewTouchHandler
                return WebViewTouchHandler.handleTouch(touchHandler, v, e)
            }

