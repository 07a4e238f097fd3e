/*
 * Binds UnitCertificationActivity's layout views to its fields and wires four of them to its click
 * handlers. bind hands off to InnerUnbinder, whose constructor looks up every view in source by
 * resource ID as soon as it is built. The four clickable views are kept in private fields so that
 * unbind can later remove their listeners. unbind must run at most once: it nulls every bound
 * field and listener, then clears target so that a second call throws.
 */
package com.norralia.leifeng2.framework.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norralia.leifeng2.R;

/**
 * Typed on T extends UnitCertificationActivity so the binder can assign the activity's
 * package-visible view fields and call its click methods directly.
 */
public class UnitCertificationActivity$$ViewBinder<T extends UnitCertificationActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups happen in the InnerUnbinder constructor, so a missing view fails here,
        // before bind returns.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the activity and the clicked views between bind and unbind; every reference it keeps
     * is dropped in unbind.
     */
    protected static class InnerUnbinder<T extends UnitCertificationActivity> implements Unbinder {
        protected T target;

        /**
         * Keeps the llChooseArea view so unbind can remove the listener set on it; the next three
         * fields do the same for imgAdd, llTime and tvCertification.
         */
        private View view2131296737;

        private View view2131296604;

        private View view2131296807;

        private View view2131297159;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // Reused for each view that needs both a field and a click listener, so the same
            // instance can be cast, stored and given its listener.
            View view;
            // findRequiredViewAsType fails with the quoted description if the ID is absent or the
            // view is not an ImageView, so the layout must contain every ID bound here.
            target.imgBackground = finder.findRequiredViewAsType(source, R.id.imgBackground, "field 'imgBackground'", ImageView.class);
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.rightIv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
            target.leftIv = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
            target.rightTv = finder.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
            target.leftTv = finder.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
            target.titleLt = finder.findRequiredViewAsType(source, R.id.title_lt, "field 'titleLt'", RelativeLayout.class);
            // The field is a plain View, so no type check or cast is needed.
            target.titleBarLine = finder.findRequiredView(source, R.id.title_bar_line, "field 'titleBarLine'");
            target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
            target.editUnitName = finder.findRequiredViewAsType(source, R.id.editUnitName, "field 'editUnitName'", EditText.class);
            target.llUnitName = finder.findRequiredViewAsType(source, R.id.llUnitName, "field 'llUnitName'", LinearLayout.class);
            target.editContact = finder.findRequiredViewAsType(source, R.id.editContact, "field 'editContact'", EditText.class);
            target.llContact = finder.findRequiredViewAsType(source, R.id.llContact, "field 'llContact'", LinearLayout.class);
            target.editPhone = finder.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
            target.llPhone = finder.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
            target.tvSelect = finder.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
            // The description names both the field and the method, so an error message shows that
            // the lookup served both.
            view = finder.findRequiredView(source, R.id.llChooseArea, "field 'llChooseArea' and method 'chooseAddress'");
            // castView converts to the declared type of target.llChooseArea, which is
            // LinearLayout.
            target.llChooseArea = finder.castView(view, R.id.llChooseArea, "field 'llChooseArea'");
            view2131296737 = view;
            // DebouncingOnClickListener collapses rapid repeated taps into one doClick, so the
            // handler does not run twice for a double tap.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Passes the clicked view through to the activity handler unchanged.
                    target.chooseAddress(p0);
                }
            });
            target.editAddress = finder.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", EditText.class);
            target.radio1 = finder.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
            target.radio2 = finder.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
            target.radio3 = finder.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
            target.tvContent = finder.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
            target.tvMoney = finder.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
            target.tvYuan1 = finder.findRequiredViewAsType(source, R.id.tvYuan1, "field 'tvYuan1'", TextView.class);
            target.llContainer = finder.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
            target.llUpPic = finder.findRequiredViewAsType(source, R.id.llUpPic, "field 'llUpPic'", LinearLayout.class);
            // Same pattern as llChooseArea, forwarding clicks to the imgAdd method.
            view = finder.findRequiredView(source, R.id.imgAdd, "field 'imgAdd' and method 'imgAdd'");
            target.imgAdd = finder.castView(view, R.id.imgAdd, "field 'imgAdd'");
            view2131296604 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.imgAdd(p0);
                }
            });
            target.tvTime = finder.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
            // Forwards clicks on the duration row to chooseTime.
            view = finder.findRequiredView(source, R.id.llTime, "field 'llTime' and method 'chooseTime'");
            target.llTime = finder.castView(view, R.id.llTime, "field 'llTime'");
            view2131296807 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.chooseTime(p0);
                }
            });
            target.editTuiJianRen = finder.findRequiredViewAsType(source, R.id.editTuiJianRen, "field 'editTuiJianRen'", EditText.class);
            target.editInfo = finder.findRequiredViewAsType(source, R.id.editInfo, "field 'editInfo'", EditText.class);
            target.llTuiJianRen = finder.findRequiredViewAsType(source, R.id.llTuiJianRen, "field 'llTuiJianRen'", LinearLayout.class);
            // The submit button; its clicks reach certification, which checks the form and sends
            // it.
            view = finder.findRequiredView(source, R.id.tvCertification, "field 'tvCertification' and method 'certification'");
            target.tvCertification = finder.castView(view, R.id.tvCertification, "field 'tvCertification'");
            view2131297159 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.certification(p0);
                }
            });
            target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind, or one after a failed bind, lands here because target is only
            // nulled at the end of a successful unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling each bound field drops the activity's references to its views, so the view
            // tree is not held after unbinding.
            target.imgBackground = null;
            target.tvTitle = null;
            target.rightIv = null;
            target.leftIv = null;
            target.rightTv = null;
            target.leftTv = null;
            target.titleLt = null;
            target.titleBarLine = null;
            target.top = null;
            target.editUnitName = null;
            target.llUnitName = null;
            target.editContact = null;
            target.llContact = null;
            target.editPhone = null;
            target.llPhone = null;
            target.tvSelect = null;
            target.llChooseArea = null;
            target.editAddress = null;
            target.radio1 = null;
            target.radio2 = null;
            target.radio3 = null;
            target.tvContent = null;
            target.tvMoney = null;
            target.tvYuan1 = null;
            target.llContainer = null;
            target.llUpPic = null;
            target.imgAdd = null;
            target.tvTime = null;
            target.llTime = null;
            target.editTuiJianRen = null;
            target.editInfo = null;
            target.llTuiJianRen = null;
            target.tvCertification = null;
            target.recyclerView = null;

            // Each anonymous listener captures target, so removing it from the view as well as
            // nulling the field breaks the link from view to activity.
            view2131296737.setOnClickListener(null);
            view2131296737 = null;
            view2131296604.setOnClickListener(null);
            view2131296604 = null;
            view2131296807.setOnClickListener(null);
            view2131296807 = null;
            view2131297159.setOnClickListener(null);
            view2131297159 = null;

            // Cleared last; from now on the guard above makes any further unbind throw.
            this.target = null;
        }
    }
}
