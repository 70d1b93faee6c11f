/*
 * Static lists of billing product ids.
 */
package app.billing.sale;

import java.util.Collections;
import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class PurchaseConstants {

    /**
     * Five product ids in a fixed order, from "yearly" to "yearly_discount_25".
     */
    public static final List<String> productIds = CollectionsKt.listOf(new String[]{"yearly", "monthly", "discount_30", "monthly_discount_25", "yearly_discount_25"});

    public static final List<String> primaryTier = Collections.emptyList();

    /**
     * Refers to the same empty, immutable list as primaryTier.
     */
    public static final List<String> secondaryTier = primaryTier;
}
