/*
 * Page transformer that shrinks, shifts, tilts and fades each page in proportion to its distance
 * from the centre position.
 */
package app.player.pagetransform;

import android.view.View;

import app.player.pagetransform.base.BasePageTransformer;

import kotlin.jvm.internal.Intrinsics;

public final class RotatingPageTransformer extends BasePageTransformer {
    @Override
    public boolean isOverlapping() {
        return true;
    }

    @Override
    public void transformPage(View view, float position) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setPivotX(((float) view.getWidth()) / 2.0f);
        view.setPivotY(((float) view.getHeight()) / 2.0f);
        // At 0.5: scale 0.85, translationX about -0.15 of the width, rotationY -7.5, rotationX 5
        // and alpha 0.5.
        float scale = ((float) 1) - (0.3f * Math.abs(position));
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setTranslationX(((float) (-view.getWidth())) * position / 3.3f);
        if (position <= 0.0f) {
            view.setRotationY(15.0f * Math.abs(position));
        } else if (position <= ((float) 1)) {
            view.setRotationY(-15 * Math.abs(position));
        }
        view.setRotationX(10 * Math.abs(position));
        view.setAlpha(((float) 1) - Math.abs(position));
    }
}
