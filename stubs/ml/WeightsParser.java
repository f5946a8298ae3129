// Stands in for the Facebook SDK's model weights parser (shrunk into ml.WeightsParser); the app's
// merged code parses the file itself and names this class only for the crash shield.
package ml;

public class WeightsParser {
}
