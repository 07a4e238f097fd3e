/*
 * Lets subclasses override only the Animation.AnimationListener callbacks they need. It is
 * abstract, so it must be subclassed, although none of its methods is abstract.
 */
package com.android.lib.ui.iinterfaces;

import android.view.animation.Animation;

/**
 * Animation.AnimationListener的空实现，按需重写
 */
public abstract class MyAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
