/*
 * Shows the files held by the shared PersonalModel in a three-column grid and lets the user check
 * and delete them. The deleteLayout toggle switches selectionMode; while it is on, taps, long
 * presses and drag gestures check or uncheck items, keeping each CategoryFile's checked flag and
 * the sorted selectedPositions list in step and updating the delete button's label and visibility.
 * Outside selection mode a tap opens PhotoDetailActivity at the tapped position. The delete button
 * opens DeleteDialog with up to three preview paths, and the dialog's cancel callback deletes the
 * checked files from disk and from the adapter.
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

public class GalleryGenerateFragment extends BaseBindingFragment<GalleryGenerateFragmentBinding> {

    /**
     * True while the user is picking items; taps, long presses and drag callbacks only change
     * checks when it is set.
     */
    private boolean selectionMode;
    private MagenItemAdapter adapter;
    /**
     * Adapter indices of checked items. The contains checks keep out duplicates, and sorting after
     * each change keeps them ascending, so index 0 is always the lowest checked position.
     */
    private List<Integer> selectedPositions = new ArrayList<>();
    /**
     * Position that was long-pressed to start the current drag selection.
     */
    private int anchorPosition;
    /**
     * Equals anchorPosition right after a long press and is reset to -1 by the first drag
     * callback, so it tells whether the drag has already reported once.
     */
    private int dragPosition;
    private PersonalModel viewModel;

    public static GalleryGenerateFragment createInstance() {
        return new GalleryGenerateFragment();
    }

    @Override
    protected void initViews() {
        // The adapter below is built from getGenFiles() right after this load call; later
        // completion is handled by the getGenLoaded observer.
        viewModel = ShareViewModelProvider.get2(this, PersonalModel.class);
        viewModel.loadGenFiles(requireContext());

        adapter = new MagenItemAdapter(getContext(), R.layout.magen_item, viewModel.getGenFiles());

        // Three columns with 14dp gaps, converted to pixels for the decoration.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.resultRecycler.setLayoutManager(layoutManager);
        binding.resultRecycler.addItemDecoration(new GridSpacingItemDecoration(DensityUtils.dpToPx(14.0F)));

        final DragSelectTouchListener dragSelectTouchListener = new DragSelectTouchListener();
        binding.resultRecycler.addOnItemTouchListener(dragSelectTouchListener);
        dragSelectTouchListener.withSelectListener(new DragSelectTouchListener.OnDragSelectListener() {
            @Override
            public void onSelectChange(int start, int end, boolean isSelected) {
                // The first callback after a long press sees dragPosition equal to the anchor and
                // uses the range as given. Later callbacks stretch a range that stops one short of
                // the anchor to include it. For example, with anchor 4, a callback for 5..7
                // becomes 4..7, and one for 1..3 becomes 1..4. The anchor therefore follows
                // isSelected along with the dragged cells.
                if (dragPosition != anchorPosition) {
                    if (anchorPosition == start - 1) {
                        start = anchorPosition;
                    }
                    if (anchorPosition == end + 1) {
                        end = anchorPosition;
                    }
                }
                dragPosition = -1;
                // Each position in the range is set to the state given by isSelected.
                for (int i = start; i <= end; i++) {
                    // Drag events outside selection mode are ignored item by item, so nothing is
                    // checked.
                    if (selectionMode) {
                        CategoryFile categoryFile = adapter.getData().get(i);
                        if (!isSelected) {
                            categoryFile.setChecked(false);
                            if (selectedPositions.contains(i)) {
                                selectedPositions.remove((Integer) i);
                            }
                        } else {
                            categoryFile.setChecked(true);
                            if (!selectedPositions.contains(i)) {
                                selectedPositions.add(i);
                            }
                        }

                        // Ascending order matters later: the delete dialog previews the first
                        // three entries, which are the lowest positions.
                        Collections.sort(selectedPositions);
                        if (selectedPositions.size() > 0) {
                            // When every item is checked the label switches to the delete-all
                            // text; otherwise it shows the count, e.g. 2 of 5 checked gives the
                            // delete_photo string filled with "2".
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
        // Re-runs whenever the loaded flag changes. It shows the select toggle only when there is
        // data and redraws the whole grid, because the list may have filled after the adapter was
        // built.
        viewModel.getGenLoaded().observe(this, new Observer<Boolean>() {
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
        // BaseQuickAdapter shows this layout in place of the grid while the data list is empty.
        adapter.setEmptyView(R.layout.personal_empty_view);
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A long press only acts in selection mode. It toggles the pressed item the same
                // way a tap does and then makes that item the drag anchor, so that a finger moving
                // on extends the selection through onSelectChange.
                if (selectionMode){
                    CategoryFile categoryFile = GalleryGenerateFragment.this.adapter.getData().get(position);
                    if (categoryFile.isChecked()) {
                        categoryFile.setChecked(false);
                        if (selectedPositions.contains(position)) {
                            selectedPositions.remove((Integer) position);
                        }
                    } else {
                        categoryFile.setChecked(true);
                        if (!selectedPositions.contains(position)) {
                            selectedPositions.add(position);
                        }
                    }
                    Collections.sort(selectedPositions);
                    if (selectedPositions.size() > 0) {
                        if (selectedPositions.size() == GalleryGenerateFragment.this.adapter.getData().size()) {
                            binding.selectButton.setText(getString(R.string.delete_all));
                        } else {
                            binding.selectButton.setText(getString(R.string.delete_photo, "" + selectedPositions.size()));
                        }
                        binding.buttonLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.buttonLayout.setVisibility(View.GONE);
                    }
                    GalleryGenerateFragment.this.adapter.notifyItemChanged(position);

                    anchorPosition = position;
                    // Setting dragPosition equal to the anchor makes the first drag callback skip
                    // the anchor-stretching step.
                    dragPosition = position;
                    dragSelectTouchListener.startDragSelection(position);
                }
                return false;
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // In selection mode a tap toggles the item and refreshes the button text and
                // visibility; otherwise it opens the detail screen.
                if (selectionMode){
                    CategoryFile categoryFile = GalleryGenerateFragment.this.adapter.getData().get(i);
                    if (categoryFile.isChecked()) {
                        categoryFile.setChecked(false);
                        if (selectedPositions.contains(i)) {
                            selectedPositions.remove((Integer) i);
                        }
                    } else {
                        categoryFile.setChecked(true);
                        if (!selectedPositions.contains(i)) {
                            selectedPositions.add(i);
                        }
                    }
                    Collections.sort(selectedPositions);
                    if (selectedPositions.size() > 0) {
                        if (selectedPositions.size() == GalleryGenerateFragment.this.adapter.getData().size()) {
                            binding.selectButton.setText(getString(R.string.delete_all));
                        } else {
                            binding.selectButton.setText(getString(R.string.delete_photo, "" + selectedPositions.size()));
                        }
                        binding.buttonLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.buttonLayout.setVisibility(View.GONE);
                    }
                    GalleryGenerateFragment.this.adapter.notifyItemChanged(i);
                }else {
                    Intent intent = new Intent(getContext(), PhotoDetailActivity.class);
                    // The detail screen receives the adapter index and a source tag marking the
                    // generated-files list.
                    intent.putExtra("POSITION", i);
                    intent.putExtra("FROM_PAGE", PhotoDetailActivity.SOURCE_GENERATED);
                    startActivity(intent);
                }

            }
        });

        RecyclerView.ItemAnimator itemAnimator = binding.resultRecycler.getItemAnimator();
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            binding.resultRecycler.setItemAnimator(null);
        }

        binding.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each press flips selectionMode. Leaving hides the delete button and restores the
                // icon and select label; entering hides the icon and shows the cancel label.
                if (selectionMode) {
                    selectionMode = false;
                    binding.deleteIcon.setVisibility(View.VISIBLE);
                    binding.deleteText.setText(R.string.select);
                    binding.buttonLayout.setVisibility(View.GONE);
                } else {
                    selectionMode = true;
                    binding.deleteIcon.setVisibility(View.INVISIBLE);
                    binding.deleteText.setText(R.string.cancel);

                    if (selectedPositions.size() > 0) {
                        if (selectedPositions.size() == GalleryGenerateFragment.this.adapter.getData().size()) {
                            binding.selectButton.setText(getString(R.string.delete_all));
                        } else {
                            binding.selectButton.setText(getString(R.string.delete_photo, "" + selectedPositions.size()));
                        }
                        binding.buttonLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.buttonLayout.setVisibility(View.GONE);
                    }
                }

                // Both directions end by unchecking every item and emptying selectedPositions, so
                // each selection session starts with nothing checked. setEditMode passes the new
                // mode to the adapter before the full redraw.
                List<CategoryFile> data = GalleryGenerateFragment.this.adapter.getData();
                for (CategoryFile file : data) {
                    file.setChecked(false);
                }
                selectedPositions.clear();
                GalleryGenerateFragment.this.adapter.setList(data);
                GalleryGenerateFragment.this.adapter.setEditMode(selectionMode);
                GalleryGenerateFragment.this.adapter.notifyDataSetChanged();
            }
        });
        binding.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early on a click that ClickGuard reports as a rapid repeat, so the
                // dialog is not opened twice.
                if (ClickGuard.isFastClick()) return;
                if (selectedPositions.size() > 0) {
                    DeleteDialog deleteDialog = new DeleteDialog();

                    // The dialog gets the count and preview paths from the three lowest checked
                    // positions. With one or two checked it gets only the first path plus two
                    // empty strings.
                    if (selectedPositions.size() >= 3) {
                        deleteDialog.setPhotoData(selectedPositions.size(),
                                adapter.getData().get(selectedPositions.get(0)).getPath(),
                                adapter.getData().get(selectedPositions.get(1)).getPath(),
                                adapter.getData().get(selectedPositions.get(2)).getPath());
                    } else {
                        deleteDialog.setPhotoData(selectedPositions.size(),
                                adapter.getData().get(selectedPositions.get(0)).getPath(),
                                "",
                                "");
                    }
                    // The deletion runs from the dialog's cancel listener, after an analytics
                    // event "delete_image" with type 1 is sent.
                    deleteDialog.setCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("type", 1);
                            AnalyticsReporter.getInstance().trackEventWithParams("delete_image", params);

                            //delete
                            List<CategoryFile> needDelete = new ArrayList<>();
                            // Items are gathered as objects before any removal, so every stored
                            // index still points at the right item while the files are deleted
                            // from disk.
                            for (Integer position : selectedPositions) {
                                needDelete.add(adapter.getData().get(position));
                                FileUtils.delete(adapter.getData().get(position).getPath());
                            }
                            selectedPositions.clear();
                            // Removal is by object rather than by index, because each removal
                            // shifts the indices of the items after it.
                            for (CategoryFile categoryFile : needDelete) {
                                adapter.remove(categoryFile);
                            }

                            binding.buttonLayout.setVisibility(View.GONE);

                            // When nothing remains, selection mode is turned off in both the
                            // fragment and the adapter, the toggle returns to its select state and
                            // is hidden, since there is nothing left to select.
                            if (adapter.getData().size() > 0) {
                                binding.deleteLayout.setVisibility(View.VISIBLE);
                            } else {
                                selectionMode = false;
                                adapter.setEditMode(false);
                                selectionMode = false;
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
        // Passes false for attachToParent, because the fragment's container adds the returned root
        // view itself.
        return GalleryGenerateFragmentBinding.inflate(inflater, container, false);
    }
}
