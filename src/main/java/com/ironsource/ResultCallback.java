/*
 * Declares getters that each return an Outcomes.Outcome, some of them chosen from an
 * IronSourceError or a Request passed in.
 */
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface ResultCallback {
    Outcomes.Outcome getResult();
    Outcomes.Outcome getResultForError(IronSourceError error);
    Outcomes.Outcome getResultForRequest(Request request);

    /**
     * Fallback counterparts of the first two getters.
     */
    Outcomes.Outcome getFallbackResult();
    Outcomes.Outcome getFallbackResultForError(IronSourceError error);

    Outcomes.Outcome getStatus();
    Outcomes.Outcome getPending();

    Outcomes.Outcome getCancelled();
}
