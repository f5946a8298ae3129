// Stands in for the Facebook SDK's model download task (shrunk into filework.FileWorker): it keeps
// the result and the file, and runs onReady when both are set.
package filework;

import java.io.File;

public class FileWorker {
    public FileResult result;
    public File file;
    public Runnable onReady;
}
