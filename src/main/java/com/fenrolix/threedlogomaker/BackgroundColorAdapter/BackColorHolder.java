/*
 * On a tap on one swatch, shows DrawingActivity's background image, hides its gradient image and
 * paints the background with the tapped item's resource from BackColorAdapter's static list.
 */
package com.fenrolix.threedlogomaker.BackgroundColorAdapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrolix.threedlogomaker.DrawingActivity;
import com.fenrolix.threedlogomaker.R;

public class BackColorHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    public BackColorHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.items);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrawingActivity.backImage.setVisibility(View.VISIBLE);
                DrawingActivity.gradientImage.setVisibility(View.GONE);
                // Clearing the image with 0 first removes any template set through
                // BackTempsHolder, which would otherwise be drawn over the new colour background.
                DrawingActivity.backImage.setImageResource(0);
                DrawingActivity.backImage.setBackgroundResource(BackColorAdapter.mColorsList.get(getAdapterPosition()).getImage());
            }
        });
    }
}
