/*
 * Builds the text-editing panel of the drawing screen: eight buttons each reveal one settings area
 * and hide the others, and the lists and bars inside those areas are filled and wired once, in the
 * constructor. Every bar listener walks the children of DrawingActivity.stickerView and changes
 * only TextSticker children whose mBringToFront view is visible, logging a line for any other
 * child. The colour lists are all fed from the same colour resource array through
 * getColorsFromResources. The three rotation bars share the static angles tx, ty and tz, so each
 * new rotation keeps the other two axes. Every view handed to the constructor must already exist,
 * since the constructor configures each one directly.
 */
package com.fenrolix.threedlogomaker.ButtonClickEvents;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrolix.threedlogomaker.DrawingActivity;
import com.fenrolix.threedlogomaker.Extras.Items;
import com.fenrolix.threedlogomaker.Extras.Rotate3dAnimation;
import com.fenrolix.threedlogomaker.FontColorAdapters.FontColorAdapter;
import com.fenrolix.threedlogomaker.R;
import com.fenrolix.threedlogomaker.StickerView.TextSticker;
import com.fenrolix.threedlogomaker.TextBackgroundColorAdapter.TextBackgroundColorAdapter;
import com.fenrolix.threedlogomaker.TextBackgroundImage.TextBackgroundImageAdapter;
import com.fenrolix.threedlogomaker.TextFontAdapters.FontItems;
import com.fenrolix.threedlogomaker.TextFontAdapters.TextFontAdapter;
import com.fenrolix.threedlogomaker.TextGradientAdapters.TextGradientColor1Adapter;
import com.fenrolix.threedlogomaker.TextGradientAdapters.TextGradientColor2Adapter;
import com.fenrolix.threedlogomaker.TextGradientAdapters.TextGradientColor3Adapter;
import com.fenrolix.threedlogomaker.TextShadowColorAdapter.TxtShadowColorAdapter;
import com.fenrolix.threedlogomaker.TextShadowColorAdapter.TxtShadowColorHolder;
import com.fenrolix.threedlogomaker.TextStrokeAdapter.TextStrokeColorAdapter;

import java.util.ArrayList;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class AddTextSettings {
    /**
     * Current rotation in degrees for the X, Y and Z bars, each 0 to 180. Because they are static,
     * they outlive any one instance and are shared by the listeners of every instance.
     */
    public static int tx, ty, tz;
    /**
     * Rotation built by the most recent move of any axis bar; a new object replaces it on every
     * move rather than the old one being updated.
     */
    public static Rotate3dAnimation text_animation;
    /**
     * Within this class it is set only at the end of an axis bar listener, to the same object as
     * text_animation, so it stays null until a rotation bar has moved once.
     */
    public static Rotate3dAnimation text_rotation3DAnimation;

    /**
     * Used for layout managers, adapters and resource lookups in every setup method.
     */
    Context context;
    Button btnFont, btnFontColor, btnThreeD, btnShadow, btnBackground, btnStroke, btnGradient, btnOpacity;
    LinearLayout textThreeDSettingsLay, textShadowSettingsLay, textBackgroundSettingsLay,
            textStrokeSettingsLay, textGradientSettingsLay, textOpacitySettingsLay;
    DiscreteSeekBar textXDegreeSb, textYDegreeSb, textZDegreeSb, textShadowRadiusSb, textShadowXSb,
            textShadowYSb, textStrokeSb, textOpacitySb, textBackgroundOpacitySb;
    RecyclerView textFontOrColorRv, textShadowColorRv, textBackgroundImageRv, textBackgroundColorRv,
            textStrokeColorRv, textGradientColor1Rv, textGradientColor2Rv, textGradientColor3Rv;
    /**
     * Drawable ids for the background image list, in display order: tb54 to tb112 first, then tb1
     * to tb53 with tb34, tb35 and tb36 absent.
     */
    private int[] textBackImages = new int[]{
            R.drawable.tb54, R.drawable.tb55, R.drawable.tb56, R.drawable.tb57,
            R.drawable.tb58, R.drawable.tb59, R.drawable.tb60, R.drawable.tb61,
            R.drawable.tb62, R.drawable.tb63, R.drawable.tb64, R.drawable.tb65,
            R.drawable.tb66, R.drawable.tb67, R.drawable.tb68, R.drawable.tb69,
            R.drawable.tb70, R.drawable.tb71, R.drawable.tb72, R.drawable.tb73,
            R.drawable.tb74, R.drawable.tb75, R.drawable.tb76, R.drawable.tb77,
            R.drawable.tb78, R.drawable.tb79, R.drawable.tb80, R.drawable.tb81,
            R.drawable.tb82, R.drawable.tb83, R.drawable.tb84, R.drawable.tb85,
            R.drawable.tb86, R.drawable.tb87, R.drawable.tb88, R.drawable.tb89,
            R.drawable.tb90, R.drawable.tb91, R.drawable.tb92, R.drawable.tb93,
            R.drawable.tb94, R.drawable.tb95, R.drawable.tb96, R.drawable.tb97,
            R.drawable.tb98, R.drawable.tb99, R.drawable.tb100, R.drawable.tb101,
            R.drawable.tb102, R.drawable.tb103, R.drawable.tb104, R.drawable.tb105,
            R.drawable.tb106, R.drawable.tb107, R.drawable.tb108, R.drawable.tb109,
            R.drawable.tb110, R.drawable.tb111, R.drawable.tb112,

            R.drawable.tb1, R.drawable.tb2, R.drawable.tb3,
            R.drawable.tb4, R.drawable.tb5, R.drawable.tb6,
            R.drawable.tb7, R.drawable.tb8, R.drawable.tb9,
            R.drawable.tb10, R.drawable.tb11, R.drawable.tb12,
            R.drawable.tb13, R.drawable.tb14, R.drawable.tb15,
            R.drawable.tb16, R.drawable.tb17, R.drawable.tb18,
            R.drawable.tb19, R.drawable.tb20, R.drawable.tb21,
            R.drawable.tb22, R.drawable.tb23, R.drawable.tb24,
            R.drawable.tb25, R.drawable.tb26, R.drawable.tb27,
            R.drawable.tb28, R.drawable.tb29, R.drawable.tb30,
            R.drawable.tb31, R.drawable.tb32, R.drawable.tb33,
            R.drawable.tb37, R.drawable.tb38, R.drawable.tb39,
            R.drawable.tb40, R.drawable.tb41, R.drawable.tb42,
            R.drawable.tb43, R.drawable.tb44, R.drawable.tb45,
            R.drawable.tb46, R.drawable.tb47, R.drawable.tb48,
            R.drawable.tb49, R.drawable.tb50, R.drawable.tb51,
            R.drawable.tb52, R.drawable.tb53};
    /**
     * Appended to by every call of getColorsFromResources and not cleared here. After the
     * constructor it already holds six copies of the colour ids, and each font-colour button press
     * adds another.
     */
    ArrayList<Integer> list = new ArrayList<>();

    /**
     * Stores every view, wires each button to show its own panel, and then fills and hooks up each
     * panel. The font and colour list is not filled here; it gets an adapter only on the first
     * press of btnFont or btnFontColor.
     */
    public AddTextSettings(final Context context, Button btnFont, Button btnFontColor, Button btnThreeD,
                           Button btnShadow, Button btnBackground, Button btnStroke, Button btnGradient,
                           Button btnOpacity, LinearLayout textThreeDSettingsLay, LinearLayout textShadowSettingsLay,
                           LinearLayout textBackgroundSettingsLay, LinearLayout textStrokeSettingsLay,
                           LinearLayout textGradientSettingsLay, LinearLayout textOpacitySettingsLay,
                           DiscreteSeekBar textXDegreeSb, DiscreteSeekBar textYDegreeSb, DiscreteSeekBar textZDegreeSb,
                           DiscreteSeekBar textShadowRadiusSb, DiscreteSeekBar textShadowXSb, DiscreteSeekBar textShadowYSb,
                           DiscreteSeekBar textStrokeSb, DiscreteSeekBar textOpacitySb, DiscreteSeekBar textBackgroundOpacitySb,
                           RecyclerView textFontOrColorRv, RecyclerView textShadowColorRv, RecyclerView textBackgroundImageRv,
                           RecyclerView textBackgroundColorRv, RecyclerView textStrokeColorRv, RecyclerView textGradientColor1Rv,
                           RecyclerView textGradientColor2Rv, RecyclerView textGradientColor3Rv) {

        this.context = context;
        this.btnFont = btnFont;
        this.btnFontColor = btnFontColor;
        this.btnThreeD = btnThreeD;
        this.btnShadow = btnShadow;
        this.btnBackground = btnBackground;
        this.btnStroke = btnStroke;
        this.btnGradient = btnGradient;
        this.btnOpacity = btnOpacity;
        this.textThreeDSettingsLay = textThreeDSettingsLay;
        this.textShadowSettingsLay = textShadowSettingsLay;
        this.textBackgroundSettingsLay = textBackgroundSettingsLay;
        this.textStrokeSettingsLay = textStrokeSettingsLay;
        this.textGradientSettingsLay = textGradientSettingsLay;
        this.textOpacitySettingsLay = textOpacitySettingsLay;
        this.textXDegreeSb = textXDegreeSb;
        this.textYDegreeSb = textYDegreeSb;
        this.textZDegreeSb = textZDegreeSb;
        this.textShadowRadiusSb = textShadowRadiusSb;
        this.textShadowXSb = textShadowXSb;
        this.textShadowYSb = textShadowYSb;
        this.textStrokeSb = textStrokeSb;
        this.textOpacitySb = textOpacitySb;
        this.textBackgroundOpacitySb = textBackgroundOpacitySb;
        this.textFontOrColorRv = textFontOrColorRv;
        this.textShadowColorRv = textShadowColorRv;
        this.textBackgroundImageRv = textBackgroundImageRv;
        this.textBackgroundColorRv = textBackgroundColorRv;
        this.textStrokeColorRv = textStrokeColorRv;
        this.textGradientColor1Rv = textGradientColor1Rv;
        this.textGradientColor2Rv = textGradientColor2Rv;
        this.textGradientColor3Rv = textGradientColor3Rv;


        // btnFont and btnFontColor share textFontOrColorRv. Each press swaps in a new adapter and
        // grid, so the list shows whichever of the two buttons was pressed last.
        btnFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textFontOrColorRv.setVisibility(View.VISIBLE);
                textThreeDSettingsLay.setVisibility(View.GONE);
                textShadowSettingsLay.setVisibility(View.GONE);
                textBackgroundSettingsLay.setVisibility(View.GONE);
                textStrokeSettingsLay.setVisibility(View.GONE);
                textGradientSettingsLay.setVisibility(View.GONE);
                textOpacitySettingsLay.setVisibility(View.GONE);

                // A new TextFontAdapter with all 99 font entries is built on every press, not
                // reused from the previous press.
                setFontsAdapter();
            }
        });

        btnFontColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The adapter is set here before the list is shown, whereas btnFont shows the list
                // first; either order ends with the list visible and filled.
                setFontColorAdapter();
                textFontOrColorRv.setVisibility(View.VISIBLE);
                textThreeDSettingsLay.setVisibility(View.GONE);
                textShadowSettingsLay.setVisibility(View.GONE);
                textBackgroundSettingsLay.setVisibility(View.GONE);
                textStrokeSettingsLay.setVisibility(View.GONE);
                textGradientSettingsLay.setVisibility(View.GONE);
                textOpacitySettingsLay.setVisibility(View.GONE);
            }
        });

        // This and the five buttons below follow one pattern: hide the font and colour list and
        // every panel except the button's own, so exactly one area is visible at a time.
        btnThreeD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textFontOrColorRv.setVisibility(View.GONE);
                textThreeDSettingsLay.setVisibility(View.VISIBLE);
                textShadowSettingsLay.setVisibility(View.GONE);
                textBackgroundSettingsLay.setVisibility(View.GONE);
                textStrokeSettingsLay.setVisibility(View.GONE);
                textGradientSettingsLay.setVisibility(View.GONE);
                textOpacitySettingsLay.setVisibility(View.GONE);
            }
        });

        btnShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textFontOrColorRv.setVisibility(View.GONE);
                textThreeDSettingsLay.setVisibility(View.GONE);
                textShadowSettingsLay.setVisibility(View.VISIBLE);
                textBackgroundSettingsLay.setVisibility(View.GONE);
                textStrokeSettingsLay.setVisibility(View.GONE);
                textGradientSettingsLay.setVisibility(View.GONE);
                textOpacitySettingsLay.setVisibility(View.GONE);
            }
        });

        btnBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textFontOrColorRv.setVisibility(View.GONE);
                textThreeDSettingsLay.setVisibility(View.GONE);
                textShadowSettingsLay.setVisibility(View.GONE);
                textBackgroundSettingsLay.setVisibility(View.VISIBLE);
                textStrokeSettingsLay.setVisibility(View.GONE);
                textGradientSettingsLay.setVisibility(View.GONE);
                textOpacitySettingsLay.setVisibility(View.GONE);

            }
        });

        btnStroke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textFontOrColorRv.setVisibility(View.GONE);
                textThreeDSettingsLay.setVisibility(View.GONE);
                textShadowSettingsLay.setVisibility(View.GONE);
                textBackgroundSettingsLay.setVisibility(View.GONE);
                textStrokeSettingsLay.setVisibility(View.VISIBLE);
                textGradientSettingsLay.setVisibility(View.GONE);
                textOpacitySettingsLay.setVisibility(View.GONE);
            }
        });

        btnGradient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textFontOrColorRv.setVisibility(View.GONE);
                textThreeDSettingsLay.setVisibility(View.GONE);
                textShadowSettingsLay.setVisibility(View.GONE);
                textBackgroundSettingsLay.setVisibility(View.GONE);
                textStrokeSettingsLay.setVisibility(View.GONE);
                textGradientSettingsLay.setVisibility(View.VISIBLE);
                textOpacitySettingsLay.setVisibility(View.GONE);

            }
        });

        btnOpacity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textFontOrColorRv.setVisibility(View.GONE);
                textThreeDSettingsLay.setVisibility(View.GONE);
                textShadowSettingsLay.setVisibility(View.GONE);
                textBackgroundSettingsLay.setVisibility(View.GONE);
                textStrokeSettingsLay.setVisibility(View.GONE);
                textGradientSettingsLay.setVisibility(View.GONE);
                textOpacitySettingsLay.setVisibility(View.VISIBLE);
            }
        });

        // Each setup runs once, here. Every bar gets its range, start value and listener, and
        // every colour or image list gets an adapter and layout. set3DAnimationToText also resets
        // the shared static angles to 0.
        set3DAnimationToText();
        setShadowEffect();
        setTextBackground();
        setTextStroke();
        setTextGradient();
        setTextOpacity();
    }

    private void setTextOpacity() {
        // Alpha range 0 to 255, starting fully opaque. The listener turns the value into the 0 to
        // 1 float that View.setAlpha takes.
        textOpacitySb.setMax(255);
        textOpacitySb.setProgress(255);
        textOpacitySb.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int progress, boolean b) {

                // Applies to every TextSticker child whose mBringToFront view is visible. Any
                // other child, including a TextSticker whose mBringToFront is hidden, only gets a
                // log line. The same loop shape is used by every bar listener in this class.
                for (int i = 0; i < DrawingActivity.stickerView.getChildCount(); i++) {
                    View childView = DrawingActivity.stickerView.getChildAt(i);
                    if (childView instanceof TextSticker
                            && ((TextSticker) childView).mBringToFront.getVisibility() == View.VISIBLE) {
                        TextSticker textSticker = (TextSticker)childView;
                        // The cast comes before the division because integer division would give 0
                        // for every value below the max. For example, 128 / 255 gives about 0.50,
                        // which is half transparent.
                        float val = (float) progress / discreteSeekBar.getMax();
                        textSticker.textViewArt.setAlpha(val);
                    } else {
                        Log.v("Error: ", "Unidentified Bug");
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }
        });
    }

    /**
     * Three separate colour rows, each with its own adapter class and its own new colour list. A
     * RecyclerView cannot share a LayoutManager instance with another RecyclerView, so a
     * horizontal manager is made for each row.
     */
    private void setTextGradient() {
        textGradientColor1Rv.setAdapter(new TextGradientColor1Adapter(getColorsFromResources(), context));
        LinearLayoutManager gradient1ColorHorizontal = new LinearLayoutManager(context);
        gradient1ColorHorizontal.setOrientation(LinearLayoutManager.HORIZONTAL);
        textGradientColor1Rv.setLayoutManager(gradient1ColorHorizontal);

        textGradientColor2Rv.setAdapter(new TextGradientColor2Adapter(getColorsFromResources(), context));
        LinearLayoutManager gradient2ColorHorizontal = new LinearLayoutManager(context);
        gradient2ColorHorizontal.setOrientation(LinearLayoutManager.HORIZONTAL);
        textGradientColor2Rv.setLayoutManager(gradient2ColorHorizontal);

        textGradientColor3Rv.setAdapter(new TextGradientColor3Adapter(getColorsFromResources(), context));
        LinearLayoutManager gradient3ColorHorizontal = new LinearLayoutManager(context);
        gradient3ColorHorizontal.setOrientation(LinearLayoutManager.HORIZONTAL);
        textGradientColor3Rv.setLayoutManager(gradient3ColorHorizontal);

    }

    private void setTextStroke() {
        // The stroke colours are shown in a five-column grid fed by a new colour list.
        textStrokeColorRv.setAdapter(new TextStrokeColorAdapter(getColorsFromResources(), context));
        textStrokeColorRv.setLayoutManager(new GridLayoutManager(context, 5));

        // Stroke width range 0 to 25, starting at 5. The listener passes the bar value straight to
        // setStrokeSize, with no scaling.
        textStrokeSb.setMax(25);
        textStrokeSb.setProgress(5);
        textStrokeSb.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int progress, boolean b) {

                for (int i = 0; i < DrawingActivity.stickerView.getChildCount(); i++) {
                    View childView = DrawingActivity.stickerView.getChildAt(i);
                    if (childView instanceof TextSticker
                            && ((TextSticker) childView).mBringToFront.getVisibility() == View.VISIBLE) {
                        TextSticker textSticker = (TextSticker)childView;

                        textSticker.setStrokeSize(progress);
                        // At 0, besides the stroke size being set to 0, the inner stroke is
                        // removed and the text paint loses any shader it held. Any effect that
                        // relies on that shader is dropped as well.
                        if (progress == 0) {
                            textSticker.textViewArt.removeinnerstroke();
                            textSticker.textViewArt.getPaint().setShader(null);
                        }
                    } else {
                        Log.v("Error: ", "Unidentified Bug");
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }
        });
    }

    private void setTextBackground() {
        // The background colour row and the background image row both scroll horizontally, each
        // with its own layout manager.
        textBackgroundColorRv.setAdapter(new TextBackgroundColorAdapter(getColorsFromResources(), context));
        LinearLayoutManager backgroundColorHorizontal = new LinearLayoutManager(context);
        backgroundColorHorizontal.setOrientation(LinearLayoutManager.HORIZONTAL);
        textBackgroundColorRv.setLayoutManager(backgroundColorHorizontal);

        textBackgroundImageRv.setAdapter(new TextBackgroundImageAdapter(mTextBackImage(), context));
        LinearLayoutManager backgroundImageHorizontal = new LinearLayoutManager(context);
        backgroundImageHorizontal.setOrientation(LinearLayoutManager.HORIZONTAL);
        textBackgroundImageRv.setLayoutManager(backgroundImageHorizontal);

        // Range 0 to 255, starting at 255. Unlike setTextOpacity, the value is not divided:
        // Drawable.setAlpha takes the 0 to 255 int as is.
        textBackgroundOpacitySb.setMax(255);
        textBackgroundOpacitySb.setProgress(255);
        textBackgroundOpacitySb.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int progress, boolean b) {

                for (int i = 0; i < DrawingActivity.stickerView.getChildCount(); i++) {
                    View childView = DrawingActivity.stickerView.getChildAt(i);
                    if (childView instanceof TextSticker
                            && ((TextSticker) childView).mBringToFront.getVisibility() == View.VISIBLE) {
                        TextSticker textSticker = (TextSticker)childView;
                        // Only the drawable behind mTextBackColorHolder changes, not the text
                        // itself. For example, 128 makes the background about half transparent
                        // while the letters keep their own alpha.
                        textSticker.mTextBackColorHolder.getBackground().setAlpha(progress);
                    } else {
                        Log.v("Error: ", "Unidentified Bug");
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }
        });
    }

    private void setShadowEffect() {
        // The shadow colour adapter gets its own new colour list. Picking a colour there sets
        // TxtShadowColorHolder.color, which the radius bar reads below.
        final TxtShadowColorAdapter textShadowAdapter = new TxtShadowColorAdapter(getColorsFromResources(), context);
        // The shadow colour list uses a five-column grid.
        textShadowColorRv.setLayoutManager(new GridLayoutManager(context, 5));
        textShadowColorRv.setAdapter(textShadowAdapter);

        // Shadow radius range 0 to 20, starting at 5.
        textShadowRadiusSb.setMax(20);
        textShadowRadiusSb.setProgress(5);
        textShadowRadiusSb.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int progress, boolean b) {

                // The radius is written to the shared static before the loop, and each sticker is
                // given that radius together with the static color.
                TxtShadowColorHolder.radius = progress;
                for (int i = 0; i < DrawingActivity.stickerView.getChildCount(); i++) {
                    View childView = DrawingActivity.stickerView.getChildAt(i);
                    if (childView instanceof TextSticker
                            && ((TextSticker) childView).mBringToFront.getVisibility() == View.VISIBLE) {
                        TextSticker textSticker = (TextSticker)childView;
                        // The colour comes from whatever TxtShadowColorHolder.color currently
                        // holds, so a colour picked earlier in textShadowColorRv is kept while
                        // only the radius changes.
                        textSticker.setShadowColor(TxtShadowColorHolder.radius, TxtShadowColorHolder.color);
                        textSticker.textViewArt.invalidate();
                    } else {
                        Log.v("Error: ", "Unidentified Bug");
                    }
                }
                // At 0, a second pass runs after the first pass has already set the shadow with
                // radius 0, and it clears the outer shadows of the same stickers.
                if (progress == 0) {
                    for (int i = 0; i < DrawingActivity.stickerView.getChildCount(); i++) {
                        View childView = DrawingActivity.stickerView.getChildAt(i);
                        if (childView instanceof TextSticker
                                && ((TextSticker) childView).mBringToFront.getVisibility() == View.VISIBLE) {
                            TextSticker textSticker = (TextSticker)childView;
                            textSticker.textViewArt.clearOuterShadows();
                        } else {
                            Log.v("Error: ", "Unidentified Bug");
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }
        });
    }

    private void set3DAnimationToText() {
        // Each axis bar starts at 0 degrees, and so do the stored angles, which are static and
        // would otherwise keep the last editor's turn; the listener is attached afterwards, so
        // this start value applies no rotation.
        tx = ty = tz = 0;
        // Each axis bar spans 0 to 180 degrees and starts at 0.
        textXDegreeSb.setMax(180);
        textXDegreeSb.setProgress(0);
        textXDegreeSb.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
                // Built from the three stored angles, one field per axis bar; the axis whose bar
                // moved stores its new angle first, so the text turns to the bar's value.
                tx = progress;
                // Each axis gets the same start and end angle, so the animation holds one fixed
                // pose rather than sweeping. For example, X set to 30 and then Y moved to 45
                // builds (30, 30, 45, 45, 0, 0), with tz still 0.
                text_animation = new Rotate3dAnimation(tx, tx, ty, ty, tz, tz);
                // Fill-after keeps the final transformation once the 1 ms run ends. Without it the
                // view would return to its unrotated look as soon as the animation finished.
                text_animation.setFillAfter(true);
                text_animation.setDuration(1);
                text_animation.getMatrix();

                for (int i = 0; i < DrawingActivity.stickerView.getChildCount(); i++) {
                    View childView = DrawingActivity.stickerView.getChildAt(i);
                    if (childView instanceof TextSticker
                            && ((TextSticker) childView).mBringToFront.getVisibility() == View.VISIBLE) {
                        TextSticker textSticker = (TextSticker)childView;

                        // Each matching sticker gets the same animation object, then a redraw
                        // request and reAdjust, so all of them show the same pose.
                        textSticker.textViewArt.startAnimation(text_animation);
                        textSticker.textViewArt.invalidate();
                        textSticker.textViewArt.reAdjust();
                    } else {
                        Log.v("Error: ", "Unidentified Bug");
                    }
                }

                // The same object is stored in the second public static so that code outside these
                // listeners can read the pose last applied.
                text_rotation3DAnimation = text_animation;
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });

        textYDegreeSb.setMax(180);
        textYDegreeSb.setProgress(0);
        textYDegreeSb.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
                // The Y bar repeats the X listener's steps, but stores ty first, so tx and tz keep
                // their last values in the new pose.
                ty = progress;
                text_animation = new Rotate3dAnimation(tx, tx, ty, ty, tz, tz);
                text_animation.setFillAfter(true);
                text_animation.setDuration(1);
                text_animation.getMatrix();

                for (int i = 0; i < DrawingActivity.stickerView.getChildCount(); i++) {
                    View childView = DrawingActivity.stickerView.getChildAt(i);
                    if (childView instanceof TextSticker
                            && ((TextSticker) childView).mBringToFront.getVisibility() == View.VISIBLE) {
                        TextSticker textSticker = (TextSticker)childView;

                        textSticker.textViewArt.startAnimation(text_animation);
                        textSticker.textViewArt.invalidate();
                        textSticker.textViewArt.reAdjust();
                    } else {
                        Log.v("Error: ", "Unidentified Bug");
                    }
                }

                text_rotation3DAnimation = text_animation;
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });

        textZDegreeSb.setMax(180);
        textZDegreeSb.setProgress(0);
        textZDegreeSb.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
                // The Z bar repeats the same steps, storing tz first; the pose combines it with
                // the stored tx and ty.
                tz = progress;
                text_animation = new Rotate3dAnimation(tx, tx, ty, ty, tz, tz);
                text_animation.setFillAfter(true);
                text_animation.setDuration(1);
                text_animation.getMatrix();

                for (int i = 0; i < DrawingActivity.stickerView.getChildCount(); i++) {
                    View childView = DrawingActivity.stickerView.getChildAt(i);
                    if (childView instanceof TextSticker
                            && ((TextSticker) childView).mBringToFront.getVisibility() == View.VISIBLE) {
                        TextSticker textSticker = (TextSticker)childView;

                        textSticker.textViewArt.startAnimation(text_animation);
                        textSticker.textViewArt.invalidate();
                        textSticker.textViewArt.reAdjust();
                    } else {
                        Log.v("Error: ", "Unidentified Bug");
                    }
                }

                text_rotation3DAnimation = text_animation;
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });
    }

    private void setFontColorAdapter() {
        // Shows the resource colours in a five-column grid. A new adapter and grid are made on
        // every press, followed by requests to redraw the item decorations and the list.
        FontColorAdapter textFontColorAdapter = new FontColorAdapter(context, getColorsFromResources());
        textFontOrColorRv.setAdapter(textFontColorAdapter);
        textFontOrColorRv.setLayoutManager(new GridLayoutManager(context, 5));
        textFontOrColorRv.invalidateItemDecorations();
        textFontOrColorRv.invalidate();
    }

    private void setFontsAdapter() {
        // The same five-column grid as the colour list, with a new adapter built from the font
        // entries.
        textFontOrColorRv.setLayoutManager(new GridLayoutManager(context, 5));
        textFontOrColorRv.setAdapter(new TextFontAdapter(context, getFontsFromAssets()));
    }

    /**
     * Static, so it can be called without an instance. Nothing is read from assets here: each of
     * the 99 items only names a file, f0.ttf through f98.ttf, with the same placeholder image
     * resource and the preview word "Text".
     */
    public static ArrayList<FontItems> getFontsFromAssets() {
        ArrayList<FontItems> fontItems = new ArrayList<>();

        for (int i = 0; i < 99; i++) {
            FontItems item = new FontItems();
            item.setImage(R.color.cardview_light_background);
            item.setStyle("f" + i + ".ttf");
            item.settext("Text");
            fontItems.add(item);
        }

        return fontItems;
    }

    ArrayList<Items> getColorsFromResources() {
        String[] arrayColor;
        // The string array is read only for its length. The resource ids themselves come from the
        // same array read as a TypedArray below.
        arrayColor = context.getResources().getStringArray(R.array.androidcolors);
        int resid;
        ArrayList<Items> arrayList = new ArrayList<>();

        for (int i = 0; i < arrayColor.length; i++) {
            // The TypedArray is obtained and recycled once per index. getResourceId returns the
            // default 0 for an entry that is not a resource reference, so such an entry gives an
            // item with image id 0.
            TypedArray typedArray = context.getResources().obtainTypedArray(R.array.androidcolors);
            resid = typedArray.getResourceId(i, 0);
            typedArray.recycle();
            // Also appended to the instance field list, which therefore grows with every call.
            list.add(resid);

            // Colour items carry no text; the adapter shows only the resource held as the image.
            Items items = new Items();
            items.setImage(resid);
            items.settext("");

            arrayList.add(items);
        }
        // A new list is returned on every call, so no two adapters share the same list object.
        return arrayList;
    }

    /**
     * One Items per drawable in textBackImages, in array order, so the background image list
     * starts with tb54.
     */
    public ArrayList<Items> mTextBackImage() {

        // Each entry is wrapped with the Items constructor that takes a drawable id. The result is
        // a new list on every call, as long as textBackImages.
        ArrayList<Items> recs = new ArrayList<>();

        for (int i = 0; i < textBackImages.length; i++) {

            // The array order is kept, so the list's positions match the array's indices.
            recs.add(new Items(textBackImages[i]));
        }
        return recs;
    }
}
