/*
 * A PurchaseRule subtype with two distinct shared instances and no state of its own.
 */
package app.billing.sale;

public final class SubscriptionRule extends PurchaseRule {

    public static final SubscriptionRule FIRST_INSTANCE = new SubscriptionRule();
    public static final SubscriptionRule SECOND_INSTANCE = new SubscriptionRule();
}
