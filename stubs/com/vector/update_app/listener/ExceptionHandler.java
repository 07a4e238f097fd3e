// Stand-in for the update_app library (com.vector.update_app, not served in the API called): only the members this app calls.
package com.vector.update_app.listener;

/**
 * Receives the exceptions met while checking, downloading or installing (Builder.handleException).
 */
public interface ExceptionHandler {
    void onException(Exception e);
}
