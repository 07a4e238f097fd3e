/*
 * Shows the two steps of the personal certification and the button that requests it. On each
 * resume the screen asks the server for the step status, stores it in stringBean, and restyles
 * both step labels and the button. The two frames open the matching task only while its step is
 * unfinished or the status is still unknown. A successful request sets certificationRequested,
 * which keeps the resume handler from requesting again.
 */
package com.norralia.leifeng2.framework.mine;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.sdk.ioc.annotation.MyOnClick;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.StringBean;
import com.norralia.leifeng2.framework.home.HomeActivity;
import com.norralia.leifeng2.util.helper.EventBusHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

/**
 * 认证
 */
public class PersonCertificationActivity extends LeifengActivity {


    @BindView(R.id.frame1)
    View frame1;
    @BindView(R.id.frame2)
    View frame2;
    @BindView(R.id.tvComplete1)
    TextView tvComplete1;
    @BindView(R.id.tvComplete2)
    TextView tvComplete2;
    @BindView(R.id.tvCertification)
    TextView tvCertification;
    /**
     * Null until the first status reply arrives, and the frame handlers treat null as "step not
     * done".
     */
    private StringBean stringBean;
    private boolean certificationRequested;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_person_certification2;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite,"个人认证");

    }

    /**
     * 请求认证
     */
    @MyOnClick(R.id.tvCertification)
    public void requestCertification(View view){
        // On success the button is shown at full opacity with the review text and background, and
        // any open ApplyCertificationActivity is closed through App.
        RequestHelper.clickAuthButton(new BeanCallback<Object>(this) {
            @Override
            protected void _onSuccess(Object bean) {
                certificationRequested = true;
                tvCertification.setAlpha(1);
                tvCertification.setText("平台正在审核中");
                tvCertification.setBackground(getResources().getDrawable(R.drawable.shape_login_no2));

                App.getInstance().finishActivity(ApplyCertificationActivity.class);
            }
        });
    }



    @MyOnClick(R.id.frame1)
    public void goCertificationInfoEdit(View view) {
        // Opens the info editor when the status is unknown or the first step is unfinished; once
        // the step is done, a tap does nothing.
        if(stringBean==null||!stringBean.isFirstStep()){
            UIHelper.showPersonCertificationInfoEditActivity(mContext);
        }

    }


    @MyOnClick(R.id.frame2)
    public void goMySocialPractice(View view) {
        if(stringBean==null||!stringBean.isSecondStep()){
            // Extra pos 3 is passed to HomeActivity, and the social-show event is posted right
            // after the activity is started.
            Intent intent=new Intent(mContext, HomeActivity.class);
            intent.putExtra("pos",3);
            startActivity(intent);
            EventBusHelper.postSocialShow();
        }

    }




    @Override
    public void onEventComming(EventCenter eventCenter) {
    }



    @Override
    protected void onResume() {
        super.onResume();
        RequestHelper.getTPracticeStatus(new BeanCallback<StringBean>(this) {
            @Override
            protected void _onSuccess(StringBean bean) {
                stringBean = bean;

                // Each label takes one of two styles. For example, a reply with first step true
                // and second false gives label 1 the completed colour, background and text, and
                // label 2 the pending ones.
                tvComplete1.setTextColor(Color.parseColor(bean.isFirstStep() ? "#999999" : "#fffe4f2b"));
                tvComplete1.setBackground(getResources().getDrawable(bean.isFirstStep() ? R.drawable.shape_complete_bg: R.drawable.shape_un_complete_bg));
                tvComplete1.setText(!bean.isFirstStep() ? "去完成" : "已完成");

                tvComplete2.setTextColor(Color.parseColor(bean.isSecondStep() ? "#999999" : "#fffe4f2b"));
                tvComplete2.setBackground(getResources().getDrawable(bean.isSecondStep() ? R.drawable.shape_complete_bg: R.drawable.shape_un_complete_bg));
                tvComplete2.setText(!bean.isSecondStep() ? "去完成" : "已完成");

              // The button is enabled and fully opaque only when both steps are done; otherwise it
              // is disabled at half opacity.
              tvCertification.setEnabled(bean.isFirstStep()&&bean.isSecondStep());
              tvCertification.setAlpha(bean.isFirstStep()&&bean.isSecondStep()?1:(float) 0.5);

              // When both steps are complete, the request is submitted automatically. Because this
              // runs on every resume, it is skipped once a request from this screen has succeeded.
              if(bean.isFirstStep()&&bean.isSecondStep()&&!certificationRequested){
                  tvCertification.performClick();
              }
            }
        });
    }


}
