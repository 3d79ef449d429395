/*
 * A RecyclerView adapter that shows each saved creation file as an image and opens
 * GifShare_Activity when one is tapped. A tap passes the chosen file to the next screen through
 * the static Constants.img and Constants.name fields. It then sets the shared interstitial count
 * and navigates via Intertial_44.AdShowQue when online, or with a direct intent otherwise.
 */
package com.beldevik.birthdaygif.offline.Adaptera;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.app_advertise.AddUtils_1.All_Banner_Data;
import com.example.app_advertise.AddUtils_1.Click_advertise;
import com.example.app_advertise.AddUtils_1.ConnectionDetector;
import com.example.app_advertise.AddUtils_1.Intertial_44;
import com.beldevik.birthdaygif.offline.Activities.GifShare_Activity;
import com.beldevik.birthdaygif.offline.ModelClasses.Creation_Class;
import com.beldevik.birthdaygif.offline.R;
import com.beldevik.birthdaygif.offline.Utils.Constants;

import java.util.ArrayList;

public class Creation_Adapter extends RecyclerView.Adapter<Creation_Adapter.MyViewHolder> {
    ConnectionDetector cd;
    ArrayList<Creation_Class> list;
    Context context;

    /**
     * The context serves Glide, the connection check and navigation. When online it is cast to
     * AppCompatActivity, so it must be one.
     */
    public Creation_Adapter(ArrayList<Creation_Class> list, Context context) {
        this.context = context;
        this.list = list;
        cd = new ConnectionDetector(context);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_creation;

        public MyViewHolder(View view) {
            super(view);
            img_creation = view.findViewById(R.id.img_creation);

        }
    }

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.creation_list, parent, false));
    }

    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Glide loads the File returned by getFile into the row's image view.
        Glide.with(context).load(list.get(position).getFile()).into(holder.img_creation);
        holder.img_creation.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The full file path is stored, while name keeps only the file name.
                Constants.img = String.valueOf(list.get(position).getFile());
                // Only a lowercase trailing .gif is stripped: "party.gif" becomes "party", while
                // "party.GIF" or "party.gif.png" stay unchanged.
                Constants.name = list.get(position).getFile().getName().replaceFirst("\\.gif$", "");
                All_Banner_Data.ads_count_Inter= Click_advertise.creation_inter;
                if (cd.isConnectingToInternet()) {
                    // This cast throws ClassCastException if the adapter was built with a context
                    // that is not an AppCompatActivity.
                    Intertial_44.AdShowQue(0,context, (AppCompatActivity) context, GifShare_Activity.class, "", All_Banner_Data.ads_count_Inter);
                }
                else{
                    Intent intent=new Intent(context, GifShare_Activity.class);
                    if(intent.resolveActivity(context.getPackageManager())!=null){
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    public int getItemCount() {
        return list.size();
    }
}
