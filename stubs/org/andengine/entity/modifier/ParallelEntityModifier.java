/* Stand-in for AndEngine's ParallelEntityModifier (AndEngine is not served): runs its modifiers together; done when all are. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
    private final EntityModifier[] mModifiers;

    public ParallelEntityModifier(EntityModifier... pModifiers) {
        // No modifiers gives duration 0, finishing on the first tick, where AndEngine throws
        // IllegalArgumentException.
        super(longest(pModifiers));
        mModifiers = pModifiers;
    }

    private static float longest(EntityModifier[] pModifiers) {
        float duration = 0;
        for (EntityModifier modifier : pModifiers) {
            duration = Math.max(duration, modifier.getDuration());
        }
        return duration;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed, float pPercentage, IEntity pItem) {
        for (EntityModifier modifier : mModifiers) {
            modifier.onUpdate(pSecondsElapsed, pItem);
        }
    }

    @Override
    protected boolean isDone() {
        for (EntityModifier modifier : mModifiers) {
            if (!modifier.isFinished()) {
                return false;
            }
        }
        return true;
    }
}
