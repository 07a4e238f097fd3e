package com.norralia.leifeng2.framework.home.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ViewBinder<T> {


    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }


    protected static class InnerUnbinder<T extends MessageFragment> implements Unbinder {
        protected T target;

        private View systemMessageView;
        private View commentMessageView;
        private View dealMessageView;
        private View zanMessageView;
        private View fansMessageView;


        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.titleBarLine = finder.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
            target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
            target.tvUnSystem = finder.findRequiredViewAsType(source, R.id.tvUnSystem, "field 'tvUnSystem'", TextView.class);
            target.tvUnPinLun = finder.findRequiredViewAsType(source, R.id.tvUnPinLun, "field 'tvUnPinLun'", TextView.class);
            target.tvUnDeal = finder.findRequiredViewAsType(source, R.id.tvUnDeal, "field 'tvUnDeal'", TextView.class);
            target.tvDianZan = finder.findRequiredViewAsType(source, R.id.tvDianZan, "field 'tvDianZan'", TextView.class);
            target.tvFans = finder.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);

            systemMessageView = finder.findRequiredView(source, R.id.llXiTongXiaoXi, "method 'goSystemMessage'");
            systemMessageView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.goSystemMessage(view);
                }
            });
            commentMessageView = finder.findRequiredView(source, R.id.llPinLunXiaoXi, "method 'goCommentMessage'");
            commentMessageView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.goCommentMessage(view);
                }
            });
            dealMessageView = finder.findRequiredView(source, R.id.llDingDanXiaoXi, "method 'goDealMessage'");
            dealMessageView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.goDealMessage(view);
                }
            });
            zanMessageView = finder.findRequiredView(source, R.id.llDianZan, "method 'goZanMessage'");
            zanMessageView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.goZanMessage(view);
                }
            });
            fansMessageView = finder.findRequiredView(source, R.id.llFans, "method 'goFansMessage'");
            fansMessageView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.goFansMessage(view);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }


            target.titleBarLine = null;
            target.top = null;
            target.tvUnSystem = null;
            target.tvUnPinLun = null;
            target.tvUnDeal = null;
            target.tvDianZan = null;
            target.tvFans = null;

            systemMessageView.setOnClickListener(null);
            systemMessageView = null;
            commentMessageView.setOnClickListener(null);
            commentMessageView = null;
            dealMessageView.setOnClickListener(null);
            dealMessageView = null;
            zanMessageView.setOnClickListener(null);
            zanMessageView = null;
            fansMessageView.setOnClickListener(null);
            fansMessageView = null;


            this.target = null;
        }
    }
}
