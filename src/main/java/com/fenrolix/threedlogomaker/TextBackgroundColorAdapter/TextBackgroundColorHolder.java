/*
 * Makes each background colour swatch clickable and applies the chosen colour to text stickers on
 * the drawing canvas. A tap reads the colour at the row's adapter position from the androidcolors
 * array. It then walks every child of the static DrawingActivity.stickerView, which must already
 * be set, and colours the mTextBackColorHolder view of each TextSticker whose mBringToFront view
 * is visible.
 */
package com.fenrolix.threedlogomaker.TextBackgroundColorAdapter;

import android.content.res.TypedArray;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrolix.threedlogomaker.DrawingActivity;
import com.fenrolix.threedlogomaker.R;
import com.fenrolix.threedlogomaker.StickerView.TextSticker;

public class TextBackgroundColorHolder extends RecyclerView.ViewHolder {

    ImageView imageView;

    public TextBackgroundColorHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.fontColorHolder);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                TypedArray arr = view.getContext().getResources().obtainTypedArray(R.array.androidcolors);
                // The index is the row position, so androidcolors must list its colours in the
                // same order as the swatch list. For example, tapping row 2 applies the array's
                // third entry, and 0 is the fallback when that entry is not a colour.
                int color = arr.getColor(getAdapterPosition(), 0);
                // The TypedArray is released before the loop because only the int colour is needed
                // after this point.
                arr.recycle();

                int count = DrawingActivity.stickerView.getChildCount();
                for(int i = 0; i < count; i++){

                    View v = DrawingActivity.stickerView.getChildAt(i);

                    if (v instanceof TextSticker){
                        TextSticker textSticker = (TextSticker) v;
                        // Only stickers whose mBringToFront view is visible are recoloured. Every
                        // other child keeps its background and only gets a verbose log entry.
                        if(textSticker.mBringToFront.getVisibility() == View.VISIBLE){
                            textSticker.mTextBackColorHolder.setBackgroundColor(color);
                        }else{
                            Log.v("Error: ", "Unidentified Bug");
                        }
                    }else{
                        Log.v("Error: ", "Unidentified Bug");
                    }
                }
            }
        });
    }
}
