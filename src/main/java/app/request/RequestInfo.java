/*
 * Validates the integer method and type codes, then keeps the url, the header and parameter lists,
 * and a body string. Of the remaining string arguments, only the last one is stored.
 */
package app.request;

import app.validation.ArgumentChecks;

import java.util.ArrayList;

public final class RequestInfo {

    public final String url;
    public final ArrayList headers;
    public final ArrayList params;
    public final String body;

    public RequestInfo(String url,
                       int method,
                       int type,
                       String requestBody,
                       ArrayList headers,
                       ArrayList params,
                       String responseHeaders,
                       String responseBody,
                       String adResponse) {

        // Both codes go through checkArgument before any field is assigned.
        ArgumentChecks.checkArgument(method, "method");
        ArgumentChecks.checkArgument(type, "type");

        this.url = url;
        // The lists are stored by reference, so later changes made by the caller show through.
        this.headers = headers;
        this.params = params;
        // The body field is filled from adResponse, the last constructor argument.
        this.body = adResponse;
    }
}
