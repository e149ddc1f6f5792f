package playback;

import android.opengl.GLES20;

/**
 * Draws video frames with OpenGL: a textured square covering the view.
 */
public final class Renderer {

    /** The corners of the square, x and y from -1 to 1. */
    public static final float[] matrix = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};

    /** The GL program, 0 when none, and after release. */
    public int program;

    /** Frees the GL program; must run on the GL thread. */
    public void release() {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
    }
}
