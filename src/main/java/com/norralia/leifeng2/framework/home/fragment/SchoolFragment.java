/*
 * Shows a paged list of schools for the user's region, where each row opens that school's detail
 * screen with the school's data.
 */
package com.norralia.leifeng2.framework.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.lib.sdk.image.GlideUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.fragment.LeifengListFragment;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.home.SchoolBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

public class SchoolFragment extends LeifengListFragment<SchoolBean.ListBean> {

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Hides the root layout's top view for this list.
        mRootView.findViewById(R.id.top).setVisibility(View.GONE);
    }
    @Override
    protected void bindView(BaseViewHolder holder, SchoolBean.ListBean bean) {
        // Concatenating with "" shows a missing slogan, name or view count as the text "null".
        holder.setText(R.id.tvTitle, "" + bean.getSlogan())
                .setText(R.id.tvSchoolName, "" + bean.getName())
                .setText(R.id.tvEyes, "" + bean.getView_count());
        GlideUtils.load(mContext, bean.getCover_image(), (ImageView) holder.getView(R.id.imgOne));
        holder.itemView.setOnClickListener( view -> {
            Bundle bundle = new Bundle();
            // Both the school id and the whole bean, serialized, go to the detail screen.
            bundle.putString("school_id", bean.getSchool_id());
            bundle.putSerializable("bean", bean);
            UIHelper.showSchoolInfoActivity(mContext, bundle);
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_list_school;
    }


    @Override
    protected void requestNet() {
        // "320100" is used unless a located region code is known; that code is cut to its first
        // four characters plus "00", e.g. "320115" gives "320100", so it needs at least four
        // characters.
        String code = "320100";
        if (App.mPositionEntity != null && !TextUtils.isEmpty(App.mPositionEntity.region_code)) {
            code = App.mPositionEntity.region_code.substring(0, 4) + "00";
        }
        RequestHelper.getSchoolList(pageNum, pageSize, code, new BeanCallback<SchoolBean>() {
            @Override
            protected void _onSuccess(SchoolBean bean) {
                // Only a success is handled here; the page rows go straight to the base class
                // doSuccess.
                doSuccess(bean.getList());
            }
        });
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
