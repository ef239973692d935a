/*
 * Lists the prompt options of one chosen style in a vertical list and reports the option the user
 * taps, together with that style. loadOptions finds the categories in
 * ServerRepository.homepagePrompts whose style id matches and turns each of their items into an
 * ImageNode, numbered from 1. It fills the adapter only if the adapter already exists and is still
 * empty. A tap selects one item, redraws the list, and after 200 ms calls OnOptionSelectedListener
 * with the stored style. setItemClicked lets the owner accept taps again.
 */
package com.renririx.aiart.welcome;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.databinding.WelcomeSkipTwoFragmentBinding;
import com.renririx.aiart.welcome.adapter.SkipTwoAdapter;

import java.util.ArrayList;
import java.util.List;

import quadarel.model4.ImageNode;
import quadarel.model4.StyleCategory;
import quadarel.model4.StyleNode;
import quadarel.network.ServerRepository;

public class WelcomeSkipTwoFragment extends BaseBindingFragment<WelcomeSkipTwoFragmentBinding> {

    private OnOptionSelectedListener listener;
    /**
     * Becomes true after the first handled tap. Only setItemClicked clears it.
     */
    private boolean itemClicked;
    /**
     * Created in initViews. Until then, loadOptions stores the style but adds no data.
     */
    private SkipTwoAdapter adapter;
    /**
     * Stored by every loadOptions call, even when no options are added, and passed back together
     * with the tapped option.
     */
    private StyleNode selectedStyle;

    public static WelcomeSkipTwoFragment newInstance() {
        return new WelcomeSkipTwoFragment();
    }

    @Override
    protected WelcomeSkipTwoFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return WelcomeSkipTwoFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // 配置标题文本
        SpanUtils.with(binding.txtSelectStyle)
                .append(getString(R.string.select))
                .append(" ")
                .append(getString(R.string.prompt_title))
                .setTypeface(Typeface.create("sans-serif-black", Typeface.NORMAL))
                .setBold()
                .create();

        // 配置适配器
        adapter = new SkipTwoAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Ignores further taps until the owner calls setItemClicked(false).
                if (itemClicked) return;
                itemClicked = true;
                ImageNode imageNode = (ImageNode) adapter.getItem(position);
                imageNode.setIsSelect(true);
                // Rewriting every flag leaves only the tapped option selected. For example,
                // tapping position 1 of 4 clears positions 0, 2 and 3, and all rows are rebound.
                int num = adapter.getData().size();
                for (int i = 0; i < num; i++) {
                    ImageNode node = (ImageNode) adapter.getItem(i);
                    if (i == position) {
                        node.setIsSelect(true);
                    } else {
                        node.setIsSelect(false);
                    }
                }
                adapter.notifyItemRangeChanged(0, num);

                // selectedStyle is read when the delayed task runs, not at tap time, so a
                // loadOptions call within the 200 ms changes which style is reported.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onOptionSelected(selectedStyle, imageNode);
                        }
                    }
                }, 200);
            }
        });

        // 配置RecyclerView
        RecyclerView.ItemAnimator itemAnimator = binding.recyclerItem.getItemAnimator();
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            binding.recyclerItem.setItemAnimator(null);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerItem.setLayoutManager(layoutManager);
        binding.recyclerItem.setAdapter(adapter);
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Passing false lets the list handle taps again; this is the only way to clear the guard.
     */
    public void setItemClicked(boolean clicked) {
        this.itemClicked = clicked;
    }

    public void loadOptions(StyleNode styleNode) {
        selectedStyle = styleNode;
        List<ImageNode> promptList = new ArrayList<>();
        // A null style produces an empty list.
        if (styleNode != null) {
            // The index runs across all matching categories, starting at 1. For example, two
            // matching categories with 3 and 2 items give indexes 1 to 5.
            int index = 1;
            for (StyleCategory item : ServerRepository.homepagePrompts) {
                if (item.getStyleId() == styleNode.getStyleId()) {
                    List<StyleCategory.StyleItem> contentList = item.getContent();
                    for (StyleCategory.StyleItem stItem : contentList) {
                        ImageNode node = new ImageNode();
                        node.setUrl(stItem.getImage());
                        node.setTitle(stItem.getPromptWords());
                        // The node id holds the category's style id, so every option in the list
                        // carries the same id. The index is what tells the options apart.
                        node.setId(item.getStyleId());
                        node.setIndex(index);
                        // Only 1 counts as preselected, as in the style grid.
                        node.setIsSelect(stItem.getIsSelect() == 1);
                        promptList.add(node);
                        index++;
                    }
                }
            }
        }
        // Once the adapter holds data, later calls neither replace nor add options, so the first
        // list loaded stays even if a different style is passed. selectedStyle is still updated
        // above.
        if (adapter == null || adapter.getData().size() != 0) return;

        adapter.addData(promptList);
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(StyleNode styleNode, ImageNode optionNode);
    }
}
