/*
 * Receives JPush broadcasts and dispatches on the intent action. Registration ids, custom
 * messages, rich-push callbacks and connection changes are only logged. A received notification
 * posts a refresh event. An opened notification posts the same event, parses the EXTRA JSON into a
 * JPushBean and opens the screen matching its type, falling back to HomeActivity. printBundle
 * formats every extra into one log string before any branch runs.
 */
package com.norralia.leifeng2.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.norralia.leifeng2.bean.home.JPushBean;
import com.norralia.leifeng2.framework.home.HomeActivity;
import com.norralia.leifeng2.framework.message.CommentInfoActivity;
import com.norralia.leifeng2.framework.message.SystemMessageActivity;
import com.norralia.leifeng2.framework.mine.CertificationDealInfoActivity;
import com.norralia.leifeng2.framework.mine.DealInfoActivity;
import com.norralia.leifeng2.framework.practice.SocialPracticeInfoActivity;
import com.norralia.leifeng2.util.helper.EventBusHelper;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.e(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

		// The registration id is only logged; this receiver neither stores nor uploads it.
		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {//收集Registration Id
			String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
			Log.e(TAG, "[MyReceiver] 接收Registration Id : " + regId);

		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {//接收自定义消息
			Log.e(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {//接收到推送下来的通知
			Log.e(TAG, "[MyReceiver] 接收到推送下来的通知--->超耐磨");
			String message = bundle.getString("cn.jpush.android.MESSAGE");  //正文内容
			String notification = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
			String extra = bundle.getString("cn.jpush.android.EXTRA");
			Log.e(TAG, "message====>" + message);
			Log.e(TAG, "notification====>" + notification);
			Log.e(TAG, "extra====>" + extra);
			// Posted as soon as the notification arrives, so subscribers can refresh their message
			// data without the user tapping it.
			EventBusHelper.postRefreshMessage();
		}

		else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {//用户点击打开了通知
			// The refresh is posted before parsing, so it still happens when the routing below
			// fails.
			EventBusHelper.postRefreshMessage();
			Log.e(TAG, "[MyReceiver] 用户点击打开了通知");

			String s = bundle.getString("cn.jpush.android.EXTRA");
			Log.e(TAG, "获取推送的json字符串--->" + s);

			Intent intent1 = null;

			try {
				Gson gson = new Gson();
				// Gson returns null for a null EXTRA string, and that falls through to the
				// HomeActivity default. Malformed JSON throws and is caught below, in which case
				// no activity is started.
				JPushBean homeBean = gson.fromJson(s, JPushBean.class);
				if (homeBean != null) {
					// The three comment-like types share CommentInfoActivity and differ only by
					// the int "type": comment is 1, belles_lettres is 2 and school_article is 3.
					// Each passes message_id as a String under "comment_id".
					if ("comment".equals(homeBean.getType())) {
						//点击跳转评论
						Bundle b = new Bundle();
						b.putInt("type", 1);
						b.putString("comment_id", String.valueOf(homeBean.getMessage_id()));
						intent1 = new Intent(context, CommentInfoActivity.class);
						intent1.putExtras(b);
					} else if ("certificateOrder".equals(homeBean.getType())) {
						//点击跳转证书订单
						Bundle b = new Bundle();
						// Both order types pass order_id converted to a String, so the target
						// screens read it with getString.
						b.putString("order_id", String.valueOf(homeBean.getOrder_id()));
						intent1 = new Intent(context, CertificationDealInfoActivity.class);
						intent1.putExtras(b);
					} else if ("goodsOrder".equals(homeBean.getType())) {
						//点击跳转商品订单
						Bundle b = new Bundle();
						b.putString("order_id", String.valueOf(homeBean.getOrder_id()));
						intent1 = new Intent(context, DealInfoActivity.class);
						intent1.putExtras(b);
					} else if ("system".equals(homeBean.getType())) {
						//点击跳转系统消息界面
						intent1 = new Intent(context, SystemMessageActivity.class);
					} else if ("school_article".equals(homeBean.getType())) {
						Bundle b = new Bundle();
						b.putInt("type", 3);
						b.putString("comment_id", String.valueOf(homeBean.getMessage_id()));
						intent1 = new Intent(context, CommentInfoActivity.class);
						intent1.putExtras(b);
					} else if ("belles_lettres".equals(homeBean.getType())) {
						Bundle b = new Bundle();
						b.putInt("type", 2);
						b.putString("comment_id", String.valueOf(homeBean.getMessage_id()));
						intent1 = new Intent(context, CommentInfoActivity.class);
						intent1.putExtras(b);

					} else if ("homeMessage".equals(homeBean.getType())) {
						Bundle b = new Bundle();
						// Opens the home screen with position 3 in its extras rather than a
						// dedicated activity.
						intent1 = new Intent(context, HomeActivity.class);
						b.putInt("position", 3);
						intent1.putExtras(b);
					} else if ("socialInfo".equals(homeBean.getType())) {//点击跳转社会实践
						Bundle b = new Bundle();
						intent1 = new Intent(context, SocialPracticeInfoActivity.class);
						b.putString("id", homeBean.getId());
						intent1.putExtras(b);
					}
				}
				// Reached for an unknown type or a null bean, so tapping any notification always
				// opens some screen unless an exception was thrown.
				if (intent1 == null) {
					intent1 = new Intent(context, HomeActivity.class);
				}
				// A receiver's context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required
				// for startActivity. CLEAR_TOP reuses an existing instance of the target and
				// finishes the activities above it.
				intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

				context.startActivity(intent1);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
			Log.e(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

		} else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
			boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
		} else {
			Log.e(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		// The notification id and the connection flag are read with their typed getters because
		// Bundle.getString returns null for a value of another type. Any other key is printed as a
		// string.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				// An empty EXTRA adds no line, only a separate log entry.
				if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
					Log.e(TAG, "This message has no Extra data");
					continue;
				}

				try {
					// Each top-level JSON field gets its own line. For example, {"type":"system"}
					// yields "key:cn.jpush.android.EXTRA, value: [type - system]". A parse error
					// only logs and the loop continues with the next key.
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it = json.keys();

					while (it.hasNext()) {
						String myKey = it.next();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " + json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					Log.e(TAG, "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

}
