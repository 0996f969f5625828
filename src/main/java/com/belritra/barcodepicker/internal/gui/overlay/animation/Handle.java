package com.belritra.barcodepicker.internal.gui.overlay.animation;

import android.animation.ValueAnimator;

/**
 * Moves one property of a target, through its accessor, either at once or animated from the
 * current value. A new animation replaces the running one.
 */
public class Handle<T> {
    private static final long DURATION_MS = 100;

    private final T target;
    private final Accessor<T> accessor;
    private ValueAnimator animator;

    public Handle(T target, Accessor<T> accessor) {
        this.target = target;
        this.accessor = accessor;
    }

    public void setValue(float value) {
        accessor.set(target, value);
    }

    public void animateTo(float value) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(accessor.get(target), value);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setValue((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
