/*
 * Supplies the swatches for the text background colour picker. Each row inflates the
 * font_color_holder layout and shows the drawable resource named by its Items entry as the
 * background of the row's image view. Taps are handled in TextBackgroundColorHolder, which works
 * out the colour from the row position.
 */
package com.fenrolix.threedlogomaker.TextBackgroundColorAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrolix.threedlogomaker.Extras.Items;
import com.fenrolix.threedlogomaker.R;

import java.util.ArrayList;

public class TextBackgroundColorAdapter extends RecyclerView.Adapter<TextBackgroundColorHolder> {

    Context context;
    /**
     * The constructor replaces this empty list with the caller's own list rather than a copy, so
     * later changes to that list show up in getItemCount and in the rows that are bound.
     */
    ArrayList<Items> list = new ArrayList<>();

    public TextBackgroundColorAdapter(ArrayList<Items> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public TextBackgroundColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.font_color_holder, parent, false);
        TextBackgroundColorHolder holder = new TextBackgroundColorHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TextBackgroundColorHolder holder, int position) {
        // getImage() is used as a drawable resource id. This only paints the swatch: the colour
        // applied on a tap comes from a separate resource array.
        holder.imageView.setBackgroundResource(list.get(position).getImage());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
