// Stands in for the Facebook SDK's model file loader (shrunk into loader.FileLoader). The SDK and
// its model server are not in this build, so no file is fetched and the callback is not called.
package loader;

import holders.FavoriteSoundHolder;

public class FileLoader {
    public static void loadFile(String source, String key, FavoriteSoundHolder callback) {
    }
}
