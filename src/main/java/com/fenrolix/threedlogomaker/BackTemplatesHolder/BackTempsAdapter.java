/*
 * Binds a list of Items to rows inflated from logo_items, and Glide loads each item's image
 * resource into its row's ImageView. The list is kept in a static field so that BackTempsHolder's
 * click handler can look up the tapped row's resource by adapter position and set it as
 * DrawingActivity's background image.
 */
package com.fenrolix.threedlogomaker.BackTemplatesHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenrolix.threedlogomaker.Extras.Items;
import com.fenrolix.threedlogomaker.R;

import java.util.ArrayList;

public class BackTempsAdapter extends RecyclerView.Adapter<BackTempsHolder> {
    Context context;
    /**
     * Static, so each new adapter replaces the list that every holder reads, and taps resolve
     * against the list passed to the most recently built adapter.
     */
    public static ArrayList<Items> backTempsList;

    public BackTempsAdapter(Context context, ArrayList<Items> backTempsList) {
        this.context = context;
        BackTempsAdapter.backTempsList = backTempsList;
    }

    @NonNull
    @Override
    public BackTempsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BackTempsHolder(LayoutInflater.from(context).inflate(R.layout.logo_items,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BackTempsHolder backTempsHolder, int position) {
        // The int from getImage() is boxed into an Integer so that Glide loads it as a drawable
        // resource id.
        Glide.with(context).load(Integer.valueOf(backTempsList.get(position).getImage())).into(backTempsHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return backTempsList.size();
    }
}
