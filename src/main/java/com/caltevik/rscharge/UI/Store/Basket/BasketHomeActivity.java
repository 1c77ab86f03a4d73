/*
 * Runs the multi-step basket wizard. On a fresh start it shows the first step's fragment and sets
 * the step indicator to 1; step fragments report each advance through OnStep and set the toolbar
 * text through changeToolbarTitle. The current step number is the shared state: it drives the
 * indicator, survives recreation through the saved state, and drops by one on each back press so
 * the title and indicator follow the fragment that is popped. The toolbar's up arrow goes through
 * the same back handling.
 */
package com.caltevik.rscharge.UI.Store.Basket;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.caltevik.rscharge.BaseActivity;
import com.caltevik.rscharge.R;

import java.util.Objects;

import params.com.stepview.StatusViewScroller;

public class BasketHomeActivity extends BaseActivity implements InterfaceBasketStepListener {

    private StatusViewScroller statusViewScroller;
    private Toolbar toolbar;
    private TextView textViewtoolbarTitle;
    /**
     * Starts at 1 to match the first fragment shown in onCreate; a recreated activity takes it back
     * from its saved state.
     */
    private int step = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basket_home);
        statusViewScroller = findViewById(R.id.wizard);
        toolbar = findViewById(R.id.toolbar);
        textViewtoolbarTitle = findViewById(R.id.toolbarTitle);
        setSupportActionBar(toolbar);
        // setSupportActionBar just above makes an action bar present, so requireNonNull should
        // pass; a null would fail at once here instead of at the next line.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Recreated: the fragment manager has put back the step's fragment and the back stack.
        if (savedInstanceState != null) {
            // getInt gives 0 if the key is missing, and that 0 would then reach the indicator.
            step = savedInstanceState.getInt("step");
            statusViewScroller.getStatusView().setCurrentCount(step);
            // Returning here keeps a second first-step fragment from being stacked on the one the
            // system restored.
            return;
        }
        statusViewScroller.getStatusView().setCurrentCount(1);
        Basket_s_1_Fragment fragment = new Basket_s_1_Fragment();
        replaceFragment(R.id.fragment_containter, fragment, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("step", step);
    }

    @Override
    public void changeToolbarTitle(String title) {
        textViewtoolbarTitle.setText(title);
    }

    @Override
    public void OnStep(int s) {
        // Keeps the step number so that back presses and the saved state count from it.
        step = s;
        statusViewScroller.getStatusView().setCurrentCount(s);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is handled exactly like the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // super pops the fragment back stack, or finishes the activity when the stack is empty,
        // and the step is lowered after either. Example: on step 2, back pops to the first
        // fragment, so step becomes 1 and the title and indicator show the basket; on step 1 the
        // activity finishes and step drops to 0.
        super.onBackPressed();
        step--;
        SetTitle();
        statusViewScroller.getStatusView().setCurrentCount(step);
    }

    /**
     * Maps the step to a toolbar title; any value outside 1 to 4, such as 0 after leaving step 1,
     * falls back to the basket title.
     */
    private void SetTitle() {
        switch (step) {
            case 1:
                changeToolbarTitle(getString(R.string.BASKET));
                break;
            case 2:
                changeToolbarTitle(getString(R.string.CONTACT));
                break;
            case 3:
                changeToolbarTitle(getString(R.string.APPROVE));
                break;
            case 4:
                changeToolbarTitle(getString(R.string.PAYMENT));
                break;
            default:
                changeToolbarTitle(getString(R.string.BASKET));
        }
    }
}
