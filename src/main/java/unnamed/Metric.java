package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A length in pixels, or in percent of the length it is resolved against.
 */
public class Metric implements Persistable {
    public int value;
    public boolean percent;

    public Metric() {
    }

    public Metric(int value) {
        this.value = value;
    }

    public int resolve(int total) {
        // Multiplies first, then divides: 50 percent of 240 gives 120, and 33 percent of 10 gives
        // 3.
        return percent ? value * total / 100 : value;
    }

    public void read(DataInputStream input) throws IOException {
        // Same order as write: the int first, then the flag.
        value = input.readInt();
        percent = input.readBoolean();
    }

    public void write(DataOutputStream output) throws IOException {
        output.writeInt(value);
        output.writeBoolean(percent);
    }
}
