/*
 * Shows the templates from a serialized TemplateListBean as radio items and reports the picked one
 * to the host activity. initViewsAndEvents inflates one item per template and gives its
 * RadioButton the template's index as its id, so the checked id indexes both the template list and
 * the group's children. Picking an item sets PreviewInfoActivity.template_id, asks a
 * PreviewInfoActivity host to createPreview, and plays a short press animation. It also posts a
 * clear-check event, and isSelf keeps this fragment from clearing its own new choice when a code-7
 * event arrives.
 */
package com.norralia.leifeng2.framework.release.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.sdk.image.Imageloader;
import com.android.lib.ui.widget.XRadioGroup;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.base.fragment.LeifengFragment;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.release.TemplateListBean;
import com.norralia.leifeng2.framework.release.PreviewInfoActivity;
import com.norralia.leifeng2.util.helper.EventBusHelper;

/**
 * 描述：模板选择
 */

public class TemplateFragment extends LeifengFragment {
    @BindView(R.id.llTemplate)
    XRadioGroup llTemplate;

    private TemplateListBean templateListBean;//参数

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_template;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * The bundle should carry the TemplateListBean under "bean". Without it, initViewsAndEvents
     * returns before touching the group.
     */
    public static TemplateFragment newInstance(Bundle bundle) {
        TemplateFragment templateFragment = new TemplateFragment();
        templateFragment.setArguments(bundle);

        return templateFragment;
    }

    private boolean isSelf;//是否自己选中

    @Override
    public void onEventComming(EventCenter center) {
        // 清除选中事件
        if (center.getEventCode() == 7) {
            if (!isSelf) {
                llTemplate.clearCheck();
            }

            isSelf = false;
        }
    }
    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            templateListBean = (TemplateListBean) bundle.getSerializable("bean");
        }

        if (templateListBean == null) return;

        llTemplate.removeAllViews();

        if (templateListBean.getTemplate() != null) {
            for (int i = 0; i < templateListBean.getTemplate().size(); i++) {
                ViewGroup itemGroup = (ViewGroup) View.inflate(mContext, R.layout.item_template, null);

                TextView tvTemplate = (TextView) itemGroup.findViewById(R.id.tvTemplate);
                ImageView imgTemplate = (ImageView) itemGroup.findViewById(R.id.imgTemplate);

                // Only a RadioButton in the first child slot gets the index id. Example: the third
                // template's button gets id 2, which is later used as get(2) and getChildAt(2).
                if (itemGroup.getChildAt(0) instanceof RadioButton) {
                    ((RadioButton) itemGroup.getChildAt(0)).setId(i);
                }

                tvTemplate.setText(templateListBean.getTemplate().get(i).getTitle());
                Imageloader.load(mContext, templateListBean.getTemplate().get(i).getImage(), imgTemplate);

                llTemplate.addView(itemGroup);
            }
        }

        TemplateFragment fragment = this;
        llTemplate.setOnCheckedChangeListener((group, checkedId) -> {
            // clearCheck reports -1 here, and returning early keeps that value from being used as
            // a list index.
            if (checkedId == -1) return;

            // Set before EventBusHelper.postClearCheck so that this fragment's own selection
            // survives a code-7 event that follows.
            fragment.isSelf = true;
            EventBusHelper.postClearCheck();

            TemplateListBean.TemplateBean bean = fragment.templateListBean.getTemplate().get(checkedId);

            View imgAnim = fragment.llTemplate.getChildAt(checkedId).findViewById(R.id.animation);
            PreviewInfoActivity.template_id = bean.getId();

            FragmentActivity fragmentActivity = fragment.getActivity();
            if (fragmentActivity instanceof PreviewInfoActivity) {
                ((PreviewInfoActivity) fragmentActivity).createPreview();
            }


            // The item's animation view shrinks to 93% and back over 400 ms at constant speed.
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(400);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(imgAnim, "scaleX", 1.0f, 0.93f, 1.0f),
                    ObjectAnimator.ofFloat(imgAnim, "scaleY", 1.0f, 0.93f, 1.0f)
            );
            animatorSet.start();

            fragment.llTemplate.check(checkedId);
        });
    }
}
