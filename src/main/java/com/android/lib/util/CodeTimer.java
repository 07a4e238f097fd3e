/*
 * Wraps a 60-second CountDownTimer around a TextView. startTimer disables the view and starts
 * counting, and each one-second tick shows the remaining seconds. onFinish re-enables the view and
 * restores the text read when the CodeTimer was built.
 */
package com.android.lib.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的60秒倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复原来的文字
 */
public class CodeTimer {
    private static final long TOTAL = 60 * 1000;

    private final TextView codeTv;
    private final CharSequence originalText;
    private final CountDownTimer timer;

    public CodeTimer(TextView codeTv) {
        this.codeTv = codeTv;
        this.originalText = codeTv.getText();
        this.timer = new CountDownTimer(TOTAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 rounds up, so 59,400 ms left shows 60s rather than 59s.
                CodeTimer.this.codeTv.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                CodeTimer.this.codeTv.setEnabled(true);
                CodeTimer.this.codeTv.setText(originalText);
            }
        };
    }

    public void startTimer() {
        codeTv.setEnabled(false);
        // Cancelling first makes a second call restart the count from 60 seconds.
        timer.cancel();
        timer.start();
    }
}
