/*
 * Checks the drawing editor as the app opens it, from the launcher and from a template, in
 * Robolectric on a 411 by 891 dp screen: its first tab, tab switching and its ads. Helpers
 * inherited from EditorTest open the editor and click, wait and tap, and each test reads the
 * resulting activity from the editor field.
 */
package com.fenrolix.threedlogomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrolix.threedlogomaker.Grid_View.CustomeGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** From the launcher into the editor, its tabs and its ads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartTest extends EditorTest {

    /** Also the README's start command: it writes a picture of the editor to target/editor.png. */
    @Test
    public void launcherOpensEditorWithLogosTabAndGrid() throws Exception {
        openEditor();
        RecyclerView grid = editor.findViewById(R.id.logosAndShapesRV);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.logosEditingLay).getVisibility());
        // The Robolectric shadow tells which drawable resource the tab's background was created
        // from, which is how the blue, selected tab is recognised.
        assertEquals(R.drawable.mainlogos_blue, shadowOf(editor.findViewById(R.id.logosBtn).getBackground()).getCreatedFromResId());
        assertEquals(10, grid.getAdapter().getItemCount());
        // Waits until the first cell shows an image, so the picture below includes the grid's
        // contents.
        waitFor(() -> grid.getChildCount() > 0 && ((ImageView) grid.getChildAt(0)).getDrawable() != null);

        View screen = editor.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException and the test fails.
        try (FileOutputStream out = new FileOutputStream(new File("target/editor.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void templateOpensEditorWithItAsBackground() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView templates = main.findViewById(R.id.templatesGridView);
        // Clicks the third template; the intent this starts is then used to bring up the editor.
        templates.getChildAt(2).performClick();
        startEditor(shadowOf(main).getNextStartedActivity());
        // The static template flag is expected to be cleared once the editor has taken the
        // template.
        assertFalse(CustomeGridView.templateChosen);
        ImageView back = editor.findViewById(R.id.iv_main_Back);
        waitFor(() -> back.getDrawable() != null);
        int expected = BitmapFactory.decodeResource(editor.getResources(), R.drawable.temp3).getPixel(0, 0);
        // Pixel (5, 5) of the shown background must match the corner pixel of the template
        // resource temp3.
        assertEquals(expected, ((BitmapDrawable) back.getDrawable()).getBitmap().getPixel(5, 5));
    }

    @Test
    public void eachTabTurnsBlueAloneAndOpensItsPanelOrDialog() {
        openEditor();
        int[] tabs = {R.id.logosBtn, R.id.textBtn, R.id.backgroundsBtn, R.id.effectsBtn, R.id.saveBtn};
        int[] blue = {R.drawable.mainlogos_blue, R.drawable.maintext_blue, R.drawable.mainbacks_blue,
                R.drawable.maingallery_blue, R.drawable.mainsave_blue};
        int[] panels = {R.id.logosEditingLay, R.id.textEditingLay, R.id.backgroundEditingLay};
        for (int i = 0; i < tabs.length; i++) {
            click(tabs[i]);
            for (int j = 0; j < tabs.length; j++) {
                int background = shadowOf(editor.findViewById(tabs[j]).getBackground()).getCreatedFromResId();
                // Only the clicked tab may show its blue background; every other tab must not.
                assertEquals(i == j, background == blue[j]);
            }
            // The first three tabs switch panels, and the effects and save tabs open a dialog
            // instead.
            if (i < panels.length) {
                for (int j = 0; j < panels.length; j++) {
                    assertEquals(i == j, editor.findViewById(panels[j]).getVisibility() == View.VISIBLE);
                }
            } else {
                assertTrue(ShadowDialog.getLatestDialog().isShowing());
                // Closed so that the next tab is clicked on the editor rather than with this
                // dialog still showing.
                ShadowDialog.getLatestDialog().dismiss();
            }
        }
    }

    @Test
    public void adsRunAgainstStandInsAndStayHidden() {
        openEditor();
        LinearLayout facebookBanner = editor.findViewById(R.id.fbAdLayout);
        // Neither ad SDK in this build ever loads an ad (a load answers with an error or does
        // nothing), so both banners must stay GONE and the interstitial unloaded.
        assertEquals(1, facebookBanner.getChildCount());
        assertEquals(View.GONE, facebookBanner.getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.adView).getVisibility());
        assertFalse(MainActivity.interstitialAd.isLoaded());
    }
}
