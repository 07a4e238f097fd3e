/*
 * Decodes paged list replies: on code 200 it reads the count from "total" and decodes each element
 * of "rows" into T with Gson, one at a time. getTotal exposes the count afterwards. Failure codes,
 * the "preferential" fallback and error routing work as in the parent, whose onSuccess is
 * replaced, not called.
 */
package com.norralia.leifeng2.api;

import com.android.lib.sdk.http.IShowOrHide;
import com.android.lib.util.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 返回对象list回调类
 */
public abstract class BeanListCallback<T> extends BeanCallback<List<T>> {
	private int total;

	public int getTotal() {
		return total;
	}

	public BeanListCallback() {
	}

	public BeanListCallback(IShowOrHide iShowOrHide) {
		super(iShowOrHide);
	}

	@Override
	protected void onSuccess(String response) {
		if (mIShowOrHide != null) {
			mIShowOrHide.hideDialog();
		}
		LogUtils.json(response);
		try {
			JSONObject jsonObject = new JSONObject(response);
			if (jsonObject.optInt("code") == 200) {
				// optInt yields 0 when "total" is absent; the value stays until the next
				// successful reply.
				total = jsonObject.optInt("total");
				JSONArray jsonArray = jsonObject.optJSONArray("rows");

				Gson gson = new Gson();
				List<T> data = new ArrayList<T>();
				// If "rows" is missing, optJSONArray returns null and length() throws. The request
				// then ends in _onError, or in a null success on a "preferential" path.
				for (int i = 0; i < jsonArray.length(); i++) {
					T d = gson.fromJson(jsonArray.optString(i), genericityType);
					data.add(d);
				}

				_onSuccess(data);
			} else {
				_onFail(jsonObject.optInt("code"),
						String.valueOf(jsonObject.optString("msg")));
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (String.valueOf(url).contains("preferential")) {
				_onSuccess(null);
				return;
			}
			_onError(e);
		}
	}

	@Override
	protected abstract void _onSuccess(List<T> data);

}
