package com.fenrolix.threedlogomaker.StickerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrolix.threedlogomaker.DrawingActivity;
import com.fenrolix.threedlogomaker.R;

import java.util.ArrayList;

/**
 * A sticker on the canvas: its content with two controls over it. A tap selects it and shows the
 * controls, a drag moves it, mBringToFront raises it above the other stickers and the delete
 * control removes it. disableAll() hides the controls; a sticker whose mBringToFront is VISIBLE
 * counts as selected.
 */
public abstract class BaseSticker extends FrameLayout {
    public TextView mBringToFront;
    TextView mDelete;
    private float downRawX, downRawY, downX, downY;
    private boolean dragged;

    BaseSticker(Context context, View content, View touchTarget) {
        super(context);
        // A turned sticker is drawn whole; only the canvas's own edges cut it.
        setClipChildren(false);
        LayoutInflater.from(context).inflate(R.layout.sticker, this, true);
        ((FrameLayout) findViewById(R.id.stickerContent)).addView(content);
        mBringToFront = findViewById(R.id.stickerBringToFront);
        mDelete = findViewById(R.id.stickerDelete);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(params);

        mBringToFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bringToFront();
            }
        });
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(BaseSticker.this);
            }
        });
        touchTarget.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        downX = getX();
                        downY = getY();
                        dragged = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Small movements inside the touch slop still count as a tap.
                        if (dragged || Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                            dragged = true;
                            setX(downX + dx);
                            setY(downY + dy);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!dragged) {
                            onTap(event.getEventTime());
                        }
                        break;
                }
                return true;
            }
        });
    }

    /**
     * The click listener that the editor sets deselects every sticker first; this one is then
     * selected.
     */
    void onTap(long eventTime) {
        performClick();
        mBringToFront.setVisibility(VISIBLE);
        mDelete.setVisibility(VISIBLE);
    }

    public void disableAll() {
        mBringToFront.setVisibility(INVISIBLE);
        mDelete.setVisibility(INVISIBLE);
    }

    /**
     * The selected stickers of the given kind on DrawingActivity.stickerView, in drawing order.
     */
    public static <T extends BaseSticker> ArrayList<T> selected(Class<T> kind) {
        ArrayList<T> stickers = new ArrayList<>();
        for (int i = 0; i < DrawingActivity.stickerView.getChildCount(); i++) {
            View child = DrawingActivity.stickerView.getChildAt(i);
            if (kind.isInstance(child) && ((BaseSticker) child).mBringToFront.getVisibility() == VISIBLE) {
                stickers.add(kind.cast(child));
            }
        }
        return stickers;
    }
}
