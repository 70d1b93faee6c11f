/*
 * A layout-change listener whose constructor sets its mode. In mode 0 it applies the plan from the
 * activity's launch bundle on the first layout and then unregisters itself. In mode 1 it notifies
 * a VisibilityObserver each time the watched view lays out while visible.
 */
package app.billing.sale;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import app.view.VisibilityObserver;

import com.torvozo.videovoicechanger.valsavia.ui.billing.VipActivity;

public final class VipLayoutChangeListener implements View.OnLayoutChangeListener {

    /**
     * Holds the Bundle in mode 0 and the VisibilityObserver in mode 1; target holds the activity
     * or the watched view to match.
     */
    public final Object args;
    public final int mode;
    public final KeyEvent.Callback target;

    public VipLayoutChangeListener(VipActivity vipActivity, Bundle bundle) {
        mode = 0;
        target = vipActivity;
        args = bundle;
    }

    public VipLayoutChangeListener(VisibilityObserver observer, View view) {
        mode = 1;
        args = observer;
        target = view;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        Object args = this.args;
        KeyEvent.Callback target = this.target;
        switch (mode) {
            case 0:
                // Removed first so the bundle's plan is applied only on the first layout, not on
                // later relayouts.
                view.removeOnLayoutChangeListener(this);
                int i9 = VipActivity.DEFAULT_FLAG;
                BillingPurchaseViewModel viewModel = ((VipActivity) target).getViewModel();
                // Falls back to "monthly" when the bundle has no "arg_billing" entry.
                String string = ((Bundle) args).getString("arg_billing", "monthly");
                viewModel.selectedPlan.setValue(string);
                break;
            default:
                View view2 = (View) target;
                // 0 is View.VISIBLE; invisible or gone views get no callback, and this listener
                // stays registered.
                if (view2.getVisibility() == 0) {
                    ((VisibilityObserver) args).onVisible(view2);
                    break;
                }
                break;
        }
    }
}
