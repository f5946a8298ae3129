// Stands in for the Facebook SDK's downloaded model result (shrunk into filework.FileResult).
package filework;

public class FileResult {
}
