/*
 * Shows the converter's saved fiat rows and deletes them, following the same flow as the coin
 * adapter. It reuses CalculatedCoinAdapter.ViewHolder so both lists share one binding type. The
 * context is captured in onCreateViewHolder and later used for image loading and saving. Deletions
 * change the caller's list in place and are saved at once.
 */
package com.almevex.coinconverter.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.almevex.coinconverter.BuildConfig;
import com.almevex.coinconverter.Constants;
import com.almevex.coinconverter.Global;
import com.almevex.coinconverter.R;
import com.almevex.coinconverter.databinding.ItemCalculatorBinding;

import java.util.List;
import java.util.Map;

/**
 * The converter's fiat rows. Each row shows its map's "value", "currency" and "icon" (the flag);
 * the delete control drops the row and saves the list under "listFiats". The rows are the coin
 * rows' item_calculator views.
 */
public class CalculatedFiatAdapter extends RecyclerView.Adapter<CalculatedCoinAdapter.ViewHolder> {

    private final List<Map<String, String>> listFiats;
    /**
     * Recorded in onCreateViewHolder, which always runs before a holder is bound, so it is set for
     * binding and clicks.
     */
    private Context context;

    public CalculatedFiatAdapter(List<Map<String, String>> listFiats) {
        this.listFiats = listFiats;
    }

    @NonNull
    @Override
    public CalculatedCoinAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        return new CalculatedCoinAdapter.ViewHolder(ItemCalculatorBinding.inflate(LayoutInflater.from(context), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CalculatedCoinAdapter.ViewHolder holder, int position) {
        Map<String, String> map = listFiats.get(position);
        holder.binding.price.setText(map.get("value"));
        holder.binding.priceCoin.setText(map.get("currency"));
        // Fiat rows carry no update time.
        holder.binding.lastUpdated.setVisibility(View.GONE);

        String icon = map.get("icon");
        // A bare flag file name is resolved against the fiat image path, not the coin one. A value
        // containing "http" is used as it is.
        if (icon != null && !icon.contains("http")) {
            icon = BuildConfig.BASE_URL + Constants.FIAT_IMAGE_PATH + icon;
        }
        if (icon != null && Global.isValidContextForGlide(context)) {
            Glide.with(context).load(icon).placeholder(R.drawable.ic_empty_gray).into(holder.binding.coinIcon);
        }

        holder.binding.deleteLayout.setOnClickListener(v -> {
            // Read at click time because earlier deletions shift positions. NO_POSITION means the
            // row is already leaving the list.
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) return;
            listFiats.remove(index);
            // Saved under "listFiats", the key the fiat list is stored under, so the removal lasts
            // across launches.
            Global.setMapList(context, listFiats, "listFiats");
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return listFiats.size();
    }
}
