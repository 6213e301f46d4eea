/*
 * Shows the converter's saved coin rows, each a string map, in item_calculator views and lets the
 * user delete them. onCreateViewHolder records the parent's context. onBindViewHolder then uses it
 * for Glide and for saving through Global.setMapList. The map list passed in is the caller's own
 * and is changed in place, so the caller sees each removal.
 */
package com.almevex.coinconverter.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.almevex.coinconverter.BuildConfig;
import com.almevex.coinconverter.Constants;
import com.almevex.coinconverter.Global;
import com.almevex.coinconverter.R;
import com.almevex.coinconverter.database.entity.Coin;
import com.almevex.coinconverter.databinding.ItemCalculatorBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The converter's coin rows. Each row shows its map's "value", "name", "icon" and "lastUpdated";
 * the delete control drops the row and saves the list under "listCoins".
 */
public class CalculatedCoinAdapter extends RecyclerView.Adapter<CalculatedCoinAdapter.ViewHolder> {

    private final List<Map<String, String>> coinsMapList;
    // The activity's fetched coins; the rows themselves read only their maps.
    private final List<Coin> coinsList;
    /**
     * Set in onCreateViewHolder. RecyclerView creates a holder before binding it, so this is set
     * by the time any row is bound or clicked.
     */
    private Context context;

    public CalculatedCoinAdapter(List<Map<String, String>> coinsMapList, List<Coin> coinsList) {
        this.coinsMapList = coinsMapList;
        this.coinsList = coinsList;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemCalculatorBinding binding;

        ViewHolder(@NonNull ItemCalculatorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        return new ViewHolder(ItemCalculatorBinding.inflate(LayoutInflater.from(context), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map<String, String> map = coinsMapList.get(position);
        holder.binding.price.setText(map.get("value"));
        holder.binding.priceCoin.setText(map.get("name"));

        // lastUpdated is in seconds, shown like the header's date; a row not yet filled shows "-".
        String lastUpdated = map.get("lastUpdated");
        // A missing value or any text that parses to zero ("0", "0.0") shows "-". Non-numeric text
        // makes Double.parseDouble throw. Example: "1.5E9" becomes 1500000000000 ms before
        // formatting.
        if (lastUpdated == null || Double.parseDouble(lastUpdated) == 0) {
            holder.binding.lastUpdated.setText("-");
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis((long) (Double.parseDouble(lastUpdated) * 1000));
            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US);
            holder.binding.lastUpdated.setText(dateFormat.format(calendar.getTime()));
        }

        String icon = map.get("icon");
        // A bare file name is joined to the server's coin image path. Any value containing "http"
        // is used as a full URL. A null icon loads nothing.
        if (icon != null && !icon.contains("http")) {
            icon = BuildConfig.BASE_URL + Constants.COIN_IMAGE_PATH + icon;
        }
        if (icon != null && Global.isValidContextForGlide(context)) {
            Glide.with(context).load(icon).placeholder(R.drawable.ic_empty_gray).into(holder.binding.coinIcon);
        }

        holder.binding.deleteLayout.setOnClickListener(v -> {
            // The position is read at click time rather than taken from bind, because earlier
            // deletions shift the rows. NO_POSITION means the row is already being removed.
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) return;
            coinsMapList.remove(index);
            // The shortened list is saved before the refresh, so reopening the converter shows the
            // same rows.
            Global.setMapList(context, coinsMapList, "listCoins");
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return coinsMapList.size();
    }
}
