package com.caltevik.rscharge;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.caltevik.rscharge.Api.ApiController;
import com.caltevik.rscharge.Helpers.Config;

/**
 * The steps' base: the hosting screen, the API and the settings, set once the fragment is attached.
 */
public abstract class BaseFragment extends Fragment {
    protected BaseActivity activity;
    protected ApiController apiController;
    protected Config config;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
        apiController = ApiController.getInstance(context);
        config = Config.getInstance(context);
    }

    public abstract String getFragmentName();
}
