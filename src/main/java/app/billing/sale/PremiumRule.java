/*
 * Exposes one shared PremiumRule instance and adds nothing to PurchaseRule.
 */
package app.billing.sale;

public final class PremiumRule extends PurchaseRule {

    public static final PremiumRule INSTANCE = new PremiumRule();
}
