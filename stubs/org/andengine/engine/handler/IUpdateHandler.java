/* Stand-in for AndEngine's IUpdateHandler (AndEngine is not served): called on every engine tick. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);
}
