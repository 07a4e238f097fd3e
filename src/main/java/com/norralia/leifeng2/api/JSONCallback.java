/*
 * Passes the whole body as a JSONObject to _onSuccess, with no code check or dialog hiding.
 */
package com.norralia.leifeng2.api;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JSONCallback extends BeanCallback<JSONObject> {
	@Override
	protected void onSuccess(String response) {
		try {
			_onSuccess(new JSONObject(response));
		} catch (JSONException e) {
			_onError(e);
			// The trace prints after _onError has already run.
			e.printStackTrace();
		}
	}

}
