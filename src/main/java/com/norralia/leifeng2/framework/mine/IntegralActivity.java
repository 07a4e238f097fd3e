/*
 * Shows the user's points screen using three requests run one after another, each started inside
 * the previous success callback. The first two fetch a title and body text explaining how points
 * are earned and used, and fill one title/body pair each. The last fetches the user's points, then
 * hides the mask view and shows the count and the user's avatar. If any request does not succeed,
 * the requests after it are never sent.
 */
package com.norralia.leifeng2.framework.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.sdk.image.Imageloader;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.home.IntegralBean;
import com.norralia.nation.net.RequestHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的积分
 */
public class IntegralActivity extends LeifengActivity {
    @BindView(R.id.imgBackground)
    ImageView imgBackground;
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
    @BindView(R.id.imgHeader)
    ImageView imgHeader;
    @BindView(R.id.tvJinfen)
    TextView tvJinfen;
    @BindView(R.id.tvJiFen)
    TextView tvJiFen;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tvTitle1)
    TextView tvTitle1;
    @BindView(R.id.tvTitle2)
    TextView tvTitle2;
    @BindView(R.id.maskView)
    View maskView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite, "积分");
        registBack();
        // Nesting each request in the previous _onSuccess keeps a strict order: how-to-earn, then
        // how-to-use, then the user's points.
        RequestHelper.explainHowIntegral(new BeanCallback<String>(this) {

            @Override
            protected void _onSuccess(String t) {
                try {
                    // A response that is not valid JSON throws JSONException, which is only
                    // logged; the next request below still runs.
                    JSONObject object = new JSONObject(t).optJSONObject("list");
                    tvTitle1.setText(object.optString("title"));
                    // Line breaks are stripped so the body reads as one run of text: "a\r\nb"
                    // becomes "ab".
                    textView1.setText(object.optString("value").replace("\n", "").replace("\r", ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Started after the parse attempt whether or not it succeeded.
                RequestHelper.explainUseIntegral(new BeanCallback<String>() {
                    @Override
                    protected void _onSuccess(String t) {
                        try {
                            JSONObject object = new JSONObject(t).optJSONObject("list");
                            tvTitle2.setText(object.optString("title"));
                            textView2.setText(object.optString("value").replace("\n", "").replace("\r", ""));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Uses the stored token; until this succeeds, the mask stays over the
                        // screen.
                        RequestHelper.userIntegral(App.getInstance().getToken(),
                                new BeanCallback<IntegralBean>() {
                                    @Override
                                    protected void _onSuccess(IntegralBean t) {
                                        // This is the only place the mask is hidden, so it
                                        // disappears only once all three requests have succeeded.
                                        maskView.setVisibility(View.GONE);
                                        // Concatenating with "" turns the count into text, so 120
                                        // shows as "120".
                                        tvJiFen.setText("" + t.getIntegral());
                                        Imageloader.loadCricleMine(mContext, App.getInstance().getUserInfoBean().getAvatar(), imgHeader);
                                    }
                                });
                    }
                });
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }
}
