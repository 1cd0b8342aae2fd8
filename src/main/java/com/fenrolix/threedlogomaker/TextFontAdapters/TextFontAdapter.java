/*
 * Lists the fonts available for sticker text, drawing each row's text in its own typeface so that
 * the row previews the font. Typefaces are built from asset paths returned by
 * FontItems.getStyle(). Applying a font on a tap is handled in TextFontHolder.
 */
package com.fenrolix.threedlogomaker.TextFontAdapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrolix.threedlogomaker.R;

import java.util.ArrayList;

public class TextFontAdapter extends RecyclerView.Adapter<TextFontHolder> {

    Context context;
    ArrayList<FontItems> list = new ArrayList<>();

    public TextFontAdapter(Context context, ArrayList<FontItems> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public TextFontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.font_holder, parent, false);

        return new TextFontHolder(view);
    }

    @Override
    public void onBindViewHolder(TextFontHolder holder, int position) {

        // A new Typeface is created from assets on every bind, so getStyle() must name a font file
        // under the app's assets folder.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), list.get(position).getStyle());
        holder.textView.setTypeface(typeface);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
