/*
 * A frame that shows the user's round avatar and a cart count, and opens other screens when
 * tapped. The constructor inflates include_cart into itself and binds the views and both @OnClick
 * handlers through Butter Knife. It loads the avatar if a user profile exists, then hides the
 * frame unless the user is logged in. Every setVisibility call, including the ones from the
 * constructor, reloads the avatar while logged in, so changing the visibility also refreshes the
 * header.
 */
package com.norralia.leifeng2.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lib.sdk.image.Imageloader;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.util.helper.UIHelper;

public class LeifengCartView extends FrameLayout {
    @BindView(R.id.imgHeader)
    ImageView imgHeader;
    @BindView(R.id.tvCount)
    TextView tvCount;

    public LeifengCartView(@NonNull Context context) {
        this(context, null);
    }

    public LeifengCartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeifengCartView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.include_cart, this);
        ButterKnife.bind(this);
        // The avatar loads whenever a profile exists, even when logged out; the setVisibility call
        // below loads it again if logged in.
        if (App.getInstance().getUserInfoBean() != null){
            loadHeader(App.getInstance().getUserInfoBean().getAvatar());
        }
        if (!App.getInstance().isIsLogin()){
            setVisibility(View.GONE);
        }else {setVisibility(View.VISIBLE);}
    }

    /**
     * 跳转到购物车列表
     */
    @OnClick(R.id.flCart)
    public void goCartList(View view) {
        UIHelper.showCartListActivity(getContext());

    }



    /**
     * 跳转到我的动态
     */
    @OnClick(R.id.imgHeader)
    public void goMyself(View view) {
        UIHelper.showMyDynamicActivity(getContext());
    }

    /**
     * 设置购物车数量。
     *
     * @param count
     */
    public void setCartCount(int count) {
        // tvCount is null until binding. A count of 0 hides the badge, and any other value, even a
        // negative one, shows it with that number.
        if (tvCount != null) {
            tvCount.setText(String.valueOf(count));
            if (count != 0){
                tvCount.setVisibility(VISIBLE);
            }else {
                tvCount.setVisibility(GONE);
            }
        }
    }
    public void loadHeader(String url) {
        if (imgHeader != null) {
            // String.valueOf turns a null url into the text "null" instead of passing null to the
            // loader.
            Imageloader.loadCricle2(getContext(), String.valueOf(url),imgHeader);
        }
    }
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Unlike the constructor, this path reads getUserInfoBean without a null check. It does so
        // only while isIsLogin reports true.
        if (App.getInstance().isIsLogin()){
            loadHeader(App.getInstance().getUserInfoBean().getAvatar());
        }

    }
}
