/*
 * Node adapter for a list of styles that registers a Lottie and a WebP provider, both built with
 * the isHot flag, and picks each row's view type from whether the style has a WebP image.
 */
package com.renririx.aiart.avatar2.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.renririx.rabbit.okhttp.reponse.Avatar2StylesResponse;

import java.util.List;

import quadarel.avatar2.LottieStyleProvider;
import quadarel.avatar2.WebpStyleProvider;

public class Avatar2ChildStyleItemAdapter  extends BaseNodeAdapter {


    public Avatar2ChildStyleItemAdapter(boolean isHot){
        super();
        this.addNodeProvider(new LottieStyleProvider(isHot));
        this.addNodeProvider(new WebpStyleProvider(isHot));
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> list, int i) {
        // Every item must be an Avatar2StylesResponse.Style or the cast throws; a null or empty
        // WebP path gives type 1 and anything else type 0, and rows are matched to providers by
        // these numbers.
        if(TextUtils.isEmpty(((Avatar2StylesResponse.Style)list.get(i)).getImageWebp())){
            return 1;
        }
        return 0;
    }
}
