// Stands in for the Facebook SDK's model task settings (shrunk into ml.ModelSettings): the model's
// name, version and where its rules file comes from.
package ml;

public class ModelSettings {
    public String name;
    public int version;
    public String ruleSource;
}
