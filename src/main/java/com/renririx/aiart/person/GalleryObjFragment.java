/*
 * Shows the stored generated images as a three-column grid and lets the user select several and
 * delete them. A select toggle switches the grid into selection mode: there a tap toggles one
 * item, and a long press toggles it and starts a drag that sets a whole range; outside that mode a
 * tap opens the detail screen. All three paths keep the same shared state in step: each item's
 * checked flag, the sorted list of selected positions, and the text and visibility of the delete
 * button. Deleting removes the files from disk, then the items from the adapter, and leaves
 * selection mode once the grid is empty.
 */
package com.renririx.aiart.person;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.michaelflisar.dragselectrecyclerview.DragSelectTouchListener;
import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.databinding.GalleryGenerateFragmentBinding;
import com.renririx.aiart.person.dailog.DeleteDialog;
import com.renririx.rabbit.sharemodel.ShareViewModelProvider;
import com.renririx.rabbit.ui.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import quadarel.analytics.AnalyticsReporter;
import quadarel.util.ClickGuard;
import quadarel.util.DensityUtils;

public class GalleryObjFragment extends BaseBindingFragment<GalleryGenerateFragmentBinding> {
    private PersonalModel viewModel;
    private MagenItemAdapter adapter;
    /**
     * Adapter positions that are currently checked, kept ascending with no duplicates; the delete
     * preview reads its first entries.
     */
    private List<Integer> selectedPositions = new ArrayList<>();
    /**
     * True while the grid shows checkboxes; taps, long presses and drags change the selection only
     * while it is set.
     */
    private boolean selectMode;
    /**
     * Position of the last long-pressed item, where the current drag selection began.
     */
    private int anchorPosition;
    /**
     * Equals anchorPosition right after a long press and is set to -1 by the first drag callback,
     * which tells that first callback apart from later ones.
     */
    private int lastPosition;

    public static GalleryObjFragment newInstance() {
        return new GalleryObjFragment();
    }

    @Override
    protected void initViews() {
        viewModel = ShareViewModelProvider.get2(this, PersonalModel.class);
        // Loading starts before the adapter is built over the view model's file list; the
        // objLoaded observer below redraws the grid once loading reports.
        viewModel.loadObjFiles(requireContext());
        adapter = new MagenItemAdapter(getContext(), R.layout.magen_item, viewModel.getObjFiles());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.resultRecycler.setLayoutManager(layoutManager);
        binding.resultRecycler.addItemDecoration(new GridSpacingItemDecoration(DensityUtils.dpToPx(14.0F)));
        DragSelectTouchListener dragSelectTouchListener = new DragSelectTouchListener();
        binding.resultRecycler.addOnItemTouchListener(dragSelectTouchListener);
        dragSelectTouchListener.withSelectListener(new DragSelectTouchListener.OnDragSelectListener()
        {
            @Override
            public void onSelectChange(int start, int end, boolean isSelected)
            {
                // Skip the anchor item that was already toggled by the long press
                if (lastPosition != anchorPosition) {
                    // After the first callback, a range that begins or ends next to the anchor is
                    // widened to include it; with the anchor at 5, a report of 6..7 becomes 5..7
                    // and a report of 2..4 becomes 2..5.
                    if (anchorPosition == start - 1) {
                        start = anchorPosition;
                    }
                    if(anchorPosition == end+1){
                        end=anchorPosition;
                    }
                }
                // From here on every callback of the same drag takes the widening branch above.
                lastPosition = -1;
                // Each position in the range is set to the reported state rather than flipped, so
                // passing over an item twice does not undo it.
                for (int i = start; i <= end; i++)
                {
                    if (selectMode) {
                        CategoryFile categoryFile = adapter.getData().get(i);
                        if (!isSelected) {
                            categoryFile.setChecked(false);
                            if (selectedPositions.contains(i)) {
                                selectedPositions.remove(Integer.valueOf(i));
                            }
                        } else {
                            categoryFile.setChecked(true);
                            if (!selectedPositions.contains(i)) {
                                selectedPositions.add(i);
                            }
                        }
                        // Sorting keeps the list ascending, so the delete preview shows the
                        // earliest selected items.
                        Collections.sort(selectedPositions);
                        // The button reads delete_all when every item is selected, otherwise
                        // delete_photo with the count; with 4 of 10 selected the count is
                        // formatted as "4". The bar is hidden when nothing is selected.
                        if (selectedPositions.size() > 0) {
                            if (selectedPositions.size() == adapter.getData().size()) {
                                binding.selectButton.setText(getString(R.string.delete_all));
                            } else {
                                binding.selectButton.setText(getString(R.string.delete_photo, "" + selectedPositions.size()));
                            }
                            binding.buttonLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.buttonLayout.setVisibility(View.GONE);
                        }
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        });
        binding.resultRecycler.setAdapter(adapter);
        // Each time the loaded flag changes the whole grid is redrawn, and the select control is
        // shown only when there is at least one item.
        viewModel.getObjLoaded().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (adapter.getData().size() > 0) {
                    binding.deleteLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.deleteLayout.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        });
        binding.selectButton.setSelected(true);
        adapter.setEmptyView(R.layout.personal_empty_view);
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                // In selection mode a long press flips the item like a tap, then records it as the
                // anchor and hands the position to the drag listener so that moving the finger
                // extends the selection from there.
                if (selectMode) {
                    CategoryFile categoryFile = GalleryObjFragment.this.adapter.getData().get(i);
                    if (categoryFile.isChecked()) {
                        categoryFile.setChecked(false);
                        if (selectedPositions.contains(i)) {
                            selectedPositions.remove(Integer.valueOf(i));
                        }
                    } else {
                        categoryFile.setChecked(true);
                        if (!selectedPositions.contains(i)) {
                            selectedPositions.add(i);
                        }
                    }
                    Collections.sort(selectedPositions);
                    if (selectedPositions.size() > 0) {
                        if (selectedPositions.size() == GalleryObjFragment.this.adapter.getData().size()) {
                            binding.selectButton.setText(getString(R.string.delete_all));
                        } else {
                            binding.selectButton.setText(getString(R.string.delete_photo, "" + selectedPositions.size()));
                        }
                        binding.buttonLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.buttonLayout.setVisibility(View.GONE);
                    }
                    GalleryObjFragment.this.adapter.notifyItemChanged(i);
                    anchorPosition = i;
                    lastPosition = i;
                    dragSelectTouchListener.startDragSelection(i);
                }
                return false;
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectMode) {
                    CategoryFile categoryFile = GalleryObjFragment.this.adapter.getData().get(position);
                    if (categoryFile.isChecked()) {
                        categoryFile.setChecked(false);
                        if (selectedPositions.contains(position)) {
                            selectedPositions.remove(Integer.valueOf(position));
                        }
                    } else {
                        categoryFile.setChecked(true);
                        if (!selectedPositions.contains(position)) {
                            selectedPositions.add(position);
                        }
                    }
                    Collections.sort(selectedPositions);
                    if (selectedPositions.size() > 0) {
                        if (selectedPositions.size() == GalleryObjFragment.this.adapter.getData().size()) {
                            binding.selectButton.setText(getString(R.string.delete_all));
                        } else {
                            binding.selectButton.setText(getString(R.string.delete_photo, "" + selectedPositions.size()));
                        }
                        binding.buttonLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.buttonLayout.setVisibility(View.GONE);
                    }
                    GalleryObjFragment.this.adapter.notifyItemChanged(position);
                } else {
                    // Outside selection mode the tap opens PhotoDetailActivity with the tapped
                    // position and the collection source marker.
                    Intent intent = new Intent(getContext(), PhotoDetailActivity.class);
                    intent.putExtra("POSITION", position);
                    intent.putExtra("FROM_PAGE", PhotoDetailActivity.SOURCE_COLLECTION);
                    startActivity(intent);
                }
            }
        });
        // Change animations are turned off and the animator removed, so the many notifyItemChanged
        // calls during a drag redraw the checkboxes in place.
        RecyclerView.ItemAnimator itemAnimator = binding.resultRecycler.getItemAnimator();
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            binding.resultRecycler.setItemAnimator(null);
        }
        binding.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Leaving selection mode restores the select icon and label and hides the delete
                 // bar; entering it hides the icon and shows the cancel label.
                 if (selectMode) {
                     selectMode = false;
                     binding.deleteIcon.setVisibility(View.VISIBLE);
                     binding.deleteText.setText(R.string.select);
                     binding.buttonLayout.setVisibility(View.GONE);
                 } else {
                     selectMode = true;
                     binding.deleteIcon.setVisibility(View.INVISIBLE);
                     binding.deleteText.setText(R.string.cancel);
                     if (selectedPositions.size() > 0) {
                         if (selectedPositions.size() == adapter.getData().size()) {
                             binding.selectButton.setText(getString(R.string.delete_all));
                         } else {
                             binding.selectButton.setText(getString(R.string.delete_photo, "" + selectedPositions.size()));
                         }
                         binding.buttonLayout.setVisibility(View.VISIBLE);
                     } else {
                         binding.buttonLayout.setVisibility(View.GONE);
                     }
                 }
                 // In both directions every check is cleared and the position list emptied, then
                 // the adapter gets the new edit mode and redraws every row so all checkboxes
                 // appear or disappear together.
                 List<CategoryFile> list = adapter.getData();
                 for (CategoryFile categoryFile : list) {
                     categoryFile.setChecked(false);
                 }
                 selectedPositions.clear();
                 adapter.setList(list);
                 adapter.setEditMode(selectMode);
                 adapter.notifyDataSetChanged();
            }
        });
        binding.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat clicks are ignored so that only one dialog opens.
                if(ClickGuard.isFastClick())return;
                if (selectedPositions.size() > 0) {
                    DeleteDialog deleteDialog = new DeleteDialog();
                    // The dialog previews selected images: with three or more, the paths of the
                    // first three are passed; otherwise only the first path and two empty strings.
                    if (selectedPositions.size() >= 3) {
                        deleteDialog.setPhotoData(selectedPositions.size(), adapter.getData().get(selectedPositions.get(0)).getPath(), adapter.getData().get(selectedPositions.get(1)).getPath(), adapter.getData().get(selectedPositions.get(2)).getPath());
                    } else {
                        deleteDialog.setPhotoData(selectedPositions.size(), adapter.getData().get(selectedPositions.get(0)).getPath(), "", "");
                    }
                    // The deletion itself runs in the dialog's cancel callback and logs a
                    // delete_image event with type 1.
                    deleteDialog.setCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("type", 1);
                            AnalyticsReporter.getInstance().trackEventWithParams("delete_image", params);
                            // Items are gathered first and removed by object afterwards, because
                            // removing by position inside this loop would shift the indices still
                            // to be read.
                            List<CategoryFile> pathList = new ArrayList<>();
                            for (Integer i : selectedPositions) {
                                pathList.add(adapter.getData().get(i));
                                FileUtils.delete(adapter.getData().get(i).getPath());
                            }
                            selectedPositions.clear();
                            for (CategoryFile path : pathList) {
                                adapter.remove(path);
                            }
                            binding.buttonLayout.setVisibility(View.GONE);
                            // If items remain the select control stays visible; if the grid is now
                            // empty, selection mode is switched off in both fragment and adapter
                            // and the control is reset to its select state and hidden.
                            if (adapter.getData().size() > 0) {
                                binding.deleteLayout.setVisibility(View.VISIBLE);
                            } else {
                                selectMode = false;
                                adapter.setEditMode(selectMode);
                                selectMode = false;
                                binding.deleteIcon.setVisibility(View.VISIBLE);
                                binding.deleteText.setText(R.string.select);
                                binding.deleteLayout.setVisibility(View.GONE);
                            }
                        }

                    });
                    deleteDialog.observeAndShow(requireActivity());
                }
            }
        });
    }

    @Override
    protected GalleryGenerateFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The binding is inflated without attaching it to the container.
        return GalleryGenerateFragmentBinding.inflate(inflater, container, false);
    }
}
