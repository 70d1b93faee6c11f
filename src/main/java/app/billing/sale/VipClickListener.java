/*
 * Handles clicks on the VIP screen by action code. Codes 0 and 1 select the monthly or yearly plan
 * in the view model, 2 goes back, 3 launches a purchase, and any other code shows the loading view
 * and refreshes billing data.
 */
package app.billing.sale;

import android.view.View;

import app.binding.VipBinding;
import app.util.CommonUtils;

import com.torvozo.videovoicechanger.valsavia.ui.billing.VipActivity;

public final class VipClickListener implements View.OnClickListener {

    public final int action;
    public final VipActivity activity;

    public VipClickListener(VipActivity vipActivity, int selectedPlan) {
        this.action = selectedPlan;
        this.activity = vipActivity;
    }

    @Override
    public final void onClick(View view) {
        VipActivity vipActivity = activity;
        switch (action) {
            case 0:
                int i = VipActivity.DEFAULT_FLAG;
                // Writes a plan id that matches one of PurchaseConstants.productIds into the view
                // model's selected plan.
                vipActivity.getViewModel().getSelectedPlan().setValue("monthly");
                return;
            case 1:
                int i2 = VipActivity.DEFAULT_FLAG;
                vipActivity.getViewModel().getSelectedPlan().setValue("yearly");
                return;
            case 2:
                int i3 = VipActivity.DEFAULT_FLAG;
                vipActivity.onActivityBackPressed();
                return;
            case 3:
                int i4 = VipActivity.DEFAULT_FLAG;
                vipActivity.getViewModel().launchPurchase(vipActivity);
                return;
            default:
                int i5 = VipActivity.DEFAULT_FLAG;
                // The loading view is made visible before the refresh starts; nothing in this
                // listener hides it again.
                CommonUtils.setVisible(((VipBinding) vipActivity.getBinding()).loadingView);
                vipActivity.getViewModel().getBillingRepository().refresh();
                return;
        }
    }
}
