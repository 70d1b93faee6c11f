/*
 * A concrete PurchaseRule subtype that adds no fields or behaviour of its own.
 */
package app.billing.sale;

public final class BasicRule extends PurchaseRule {
}
