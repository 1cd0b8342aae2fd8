/*
 * Opens on the last saved file and, on a tap, offers it to any app that accepts images.
 */
package com.fenrolix.threedlogomaker.Extras;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.fenrolix.threedlogomaker.R;

/**
 * Shows the image saved last (saveJPg.fileTosave) and shares it with other apps.
 */
public class ShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ImageView savedImage = findViewById(R.id.savedImage);
        new ImageDisplayMatrix(this).getDefaultDisplay(savedImage);
        // decodeFile returns null when the file can't be read or decoded, which leaves the view
        // empty.
        savedImage.setImageBitmap(BitmapFactory.decodeFile(saveJPg.fileTosave.getAbsolutePath()));

        // getUriForFile throws IllegalArgumentException unless a FileProvider declared with this
        // package's ".provider" authority covers the file.
        findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Other apps read the file through a content uri that this app grants them.
                Uri uri = FileProvider.getUriForFile(ShareActivity.this, getPackageName() + ".provider", saveJPg.fileTosave);
                Intent share = new Intent(Intent.ACTION_SEND)
                        .setType("image/*")
                        .putExtra(Intent.EXTRA_STREAM, uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser asks the user for a target app on each share, even if a default app
                // is set.
                startActivity(Intent.createChooser(share, "Share"));
            }
        });
    }
}
