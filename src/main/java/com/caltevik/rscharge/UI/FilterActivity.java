/*
 * Lets the user pick map filters from lists fetched from apiController and saves the picks as JSON
 * in config when leaving. LoadFilters fetches the filter groups. prepareData flattens them into
 * one list of header rows and value rows and marks the values already present in the saved JSON.
 * attachAdapter binds that list to FilterRvAdapter and wires row taps plus the select-all and
 * clear buttons. The back key and the up arrow both read the adapter's selected rows, serialize
 * them and store them through config.setMapFilter.
 */
package com.caltevik.rscharge.UI;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevik.rscharge.Api.Models.ApiResponse;
import com.caltevik.rscharge.Api.Models.FilterModel;
import com.caltevik.rscharge.Api.Models.FilterValueModel;
import com.caltevik.rscharge.BaseActivity;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.Adapters.FilterRvAdapter;
import com.caltevik.rscharge.databinding.ActivityFilterBinding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FilterActivity extends BaseActivity {

    private ActivityFilterBinding binding;
    /**
     * Null until a load succeeds. Every save path checks it, so leaving before data arrives keeps
     * the previously stored filter untouched.
     */
    private FilterRvAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvFilters.setHasFixedSize(true);
        binding.rvFilters.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.rvFilters.getContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ActivityCompat.getDrawable(this, R.drawable.filter_rv_divider));
        binding.rvFilters.addItemDecoration(dividerItemDecoration);
        LoadFilters();
    }

    private void LoadFilters() {
        apiController.GetAllFilters()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<List<FilterModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<List<FilterModel>> response) {
                        if (response.Result != null) prepareData(response.Result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No message is shown once the activity is finishing.
                        if (!isFinishing()) Utils.showMessage(FilterActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Example: a group titled "Connector" with values titled "" and "Fast" yields a header row
     * "Connector", a value row "Connector" and a value row "Fast". Each value row carries the
     * group's ContentType and FilterType.
     */
    private void prepareData(List<FilterModel> data) {
        List<FilterValueModel> result = new ArrayList<>();
        // Parsed once, before the loop, so every value row is checked against the same list.
        List<FilterValueModel> savedFilters = Utils.jsonStringToObjectList(config.getMapFilter(), FilterValueModel.class);
        for (FilterModel source : data) {
            // Header rows carry only the title and isHeader; their other fields keep their
            // defaults.
            FilterValueModel hVm = new FilterValueModel();
            hVm.isHeader = true;
            hVm.Title = source.Title;
            result.add(hVm);
            for (FilterValueModel val : source.Values) {
                FilterValueModel vm = new FilterValueModel();
                vm.isHeader = false;
                // Overwritten just below, where an empty title falls back to the group title.
                vm.Title = val.Title;
                if(TextUtils.isEmpty(val.Title))
                {
                    vm.Title = source.Title;
                }
                else
                {
                    vm.Title = val.Title;
                }
                vm.ImgUrl = val.ImgUrl;
                vm.Value = val.Value;
                vm.ContentType = source.ContentType;
                vm.FilterType = source.FilterType;
                // Restores the stored choice, so reopening the screen shows the same ticks.
                vm.isSelected = IsFilterSelected(savedFilters,vm);
                result.add(vm);
            }
        }
        attachAdapter(result);
    }

    /**
     * Returns true when any saved entry has the same FilterType and Value, both compared with ==.
     * ContentType is not part of the match here, unlike in the tap handler. A null saved list
     * means nothing is selected.
     */
    private boolean IsFilterSelected(List<FilterValueModel> savedFilters, FilterValueModel filter)
    {
        if(savedFilters==null)
        {
            return false;
        }
        for(FilterValueModel vm : savedFilters)
        {
            if(vm.FilterType==filter.FilterType && vm.Value == filter.Value)
                return true;
        }
        return false;
    }

    private void attachAdapter(List<FilterValueModel> list) {
        adapter = new FilterRvAdapter(this, list);
        adapter.setClickListener(new FilterRvAdapter.ClickListener() {
            @Override
            public void onItemClick(FilterValueModel selected , int position, View view) {
                // Toggles every row that matches the tapped one on FilterType, ContentType and
                // Value, not just the tapped position, then redraws the whole list.
                for (FilterValueModel model : list)
                {
                    if(model.FilterType == selected.FilterType
                            && model.ContentType == selected.ContentType
                            && model.Value == selected.Value )
                    {
                        model.isSelected = !model.isSelected;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        binding.rvFilters.setAdapter(adapter);
        // Select-all and clear hand the bulk change to the adapter.
        binding.imageViewFilterAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(adapter!=null)
                {
                    adapter.selectOrDeSelectAll(true);
                }
            }
        });
        binding.imageViewClearFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(adapter!=null)
                {
                    adapter.selectOrDeSelectAll(false);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(adapter!=null)
        {
            // Only the rows the adapter reports as selected are stored. They are written as a JSON
            // list, which prepareData reads back the next time the screen opens.
            List<FilterValueModel> selected = adapter.getSelecteds();
            String val = Utils.jsonToString(selected);
            config.setMapFilter(val);
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Saves the same way as onBackPressed before finishing.
        if (item.getItemId() == android.R.id.home) {
            if(adapter!=null)
            {
                List<FilterValueModel> selected = adapter.getSelecteds();
                String val = Utils.jsonToString(selected);
                config.setMapFilter(val);
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
