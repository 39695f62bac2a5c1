// Stand-in for the maker's Apollo toggle SDK (not served by any registry): toggles answer from settings a run or test makes.
package com.didichuxing.apollo.sdk.net;

/** The app's hook into each toggle request. */
public abstract class RequestHandler {
    public abstract void handleRequestParams(RequestParams requestParams);
}
