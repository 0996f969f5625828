package com.dratarel.vplidl.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dratarel.vplidl.LidlApplication;
import com.dratarel.vplidl.databinding.CountryItemBinding;
import com.dratarel.vplidl.databinding.FragmentCountrySelectionBinding;
import com.dratarel.vplidl.model.list.entity.Country;
import com.dratarel.vplidl.model.settings.PreferenceSettings;

/**
 * First run (and the region setting): lists the countries; the one tapped gets the web services
 * initialised and is stored as the selected region, then the main screen opens.
 */
public class CountrySelectionActivity extends AppCompatActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, CountrySelectionActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentCountrySelectionBinding binding = FragmentCountrySelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        for (final Country country : Country.values()) {
            CountryItemBinding item = CountryItemBinding.inflate(getLayoutInflater(), binding.regionList, true);
            item.setCountry(country);
            item.executePendingBindings();
            item.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCountrySelected(country);
                }
            });
        }
    }

    private void onCountrySelected(Country country) {
        // The region is stored only once the web services took the country.
        LidlApplication.initWebServices(country);
        PreferenceSettings.getInstance(this).setSelectedRegion(country.getCode());
        Intent intent = MainActivity.createMainIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
