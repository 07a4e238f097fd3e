package com.norralia.leifeng2.framework.home.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.JSONCallback;
import com.norralia.leifeng2.base.fragment.LeifengFragment;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.message.StatisticsBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import org.json.JSONObject;

public class MessageFragment extends LeifengFragment {

    @BindView(R.id.title_bar_line)
    View titleBarLine;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.tvUnSystem)
    TextView tvUnSystem;
    @BindView(R.id.tvUnPinLun)
    TextView tvUnPinLun;
    @BindView(R.id.tvUnDeal)
    TextView tvUnDeal;
    @BindView(R.id.tvDianZan)
    TextView tvDianZan;
    @BindView(R.id.tvFans)
    TextView tvFans;
    private int totalUnRead;

    @Override
    public void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 8) {
            totalUnRead = 0;
            checkHasUnReadMsg();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite, "消息");
        left_iv.setVisibility(View.GONE);
    }

    @OnClick(R.id.llXiTongXiaoXi)
    public void goSystemMessage(View view) {
        UIHelper.showSystemMessageActivity(mContext);
    }

    @OnClick(R.id.llPinLunXiaoXi)
    public void goCommentMessage(View view) {
        UIHelper.showCommentMessageActivity(mContext);
    }

    @OnClick(R.id.llDingDanXiaoXi)
    public void goDealMessage(View view) {
        UIHelper.showDealMessageActivity(mContext);
    }

    @OnClick(R.id.llDianZan)
    public void goZanMessage(View view) {
        UIHelper.showZanMessageActivity(mContext);
    }

    @OnClick(R.id.llFans)
    public void goFansMessage(View view) {
        UIHelper.showFansMessageActivity(mContext);
    }


    public void checkHasUnReadMsg(StatisticsBean bean) {
        if (!App.getInstance().isIsLogin()) {
            if (null != tvUnSystem) {
                tvUnSystem.setVisibility(View.GONE);
            }
            if (null != tvUnDeal) {
                tvUnDeal.setVisibility(View.GONE);
            }
            if (null != tvUnPinLun) {
                tvUnPinLun.setVisibility(View.GONE);
            }
            if (null != tvDianZan) {
                tvDianZan.setVisibility(View.GONE);
            }
            if (null != tvFans) {
                tvFans.setVisibility(View.GONE);
            }
        } else {
            if (tvUnSystem != null) {
                tvUnSystem.setVisibility(bean.getNew_system_count() == 0 ? View.GONE : View.VISIBLE);
            }
            if (tvUnDeal != null) {
                tvUnDeal.setVisibility(bean.getNew_order_count() == 0 ? View.GONE : View.VISIBLE);
            }
            if (tvDianZan != null) {
                tvDianZan.setVisibility(bean.getLast_article_zan_count() == 0 ? View.GONE : View.VISIBLE);
            }
            if (tvFans != null) {
                tvFans.setVisibility(bean.getLast_fans_count() == 0 ? View.GONE : View.VISIBLE);
            }
            if (tvUnPinLun != null) {
                tvUnPinLun.setVisibility((bean.getNew_comment_count() == 0 && bean.getLatest_belles_lettres_comment_count() == 0 && bean.getLatest_school_article_comment_count() == 0) ? View.GONE : View.VISIBLE);
            }

            if (tvUnSystem != null) {
                tvUnSystem.setText(String.valueOf(bean.getNew_system_count()));
            }
            if (tvUnDeal != null) {
                tvUnDeal.setText(String.valueOf(bean.getNew_order_count()));
            }
            if (tvDianZan != null) {
                tvDianZan.setText(String.valueOf(bean.getLast_article_zan_count()));
            }
            if (tvFans != null) {
                tvFans.setText(String.valueOf(bean.getLast_fans_count()));
            }
            if (tvUnPinLun != null) {
                tvUnPinLun.setText(String.valueOf(bean.getNew_comment_count() + bean.getLatest_belles_lettres_comment_count() + bean.getLatest_school_article_comment_count()));
            }
        }
    }

    private void checkHasUnReadMsg() {
        if (!App.getInstance().isIsLogin()) {
            if (null != tvUnSystem) {
                tvUnSystem.setVisibility(View.GONE);
            }
            if (null != tvUnDeal) {
                tvUnDeal.setVisibility(View.GONE);
            }
            if (null != tvUnPinLun) {
                tvUnPinLun.setVisibility(View.GONE);
            }
            if (null != tvFans) {
                tvFans.setVisibility(View.GONE);
            }
            if (null != tvDianZan) {
                tvDianZan.setVisibility(View.GONE);
            }
        } else {
            RequestHelper.getSystemCount(App.getInstance().getToken(), new JSONCallback() {
                @Override
                protected void _onSuccess(JSONObject json) {
                    int system_number = json.optInt("data");
                    setSystemCount(system_number);
                }
            });
            RequestHelper.getFansCount(App.getInstance().getToken(), new JSONCallback() {
                @Override
                protected void _onSuccess(JSONObject json) {
                    int fans_number = json.optInt("data");
                    setFansCount(fans_number);
                }
            });
            RequestHelper.getZanCount(App.getInstance().getToken(), new JSONCallback() {
                @Override
                protected void _onSuccess(JSONObject json) {
                    int zan_number = json.optInt("data");
                    setZanCount(zan_number);
                }
            });
            RequestHelper.getCommentCount(App.getInstance().getToken(), new JSONCallback() {
                @Override
                protected void _onSuccess(JSONObject json) {
                    int comment_number = json.optInt("data");
                    setCommentCount(comment_number);
                }
            });

        }
    }

    public void setFansCount(int count) {
        totalUnRead += count;
        if (tvFans != null) {
            tvFans.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            tvFans.setText(String.valueOf(count));
        }
    }

    public void setZanCount(int count) {
        totalUnRead += count;
        if (tvDianZan != null) {
            tvDianZan.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            tvDianZan.setText(String.valueOf(count));
        }
    }

    public void setSystemCount(int count) {
        totalUnRead += count;
        if (tvUnSystem != null) {
            tvUnSystem.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            tvUnSystem.setText(String.valueOf(count));
        }
    }

    public void setCommentCount(int count) {
        totalUnRead += count;
        if (tvUnPinLun != null) {
            tvUnPinLun.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            tvUnPinLun.setText(String.valueOf(count));
        }
    }

    public void setTotalUnRead(int totalUnRead) {
        this.totalUnRead = totalUnRead;
    }

    public int getTotalUnRead() {
        return totalUnRead;
    }
}
