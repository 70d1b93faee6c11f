/*
 * Applies observed values to the create-project views, with one class serving two streams by its
 * type. Type 0 takes the selected tab index and toggles the tab headers together with each tab's
 * content, action and extra views. Any other type takes an IntroApp and shows or hides the intro
 * text.
 */
package app.ui.listeners

import app.util.setGone
import app.util.setInvisible
import app.util.setVisible
import com.domain.models.IntroApp
import com.torvozo.videovoicechanger.valsavia.ui.createProject.CreateProjectActivity

class CreateProjectStateObserver(private val activity: CreateProjectActivity, private val type: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(type) {
            0 -> {
                val selectedTab = value as Int?
                activity.getBinding().firstTab.isSelected = selectedTab != null && selectedTab.toInt() == 0
                activity.getBinding().secondTab.isSelected = selectedTab != null && selectedTab.toInt() == 1
                // The tab value must be non-null here because of the !! operator. A value of 0
                // shows the first tab's views, and any other number, such as 1, shows the second
                // tab's views.
                if (selectedTab!!.toInt() == 0) {
                    activity.getBinding().firstTabContent.setVisible()
                    activity.getBinding().secondTabContent.setGone()
                    activity.getBinding().firstTabAction.setVisible()
                    activity.getBinding().secondTabAction.setGone()
                    activity.getBinding().firstTabExtra.setVisible()
                } else {
                    activity.getBinding().firstTabContent.setGone()
                    activity.getBinding().secondTabContent.setVisible()
                    activity.getBinding().firstTabAction.setGone()
                    activity.getBinding().secondTabAction.setVisible()
                    activity.getBinding().firstTabExtra.setInvisible()
                }
            }
            else -> {
                val introApp = value as IntroApp?
                if (introApp != null && introApp.shouldShow()) {
                    activity.getBinding().tvIntroApp.setText(introApp.displayContent)
                    activity.getBinding().tvIntroApp.setVisible()
                } else {
                    activity.getBinding().tvIntroApp.setGone()
                }
            }
        }
    }
}
