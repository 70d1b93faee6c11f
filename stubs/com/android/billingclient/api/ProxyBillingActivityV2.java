// Stand-in for Play Billing's ProxyBillingActivityV2: the activity that hosts billing dialogs (none are shown here).
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivityV2 extends Activity {
}
