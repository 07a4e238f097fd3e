/*
 * Nearby tab that sends the app's stored position to articleArea with each page request and hands
 * the returned list to doSuccess.
 */
package com.norralia.leifeng2.framework.home.fragment.home2;

import com.norralia.leifeng2.App;
import com.norralia.leifeng2.api.BeanListCallback;
import com.norralia.leifeng2.bean.home.ArticleListBean;
import com.norralia.nation.net.RequestHelper;

import java.util.List;

/**
 * 身边
 *
 */
public class PlaceFragment extends BaseCateFragment {

    @Override
    protected void requestNet() {

        // When App.mPositionEntity is null, a fixed coordinate pair is used instead, so every
        // request carries a location.
        double longitude;
        double latitude;
        if (App.mPositionEntity != null) {
            longitude = App.mPositionEntity.longitude;
            latitude = App.mPositionEntity.latitue;
        } else {
            latitude = 32.059352;
            longitude = 118.796623;
        }

        RequestHelper.articleArea(pageNum, pageSize, longitude, latitude, new BeanListCallback<ArticleListBean.ListBean>() {
            @Override
            protected void _onSuccess(List<ArticleListBean.ListBean> result) {
                doSuccess(result);
            }

        });
    }
}
