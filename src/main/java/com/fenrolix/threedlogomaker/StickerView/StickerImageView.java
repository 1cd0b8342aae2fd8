package com.fenrolix.threedlogomaker.StickerView;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * An image sticker: a logo, a shape or an imported picture, fitted into a square.
 */
public class StickerImageView extends BaseSticker {
    public ImageView mImageView;

    /**
     * The label becomes the image's content description.
     */
    public StickerImageView(Context context, String label) {
        this(context, new ImageView(context));
        mImageView.setContentDescription(label);
    }

    private StickerImageView(Context context, ImageView imageView) {
        super(context, imageView, imageView);
        mImageView = imageView;
        int size = (int) (120 * getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public void setImage(Bitmap bitmap) {
        mImageView.setImageBitmap(bitmap);
    }
}
