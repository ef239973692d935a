/*
 * Dialog that offers to unlock characters for free. Its text shows unlock_chat_time from the user
 * config. The start button posts the string "KEY_CHAT_FREE_RV" on the EventBus and logs action 1,
 * but leaves the dialog open. The close button logs action 2, calls the close listener and hides
 * the dialog. Visibility runs through the activity-scoped ChatFreeDialogModel loading value:
 * observeAndShow posts true to show, and hideDialog posts false, which clears the observer, resets
 * the value to null and dismisses.
 */
package com.renririx.aiart.chat.dialog;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingDialog;
import com.renririx.aiart.chat.dialog.viewmodel.ChatFreeDialogModel;
import com.renririx.aiart.databinding.DialogChatFreeBinding;

import java.util.HashMap;

import quadarel.analytics.AnalyticsReporter;
import quadarel.bus.EventBus;
import quadarel.model.UserConfigResponse;
import quadarel.prefs.AppPrefs;

public class ChatFreeDialog extends BaseBindingDialog<DialogChatFreeBinding> {
    /**
     * Called from onDismiss on every dismissal.
     */
    private DialogInterface.OnDismissListener dismissCallback;
    /**
     * Called only when the close button is pressed, just before hideDialog.
     */
    private DialogInterface.OnDismissListener closeCallback;
    private ChatFreeDialogModel viewModel;

    @Override
    protected void initViews() {
        UserConfigResponse config = AppPrefs.getUserConfig();
        binding.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a bare string event and does not close the dialog, so whatever handles
                // "KEY_CHAT_FREE_RV" decides what happens next.
                EventBus.getInstance().post("KEY_CHAT_FREE_RV");
                HashMap<String, Object> params = new HashMap<>();
                params.put("action", "1");
                AnalyticsReporter.getInstance().trackEventWithParams("Aichat_unlock_characters_click", params);
            }
        });
        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("action", "2");
                AnalyticsReporter.getInstance().trackEventWithParams("Aichat_unlock_characters_click", params);
                if (closeCallback != null) {
                    closeCallback.onDismiss(getDialog());
                }
                hideDialog();
            }
        });
        // The number from the config goes into chat_free_des as a string through String.valueOf.
        // The config is read once, when the views are built.
        binding.txtThe.setText(getString(R.string.chat_free_des, String.valueOf(config.getUnlock_chat_time())));
    }

    /**
     * Posts false rather than dismissing, and the observer registered in observeAndShow does the
     * dismissal. This does nothing until observeAndShow has created viewModel.
     */
    public void hideDialog() {
        if (viewModel != null) {
            viewModel.getLoading().postValue(false);
        }
    }

    @Override
    protected DialogChatFreeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogChatFreeBinding.inflate(inflater, container, false);
    }


    public void setCloseListener(DialogInterface.OnDismissListener onDismissListener) {
        this.closeCallback = onDismissListener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.dismissCallback = onDismissListener;
    }


    @Override
    protected String getDialogTag() {
        return "ChatFreeDialog";
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissCallback != null) {
            dismissCallback.onDismiss(dialog);
        }

        // Runs only when the dismissal skipped the false branch of the observer, since dismissed
        // is still false then. Removing the observers and resetting the value to null keeps the
        // activity-scoped model from replaying its last value to the next dialog that observes it.
        if (viewModel != null && !dismissed && activity != null) {
            viewModel.getLoading().removeObservers(activity);
            viewModel.getLoading().setValue(null);
        }
        // Clears the activity reference so the dismissed dialog does not keep the activity.
        activity = null;
    }

    /**
     * Only the first call on an instance gets the model from the activity, registers the observer
     * and posts true. A repeat call just replaces activity. The false branch sets dismissed before
     * dismiss() so that onDismiss does not repeat the cleanup.
     */
    public void observeAndShow(@NonNull FragmentActivity activity) {
        this.activity = activity;
        if (viewModel == null) {
            viewModel = new ViewModelProvider(activity).get(ChatFreeDialogModel.class);
            viewModel.getLoading().observe(activity, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean show) {
                    if (show == null) {
                        return;
                    }
                    if (show) {
                        show(activity.getSupportFragmentManager(), getDialogTag());
                    } else {
                        viewModel.getLoading().removeObservers(activity);
                        viewModel.getLoading().setValue(null);
                        dismissed = true;
                        dismiss();
                    }
                }
            });
            viewModel.getLoading().postValue(true);
        }
    }
}
