/*
 * Applies a font to text stickers when a font row is tapped. The typeface is loaded from an asset
 * file named after the row's adapter position. It is then set on the textViewArt of each
 * TextSticker child of DrawingActivity.stickerView whose mBringToFront view is visible, and
 * reAdjust is called on that view afterwards.
 */
package com.fenrolix.threedlogomaker.TextFontAdapters;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrolix.threedlogomaker.DrawingActivity;
import com.fenrolix.threedlogomaker.R;
import com.fenrolix.threedlogomaker.StickerView.TextSticker;

public class TextFontHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView textView;
    CardView cardView;

    public TextFontHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.fonts);
        cardView = itemView.findViewById(R.id.fontBackColorCV);
        textView.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
               // The file name comes from the position and not from FontItems, so the assets must
               // be named f0.ttf, f1.ttf and so on in list order; tapping row 4 loads f4.ttf. For
               // the preview to match what is applied, getStyle() for that row must name the same
               // file.
               Typeface typeface = Typeface.createFromAsset(view.getContext().getAssets(), "f" + getAdapterPosition() + ".ttf");
         int count = DrawingActivity.stickerView.getChildCount();
            for(int i = 0; i < count; i++){

                View v = DrawingActivity.stickerView.getChildAt(i);

                    if (v instanceof TextSticker){
                        TextSticker textSticker = (TextSticker) v;
                        if(textSticker.mBringToFront.getVisibility() == View.VISIBLE ){
                            textSticker.textViewArt.setTypeface(typeface);
                            textSticker.textViewArt.reAdjust();
                        }else{
                            // Stickers that fail the visibility test keep their current font and
                            // are only logged.
                            Log.v("Error: ", "Unidentified Bug");
                        }
                    }else{
                        Log.v("Error: ", "Unidentified Bug");
                    }
            }
    }
}
