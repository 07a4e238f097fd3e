/*
 * Searches schools by keyword and lists them, and a tap on a row calls
 * UIHelper.showSchoolInfoActivity with that school's id and bean. Typing stores the text in
 * keyWords and requests page 1 on each change. The keyboard send/Enter action uses the trimmed
 * text and clears mData before requesting. Both paths go through requestNet, whose results reach
 * the inherited list through doSuccess. Emptying the field clears the adapter instead of sending a
 * request.
 */
package com.norralia.leifeng2.framework.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;

import com.android.lib.ui.pic.imageupload.util.ToastUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengListActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.home.SchoolBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

//搜索学校
public class SearchSchoolActivity extends LeifengListActivity<SchoolBean.ListBean> {

    @BindView(R.id.editSearch)
    EditText editSearch;
    /**
     * Current query, stored untrimmed by the text watcher and trimmed by the editor action.
     */
    private String keyWords;


    @Override
    protected void requestNet() {
        // With no keyword no request is sent, and this also covers any call that arrives before
        // the user has typed anything.
        if (TextUtils.isEmpty(keyWords)) return;
        RequestHelper.searchSchoolList(pageNum, pageSize, keyWords, new BeanCallback<SchoolBean>() {
            @Override
            protected void _onSuccess(SchoolBean bean) {
                doSuccess(bean.getList());
            }
        });
    }

    @Override
    protected void bindView(BaseViewHolder helper, SchoolBean.ListBean bean) {
        helper.setText(R.id.tvSchool, bean.getName() + "")
                .setText(R.id.tvAddress, bean.getProvince() + "" + bean.getCity() + bean.getDistrict());
        helper.itemView.setOnClickListener(v -> {
            Bundle b = new Bundle();
            b.putString("school_id", bean.getSchool_id());
            // The id goes in both as its own string and inside the serialized bean handed to the
            // next screen.
            b.putSerializable("bean", bean);
            UIHelper.showSchoolInfoActivity(mContext, b);
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_list_search_school;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_school;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        // Assigned before the superclass setup runs, so that setup already sees false.
        isFirstEnter = false;
        super.initViewsAndEvents();
        initTitleWithBackAndMiddle(R.drawable.backwhite, "搜索");
        // Pull-to-refresh is turned off, so results change only through the search field.
        mPowerRefresh.setEnableRefresh(false);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keyWords = String.valueOf(s);
                if (TextUtils.isEmpty(keyWords)) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    return;
                }
                // Each change restarts at page 1 and sends a new request, so a word typed letter
                // by letter sends one request per letter.
                pageNum = 1;
                requestNet();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if ((actionId == EditorInfo.IME_ACTION_SEND) ||
                    (event != null && event.getKeyCode()== KeyEvent.KEYCODE_ENTER)) {
                if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                    ToastUtil.showToast(mContext, "输入您要搜索的文章");
                    // Returning true consumes the action even for an empty query, and only the
                    // toast is shown.
                    return true;
                }
                keyWords = editSearch.getText().toString().trim();
                pageNum = 1;
                mData.clear();
                requestNet();
                hideKeyBroad();
                return true;
            }
            // Other actions return false, so the default editor handling still runs.
            return false;
        });
    }
}
