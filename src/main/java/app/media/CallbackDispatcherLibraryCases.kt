package app.media

// Library code that R8 folded into CallbackDispatcher: the cases and roles below are ones no app code
// constructs, written against SDK and library internals that are not in this build, so they
// stand here, out of the build (build/left-out.txt), as they stood in CallbackDispatcher.

// CallbackDispatcher, first-commit lines 12-14
import app.bravevel.ui.AudioMainFragment
import app.bravevel.ui.AudioPanelFragment
import app.bravevel.ui.LoadingDialog

// CallbackDispatcher, first-commit lines 136-140
            }
            6 -> { // MediaListFragment – list update
                val list = p1 as List<Nothing>?
                if (list != null) (target as MediaListFragment).listAdapter.setItems(list)
                Unit

// CallbackDispatcher, first-commit lines 173-206
            8 -> { // CollectUserHabitActivity – next button clicked
                Tracker.log(TrackingEvent.PREMAIN_CLICK)
                (target as CollectUserHabitActivity).goNext()
                Unit
            }
            9 -> { // FeedbackActivity – send feedback email intent
                val activity = target as FeedbackActivity
                val content = (activity.binding as FeedbackBinding).edtFeedback.text.toString()
                // Empty feedback never opens an email app; the user is told it is empty.
                if (content.isNotEmpty()) {
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    val email = arrayOf(activity.getString(R.string.link_email))
                    var subject = "Feedback-Video to audio"
                    try {
                        // Falls back to the fixed subject if building the formatted title throws.
                        subject = activity.getString(R.string.feedback_title, activity.getString(R.string.app_name))
                    } catch (_: Exception) {}
                    intent.putExtra(Intent.EXTRA_EMAIL, email)
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                    intent.putExtra(Intent.EXTRA_TEXT, content)
                    try {
                        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.feedback)))
                        // Marked sent only after the chooser opens, not when the user actually
                        // sends.
                        activity.feedbackSent = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        app.util.AppHelpers.showToast(R.string.error_common, activity)
                    }
                } else {
                    app.util.AppHelpers.showToast(R.string.feedback_empty, activity)
                }
                Unit
            }

// CallbackDispatcher, first-commit lines 220-260
            11 -> { // RateDialog – submit the rating
                val dialogFragment = target as RateDialog
                // Ratings below 4 go to the low-rating listener; 4 or more open the store page.
                if (dialogFragment.rating < 4) {
                    dialogFragment.rateListener?.onLowRating()
                } else {
                    val ctx = dialogFragment.requireContext()
                    val uri = Uri.parse("market://details?id=" + ctx.packageName)
                    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    goToMarket.apply {
                        setPackage("com.android.vending")
                        addFlags(
                            Intent.FLAG_ACTIVITY_NO_HISTORY or
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                        )
                    }
                    // If no Play Store app handles the market URI, the web store page is tried
                    // next.
                    try {
                        ctx.startActivity(goToMarket)
                    } catch (e: ActivityNotFoundException) {
                        try {
                            ctx.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + ctx.packageName)
                                )
                            )
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                        }
                    }
                }
                val sharePref2 = dialogFragment.sharePref
                // Both paths record the rating as done, so the dialog is not offered again.
                sharePref2.editor().putBoolean("is_rate", true).apply()
                dialogFragment.showing = false
                dialogFragment.dismiss()
                Unit
            }

// CallbackDispatcher, first-commit lines 282-295
                }
                Unit
            }
            14 -> { // StepDialog button callback
                val stepDialog = target as StepDialog
                // Step 0 finishes and closes the dialog; steps 1 and 2 show that step; any other
                // value does nothing.
                when (stepDialog.step) {
                    0 -> {
                        stepDialog.stepListener?.onFinished()
                        stepDialog.dismiss()
                    }
                    1 -> stepDialog.showStep(1)
                    2 -> stepDialog.showStep(2)

