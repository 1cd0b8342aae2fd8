/*
 * Fills a grid from a list of drawable ids, loading each one through Glide. A tap decodes the full
 * image and passes it to DrawingActivity.addImageSticker. The context must be that activity, since
 * the tap casts it.
 */
package com.fenrolix.threedlogomaker.LogosAdapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenrolix.threedlogomaker.DrawingActivity;
import com.fenrolix.threedlogomaker.Extras.Items;
import com.fenrolix.threedlogomaker.R;

import java.util.ArrayList;

/**
 * The logo and shape grid of DrawingActivity. A tap adds the tapped image to the canvas as a new
 * image sticker.
 */
public class LogosAdapter extends RecyclerView.Adapter<LogosAdapter.LogosHolder> {
    Context context;
    ArrayList<Items> list;

    public LogosAdapter(Context context, ArrayList<Items> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public LogosHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LogosHolder(LayoutInflater.from(context).inflate(R.layout.logo_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LogosHolder holder, int position) {
        // Boxing to Integer makes Glide load the value as an Android resource id rather than as a
        // path or URL.
        Glide.with(context).load(Integer.valueOf(list.get(position).getImage())).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class LogosHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        LogosHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.items);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, so it follows the list after any
                    // rebinding; decodeResource then loads the full bitmap for the new sticker.
                    int image = list.get(getAdapterPosition()).getImage();
                    ((DrawingActivity) context).addImageSticker(BitmapFactory.decodeResource(context.getResources(), image));
                }
            });
        }
    }
}
