/*
 * Page transformer that leaves pages at or left of centre untouched and makes the page entering
 * from the right fade and shrink in place.
 */
package app.player.pagetransform;

import android.view.View;

import app.player.pagetransform.base.BasePageTransformer;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomOutPageTransformer extends BasePageTransformer {

    public final float minScale = 0.75f;

    @Override
    public boolean isOverlapping() {
        return true;
    }

    @Override
    public void transformPage(View view, float position) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (position <= 0.0f) {
            view.setAlpha(1.0f);
            view.setTranslationX(0.0f);
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
        } else if (position <= ((float) 1)) {
            float min = this.minScale;
            // Scale runs from 1 at position 0 down to minScale at 1; at 0.5 it is 0.875 and alpha
            // is 0.5.
            float scale = ((((float) 1) - min) * (((float) 1) - Math.abs(position))) + min;
            view.setAlpha(((float) 1) - position);
            view.setPivotY(((float) view.getHeight()) * ((float) 0.5f));
            // Shifting back by position widths holds the page where it is while the pager slides
            // it.
            view.setTranslationX(((float) view.getWidth()) * (-position));
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
