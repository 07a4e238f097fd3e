package com.norralia.leifeng2.framework.home;

import android.view.View;
import android.widget.RadioButton;

import com.android.lib.sdk.http.IShowOrHide;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.bean.home.ReportTypeBean;

/**
 * Builds one radio row per report category from the response.
 */
class ComplaintsActivity$2 extends BeanCallback<ReportTypeBean> {
    final ComplaintsActivity complaintsActivity;

    ComplaintsActivity$2(ComplaintsActivity activity, IShowOrHide hide) {
        super(hide);
        complaintsActivity = activity;
    }

    @Override
    protected void _onSuccess(ReportTypeBean reportTypeBean) {
        // Old rows are removed first, so a repeated response does not duplicate options. A null
        // bean or null list leaves the group empty.
        complaintsActivity.xRadioGroup.removeAllViews();
        if (reportTypeBean == null || reportTypeBean.getList() == null) {
            return;
        }
        for (final ReportTypeBean.ListBean.ListBean2 listBean : reportTypeBean.getList().toList()) {
            View view = View.inflate(complaintsActivity.mContext, R.layout.include_jubao, null);
            final RadioButton button = (RadioButton) view.findViewById(R.id.radioBtn);
            // The tag carries the key that touSu submits. The text shows the value, and + "" turns
            // a null value into the text null.
            button.setTag(listBean.key);
            button.setText(listBean.value + "");
            // 单选：先清除其它选项再选中当前项
            button.setOnClickListener(view1 -> {
                complaintsActivity.clearAllRadioBtn();
                button.setChecked(true);
            });
            complaintsActivity.xRadioGroup.addView(view);
        }
    }
}
