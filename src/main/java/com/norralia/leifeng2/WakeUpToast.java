/*
 * Runnable that, when run, shows a toast reading 唤醒 through the application context.
 */
package com.norralia.leifeng2;

import com.android.lib.ui.pic.imageupload.util.ToastUtil;

class WakeUpToast implements Runnable {
    final AddressCallback addressCallback;

    WakeUpToast(AddressCallback addressCallback) {
        this.addressCallback = addressCallback;
    }

    @Override
    public void run() {
        ToastUtil.showToast(App.getContext(), "唤醒");
    }
}
