/*
 * Runs the gender step of the avatar flow. Each of three buttons writes its code into the shared
 * SelectionState.position, refreshes the buttons' selected state and, after a 200 ms delay, moves
 * on. The next step is the style or in-app screen when SelectionState.pathCache has the matching
 * key. Otherwise the order is built at once from the saved style groups, the selected product and
 * the selected image paths, submitted through ServerRepository, and followed by a POP_TO_WAIT
 * event. The navigated flag blocks any further move once the delayed step has run.
 */
package com.renririx.aiart.avatar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.databinding.AvatarGenderFragmentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import quadarel.model.StyleGroupResponse;
import quadarel.model2.OrderRequest;
import com.blankj.utilcode.util.FragmentUtils;
import quadarel.prefs.AppPrefs;
import quadarel.network.ServerRepository;
import quadarel.analytics.AnalyticsReporter;
import quadarel.selection.SelectionState;
import org.greenrobot.eventbus.EventBus;
import quadarel.events.PayPageEvent;

public class AvatarGenderFragment extends BaseBindingFragment<AvatarGenderFragmentBinding> {
    /**
     * Set when the delayed step runs and cleared in initViews; while it is true, proceedToNextStep
     * returns without posting anything.
     */
    private boolean navigated;

    public static AvatarGenderFragment newInstance() {
        return new AvatarGenderFragment();
    }

    @Override
    protected void initViews() {
        navigated = false;
        AnalyticsReporter.getInstance().trackEvent("Select_gender_show");
        // STEP_ONE is posted each time the views are built, before any choice is made.
        EventBus.getDefault().post(new PayPageEvent(PayPageEvent.STEP_ONE));
        SpanUtils.with(binding.txtPhoto)
                .append(getString(R.string.select_your)).append(" ")
                .append(getString(R.string.gender))
                .setClickSpan(ContextCompat.getColor(requireContext(), R.color.nav_select), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // the span is only highlighted, clicks do nothing
                    }
                })
                .create();
        // Reflects a position left in SelectionState by an earlier visit, so a returning user sees
        // that button already selected.
        updateGenderSelection();
        binding.btnFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                // The analytics style value is not the position code: female sends 2 but sets
                // position 1, male sends 1 for position 0, and other sends 3 for position 2.
                map.put("style", 2);
                AnalyticsReporter.getInstance().trackEventWithParams("Select_gender_click", map);
                SelectionState.position = 1;
                updateGenderSelection();
                proceedToNextStep();
            }
        });
        binding.btnMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("style", 1);
                AnalyticsReporter.getInstance().trackEventWithParams("Select_gender_click", map);
                SelectionState.position = 0;
                updateGenderSelection();
                proceedToNextStep();
            }
        });
        binding.btnOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("style", 3);
                AnalyticsReporter.getInstance().trackEventWithParams("Select_gender_click", map);
                SelectionState.position = 2;
                updateGenderSelection();
                proceedToNextStep();
            }
        });
    }

    @Override
    protected AvatarGenderFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return AvatarGenderFragmentBinding.inflate(inflater, container, false);
    }

    /**
     * Only positions 0, 1 and 2 change the buttons; any other value leaves their selected states
     * as they were.
     */
    private void updateGenderSelection() {
        if (SelectionState.position == 1) {
            binding.btnFemale.setSelected(true);
            binding.btnMale.setSelected(false);
            binding.btnOther.setSelected(false);
        } else if (SelectionState.position == 0) {
            binding.btnFemale.setSelected(false);
            binding.btnMale.setSelected(true);
            binding.btnOther.setSelected(false);
        } else if (SelectionState.position == 2) {
            binding.btnFemale.setSelected(false);
            binding.btnMale.setSelected(false);
            binding.btnOther.setSelected(true);
        }
    }

    private void proceedToNextStep() {
        if (navigated) {
            return;
        }
        // navigated is set inside the runnable before any check, so even a step that ends in a
        // toast blocks later taps until initViews runs again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                navigated = true;
                if (SelectionState.pathCache.containsKey("Style")) {
                    // The true argument puts the replacement on the back stack, so Back returns to
                    // this gender screen.
                    FragmentUtils.replace(AvatarGenderFragment.this, AvatarStyleFragment.newInstance(), true);
                } else if (SelectionState.pathCache.containsKey("Inapp")) {
                    FragmentUtils.replace(AvatarGenderFragment.this, AvatarInappFragment.newInstance(), true);
                } else {
                    StyleGroupResponse info = AppPrefs.getAvatarStyle();
                    List<String> styles = new ArrayList<>();
                    // Checked in order: no billing products, then no style groups at all, then no
                    // styles for the chosen gender. Each of these cases shows a toast and submits
                    // nothing.
                    if (AppPrefs.getInappBundle().getProducts().size() == 0) {
                        ToastUtils.showShort("No Billing");
                    } else {
                        if (info.getResult().size() == 0) {
                            ToastUtils.showShort("No style");
                        } else {
                            List<StyleGroupResponse.StyleGroup> groupList = info.getResult();
                            List<StyleGroupResponse.StyleItem> itemList = new ArrayList<>();
                            for (StyleGroupResponse.StyleGroup group : groupList) {
                                // Group gender uses the same 0, 1, 2 coding as
                                // SelectionState.position. Styles from every matching group are
                                // merged in group order, and duplicates are kept.
                                if (group.getGender() == SelectionState.position) {
                                    itemList.addAll(group.getStyles());
                                }
                            }
                            if (itemList.size() == 0) {
                                ToastUtils.showShort("No style");
                            } else {
                                OrderRequest orderRequest = new OrderRequest();
                                orderRequest.setProductId(SelectionState.selectedProduct);

                                // Example: with a gender 0 group holding style ids 5 and 7, a
                                // gender 1 group holding 9, and position 0, the request gets ["5",
                                // "7"] in the order the group lists them.
                                for (StyleGroupResponse.StyleItem item : itemList) {
                                    styles.add(String.valueOf(item.getStyleId()));
                                }
                                orderRequest.setStyleId(styles);
                                orderRequest.setImgList(SelectionState.selectedPaths);
                                // The gender sent is the same position code the style groups were
                                // filtered by.
                                orderRequest.setGender(SelectionState.position);
                                ServerRepository.getInstance().submitAvatarImage(orderRequest);
                                // POP_TO_WAIT is posted 200 ms after submitAvatarImage is called,
                                // not when it completes.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        EventBus.getDefault().post(new PayPageEvent(PayPageEvent.POP_TO_WAIT));
                                    }
                                }, 200);
                            }
                        }
                    }
                }
            }
        }, 200);
    }
}
