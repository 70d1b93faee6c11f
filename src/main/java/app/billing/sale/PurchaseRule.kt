package app.billing.sale

/**
 * The outcome of a purchase flow as the billing screens show it: BasicRule or
 * SubscriptionRule.FIRST_INSTANCE is a purchase made, PremiumRule a failed one.
 */
abstract class PurchaseRule {
    // Read by the paywalls' error-state observers: PremiumRule is posted when products are missing.
    val showError: Boolean get() = this is PremiumRule

    // No rule stands for a load in progress; the loading views show until products arrive.
    val isLoading: Boolean get() = false
}
