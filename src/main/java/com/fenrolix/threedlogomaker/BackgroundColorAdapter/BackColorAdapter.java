/*
 * Adapter for colour swatches: each row from logo_items gets its item's resource as the
 * ImageView's background rather than as its image. The list lives in a static field that
 * BackColorHolder reads on tap to paint DrawingActivity's background with the same resource.
 */
package com.fenrolix.threedlogomaker.BackgroundColorAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrolix.threedlogomaker.Extras.Items;
import com.fenrolix.threedlogomaker.R;

import java.util.ArrayList;

public class BackColorAdapter extends RecyclerView.Adapter<BackColorHolder> {
    Context context;
    /**
     * Replaced by each new adapter, so holders read the list passed to the last one built.
     */
    public static ArrayList<Items> mColorsList;

    public BackColorAdapter(Context context, ArrayList<Items> colorlist) {
        this.context = context;
        BackColorAdapter.mColorsList=colorlist;
    }

    @Override
    public BackColorHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new BackColorHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.logo_items,parent,false));
    }

    @Override
    public void onBindViewHolder(BackColorHolder holder, int position) {
        holder.imageView.setBackgroundResource(mColorsList.get(position).getImage());
    }

    @Override
    public int getItemCount() {
        return mColorsList.size();
    }

}
