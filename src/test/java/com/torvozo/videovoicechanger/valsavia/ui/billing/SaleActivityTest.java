/*
 * Opens the sale screen as the settings screen does, checks the intent it used, then builds the
 * sale screen from that intent and drives it. After loading, the offer layout must be visible. A
 * click on it starts a purchase that must leave the premium flag unset, and the close button must
 * finish the screen. Idling the looper after each step lets the store's product and purchase
 * callbacks arrive.
 */
package com.torvozo.videovoicechanger.valsavia.ui.billing;

import android.content.Intent;
import android.view.View;

import com.torvozo.videovoicechanger.valsavia.ui.App;
import com.torvozo.videovoicechanger.valsavia.ui.setting.SettingActivity;
import com.voicechanger.audioeffect.editor.funnyvoice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Settings' sale row opens the sale screen over the store's products; buying there ends unpaid.
@RunWith(RobolectricTestRunner.class)
public class SaleActivityTest {
    @Test
    public void theSaleFromSettingsShowsTheOfferAndBuyingEndsUnpaid() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.btnSale).performClick();
        Intent toSale = shadowOf(setting).getNextStartedActivity();
        assertEquals(SaleActivity.class.getName(), toSale.getComponent().getClassName());
        // The default passed is true, so the check passes only when the intent carries the extra
        // set to false.
        assertFalse(toSale.getBooleanExtra("sale_screen", true));

        SaleActivity sale = Robolectric.buildActivity(SaleActivity.class, toSale).setup().get();
        shadowOf(getMainLooper()).idle();
        // The store lists the products, so the offer shows instead of the empty layout.
        assertEquals(View.VISIBLE, sale.findViewById(R.id.contentLayout).getVisibility());
        assertEquals(View.GONE, sale.findViewById(R.id.emptyLayout).getVisibility());

        // The content layout itself is the buy target on this screen.
        sale.findViewById(R.id.contentLayout).performClick();
        shadowOf(getMainLooper()).idle();
        // The premium flag is read from the application's shared preference wrapper.
        assertFalse(((App) RuntimeEnvironment.getApplication()).sharePref.isPremium());
        sale.findViewById(R.id.btnClose).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(sale.isFinishing());
    }
}
