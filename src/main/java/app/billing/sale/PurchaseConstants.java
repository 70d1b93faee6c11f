package app.billing.sale;

import app.common.EmptyItemList;
import app.common.Lists;

import java.util.List;

public abstract class PurchaseConstants {

    /**
     * Product ids that are queried; every plan id set by the listeners must appear here.
     */
    public static final List productIds = Lists.of(new String[]{"yearly", "monthly", "discount_30", "monthly_discount_25", "yearly_discount_25"});

    public static final EmptyItemList primaryTier = EmptyItemList.INSTANCE;

    /**
     * Both tiers share the one empty list instance.
     */
    public static final EmptyItemList secondaryTier = primaryTier;
}
