/*
 * Wires CommentInfoActivity's view fields to the views in its layout, and clears them again later.
 * bind creates an InnerUnbinder, and its constructor does every lookup at once. The returned
 * Unbinder keeps the target until unbind nulls all thirteen fields and drops its own reference, so
 * unbind can run only once per bind.
 */
package com.norralia.leifeng2.framework.message;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class CommentInfoActivity$$ViewBinder<T extends CommentInfoActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The finder and source decide where the views are looked up; this class only supplies the
        // ids, the field descriptions and the expected view classes.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Simple implementation of {@link Unbinder} that just nulls-out all the
     * view fields.
     */
    protected static class InnerUnbinder<T extends com.norralia.leifeng2.framework.message.CommentInfoActivity> implements Unbinder {
        /**
         * Set to null by unbind; a null here means the bindings were already cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Each lookup is required and casts the found view to the given class before assigning
            // it. The quoted description names the field when the lookup fails.
            target.imgHeader = finder.findRequiredViewAsType(source, R.id.imgHeader, "field 'imgHeader'", ImageView.class);
            target.tvNickName = finder.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
            target.imgLevel = finder.findRequiredViewAsType(source, R.id.imgLevel, "field 'imgLevel'", ImageView.class);
            target.tvLevel = finder.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
            target.tvTime = finder.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
            target.tvHuiFu = finder.findRequiredViewAsType(source, R.id.tvHuiFu, "field 'tvHuiFu'", TextView.class);
            target.llHeader = finder.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
            target.tvContent = finder.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
            target.tvNickName2 = finder.findRequiredViewAsType(source, R.id.tvNickName2, "field 'tvNickName2'", TextView.class);
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
            target.imageView = finder.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
            target.llContent = finder.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
            target.tvReplyContent = finder.findRequiredViewAsType(source, R.id.tvReplyContent, "field 'tvReplyContent'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second call to unbind ends here and throws, so the clearing is never repeated.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.imgHeader = null;
            target.tvNickName = null;
            target.imgLevel = null;
            target.tvLevel = null;
            target.tvTime = null;
            target.tvHuiFu = null;
            target.llHeader = null;
            target.tvContent = null;
            target.tvNickName2 = null;
            target.tvTitle = null;
            target.imageView = null;
            target.llContent = null;
            target.tvReplyContent = null;

            // Clearing the reference means this unbinder no longer holds on to the activity, and
            // it arms the null check above.
            this.target = null;
        }
    }
}
