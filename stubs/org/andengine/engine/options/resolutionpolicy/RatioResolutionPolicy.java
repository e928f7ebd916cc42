/* Stand-in for AndEngine's RatioResolutionPolicy (AndEngine is not served): the render view fills its place. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
    public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
    }
}
