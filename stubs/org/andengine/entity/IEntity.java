/* Stand-in for AndEngine's IEntity (AndEngine is not served): what the modifiers and callers use of an entity. */
package org.andengine.entity;

public interface IEntity {
    float getX();
    float getY();
    void setPosition(float pX, float pY);
    float getAlpha();
    void setAlpha(float pAlpha);
    float getScaleX();
    void setScale(float pScale);
    float getRotation();
    void setRotation(float pRotation);
    IEntity getParent();
    boolean detachSelf();
}
