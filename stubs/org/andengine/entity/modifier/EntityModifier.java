/* Stand-in for AndEngine's entity modifiers (AndEngine is not served): a change of an entity over a duration, advanced by engine ticks. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier {
    protected final float mDuration;
    protected float mSecondsElapsed;
    private boolean mFinished;

    protected EntityModifier(float pDuration) {
        mDuration = pDuration;
    }

    public boolean isFinished() { return mFinished; }

    public float getDuration() { return mDuration; }

    /** Advances by up to pSecondsElapsed; the entity gets its final value on the last step. */
    public void onUpdate(float pSecondsElapsed, IEntity pItem) {
        if (mFinished) {
            return;
        }
        mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
        onManagedUpdate(pSecondsElapsed, mDuration == 0 ? 1 : mSecondsElapsed / mDuration, pItem);
        if (mSecondsElapsed >= mDuration && isDone()) {
            mFinished = true;
            onModifierFinished(pItem);
        }
    }

    protected boolean isDone() {
        return true;
    }

    protected abstract void onManagedUpdate(float pSecondsElapsed, float pPercentage, IEntity pItem);

    protected void onModifierFinished(IEntity pItem) {
    }
}
