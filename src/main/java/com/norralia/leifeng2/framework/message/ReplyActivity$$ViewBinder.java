/*
 * Binds ReplyActivity's view fields to views looked up by resource id, and clears them again
 * later. bind creates an InnerUnbinder whose constructor fills each field from the source through
 * the Finder. unbind nulls the same fields and then the held target, so the activity can be
 * released and a second unbind is caught.
 */
package com.norralia.leifeng2.framework.message;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class ReplyActivity$$ViewBinder<T extends ReplyActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ReplyActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required: findRequiredViewAsType fails when the id is absent or the
            // view is not of the given class, and the quoted text names the field in that failure.
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.rightIv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
            target.leftIv = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
            target.rightTv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
            target.leftTv = finder.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
            target.titleLt = finder.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
            // titleBarLine is typed as a plain View, so this lookup only checks that the view is
            // present and applies no cast.
            target.titleBarLine = finder.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
            target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
            target.editReply = finder.findRequiredViewAsType(source, R.id.editReply, "field 'editReply'", EditText.class);
        }

        @Override public void unbind() {
            T target = this.target;
            // The target reference doubles as the bound flag: null means unbind already ran, so a
            // second call throws instead of passing silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvTitle = null;
            target.rightIv = null;
            target.leftIv = null;
            target.rightTv = null;
            target.leftTv = null;
            target.titleLt = null;
            target.titleBarLine = null;
            target.top = null;
            target.editReply = null;

            // Dropping the target last keeps the activity from being held by this object and arms
            // the check above.
            this.target = null;
        }
    }
}
