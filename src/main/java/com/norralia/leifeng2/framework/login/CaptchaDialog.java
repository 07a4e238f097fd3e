/*
 * Shows a Captcha view inside a dialog. When the user passes it, the dialog asks the owning
 * LoginActivity to send the SMS verification code and then closes itself.
 */
package com.norralia.leifeng2.framework.login;

import android.content.Context;

import com.android.lib.ui.dialog.DialogViewHolder;
import com.android.lib.ui.dialog.XXDialog;
import com.luozm.captcha.Captcha;
import com.norralia.leifeng2.R;

class CaptchaDialog extends XXDialog {
        final LoginActivity activity;

        CaptchaDialog(LoginActivity activity, Context context, int themeResId, int layoutId) {
            super(context, themeResId, layoutId);
            this.activity = activity;
        }


        @Override
        public void convert(DialogViewHolder holder) {
            Captcha captcha = (Captcha) holder.getView(R.id.captCha);
            captcha.setBackgroundColor(0xffffffff);
            captcha.setCaptchaListener(new Captcha.CaptchaListener() {
                @Override
                public String onAccess(long time) {
                    // Calls sendVerifyCode before dismiss. That method checks the phone field
                    // again itself, so an invalid number stops the request there even though the
                    // dialog still closes.
                    activity.sendVerifyCode();
                    dismiss();
                    return "验证通过";
                }

                @Override
                public String onFailed(int failedCount) {
                    return "验证失败";
                }

                @Override
                public String onMaxFailed() {
                    return "可以走了";
                }
            });
        }
    }
