package com.alnedex.advert.wrap;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 自定义广告视图
 */
public interface AdViewProvider {

    /**
     * 提供一个View
     */
    View createView(Context context);

    /**
     * 获得 ViewType
     */
    int getViewType();

    /**
     * 创建 LayoutParams
     */
    FrameLayout.LayoutParams createLayoutParams();
}
