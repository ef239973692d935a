/*
 * Shows generated avatar images in a three-column grid and lets the user select and delete them.
 * initViews wires everything up: it asks PersonalModel to load the files, builds MagenItemAdapter
 * over the list from getAvFiles, and redraws the grid when the model's loaded flag changes. The
 * delete-layout toggle switches isEditMode. In edit mode, taps, long presses and drag gestures
 * check items and record their adapter positions in selectedPositions, which the other handlers
 * read. The select button then opens DeleteDialog, and its cancel callback deletes the files and
 * removes the items; outside edit mode a tap opens PhotoDetailActivity instead.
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

public class GalleryAvatar2Fragment extends BaseBindingFragment<GalleryGenerateFragmentBinding> {


    /**
     * Shared model that loads the avatar files and reports through getAvLoaded when loading has
     * finished.
     */
    private PersonalModel viewModel;

    private MagenItemAdapter adapter;

    /**
     * Adapter position of the item most recently long-pressed in edit mode, where a drag selection
     * starts.
     */
    private int anchorPosition;
    /**
     * Equals anchorPosition right after a long press and is reset to -1 by the first drag
     * callback, so the range adjustment in onSelectChange is skipped only on that first callback.
     */
    private int dragPosition;
    /**
     * Adapter indices of checked items, kept without duplicates and sorted ascending after each
     * change; it is emptied on every edit-mode toggle and after a delete.
     */
    private List<Integer> selectedPositions = new ArrayList<>();
    /**
     * When false, clicks open the detail screen and drag callbacks change nothing.
     */
    private boolean isEditMode;

    public static GalleryAvatar2Fragment newInstance() {
        return new GalleryAvatar2Fragment();
    }

    @Override
    protected GalleryGenerateFragmentBinding createBinding(LayoutInflater inflater,
                                                           ViewGroup parent) {
        // attachToParent is false because the fragment's container attaches the returned root
        // itself.
        return GalleryGenerateFragmentBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void initViews() {
        viewModel = ShareViewModelProvider.get2(this, PersonalModel.class);
        // Files are loaded before the adapter is built, and the adapter is handed the list
        // returned by getAvFiles.
        viewModel.loadAvFiles(requireContext());
        adapter = new MagenItemAdapter(getContext(), R.layout.magen_item, viewModel.getAvFiles());
        // Three columns with 14dp spacing between cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        binding.resultRecycler.setLayoutManager(gridLayoutManager);
        binding.resultRecycler.addItemDecoration(new GridSpacingItemDecoration(DensityUtils.dpToPx(14.0F)));
        DragSelectTouchListener touchListener = new DragSelectTouchListener();
        binding.resultRecycler.addOnItemTouchListener(touchListener);
        touchListener.withSelectListener(new DragSelectTouchListener.OnDragSelectListener() {

            @Override
            public void onSelectChange(int start, int end, boolean isSelected) {
                // Keep the long-pressed anchor item out of the toggled range when it borders it
                if (dragPosition != anchorPosition) {
                    // When the anchor sits right next to the reported range, the range is widened
                    // to reach it: with anchor 4 and a callback for 5..7, the loop runs over 4..7.
                    if (anchorPosition == start - 1) {
                        start = anchorPosition;
                    }
                    if (anchorPosition == end + 1) {
                        end = anchorPosition;
                    }
                }
                // After this line the adjustment above runs on every later callback of the same
                // drag.
                dragPosition = -1;
                // Each position in the range is set to the state given by isSelected. Nothing
                // happens outside edit mode.
                for (int i = start; i <= end; i++) {
                    if (isEditMode) {
                        // i is an adapter index, so start and end must lie inside the adapter's
                        // data.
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

                        // Sorting keeps positions in grid order, so the delete dialog previews the
                        // earliest selected items.
                        Collections.sort(selectedPositions);
                        // Example: with 2 of 5 items selected the button shows delete_photo with
                        // "2"; with all 5 it shows delete_all; with none the button row is hidden.
                        if (selectedPositions.size() > 0) {
                            if (selectedPositions.size() == adapter.getData().size()) {
                                binding.selectButton.setText(getString(R.string.delete_all));
                            } else {
                                binding.selectButton.setText(getString(R.string.delete_photo, selectedPositions.size() + ""));
                            }
                            binding.buttonLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.buttonLayout.setVisibility(View.GONE);
                        }
                        // Each position in the range is redrawn on its own so its checked state
                        // shows while dragging.
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        });
        binding.resultRecycler.setAdapter(adapter);

        viewModel.getAvLoaded().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The select/cancel toggle appears only when there is at least one image; the data
                // is then redrawn whatever the flag's value.
                if (adapter.getData().size() > 0) {
                    binding.deleteLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.deleteLayout.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        });

        binding.selectButton.setSelected(true);
        // Shown by the adapter whenever its data is empty.
        adapter.setEmptyView(R.layout.personal_empty_view);

        // In edit mode a long press toggles the item like a tap and also starts a drag selection
        // from it; outside edit mode it does nothing.
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (isEditMode) {
                    CategoryFile categoryFile = GalleryAvatar2Fragment.this.adapter.getData().get(position);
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
                        if (selectedPositions.size() == GalleryAvatar2Fragment.this.adapter.getData().size()) {
                            binding.selectButton.setText(getString(R.string.delete_all));
                        } else {
                            binding.selectButton.setText(getString(R.string.delete_photo, selectedPositions.size() + ""));
                        }
                        binding.buttonLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.buttonLayout.setVisibility(View.GONE);
                    }
                    GalleryAvatar2Fragment.this.adapter.notifyItemChanged(position);
                    // Setting both positions equal marks the next onSelectChange as the first of
                    // this drag.
                    anchorPosition = position;
                    dragPosition = position;
                    touchListener.startDragSelection(position);
                }

                return false;
            }
        });

        // A tap toggles the item's checked state in edit mode; otherwise it opens the detail
        // screen at the tapped position, tagged with the favorite source.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isEditMode) {
                    CategoryFile categoryFile = GalleryAvatar2Fragment.this.adapter.getData().get(position);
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
                        if (selectedPositions.size() == GalleryAvatar2Fragment.this.adapter.getData().size()) {
                            binding.selectButton.setText(getString(R.string.delete_all));
                        } else {
                            binding.selectButton.setText(getString(R.string.delete_photo, selectedPositions.size() + ""));
                        }
                        binding.buttonLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.buttonLayout.setVisibility(View.GONE);
                    }
                    GalleryAvatar2Fragment.this.adapter.notifyItemChanged(position);
                } else {
                    Intent intent = new Intent(getContext(), PhotoDetailActivity.class);
                    intent.putExtra("POSITION", position);
                    intent.putExtra("FROM_PAGE", PhotoDetailActivity.SOURCE_FAVORITE);
                    startActivity(intent);
                }
            }
        });

        // Change animations are turned off and the animator removed so the many notifyItemChanged
        // calls made during a drag redraw cells without animating them.
        RecyclerView.ItemAnimator itemAnimator = binding.resultRecycler.getItemAnimator();
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            binding.resultRecycler.setItemAnimator(null);
        }

        // Switches between edit mode and normal mode. In both directions every item is unchecked
        // and selectedPositions is cleared after the button row is updated, so each mode starts
        // with nothing selected.
        binding.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEditMode) {
                    isEditMode = false;
                    binding.deleteIcon.setVisibility(View.VISIBLE);
                    binding.deleteText.setText(R.string.select);
                    binding.buttonLayout.setVisibility(View.GONE);
                } else {
                    isEditMode = true;
                    binding.deleteIcon.setVisibility(View.INVISIBLE);
                    binding.deleteText.setText(R.string.cancel);
                    if (selectedPositions.size() > 0) {
                        if (selectedPositions.size() == GalleryAvatar2Fragment.this.adapter.getData().size()) {
                            binding.selectButton.setText(getString(R.string.delete_all));
                        } else {
                            binding.selectButton.setText(getString(R.string.delete_photo, selectedPositions.size() + ""));
                        }
                        binding.buttonLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.buttonLayout.setVisibility(View.GONE);
                    }
                }
                List<CategoryFile> categoryFileList = GalleryAvatar2Fragment.this.adapter.getData();
                for (CategoryFile categoryFile : categoryFileList) {
                    categoryFile.setChecked(false);
                }
                selectedPositions.clear();
                GalleryAvatar2Fragment.this.adapter.setList(categoryFileList);
                // The adapter is told the new mode before the full redraw so every cell is bound
                // with it.
                GalleryAvatar2Fragment.this.adapter.setEditMode(isEditMode);
                GalleryAvatar2Fragment.this.adapter.notifyDataSetChanged();
            }
        });

        binding.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored so one press cannot open two dialogs.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (selectedPositions.size() > 0) {
                    DeleteDialog deleteDialog = new DeleteDialog();
                    // The dialog gets the total count plus preview paths: with positions [1, 4, 6]
                    // it gets the paths of items 1, 4 and 6; with fewer than three selected only
                    // the first item's path is passed, with two empty strings.
                    if (selectedPositions.size() >= 3) {
                        deleteDialog.setPhotoData(selectedPositions.size(), GalleryAvatar2Fragment.this.adapter.getData().get(selectedPositions.get(0)).getPath(), GalleryAvatar2Fragment.this.adapter.getData().get(selectedPositions.get(1)).getPath(), GalleryAvatar2Fragment.this.adapter.getData().get(selectedPositions.get(2)).getPath());
                    } else {
                        deleteDialog.setPhotoData(selectedPositions.size(), GalleryAvatar2Fragment.this.adapter.getData().get(selectedPositions.get(0)).getPath(), "", "");
                    }

                    // The deletion itself runs in the dialog's cancel callback, after an analytics
                    // event with type 2 is sent.
                    deleteDialog.setCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("type", 2);
                            AnalyticsReporter.getInstance().trackEventWithParams("delete_image", map);
                            // Items are collected first and removed by object afterwards, because
                            // removing by index in the loop would shift later positions: removing
                            // item 1 first would turn old position 4 into 3.
                            List<CategoryFile> list = new ArrayList<>();
                            for (Integer integer : selectedPositions) {
                                list.add(GalleryAvatar2Fragment.this.adapter.getData().get(integer));
                                // The image file on disk is deleted as well as the grid entry.
                                FileUtils.delete(GalleryAvatar2Fragment.this.adapter.getData().get(integer).getPath());
                            }
                            selectedPositions.clear();
                            for (CategoryFile categoryFile : list) {
                                GalleryAvatar2Fragment.this.adapter.remove(categoryFile);
                            }
                            binding.buttonLayout.setVisibility(View.GONE);
                            // If items remain, the toggle stays visible and edit mode continues;
                            // if the grid is now empty, edit mode ends, the toggle is reset to its
                            // select label and then hidden.
                            if (GalleryAvatar2Fragment.this.adapter.getData().size() > 0) {
                                binding.deleteLayout.setVisibility(View.VISIBLE);
                            } else {
                                isEditMode = false;
                                GalleryAvatar2Fragment.this.adapter.setEditMode(false);
                                isEditMode = false;
                                binding.deleteIcon.setVisibility(View.VISIBLE);
                                binding.deleteText.setText(R.string.select);
                                binding.deleteLayout.setVisibility(View.GONE);
                            }
                        }
                    });
                    // The dialog is shown against the hosting activity, which must be attached at
                    // this point.
                    deleteDialog.observeAndShow(requireActivity());
                }
            }
        });

    }
}
