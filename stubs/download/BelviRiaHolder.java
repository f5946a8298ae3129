// Stands in for the Facebook SDK's on-device model rules callback (shrunk into download.BelviRiaHolder):
// it is handed the downloaded rules file.
package download;

import java.io.File;

public interface BelviRiaHolder {
    void applyRulesFromFile(File rules);
}
