// Stands in for the Facebook SDK's model tensor (shrunk into ml.Tensor): a shape and its float data.
package ml;

public class Tensor {
    public final int[] shape;
    public final float[] data;

    public Tensor(int[] shape) {
        this.shape = shape;
        int size = 1;
        for (int dimension : shape) {
            size *= dimension;
        }
        this.data = new float[size];
    }
}
