// Stand-in for Google Mobile Ads' RequestConfiguration: the child-directed treatment tag, unspecified unless set.
package com.google.android.gms.ads;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Has no Builder, so the tag cannot be set from outside this package, unlike the Mobile Ads SDK's
 * RequestConfiguration.Builder.
 */
public class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED = -1;
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE = 0;
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface TagForChildDirectedTreatment {
    }

    private final int tagForChildDirectedTreatment;

    RequestConfiguration(int tagForChildDirectedTreatment) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
    }

    @TagForChildDirectedTreatment
    public int getTagForChildDirectedTreatment() {
        return tagForChildDirectedTreatment;
    }
}
