/*
 * Adapts a list of country models for a Spinner, inflating a new row for each position on every
 * call with no view reuse. Both the closed view and the dropdown rows decode the Base64 flag and
 * put "+" before the dial code. The name appears only in the dropdown layout, shown or removed
 * according to showName. Item ids are plain positions.
 */
package com.caltevik.rscharge.UI.Adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.caltevik.rscharge.Api.Models.CountryModel;
import com.caltevik.rscharge.databinding.SpinnerCountryDropdownItemBinding;
import com.caltevik.rscharge.databinding.SpinnerCountryItemBinding;

import java.util.List;

/**
 * Spinner adapter of the countries of GetCountryPhoneNumberStructure. The closed spinner shows the
 * flag and "+code"; the dropdown rows also show the country's name when showName is set.
 */
public class CountryAdapter extends BaseAdapter {
    private final LayoutInflater layoutinflater;
    private final List<CountryModel> listdata;
    private final boolean showName;

    public CountryAdapter(Context context, List<CountryModel> listdata, boolean showName) {
        layoutinflater = LayoutInflater.from(context);
        // The list is kept, not copied, so changes to it appear after notifyDataSetChanged.
        this.listdata = listdata;
        this.showName = showName;
    }

    @Override
    public int getCount() {
        return listdata.size();
    }

    @Override
    public CountryModel getItem(int position) {
        return listdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates the layout and decodes the flag again.
        SpinnerCountryItemBinding row = SpinnerCountryItemBinding.inflate(layoutinflater, parent, false);
        CountryModel country = getItem(position);
        setFlag(row.imageViewCountry, country);
        // Example: a Constant of 90 shows "+90".
        row.textViewCountryCode.setText("+" + country.Constant);
        return row.getRoot();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        SpinnerCountryDropdownItemBinding row = SpinnerCountryDropdownItemBinding.inflate(layoutinflater, parent, false);
        CountryModel country = getItem(position);
        setFlag(row.imageViewCountry, country);
        row.textViewCountryCode.setText("+" + country.Constant);
        row.textViewCountryName.setText(country.CountryName);
        // GONE rather than INVISIBLE, so the row collapses to flag and code when names are off.
        row.textViewCountryName.setVisibility(showName ? View.VISIBLE : View.GONE);
        return row.getRoot();
    }

    /** The flag comes as a Base64 picture. */
    private static void setFlag(ImageView imageView, CountryModel country) {
        byte[] flag = Base64.decode(country.CountryFlagAsBase64, Base64.DEFAULT);
        // If the bytes are not an image, decodeByteArray gives null and the view shows no flag.
        imageView.setImageBitmap(BitmapFactory.decodeByteArray(flag, 0, flag.length));
    }
}
