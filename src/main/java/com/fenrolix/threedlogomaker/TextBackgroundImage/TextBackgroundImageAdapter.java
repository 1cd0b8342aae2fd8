/*
 * Feeds the text background image picker. Each row reuses the font_color_holder layout, and Glide
 * loads the row's drawable into its image view. The list is kept in a static field so that
 * TextBackgroundImageHolder can look up the tapped row's drawable without holding a reference to
 * the adapter.
 */
package com.fenrolix.threedlogomaker.TextBackgroundImage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenrolix.threedlogomaker.Extras.Items;
import com.fenrolix.threedlogomaker.R;

import java.util.ArrayList;

public class TextBackgroundImageAdapter extends RecyclerView.Adapter<TextBackgroundImageHolder> {

    Context context;
    /**
     * This field is shared by every instance. Each constructor call replaces it, so holders read
     * whichever list the most recently built adapter received.
     */
    public static ArrayList<Items> mTextBackgroundsList = new ArrayList<>();

    public TextBackgroundImageAdapter(ArrayList<Items> textBackgroundsList, Context context) {
        mTextBackgroundsList = textBackgroundsList;
        this.context = context;
    }

    @Override
    public TextBackgroundImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.font_color_holder, parent, false);
        TextBackgroundImageHolder holder = new TextBackgroundImageHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TextBackgroundImageHolder holder, int position) {
        // Unlike the colour pickers, this one loads the image into the view's content through
        // Glide, using the context passed to the constructor.
        Glide.with(context).load(mTextBackgroundsList.get(position).getImage()).into(holder.imageView);

    }

    @Override
    public int getItemCount() {
        return mTextBackgroundsList.size();
    }
}
