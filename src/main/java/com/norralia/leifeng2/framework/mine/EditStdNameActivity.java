/*
 * Lets the user edit a student's name on one line and returns it to the calling screen.
 * getBundleExtras keeps the current name from the "string" extra. initViewsAndEvents prefills the
 * field, sets the title bar's save text and opens the keyboard. Saving sends the trimmed name back
 * as a "stdName" extra with RESULT_OK. The overridden finish hides the keyboard on the way out.
 * updateStdName holds a server path that sends the stored profile with a new name.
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

public class EditStdNameActivity extends LeifengActivity {

    @BindView(R.id.etEdit)
    EditTextWithDelete edEdit;
    /**
     * Current name passed in by the caller; null or empty leaves the field blank with the hint
     * showing.
     */
    private String content;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_edit;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        content = extras.getString("string");
    }


    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddleAndRightText(R.drawable.backwhite, "编辑学生名称", "保存");
        edEdit.setSingleLine();
        edEdit.setHint("请输入学生姓名");
        if (!TextUtils.isEmpty(content)) {
            edEdit.setText(String.valueOf(content));
            // Moves the cursor to the end of the prefilled name, e.g. index 3 for a
            // three-character name.
            edEdit.setSelection(edEdit.getText().toString().length());
        }


        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is trimmed before the check, so blank or all-space input shows a toast
                // and keeps the screen open.
                String inputName = edEdit.getText().toString().trim();
                if (TextUtils.isEmpty(inputName)) {
                    ToastUtils.toast(mContext, "请输入学生姓名");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("stdName", inputName);
                EditStdNameActivity.this.setResult(RESULT_OK, intent);
                finish();

            }
        });

        // Enables touch-mode focus before requesting it so the keyboard that opens next goes to
        // this field.
        edEdit.setFocusable(true);
        edEdit.setFocusableInTouchMode(true);
        edEdit.requestFocus();

        KeyBoardUtil.showKeyBoard(this);

    }

    private void updateStdName(final String stdName) {
        // Reads the remaining profile fields from the cached user info; ids and the signature are
        // turned into strings with toString before the request.
        final String name = App.getInstance().getUserInfoBean().getName();
        final String province_id = App.getInstance().getUserInfoBean().getProvince_id().toString();
        final String district_id = App.getInstance().getUserInfoBean().getDistrict_id().toString();
        final String city_id = App.getInstance().getUserInfoBean().getCity_id().toString();
        final String school_id = App.getInstance().getUserInfoBean().getSchool_id().toString();
        final String class_id = App.getInstance().getUserInfoBean().getClass_id().toString();
        final String grade_id = App.getInstance().getUserInfoBean().getGrade_id().toString();
        final String signature = App.getInstance().getUserInfoBean().getSignature().toString();

        // Sends the token, the stored name, the new student name, the region and school ids and
        // the stored signature.
        RequestHelper.userInfoUpdate(App.getInstance().getToken(), name, stdName,
                province_id, district_id, city_id, school_id,
                grade_id, class_id, signature, new BeanCallback(this) {
                    @Override
                    protected void _onSuccess(Object result) {
                        ToastUtils.toast(mContext, "修改成功");
                        Intent intent = new Intent();
                        // On success the new name is returned under the "nickName" key before the
                        // screen finishes.
                        intent.putExtra("nickName", stdName);
                        EditStdNameActivity.this.setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }


    @Override
    public void finish() {
        // Closes the keyboard before the activity finishes, whichever path called finish.
        KeyBoardUtil.hideKeyBoard(this);
        super.finish();

    }
}
