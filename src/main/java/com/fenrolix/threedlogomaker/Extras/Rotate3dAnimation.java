package com.fenrolix.threedlogomaker.Extras;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns its view about the view's centre on the X, Y and Z axes, each from its from-angle to its
 * to-angle in degrees, and draws it in perspective as seen from CAMERA_DISTANCE pixels in front.
 */
public class Rotate3dAnimation extends Animation {
    private final float fromX, toX, fromY, toY, fromZ, toZ;
    private float centerX, centerY;
    private static final float CAMERA_DISTANCE = 576;

    public Rotate3dAnimation(float fromX, float toX, float fromY, float toY, float fromZ, float toZ) {
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
        this.fromZ = fromZ;
        this.toZ = toZ;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2f;
        centerY = height / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        t.getMatrix().set(matrixAt(interpolatedTime));
    }

    /**
     * The turn at the end of the animation.
     */
    public Matrix getMatrix() {
        return matrixAt(1f);
    }

    private Matrix matrixAt(float time) {
        double x = Math.toRadians(fromX + (toX - fromX) * time);
        double y = Math.toRadians(fromY + (toY - fromY) * time);
        double z = Math.toRadians(fromZ + (toZ - fromZ) * time);
        double cx = Math.cos(x), sx = Math.sin(x), cy = Math.cos(y), sy = Math.sin(y), cz = Math.cos(z), sz = Math.sin(z);
        // Where the view's x and y axes go when turned about Z, then Y, then X. The view lies in the
        // plane z = 0, so these two columns of the turn are all it needs; depth becomes perspective.
        double[] xAxis = {cy * cz, cx * sz + sx * sy * cz, sx * sz - cx * sy * cz};
        double[] yAxis = {-cy * sz, cx * cz - sx * sy * sz, sx * cz + cx * sy * sz};
        Matrix matrix = new Matrix();
        matrix.setValues(new float[]{
                (float) xAxis[0], (float) yAxis[0], 0,
                (float) xAxis[1], (float) yAxis[1], 0,
                (float) xAxis[2] / CAMERA_DISTANCE, (float) yAxis[2] / CAMERA_DISTANCE, 1});
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        return matrix;
    }
}
