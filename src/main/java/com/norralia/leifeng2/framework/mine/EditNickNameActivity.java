/*
 * Lets the user edit a nickname, prefilled from the "string" extra. Tapping the right-hand title
 * text returns the trimmed nickname to the caller as a RESULT_OK intent under "nickName". An empty
 * entry shows a toast instead. The keyboard opens when the screen starts, and finish always hides
 * it.
 */
package com.norralia.leifeng2.framework.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.android.lib.ui.widget.EditTextWithDelete;
import com.android.lib.util.KeyBoardUtil;
import com.android.lib.util.ToastUtils;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.nation.net.RequestHelper;

public class EditNickNameActivity extends LeifengActivity {
	@BindView(R.id.etEdit) EditTextWithDelete edEdit;
	private String content;

	@Override protected void getBundleExtras(Bundle extras) {
		super.getBundleExtras(extras);
		content = extras.getString("string");
	}

	@Override public void onEventComming(EventCenter eventCenter) {

	}

	@Override protected void initViewsAndEvents() {
		initTitleWithBackAndMiddleAndRightText(R.drawable.backwhite,"编辑昵称","保存");
		edEdit.setSingleLine();
		edEdit.setHint("请输入您的昵称");
		if (!TextUtils.isEmpty(content)) {
			edEdit.setText(content + "");
			// Places the cursor after the prefilled text.
			edEdit.setSelection(edEdit.getText().toString().length());
		}
		// Saving here only returns the value to the caller; no request is sent from this listener.
		right_tv.setOnClickListener(v -> {
			String nickName = edEdit.getText().toString().trim();
			if (TextUtils.isEmpty(nickName)) {
				ToastUtils.toast(mContext, "请填写昵称");
			} else {
				Intent intent=new Intent();
				intent.putExtra("nickName", nickName);
				setResult(RESULT_OK,intent);
				finish();
			}
		});
		// The field is made focusable and focused before the keyboard is shown, so typed input
		// goes to it.
		edEdit.setFocusable(true);
		edEdit.setFocusableInTouchMode(true);
		edEdit.requestFocus();
		KeyBoardUtil.showKeyBoard(this);
	}

	private void updateNickName2(String nickName) {
		String grade_id=App.getInstance().getUserInfoBean().getGrade_id();
		String name=App.getInstance().getUserInfoBean().getName();
		String province_id=App.getInstance().getUserInfoBean().getProvince_id();
		String district_id=App.getInstance().getUserInfoBean().getDistrict_id();
		String city_id=App.getInstance().getUserInfoBean().getCity_id();
		String school_id=App.getInstance().getUserInfoBean().getSchool_id();
		String class_id=App.getInstance().getUserInfoBean().getClass_id();
		String signature=App.getInstance().getUserInfoBean().getSignature();
		RequestHelper.userInfoUpdate(App.getInstance().getToken(),
				nickName,
				name,
				province_id.toString(),
			district_id.toString(),
				city_id.toString(),
				school_id.toString(),
				grade_id.toString(),
				class_id.toString(),
				signature.toString(),
				new BeanCallback(EditNickNameActivity.this) {
				@Override protected void _onSuccess(Object object) {
					ToastUtils.toast(mContext, "修改成功");
					Intent intent = new Intent();
					intent.putExtra("nickName", nickName);
					setResult(RESULT_OK, intent);
					finish();
				}
			});
	}

	private void updateNickName(String string) {
		RequestHelper.memberNickname(App.getInstance().getToken(), string, new BeanCallback(EditNickNameActivity.this) {
			@Override protected void _onSuccess(Object object) {
				ToastUtils.toast(mContext, "修改成功");
				Intent intent = new Intent();
				intent.putExtra("nickName", string);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	@Override public void finish() {
		// Every path that closes the screen, including the save listener, goes through here and
		// hides the keyboard first.
		KeyBoardUtil.hideKeyBoard(this);
		super.finish();
	}

	@Override protected boolean isBindEventBusHere() {
		// This screen does not receive events, so onEventComming stays empty.
		return false;
	}

	@Override protected int getContentViewId() {
		return R.layout.activity_common_edit;
	}
}
