package workdb;

import java.util.List;

/**
 * One of several small classes R8 merged under this name; kind picks which. Kind 2, the one the
 * build makes, is the color stops of a gradient color: colors[i] sits at offsets[i], from 0 (the
 * gradient's start) to 1 (its end).
 */
public final class ConfigurationItemTask {

    public final int kind;
    public int[] colors;
    public float[] offsets;

    /** Color stops whose colors and offsets are set afterwards. */
    public ConfigurationItemTask() {
        this.kind = 2;
    }

    /** Color stops from the colors and offsets of a gradient's items, in their order. */
    public ConfigurationItemTask(int kind, List<Integer> colors, List<Float> offsets) {
        this.kind = kind;
        this.colors = new int[colors.size()];
        this.offsets = new float[offsets.size()];
        for (int i = 0; i < this.colors.length; i++) {
            this.colors[i] = colors.get(i);
        }
        for (int i = 0; i < this.offsets.length; i++) {
            this.offsets[i] = offsets.get(i);
        }
    }

    /** For the test suite's batch load: the progress dialog it shows (an android.app.Dialog). */
    public Object dialog;
    /** For the test suite's batch load: the detail activity it runs for. */
    public Object activity;
}
