/*
 * Shows the signed-in user's nickname and circular avatar, both read from App's shared user info,
 * and offers unit and personal certification. Each click handler checks that info's is_auth flag
 * when tapped: a value of 1 shows a review-pending dialog and stops, and any other value opens the
 * matching certification screen.
 */
package com.norralia.leifeng2.framework.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.sdk.image.Imageloader;
import com.android.lib.sdk.ioc.annotation.MyOnClick;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.util.helper.DialogHelper;
import com.norralia.leifeng2.util.helper.UIHelper;

/**
 * 类描述：申请认证
 */
public class ApplyCertificationActivity extends LeifengActivity {

    @BindView(R.id.imgHeader)
    ImageView imgHeader;
    @BindView(R.id.tvNickName)
    TextView tvNickName;

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite , "申请认证");
        registBack();
        // Concatenating with an empty string yields a String for any nickname value; a null
        // nickname would show as the text null.
        tvNickName.setText(App.getInstance().getUserInfoBean().getNickname()+"");
        Imageloader.loadCricleMine(mContext,App.getInstance().getUserInfoBean().getAvatar(),imgHeader);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_apply_certification;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    @MyOnClick(R.id.tvUnitCertification)
    public void unitCertification(View view) {
        if(App.getInstance().getUserInfoBean().getIs_auth()==1){
            DialogHelper.showAuthingDialog(mContext,"平台正在审核中");
            return;
        }
        UIHelper.showUnitCertificationActivity(mContext);
    }

    @MyOnClick(R.id.tvPersonCertification)
    public void personCertification(View view) {
        // Same check as the unit path, differing only in the dialog text and the screen opened.
        if(App.getInstance().getUserInfoBean().getIs_auth()==1){
            DialogHelper.showAuthingDialog(mContext,"中国精神我辈扬火炬手认证审核中");
            return;
        }
        UIHelper.showPersonCertificationActivity(mContext);
    }
}
