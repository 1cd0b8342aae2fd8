/*
 * Provides the swatches for the first gradient colour of sticker text. Each row shows the drawable
 * named by its Items entry in the shared font_color_holder layout. The colour applied on a tap is
 * picked in TextGradientColor1Holder from the androidcolors array by position, so this list and
 * that array must stay in the same order.
 */
package com.fenrolix.threedlogomaker.TextGradientAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrolix.threedlogomaker.Extras.Items;
import com.fenrolix.threedlogomaker.R;

import java.util.ArrayList;

public class TextGradientColor1Adapter extends RecyclerView.Adapter<TextGradientColor1Holder> {

    Context context;

    /**
     * The constructor stores the caller's list itself, so additions or removals there change
     * getItemCount and the rows that are bound.
     */
    private ArrayList<Items> list = new ArrayList<>();

    public TextGradientColor1Adapter(ArrayList<Items> list, Context context) {
        this.list = list;
        this.context = context;
    }
    @Override
    public TextGradientColor1Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.font_color_holder, parent, false);
        TextGradientColor1Holder holder = new TextGradientColor1Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TextGradientColor1Holder holder, int position) {
        holder.imageView.setBackgroundResource(list.get(position).getImage());


    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
