/*
 * Handles a style picked in the show-more sheet with the same rules as a tap in a list row, then
 * closes the sheet. The style is stored in MMKV under "STYLE", then the generator is launched or
 * the subscription page is opened, the latter with 14 where list rows pass 17.
 */
package com.renririx.aiart.avatar2.adapter;

import android.os.Build;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.renririx.rabbit.ui.FixedHeightBottomDialog;
import com.tencent.mmkv.MMKV;

import quadarel.prefs.AppPrefs;
import quadarel.util.AppIntents;

class StylePickListener  implements OnItemClickListener {


    final ShowMoreClickListener showMoreListener;
    final FixedHeightBottomDialog dialog;

    StylePickListener(ShowMoreClickListener showMoreListener, FixedHeightBottomDialog dialog){
        this.showMoreListener = showMoreListener;
        this.dialog = dialog;
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before any branch; the item at position must be Parcelable for the cast.
        MMKV.defaultMMKV().encode("STYLE", (Parcelable) showMoreListener.group.getStyles().get(position));
        if(AppPrefs.getBoolean("key_vip",false)){
            showMoreListener.adapter.launchGenerator(showMoreListener.group, position);
        }else{
            if(showMoreListener.group.getStyles().get(position).getIsPay() == 0){
                showMoreListener.adapter.launchGenerator(showMoreListener.group, position);
            }else{

                // A paid style for a non-VIP user launches only while its used count is 0; from 1
                // on, the subscription page opens with the style's name.
                if(showMoreListener.group.getStyles().get(position).getUsedCount() >= 1){
                    AppIntents.openSubscriptionPageForResult(showMoreListener.adapter.fragment.requireActivity(),4,14,2,showMoreListener.group.getStyles().get(position).getName());
                }else{
                    showMoreListener.adapter.launchGenerator(showMoreListener.group, position);
                }
            }
        }
        // The dialog closes on every pick, whichever branch ran, even while a permission request
        // is still waiting for an answer.
        dialog.dismiss();
    }
}
