/*
 * Shows colour swatches and leaves what a tap does to subclasses, through onColorPicked.
 * androidColors turns the colour array into a list of resource ids. Each bound swatch uses its id
 * as its background, while a tap reads the colour value again from the array at the tapped
 * position.
 */
package com.fenrolix.threedlogomaker.Extras;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrolix.threedlogomaker.R;

import java.util.ArrayList;

/**
 * Colour swatches (font_color_holder) for a list built from R.array.androidcolors in its order. A
 * tap reads the colour at the tapped position and hands it to onColorPicked.
 */
public abstract class ColorSwatchAdapter extends RecyclerView.Adapter<ColorSwatchAdapter.SwatchHolder> {
    private final ArrayList<Items> list;

    public ColorSwatchAdapter(ArrayList<Items> list) {
        this.list = list;
    }

    /**
     * One item per entry of R.array.androidcolors, holding its colour resource id.
     */
    public static ArrayList<Items> androidColors(Context context) {
        // getResourceId gives 0 for an entry that isn't a resource reference.
        TypedArray colors = context.getResources().obtainTypedArray(R.array.androidcolors);
        ArrayList<Items> list = new ArrayList<>();
        for (int i = 0; i < colors.length(); i++) {
            list.add(new Items(colors.getResourceId(i, 0)));
        }
        // A TypedArray from obtainTypedArray must be recycled after use. The ids already copied
        // into the list stay valid.
        colors.recycle();
        return list;
    }

    /**
     * Receives the tapped colour as an ARGB int, not as a resource id.
     */
    protected abstract void onColorPicked(int color);

    @Override
    public SwatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SwatchHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.font_color_holder, parent, false));
    }

    @Override
    public void onBindViewHolder(SwatchHolder holder, int position) {
        // The item's int is used as a resource id for the swatch background.
        holder.imageView.setBackgroundResource(list.get(position).getImage());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class SwatchHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        SwatchHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fontColorHolder);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TypedArray arr = view.getContext().getResources().obtainTypedArray(R.array.androidcolors);
                    // The holder's current adapter position picks the entry, so the colour matches
                    // the tapped swatch even after rebinding. 0, which is transparent, is the
                    // fallback when the entry holds no colour.
                    int color = arr.getColor(getAdapterPosition(), 0);
                    arr.recycle();
                    onColorPicked(color);
                }
            });
        }
    }
}
