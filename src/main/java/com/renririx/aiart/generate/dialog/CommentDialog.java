/*
 * Shows a comment dialog with an email field and a comment field, and submits both to the server
 * repository when Send is tapped. Send stays disabled and greyed until the comment holds non-blank
 * text. Visibility follows a Boolean LiveData in an activity-scoped view model that is observed in
 * showDialog. True shows the fragment, while false removes the observer, resets the value to null
 * and dismisses. onDismiss repeats that cleanup when the dialog was closed some other way.
 */
package com.renririx.aiart.generate.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingDialog;
import com.renririx.aiart.databinding.DialogCommentBinding;
import com.renririx.aiart.generate.dialog.viewmodel.CommentDialogModel;

import quadarel.model2.FeedbackRequest;
import quadarel.network.ServerRepository;

public class CommentDialog extends BaseBindingDialog<DialogCommentBinding> {

    private DialogInterface.OnDismissListener dismissListener;

    private CommentDialogModel viewModel;

    private Handler handler = new Handler();



    @Override
    protected void initViews() {


        // Focus goes to the email field first, and Send starts disabled with the grey style until
        // the comment watcher enables it.
        binding.editTitle.setFocusable(true);
        binding.editTitle.setFocusableInTouchMode(true);
        binding.editTitle.requestFocus();
        binding.btnSend.setEnabled(false);
        binding.btnSend.setTextColor(requireContext().getResources().getColor(R.color.gen_button_normal));

        binding.btnSend.setBackgroundResource(R.drawable.rectangle_8);


        getDialog().getWindow().setSoftInputMode(4);

        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //提交评论
                FeedbackRequest feedbackRequest=new FeedbackRequest();
                // The email field is sent as it is, without trimming or checks. Only the comment's
                // non-blank check gates the button.
                feedbackRequest.setEmail(binding.editTitle.getText().toString());
                feedbackRequest.setComment(binding.editContent.getText().toString());
                ServerRepository.getInstance().submitComment(feedbackRequest);


                // Closes right after handing off the request, without waiting for any result from
                // the submit call.
                closeDialog();
            }
        });

        binding.editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because of the trim, a comment of only spaces such as "   " has length 0 and
                // keeps Send disabled.
                String content=binding.editContent.getText().toString().trim();

                if(content.length()>0){
                    binding.btnSend.setEnabled(true);
                    binding.btnSend.setBackgroundResource(R.drawable.rectangle_1);
                    binding.btnSend.setTextColor(getResources().getColor(R.color.black));
                }else{
                    binding.btnSend.setEnabled(false);
                    binding.btnSend.setBackgroundResource(R.drawable.rectangle_8);
                    binding.btnSend.setTextColor(getResources().getColor(R.color.gen_button_normal));
                }
            }
        });

    }



    /**
     * Unlike the other dialogs, this dismisses at once as well as posting false. It does nothing
     * at all when showDialog was never called, since the view model is then null.
     */
    public void closeDialog() {
        if (viewModel != null) {
            viewModel.getShowState().postValue(false);
            dismiss();
        }
    }

    @Override
    protected DialogCommentBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogCommentBinding.inflate(inflater, parent, false);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog may be null at this point, so the outside-touch cancel is set only when it
        // already exists. A tap outside then closes through onDismiss rather than through the
        // observer.
        if (getDialog() != null){
            getDialog().setCanceledOnTouchOutside(true);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        // Cleans up the show state when the dialog closed without going through the observer's false branch.
        if (viewModel != null && !dismissed && activity != null) {
            viewModel.getShowState().removeObservers(activity);
            viewModel.getShowState().setValue(null);
        }
        activity = null;
    }


    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    protected String getDialogTag() {
        return "CommentDialog";
    }

    /**
     * The view model comes from ViewModelProvider on the activity, so every CommentDialog shown in
     * that activity shares one show state. A second call on an instance that already has a view
     * model only stores the activity and does not post true again.
     */
    public void showDialog(FragmentActivity activity) {
        this.activity = activity;
        if (viewModel == null) {
            viewModel = new ViewModelProvider(activity).get(CommentDialogModel.class);
            viewModel.getShowState().observe(activity, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean show) {
                    if (show == null) {
                        return;
                    }
                    if (show) {
                        show(activity.getSupportFragmentManager(), getDialogTag());
                    } else {
                        viewModel.getShowState().removeObservers(activity);
                        viewModel.getShowState().setValue(null);
                        // Set before dismiss so that onDismiss treats the cleanup as done and
                        // skips it.
                        dismissed = true;
                        dismiss();
                    }
                }
            });
            viewModel.getShowState().postValue(true);
        }
    }
}
