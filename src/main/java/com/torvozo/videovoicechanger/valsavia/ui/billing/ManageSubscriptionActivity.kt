/*
 * A screen with no layout: onCreate builds the store's subscriptions link for this app's package,
 * opens it with ACTION_VIEW and finishes straight away.
 */
package com.torvozo.videovoicechanger.valsavia.ui.billing

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Sends the user to the store's subscription page (where a plan is changed or cancelled) and
 * closes. Its constants are the plan ids the paywalls select, the product ids billing queries.
 */
class ManageSubscriptionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = Uri.parse("https://play.google.com/store/account/subscriptions?package=$packageName")
        // If nothing can open the link, the exception is printed and the screen still finishes.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finish()
    }

    companion object {
        const val PLAN_MONTHLY = "monthly"
        const val PLAN_YEARLY = "yearly"
        const val PLAN_DISCOUNT_30 = "discount_30"
    }
}
