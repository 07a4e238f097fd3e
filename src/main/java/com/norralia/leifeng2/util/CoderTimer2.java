/*
 * Runs a 30-second countdown on a TextView that acts as a resend button. startTimer disables the
 * view and posts a runnable that ticks once a second. Reaching zero or calling stopTimer enables
 * the view again and restores the prompt text, its colour and the count of 30.
 */
package com.norralia.leifeng2.util;

import android.graphics.Color;
import android.os.Handler;
import android.widget.TextView;

public class CoderTimer2 {

    private TextView codeTv;
    private Handler timerHandler;
    private Runnable timerRunnable;
    private int time = 30;

    public CoderTimer2(TextView codeTv) {
        this.codeTv = codeTv;
        initTimer();
    }

    private void initTimer() {
        // The Handler is created without a Looper argument, so it posts to the thread that builds
        // this object; that thread must have a Looper, normally the UI thread.
        timerHandler = new Handler();
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                time--;
                // Starting at 30, the ticks show 29, 28 down to 1, one second apart; the thirtieth
                // tick reaches 0 and resets instead of scheduling another tick.
                if (time == 0) {
                    timerHandler.removeCallbacks(timerRunnable);
                    codeTv.setEnabled(true);
                    time = 30;
                    codeTv.setText("获取验证码");
                    codeTv.setTextColor(Color.parseColor("#fa4756"));
                } else {
                    codeTv.setText(time + "s 重新获取");
                    codeTv.setTextColor(Color.parseColor("#323232"));
                    // schedule the next tick of the countdown
                    timerHandler.postDelayed(timerRunnable, 1000);
                }
            }
        };
    }

    public void startTimer() {
        codeTv.setEnabled(false);
        codeTv.setText(time + "s 秒后获取");
        codeTv.setTextColor(Color.parseColor("#323232"));
        // Removing any pending tick first keeps a repeated startTimer call from running two tick
        // chains at once.
        timerHandler.removeCallbacks(timerRunnable);
        timerHandler.postDelayed(timerRunnable, 1000);
    }

    public void stopTimer() {
        time = 30;
        codeTv.setEnabled(true);
        codeTv.setText("获取验证码");
        codeTv.setTextColor(Color.parseColor("#fa4756"));
        timerHandler.removeCallbacks(timerRunnable);
    }
}
