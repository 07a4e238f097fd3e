/*
 * Gson-decodes the entire body into genericityType, with no code check.
 */
package com.norralia.leifeng2.api;

import com.google.gson.Gson;

public abstract class StringCallback<T> extends BeanCallback<T> {
	@Override
	protected void onSuccess(String response) {
		_onSuccess(new Gson().fromJson(response, genericityType));
	}
}
