// Stand-in for SimpleRatingBar (no registry here serves it): a one-star view whose fill follows the
// rating, animated towards a target by getAnimationBuilder()...start().
package com.iarcuschin.simpleratingbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

public class SimpleRatingBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rating;

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getRating() {
        return rating;
    }

    public AnimationBuilder getAnimationBuilder() {
        return new AnimationBuilder();
    }

    /**
     * Draws one circle, filled once the rating reaches 1 and only outlined below that, with no
     * partial fill; the library's SimpleRatingBar draws star shapes and fills them in part.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f - 2;
        paint.setStyle(rating >= 1 ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.rgb(255, 179, 0));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }

    public class AnimationBuilder {
        private final ValueAnimator animator = ValueAnimator.ofFloat(rating, rating);
        private float ratingTarget;

        public AnimationBuilder setRatingTarget(float ratingTarget) {
            this.ratingTarget = ratingTarget;
            return this;
        }

        public AnimationBuilder setDuration(long duration) {
            animator.setDuration(duration);
            return this;
        }

        public AnimationBuilder setRepeatCount(int repeatCount) {
            animator.setRepeatCount(repeatCount);
            return this;
        }

        public AnimationBuilder setInterpolator(Interpolator interpolator) {
            animator.setInterpolator(interpolator);
            return this;
        }

        public void start() {
            animator.setFloatValues(rating, ratingTarget);
            animator.addUpdateListener(animation -> {
                rating = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        }
    }
}
