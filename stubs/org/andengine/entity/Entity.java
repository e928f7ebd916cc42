/*
 * Stand-in for AndEngine's Entity (AndEngine is not served): a node of the scene tree with position,
 * rotation and scale about its centre, colour, alpha, children, entity modifiers and update handlers.
 * Nothing is drawn with OpenGL: onDraw paints the tree onto an android.graphics.Canvas.
 * Coordinates start at the top left, y downwards; a parent's alpha does not pass to its children.
 */
package org.andengine.entity;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.EntityModifier;
import org.andengine.util.color.Color;

import java.util.ArrayList;

public class Entity implements IEntity {
    protected float mX, mY;
    protected float mRotation;
    protected float mScaleX = 1, mScaleY = 1;
    protected float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
    private Entity mParent;
    private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
    private final ArrayList<EntityModifier> mEntityModifiers = new ArrayList<EntityModifier>();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

    public Entity() {
    }

    public Entity(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public float getX() { return mX; }
    public float getY() { return mY; }

    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public float getRotation() { return mRotation; }
    public void setRotation(float pRotation) { mRotation = pRotation; }
    public float getScaleX() { return mScaleX; }

    public void setScale(float pScale) {
        mScaleX = pScale;
        mScaleY = pScale;
    }

    public float getAlpha() { return mAlpha; }
    public void setAlpha(float pAlpha) { mAlpha = pAlpha; }

    public void setColor(Color pColor) {
        mRed = pColor.getRed();
        mGreen = pColor.getGreen();
        mBlue = pColor.getBlue();
        mAlpha = pColor.getAlpha();
    }

    public int getARGB() {
        return android.graphics.Color.argb(Math.round(255 * Math.max(0, Math.min(1, mAlpha))),
                Math.round(255 * mRed), Math.round(255 * mGreen), Math.round(255 * mBlue));
    }

    /** The point about which rotation and scale turn: the middle of a shape, the origin of an entity. */
    protected float getCenterX() { return 0; }
    protected float getCenterY() { return 0; }

    public IEntity getParent() { return mParent; }
    public int getChildCount() { return mChildren.size(); }
    public Entity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }

    public void attachChild(Entity pEntity) {
        pEntity.detachSelf();
        pEntity.mParent = this;
        mChildren.add(pEntity);
    }

    public boolean detachChild(Entity pEntity) {
        if (!mChildren.remove(pEntity)) {
            return false;
        }
        pEntity.mParent = null;
        return true;
    }

    public boolean detachSelf() {
        return mParent != null && mParent.detachChild(this);
    }

    public void detachChildren() {
        while (!mChildren.isEmpty()) {
            detachChild(mChildren.get(mChildren.size() - 1));
        }
    }

    public void registerEntityModifier(EntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    /** One engine tick: update handlers, then modifiers, then the children, each in its turn. */
    public void onUpdate(float pSecondsElapsed) {
        for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
            handler.onUpdate(pSecondsElapsed);
        }
        for (EntityModifier modifier : new ArrayList<EntityModifier>(mEntityModifiers)) {
            modifier.onUpdate(pSecondsElapsed, this);
            if (modifier.isFinished()) {
                mEntityModifiers.remove(modifier);
            }
        }
        for (Entity child : new ArrayList<Entity>(mChildren)) {
            child.onUpdate(pSecondsElapsed);
        }
    }

    /** This entity's own place in its parent: translation, then rotation and scale about the centre. */
    private void applyTransform(Matrix pMatrix) {
        pMatrix.preTranslate(mX, mY);
        pMatrix.preRotate(mRotation, getCenterX(), getCenterY());
        pMatrix.preScale(mScaleX, mScaleY, getCenterX(), getCenterY());
    }

    /** Maps a point of the scene into this entity's own coordinates. */
    public float[] convertSceneToLocalCoordinates(float pX, float pY) {
        Matrix toScene = new Matrix();
        ArrayList<Entity> chain = new ArrayList<Entity>();
        for (Entity e = this; e != null; e = e.mParent) {
            chain.add(0, e);
        }
        for (Entity e : chain) {
            e.applyTransform(toScene);
        }
        Matrix toLocal = new Matrix();
        toScene.invert(toLocal);
        float[] point = {pX, pY};
        toLocal.mapPoints(point);
        return point;
    }

    /** Paints this entity and its children onto the canvas. */
    public void onDraw(Canvas pCanvas) {
        pCanvas.save();
        Matrix matrix = new Matrix();
        applyTransform(matrix);
        pCanvas.concat(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColor(getARGB());
        draw(pCanvas, paint);
        for (Entity child : mChildren) {
            child.onDraw(pCanvas);
        }
        pCanvas.restore();
    }

    /** Paints this entity alone; a plain entity shows nothing. */
    protected void draw(Canvas pCanvas, Paint pPaint) {
    }
}
