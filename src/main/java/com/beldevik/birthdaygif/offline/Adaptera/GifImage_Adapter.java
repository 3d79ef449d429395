/*
 * Binds a list of GifModel_Class entries to cards whose image Glide loads from getImage, and
 * reports taps back to the owner through CakeImageCallback1. The adapter does no navigation
 * itself; the owner decides what a clicked position means.
 */
package com.beldevik.birthdaygif.offline.Adaptera;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldevik.birthdaygif.offline.ModelClasses.GifModel_Class;
import com.beldevik.birthdaygif.offline.R;

import java.util.ArrayList;

/**
 * Adapter for the list of GIF images
 */
public class GifImage_Adapter extends RecyclerView.Adapter<GifImage_Adapter.MyViewHolder> {

    ArrayList<GifModel_Class> list;
    Context context;
    /**
     * Receives the clicked row position. It is dereferenced on every tap, so it must not be null.
     */
    CakeImageCallback1 callback;

    public GifImage_Adapter(ArrayList<GifModel_Class> list, Context context,CakeImageCallback1 callback) {
        this.context = context;
        this.list = list;
        this.callback=callback;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCake;
        ProgressBar progress;
        CardView cardMain;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cardMain=itemView.findViewById(R.id.cardMain);
            ivCake=itemView.findViewById(R.id.ivCake);
            progress=itemView.findViewById(R.id.progress);
        }
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cake_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // getImage is passed straight to Glide, so it may be any source Glide accepts, such as a
        // resource id, path or URL.
        Glide.with(context).load(list.get(position).getImage()).into(holder.ivCake);
        holder.cardMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time. The owner uses it as an index into
                // its own list, which should be the same list given to this adapter.
                callback.onItemClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Callback for a clicked GIF item
     */
    public interface CakeImageCallback1 {
        /**
         * position is the adapter index of the tapped card, matching the list passed to the
         * constructor.
         */
        void onItemClicked(int position);
    }
}
