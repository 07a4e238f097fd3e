/*
 * Lets a user file a complaint about an article. It reads the article id and a type from the
 * launch extras and requests the report categories for that type. For each category it inflates
 * one radio row into xRadioGroup. Selection is limited to one option by hand: clicking a row
 * clears every button, then checks the clicked one. Submitting requires non-blank text and a
 * checked option; it sends the checked button's tag as the category key together with the text,
 * and on success shows a toast and closes the screen. While the soft keyboard is open, the
 * category list is hidden.
 */
package com.norralia.leifeng2.framework.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.sdk.http.IShowOrHide;
import com.android.lib.sdk.ioc.annotation.MyOnClick;
import com.android.lib.ui.pic.imageupload.util.ToastUtil;
import com.android.lib.util.SoftKeyBoardListener;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.home.ReportTypeBean;
import com.norralia.nation.net.RequestHelper;

/**
 * 投诉
 */

public class ComplaintsActivity extends LeifengActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.title_lt)
    RelativeLayout titleLt;
    @BindView(R.id.title_bar_line)
    View titleBarLine;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.xRadioGroup)
    LinearLayout xRadioGroup;
    @BindView(R.id.editComment)
    EditText editComment;
    @BindView(R.id.tvTouSu)
    TextView tvTouSu;

    private int mType;

    private String article_id;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // When a key is absent, getString returns null and getInt returns 0. Both values are
        // passed on to the requests unchanged.
        article_id = extras.getString("article_id");
        mType = extras.getInt("type");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_complaints;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite, "投诉");
        // Empties the container so that only rows built from the server response appear. The
        // callback clears it again before adding rows.
        xRadioGroup.removeAllViews();
        getReportType();
        // The instance is kept in a field. The show and hide callbacks below are registered
        // through the static setListener together with this activity.
        softKeyBoardListener = new SoftKeyBoardListener(this);
        // 软键盘弹出时隐藏类别列表
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                xRadioGroup.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                xRadioGroup.setVisibility(View.VISIBLE);
            }
        });
    }

    private SoftKeyBoardListener softKeyBoardListener;

    /**
     * 获取举报的类型等回来
     *
     */
    private void getReportType() {
        // The request uses mType from the extras to pick the category list. The activity is passed
        // twice: once as the screen whose list is filled, and once as the IShowOrHide handed to
        // the callback's base class.
        RequestHelper.articleReportType(App.getInstance().getToken(), mType, new ReportTypeCallback(this, this));
    }

    /**
     * 清除所有radio
     */
    final void clearAllRadioBtn() {
        // Every child must be an inflated include_jubao row that contains R.id.radioBtn. Any other
        // child would break the lookup and the cast.
        for (int i = 0; i < xRadioGroup.getChildCount(); i++) {
            ((RadioButton) xRadioGroup.getChildAt(i).findViewById(R.id.radioBtn)).setChecked(false);
        }
    }


    @MyOnClick(R.id.tvTouSu)
    public void touSu(View view) {
        // 检查选择项不能为空
        String checkStr = null;
        // Takes the first checked button; the clear-then-check click handler keeps this to one. If
        // nothing is checked, checkStr stays null.
        for (int i = 0; i < xRadioGroup.getChildCount(); i++) {
            RadioButton button = (RadioButton) xRadioGroup.getChildAt(i).findViewById(R.id.radioBtn);
            if (button.isChecked()) {
                // The tag holds the category key set in ReportTypeCallback. Its toString value is
                // the string sent to the server.
                checkStr = button.getTag().toString();
                break;
            }
        }

        // Trimming makes blank input count as empty: for example, three spaces become an empty
        // string and are rejected.
        String content = editComment.getText().toString().trim();
        // 举报内容不为空
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(mContext, "投诉内容不能为空");
            return;
        }
        // 选种举报选项
        if (TextUtils.isEmpty(checkStr)) {
            ToastUtil.showToast(mContext, "请选择类别");
            return;
        }
        // 提交数据接口
        RequestHelper.articleReport(App.getInstance().getToken(), article_id, checkStr, content,
                mType, new BeanCallback() {
                    @Override
                    protected void _onSuccess(Object o) {
                        ToastUtil.showToast(mContext, "投诉成功");
                        finish();
                    }
                });
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    /**
     * A static nested class that keeps an explicit reference to the activity whose radio list it
     * fills from the category response.
     */
    static class ReportTypeCallback extends BeanCallback<ReportTypeBean> {
        final ComplaintsActivity complaintsActivity;

        ReportTypeCallback(ComplaintsActivity activity, IShowOrHide hide) {
            super(hide);
            complaintsActivity = activity;
        }

        @Override
        protected void _onSuccess(ReportTypeBean reportTypeBean) {
            // Clearing first means a repeated response replaces the rows instead of adding to
            // them. A null bean or a null list leaves the container empty.
            complaintsActivity.xRadioGroup.removeAllViews();
            if (reportTypeBean == null || reportTypeBean.getList() == null) {
                return;
            }
            for (final ReportTypeBean.ListBean.ListBean2 listBean : reportTypeBean.getList().toList()) {
                View view = View.inflate(complaintsActivity.mContext, R.layout.include_jubao, null);
                final RadioButton button = (RadioButton) view.findViewById(R.id.radioBtn);
                // The key is kept as the tag for submission, and the value is the visible label.
                // Concatenating an empty string turns a null value into the text null instead of
                // failing.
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
}
