// Stands in for the Facebook SDK's file download callback (shrunk into holders.FavoriteSoundHolder):
// it is handed the file once it is on disk.
package holders;

import java.io.File;

public interface FavoriteSoundHolder {
    void onFileReady(File file);
}
