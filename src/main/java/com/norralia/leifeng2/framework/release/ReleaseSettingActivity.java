/*
 * Lets the user choose whether an article allows comments and likes. The switches start from the
 * "allow_comment" and "allow_zan" extras, and tapping the right title text returns both as "1" or
 * "0" in a RESULT_OK intent.
 */
package com.norralia.leifeng2.framework.release;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.BindView;

import com.norralia.leifeng2.R;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;

/**
 * 文章设置界面
 */

public class ReleaseSettingActivity extends LeifengActivity {

    @BindView(R.id.checkBoxPost)
    SwitchCompat checkBoxPost;
    @BindView(R.id.checkBoxZan)
    SwitchCompat checkBoxZan;
    private String allow_zan = "1";//是否允许点赞
    private String allow_comment = "1";//是否允许评论

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // A missing key sets these fields to null, which replaces the "1" defaults.
        allow_zan = bundle.getString("allow_zan");
        allow_comment = bundle.getString("allow_comment");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_release_setting;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddleAndRightText(R.drawable.backwhite, "文章设置", "完成");
        right_tv.setOnClickListener(v -> {
            // checkBoxPost controls allow_comment and checkBoxZan controls allow_zan; the values
            // are read only when the user confirms.
            allow_comment = checkBoxPost.isChecked() ? "1" : "0";
            allow_zan = checkBoxZan.isChecked() ? "1" : "0";
            Intent intent = new Intent();
            intent.putExtra("allow_comment", allow_comment);
            intent.putExtra("allow_zan", allow_zan);
            setResult(RESULT_OK, intent);
            finish();
        });
        // Only the exact string "1" turns a switch on; any other value leaves it off.
        checkBoxPost.setChecked(allow_comment.equals("1"));
        checkBoxZan.setChecked(allow_zan.equals("1"));
    }
}
