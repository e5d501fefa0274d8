package com.dw.chopstickshealth.ui.home.community;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Header of the nearby-community list: the title "附近社区" and the place the list is measured
 * from, which is the last location the home tab stored in App.location.
 */
public class NearCommunityHeader implements RecyclerArrayAdapter.ItemView {

    @Override
    public View onCreateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_near_community_header, parent, false);
    }

    @Override
    public void onBindView(View headerView) {
        // Read on every bind, so a location stored after the screen opened shows on the next
        // refresh.
        TextView tvAddress = headerView.findViewById(R.id.nearCommunity_tv_address);
        tvAddress.setText("当前位置：" + describe(App.getTnstance().location));
    }

    private String describe(AMapLocation location) {
        if (location == null) return "未获取到位置";
        if (!TextUtils.isEmpty(location.getAddress())) return location.getAddress();
        if (location.getLatitude() == 0 && location.getLongitude() == 0) return "未获取到位置";
        return String.format(java.util.Locale.US, "%.5f, %.5f", location.getLongitude(), location.getLatitude());
    }
}
