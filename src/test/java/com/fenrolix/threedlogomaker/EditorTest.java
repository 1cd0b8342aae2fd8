package com.fenrolix.threedlogomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrolix.threedlogomaker.Extras.Rotate3dAnimation;
import com.fenrolix.threedlogomaker.StickerView.TextSticker;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/**
 * Opens the editor the way a user does, from the launcher, and acts on it as a user would.
 */
public abstract class EditorTest {
    protected MainActivity main;
    protected DrawingActivity editor;
    private ActivityController<DrawingActivity> editorController;

    protected DrawingActivity openEditor() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnStartEditor).performClick();
        return startEditor(shadowOf(main).getNextStartedActivity());
    }

    protected DrawingActivity startEditor(Intent intent) {
        assertEquals(DrawingActivity.class.getName(), intent.getComponent().getClassName());
        editorController = Robolectric.buildActivity(DrawingActivity.class, intent).setup();
        editor = editorController.get();
        idle();
        return editor;
    }

    @After
    public void closeEditor() {
        if (editorController != null && !editor.isDestroyed()) {
            editorController.pause().stop().destroy();
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; Glide and saving work on other threads. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected void click(int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    protected void seek(int id, int value) {
        ((DiscreteSeekBar) editor.findViewById(id)).setProgress(value);
        idle();
    }

    /** Taps item {@code position} of the recycler view {@code id}, laying it out first. */
    protected View tapItem(int id, int position) {
        RecyclerView rv = editor.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 3000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no item " + position, holder);
        View item = holder.itemView;
        // A font swatch takes its taps on the text inside its card.
        (item.hasOnClickListeners() ? item : ((android.view.ViewGroup) item).getChildAt(0)).performClick();
        idle();
        return holder.itemView;
    }

    /** Adds a text sticker with the Add Text button and types the text into it. */
    protected TextSticker addText(String text) {
        click(R.id.btn_AddText);
        return type(text);
    }

    /** Types the text on the keyboard, into the view that has focus. */
    protected TextSticker type(String text) {
        idle();
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            editor.getWindow().getDecorView().dispatchKeyEvent(key);
        }
        idle();
        return DrawingActivity.textArt1;
    }

    /** Sends a touch gesture to the view: a tap when no move is given, else a drag by (dx, dy). */
    protected static void touch(View view, long downTime, float dx, float dy) {
        send(view, downTime, MotionEvent.ACTION_DOWN, 0, 0);
        if (dx != 0 || dy != 0) {
            send(view, downTime + 5, MotionEvent.ACTION_MOVE, dx, dy);
        }
        send(view, downTime + 10, MotionEvent.ACTION_UP, dx, dy);
        idle();
    }

    private static void send(View view, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(time, time, action, 10 + x, 10 + y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Asserts that the view's 3D turn lays it flat on the X axis: a point below the centre maps onto it. */
    protected static void assertTurnedFlatOnX(View view) {
        Rotate3dAnimation turn = (Rotate3dAnimation) view.getAnimation();
        turn.initialize(100, 100, 100, 100);
        float[] point = {50, 90};
        turn.getMatrix().mapPoints(point);
        assertEquals(50, point[1], 0.5);
    }

    /** The canvas as the save buttons capture it: mSaveLay's drawing cache. */
    protected static Bitmap savedPicture() {
        DrawingActivity.mSaveLay.setDrawingCacheEnabled(true);
        DrawingActivity.mSaveLay.buildDrawingCache();
        return DrawingActivity.mSaveLay.getDrawingCache();
    }

    protected static long now() {
        return SystemClock.uptimeMillis();
    }
}
