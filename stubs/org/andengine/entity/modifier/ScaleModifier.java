/* Stand-in for AndEngine's ScaleModifier (AndEngine is not served). */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends EntityModifier {
    private final float mFrom, mTo;

    public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
        super(pDuration);
        mFrom = pFromScale;
        mTo = pToScale;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed, float pPercentage, IEntity pItem) {
        pItem.setScale(mFrom + (mTo - mFrom) * pPercentage);
    }
}
