/*
 * Shows a modal, untitled dialog where the user types a PIN, and hands any PIN of at least four
 * characters to the OnFragmentPinChangeListener it finds when it attaches. The Context it attaches
 * to must implement that interface, or attaching throws. OK runs the length check and forwards the
 * PIN, while Cancel only dismisses the dialog.
 */
package com.caltevik.rscharge.UI.AccountDelete;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;

public class DAPrompOtpFragment extends DialogFragment {

    private EditText editTextPin;

    public DAPrompOtpFragment() {
    }

    private OnFragmentPinChangeListener mListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window feature is requested while the view is still being built, before any content
        // is set, because Android rejects feature requests after that. Outside touches are
        // ignored, so only the buttons close the dialog.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);

        View v = inflater.inflate(R.layout.fragment_d_a_promp_otp, container, false);

        editTextPin = v.findViewById(R.id.editTextPin);
        Button buttonCancel = v.findViewById(R.id.buttonCancel);
        Button buttonOk = v.findViewById(R.id.buttonOk);

        buttonOk.setOnClickListener(view -> CheckInputs());
        buttonCancel.setOnClickListener(view -> dismiss());

        return v;
    }

    /**
     * The old error is cleared first, so a retry that passes leaves no stale message. For example,
     * "123" shows the error and keeps focus in the field, while "1234" goes on to onPinEntered. OK
     * does not dismiss the dialog.
     */
    private void CheckInputs() {
        Utils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());

        String pin = editTextPin.getText().toString();

        editTextPin.setError(null);

        if (pin.length() < 4) {
            editTextPin.setError(getString(R.string.Enter_otp));
            editTextPin.requestFocus();
            return;
        }

        onPinEntered(pin);
    }

    public void onPinEntered(String pin) {
        // mListener is only set in onAttach, so the check covers calls made before the dialog is
        // attached.
        if (mListener != null) {
            mListener.onPinEntered(pin);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof OnFragmentPinChangeListener) {
            mListener = (OnFragmentPinChangeListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentPinChangeListener");
        }
    }

    public interface OnFragmentPinChangeListener {
        void onPinEntered(String pin);
    }

}
