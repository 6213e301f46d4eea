/*
 * Pages a fixed set of three pages. Each page is a RecyclerView given a new mNewsAdapter built
 * from the same results list, tab, pixel sizes and API interface. The three branches are the same,
 * so every page shows the same data and settings. Binding creates a new inner adapter each time,
 * so a page that is bound again starts over with a fresh one.
 */
package com.almevex.coinconverter.adapters;

import EvvoLor.mNewsAdapter;
import EvvoLor.mNewsDataResults;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almevex.coinconverter.R;
import com.almevex.coinconverter.api.ApiInterface;

import java.util.ArrayList;

public class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerAdapter.MyViewHolder>  {
    private ArrayList<mNewsDataResults> arrayList;
    private Context context;
    private int heightPx;
    private int widthPx;
    private Integer tab;
    private final ApiInterface apiInterface;

    /**
     * The width and height in pixels, the tab and the API interface are only stored here and
     * passed on to each inner adapter.
     */
    public ViewPagerAdapter(Context context, ArrayList<mNewsDataResults> arrayList,
                            Integer tab, int widthPx, int heightPx, ApiInterface anInterface) {
    this.context=context;
    this.arrayList=arrayList;
    this.apiInterface=anInterface;
    this.widthPx=widthPx;
    this.heightPx=heightPx;
    this.tab=tab;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Positions range from 0 to 2 because getItemCount returns 3, so no other case is reached.
        switch (position){
            case 0:
                holder.recyclerView.setAdapter(new mNewsAdapter(context, arrayList,tab,widthPx,heightPx,apiInterface));
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));

                break;
            case 1:
                holder.recyclerView.setAdapter(new mNewsAdapter(context,arrayList,tab,widthPx,heightPx,apiInterface));
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));

                break;
            case 2:
                holder.recyclerView.setAdapter(new mNewsAdapter(context, arrayList,tab,widthPx,heightPx,apiInterface));
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                break;
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context from the constructor, not the parent's context.
        View view= LayoutInflater.from(context).inflate(R.layout.viewpager_item,parent,false);
    return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    /**
     * Only recyclerView is configured during binding. The other views are looked up by id and are
     * not set here.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private GridView gridView;
        private ProgressBar progressBar;
        private View view;
        private ImageView imageView;
        private TextView textView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView= itemView.findViewById(R.id.news_rv);
            gridView= itemView.findViewById(R.id.grid_for_myFeed);
            progressBar= itemView.findViewById(R.id.progress_bar);
            view= itemView.findViewById(R.id.blur);
            imageView=itemView.findViewById(R.id.anim_vector);
            textView= itemView.findViewById(R.id.anim_text);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every page returns the same view type, so all pages share one pool of reusable holders.
        return 3;
    }


}
