/*
 * Shows a list of string maps as simple two-text rows and, on tap, opens each row's "value" with
 * an ACTION_VIEW intent. The list is held by reference, so the caller must notify the adapter
 * after changing it.
 */
package com.almevex.coinconverter.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almevex.coinconverter.databinding.ItemSimpleListBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * CoinDetailsActivity's explorers: each row shows the link's host ("key") and the link ("value"),
 * and a tap opens the link.
 */
public class ExplorersListAdapter extends RecyclerView.Adapter<ExplorersListAdapter.ViewHolder> {

    private final ArrayList<HashMap<String, String>> values;

    public ExplorersListAdapter(ArrayList<HashMap<String, String>> values) {
        this.values = values;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemSimpleListBinding binding;

        ViewHolder(@NonNull ItemSimpleListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(ItemSimpleListBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Read at bind time and captured by the click listener, so a recycled row opens the link
        // of the item it was last bound to.
        HashMap<String, String> map = values.get(position);
        holder.binding.keyTv.setText(map.get("key"));
        holder.binding.valueTv.setText(map.get("value"));
        // If no app can open the link, the tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            try {
                // Uri.parse takes the value as it is. A link with no scheme may find no handler
                // and end in the ignored ActivityNotFoundException.
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(map.get("value"))));
            } catch (ActivityNotFoundException ignored) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return values.size();
    }
}
