package app.billing.sale

/**
 * The outcome of a purchase flow as the billing screens show it: BasicRule or
 * SubscriptionRule.FIRST_INSTANCE is a purchase made, PremiumRule a failed one.
 */
abstract class PurchaseRule
