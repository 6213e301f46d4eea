package com.almevex.coinconverter.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.almevex.coinconverter.BuildConfig;
import com.almevex.coinconverter.Constants;
import com.almevex.coinconverter.Global;
import com.almevex.coinconverter.R;
import com.almevex.coinconverter.database.entity.Fiat;
import com.almevex.coinconverter.databinding.ItemCoinArrayBinding;

import java.util.List;

/**
 * SearchFragment's fiat list. The rows shown are a copy of the list handed in, so replacing them
 * with setFilteredData never touches the caller's list (Global.ALL_FIATS_LIST). A tap is handled by
 * SearchFragment's item click listener.
 */
public class FiatArrayAdapter extends ArrayAdapter<Fiat> {

    private final int resource;

    /**
     * ArrayAdapter keeps its own list here, so the rows are a copy of fiats.
     */
    public FiatArrayAdapter(Context context, int resource, List<Fiat> fiats) {
        super(context, resource);
        this.resource = resource;
        addAll(fiats);
    }

    public void setFilteredData(List<Fiat> fiats) {
        clear();
        addAll(fiats);
    }

    @Override
    public @NonNull View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        ItemCoinArrayBinding binding = ItemCoinArrayBinding.bind(view);
        Fiat fiat = getItem(position);
        binding.coinName.setText(fiat.getCurrency());

        String icon = fiat.getFlag();
        if (icon != null && !icon.contains("http")) {
            icon = BuildConfig.BASE_URL + Constants.FIAT_IMAGE_PATH + icon;
        }
        if (icon != null && Global.isValidContextForGlide(getContext())) {
            Glide.with(getContext()).load(icon).placeholder(R.drawable.ic_empty_gray).into(binding.coinImage);
        }
        return view;
    }
}
