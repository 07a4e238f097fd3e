/*
 * Handles the splash advert response. With no advert or an empty URL it goes straight to the
 * splash's delayed jump. Otherwise it makes the splash image clickable and, one second later,
 * loads the advert image and schedules the jump. A tap cancels both pending tasks and opens the
 * main screen plus either a web page for http URLs or an article for other URLs, then finishes the
 * splash. Failure and error responses also call executeMainJump, so no outcome leaves the splash
 * waiting.
 */
package com.norralia.leifeng2.framework.login;

import android.text.TextUtils;

import com.android.lib.sdk.image.Imageloader;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.bean.home.SplashAdvertBean;
import com.norralia.leifeng2.util.helper.UIHelper;

class SplashAdvertCallback extends BeanCallback<SplashAdvertBean> {
    /**
     * Shared with the click handler and loadTask, which read its size, imgSplash and mainTask
     * directly.
     */
    final SplashActivity splashActivity;

    SplashAdvertCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    protected void _onSuccess(SplashAdvertBean splashAdvertBean) {
        //广告为空或链接地址为空，直接进行跳转
        if (splashAdvertBean == null || TextUtils.isEmpty(splashAdvertBean.getUrl())) {
            this.splashActivity.executeMainJump();
            return;
        }
        final Runnable loadTask = () -> {
            //加载启动图片
            Imageloader.load(this.splashActivity.mContext, splashAdvertBean.getMain_image(), this.splashActivity.imgSplash);

            this.splashActivity.executeMainJump();
        };
        //广告链接地址不为空，则绑定点击事件
        this.splashActivity.size = 2;
        this.splashActivity.imgSplash.setOnClickListener(view -> {
            // Both tasks are removed so the automatic jump cannot also fire after a tap; removing
            // a task that has already run does nothing.
            App.getMainHandler().removeCallbacks(loadTask);
            App.getMainHandler().removeCallbacks(this.splashActivity.mainTask);
            // Only the prefix is tested, so both http and https URLs take the web branch.
            if (String.valueOf(splashAdvertBean.getUrl()).startsWith("http")) {
                //启动首页
                UIHelper.showMainActivity(this.splashActivity);
                //进入h5页面
                UIHelper.executeH5Jump(this.splashActivity.mContext, splashAdvertBean.getName(), splashAdvertBean.getUrl());
            } else {
                try {
                    // A non-http URL must look like "x#42", which gives postId "42". Without '#',
                    // index 1 throws. A non-numeric cate_id also throws. The exception is caught
                    // after the main screen has been started.
                    //启动首页
                    UIHelper.showMainActivity(this.splashActivity);
                    String postId = String.valueOf(splashAdvertBean.getUrl()).split("#")[1];
                    //进入文章详情
                    UIHelper.showArticleInfoActivity(this.splashActivity.mContext, postId, splashAdvertBean.getName(), Integer.parseInt(splashAdvertBean.getCate_id()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Reached from both branches, including after a caught exception, so a tap always
            // closes the splash.
            this.splashActivity.finish();
        });


        // Image loading and the jump countdown both wait on this single one-second delay.
        App.getMainHandler().postDelayed(loadTask, 1000);
    }

    @Override
    protected void _onFail(String msg) {
        super._onFail(msg);
        // Falls back to the plain jump so a failed advert request still leaves the splash.
        this.splashActivity.executeMainJump();
    }

    @Override
    protected void _onError(Exception e) {
        super._onError(e);
        this.splashActivity.executeMainJump();
    }
}
