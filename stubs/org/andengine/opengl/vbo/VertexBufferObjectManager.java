/* Stand-in for AndEngine's VertexBufferObjectManager (AndEngine is not served): nothing is drawn with OpenGL, so it holds nothing. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
