/*
 * Routes clicks on the sale screen by action code. Codes 0 and 1 both act as back, 2 asks the view
 * model's billing repository to refresh, and any other code launches a purchase from the activity.
 */
package app.billing.sale;

import android.view.View;

import com.torvozo.videovoicechanger.valsavia.ui.billing.SaleActivity;

public final class SaleClickListener implements View.OnClickListener {

    public final int action;
    public final SaleActivity activity;

    /**
     * selectedPlan is stored as the action code, not a plan id; any value outside 0–2 leads to a
     * purchase.
     */
    public SaleClickListener(SaleActivity saleActivity, int selectedPlan) {
        this.action = selectedPlan;
        this.activity = saleActivity;
    }

    @Override
    public final void onClick(View view) {
        SaleActivity saleActivity = activity;
        switch (action) {
            case 0:
                int i = SaleActivity.DEFAULT_INT;
                saleActivity.onActivityBackPressed();
                return;
            case 1:
                int i2 = SaleActivity.DEFAULT_INT;
                saleActivity.onActivityBackPressed();
                return;
            case 2:
                int i3 = SaleActivity.DEFAULT_INT;
                saleActivity.getViewModel().getBillingRepository().refresh();
                return;
            default:
                int i4 = SaleActivity.DEFAULT_INT;
                saleActivity.getViewModel().launchPurchase(saleActivity);
                return;
        }
    }
}
