package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * An object that Serializer stores by class name and restores through a public no-argument
 * constructor; read must take fields in the order write gives them.
 */
public interface Persistable {
    public void read(DataInputStream input) throws IOException;

    /**
     * read must take back exactly what this writes, in the same order and types.
     */
    public void write(DataOutputStream output) throws IOException;
}
