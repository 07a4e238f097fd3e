/*
 * Shows an introductory screen with a title bar and two buttons: tvLinQu opens
 * LinQuZhongZiZhengShuActivity through UIHelper, and tvIngore closes this screen. Its views and
 * click routing are attached by the generated ViewBinder, and it keeps no state of its own.
 */
package com.norralia.leifeng2.framework.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norralia.leifeng2.R;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.util.helper.UIHelper;

public class LinQuZhongZiZhengShuActivity2 extends LeifengActivity {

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
    @BindView(R.id.tvLinQu)
    TextView tvLinQu;
    @BindView(R.id.tvIngore)
    TextView tvIngore;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_linqu_zhongzi_zhengshu2;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter center) {

    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite
                , "申领种子证书");
    }

    @OnClick({R.id.tvLinQu, R.id.tvIngore})
    public void onClick(View view) {
        // Only the two annotated ids are routed here, and any other id falls through the switch
        // with no effect.
        switch (view.getId()) {
            case R.id.tvLinQu:

                // Unlike the tvIngore case, this path does not call finish.
                UIHelper.showLinQuZhongZiZhengShuActivity(mContext);

                break;

            case R.id.tvIngore:
                finish();

                break;
        }
    }
}
