/*
 * Runs the logo editing screen: a canvas view (stickerView) holds image and text stickers, and a
 * bottom bar of five main buttons switches between the logo, text and background panels or opens
 * the gallery import and save dialogs. onCreate looks up views in several helper methods and then
 * hands them to AddLogos, AddTextSettings and AddBackgroundSettings, so every lookup has to finish
 * before those helpers are built. The canvas, background views, latest stickers and the id counter
 * are public static fields, so code outside this class can reach them. A gallery pick sets
 * logoBool or backBool first, and onActivityResult reads the flag to place the image as a logo
 * sticker or as the background. Taps on the empty canvas or on any sticker go through
 * disableAllFocus, which deselects every sticker and removes text stickers left empty.
 */
package com.fenrolix.threedlogomaker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenrolix.threedlogomaker.BackTemplatesHolder.BackTempsAdapter;
import com.fenrolix.threedlogomaker.ButtonClickEvents.AddBackgroundSettings;
import com.fenrolix.threedlogomaker.ButtonClickEvents.AddLogos;
import com.fenrolix.threedlogomaker.ButtonClickEvents.AddTextSettings;
import com.fenrolix.threedlogomaker.Extras.BannerAdsImplementation;
import com.fenrolix.threedlogomaker.Extras.GetDisplayMatrix;
import com.fenrolix.threedlogomaker.Extras.saveJPg;
import com.fenrolix.threedlogomaker.Extras.savePNg;
import com.fenrolix.threedlogomaker.Grid_View.CustomeGridView;
import com.fenrolix.threedlogomaker.LogosAdapter.LogosAdapter;
import com.fenrolix.threedlogomaker.StickerView.StickerImageView;
import com.fenrolix.threedlogomaker.StickerView.TextSticker;
import com.fenrolix.threedlogomaker.TextFontAdapters.TextFontAdapter;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Activity that owns the editing canvas and every panel, dialog and gallery result around it.
 */
public class DrawingActivity extends AppCompatActivity {

//    Main Items
    LinearLayout mainLogoButtonsLay, mainTextButtonsLay, mainBackgroundsLay;
    /**
     * Five main tab buttons. Each click handler gives its own button the blue drawable and resets
     * the other four to black, so exactly one tab looks selected.
     */
    Button main_logos_btn, main_text_btn, main_backgrounds_btn, main_effects_btn, main_save_btn;
    /**
     * Layout passed to both save tasks in saveAsJpg and saveAsPng.
     */
    public static RelativeLayout mSaveLay;



//    Logos Items...........................................................................
    LinearLayout logoThreeDLay, logoSettingsLay;
    /**
     * Logo panel buttons. Apart from the gallery button, they are wired by AddLogos, not here.
     */
    Button logos_btn, threeDSettings_btn, shapes_btn, logoSettings_btn, logoGallery_btn;
    RecyclerView logos_shapes_rv, logo_color_rv;
    /**
     * Rotation, size and opacity sliders for logos, handed to AddLogos with the other logo views.
     */
    DiscreteSeekBar logoXDegreeSb, logoYDegreeSb, logoZDegreeSb,logoResizeSb, logoOpacitySb;


//      Templets Items.........................................................................

    LinearLayout templatesRoundBorderLinLay,templatesOpacityLinLay,
            templatesGradientLinLay;
    /**
     * Background panel buttons, wired by AddBackgroundSettings except the gallery button, which
     * addBackgroundSettings wires itself.
     */
    Button btn_templatesImage,btn_templatesColor,btn_templatesRoundBorder,
            btn_templatesOpacity,btn_templatesGallery,btn_templateGradient,btn_linearGradient,
            btn_radialGradient;

    DiscreteSeekBar sb_templateRound, sb_templateBorderRadius, sb_templateOpacity;
    /**
     * Grids for background images or colours, border colours and the two gradient colours.
     */
    RecyclerView rv_templateImageOrColorHolder, rv_templatesBorderHolder, rv_templatesGradientC1,
            rv_templatesGradientC2;

    /**
     * Canvas container. Every sticker becomes a child of it, and disableAllFocus walks its
     * children.
     */
    public static RelativeLayout stickerView;
    /**
     * Layouts around the background that AddBackgroundSettings receives for the rounding and
     * border settings.
     */
    public static RelativeLayout roundKornerRelativeLayout, borderLayout;
    public static ImageView backImage, gradientImage;
    /**
     * Most recent image sticker, replaced on each addImageSticker call.
     */
    public static StickerImageView imageSticker;
    /**
     * Last bitmap decoded from a gallery pick. It is reset to null before each decode so that a
     * failed decode is not mistaken for the previous image.
     */
    Bitmap stickerBitmap;

//    Texts Items
public static TextSticker textArt1;
    LinearLayout textThreeDSettingsLay, textShadowSettingsLay, textBackgroundSettingsLay,
    textStrokeSettingsLay, textGradientSettingsLay, textOpacitySettingsLay;
    Button btnFont,btnFontColor,btnThreeD,btnShadow,btnBackground,btnStroke,btnGradient,
            btnOpacity;
    RecyclerView textFontOrColorRv, textShadowColorRv, textStrokeColorRv,
            textBackgroundImageRv, textBackgroundColorRv;
    RecyclerView textGradientColor1Rv,textGradientColor2Rv,textGradientColor3Rv;
    DiscreteSeekBar textXDegreeSb,textYDegreeSb,textZDegreeSb,textOpacitySb,
            textBackgroundOpacitySb,textStrokeSb,textShadowRadiusSb,
            textShadowXSb,textShadowYSb;
    /**
     * Request code sent by callGalleryForResult and matched in onActivityResult. Any other request
     * code ends at the failure toast.
     */
    private int Request_Pick_image = 1;
    /**
     * This is the source of view ids for text and image stickers. disableAllFocus finds stickers
     * by these ids.
     */
    public static int counter = 0;



//    Where an image picked from the gallery goes
        private Boolean logoBool = false, backBool = false;
    private final String TAG = DrawingActivity.class.getSimpleName();

    /**
     * Sets up the screen. The setup calls have a fixed order, because addLogosSettings passes
     * along views that the earlier calls looked up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawing);


//        SHOWING INTERSTITIAL ADS

        if (MainActivity.interstitialAd != null && MainActivity.interstitialAd.isLoaded()) {
            // Shows the shared interstitial only if it exists and has loaded. Otherwise it only
            // logs.
            MainActivity.interstitialAd.show();

        } else {
            Log.v("Error:", "Failed to load ad");

        }


//       MAIN ITEMS  LOGOS --- TEXT --- BACKGROUNS --- EFFECTS --- SAVE

        mSaveLay = findViewById(R.id.saveLay);


        // The canvas must be found before any sticker is added or any click walks its children.
        stickerView = findViewById(R.id.sticker_view);

        new GetDisplayMatrix(this).setImageDisplayMatrix(findViewById(R.id.stickerViewHolderLay));

//        SHOWING GOOGLE ADS
        BannerAdsImplementation banners = new BannerAdsImplementation(this,findViewById(R.id.adView),findViewById(R.id.fbAdLayout));
        // Asks the banner helper for both of its banners in the two ad containers.
        banners.GoogleBanner();
        banners.FacebookBanner();

//CALLING  METHODS

        mainItemsSettings();
        // addBackgroundSettings and addTextSettings only fill fields. addLogosSettings then passes
        // those fields to the helper classes, so it must come after both, or the helpers would
        // receive nulls.
        addBackgroundSettings();
        addTextSettings();
        addLogosSettings();


        // A tap on empty canvas deselects every sticker and ends editing on the latest text
        // sticker.
        stickerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableAllFocus();
                if (textArt1 != null) {
                    textArt1.textViewArt.stopEditing();
                    textArt1.textViewArt.setPaintFlags(0);
                    textArt1.textViewArt.clearComposingText();
                }
            }
        });
        // Opens on the logos panel, which matches the logos button being drawn blue in
        // mainItemsSettings.
        showLogosPanel();
    }


    /**
     * Looks up the background panel views. Only the gallery button and a template chosen earlier
     * are handled here; the rest is wired by AddBackgroundSettings.
     */
    private void addBackgroundSettings() {
        btn_templatesImage = findViewById(R.id.templateImagebtn);
        btn_templatesColor = findViewById(R.id.templateColorBtn);
        btn_templatesRoundBorder = findViewById(R.id.templateRoundBtn);
        btn_templatesOpacity = findViewById(R.id.templateOpacityBtn);
        btn_templatesGallery = findViewById(R.id.templateGalleryBtn);
        btn_templateGradient = findViewById(R.id.templateGradientBtn);
        btn_linearGradient = findViewById(R.id.btnLinearGradient);
        btn_radialGradient = findViewById(R.id.btnRadialGradient);

        templatesRoundBorderLinLay = findViewById(R.id.roundBorderSettingsLay);
        templatesOpacityLinLay = findViewById(R.id.templateOpacityLay);
        templatesGradientLinLay = findViewById(R.id.templateGradientSettingsLay);

        sb_templateRound = findViewById(R.id.templateRoundSb);
        sb_templateBorderRadius = findViewById(R.id.templateBorderRadiusSb);
        sb_templateOpacity = findViewById(R.id.templateOpacitySb);

        rv_templateImageOrColorHolder = findViewById(R.id.templateColorOrImageHolderRV);
        rv_templatesBorderHolder = findViewById(R.id.templateBorderColorRv);

        rv_templatesGradientC1 = findViewById(R.id.tempGradientColor1Rv);
        rv_templatesGradientC2 = findViewById(R.id.tempGradientColor2Rv);

        roundKornerRelativeLayout = findViewById(R.id.roundRelativeLay);
        borderLayout = findViewById(R.id.roundRelativeLayBorder);

        backImage = findViewById(R.id.iv_main_Back);
        // Sets backBool and clears logoBool, so onActivityResult uses the picked image as the
        // background.
        btn_templatesGallery.setOnClickListener(v -> { logoBool = false; backBool = true; callGalleryForResult(); });

        // When the static template flag is set, the intent's "image" extra is read as a drawable
        // resource id, decoded, and loaded into the background. The flag is then cleared so a
        // later launch does not reuse it. This path expects the intent to carry extras.
        if (CustomeGridView.templateChosen){
            int intentIndex = getIntent().getExtras().getInt("image");
            Glide.with(getApplicationContext()).load(BitmapFactory.decodeResource(getResources(),intentIndex)).into(backImage);
            CustomeGridView.templateChosen = false;
        }
        // Looked up last, and later given to AddBackgroundSettings and hidden when a gallery
        // background is imported.
        gradientImage = findViewById(R.id.gradientImageView);
    }








    /**
     * Only looks up the text panel views. Their listeners come from AddTextSettings, built in
     * addLogosSettings.
     */
    private void addTextSettings() {
        btnFont = findViewById(R.id.btn_Fonts);
        btnFontColor = findViewById(R.id.btn_Fonts_color);
        btnThreeD = findViewById(R.id.btn_Fonts_threeD);
        btnShadow = findViewById(R.id.btn_Fonts_Shadow);
        btnBackground = findViewById(R.id.btn_Fonts_Backgrounds);
        btnStroke = findViewById(R.id.btn_Fonts_Stroke);
        btnGradient = findViewById(R.id.btn_Fonts_Gradient);
        btnOpacity = findViewById(R.id.btn_Fonts_Opacity);

        textThreeDSettingsLay = findViewById(R.id.textThreeDegreeLinearLayout);
        textShadowSettingsLay = findViewById(R.id.shadowSettingsLay);
        textBackgroundSettingsLay = findViewById(R.id.textBgSettingsLay);
        textStrokeSettingsLay = findViewById(R.id.textStrokeSettingsLay);
        textGradientSettingsLay = findViewById(R.id.textGradientLay);
        textOpacitySettingsLay = findViewById(R.id.textOpacityLay);

        textXDegreeSb = findViewById(R.id.xTextViewSB);
        textYDegreeSb = findViewById(R.id.yTextViewSB);
        textZDegreeSb = findViewById(R.id.zTextViewSB);
        textShadowRadiusSb = findViewById(R.id.textShadowRadiusSBar);
        textShadowXSb = findViewById(R.id.textShadowDxSb);
        textShadowYSb = findViewById(R.id.textShadowDySb);
        textStrokeSb = findViewById(R.id.strokeRadiusSbar);
        textOpacitySb = findViewById(R.id.textOpacitySb);
        textBackgroundOpacitySb = findViewById(R.id.textBackOpacity);


        textFontOrColorRv = findViewById(R.id.fontsOrFontColorRv);
        textShadowColorRv = findViewById(R.id.shadowColorRv);
        textBackgroundImageRv = findViewById(R.id.textBgImageRv);
        textBackgroundColorRv = findViewById(R.id.textBgColorRv);
        textStrokeColorRv = findViewById(R.id.textStrokeColorHolderRV);
        textGradientColor1Rv = findViewById(R.id.gradientColorOneRv);
        textGradientColor2Rv = findViewById(R.id.gradientColorTwo);
        textGradientColor3Rv = findViewById(R.id.gradientColorThree);
    }









    /**
     * Looks up the three panel containers and the five main buttons, and gives each button a click
     * handler that recolours all five before opening its panel or dialog.
     */
    private void mainItemsSettings() {

        mainLogoButtonsLay = findViewById(R.id.logosEditingLay);
        mainTextButtonsLay = findViewById(R.id.textEditingLay);
        mainBackgroundsLay = findViewById(R.id.backgroundEditingLay);

        main_logos_btn = findViewById(R.id.logosBtn);
        // Logos is the starting tab, so its button starts blue.
        main_logos_btn.setBackgroundResource(R.drawable.mainlogos_blue);
        main_logos_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This handler uses buttons assigned further down in this method. That works
                // because clicks can only arrive after the method has finished.
                main_logos_btn.setBackgroundResource(R.drawable.mainlogos_blue);
                main_text_btn.setBackgroundResource(R.drawable.maintext_black);
                main_backgrounds_btn.setBackgroundResource(R.drawable.mainbacks_black);
                main_effects_btn.setBackgroundResource(R.drawable.maingallery_black);
                main_save_btn.setBackgroundResource(R.drawable.mainsave_black);

                showLogosPanel();
            }
        });

        main_text_btn = findViewById(R.id.textBtn);
        main_text_btn.setBackgroundResource(R.drawable.maintext_black);
        main_text_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                main_logos_btn.setBackgroundResource(R.drawable.mainlogos_black);
                main_text_btn.setBackgroundResource(R.drawable.maintext_blue);
                main_backgrounds_btn.setBackgroundResource(R.drawable.mainbacks_black);
                main_effects_btn.setBackgroundResource(R.drawable.maingallery_black);
                main_save_btn.setBackgroundResource(R.drawable.mainsave_black);

                showTextPanel();
            }
        });

        // Adds a new text sticker without changing which main tab is shown as selected.
        findViewById(R.id.btn_AddText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addText();
            }
        });

        main_backgrounds_btn = findViewById(R.id.backgroundsBtn);
        main_backgrounds_btn.setBackgroundResource(R.drawable.mainbacks_black);
        main_backgrounds_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                main_logos_btn.setBackgroundResource(R.drawable.mainlogos_black);
                main_text_btn.setBackgroundResource(R.drawable.maintext_black);
                main_backgrounds_btn.setBackgroundResource(R.drawable.mainbacks_blue);
                main_effects_btn.setBackgroundResource(R.drawable.maingallery_black);
                main_save_btn.setBackgroundResource(R.drawable.mainsave_black);

                showBackgroundsPanel();
            }
        });

        main_effects_btn = findViewById(R.id.effectsBtn);
        main_effects_btn.setBackgroundResource(R.drawable.maingallery_black);
        main_effects_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                main_logos_btn.setBackgroundResource(R.drawable.mainlogos_black);
                main_text_btn.setBackgroundResource(R.drawable.maintext_black);
                main_backgrounds_btn.setBackgroundResource(R.drawable.mainbacks_black);
                main_effects_btn.setBackgroundResource(R.drawable.maingallery_blue);
                main_save_btn.setBackgroundResource(R.drawable.mainsave_black);

                // This tab opens the gallery import dialog, not a panel.
                showGalleryImportDialog();
            }
        });




        main_save_btn = findViewById(R.id.saveBtn);
        main_save_btn.setBackgroundResource(R.drawable.mainsave_black);
        main_save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                main_logos_btn.setBackgroundResource(R.drawable.mainlogos_black);
                main_text_btn.setBackgroundResource(R.drawable.maintext_black);
                main_backgrounds_btn.setBackgroundResource(R.drawable.mainbacks_black);
                main_effects_btn.setBackgroundResource(R.drawable.maingallery_black);
                main_save_btn.setBackgroundResource(R.drawable.mainsave_blue);

                // The save dialog opens first, then every sticker is deselected and empty text
                // stickers are dropped before the user picks a format.
                showSaveDialog();
                disableAllFocus();
            }
        });
    }


    /**
     * Looks up the logo views and wires the logo gallery button, then builds the three helper
     * objects with all the panel views. The helpers are not kept in fields.
     */
    private void addLogosSettings() {

        //    Logos Items Initialization
        logos_shapes_rv = findViewById(R.id.logosAndShapesRV);
        logo_color_rv = findViewById(R.id.logosColorRV);
        logoSettingsLay = findViewById(R.id.logosSettingsLayout);
        logoThreeDLay = findViewById(R.id.threeDegreeLinearLayout);
        logoXDegreeSb = findViewById(R.id.xViewSB);
        logoYDegreeSb = findViewById(R.id.yViewSB);
        logoZDegreeSb = findViewById(R.id.zViewSB);
        logoResizeSb = findViewById(R.id.resizeSB);
        logoOpacitySb = findViewById(R.id.logosOpacitySB);
        logos_btn = findViewById(R.id.btn_logos);
        threeDSettings_btn = findViewById(R.id.btn_threeDegree);
        shapes_btn = findViewById(R.id.btn_shapes);
        logoSettings_btn = findViewById(R.id.btn_logoSettings);
        logoGallery_btn = findViewById(R.id.btn_gallery);
        // Sets logoBool and clears backBool, so the picked image becomes a new sticker.
        logoGallery_btn.setOnClickListener(v -> { logoBool = true; backBool = false; callGalleryForResult(); });

        new AddLogos(this, logos_btn, shapes_btn, threeDSettings_btn, logoSettings_btn, logoThreeDLay, logoSettingsLay, logoXDegreeSb, logoYDegreeSb, logoZDegreeSb, logoResizeSb, logoOpacitySb, logos_shapes_rv, logo_color_rv);

        new AddTextSettings(DrawingActivity.this, btnFont,btnFontColor,btnThreeD,btnShadow,
                btnBackground,btnStroke,btnGradient,btnOpacity,textThreeDSettingsLay,
                textShadowSettingsLay,textBackgroundSettingsLay,textStrokeSettingsLay,
                textGradientSettingsLay,textOpacitySettingsLay,textXDegreeSb,textYDegreeSb,
                textZDegreeSb,textShadowRadiusSb,textShadowXSb,textShadowYSb,textStrokeSb,
                textOpacitySb,textBackgroundOpacitySb,textFontOrColorRv,textShadowColorRv,
                textBackgroundImageRv,textBackgroundColorRv,textStrokeColorRv,textGradientColor1Rv,
                textGradientColor2Rv,textGradientColor3Rv);



        new AddBackgroundSettings(DrawingActivity.this,
                btn_templatesImage,btn_templatesColor,btn_templatesRoundBorder,
                btn_templatesOpacity,btn_templateGradient,btn_linearGradient,
                btn_radialGradient, templatesRoundBorderLinLay,templatesOpacityLinLay,
                templatesGradientLinLay,sb_templateRound,sb_templateBorderRadius,

                sb_templateOpacity,rv_templateImageOrColorHolder,rv_templatesBorderHolder,
                rv_templatesGradientC1,rv_templatesGradientC2,roundKornerRelativeLayout,
                borderLayout,backImage,gradientImage);

    }


    /**
     * Deselects all stickers, then adds a new text sticker to the canvas and makes it textArt1.
     */
    private void addText() {
        disableAllFocus();
        // The counter is incremented before use, so ids start at 1 and each sticker gets a new one
        // that disableAllFocus can look it up by.
        counter++;
        // Built with the application context rather than the activity.
        textArt1 = new TextSticker(getApplicationContext());
        textArt1.setId(counter);
        textArt1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        stickerView.addView(textArt1);
        // Plays the zoom animation on the new sticker's text view as it appears.
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.zoom);
        textArt1.textViewArt.startAnimation(shake);

        textArt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableAllFocus();
            }
        });

        // A double tap opens the text panel but leaves the main button colours unchanged.
        textArt1.setOnDoubleTapListener(new TextSticker.DoubleTapListener() {

            @Override
            public void onDoubleTap() {
                showTextPanel();
            }
        });
    }


    /**
     * Back does not leave straight away: it ends text editing on the latest sticker, then asks for
     * confirmation in a dialog.
     */
    @Override
    public void onBackPressed() {
        if (textArt1!=null){
            textArt1.textViewArt.stopEditing();
            textArt1.textViewArt.setPaintFlags(0);
            textArt1.textViewArt.clearComposingText();
        }

        final Dialog dialog = new Dialog(DrawingActivity.this);
        dialog.setContentView(R.layout.unsave_alert);

        TextView yes = dialog.findViewById(R.id.unsaveYes);
        TextView no = dialog.findViewById(R.id.unsaveNo);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Confirming closes the dialog, finishes the activity, shows the interstitial if
                // it has loaded, then runs the normal back handling.
                finish();
                if (MainActivity.interstitialAd != null && MainActivity.interstitialAd.isLoaded()) {
                    MainActivity.interstitialAd.show();

                } else {
                    Log.v("Error:", "Failed to load ad");

                }
                DrawingActivity.super.onBackPressed();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Touching outside does not close the prompt, so one of the two choices has to be tapped.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Dialog with two import choices. Each sets the destination flags in opposite ways before
     * opening the picker.
     */
    private void showGalleryImportDialog() {
        final Dialog dialog = new Dialog(DrawingActivity.this);
        dialog.setContentView(R.layout.save_dialog);
        // Can be dismissed without choosing, in which case the flags keep their previous values.
        dialog.setCancelable(true);
        Button btnImportLogo = dialog.findViewById(R.id.btnImportAsLogo);
        Button btnImportBackground = dialog.findViewById(R.id.btnImportAsBackground);

//        Import As Logo
        btnImportLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoBool = true;
                backBool = false;
                callGalleryForResult();
                dialog.dismiss();
            }
        });

//        Import As Background
        btnImportBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoBool = false;
                backBool = true;
                callGalleryForResult();
                dialog.dismiss();
            }
        });
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Opens the system image picker. The result comes back to onActivityResult, so logoBool or
     * backBool must already be set.
     */
    private void callGalleryForResult() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, Request_Pick_image);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only a successful pick that returns data reaches the import branches. A cancelled pick,
        // a missing intent, a picture that can't be read, or neither flag being set all fall
        // through to the failure toast.
        if (requestCode == Request_Pick_image && resultCode == RESULT_OK && data != null) {
            // URI of the picked image, used both for the column query and for decoding.
            Uri imageUri = data.getData();

            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = DrawingActivity.this.getContentResolver().query(imageUri, filePathColumn, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                cursor.close();
            }
            // Cleared first so that a decode failure leaves null and reaches the failure toast.
            stickerBitmap = null;
            try {
                // Any exception from opening or decoding is printed and swallowed, which leaves
                // the bitmap null.
                stickerBitmap = getBitmapFromUri(imageUri);
            } catch (Exception e) {
                e.printStackTrace();
            }

//            If Import As Background
            if (backBool && stickerBitmap != null) {
                gradientImage.setVisibility(View.GONE);
                backImage.setVisibility(View.VISIBLE);
                Glide.with(DrawingActivity.this).load(stickerBitmap).into(backImage);
                backBool = false;
                return;
            }
//            If Import as Logo
            if (logoBool && stickerBitmap != null){
                // Places the image as a new selected sticker, then clears the flag as in the
                // background branch.
                addImageSticker(stickerBitmap);
                logoBool = false;
                return;
            }
        }
        // Reached on every path that did not return above.
        Toast.makeText(DrawingActivity.this, "Operation Failed", Toast.LENGTH_SHORT).show();
    }

    /**
     * Adds the bitmap to the canvas as a new image sticker, the only selected one. The logo grid
     * adds its logos and shapes through here too.
     */
    public void addImageSticker(Bitmap bitmap) {
                // Deselects existing stickers, which also removes empty text stickers before the
                // new one is added.
                disableAllFocus();
                // Takes the next counter value as the view id, as addText does, so both kinds of
                // sticker share one id sequence.
                counter++;
                imageSticker = new StickerImageView(DrawingActivity.this,"");
                imageSticker.setId(counter);
                imageSticker.setImage(bitmap);
                // Tapping the sticker runs disableAllFocus, the same as tapping the canvas.
                imageSticker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        disableAllFocus();
                    }
                });
                stickerView.addView(imageSticker);
                // Redraws the canvas so the new child shows.
                stickerView.invalidate();
    }

    /**
     * Opens the content URI as a read-only descriptor and decodes a bitmap from it with
     * BitmapFactory. If decoding returns null, the following compress call throws;
     * onActivityResult catches that and shows the failure toast.
     */
    public Bitmap getBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor =
                getContentResolver().openFileDescriptor(uri, "r");
        // The descriptor is closed on the error path too.
        try {
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            FileOutputStream fOut = new FileOutputStream(fileDescriptor);
            Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            image.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            return image;
        } finally {
            parcelFileDescriptor.close();
        }
    }

    /**
     * Walks every canvas child. Text stickers are deselected, stop editing, and are removed if
     * empty; image stickers are only deselected. Example with children [text "hi", text "", image]
     * and a count of 3: i=0 keeps the first; i=1 removes the empty one, so i becomes 0 and the
     * count 2; the loop then reaches i=1, which is now the image, and deselects it.
     */
    public void disableAllFocus() {
        int stickerCount = stickerView.getChildCount();
        Log.e("jdoe", "count : "+stickerCount);
        for (int i = 0; i < stickerCount; i++) {

            if (stickerView.getChildAt(i) instanceof TextSticker) {
                // Finds the sticker again by its counter id.
                TextSticker t = findViewById(stickerView.getChildAt(i).getId());
                t.disableAll();
                t.textViewArt.stopEditing();

              // Empty text stickers are dropped
              if (t.textViewArt.getText().toString().isEmpty())
            {
                        stickerView.removeView(t);
                        // The next sticker moves into this index, so it is visited next.
                        i--;
                        // Lowered with i so the loop stops at the new child count.
                        stickerCount--;
              }
                // Runs once for each text sticker found.
                hideKeyboard();
            } else if (stickerView.getChildAt(i) instanceof StickerImageView) {
                StickerImageView im = findViewById(stickerView.getChildAt(i).getId());
                im.disableAll();
            }
        }

    }


    /**
     * Hides the soft keyboard for the focused view and ends editing on the latest text sticker.
     * Any exception is ignored, for example when nothing has focus or no text sticker exists yet;
     * the stopEditing call is then skipped.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) DrawingActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(DrawingActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            textArt1.textViewArt.stopEditing();
        }catch (Exception e){
        }
    }

    /**
     * Shows the logo container, hides the other two, and returns the logo panel to its grid view.
     * A new five-column adapter is built from the logo data on every call.
     */
    private void showLogosPanel() {

        mainLogoButtonsLay.setVisibility(View.VISIBLE);
        mainTextButtonsLay.setVisibility(View.GONE);
        mainBackgroundsLay.setVisibility(View.GONE);

        logos_shapes_rv.setVisibility(View.VISIBLE);
        logoThreeDLay.setVisibility(View.GONE);
        logoSettingsLay.setVisibility(View.GONE);
        LogosAdapter s = new LogosAdapter(DrawingActivity.this, AddLogos.mLogosData());
        logos_shapes_rv.setLayoutManager(new GridLayoutManager(DrawingActivity.this, 5));
        logos_shapes_rv.setAdapter(s);
    }


    /**
     * Shows the text container and hides the other two. The panel returns to the font grid, and
     * every text settings layout is collapsed. Fonts are read again from the assets on every call.
     */
    public void showTextPanel() {
        mainLogoButtonsLay.setVisibility(View.GONE);
        mainTextButtonsLay.setVisibility(View.VISIBLE);
        mainBackgroundsLay.setVisibility(View.GONE);

        textFontOrColorRv.setVisibility(View.VISIBLE);
        textThreeDSettingsLay.setVisibility(View.GONE);
        textShadowSettingsLay.setVisibility(View.GONE);
        textBackgroundSettingsLay.setVisibility(View.GONE);
        textStrokeSettingsLay.setVisibility(View.GONE);
        textGradientSettingsLay.setVisibility(View.GONE);
        textOpacitySettingsLay.setVisibility(View.GONE);

        textFontOrColorRv.setLayoutManager(new GridLayoutManager(DrawingActivity.this, 5));
        textFontOrColorRv.setAdapter(new TextFontAdapter(DrawingActivity.this,AddTextSettings.getFontsFromAssets()));
    }

  /**
   * Shows the background container and hides the other two. The panel returns to the template
   * grid, with a new five-column adapter on every call.
   */
  public void showBackgroundsPanel() {
        mainLogoButtonsLay.setVisibility(View.GONE);
        mainTextButtonsLay.setVisibility(View.GONE);
        mainBackgroundsLay.setVisibility(View.VISIBLE);

        rv_templateImageOrColorHolder.setVisibility(View.VISIBLE);
        templatesRoundBorderLinLay.setVisibility(View.GONE);
        templatesOpacityLinLay.setVisibility(View.GONE);
        templatesGradientLinLay.setVisibility(View.GONE);

      rv_templateImageOrColorHolder.setAdapter(new BackTempsAdapter(DrawingActivity.this,AddBackgroundSettings.mTemplates()));
      rv_templateImageOrColorHolder.setLayoutManager(new GridLayoutManager(DrawingActivity.this,5));
    }


        /**
         * Offers PNG or JPG. Each choice starts its save task and then closes the dialog; touching
         * outside does not close it.
         */
        private void showSaveDialog() {
            final Dialog dialog = new Dialog(DrawingActivity.this);
            dialog.setContentView(R.layout.savedialog);
            TextView SavePNG = dialog.findViewById(R.id.savePNG);
            TextView SaveJPG = dialog.findViewById(R.id.saveJPG);

            SavePNG.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    saveAsPng();

                    dialog.dismiss();
                }
            });

            SaveJPG.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    saveAsJpg();

                    dialog.dismiss();

                }
            });

            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }



    /**
     * Starts a new JPG save task on the save layout each time.
     */
    private void saveAsJpg() {

        new saveJPg(mSaveLay, DrawingActivity.this).execute();
    }

    /**
     * Starts a new PNG save task on the save layout each time.
     */
    private void saveAsPng() {

        new savePNg(mSaveLay, DrawingActivity.this).execute();

    }










}
