/*
 * Reads a whole UTF-8 text asset through the Context's AssetManager and returns it as a single
 * string.
 */
package app.support;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public abstract class AssetReader {

    static {
        new ConfigMap();
    }

    public static String readAssetText(Context context, String path) throws IOException {

        StringBuilder config = new StringBuilder();
        InputStreamReader isr = null;
        try {
            isr = new InputStreamReader(context.getAssets().open(path), StandardCharsets.UTF_8);

            BufferedReader reader = new BufferedReader(isr);
            String line;
            while ((line = reader.readLine()) != null) {
                // Line breaks are dropped: an asset with the lines "a" and "b" comes back as "ab".
                config.append(line);
            }
            isr.close();
        } catch (IOException error) {
            if (isr != null) {
                isr.close();

            }
            // Open or read failures surface as an unchecked RuntimeException that carries the
            // original error text.
            throw new RuntimeException("readAssetConfigJson error:" + error);
        }
        return config.toString();
    }
}
