/*
 * Click listener shared by toolbar buttons that picks which toolbar callback to run from the index
 * fixed at construction.
 */
package app.ui.click;

import android.view.View;

import kotlin.jvm.functions.Function0;

import com.torvozo.videovoicechanger.valsavia.ui.customview.ToolBarView;

public final class ToolBarClickListener implements View.OnClickListener {
    public final int actionIndex;
    public final ToolBarView toolBar;

    public ToolBarClickListener(ToolBarView toolBarView, int i) {
        this.actionIndex = i;
        this.toolBar = toolBarView;
    }

    @Override
    public final void onClick(View v) {
        int idx = this.actionIndex;
        ToolBarView owner = this.toolBar;
        // Index 0 runs onRemoveAds and any other index runs onSetting; either callback may be
        // null, in which case the click does nothing.
        switch (idx) {
            case 0: {
                Function0 action = owner.getOnRemoveAds();
                if (action != null) {
                    action.invoke();
                }
                return;
            }
            default: {
                Function0 action = owner.getOnSetting();
                if (action != null) {
                    action.invoke();
                }
                return;
            }
        }
    }
}
