/*
 * Dialog that asks for the rest of a card number, joins it to the prefix passed to newInstance,
 * and sends the full number to the API to activate the card. The OK button runs CheckInputs, which
 * hides the keyboard and then either flags the field or calls activateCard. The API result is
 * delivered on the main thread. On success the dialog closes, a message is shown and the host
 * activity is told through OnFragmentCardActivatedListener; onAttach requires the host to
 * implement it. A progress dialog covers the call, held in a field so the callbacks can close it.
 */
package com.caltevik.rscharge.UI;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.caltevik.rscharge.Api.ApiController;
import com.caltevik.rscharge.Api.Models.ApiException;
import com.caltevik.rscharge.Api.Models.ApiResponse;
import com.caltevik.rscharge.Helpers.AccountController;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ActivateCardFragment extends DialogFragment {
    private ProgressDialog progress;
    private EditText editTextCardNo;
    /**
     * Prefix read from the arguments in onCreate; activateCard puts it in front of the typed
     * digits.
     */
    private String cardNo;
    /**
     * Host activity set in onAttach; onCardActivated does nothing while it is null.
     */
    private OnFragmentCardActivatedListener mListener;
    private ApiController apiController;
    private AccountController accountController;

    public interface OnFragmentCardActivatedListener {
         void onFragmentCardActivated();
    }
    public ActivateCardFragment() {
        // Required empty public constructor
    }

    /**
     * The prefix goes into the arguments bundle rather than a field, so it is restored when the
     * system recreates the fragment through the empty constructor.
     */
    public static ActivateCardFragment newInstance(String cardNo) {
        ActivateCardFragment fragment = new ActivateCardFragment();
        Bundle args = new Bundle();
        args.putString("cardNo", cardNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cardNo = getArguments().getString("cardNo");
        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The no-title feature has to be requested before the dialog gets its content, so it comes
        // first here; outside taps are ignored so typed digits are not lost by an accidental
        // touch.
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.fragment_activate_card, container, false);
        apiController = ApiController.getInstance(getContext());
        editTextCardNo = view.findViewById(R.id.editTextCardNo);
        Button buttonCancel = view.findViewById(R.id.buttonCancel);
        Button buttonOk = view.findViewById(R.id.buttonOk);

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckInputs();
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return view;
    }

    private void CheckInputs() {
        Utils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
        String cardNo = editTextCardNo.getText().toString();
        // Clears an error left from an earlier attempt before validating again.
        editTextCardNo.setError(null);
        // Input shorter than four characters is rejected and focus returns to the field, e.g.
        // "123" keeps the dialog open while "1234" goes on to activateCard.
        if (cardNo.length() < 4) {
            editTextCardNo.setError(getString(R.string.enter_card_number));
            editTextCardNo.requestFocus();
        } else {
            activateCard(cardNo);
        }
    }

    private void activateCard(String suffix) {
        progress = ProgressDialog.show(getContext(), null, getString(R.string.Loading), true);
        // Sends prefix plus typed digits, e.g. prefix "9876" and input "1234" give "98761234",
        // with false as the second argument. Observing on the main thread lets the callbacks touch
        // dialogs and views.
        apiController.SetUserSharzCard(cardNo + suffix, false).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // The spinner is closed before this dialog, and the listener is called
                        // only after the success message is shown.
                        progress.dismiss();
                        dismiss();
                        Utils.showMessage(getContext(), R.mipmap.ic_launcher_oto_round, getString(R.string.Success), getString(R.string.card_activated));
                        onCardActivated();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The activation dialog stays open on error, so the user can correct the
                        // digits and press OK again.
                        progress.dismiss();
                        String msg = e.getMessage();
                        if (e instanceof ApiException) {
                            msg = e.getMessage();
                        }
                        Utils.showMessage(getContext(), R.mipmap.ic_launcher_oto_round, getString(R.string.error), msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void onCardActivated() {
        if (mListener != null) {
            mListener.onFragmentCardActivated();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentCardActivatedListener) {
            mListener = (OnFragmentCardActivatedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentPasswordChangeListener");
        }
    }
}
