/*
 * Shows a two-button prompt whose title, message and button texts travel in the fragment arguments
 * set by newInstance. onCreateDialog builds the dialog from those arguments and wires both buttons
 * to prompt. prompt closes the dialog, then reports true for the confirm button or false for
 * cancel to the listener.
 */
package com.pelmeria.helper.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelmeria.helper.R;

/**
 * 确认对话框: 点取消或确定都会关闭自己, 再把结果交给监听器.
 */
public class DeleteDialog extends DialogFragment {
    /**
     * A plain field, not saved in the arguments, so a dialog recreated by the system has no
     * listener until one is set again.
     */
    private OnPromptListener onPromptListener;

    public static DeleteDialog newInstance(String title, String message, String cancel, String ok) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("cancel", cancel);
        args.putString("ok", ok);
        DeleteDialog dialog = new DeleteDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnPromptListener(OnPromptListener onPromptListener) {
        this.onPromptListener = onPromptListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.HelpDialog);
        dialog.setContentView(R.layout.dialog_delete);
        // Throws if the fragment was created without arguments, so build it through newInstance.
        Bundle args = requireArguments();
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(args.getString("title"));
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText(args.getString("message"));
        TextView cancel = dialog.findViewById(R.id.dialog_cancel);
        TextView ok = dialog.findViewById(R.id.dialog_ok);
        cancel.setText(args.getString("cancel"));
        ok.setText(args.getString("ok"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prompt(false);
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prompt(true);
            }
        });
        return dialog;
    }

    private void prompt(boolean isConfirm) {
        // Dismisses first and tolerates state that was already saved; the isShowing check avoids a
        // second dismiss.
        if (getDialog() != null && getDialog().isShowing()) dismissAllowingStateLoss();
        // With no listener the dialog still closes and the choice is dropped.
        if (onPromptListener != null) onPromptListener.onPrompt(isConfirm);
    }

    public interface OnPromptListener {
        void onPrompt(boolean isConfirm);
    }
}
