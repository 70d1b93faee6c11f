/*
 * Routes every click on the create-project screen through one listener class, where the
 * constructor's click type picks the action. Codes 0 to 7 call into the activity or its view
 * model. Any other code switches the name row into edit mode. The tab codes only write the
 * selected tab value, and the views then react through the tab observer.
 */
package app.ui.listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.util.setGone
import app.util.setVisible
import com.torvozo.videovoicechanger.valsavia.ui.createProject.CreateProjectActivity

class CreateProjectClickListener(private val activity: CreateProjectActivity, private val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(clickType) {
            0 -> {
                activity.viewModel.introductionManager.openIntroApp()
            }
            1 -> {
                activity.onActivityBackPressed()
            }
            2 -> {
                activity.startRecording()
            }
            3 -> {
                activity.pickFile()
            }
            4 -> {
                // Tab values 0 and 1 are the two cases that CreateProjectStateObserver's tab
                // branch tells apart.
                activity.viewModel.selectedTab.value = 0
            }
            5 -> {
                activity.viewModel.selectedTab.value = 1
            }
            6 -> {
                activity.getBinding().edtName.setText("")
            }
            7 -> {
                activity.createProject()
            }
            else -> {
                activity.viewModel
                activity.isEditingName = true
                activity.getBinding().layoutEditName.setVisible()
                activity.getBinding().layoutName.setGone()
                // This must be set before requestFocus, because a view that is not focusable in
                // touch mode cannot take focus, and the keyboard only opens for a focused view.
                activity.getBinding().edtName.isFocusableInTouchMode = true
                activity.getBinding().edtName.requestFocus()
                val systemService = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                (systemService as InputMethodManager).showSoftInput(
                    activity.getBinding().edtName,
                    InputMethodManager.SHOW_IMPLICIT
                )
                activity.getBinding().edtName.requestFocus()
            }
        }
    }
}
