/*
 * Builds and shows the app's dialogs: stock AlertDialog confirmations and pickers, plus
 * XXDialog-based popups and bottom sheets whose views are bound inside an anonymous
 * convert(DialogViewHolder) override. The AlertDialog helpers call show() before setDialogWidth,
 * so the width change is applied to a window that is already showing. Both showShareDialog
 * variants store their sheet in the static field dialog, and MyOnClickListener reads that field to
 * close the sheet after a platform tap. The creation-type sheet sends each tap through
 * doClickDialogItem, which checks the logged-in user's auth state before opening an editor screen.
 * The other factories either show their dialog at once or return it configured but not shown.
 */
package com.norralia.leifeng2.util.helper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lib.ui.dialog.DialogViewHolder;
import com.android.lib.ui.dialog.XXDialog;
import com.android.lib.util.ScreenUtils;
import com.android.lib.util.SpanUtils;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.bean.home.ArticleInfoBean;
import com.norralia.leifeng2.bean.home.GoodsInfoBean;
import com.norralia.leifeng2.framework.login.SplashActivity;
import com.norralia.leifeng2.ui.ChooseAlginDialog;
import com.norralia.leifeng2.ui.EditCommentsDialog;
import com.norralia.leifeng2.ui.GoodsAttrsDialog;
import com.norralia.leifeng2.ui.ReplyCommentsDialog;
import com.norralia.leifeng2.ui.ReplyListDialog;
import com.xinlan.imageeditlibrary.editimage.utils.DensityUtil;

import java.util.List;

public class DialogHelper {
    /**
     * Two-button confirmation whose buttons only close the dialog. Use the listener overload when
     * the caller needs to know which button was tapped.
     */
    public static void showDialog(Context context, String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton("取消", (dialog, which) -> {

                }).setPositiveButton("确定", (dialog, which) -> {

                });
        AlertDialog dialog = builder.create();
        dialog.show();
        // Runs after show() so the attributes land on the live window. On API 28 and above this
        // gives 95% of display width, e.g. a 1080 px display gives 1026 px.
        setDialogWidth(dialog);
    }

    /**
     * Same dialog as the plain overload, but the tapped button is reported to the listener. A null
     * listener turns both buttons into plain close buttons.
     */
    public static void showDialog(Context context, String title, String msg, OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton("取消", (dialog, which) -> {
                    if (onClickListener != null) {
                        onClickListener.onNegative();
                    }
                }).setPositiveButton("确定", (dialog, which) -> {
                    if (onClickListener != null) {
                        onClickListener.onPositive();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
        setDialogWidth(dialog);
    }


    /**
     * Changes the window only on Android 9 (API 28, P) and later; on older versions the dialog
     * keeps its theme width. The width is 95% of the default display width, truncated to int, e.g.
     * 1440 × 0.95 = 1368 px, and the window is centered.
     */
    public static void setDialogWidth(Dialog dialog) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            Window dialogWindow = dialog.getWindow();
            WindowManager m = (WindowManager) dialog.getContext().getSystemService(Context.WINDOW_SERVICE);
            Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

            layoutParams.width = (int) (d.getWidth() * 0.95);
            layoutParams.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(layoutParams);
        }

    }

    /**
     * Single-button notice. An empty or null btnMsg falls back to "确定", because TextUtils.isEmpty
     * treats both null and "" as empty.
     */
    public static void showDialogSingleBtn(Context context, String title, String msg, String btnMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(TextUtils.isEmpty(btnMsg) ? "确定" : btnMsg, (dialog, which) -> {
                });
        AlertDialog dialog = builder.create();
        dialog.show();
        setDialogWidth(dialog);
    }

    /**
     * Radio-list picker with index 0 pre-checked. Tapping any row, including the pre-checked one,
     * closes the dialog and reports that row's index.
     */
    public static void showListSingleDialog(Context context, List<String> list, OnSingleListener onSingleListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setSingleChoiceItems(list.toArray(new String[list.size()]), 0, (dialog, which) -> {
                    // The dialog is dismissed and cancelled before the listener runs. This lets
                    // the callback open another dialog without this one still in front.
                    dialog.dismiss();
                    dialog.cancel();
                    if (onSingleListener != null) {
                        onSingleListener.onSingleClick(which);
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
        setDialogWidth(dialog);
    }

    /**
     * Same picker as showListSingleDialog, but it is returned without being shown and without
     * setDialogWidth. The caller chooses when to show it and how wide it is.
     */
    public static AlertDialog createListSingleDialog(Context context, List<String> list, OnSingleListener onSingleListener) {
        return new AlertDialog.Builder(context)
                .setSingleChoiceItems(list.toArray(new String[list.size()]), 0, (dialog, which) -> {
                    dialog.dismiss();
                    dialog.cancel();
                    if (onSingleListener != null) {
                        onSingleListener.onSingleClick(which);
                    }
                }).create();
    }


    /**
     * Callback for the list pickers. pos is the zero-based index into the list that was passed in.
     */
    public interface OnSingleListener {
        void onSingleClick(int pos);
    }

    public OnSingleListener onSingleListener;

    public void setOnSingleListener(OnSingleListener onSingleListener) {
        this.onSingleListener = onSingleListener;
    }

    /**
     * Callback for the two-button showDialog overload: onPositive fires for "确定" and onNegative
     * for "取消".
     */
    public interface OnClickListener {
        void onPositive();

        void onNegative();
    }


    /**
     * Holds the current share sheet. Both showShareDialog variants overwrite it, and
     * MyOnClickListener and the dialog_share close button cancel it and set it back to null.
     */
    private static XXDialog dialog;

    /**
     * Click handler put on each platform icon of a share sheet. It maps the clicked view's id to
     * one callback, then reveals the optional view and closes the sheet held in the static field.
     */
    public static class MyOnClickListener implements View.OnClickListener {
        private OnClickPlatformListener onClickPlatformListener;
        private View view;

        public MyOnClickListener(OnClickPlatformListener onClickPlatformListener, View view) {
            this.onClickPlatformListener = onClickPlatformListener;
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            // The clicked view's id picks the callback. An id not listed here gets no callback but
            // still goes through the reveal and close steps below.
            switch (v.getId()) {
                case R.id.imgQQ:
                    if (onClickPlatformListener != null) {
                        onClickPlatformListener.onClickQQ();
                    }
                    break;
                case R.id.imgQQZone:
                    if (onClickPlatformListener != null) {
                        onClickPlatformListener.onClickZone();
                    }
                    break;
                case R.id.imgWeiXin:
                    if (onClickPlatformListener != null) {
                        onClickPlatformListener.onClickWeiXin();
                    }
                    break;
                case R.id.imgWeiXinCircle:
                    if (onClickPlatformListener != null) {
                        onClickPlatformListener.onClickFriend();
                    }
                    break;
                case R.id.imgWeiBo:
                    if (onClickPlatformListener != null) {
                        onClickPlatformListener.onClickWeiBo();
                    }
                    break;
                case R.id.imgCollect:
                    if (onClickPlatformListener != null) {
                        onClickPlatformListener.onClickCollect();

                    }
                    break;
                case R.id.imgJubao:
                    if (onClickPlatformListener != null) {
                        onClickPlatformListener.onClickJuBao();
                    }
                    break;
                case R.id.imgCopy:
                    if (onClickPlatformListener != null) {
                        onClickPlatformListener.onClickCopy();
                    }
            }
            // The stored view is made visible on every tap. The dialog_share2 overload passes its
            // loadingView here; the two-argument overload passes null, so nothing is revealed.
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            // Closes through the static field rather than through the view's own dialog, then
            // clears the field so the next share sheet is stored fresh.
            dialog.dismiss();

            dialog.cancelDialog();
            dialog = null;
        }
    }


    /**
     * Share sheet with no view to reveal; delegates to the four-argument overload with view set to
     * null.
     */
    public static void showShareDialog(Context context, int is_collect, OnClickPlatformListener onClickPlatformListener) {
        showShareDialog(context, null, is_collect, onClickPlatformListener);

    }

    /**
     * Builds the full share sheet from dialog_share, full width and anchored at the bottom, and
     * stores it in the static field as it is shown. Each of the eight platform icons gets its own
     * MyOnClickListener instance. is_collect decides which collect icon is drawn.
     */
    public static void showShareDialog(Context context, View view, int is_collect, OnClickPlatformListener onClickPlatformListener) {
        dialog = new XXDialog(context, R.layout.dialog_share) {
            @Override
            public void convert(DialogViewHolder holder) {

                holder.getView(R.id.imgQQ).setOnClickListener(new MyOnClickListener(onClickPlatformListener, view));

                holder.getView(R.id.imgQQZone).setOnClickListener(new MyOnClickListener(onClickPlatformListener, view));

                holder.getView(R.id.imgWeiXin).setOnClickListener(new MyOnClickListener(onClickPlatformListener, view));

                holder.getView(R.id.imgWeiXinCircle).setOnClickListener(new MyOnClickListener(onClickPlatformListener, view));

                holder.getView(R.id.imgWeiBo).setOnClickListener(new MyOnClickListener(onClickPlatformListener, view));

                holder.getView(R.id.imgCollect).setOnClickListener(new MyOnClickListener(onClickPlatformListener, view));

                holder.getView(R.id.imgCopy).setOnClickListener(new MyOnClickListener(onClickPlatformListener, view));

                holder.getView(R.id.imgJubao).setOnClickListener(new MyOnClickListener(onClickPlatformListener, view));

                // Inside convert, this is the anonymous XXDialog. It is captured so the close
                // lambda can dismiss the sheet itself.
                XXDialog finalDialog = this;
                holder.getView(R.id.imgClose).setOnClickListener(v -> {
                    finalDialog.dismiss();
                    // The close button also cancels and clears the static reference, the same
                    // steps MyOnClickListener takes after a platform tap.
                    DialogHelper.dialog.cancelDialog();
                    DialogHelper.dialog = null;
                });

                ImageView iv_collect = (ImageView) holder.getView(R.id.imgCollect);

                // Only exactly 0 selects the shoucang drawable. Any other value, e.g. 1 or -1,
                // selects shoucang2.
                if (is_collect == 0) {
                    iv_collect.setImageDrawable(context.getResources().getDrawable(R.drawable.shoucang));
                } else {
                    iv_collect.setImageDrawable(context.getResources().getDrawable(R.drawable.shoucang2));
                }

            }
        }.fullWidth().fromBottom().showDialog();
    }

    /**
     * Share-sheet callbacks, one for each icon id handled in MyOnClickListener. Each callback runs
     * before the sheet is dismissed.
     */
    public interface OnClickPlatformListener {
        void onClickQQ();

        void onClickZone();

        void onClickWeiXin();

        void onClickFriend();

        void onClickWeiBo();

        void onClickCollect();

        void onClickJuBao();

        void onClickCopy();

    }

    /**
     * Tip popup whose width is the screen width minus 60 dp, with height -2 (wrap content). For
     * example, a 1080 px screen at density 3 gives 1080 − 180 = 900 px. Empty or null content
     * leaves the layout's own text in place.
     */
    public static void showSchoolCodeTip(Context context, String content) {
        new XXDialog(context, R.layout.dialog_school_code_tip) {
            @Override
            public void convert(DialogViewHolder holder) {
                if (!TextUtils.isEmpty(content)) {
                    holder.setText(R.id.tvContent, content);
                }
            }
        }.setWidthAndHeight(ScreenUtils.getScreenWidth(context) - DensityUtil.dip2px(context, 60), -2)
                .backgroundLight(0.3)
                .showDialog();
    }

    /**
     * Returns the attributes sheet without showing it, full width from the bottom. Its height is
     * three quarters of screen height, divided before multiplying: 1920 / 4 * 3 = 1440, and 1921
     * also gives 1440 because / 4 truncates first.
     */
    public static GoodsAttrsDialog createGoodsAttrsDialog(Context context, GoodsInfoBean goodsInfoBean) {
        GoodsAttrsDialog goodsAttrsDialog = new GoodsAttrsDialog(context, goodsInfoBean);
        goodsAttrsDialog.setWidthAndHeight(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context) / 4 * 3).fullWidth().fromBottom();
        return goodsAttrsDialog;
    }

    /**
     * Comment input sheet, full screen width, 50 dp tall, bottom-anchored and built with the
     * inputDialog style. It is returned without being shown, and type is passed straight to
     * EditCommentsDialog.
     */
    public static EditCommentsDialog createEditCommentsDialog(Context context, ArticleInfoBean infoBean, int type) {
        EditCommentsDialog editCommentsDialog = new EditCommentsDialog(context, infoBean,R.style.inputDialog,type);
        editCommentsDialog.setWidthAndHeight(ScreenUtils.getScreenWidth(context), DensityUtil.dip2px(context, 50))
                .fullWidth()
                .fromBottom()
                .backgroundLight(0.3);
        return editCommentsDialog;
    }

    /**
     * Reply input sheet sized like the comment editor. commentUser and labelId are passed through
     * to ReplyCommentsDialog.
     */
    public static ReplyCommentsDialog createReplyCommentsDialog(Context context, String commentUser, String labelId) {
        ReplyCommentsDialog replyCommentsDialog = new ReplyCommentsDialog(context, commentUser, R.style.inputDialog,labelId);
        replyCommentsDialog.setWidthAndHeight(ScreenUtils.getScreenWidth(context), DensityUtil.dip2px(context, 50))
                .fullWidth()
                .fromBottom()
                .backgroundLight(0.3);
        return replyCommentsDialog;
    }

    /**
     * Reply list sheet almost as tall as the screen: getScreenHeight2 minus 50 dp, e.g. 2000 − 150
     * = 1850 px at density 3. Returned without being shown.
     */
    public static ReplyListDialog createReplyListDialog(Context context, String commentId, String title) {
        ReplyListDialog replyListDialog = new ReplyListDialog(context, commentId, title);
        replyListDialog.setWidthAndHeight(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight2(context) - DensityUtil.dip2px(context, 50))
                .fullWidth()
                .fromBottom()
                .backgroundLight(0.3);
        return replyListDialog;
    }

    /**
     * Builds the certification tip without showing it; the caller must call showDialog. It is 280
     * dp wide and wraps its content in height, and tvOk only dismisses.
     */
    public static XXDialog showCertificationTipsDialog(Context context) {
        XXDialog dialog = new XXDialog(context, R.layout.dialog_certification) {
            @Override
            public void convert(DialogViewHolder holder) {
                XXDialog finalDialog = this;
                holder.setOnClick(R.id.tvOk, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finalDialog.dismiss();
                    }
                });
            }
        };
        dialog.setWidthAndHeight(DensityUtil.dip2px(context, 280), ViewGroup.LayoutParams.WRAP_CONTENT)
                .backgroundLight(0.3);
        return dialog;
    }

    /**
     * Smaller share sheet from dialog_share2 with five platform icons. Platform taps close it
     * through MyOnClickListener and the static field. The close button dismisses only this dialog
     * and leaves the static field set.
     */
    public static void showShareDialog(Context context, View loadingView, OnClickPlatformListener onClickPlatformListener) {
        dialog = new XXDialog(context, R.layout.dialog_share2) {
            @Override
            public void convert(DialogViewHolder holder) {

                holder.getView(R.id.imgQQ).setOnClickListener(new MyOnClickListener(onClickPlatformListener, loadingView));

                holder.getView(R.id.imgQQZone).setOnClickListener(new MyOnClickListener(onClickPlatformListener, loadingView));

                holder.getView(R.id.imgWeiXin).setOnClickListener(new MyOnClickListener(onClickPlatformListener, loadingView));

                holder.getView(R.id.imgWeiXinCircle).setOnClickListener(new MyOnClickListener(onClickPlatformListener, loadingView));

                holder.getView(R.id.imgWeiBo).setOnClickListener(new MyOnClickListener(onClickPlatformListener, loadingView));


                XXDialog finalDialog = this;
                holder.setOnClick(R.id.imgClose, v -> finalDialog.dismiss());

            }
        }.fullWidth().fromBottom().showDialog();
    }

    /**
     * Returns the sort dialog set to full width from the bottom, not yet shown.
     */
    public static ChooseAlginDialog showChooseAlignDialog(Context context) {
        ChooseAlginDialog dialog = new ChooseAlginDialog(context, R.layout.dialog_sort);
        dialog.fullWidth().fromBottom();
        return dialog;
    }

    /**
     * Plain item list without radio buttons, returned without being shown and without a width
     * change. A tap closes the dialog and reports the index.
     */
    public static Dialog showListItemDialog(Context context, List<String> list, OnSingleListener onSingleListener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setItems(list.toArray(new String[list.size()]), (dialog, which) -> {
                    dialog.dismiss();
                    dialog.cancel();
                    if (onSingleListener != null) {
                        onSingleListener.onSingleClick(which);
                    }
                });
        return builder.create();
    }

    /**
     * Bottom sheet with four creation entries and a close button. Every entry goes through
     * doClickDialogItem with this sheet, so the sheet is closed only when navigation goes ahead.
     */
    public static void showChooseTypeDialog(Context context) {
        XXDialog dialog = new XXDialog(context, R.layout.dialog_choose_type) {
            @Override
            public void convert(DialogViewHolder holder) {
                XXDialog finalDialog = this;
                holder.setOnClick(R.id.imgRenWuGuShi, v -> doClickDialogItem(context, v, finalDialog))
                        .setOnClick(R.id.imgMuBan, v -> doClickDialogItem(context, v, finalDialog))
                        .setOnClick(R.id.imgHuiHua, v -> doClickDialogItem(context, v, finalDialog))
                        .setOnClick(R.id.imgTuWen, v -> doClickDialogItem(context, v, finalDialog))
                        .setOnClick(R.id.imgClose, v -> finalDialog.dismiss());
            }
        };
        dialog.backgroundLight(0.4f).fullWidth().fromBottom().showDialog();
    }

    /**
     * Gate, then navigate. For every entry except imgTuWen the user's is_auth decides: 2 shows the
     * pending-review popup, any other value except 1 shows the identity-auth prompt, and in both
     * cases the sheet stays open. Only is_auth == 1, or the imgTuWen entry whatever is_auth is,
     * dismisses the sheet and opens an editor.
     */
    private static void doClickDialogItem(Context context, View view, XXDialog dialog) {
        if (view.getId() != R.id.imgTuWen) {
            // The 2 check must come first. A value of 2 also fails the != 1 test, so reversing the
            // checks would send pending users to the auth prompt.
            if (App.getInstance().getUserInfoBean().getIs_auth() == 2) {
                showAuthingDialog(context, "中国精神我辈扬火炬手认证审核中");
                return;
            }
            if (App.getInstance().getUserInfoBean().getIs_auth() != 1) {
                showIdentityAuthDialog(context);
                return;
            }

        }
        if (dialog != null) {
            dialog.dismiss();
        }
        // Three entries pass cate_id as a string ("2", "1" or "5") to the same picture-text
        // editor. imgMuBan opens a different screen and leaves the bundle unused.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.imgRenWuGuShi:
                bundle.putString("cate_id", String.valueOf(2));
                UIHelper.showEditPicTextActivity(context, bundle);
                break;
            case R.id.imgMuBan:
                UIHelper.showEditReleaseActivity(context);
                break;
            case R.id.imgHuiHua:
                bundle.putString("cate_id", String.valueOf(1));
                UIHelper.showEditPicTextActivity(context, bundle);
                break;
            case R.id.imgTuWen:
                bundle.putString("cate_id", String.valueOf(5));
                UIHelper.showEditPicTextActivity(context, bundle);
                break;
        }
    }


    /**
     * Width is a fixed fraction of screen width, and height is a fixed ratio of that width. For
     * example, a 1080 px screen gives (int)(1080 × 0.7786667) = 840 and a height of (int)(840 ×
     * 1.3219178) = 1110. tvNext only closes; tvAuth closes and opens the certification application
     * screen.
     */
    public static void showIdentityAuthDialog(Context context) {
        int width = (int) (ScreenUtils.getScreenWidth(context) * 0.7786667f);
        new XXDialog(context, R.layout.dialog_identity_auth) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView tvTop = (TextView) holder.getView(R.id.tvTop);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTop.getLayoutParams();

                tvTop.setLayoutParams(layoutParams);
                holder.setOnClick(R.id.tvNext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismiss() here belongs to the enclosing anonymous XXDialog and is
                        // reached from the inner OnClickListener.
                        dismiss();
                    }
                }).setOnClick(R.id.tvAuth, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        UIHelper.showApplyCertificationActivity(context);

                    }
                });
            }
        }.backgroundLight(0.5)
                .setWidthAndHeight(width, (int) (width * 1.3219178f))
                .showDialog();
    }

    /**
     * Pending-review popup with the same width rule and a height ratio of 1.2260274, so 840 px
     * wide gives 1029 px tall. cateMsg replaces tvTop's text, and the single button only
     * dismisses.
     */
    public static void showAuthingDialog(Context context, String cateMsg) {
        int width = (int) (ScreenUtils.getScreenWidth(context) * 0.7786667f);
        new XXDialog(context, R.layout.dialog_auth_ing) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView tvTop = (TextView) holder.getView(R.id.tvTop);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTop.getLayoutParams();

                tvTop.setLayoutParams(layoutParams);
                tvTop.setText(cateMsg);
                holder.setOnClick(R.id.tvAuth, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }.backgroundLight(0.4f)
                .setWidthAndHeight(width, (int) (width * 1.2260274f))
                .showDialog();
    }

    /**
     * Height is computed first so tvTop's top margin can be derived from it: 1029 × 0.54469275
     * gives 560 px. setCancelAble(false) is set, leaving tvAuth as the way out; it dismisses and
     * then calls onCancelListener with no null check, so callers must pass a listener.
     */
    public static void showAuthingDialog2(Context context, String cateMsg, View.OnClickListener onCancelListener) {
        int width = (int) (ScreenUtils.getScreenWidth(context) * 0.7786667f);
        int height = (int) (width * 1.2260274f);
        new XXDialog(context, R.layout.dialog_auth_ing) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView tvTop = (TextView) holder.getView(R.id.tvTop);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTop.getLayoutParams();
                layoutParams.topMargin = (int) (height * 0.54469275f);
                tvTop.setLayoutParams(layoutParams);
                tvTop.setText(cateMsg);
                holder.setOnClick(R.id.tvAuth, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        onCancelListener.onClick(v);
                    }
                });
            }
        }.backgroundLight(0.4f)
                .setCancelAble(false)
                .setWidthAndHeight(width, height)
                .showDialog();
    }

    /**
     * First-run consent popup, returned without being shown, 280 dp wide and built with
     * setCancelAble(false). The text mixes grey body segments with two orange tappable titles that
     * open in-app web pages. tvOK1 runs the optional listener and then dismisses; tvClose
     * dismisses and finishes SplashActivity.
     */
    public static XXDialog showFirstInstallDialog(Context context, View.OnClickListener onClickListener) {
        XXDialog dialog = new XXDialog(context, R.layout.dialog_first_install_tip) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView tvTitle = (TextView) holder.getView(R.id.tvTitle);
                tvTitle.setText(new SpanUtils(context)
                        .append("请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于:为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n你可阅读")
                        .setForegroundColor(Color.parseColor("#666666"))
                        .append("《服务协议》")
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(@NonNull View widget) { //设置文字的点击事件
                                UIHelper.showWebBrowser(context, "服务协议", "https://api.example/leifengh5/user-agreement.html", false);
                            }
                        }).setForegroundColor(Color.parseColor("#FE4F2B"))
                        .append("和")
                        .setForegroundColor(Color.parseColor("#666666"))
                        .append("《隐私政策》")
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(@NonNull View widget) { //设置文字的点击事件
                                UIHelper.showWebBrowser(context, "隐私政策", "https://api.example/leifengh5/privacy-policy.html", false);
                            }
                        }).setForegroundColor(Color.parseColor("#FE4F2B"))
                        .append("了解详细信息。如你同意，请点击“同意”开始接受我们的服务。")
                        .setForegroundColor(Color.parseColor("#666666"))
                        .create()
                );
                // Without LinkMovementMethod, the ClickableSpans would be drawn but would not
                // receive taps.
                tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
                holder.setOnClick(R.id.tvOK1, v -> {
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                    // The listener runs before dismiss, so it runs while the dialog is still
                    // showing.
                    this.dismiss();
                }).setOnClick(R.id.tvClose, v -> {
                    dismiss();
                    // Declining the terms closes the splash screen through the App's activity
                    // tracking.
                    App.getInstance().finishActivity(SplashActivity.class);

                });
            }
        };
        dialog.setWidthAndHeight(DensityUtil.dip2px(context, 280), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .backgroundLight(0.3);
        return dialog;
    }

    /**
     * Practice notice with fixed text, returned without being shown and built with
     * setCancelAble(false). tvOK1 only dismisses; tvClose dismisses and finishes SplashActivity.
     */
    public static XXDialog showJoinPracticeDialog(Context context) {
        XXDialog dialog = new XXDialog(context, R.layout.dialog_join_practice) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView tvTitle = (TextView) holder.getView(R.id.tvTitle);
                tvTitle.setText("你已经参加实践活动，组委会正在评定，请耐心等候关注评定结果。");
                tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
                holder.setOnClick(R.id.tvOK1, v -> {
                    this.dismiss();
                }).setOnClick(R.id.tvClose, v -> {
                    dismiss();
                    App.getInstance().finishActivity(SplashActivity.class);

                });
            }
        };
        dialog.setWidthAndHeight(DensityUtil.dip2px(context, 280), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .backgroundLight(0.3);
        return dialog;
    }


    /**
     * Success notice in which both buttons dismiss and then call onClickListener, so the caller
     * reacts the same way to either one. The listener is called without a null check and must be
     * non-null.
     */
    public static XXDialog showJoinPracticeSuccessDialog(Context context, View.OnClickListener onClickListener) {
        XXDialog dialog = new XXDialog(context, R.layout.dialog_join_practice_success) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView tvTitle = (TextView) holder.getView(R.id.tvTitle);
                tvTitle.setText("　　感谢你积极参加此次活动，平台方将与活动主办方对你的社会实践进行评定（正常三天内完成评定），在此次活动中，表现优异者，可在线申领证书。" +
                        "我们鼓励大家重视线下的社会实践活动，从而增加自我的社会责任感、创新精神和实践能力。");
                tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
                holder.setOnClick(R.id.tvOK1, v -> {
                    this.dismiss();
                    onClickListener.onClick(v);
                }).setOnClick(R.id.tvClose, v -> {
                    dismiss();
                    onClickListener.onClick(v);
                });
            }
        };
        dialog.setWidthAndHeight(DensityUtil.dip2px(context, 280), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .backgroundLight(0.3);
        return dialog;
    }


    /**
     * Bottom sheet shown at once. tvUpdate calls the optional listener and then dismisses;
     * tvCancel only dismisses.
     */
    public static void showUpdateTopBgDialog(Context context, View.OnClickListener onClickListener) {
        new XXDialog(context, R.layout.dialog_update_top_bg) {
            @Override
            public void convert(DialogViewHolder holder) {
                XXDialog finalDialog = this;
                holder.setOnClick(R.id.tvUpdate, v -> {
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                    finalDialog.dismiss();
                });
                holder.setOnClick(R.id.tvCancel, v -> {
                    finalDialog.dismiss();
                });
            }
        }.backgroundLight(0.4f)
                .fullWidth()
                .fromBottom()
                .showDialog();
    }
}
