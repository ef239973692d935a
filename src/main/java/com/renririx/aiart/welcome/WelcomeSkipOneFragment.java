/*
 * Shows a three-column grid of styles built from the categories in
 * ServerRepository.homepagePrompts and reports the first one the user taps. initViews copies each
 * category's title, style id, selection flag and image into a StyleNode, hands the list to
 * SkipOneAdapter, then sets up the RecyclerView. A tap marks only that item as selected and
 * redraws every row. After a short delay it passes the node to the OnStyleSelectedListener. The
 * listener is read when the delayed task runs, so setOnStyleSelectedListener may be called any
 * time before then.
 */
package com.renririx.aiart.welcome;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.databinding.WelcomeSkipOneFragmentBinding;
import com.renririx.aiart.welcome.adapter.SkipOneAdapter;
import com.renririx.rabbit.ui.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import quadarel.model4.StyleCategory;
import quadarel.model4.StyleNode;
import quadarel.network.ServerRepository;
import quadarel.util.DensityUtils;

public class WelcomeSkipOneFragment extends BaseBindingFragment<WelcomeSkipOneFragmentBinding> {

    /**
     * Receives the chosen node. It may stay null, in which case the selection is still drawn but
     * is not reported to anyone.
     */
    private OnStyleSelectedListener listener;
    /**
     * Set on the first tap and never cleared in this class, so each instance reports at most one
     * style.
     */
    private boolean itemClicked;

    public static WelcomeSkipOneFragment newInstance() {
        return new WelcomeSkipOneFragment();
    }

    @Override
    protected WelcomeSkipOneFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return WelcomeSkipOneFragmentBinding.inflate(inflater, container, false);
    }

    /**
     * SpanUtils applies the typeface and bold only to the segment appended just before them, so
     * only the style word is drawn black-weight and bold, not the select word or the space.
     */
    @Override
    protected void initViews() {
        // 配置标题文本
        SpanUtils.with(binding.txtSelectStyle)
                .append(getString(R.string.select))
                .append(" ")
                .append(getString(R.string.style))
                .setTypeface(Typeface.create("sans-serif-black", Typeface.NORMAL))
                .setBold()
                .create();

        List<StyleNode> styleNodeList = new ArrayList<>();
        // A null or empty category list leaves the grid empty instead of failing.
        List<StyleCategory> categoryList = ServerRepository.homepagePrompts;
        if (categoryList != null && categoryList.size() > 0) {
            for (StyleCategory item : ServerRepository.homepagePrompts) {
                StyleNode node = new StyleNode();
                node.setTitle(item.getTitle());
                node.setStyleId(item.getStyleId());
                // The server flag is an int: only 1 counts as preselected, and any other value
                // counts as not selected.
                node.setIsSelect(item.getIsSelect() == 1);
                node.setUrl(item.getImage());
                styleNodeList.add(node);
            }
        }

        // 配置适配器
        SkipOneAdapter adapter = new SkipOneAdapter();
        adapter.addData(styleNodeList);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Drops taps that arrive during the 200 ms delay or after a style has been
                // reported.
                if (itemClicked) return;

                itemClicked = true;
                StyleNode styleNode = (StyleNode) adapter.getItem(position);
                styleNode.setIsSelect(true);
                // Rewriting every item's flag leaves exactly one selected. For example, tapping
                // position 2 of 6 sets items 0, 1, 3, 4 and 5 to false. notifyItemRangeChanged(0,
                // num) then rebinds all rows, so the old highlight clears.
                int num = adapter.getData().size();
                for (int i = 0; i < num; i++) {
                    StyleNode node = (StyleNode) adapter.getItem(i);
                    if (i == position) {
                        node.setIsSelect(true);
                    } else {
                        node.setIsSelect(false);
                    }
                }
                adapter.notifyItemRangeChanged(0, num);

                // The delay lets the new highlight draw before the listener moves on. styleNode is
                // the node captured at tap time.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onStyleSelected(styleNode);
                        }
                    }
                }, 200);
            }
        });

        // 配置RecyclerView
        RecyclerView.ItemAnimator itemAnimator = binding.recyclerItem.getItemAnimator();
        // Removing the animator altogether keeps the rebind of all rows from flashing. The cast
        // assumes the current animator is a SimpleItemAnimator.
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            binding.recyclerItem.setItemAnimator(null);
        }
        final GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);
        // 16 dp converted to pixels, used as the spacing between grid cells.
        int margin = DensityUtils.dpToPx(16f);
        binding.recyclerItem.addItemDecoration(new GridSpacingItemDecoration(margin));
        binding.recyclerItem.setLayoutManager(layoutManager);
        binding.recyclerItem.setAdapter(adapter);
    }

    public void setOnStyleSelectedListener(OnStyleSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnStyleSelectedListener {
        void onStyleSelected(StyleNode styleNode);
    }
}
