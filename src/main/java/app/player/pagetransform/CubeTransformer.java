/*
 * Page transformer that turns neighbouring pages like the faces of a cube, rotating each about its
 * shared edge and fading it by its distance from centre.
 */
package app.player.pagetransform;

import android.view.View;

import app.player.pagetransform.base.BasePageTransformer;

import kotlin.jvm.internal.Intrinsics;

public final class CubeTransformer extends BasePageTransformer {
    @Override
    public boolean isOverlapping() {
        return true;
    }

    @Override
    public void transformPage(View view, float position) {
        Intrinsics.checkNotNullParameter(view, "view");
        // At -0.5 the pivot is the right edge, rotationY is -45 degrees and alpha is 0.5.
        if (position < ((float) 0)) {
            view.setPivotX(view.getWidth());
        } else {
            view.setPivotX(0);
        }
        view.setPivotY(((float) view.getHeight()) * ((float) 0.5f));
        view.setRotationY(90.0f * position);
        view.setAlpha(((float) 1) - Math.abs(position));
    }
}
