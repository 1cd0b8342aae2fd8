package com.fenrolix.threedlogomaker.Grid_View;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenrolix.threedlogomaker.DrawingActivity;
import com.fenrolix.threedlogomaker.Extras.Items;
import com.fenrolix.threedlogomaker.R;

import java.util.ArrayList;

/**
 * The template grid of MainActivity. A tap opens the editor with the tapped template as its
 * background.
 */
public class CustomeGridView extends BaseAdapter {
    /**
     * Set when the editor is opened from a template. DrawingActivity then reads the template's
     * drawable id from the "image" extra and clears this flag.
     */
    public static boolean templateChosen;

    Context context;
    ArrayList<Items> templates;

    public CustomeGridView(Context context, ArrayList<Items> templates) {
        this.context = context;
        this.templates = templates;
    }

    @Override
    public int getCount() {
        return templates.size();
    }

    @Override
    public Object getItem(int position) {
        return templates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.logo_items, parent, false));
        final int image = templates.get(position).getImage();
        imageView.setImageResource(image);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                templateChosen = true;
                context.startActivity(new Intent(context, DrawingActivity.class).putExtra("image", image));
            }
        });
        return imageView;
    }
}
