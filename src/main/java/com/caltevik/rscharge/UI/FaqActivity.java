/*
 * Loads FAQ groups from apiController and shows all their entries in one expandable list, with at
 * most one entry open. LoadFaq shows a progress dialog, fetches the groups and on success passes
 * them to prepareData. prepareData flattens every group's Items into a single list, and
 * attachAdapter binds it to adapterFaq and installs the expand listener. lastExpandedPosition is
 * the state that listener keeps from one expansion to the next.
 */
package com.caltevik.rscharge.UI;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ExpandableListView;

import com.caltevik.rscharge.Api.Models.ApiResponse;
import com.caltevik.rscharge.Api.Models.FaqItem;
import com.caltevik.rscharge.Api.Models.FaqModel;
import com.caltevik.rscharge.BaseActivity;
import com.caltevik.rscharge.Helpers.MyProgressDialog;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.Adapters.adapterFaq;
import com.caltevik.rscharge.databinding.ActivityFaqBinding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FaqActivity extends BaseActivity {

    private ActivityFaqBinding binding;
    /**
     * -1 means nothing has been expanded yet. After that it holds the last expanded group
     * position, even if that group was later collapsed by hand.
     */
    private int lastExpandedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFaqBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        LoadFaq();
    }

    private void LoadFaq() {
        // MyProgressDialog is used statically, so this show is paired with a dismiss in both
        // onNext and onError.
        MyProgressDialog.show(this, getString(R.string.Loading));
        apiController.GetFaqs()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<List<FaqModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<List<FaqModel>> response) {
                        MyProgressDialog.dismiss();
                        // A null Result leaves the list empty; the dialog has already been
                        // dismissed.
                        if (response.Result != null) {
                            prepareData(response.Result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        MyProgressDialog.dismiss();
                        Utils.showMessage(FaqActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Group boundaries are dropped: groups holding [a, b] and [c] become the single list a, b, c.
     */
    private void prepareData(List<FaqModel> data) {
        List<FaqItem> items = new ArrayList<>();
        for (FaqModel faqModel : data) {
            for (FaqItem item : faqModel.Items) {
                items.add(item);
            }
        }
        attachAdapter(items);
    }

    private void attachAdapter(List<FaqItem> items) {
        adapterFaq adapterFaq = new adapterFaq(this, items);
        binding.eListViewFaq.setAdapter(adapterFaq);
        // Keep only one group expanded at a time
        binding.eListViewFaq.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            int previousItem = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                // Example: position 2 is open and the user expands 5, so 2 is collapsed and 5 is
                // recorded. Expanding 2 again while 2 is recorded collapses nothing.
                if (lastExpandedPosition != -1
                        && groupPosition != lastExpandedPosition) {
                    binding.eListViewFaq.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow only closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
