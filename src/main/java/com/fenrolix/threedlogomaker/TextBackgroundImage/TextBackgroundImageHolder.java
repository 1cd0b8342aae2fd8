/*
 * Applies a background image to text stickers when its swatch is tapped. The click walks every
 * child of DrawingActivity.stickerView. For each TextSticker whose mBringToFront view is visible,
 * it resolves the drawable at this row's position in
 * TextBackgroundImageAdapter.mTextBackgroundsList and sets it as the background of that sticker's
 * mTextBackColorHolder.
 */
package com.fenrolix.threedlogomaker.TextBackgroundImage;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrolix.threedlogomaker.DrawingActivity;
import com.fenrolix.threedlogomaker.R;
import com.fenrolix.threedlogomaker.StickerView.TextSticker;

public class TextBackgroundImageHolder extends RecyclerView.ViewHolder  {

    ImageView imageView;


    /**
     * itemView is final because the anonymous listener reads its context when it fetches the
     * drawable.
     */
    public TextBackgroundImageHolder(final View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.fontColorHolder);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = DrawingActivity.stickerView.getChildCount();
                for(int i = 0; i < count; i++){

                    View v = DrawingActivity.stickerView.getChildAt(i);

                    if (v instanceof TextSticker){
                        TextSticker textSticker = (TextSticker) v;
                        if(textSticker.mBringToFront.getVisibility() == View.VISIBLE){
                            // The drawable is fetched inside the loop, once for each matching
                            // sticker, from the row that matches the tapped swatch. The static
                            // list must therefore still be the one this row was bound from.
                            Drawable image = ContextCompat.getDrawable(itemView.getContext(), TextBackgroundImageAdapter.mTextBackgroundsList.get(getAdapterPosition()).getImage());
                            textSticker.mTextBackColorHolder.setBackground(image);
                        }else{
                            // Stickers whose mBringToFront view is not visible keep their
                            // background and are only logged.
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
