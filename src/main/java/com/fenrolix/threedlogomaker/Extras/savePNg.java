/*
 * Follows the same flow as saveJPg but writes a PNG. The constructor snapshots the view's drawing
 * cache. doInBackground saves it as a timestamped .png in the app-named folder on external storage
 * and opens ShareActivity. onPostExecute shows the result, scans the file and finishes the calling
 * activity on success. The path is stored in saveJPg.fileTosave rather than a field of its own, so
 * that static names the last file started by either class.
 */
package com.fenrolix.threedlogomaker.Extras;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.fenrolix.threedlogomaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class savePNg extends AsyncTask<Void,Void,String> {
    private View imageView;
    private Bitmap imageToSave;
    Context context;
    private ProgressDialog progressDialog;

    public savePNg(View imageView,Context context) {
        this.context = context;
        this.imageView = imageView;
        // Enabling and building the cache here captures the view as it looks when the task is
        // created.
        this.imageView.setDrawingCacheEnabled(true);
        this.imageView.buildDrawingCache();
        imageToSave = imageView.getDrawingCache();
    }
    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
    }

    @Override
    protected String doInBackground(Void... voids) {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator + context.getResources().getString(R.string.app_name));

        if (!dir.exists())
            dir.mkdir();
        // Kept in saveJPg's static field, so code reading saveJPg.fileTosave also sees PNG saves;
        // the next save by either class replaces it.
        saveJPg.fileTosave = new File(dir, System.currentTimeMillis() + ".png");
        // The stream is closed on the error path too.
        try (FileOutputStream fos = new FileOutputStream(saveJPg.fileTosave)) {
            // PNG is lossless, so the quality value 100 is ignored, and the snapshot's alpha
            // channel is kept.
            imageToSave.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            // ShareActivity opens from the worker thread, right after the file is flushed.
            context.startActivity(new Intent(context, ShareActivity.class));
            return "Successfully Saved";

        } catch (IOException e) {
            return e.getMessage();
        }
    }

    @Override
    protected void onPostExecute(String s) {
        progressDialog.dismiss();
        //show result
        Toast.makeText(imageView.getContext(), s, Toast.LENGTH_SHORT).show();

        // Only a saved file is scanned and only then the editor closes; after a failure it stays
        // open with the work on it.
        boolean saved = "Successfully Saved".equals(s);
        //Refresh image
        if (saved)
            imageView.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(saveJPg.fileTosave)));

        // Turned off on both paths, whether or not the write succeeded.
        imageView.setDrawingCacheEnabled(false);
        // The cast requires the context to be an Activity; any other context throws a
        // ClassCastException here.
        if (saved)
            ((Activity)context).finish();
    }
}
