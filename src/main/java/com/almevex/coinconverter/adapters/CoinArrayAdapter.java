/*
 * Shows a paged list of coins with a trailing loading row and sends a tapped coin to the converter
 * activity. The caller adds pages with addItems and wraps each fetch in addLoading and
 * removeLoading. getItemViewType turns a null entry into the loading type, and onBindViewHolder
 * skips those holders. The coins list is the caller's own, and addItems, addLoading and
 * removeLoading change it in place.
 */
package com.almevex.coinconverter.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.almevex.coinconverter.BuildConfig;
import com.almevex.coinconverter.Constants;
import com.almevex.coinconverter.Global;
import com.almevex.coinconverter.R;
import com.almevex.coinconverter.activities.CoinConverterActivity;
import com.almevex.coinconverter.database.entity.Coin;
import com.almevex.coinconverter.databinding.ItemCoinArrayBinding;
import com.almevex.coinconverter.databinding.ItemLoadingBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * SearchFragment's coin list. The loading row is a null entry at the end of the list, so it stays
 * recognisable in the fragment's static list after this adapter is gone. A tapped coin goes to
 * CoinConverterActivity.checkListContains with this search's key.
 */
public class CoinArrayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The loading type is chosen only for a null entry, and the normal type for any coin.
     */
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_NORMAL = 1;

    private final Context context;
    private final List<Coin> coins;
    private final String key;
    /**
     * Made visible when a coin is tapped, while checkListContains runs. This adapter never hides
     * it again.
     */
    private final ProgressBar progressBar;

    public CoinArrayAdapter(Context context, List<Coin> coins, String key, ProgressBar progressBar) {
        this.context = context;
        this.coins = coins;
        this.key = key;
        this.progressBar = progressBar;
    }

    static class CoinViewHolder extends RecyclerView.ViewHolder {
        final ItemCoinArrayBinding binding;

        CoinViewHolder(@NonNull ItemCoinArrayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(@NonNull ItemLoadingBinding binding) {
            super(binding.getRoot());
        }
    }

    /**
     * Appends after any loading row still at the end, so call removeLoading first to keep the null
     * entry last.
     */
    public void addItems(ArrayList<Coin> items) {
        coins.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Adds exactly one null each call. Calling it twice adds two loading rows, and removeLoading
     * then drops only the last one.
     */
    public void addLoading() {
        coins.add(null);
        notifyItemInserted(coins.size() - 1);
    }

    public void removeLoading() {
        // Example: with 21 entries and a null at index 20, index 20 is removed and row 20 is
        // animated out. An empty list, or a coin in the last place, is left untouched.
        int position = coins.size() - 1;
        if (position >= 0 && coins.get(position) == null) {
            coins.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return coins.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if (viewType == VIEW_TYPE_LOADING) {
            return new LoadingViewHolder(ItemLoadingBinding.inflate(inflater, viewGroup, false));
        }
        return new CoinViewHolder(ItemCoinArrayBinding.inflate(inflater, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loading holders have nothing to bind, so only coin rows go past this point.
        if (!(holder instanceof CoinViewHolder)) return;
        ItemCoinArrayBinding binding = ((CoinViewHolder) holder).binding;
        Coin coin = coins.get(position);
        // For example, name "Bitcoin" and symbol "BTC" show as "Bitcoin (BTC)".
        binding.coinName.setText(coin.getName() + " (" + coin.getSymbol() + ")");

        String icon = coin.getIcon();
        // A bare file name is joined to the server's coin image path. Full URLs are used as they
        // are, and a null icon loads nothing.
        if (icon != null && !icon.contains("http")) {
            icon = BuildConfig.BASE_URL + Constants.COIN_IMAGE_PATH + icon;
        }
        if (icon != null && Global.isValidContextForGlide(context)) {
            Glide.with(context).load(icon).placeholder(R.drawable.ic_empty_gray).into(binding.coinImage);
        }

        binding.itemLayout.setOnClickListener(v -> {
            // Taps do something only when the context is CoinConverterActivity; in any other host
            // they do nothing. The keyboard is hidden and the spinner shown before the check
            // starts.
            if (context instanceof CoinConverterActivity) {
                Global.hideKeyboard((Activity) context);
                progressBar.setVisibility(View.VISIBLE);
                ((CoinConverterActivity) context).checkListContains(coin, key);
            }
        });
    }

    @Override
    public int getItemCount() {
        return coins.size();
    }
}
