// Stands in for the Facebook SDK's on-device model (shrunk into ml.Model): it holds the weights by
// name. keyMapping renames weights of older model files; the stand-in knows no older names.
package ml;

import java.util.HashMap;
import java.util.Map;

public class Model {
    public static final Map<String, String> keyMapping = new HashMap<>();

    public final Map<String, Tensor> weights;

    public Model(Map<String, Tensor> weights) {
        this.weights = weights;
    }
}
