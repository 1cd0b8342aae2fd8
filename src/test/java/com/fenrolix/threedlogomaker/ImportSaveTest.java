/*
 * Robolectric tests register Gallery as a content provider, open the editor and answer its
 * ACTION_PICK requests with the Gallery URI, then check where the picture lands: as an image
 * sticker or in the background view. Saving is driven through the save dialog and checked by the
 * file on disk, the toast, the editor finishing and the ShareActivity intent; ShareActivity is
 * then run on that intent. Other cases cover a cancelled pick, a save that cannot write, and the
 * back-button dialog.
 */
package com.fenrolix.threedlogomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;

import com.fenrolix.threedlogomaker.Extras.ShareActivity;
import com.fenrolix.threedlogomaker.Extras.saveJPg;
import com.fenrolix.threedlogomaker.StickerView.StickerImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/** Importing a picture, saving, sharing and leaving the editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImportSaveTest extends EditorTest {
    /**
     * Its authority matches the one Gallery is registered under in open(), so the editor's content
     * resolver reaches Gallery.
     */
    private static final Uri PICTURE = Uri.parse("content://test.gallery/images/1");

    /** Stands in for the gallery: it serves one green 30 x 20 picture. */
    public static class Gallery extends ContentProvider {
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The picture is written again on each open into the cache dir and handed back
            // read-only.
            File file = new File(getContext().getCacheDir(), "picked.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.GREEN);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new FileNotFoundException(e.getMessage());
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Whatever columns are asked for, the cursor gets one row holding a file path, so the
            // row fits a one-column projection.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"/gallery/picked.png"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true tells the platform the provider loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported; the insert, delete and update stubs change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void open() {
        Robolectric.setupContentProvider(Gallery.class, "test.gallery");
        openEditor();
    }

    /** Answers the gallery pick that the editor asked for last. */
    private void pick(int resultCode) {
        // getNextStartedActivity takes the intent off the queue, so each pick answers a fresh
        // request.
        Intent request = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, request.getAction());
        // The result always carries PICTURE; only resultCode tells the editor whether the pick
        // succeeded.
        shadowOf(editor).receiveResult(request, resultCode, new Intent().setData(PICTURE));
        idle();
    }

    private void tapInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    @Test
    public void pictureImportedAsLogoFromDialogOrLogoPanel() {
        click(R.id.effectsBtn);
        // The effects button opens a dialog whose import-as-logo choice also starts a gallery
        // pick.
        tapInDialog(R.id.btnImportAsLogo);
        pick(Activity.RESULT_OK);
        click(R.id.btn_gallery);
        pick(Activity.RESULT_OK);
        // One sticker per import; child 1 came from the logo panel, and its width of 30 shows the
        // picked bitmap was used at its own size.
        assertEquals(2, DrawingActivity.stickerView.getChildCount());
        Bitmap logo = ((BitmapDrawable) ((StickerImageView) DrawingActivity.stickerView.getChildAt(1)).mImageView.getDrawable()).getBitmap();
        assertEquals(30, logo.getWidth());
        assertEquals(Color.GREEN, logo.getPixel(1, 1));
    }

    @Test
    public void pictureImportedAsBackgroundFromDialogOrBackgroundPanel() throws Exception {
        ImageView back = editor.findViewById(R.id.iv_main_Back);
        click(R.id.effectsBtn);
        tapInDialog(R.id.btnImportAsBackground);
        pick(Activity.RESULT_OK);
        // The background loads off the main thread, so this polls until a drawable appears.
        waitFor(() -> back.getDrawable() != null);
        assertEquals(Color.GREEN, ((BitmapDrawable) back.getDrawable()).getBitmap().getPixel(1, 1));
        // Clearing it lets the second wait prove that the background panel's route loaded the
        // picture again.
        back.setImageDrawable(null);
        click(R.id.templateGalleryBtn);
        pick(Activity.RESULT_OK);
        waitFor(() -> back.getDrawable() != null);
        // Background imports add no sticker.
        assertEquals(0, DrawingActivity.stickerView.getChildCount());
    }

    @Test
    public void cancelledPickToastsOperationFailed() {
        click(R.id.btn_gallery);
        pick(Activity.RESULT_CANCELED);
        // A cancelled pick adds nothing and shows this toast.
        assertEquals("Operation Failed", ShadowToast.getTextOfLatestToast());
        assertEquals(0, DrawingActivity.stickerView.getChildCount());
    }

    /** Saves in the format the save dialog offers under {@code id}; returns the share screen's intent. */
    private Intent save(int id, String extension) throws Exception {
        click(R.id.saveBtn);
        tapInDialog(id);
        // The editor finishes once saving succeeds; saving runs off the main thread, hence the
        // wait.
        waitFor(editor::isFinishing);
        assertEquals("Successfully Saved", ShadowToast.getTextOfLatestToast());
        File saved = saveJPg.fileTosave;
        // The file sits in a folder named after the app, and its pixel size equals mSaveLay's.
        assertEquals(editor.getString(R.string.app_name), saved.getParentFile().getName());
        assertTrue(saved.getName().endsWith(extension));
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(DrawingActivity.mSaveLay.getWidth(), image.getWidth());
        assertEquals(DrawingActivity.mSaveLay.getHeight(), image.getHeight());
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        return share;
    }

    @Test
    public void savePngThenShareIt() throws Exception {
        Intent shareScreen = save(R.id.savePNG, ".png");
        // ShareActivity shows the saved image at the canvas's width.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shareScreen).setup().get();
        ImageView shown = share.findViewById(R.id.savedImage);
        assertEquals(DrawingActivity.mSaveLay.getWidth(), ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());

        share.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The chooser wraps an ACTION_SEND whose stream is a content URI; its size matching the
        // saved file's length shows it serves that file.
        assertEquals(saveJPg.fileTosave.length(), share.getContentResolver().openFileDescriptor(stream, "r").getStatSize());
    }

    @Test
    public void saveJpg() throws Exception {
        save(R.id.saveJPG, ".jpg");
    }

    @Test
    public void failedSaveKeepsTheEditorOpen() throws Exception {
        // A file where the app's folder goes, so neither format can be written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name)).createNewFile());
        for (int id : new int[]{R.id.saveJPG, R.id.savePNG}) {
            // Counting before each attempt makes the wait look for a new toast, not one left by
            // the first format.
            int toasts = ShadowToast.shownToastCount();
            click(R.id.saveBtn);
            tapInDialog(id);
            waitFor(() -> ShadowToast.shownToastCount() > toasts);
            assertNotEquals("Successfully Saved", ShadowToast.getTextOfLatestToast());
            assertFalse(editor.isFinishing());
        }
        // A failed save sends no broadcast and opens no share screen.
        assertTrue(shadowOf(editor.getApplication()).getBroadcastIntents().isEmpty());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void backAsksFirstNoStaysYesLeaves() {
        editor.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapInDialog(R.id.unsaveNo);
        // No closes the dialog and keeps the editor open; Yes finishes it.
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        tapInDialog(R.id.unsaveYes);
        assertTrue(editor.isFinishing());
    }
}
