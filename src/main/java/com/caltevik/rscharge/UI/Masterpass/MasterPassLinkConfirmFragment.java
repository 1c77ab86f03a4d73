/*
 * Shows a title-less confirmation dialog and reports the OK choice through
 * OnFragmentConfirmLinkListener. The host creates it with newInstance and registers a listener
 * with setListener. OK calls onConfirm, and Cancel only dismisses.
 */
package com.caltevik.rscharge.UI.Masterpass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.caltevik.rscharge.R;

public class MasterPassLinkConfirmFragment extends DialogFragment {

    private OnFragmentConfirmLinkListener mListener;

    public MasterPassLinkConfirmFragment() {
        // Required empty public constructor
    }

    public static MasterPassLinkConfirmFragment newInstance() {

        return new MasterPassLinkConfirmFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature must run before the dialog content is set, hence here. Outside taps do
        // not close the dialog.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        View v = inflater.inflate(R.layout.fragment_master_pass_link_confirm, container, false);

        Button buttonCancel = v.findViewById(R.id.buttonCancel);
        Button buttonOk = v.findViewById(R.id.buttonOk);

        // OK does not dismiss the dialog; closing it after confirmation is left to the listener.
        buttonOk.setOnClickListener(view -> onConfirm());
        buttonCancel.setOnClickListener(view -> dismiss());
        return v;
    }

    public void onConfirm() {
        // With no listener set, pressing OK does nothing.
        if (mListener != null) {
            mListener.onFragmentConfirmLink();
        }
    }

    public void setListener(OnFragmentConfirmLinkListener listener) {
        this.mListener = listener;
    }

    public interface OnFragmentConfirmLinkListener {

        void onFragmentConfirmLink();
    }
}
