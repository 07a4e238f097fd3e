/*
 * Settings screen that shows whether the account is linked to QQ and WeChat, lets the user link or
 * unlink each, clears caches, checks for updates, opens the phone, password and about pages, and
 * logs out. Link state is read from the app's user info at start. After that it lives only in the
 * text of tvBindQQ and tvBindWeiXin, which the click handlers compare with "已关联" to choose between
 * binding and unbinding. Binding asks UMShareAPI for the platform user; authListener.onComplete
 * sends its uid to the server, and the success callback updates the label. Unbinding is a server
 * call followed by the same label update. mShareAPI is created in initViewsAndEvents and released
 * in onDestroy.
 */
package com.norralia.leifeng2.framework.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.sdk.ioc.annotation.MyOnClick;
import com.android.lib.util.GlideCacheUtil;
import com.android.lib.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.jpush.JPushUtil;
import com.norralia.leifeng2.util.UpdateVersionUtils;
import com.norralia.leifeng2.util.helper.DialogHelper;
import com.norralia.leifeng2.util.helper.EventBusHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.io.File;
import java.util.Map;

public class SettingActivity extends LeifengActivity {
    /**
     * The views below are assigned by SettingActivity$$ViewBinder and must keep the same names and
     * types as the assignments there.
     */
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
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.llEdit)
    LinearLayout llEdit;
    @BindView(R.id.llBindPhone)
    LinearLayout llBindPhone;
    @BindView(R.id.llChangePassword)
    LinearLayout llChangePassword;
    @BindView(R.id.tvBindWeiXin)
    TextView tvBindWeiXin;
    @BindView(R.id.llBindWeiXin)
    LinearLayout llBindWeiXin;
    @BindView(R.id.tvBindQQ)
    TextView tvBindQQ;
    @BindView(R.id.llBindQQ)
    LinearLayout llBindQQ;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.llUpdate)
    LinearLayout llUpdate;
    @BindView(R.id.llAboutUs)
    LinearLayout llAboutUs;
    @BindView(R.id.tvLoginOut)
    TextView tvLoginOut;
    /**
     * mShareAPI stays null until initViewsAndEvents runs; bindQQ and bindWechat dereference it,
     * and onDestroy calls release on it and then nulls it.
     */
    private UMShareAPI mShareAPI = null;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite, "系统设置");

        mShareAPI = UMShareAPI.get(mContext);

        // With no user info the two labels keep their layout text. Otherwise a value of 1 shows
        // "已关联", and any other value, such as 0 or 2, shows "未关联".
        if (App.getInstance().getUserInfoBean() != null) {
            tvBindQQ.setText(App.getInstance().getUserInfoBean().getQq() == 1 ? "已关联" : "未关联");
            tvBindWeiXin.setText(App.getInstance().getUserInfoBean().getWechat() == 1 ? "已关联" : "未关联");
        }


    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @MyOnClick(R.id.llAboutUs)
    public void goAboutUs(View view) {
        UIHelper.showAboutUsActivity(mContext);
    }

    @MyOnClick(R.id.tvLoginOut)
    public void loginOut(View view) {
        DialogHelper.showDialog(mContext, "提示", "确定退出登录么?", new DialogHelper.OnClickListener() {
            @Override
            public void onPositive() {
                // Local login state is cleared first, then push is unbound, then the logout event
                // is posted, and only after that is the screen closed.
                App.getInstance().loginOut();
                JPushUtil.unBind();
                EventBusHelper.postLoginOutMsg();
                SettingActivity.this.finish();
            }

            @Override
            public void onNegative() {

            }
        });
    }

    @MyOnClick(R.id.llChangePassword)
    public void changePassword(View view) {
        Bundle bundle = new Bundle();
        // An empty Bundle is passed, so the password page receives no extras from here.
        UIHelper.showForgetPasswordActivity(mContext, bundle);
    }

    @MyOnClick(R.id.llUpdate)
    public void getLastVersion(View view) {
        // The update check is given this activity itself rather than mContext.
        UpdateVersionUtils.checkUpdate2(this);
    }

    @MyOnClick(R.id.llEdit)
    public void clearCache(View view) {
        DialogHelper.showDialog(mContext, "提示", "确认清除缓存么?", new DialogHelper.OnClickListener() {
            @Override
            public void onPositive() {
                // Only the file "address.json" in the app cache dir is removed here. The Glide
                // image cache is always cleared.
                File cacheFile = new File(getCacheDir(), "address.json");
                // The Glide image cache is cleared before the file check, so it is emptied even
                // when address.json does not exist.
                GlideCacheUtil.getInstance().clearImageAllCache(mContext);
                if (cacheFile.exists()) {
                    cacheFile.delete();
                }
                // The completion message appears whether or not the file existed.
                tip("清理完成");
            }

            @Override
            public void onNegative() {

            }
        });
    }

    @MyOnClick(R.id.llBindQQ)
    public void bindQQ(View view) {
        // The choice rests on the trimmed label text. Any text other than "已关联", including the
        // layout default when no user info was present, starts a bind.
        if (!tvBindQQ.getText().toString().trim().equals("已关联")) {
            bindQQ();
        } else {
            DialogHelper.showDialog(mContext, "提示", "确定解绑QQ么？", new DialogHelper.OnClickListener() {
                @Override
                public void onPositive() {
                    unBindQQ();
                }

                @Override
                public void onNegative() {

                }
            });
        }
    }

    @MyOnClick(R.id.llBindWeiXin)
    public void bindWeiXin(View view) {
        if (!tvBindWeiXin.getText().toString().trim().equals("已关联")) {
            bindWechat();
        } else {
            DialogHelper.showDialog(mContext, "提示", "确定解绑微信么？", new DialogHelper.OnClickListener() {
                @Override
                public void onPositive() {
                    unbindWechat();
                }

                @Override
                public void onNegative() {

                }
            });
        }
    }

    @MyOnClick(R.id.llBindPhone)
    public void bindPhone(View view) {
        UIHelper.showChangePhoneActivity(mContext);
    }


    /**
     * 绑定QQ
     */
    private void bindQQ() {
        // If the QQ client is not installed, a message is shown and no authorization is started.
        if (!mShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
            tip(getResources().getString(R.string.no_install_qq));
            return;
        }
        // The result arrives later on authListener, which is shared with WeChat; onComplete tells
        // the two apart by platform.
        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
    }

    /**
     * 解绑QQ
     */
    private void unBindQQ() {
        // Only _onSuccess is overridden, so the label changes to "未关联" only after the server
        // reports success.
        RequestHelper.unbindQQ(App.getInstance().getToken(), new BeanCallback(this) {
            @Override
            protected void _onSuccess(Object data) {
                ToastUtils.toast(SettingActivity.this.mContext, "QQ解绑成功");
                tvBindQQ.setText("未关联");
            }
        });
    }

    /**
     * 绑定微信
     */
    private void bindWechat() {
        if (!mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            tip(getResources().getString(R.string.no_install_wx));
            return;
        }
        // WeChat follows the same install check and authListener path as bindQQ.
        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * 解绑微信
     */
    private void unbindWechat() {
        RequestHelper.unbindWechat(App.getInstance().getToken(), new BeanCallback(this) {
            @Override
            protected void _onSuccess(Object data) {
                ToastUtils.toast(SettingActivity.this.mContext, "微信解绑成功");
                tvBindWeiXin.setText("未关联");
            }
        });
    }

    /**
     * onStart shows the progress dialog, and each of the other three callbacks hides it.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            showDialog();
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Any exception is printed and no bind request is sent. A missing "gender" key
            // counts as not "男". The dialog is already hidden by
            // then.
            try {
                hideDialog();
                String name = "";
                for (String key : data.keySet()) {
                    name += key + " : " + data.get(key) + "\n";
                }
                // Of the values read from data, only uid (as openId) and the app token are sent in
                // the bind requests below.
                String openId = data.get("uid");
                String nickName = data.get("screen_name");
                String icon = data.get("profile_image_url");
                String sex = data.get("gender");
                // Worked example: gender "男" gives "1", while "女" or an absent key (null) gives
                // "2".
                String user = "男".equals(sex) ? "1" : "2";
                // Any platform other than QQ is treated as WeChat; this class starts authorization
                // only for QQ and WEIXIN.
                if (platform == SHARE_MEDIA.QQ) {
                    RequestHelper.bindQQ(openId, App.getInstance().getToken(), new BeanCallback(SettingActivity.this) {
                        @Override
                        protected void _onSuccess(Object data) {
                            ToastUtils.toast(SettingActivity.this.mContext, "QQ绑定成功");
                            // The label becomes "已关联" only on server success, so a later tap on
                            // llBindQQ offers to unbind.
                            tvBindQQ.setText("已关联");
                        }
                    });
                } else {
                    RequestHelper.bindWechat(openId, App.getInstance().getToken(), new BeanCallback(SettingActivity.this) {
                        @Override
                        protected void _onSuccess(Object data) {
                            ToastUtils.toast(SettingActivity.this.mContext, "微信绑定成功");
                            tvBindWeiXin.setText("已关联");
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            hideDialog();
            // If the throwable has no message, "onError = null" is logged; no tip is shown to the
            // user.
            Logger.d("onError = " + t.getMessage());
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            hideDialog();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, mShareAPI is null, so any later call to bindQQ or bindWechat would throw.
        mShareAPI.release();
        mShareAPI = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI so the authorization started by getPlatformInfo
        // can finish and call authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
