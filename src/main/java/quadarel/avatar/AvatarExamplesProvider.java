/*
 * Binds one example-group row: it sets the group title, then gives the horizontal RecyclerView
 * inside the row a fresh child adapter with a header and a footer view, and hands that adapter the
 * group's example list. Each bind rebuilds the layout manager, adapter, header and footer, so a
 * recycled row never keeps the previous group's inner adapter.
 */
package quadarel.avatar;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renririx.aiart.R;
import com.renririx.aiart.avatar.adapter.AvatarExamplesChildAdapter;

import quadarel.model.AvatarExamplesNode;

public class AvatarExamplesProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_avatar_examples;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode data) {
        AvatarExamplesNode avatarExamples = (AvatarExamplesNode) data;
        helper.setText(R.id.txt_title, avatarExamples.getTitle());

        RecyclerView rvExamples = helper.getView(R.id.recycler_examples);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvExamples.setLayoutManager(layoutManager);
        AvatarExamplesChildAdapter adapter = new AvatarExamplesChildAdapter();
        // Header and footer are separate inflations of the same layout, because one View can have
        // only one parent. Inflating with a null parent means the root's layout params from the
        // XML are not applied.
        View customView1 = LayoutInflater.from(getContext()).inflate(R.layout.item_avatar_example_header, null);
        adapter.addHeaderView(customView1, 0, LinearLayout.HORIZONTAL);

        View customView2 = LayoutInflater.from(getContext()).inflate(R.layout.item_avatar_example_header, null);
        adapter.addFooterView(customView2, 0, LinearLayout.HORIZONTAL);
        rvExamples.setAdapter(adapter);

        // Data is supplied last, after the header, footer and adapter are in place, so the
        // examples sit between the header and footer views.
        adapter.setList(avatarExamples.getExamples());
    }
}
