/*
 * Holds one template thumbnail. When it is tapped, it shows DrawingActivity's static background
 * image, hides the gradient image and sets the tapped template's resource on it, read from
 * BackTempsAdapter's static list at this holder's current adapter position.
 */
package com.fenrolix.threedlogomaker.BackTemplatesHolder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrolix.threedlogomaker.DrawingActivity;
import com.fenrolix.threedlogomaker.R;

public class BackTempsHolder extends RecyclerView.ViewHolder {
    ImageView imageView;

    public BackTempsHolder(@NonNull final View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.items);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception is printed and the tap does nothing, for example a null static
                // view, or NO_POSITION (-1) during a layout change making get throw.
                try {
                    DrawingActivity.backImage.setVisibility(View.VISIBLE);
                    DrawingActivity.gradientImage.setVisibility(View.GONE);
                    DrawingActivity.backImage.setImageResource(BackTempsAdapter.backTempsList.get(getAdapterPosition()).getImage());
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
