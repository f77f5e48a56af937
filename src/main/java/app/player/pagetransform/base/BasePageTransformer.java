package app.player.pagetransform.base;

import android.view.View;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

/**
 * Base of the now-playing pager's page transformers: hands each item of the DiscreteScrollView to
 * transformPage with its distance from the centre (-1..1). When pages overlap, the one nearest the
 * centre is drawn on top.
 */
public abstract class BasePageTransformer implements DiscreteScrollItemTransformer {

    public abstract void transformPage(View view, float position);

    public abstract boolean isOverlapping();

    @Override
    public void transformItem(View item, float position) {
        transformPage(item, position);
        if (isOverlapping()) {
            item.setTranslationZ(-Math.abs(position));
        }
    }
}
