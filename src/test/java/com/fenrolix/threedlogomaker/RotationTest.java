/*
 * Checks that Rotate3dAnimation turns about its view's centre by building a turn for given x, y
 * and z angles and mapping points through its matrix.
 */
package com.fenrolix.threedlogomaker;

import static org.junit.Assert.assertArrayEquals;

import com.fenrolix.threedlogomaker.Extras.Rotate3dAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The turn that the 3D bars rest on: each axis about the view's centre. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RotationTest {

    private static float[] turn(float x, float y, float z, float... point) {
        Rotate3dAnimation animation = new Rotate3dAnimation(0, x, 0, y, 0, z);
        // A 200 by 100 view in a 400 by 400 parent, so the centre is (100, 50).
        animation.initialize(200, 100, 400, 400);
        animation.getMatrix().mapPoints(point);
        return point;
    }

    @Test
    public void eachAxisTurnsAboutTheCentre() {
        assertArrayEquals(new float[]{100, 50}, turn(30, 60, 90, 100, 50), 0.01f);
        assertArrayEquals(new float[]{100, 50}, turn(90, 0, 0, 100, 80), 0.5f);
        assertArrayEquals(new float[]{100, 50}, turn(0, 90, 0, 140, 50), 0.5f);
        // A 90 degree turn on z carries (140, 50), 40 right of the centre, to (100, 90), 40 below
        // it.
        assertArrayEquals(new float[]{100, 90}, turn(0, 0, 90, 140, 50), 0.01f);
    }
}
