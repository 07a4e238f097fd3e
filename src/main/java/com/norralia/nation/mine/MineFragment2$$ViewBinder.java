/*
 * Connects a MineFragment2 instance to its inflated layout through ButterKnife. bind creates an
 * InnerUnbinder whose constructor looks up each view by resource id, stores views into the
 * fragment's fields and attaches click listeners that forward to the fragment's handlers. The
 * unbinder keeps its own reference to every view that got a listener, so unbind can detach those
 * listeners and clear the fragment's fields. Calls must come as bind then unbind, once each; a
 * second unbind throws.
 */
package com.norralia.nation.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.lib.ui.widget.CircleImageView;
import com.norralia.leifeng2.R;

/**
 * 我的
 */
public class MineFragment2$$ViewBinder<T extends MineFragment2> implements ViewBinder<T> {
    /**
     * All binding happens in the InnerUnbinder constructor, so the returned object is both the
     * result of binding and the handle used later to undo it.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new MineFragment2$$ViewBinder.InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target and the clickable views between bind and unbind; target also serves as the
     * flag saying whether the bindings are still live.
     */
    protected static class InnerUnbinder<T extends MineFragment2> implements Unbinder {
        /**
         * Set in the constructor and nulled at the end of unbind; unbind checks it for null to
         * reject a second call.
         */
        protected T target;
        /**
         * Each View field here keeps a view that received a click listener, including views the
         * fragment never stores in a field, such as the llGuanZhu and llSettings rows, so unbind
         * can still reach them.
         */
        private View llBackgroundView;
        private View imgHeaderView;
        private View tvCertificationView;
        private View tvEditView;
        private View imgBackgroundView;
        private View llGuanZhuView;
        private View llFenSiView;
        private View llDongTaiView;
        private View llMsgNoticeView;
        private View llCollectionView;
        private View llHistoryView;
        private View llSheHuiShiJianView;
        private View llRongYuJiFenView;
        private View llFeedbackView;
        private View llAddressView;
        private View llSettingsView;

        /**
         * findRequiredView and findRequiredViewAsType throw an exception naming the description
         * string when an id is absent from source, so every id listed here must be present in the
         * inflated view tree.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            target.ivZhuannshi = finder.findRequiredViewAsType(source, R.id.ivZhuannshi, "field 'ivZhuannshi'", ImageView.class);
            target.ivZhuannshi2 = finder.findRequiredViewAsType(source, R.id.ivZhuannshi2, "field 'ivZhuannshi2'", ImageView.class);
            // llBackground is both stored on the fragment and clickable, so the same view is kept
            // in two places: the fragment field, and llBackgroundView for removing the listener.
            View view = finder.findRequiredView(source, R.id.llBackground, "field 'llBackground' and method 'updateTopBg'");
            target.llBackground = view;
            this.llBackgroundView = view;
            // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
            // one is still being handled, so a quick double tap runs updateTopBg only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.updateTopBg(view);
                }
            });
            view = finder.findRequiredView(source, com.android.lib.R.id.imgHeader, "field 'imgHeader' and method 'goPersonInfo'");
            // For views typed more narrowly than View, findRequiredView is followed by castView,
            // which checks the type and reports the field description on a mismatch; the listener
            // goes on the uncast view.
            target.imgHeader = (CircleImageView) finder.castView(view, com.android.lib.R.id.imgHeader, "field 'imgHeader'");
            this.imgHeaderView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.goPersonInfo(view);
                }
            });
            target.tvAttention = finder.findRequiredViewAsType(source, R.id.tvAttention, "field 'tvAttention'", TextView.class);
            target.tvFans = finder.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
            target.tvNickName = finder.findRequiredViewAsType(source, com.android.lib.R.id.tvNickName, "field 'tvNickName'", TextView.class);
            view = finder.findRequiredView(source, R.id.tvCertification, "field 'tvCertification' and method 'goCertification'");
            target.tvCertification = (TextView) finder.castView(view, R.id.tvCertification, "field 'tvCertification'");
            this.tvCertificationView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.goCertification(view);
                }
            });
            // tvEdit and imgHeader both forward to goPersonInfo, so a tap on either opens the same
            // profile screen.
            view = finder.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'goPersonInfo'");
            target.tvEdit = (TextView) finder.castView(view, R.id.tvEdit, "field 'tvEdit'");
            this.tvEditView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.goPersonInfo(view);
                }
            });
            target.tvTime = finder.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
            // imgBackground and llBackground share updateTopBg, matching the two ids in that
            // method's @OnClick annotation.
            view = finder.findRequiredView(source, R.id.imgBackground, "field 'imgBackground' and method 'updateTopBg'");
            target.imgBackground = (ImageView) finder.castView(view, R.id.imgBackground, "field 'imgBackground'");
            this.imgBackgroundView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.updateTopBg(view);
                }
            });
            target.imgVip = finder.findRequiredViewAsType(source, R.id.imgVip, "field 'imgVip'", ImageView.class);
            // llTime and llIntroduce are plain View fields, so no cast is needed.
            target.llTime = finder.findRequiredView(source, R.id.llTime, "field 'llTime'");
            target.llIntroduce = finder.findRequiredView(source, R.id.llIntroduce, "field 'llIntroduce'");
            target.tvIntroduce = finder.findRequiredViewAsType(source, R.id.tvIntroduce, "field 'tvIntroduce'", TextView.class);
            // From here on the views are only made clickable; they are kept in this unbinder and
            // not on the fragment.
            view = finder.findRequiredView(source, R.id.llGuanZhu, "method 'guanZhu'");
            this.llGuanZhuView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.guanZhu(view);
                }
            });
            view = finder.findRequiredView(source, R.id.llFenSi, "method 'fensi'");
            this.llFenSiView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.fensi(view);
                }
            });
            // The remaining rows all forward to the single onClick handler, which tells them apart
            // by view id.
            view = finder.findRequiredView(source, R.id.llDongTai, "method 'onClick'");
            this.llDongTaiView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            // llMsgNotice reaches the same onClick, which clicks the host's bottom bar instead of
            // opening an activity.
            view = finder.findRequiredView(source, R.id.llMsgNotice, "method 'onClick'");
            this.llMsgNoticeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            view = finder.findRequiredView(source, R.id.llCollection, "method 'onClick'");
            this.llCollectionView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            view = finder.findRequiredView(source, R.id.llHistory, "method 'onClick'");
            this.llHistoryView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            view = finder.findRequiredView(source, R.id.llSheHuiShiJian, "method 'onClick'");
            this.llSheHuiShiJianView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            view = finder.findRequiredView(source, R.id.llRongYuJiFen, "method 'onClick'");
            this.llRongYuJiFenView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            view = finder.findRequiredView(source, R.id.llFeedback, "method 'onClick'");
            this.llFeedbackView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            view = finder.findRequiredView(source, R.id.llAddress, "method 'onClick'");
            this.llAddressView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            view = finder.findRequiredView(source, R.id.llSettings, "method 'onClick'");
            this.llSettingsView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
        }

        /**
         * Reverses the constructor: nulls each fragment field it filled, removes every listener it
         * set and drops its own view references, so the detached views keep no path back to the
         * fragment.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // A second call fails here, before any of the already nulled view references are
            // dereferenced.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.ivZhuannshi = null;
            target.ivZhuannshi2 = null;
            target.llBackground = null;
            target.imgHeader = null;
            target.tvAttention = null;
            target.tvFans = null;
            target.tvNickName = null;
            target.tvCertification = null;
            target.tvEdit = null;
            target.tvTime = null;
            target.imgBackground = null;
            target.imgVip = null;
            target.llTime = null;
            target.llIntroduce = null;
            target.tvIntroduce = null;
            // Listeners are removed before the references are dropped, because the anonymous
            // listeners capture target and would otherwise keep the fragment reachable from the
            // views.
            this.llBackgroundView.setOnClickListener(null);
            this.llBackgroundView = null;
            this.imgHeaderView.setOnClickListener(null);
            this.imgHeaderView = null;
            this.tvCertificationView.setOnClickListener(null);
            this.tvCertificationView = null;
            this.tvEditView.setOnClickListener(null);
            this.tvEditView = null;
            this.imgBackgroundView.setOnClickListener(null);
            this.imgBackgroundView = null;
            this.llGuanZhuView.setOnClickListener(null);
            this.llGuanZhuView = null;
            this.llFenSiView.setOnClickListener(null);
            this.llFenSiView = null;
            this.llDongTaiView.setOnClickListener(null);
            this.llDongTaiView = null;
            this.llMsgNoticeView.setOnClickListener(null);
            this.llMsgNoticeView = null;
            this.llCollectionView.setOnClickListener(null);
            this.llCollectionView = null;
            this.llHistoryView.setOnClickListener(null);
            this.llHistoryView = null;
            this.llSheHuiShiJianView.setOnClickListener(null);
            this.llSheHuiShiJianView = null;
            this.llRongYuJiFenView.setOnClickListener(null);
            this.llRongYuJiFenView = null;
            this.llFeedbackView.setOnClickListener(null);
            this.llFeedbackView = null;
            this.llAddressView.setOnClickListener(null);
            this.llAddressView = null;
            this.llSettingsView.setOnClickListener(null);
            this.llSettingsView = null;
            // Cleared last so the null check at the top rejects any later call.
            this.target = null;
        }
    }
}
