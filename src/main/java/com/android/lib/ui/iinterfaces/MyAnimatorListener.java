/*
 * Does the same as MyAnimationListener for property animators, with empty bodies for all four
 * Animator callbacks, including cancel.
 */
package com.android.lib.ui.iinterfaces;

import android.animation.Animator;

/**
 * Animator.AnimatorListener的空实现，按需重写
 */
public abstract class MyAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
