/*
 * Lets the user pick an art style per category in a scrolling list of style groups, with sticky
 * category headings drawn by PowerfulStickyDecoration. The list holds AvatarGroup rows: for each
 * title, a TYPE_STYLE row of two example items is followed by a TYPE_MORE row. Tapping a check
 * image moves the selection for that title, tracked in the adapter's styleIndexes map. Tapping
 * "more" swaps the TYPE_MORE row for three unselected TYPE_STYLE rows. On start it posts its step
 * number to the host activity's header, and btnSelect10 moves on to AvatarInappFragment.
 */
package com.renririx.aiart.avatar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.PowerGroupListener;
import com.renririx.aiart.R;
import com.renririx.aiart.avatar.adapter.AvatarStyleAdapter;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.databinding.AvatarStyleFragmentBinding;

import java.util.ArrayList;
import java.util.List;

import quadarel.events.PayPageEvent;
import org.greenrobot.eventbus.EventBus;
import com.blankj.utilcode.util.FragmentUtils;
import quadarel.model.AvatarGroup;
import quadarel.model.AvatarItem;
import quadarel.selection.SelectionState;

public class AvatarStyleFragment extends BaseBindingFragment<AvatarStyleFragmentBinding> {

    public static AvatarStyleFragment newInstance(){
        return new AvatarStyleFragment();
    }
    /**
     * Its data list and styleIndexes map are read and rewritten by the click handler below, so the
     * indexes must stay in step with the list.
     */
    AvatarStyleAdapter adapter ;
    /**
     * Kept as a field so that its cached group views can be cleared after rows are inserted.
     */
    PowerfulStickyDecoration stickyDecoration;
    @Override
    protected void initViews() {
        // This screen reports itself as step 3 on page 0 and step 2 on other pages, which sets how
        // many of the host's step bars are filled.
        if (SelectionState.pageNum == 0) {
            EventBus.getDefault().post(new PayPageEvent(PayPageEvent.STEP_THREE));
        } else {
            EventBus.getDefault().post(new PayPageEvent(PayPageEvent.STEP_TWO));
        }

        binding.btnSelect10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true adds the transaction to the back stack, so back returns to style selection.
                FragmentUtils.replace(AvatarStyleFragment.this, AvatarInappFragment.newInstance(), true);
            }
        });
        // Inflated with a null parent, so the layout_ attributes on the header's root element are
        // not applied.
        View headView = LayoutInflater.from(requireContext()).inflate(R.layout.item_avatar_empty_style_header, null);
        TextView txtPhoto = headView.findViewById(R.id.txt_photo);
        // The text is "select your" plus the style word, with a click span in nav_select on the
        // last appended part; false turns off its underline.
        SpanUtils.with(txtPhoto).append(getString(R.string.select_your)).append(" ").append(getString(R.string.style))
                .setClickSpan(ContextCompat.getColor(requireContext(), R.color.nav_select), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).create();

        adapter = new AvatarStyleAdapter();
        adapter.addHeaderView(headView);

        View footView = LayoutInflater.from(requireContext()).inflate(R.layout.item_avatar_empty_footer, null);
        adapter.addFooterView(footView);

        // Each of the three titles gets a TYPE_STYLE row whose first item starts selected, then a
        // TYPE_MORE row with no items; the sticky decoration groups rows by title, so each pair
        // sits under one heading.
        List<AvatarGroup> list = new ArrayList<>();
        //第1组
        List<AvatarItem> list_1 = new ArrayList<>();
        list_1.add(new AvatarItem(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_examples_1.png", true));
        list_1.add(new AvatarItem(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_examples_2.png", false));
        //分组
        AvatarGroup avatarGroup_head = new AvatarGroup(AvatarGroup.TYPE_STYLE, "Essential", list_1);
        AvatarGroup avatarGroup = new AvatarGroup(AvatarGroup.TYPE_MORE, "Essential", null);
        list.add(avatarGroup_head);
        list.add(avatarGroup);
        //第2组
        List<AvatarItem> list_2 = new ArrayList<>();
        list_2.add(new AvatarItem(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_examples_1.png", true));
        list_2.add(new AvatarItem(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_examples_2.png", false));
        //分组
        AvatarGroup avatarGroup_head2 = new AvatarGroup(AvatarGroup.TYPE_STYLE, "Free", list_2);
        AvatarGroup avatarGroup2 = new AvatarGroup(AvatarGroup.TYPE_MORE, "Free", null);
        list.add(avatarGroup_head2);
        list.add(avatarGroup2);
        //第3组
        List<AvatarItem> list_3 = new ArrayList<>();
        list_3.add(new AvatarItem(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_examples_1.png", true));
        list_3.add(new AvatarItem(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_examples_2.png", false));
        //分组
        AvatarGroup avatarGroup_head3 = new AvatarGroup(AvatarGroup.TYPE_STYLE, "Chat", list_3);
        AvatarGroup avatarGroup3 = new AvatarGroup(AvatarGroup.TYPE_MORE, "Chat", null);
        list.add(avatarGroup_head3);
        list.add(avatarGroup3);


         // Group names come from each row's title, so consecutive rows that share a title form one
         // sticky group. setHeaderCount(1) keeps the header view out of the grouping, and
         // positions beyond the data size return null.
         stickyDecoration= PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                if (adapter.getData().size() > position) {
                    return ((AvatarGroup) adapter.getData().get(position)).getTitle();
                }
                return null;
            }

            @Override
            public View getGroupView(int pos) {
                if (adapter.getData().size() > pos) {
                    View root = LayoutInflater.from(requireContext()).inflate(R.layout.item_avatar_style_group, null);
                    TextView txtTitle = root.findViewById(R.id.txt_title);
                    txtTitle.setText(((AvatarGroup) adapter.getData().get(pos)).getTitle());
                    return root;
                }
                return null;
            }
        }).setGroupHeight(getResources().getDimensionPixelSize(R.dimen.dp_40)).setCacheEnable(true).setHeaderCount(1).build();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerStyle.setLayoutManager(layoutManager);
        binding.recyclerStyle.addItemDecoration(stickyDecoration);
        binding.recyclerStyle.setAdapter(adapter);
        // A zero change duration keeps notifyItemChanged from cross-fading rows when a selection
        // moves.
        binding.recyclerStyle.getItemAnimator().setChangeDuration(0);
        adapter.setList(list);

        // Only these child views produce the onItemChildClick callbacks below.
        adapter.addChildClickViewIds(R.id.img_check_1, R.id.img_check_2, R.id.txt_title_more);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                view.getId();
            }
        });
        // adapter positions are offset by one because of the header view
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Selects the first example of the tapped group. Both items of the group currently
                // recorded for this title are cleared first, so only one item per title stays
                // selected; then the map records the tapped row. If the tapped row is already the
                // recorded one, clearing and reselecting happen on the same row.
                if (view.getId() == R.id.img_check_1) {
                    AvatarGroup currentGroup=(AvatarGroup) AvatarStyleFragment.this.adapter.getData().get(position);
                    // Expects styleIndexes to hold an entry for this title, and the value is a
                    // data-list index without the header offset.
                    int oldPosition=AvatarStyleFragment.this.adapter.getStyleIndexes().get(currentGroup.getTitle());
                    AvatarGroup oldGroup=(AvatarGroup) AvatarStyleFragment.this.adapter.getData().get(oldPosition);

                    oldGroup.getItems().get(0).setSelected(false);
                    if (oldGroup.getItems().size()>1){
                        oldGroup.getItems().get(1).setSelected(false);
                    }
                    currentGroup.getItems().get(0).setSelected(true);

                    AvatarStyleFragment.this.adapter.getStyleIndexes().put(currentGroup.getTitle(),position);

                    // Both rows are redrawn: the old one to clear its check and the new one to
                    // show it.
                    AvatarStyleFragment.this.adapter.notifyItemChanged(1+oldPosition);
                    AvatarStyleFragment.this.adapter.notifyItemChanged(1+position);
                } else if (view.getId() == R.id.img_check_2) {
                    AvatarGroup currentGroup=(AvatarGroup) AvatarStyleFragment.this.adapter.getData().get(position);
                    int oldPosition=AvatarStyleFragment.this.adapter.getStyleIndexes().get(currentGroup.getTitle());
                    AvatarGroup oldGroup=(AvatarGroup) AvatarStyleFragment.this.adapter.getData().get(oldPosition);

                    oldGroup.getItems().get(0).setSelected(false);
                    if (oldGroup.getItems().size()>1){
                        oldGroup.getItems().get(1).setSelected(false);
                    }
                    currentGroup.getItems().get(1).setSelected(true);

                    AvatarStyleFragment.this.adapter.getStyleIndexes().put(currentGroup.getTitle(),position);

                    AvatarStyleFragment.this.adapter.notifyItemChanged(1+oldPosition);
                    AvatarStyleFragment.this.adapter.notifyItemChanged(1+position);
                } else if (view.getId() == R.id.txt_title_more) {
                    // Expands a title: the TYPE_MORE row at position is removed, and three
                    // TYPE_STYLE rows for the same title, none selected, take its place.
                    AvatarGroup currentGroup=(AvatarGroup) AvatarStyleFragment.this.adapter.getData().get(position);
                    //删除底部
                    AvatarStyleFragment.this.adapter.getData().remove(position);
                    AvatarStyleFragment.this.adapter.notifyItemRemoved(1+position);
                    AvatarStyleFragment.this.adapter.notifyItemRangeChanged(1+position,AvatarStyleFragment.this.adapter.getData().size()-position);

                    //添加头部
                    List<AvatarGroup> listData=new ArrayList<>();
                    List<AvatarItem> listItem1=new ArrayList<>();
                    listItem1.add(new AvatarItem(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_examples_1.png", false));
                    listItem1.add(new AvatarItem(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_examples_2.png", false));

                    List<AvatarItem> listItem2=new ArrayList<>();
                    listItem2.add(new AvatarItem(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_examples_1.png", false));
                    listItem2.add(new AvatarItem(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_examples_2.png", false));
                    List<AvatarItem> listItem3=new ArrayList<>();
                    listItem3.add(new AvatarItem(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_examples_1.png", false));
                    listItem3.add(new AvatarItem(getString(R.string.our_pick), "file:///android_asset/avatar/avatar_examples_2.png", false));

                    listData.add(new AvatarGroup(AvatarGroup.TYPE_STYLE,currentGroup.getTitle(),listItem1));
                    listData.add(new AvatarGroup(AvatarGroup.TYPE_STYLE,currentGroup.getTitle(),listItem2));
                    listData.add(new AvatarGroup(AvatarGroup.TYPE_STYLE,currentGroup.getTitle(),listItem3));
                    // Inserted at the index the removed row had, so the new rows sit right after
                    // the title's existing style rows.
                    AvatarStyleFragment.this.adapter.getData().addAll(position,listData);
                    // Rows after the insertion point moved by three inserted minus one removed.
                    // With the initial list (Essential style 0, more 1, Free style 2, more 3, Chat
                    // style 4, more 5), tapping Essential's more at 1 gives eight rows. Free's
                    // entry moves from 2 to 4 and Chat's from 4 to 6, while Essential's entry 0 is
                    // not above position and stays.
                    for (String key : AvatarStyleFragment.this.adapter.getStyleIndexes().keySet()) {
                        int index = AvatarStyleFragment.this.adapter.getStyleIndexes().get(key);
                        if (index > position) {
                            AvatarStyleFragment.this.adapter.getStyleIndexes().put(key, index + listData.size() - 1);
                        }
                    }
                    // Announced as three inserted rows shifted by the header, which together with
                    // the earlier removal notice matches the one-for-three swap.
                    AvatarStyleFragment.this.adapter.notifyItemRangeInserted(1+position,3);
                    AvatarStyleFragment.this.adapter.notifyItemRangeChanged(1+position,AvatarStyleFragment.this.adapter.getData().size()-position);
                    // The decoration caches group views because caching is enabled, so the cache
                    // is dropped to redraw headings for the new rows.
                    stickyDecoration.clearCache();
                }
            }
        });
    }

    @Override
    protected AvatarStyleFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return AvatarStyleFragmentBinding.inflate(inflater,container,false);
    }
}
