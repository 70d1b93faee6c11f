/*
 * Handles clicks on an ExportQualityDialog for one action code fixed at construction. The code
 * picks one of three export options, updates the dialog's selection and records the choice in
 * exportMode.
 */
package app.ui;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final int action;
    public final ExportQualityDialog owner;

    public ActionClickListener(ExportQualityDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                owner.selectFirstOption();
                owner.exportMode = 0;
                break;
            case 1:
                owner.selectSecondOption();
                owner.exportMode = 1;
                // Options 1 and 2 call selectExportMode only when the user is not both premium and
                // premium-active and export is not unlocked; option 0 never calls it.
                if (!(owner.getSharePref().isPremium() && owner.getSharePref().isPremiumActive()) && !owner.getSharePref().isExportUnlocked()) {
                    owner.selectExportMode(1);
                }
                break;
            // Any action other than 0 or 1, negative values included, lands on the third option.
            default:
                owner.selectThirdOption();
                owner.exportMode = 2;
                if (!(owner.getSharePref().isPremium() && owner.getSharePref().isPremiumActive()) && !owner.getSharePref().isExportUnlocked()) {
                    owner.selectExportMode(2);
                }
                break;
        }
    }
}
