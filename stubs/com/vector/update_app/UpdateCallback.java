// Stand-in for the update_app library (com.vector.update_app, not served in the API called): only the members this app calls.
package com.vector.update_app;

/**
 * Steps of UpdateAppManager.checkNewApp, all on the main thread: onBefore, the request, onAfter,
 * then parseJson on the answer and hasNewApp or noNewApp.
 */
public abstract class UpdateCallback {

    /**
     * Turns the server's answer into a bean; its isUpdate() decides between hasNewApp and noNewApp.
     */
    protected abstract UpdateAppBean parseJson(String json);

    protected abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    public abstract void onBefore();

    public abstract void onAfter();

    /**
     * @param error why there is nothing to offer: the request failed, the answer could not be read,
     *              or no newer version
     */
    public abstract void noNewApp(String error);
}
